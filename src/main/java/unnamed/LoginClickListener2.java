package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopLoginView;

/**
 * Hides the soft keyboard, then logs in on a background thread.
 */
public final class LoginClickListener2 implements View.OnClickListener
{

	public LoginClickListener2(WeShopLoginView page)
	{
        this.page = page;
	}
	
	@Override
	public final void onClick(View v)
	{
        WeShopLoginView.getInputMethodManager(page).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(page).getWindowToken(), 0);
        new Thread(new LoginRunnable(this)).start();
	}
	
	final WeShopLoginView page;

}
