/*
 * Runs on the UI thread after a successful login. It shows the server's message as a short toast,
 * then finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.view.WeShopLoginView;

final class PhoneLoginSuccessRunnable implements Runnable
{

    PhoneLoginSuccessRunnable(PhoneLoginRunnable parent, LoginResponse response)
    {
    	this.parent = parent;
    	this.response = response;
    }
    
	@Override
	public final void run()
	{
        Toast.makeText(WeShopLoginView.getActivity(parent.parent.page), response.result.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getActivity(parent.parent.page).finish();
	}
	
	private PhoneLoginRunnable parent;
	private LoginResponse response;

}
