/*
 * Builds a horizontal row of a minus button, a number field that starts at 1 and a plus button,
 * and keeps an upper bound, a change listener and two listener slots. The buttons' click listeners
 * and the field's text watcher each get this view and can read its private state through the
 * static getters. This class checks no bound itself, and getValue reads the number back from the
 * field's text.
 */
package cn.ralrotra.client3088934.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.BaseActivity;

import unnamed.NumberDecreaseClickListener;
import unnamed.NumberIncreaseClickListener;
import unnamed.OnRangeChangeListener;
import unnamed.RangeTextWatcher;

/**
 * A number from 1 up to a maximum: "-", the number (which can also be typed), "+".
 */
public class MyRange extends LinearLayout {

    /**
     * The field's text, not a separate int, holds the value, and both the user and setCount write
     * into it.
     */
    private EditText editText;
    /**
     * The upper bound handed out by getMax stays 99999 until setMax replaces it.
     */
    private int max = 99999;
    private OnRangeChangeListener changeListener;
    private Object increaseListener;
    private Object decreaseListener;

    public MyRange(BaseActivity activity) {
        super(activity);
        setOrientation(HORIZONTAL);
        Button decrease = new Button(activity);
        decrease.setText("-");
        decrease.setOnClickListener(new NumberDecreaseClickListener(this));
        editText = new EditText(activity);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The text is set before the watcher is attached, so this starting 1 never reaches
        // RangeTextWatcher.
        editText.setText("1");
        editText.addTextChangedListener(new RangeTextWatcher(this));
        Button increase = new Button(activity);
        increase.setText("+");
        increase.setOnClickListener(new NumberIncreaseClickListener(this));
        addView(decrease);
        // Zero width with weight 1 makes the field take all the width the two buttons leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(increase);
    }

    public void setMax(Object max) {
        // The value goes through String.valueOf, so an Integer 50 and a String "50" both give 50.
        // A null becomes "null" and makes parseInt throw NumberFormatException.
        this.max = Integer.parseInt(String.valueOf(max));
    }

    public void setCount(int count) {
        // The watcher is attached by now, so this change reaches RangeTextWatcher. Neither 1 nor
        // max is checked here, so setCount(0) is written as it is.
        editText.setText(String.valueOf(count));
    }

    /** The number chosen (0 where the field is empty). */
    public int getValue() {
        try {
            // An empty field, or digits beyond int range such as 3000000000, make parseInt throw,
            // and both cases read as 0.
            return Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setOnChange(OnRangeChangeListener listener) {
        changeListener = listener;
    }

    /**
     * These static accessors give the listener objects built in the constructors access to the
     * private fields.
     */
    public static EditText getEditText(MyRange range) {
        return range.editText;
    }

    public static int getMax(MyRange range) {
        return range.max;
    }

    public static OnRangeChangeListener getChangeListener(MyRange range) {
        return range.changeListener;
    }

    public static Object getIncreaseListener(MyRange range) {
        return range.increaseListener;
    }

    public static Object getDecreaseListener(MyRange range) {
        return range.decreaseListener;
    }

    /** As a layout file places it (the order's count dialog). */
    public MyRange(Context context, AttributeSet attrs) {
        // This builds the same row as the activity constructor, using the layout's context; the
        // attributes go only to the LinearLayout superclass.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Button decrease = new Button(context);
        decrease.setText("-");
        decrease.setOnClickListener(new NumberDecreaseClickListener(this));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText("1");
        editText.addTextChangedListener(new RangeTextWatcher(this));
        Button increase = new Button(context);
        increase.setText("+");
        increase.setOnClickListener(new NumberIncreaseClickListener(this));
        addView(decrease);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(increase);
    }
}
