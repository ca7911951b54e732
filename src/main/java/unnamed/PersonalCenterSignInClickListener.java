package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * The sign-in button: signs the user in for the day, where today is not signed yet.
 */
public final class PersonalCenterSignInClickListener implements View.OnClickListener {

    private WeShopPersonalCenterView view;

    public PersonalCenterSignInClickListener(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The flag turns true only once a success is applied on the UI thread.
        if (!WeShopPersonalCenterView.getSession(view).signedIn) {
            new PersonalCenterSignInStarter(view).run();
        }
    }
}
