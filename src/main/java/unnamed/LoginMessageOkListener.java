/*
 * Clicking the dialog button does nothing, and the constructor ignores its page argument.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeShopLoginView;

public final class LoginMessageOkListener implements DialogInterface.OnClickListener
{

	public LoginMessageOkListener(WeShopLoginView page)
	{
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
	}

}
