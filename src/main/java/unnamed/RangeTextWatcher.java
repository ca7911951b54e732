/*
 * Keeps a MyRange text box to at most five characters and at most the range's max, and reports
 * each new count to the range's change listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3088934.component.MyRange;

/**
 * 画面文字改变监听器
 * 
 */
public final class RangeTextWatcher implements TextWatcher {
    private MyRange myRange = null;

    public RangeTextWatcher(MyRange myRange) {
        this.myRange = myRange;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // Each setText here fires this watcher again with the shortened or capped text. For
        // example, with max 20, an input of 25 becomes 20 on the first pass.
        if (s.length() > 5)
            MyRange.getEditText(this.myRange).setText(s.subSequence(0, 5));
        if (s.length() != 0)
            if (Integer.parseInt(s.toString()) > MyRange.getMax(this.myRange))
                MyRange.getEditText(this.myRange).setText(
                        MyRange.getMax(this.myRange) + "");
        MyRange.getEditText(this.myRange).setSelection(
                MyRange.getEditText(this.myRange).getText().length());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Empty or non-numeric text throws and is ignored, so the listener hears only valid
        // counts.
        try {
            if (MyRange.getChangeListener(this.myRange) != null) {
                MyRange.getChangeListener(this.myRange).onCountChanged(
                        Integer.parseInt(MyRange.getEditText(this.myRange)
                                .getText().toString()));
            }
        }
        catch (NumberFormatException e) {
        }
    }
}
