/*
 * Item clicks from any list other than the actions grid open action groups by their position in
 * the loaded config.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3088934.main;

/**
 * Opens the group at the clicked position; clicks from the actions grid are ignored.
 */
public final class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    private main activity;

    public ItemClickListener(main activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions past the end of the group list are ignored. A group with two or more items
        // launches its first item together with an InnerItem wrapping the whole group. A
        // single-item group launches that item alone, and an empty group does nothing.
        if (parent != main.getActionGridView(activity) && main.getConfig(activity).actionGroups.size() > position) {
            if (((ActionGroup) main.getConfig(activity).actionGroups.get(position)).items.size() > 1) {
                InnerItem innerItem = new InnerItem(true, (ActionGroup) main.getConfig(activity).actionGroups.get(position), null);
                ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getConfig(activity).actionGroups.get(position)).items.get(0), innerItem);
            } else if (((ActionGroup) main.getConfig(activity).actionGroups.get(position)).items.size() == 1) {
                ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getConfig(activity).actionGroups.get(position)).items.get(0), null);
            }
        }
    }
}
