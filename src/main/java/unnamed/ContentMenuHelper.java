/*
 * Hands an options menu to the content view and has it rebuild the menu, passing whether OrgURL is
 * non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3088934.view.ContentShowView;

public class ContentMenuHelper {
    public final ContentShowView view;


    public ContentMenuHelper(ContentShowView contentShowView) {
        view = contentShowView;
    }

    public void applyMenu(Menu menu) {
        view.mMenu = menu;
        view.reloadMenu(!view.OrgURL.equals(""));
    }
}
