package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.component.DropDownPanel;

/**
 * The shop home's catalogue button: drops its panel down or folds it away.
 */
public final class CatalogToggleClickListener implements View.OnClickListener {

    private DropDownPanel panel;

    public CatalogToggleClickListener(DropDownPanel panel) {
        this.panel = panel;
    }

    public final void onClick(View v) {
        // The panel alone records whether it is open, so each click reverses the last one.
        panel.toggle();
    }
}
