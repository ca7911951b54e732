package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.view.WeShopLoginView;

/**
 * Runs on the UI thread. It shows the server message and closes the login activity.
 */
final class PhoneLoginSuccessRunnable implements Runnable
{

    PhoneLoginSuccessRunnable(PhoneLoginRunnable parent, LoginResponse result)
    {
    	this.parent = parent;
    	this.result = result;
    }
    
	@Override
	public final void run()
	{
        Toast.makeText(WeShopLoginView.getActivity(parent.parent.page), result.status.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getActivity(parent.parent.page).finish();
	}
	
	private PhoneLoginRunnable parent;
	private LoginResponse result;

}
