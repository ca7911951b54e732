package cn.ralrotra.client3088934.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A panel that drops down under a bar (a shop's catalogue) and folds away again.
 */
public class DropDownPanel extends LinearLayout {

    public DropDownPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Starts folded, taking no room until toggled open.
        setVisibility(View.GONE);
    }

    public void collapse() {
        setVisibility(View.GONE);
    }

    public void toggle() {
        // Anything other than VISIBLE, INVISIBLE included, opens the panel.
        setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
