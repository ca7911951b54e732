/*
 * Dialog button listener that dismisses the dialog whichever button was pressed; the evaluation
 * view given to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeShopEvaluationView;

/**
 * 隐藏对话框点击事件
 * */
public final class DialogDismissListener implements DialogInterface.OnClickListener
{
	public DialogDismissListener(WeShopEvaluationView evaluationView)
	{
		
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
	}
}
