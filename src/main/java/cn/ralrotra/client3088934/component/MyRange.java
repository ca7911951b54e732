package cn.ralrotra.client3088934.component;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.NumberDecreaseClickListener;
import unnamed.NumberIncreaseClickListener;
import unnamed.OnRangeChangeListener;
import unnamed.RangeTextWatcher;

/**
 * A quantity picker: minus, the number, plus; the number stays between 1 and the maximum.
 */
public class MyRange extends LinearLayout {

    private EditText editText;
    private int max = 99999;
    private OnRangeChangeListener changeListener;

    public MyRange(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        Button minus = new Button(context);
        minus.setText("-");
        minus.setOnClickListener(new NumberDecreaseClickListener(this));
        editText = new EditText(context);
        editText.setText("1");
        editText.setGravity(Gravity.CENTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new RangeTextWatcher(this));
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(new NumberIncreaseClickListener(this));
        addView(minus);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(plus);
    }

    /** The number chosen (0 where the field is empty). */
    public int getValue() {
        try {
            return Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The most that may be chosen; a larger number shown comes down to it. */
    public void setMax(Object max) {
        this.max = ((Number) max).intValue();
        if (getValue() > this.max) {
            editText.setText(String.valueOf(this.max));
        }
    }

    public void setOnChange(OnRangeChangeListener listener) {
        changeListener = listener;
    }

    public static EditText getEditText(MyRange range) {
        return range.editText;
    }

    public static int getMax(MyRange range) {
        return range.max;
    }

    public static OnRangeChangeListener getChangeListener(MyRange range) {
        return range.changeListener;
    }

    /** No one is told of a step down or up on its own: the change listener hears the number. */
    public static Object getDecreaseListener(MyRange range) {
        return null;
    }

    public static Object getIncreaseListener(MyRange range) {
        return null;
    }
}
