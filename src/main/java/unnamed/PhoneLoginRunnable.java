/*
 * Logs in with the typed phone number and code on a background thread. On a success status it
 * stores the returned user as the application-wide current user and posts the success runnable,
 * which closes the login page. On a refused status it posts the failure toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopLoginView;

final class PhoneLoginRunnable implements Runnable
{

    PhoneLoginRunnable(PhoneLoginClickListener parent)
    {
    	this.parent = parent;
    }
    
	@Override
	public final void run()
	{
		try
		{
            BaseActivity activity = WeShopLoginView.getActivity(parent.page);
	        String phone = WeShopLoginView.getPhoneInput(parent.page).getText().toString();
	        String code = WeShopLoginView.getCodeInput(parent.page).getText().toString();
	        // The phone and code are appended as typed, after '?phone=' and '&code=', with the
	        // common parameters last.
	        String url = UrlBuilder.getServerUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + UrlBuilder.extension + "?phone=" + phone + "&code=" + code + UrlBuilder.getCommonParams(activity);
	        LoginResponse response = new LoginResponse(HttpClient.request(activity, url, 0, true, false));

            if (response.result.success)
            {
                // The user is stored before the success runnable is posted, so it is already set
                // when the page closes.
                MyApplication.currentUser = response.user;
                WeShopLoginView.getUiHandler(parent.page).post(new PhoneLoginSuccessRunnable(this, response));    
            }
            else
            {
            	WeShopLoginView.getUiHandler(parent.page).post(new PhoneLoginFailRunnable(this, response));  
            }            
		}
        catch(Exception e)
        {
        	// When the call throws, the network error is shown and the login page stays open.
        	e.printStackTrace();
        	WeShopLoginView.getUiHandler(parent.page).post(new Runnable() {
        		public void run() {
        			Toast.makeText(WeShopLoginView.getActivity(parent.page), R.string.FailNetWork, Toast.LENGTH_SHORT).show();
        		}
        	});
        }
	}
    
    final PhoneLoginClickListener parent;

}
