/*
 * Lays out a text field that stretches across the row next to a send button. It keeps the keyboard
 * manager and a send listener, and SendClickListener, which gets this view, reaches them through
 * the static getters. A click's work belongs to that listener; this class holds only the state.
 */
package cn.ralrotra.client3088934.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.R;

import unnamed.SendClickListener;
import unnamed.SendListener;

/**
 * A box to write a message in and its send button, which hands the message to the send listener
 * and puts the keyboard away (SendClickListener).
 */
public class MySendMessage extends LinearLayout {

    private EditText inputView;
    private InputMethodManager inputMethodManager;
    private SendListener sendListener;

    public MySendMessage(Context context) {
        super(context);
        // The manager is fetched once from the context and handed out through
        // getInputMethodManager.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputView = new EditText(context);
        inputView.setHint(R.string.message_hint);
        // Zero width with weight 1 lets the field fill whatever width the send button leaves.
        addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText(R.string.message_send);
        send.setOnClickListener(new SendClickListener(this));
        addView(send);
    }

    public void setSendListener(SendListener sendListener) {
        // The listener stays null until this is called, and getSendListener returns null until
        // then.
        this.sendListener = sendListener;
    }

    public static EditText getInputView(MySendMessage view) {
        return view.inputView;
    }

    public static InputMethodManager getInputMethodManager(MySendMessage view) {
        return view.inputMethodManager;
    }

    public static SendListener getSendListener(MySendMessage view) {
        return view.sendListener;
    }
}
