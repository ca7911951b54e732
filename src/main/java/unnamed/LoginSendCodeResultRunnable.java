/*
 * Posted to the UI thread when the send-code call reports failure. It shows the server's message
 * on the login page, which it reaches through its two parents.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopLoginView;

final class LoginSendCodeResultRunnable implements Runnable
{

    LoginSendCodeResultRunnable(LoginSendCodeRunnable parent, ActionResult result)
    {
    	this.parent = parent;
    	this.result = result;
    }
    
	@Override
	public final void run()
	{
        WeShopLoginView.showMessage(parent.parent.page, WeShopLoginView.getActivity(parent.parent.page), result.message);
	}
	
	private LoginSendCodeRunnable parent;
	private ActionResult result;

}
