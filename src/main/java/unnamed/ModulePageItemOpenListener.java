/*
 * A tap opens the row's item through ActionLauncher with no group.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a module page's item opens its action.
 */
public class ModulePageItemOpenListener implements AdapterView.OnItemClickListener {

    private Activity activity;

    public ModulePageItemOpenListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Rows whose item is not an ActionItem, null included, are ignored.
        if (item instanceof ActionItem) {
            ActionLauncher.launch(activity, item, null);
        }
    }
}
