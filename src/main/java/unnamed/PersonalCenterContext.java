package unnamed;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * What a personal center's cell opens from: the screen and the view.
 */
public class PersonalCenterContext {

    public BaseActivity activity;
    public WeShopPersonalCenterView view;

    /**
     * PersonalCenterListAdapter builds one in its constructor and shares it with every cell's
     * click listener.
     */
    public PersonalCenterContext(BaseActivity activity, WeShopPersonalCenterView view) {
        this.activity = activity;
        this.view = view;
    }
}
