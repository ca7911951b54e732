package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3088934.main;

/**
 * Opens the group at the clicked position; clicks from the extra grid view are ignored.
 */
public final class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    private main activity;

    public ItemClickListener(main activity1) {
        activity = activity1;
    }

    public final void onItemClick(AdapterView adapterview, View view, int position, long l) {
        // Positions beyond the group list are ignored, guarding against adapters longer than the
        // list.
        if (adapterview != main.getExtraGridView(activity) && main.getConfig(activity).actionGroups.size() > position) {
            // Several items: open the first together with the group; one: open it alone; none: do
            // nothing.
            if (((ActionGroup) main.getConfig(activity).actionGroups.get(position)).items.size() > 1) {
                InnerItem iteminner = new InnerItem(true, (ActionGroup) main.getConfig(activity).actionGroups.get(position), null);
                ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getConfig(activity).actionGroups.get(position)).items.get(0), iteminner);
            } else if (((ActionGroup) main.getConfig(activity).actionGroups.get(position)).items.size() == 1) {
                ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getConfig(activity).actionGroups.get(position)).items.get(0), null);
            }
        }
    }
}
