/*
 * Inflates the login layout and wires four buttons (send code, submit, and two links), each to its
 * own listener holding this view. The listeners reach the activity, the phone and code fields, the
 * send-code button and the input method manager only through the static getters, which return null
 * until bind has run. The Handler is bound to the main looper when the view is built, so work on
 * other threads can post Runnables to the UI thread through getUiHandler. showMessage shows an
 * alert whose OK button goes to another listener given this view.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionItem;
import unnamed.FirstProfileLinkClickListener;
import unnamed.LoginMessageOkListener;
import unnamed.LoginSendCodeClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.SecondProfileLinkClickListener;

/**
 * The shop's login by mobile number and the code the server sends to it; a number the server
 * does not know yet is registered with it. Below, the two profile links.
 */
public class WeShopLoginView extends LinearLayout {

    /**
     * Bound to the main looper at construction, so anything posted to it runs on the UI thread
     * whatever thread posts it.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private TextView phoneInput;
    private TextView codeInput;
    private TextView sendCodeButton;
    private InputMethodManager inputMethodManager;

    public WeShopLoginView(Context context) {
        super(context);
    }

    /**
     * Every field except the handler stays null until this runs, so it must come before any click
     * or getter call.
     */
    public void bind(BaseActivity activity, ActionItem actionItem) {
        this.activity = activity;
        // Passing this as the root makes the layout's views children of this view, which the
        // findViewById calls below depend on.
        inflate(activity, R.layout.weshop_login, this);
        phoneInput = (TextView) findViewById(R.id.weshop_login_phone);
        codeInput = (TextView) findViewById(R.id.weshop_login_code);
        sendCodeButton = (TextView) findViewById(R.id.weshop_login_send_code);
        // Fetched once here so listeners can reach the input method service through the getter
        // without a Context of their own.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        sendCodeButton.setOnClickListener(new LoginSendCodeClickListener(this));
        findViewById(R.id.weshop_login_submit).setOnClickListener(new PhoneLoginClickListener(this));
        findViewById(R.id.weshop_login_link1).setOnClickListener(new FirstProfileLinkClickListener(this));
        findViewById(R.id.weshop_login_link2).setOnClickListener(new SecondProfileLinkClickListener(this));
    }

    public static BaseActivity getActivity(WeShopLoginView view) {
        return view.activity;
    }

    public static TextView getPhoneInput(WeShopLoginView view) {
        return view.phoneInput;
    }

    public static TextView getCodeInput(WeShopLoginView view) {
        return view.codeInput;
    }

    public static TextView getSendCodeButton(WeShopLoginView view) {
        return view.sendCodeButton;
    }

    public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
        return view.inputMethodManager;
    }

    /** Posts the background work's results to the screen. */
    public static Handler getUiHandler(WeShopLoginView view) {
        return view.uiHandler;
    }

    /**
     * The activity is the dialog's context; the view goes only to the OK listener.
     */
    public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.dialog_ok, new LoginMessageOkListener(view)).show();
    }
}
