/*
 * Submit button handler for the evaluation page: it hides the soft keyboard, shows a toast when
 * the input is invalid, and otherwise collects the uploaded picture ids and runs
 * EvaluationSubmitTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopEvaluationView;

public final class EvaluationSubmitClickListener implements View.OnClickListener
{
	final WeShopEvaluationView evaluationView;
	final ActionItem actionItem;
	
	public EvaluationSubmitClickListener(WeShopEvaluationView evaluationView,ActionItem actionItem)
	{
		this.evaluationView = evaluationView;
		this.actionItem = actionItem;
	}
	
	@Override
	public void onClick(View v) 
	{
		WeShopEvaluationView.getInputManager(evaluationView).hideSoftInputFromWindow(WeShopEvaluationView.getContentEdit(evaluationView).getWindowToken(), 0);
		
		if (!WeShopEvaluationView.isInputValid(evaluationView))
		{
			Toast.makeText(WeShopEvaluationView.getActivity(evaluationView),R.string.evaluation_input_invalid,Toast.LENGTH_SHORT).show();
		}
		else
		{
			String picIds = "";
			
			// Each group adds the id of its first PicInfo plus a comma, so ids 7 and 9 give "7,9,"
			// and no pictures give an empty string.
			for (int i=0;i<WeShopEvaluationView.getUploadedPics(evaluationView).size();i++)
			{
				picIds+=((PicInfo)((PicItemGroup)WeShopEvaluationView.getUploadedPics(evaluationView).get(i)).items.get(0)).id + ",";
			}
			
			//提交评论
			new Thread(new EvaluationSubmitTask(this,picIds)).start();
		}
	}

}
