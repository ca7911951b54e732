/*
 * Checks the phone field before asking for a code. An empty field, or one not exactly 11
 * characters long, shows a long toast. Otherwise the click starts the send request on a new thread
 * and a 60-second countdown on the button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopLoginView;

public final class LoginSendCodeClickListener implements View.OnClickListener
{

	public LoginSendCodeClickListener(WeShopLoginView page)
	{
		this.page = page;
	}
	
    public final void onClick(View v)
    {
        if (WeShopLoginView.getPhoneInput(page).getText().length() == 0)
        {
            Toast.makeText(WeShopLoginView.getActivity(page), R.string.message_empty_mobile, Toast.LENGTH_LONG).show();
        }
        else if (WeShopLoginView.getPhoneInput(page).getText().length() != 11)
        {
            Toast.makeText(WeShopLoginView.getActivity(page), R.string.message_incorrect_mobile, Toast.LENGTH_LONG).show();
        }
        else
        {
        	new Thread(new LoginSendCodeRunnable(this)).start();
        	// The countdown starts at once and does not wait for the request's result.
        	new CountdownTask(page).execute(new Integer[] {60});
        }
    }
    
    final WeShopLoginView page;

}
