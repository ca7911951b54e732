package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.view.WeShopLoginView;

/**
 * Runs on the UI thread. It shows the server's failure message, and the page stays open.
 */
final class PhoneLoginFailRunnable implements Runnable
{

    PhoneLoginFailRunnable(PhoneLoginRunnable parent, LoginResponse result)
    {
    	this.parent = parent;
    	this.result = result;
    }
    
	@Override
	public final void run()
	{
	    Toast.makeText(WeShopLoginView.getActivity(parent.parent.page), result.status.message, Toast.LENGTH_SHORT).show();
	}
	
	private PhoneLoginRunnable parent;
	private LoginResponse result;

}
