/*
 * Click handler for the adapter's built-in last entry. It opens OptionListActivity with the
 * isExtends flag set and the config's hideAccount value passed as HideAccount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.OptionListActivity;
import cn.ralrotra.client3088934.main;

final class OptionsClickListener implements android.view.View.OnClickListener {

    private ItemAdapter parent;

    OptionsClickListener(ItemAdapter parent) {
        this.parent = parent;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.parent.activity, OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("HideAccount", main.getConfig(this.parent.activity).hideAccount);
        parent.activity.startActivity(intent);
    }
}
