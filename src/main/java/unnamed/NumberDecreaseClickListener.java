/*
 * Lowers the number in a MyRange text box by one on each click, keeping it at 1 or above, and
 * moves the cursor to the end.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.component.MyRange;

/**
 * 数字递减监听器
 * 
 */
public final class NumberDecreaseClickListener implements View.OnClickListener {
    private MyRange myRange = null;

    public NumberDecreaseClickListener(MyRange myRange) {
        this.myRange = myRange;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Only values above 1 are lowered; for example, 3 becomes 2 and 1 stays 1.
            if (Integer.parseInt(MyRange.getEditText(this.myRange).getText().toString()) > 1) {
                MyRange.getEditText(this.myRange).setText(
                        Integer.parseInt(MyRange.getEditText(this.myRange).getText()
                                .toString())
                                - 1 + "");
                MyRange.getEditText(this.myRange).setSelection(
                        MyRange.getEditText(this.myRange).getText().length());
            }

            if (MyRange.getDecreaseListener(this.myRange) != null) {
                MyRange.getDecreaseListener(this.myRange);
                Integer.parseInt(MyRange.getEditText(this.myRange).getText()
                        .toString());
            }
        } catch (NumberFormatException e) {
            // Empty, non-numeric or out-of-int-range text is reset to 1, the lowest value.
            MyRange.getEditText(this.myRange).setText("1");
            MyRange.getEditText(this.myRange).setSelection(
                    MyRange.getEditText(this.myRange).getText().length());
        }
    }
}
