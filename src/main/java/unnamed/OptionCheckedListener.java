package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client3088934.view.ActionView;

/**
 * 检查状态改变监听器
 * 
 * */
public final class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private FormField option;
    private ActionView actionView;

    public OptionCheckedListener(ActionView actionView, FormField option) {
        this.actionView = actionView;
        this.option = option;
    }

    /**
     * Checked values are kept per option key as one string with a comma after each value, for
     * example "a,b,".
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        OptionItem item = (OptionItem) buttonView.getTag();

        if (isChecked) {
            // This match uses indexOf, so a value that is a substring of one already present (such
            // as "1" in "11,") is treated as present and not added.
            if (ActionView.getCheckedValues(this.actionView) != null
                    && ActionView.getCheckedValues(this.actionView).size() > 0) {
                // When the list is not empty but holds no pair for this key, the check is not
                // recorded.
                for (int i = 0; i < ActionView.getCheckedValues(this.actionView)
                        .size(); i++) {
                    if (((TextPair) ActionView.getCheckedValues(this.actionView).get(i)).key
                            .equals(this.option.key)) {
                        if (((TextPair) ActionView.getCheckedValues(this.actionView).get(i)).value
                                .indexOf(item.value) < 0) {

                            TextPair pair = (TextPair) ActionView.getCheckedValues(this.actionView).get(i);
                            pair.value = pair.value
                                    + item.value + ",";

                        }
                    }
                }
            } else

                ActionView.getCheckedValues(this.actionView).add(
                        new TextPair(this.actionView,
                                this.option.key, item.value + ","));
        } else {
            // Only the exact "value," text is removed. A key with no pair is left untouched.
            for (int i = 0; i < ActionView.getCheckedValues(this.actionView)
                    .size(); i++) {
                if (((TextPair) ActionView.getCheckedValues(this.actionView).get(i)).key
                        .equals(this.option.key)) {
                    if (((TextPair) ActionView.getCheckedValues(this.actionView).get(i)).value
                            .indexOf(item.value) >= 0) {

                        TextPair pair = (TextPair) ActionView.getCheckedValues(this.actionView).get(i);
                        pair.value = pair.value
                                .replace(item.value + ",", "");

                    }
                }
            }
        }
    }
}
