/*
 * Hides the soft keyboard using the code field's window token, then runs the phone login on a new
 * thread. It does no input checks itself.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener
{

	public PhoneLoginClickListener(WeShopLoginView page)
	{
        this.page = page;
	}
	
	@Override
	public final void onClick(View v)
	{
        WeShopLoginView.getInputMethodManager(page).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(page).getWindowToken(), 0);
        new Thread(new PhoneLoginRunnable(this)).start();
	}
	
	final WeShopLoginView page;

}
