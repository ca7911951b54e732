package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client3088934.view.ActionView;

/**
 * 检查状态改变监听器
 * 
 * */
public final class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private FormField field;
    private ActionView actionView;

    public OptionCheckedListener(ActionView actionView, FormField field) {
        this.actionView = actionView;
        this.field = field;
    }

    /**
     * Checked values are kept per field key as one string with a comma after each value, for
     * example "a,b,".
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        OptionItem item = (OptionItem) buttonView.getTag();

        if (isChecked) {
            // A value counts as present only as a whole entry (",1," in ",11,1,"); a key with no
            // pair yet gets one.
            boolean found = false;
            if (ActionView.getCheckedValues(this.actionView) != null
                    && ActionView.getCheckedValues(this.actionView).size() > 0) {
                for (int i = 0; i < ActionView.getCheckedValues(this.actionView)
                        .size(); i++) {
                    if (((TextPair) ActionView.getCheckedValues(this.actionView).get(i)).key
                            .equals(this.field.key)) {
                        found = true;
                        if (("," + ((TextPair) ActionView.getCheckedValues(this.actionView).get(i)).value)
                                .indexOf("," + item.value + ",") < 0) {

                            TextPair pair = (TextPair) ActionView.getCheckedValues(this.actionView).get(i);
                            pair.value = pair.value
                                    + item.value + ",";

                        }
                    }
                }
            }
            if (!found)
                ActionView.getCheckedValues(this.actionView).add(
                        new TextPair(this.actionView,
                                this.field.key, item.value + ","));
        } else {
            // Only the whole entry is removed. A key with no pair is left untouched.
            for (int i = 0; i < ActionView.getCheckedValues(this.actionView)
                    .size(); i++) {
                if (((TextPair) ActionView.getCheckedValues(this.actionView).get(i)).key
                        .equals(this.field.key)) {
                    if (((TextPair) ActionView.getCheckedValues(this.actionView).get(i)).value
                            .indexOf(item.value) >= 0) {

                        TextPair pair = (TextPair) ActionView.getCheckedValues(this.actionView).get(i);
                        pair.value = ("," + pair.value)
                                .replace("," + item.value + ",", ",").substring(1);

                    }
                }
            }
        }
    }
}
