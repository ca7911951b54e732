package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeShopLoginView;

/**
 * A dialog click handler that does nothing. It lets the dialog simply close.
 */
public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener
{

	public EmptyDialogClickListener2(WeShopLoginView page)
	{
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
	}

}
