/*
 * Raises the number in a MyRange text box by one on each click, up to the range's max and never
 * past 99999, and moves the cursor to the end.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.component.MyRange;

/**
 * 数字加监听器
 * 
 */
public final class NumberIncreaseClickListener implements View.OnClickListener {
    private MyRange myRange = null;

    public NumberIncreaseClickListener(MyRange myRange) {
        this.myRange = myRange;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Both limits must hold. With max 10, 9 becomes 10 and 10 stays 10; with a larger max,
            // 99999 stays 99999.
            if (Integer.parseInt(MyRange.getEditText(this.myRange).getText().toString()) < 99999
                    && Integer.parseInt(MyRange.getEditText(this.myRange).getText()
                            .toString()) < MyRange.getMax(this.myRange))
                MyRange.getEditText(this.myRange).setText(
                        Integer.parseInt(MyRange.getEditText(this.myRange).getText()
                                .toString())
                                + 1 + "");

            // The cursor moves to the end even when the value did not change.
            MyRange.getEditText(this.myRange).setSelection(
                    MyRange.getEditText(this.myRange).getText().length());

            if (MyRange.getIncreaseListener(this.myRange) != null) {
                MyRange.getIncreaseListener(this.myRange);
                Integer.parseInt(MyRange.getEditText(this.myRange).getText()
                        .toString());
            }

        } catch (NumberFormatException e) {
            // Empty, non-numeric or out-of-int-range text is reset to 1.
            MyRange.getEditText(this.myRange).setText("1");
            MyRange.getEditText(this.myRange).setSelection(
                    MyRange.getEditText(this.myRange).getText().length());
        }
    }
}
