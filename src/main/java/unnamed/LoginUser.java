package unnamed;

import android.content.Context;

/**
 * The user the app is logged in as: the user name that the login (or the device's registration)
 * stored.
 */
public class LoginUser {

    public String userId;

    public LoginUser(Context context) {
        // A null context or no stored name gives an empty userId.
        userId = context == null ? "" : context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
    }
}
