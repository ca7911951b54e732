/*
 * Requests a login code for the typed phone number on a background thread and reports problems on
 * the UI thread. A failed status posts the server's message, and a thrown exception posts the
 * network-failure text. A success posts nothing.
 */
package unnamed;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopLoginView;

final class LoginSendCodeRunnable implements Runnable
{

    LoginSendCodeRunnable(LoginSendCodeClickListener parent)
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
            // The URL is made of the server URL, then '/weshop/login/WsUserLoginSendPhoneCode.',
            // the configured extension, '?phone=' with the field text as typed, and finally the
            // common parameters.
            String url = UrlBuilder.getServerUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + UrlBuilder.extension + "?phone=" + phone + UrlBuilder.getCommonParams(activity);
            // Only the StatusInfo object of the reply is used to build the result.
            ActionResult result = new ActionResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
            
            if (!result.success)
            {
                WeShopLoginView.getUiHandler(parent.page).post(new LoginSendCodeResultRunnable(this, result));
            }
		}
        catch (Exception e)
        {
			e.printStackTrace();
			WeShopLoginView.getUiHandler(parent.page).post(new Runnable() {
				public void run() {
					WeShopLoginView.showMessage(parent.page, WeShopLoginView.getActivity(parent.page), WeShopLoginView.getActivity(parent.page).getString(R.string.FailNetWork));
				}
			});
        }
	}
    
    final LoginSendCodeClickListener parent;

}
