/*
 * Loads and shows the server's page for one person in a single web view. init fixes up the request
 * item, creates the progress dialog and starts the first load. reload runs PersonDetailLoader on a
 * new thread. Results come back through showDetail, which posts PersonDetailShowTask to this view,
 * or through showResult for a refusal. The helper classes reach the view's state through the
 * static accessors.
 */
package cn.ralrotra.client3088934.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.BaseActivity;

import unnamed.PersonDetailReloadListener;
import unnamed.ActionHolder;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.LoadingDialog;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailResult;
import unnamed.PersonDetailShowTask;

/**
 * A person's page (content type 301, or a user's page, type 200009 with "&amp;hpUid=N"): the page
 * the server gives for the person, loaded by the view itself.
 */
public class PersonDetailPageView extends LinearLayout {

    public WebView webView;
    private BaseActivity activity;
    private ActionItem request;
    private PersonDetailResult detailResult;
    /**
     * Built during field initialisation, so it exists before the constructor body and before init
     * runs.
     */
    private Runnable loader = new PersonDetailLoader(this);
    private Dialog progressDialog;
    private boolean loading;
    private View handler;

    public PersonDetailPageView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The view itself posts work to the UI thread through View.post.
        handler = this;
    }

    /**
     * Loads the person's page for the item (its id, its address part and parameters).
     */
    public void init(BaseActivity activity, ActionItem item, ActionHolder holder) {
        this.activity = activity;
        activity.reloadCallback = new PersonDetailReloadListener(this);
        request = item;
        // request is the same object as item, so these fallbacks write into the caller's item: an
        // id of 0 takes actionId, and an empty url takes actionParam.
        if (request.id == 0) {
            request.id = item.actionId;
        }
        if (request.url.length() == 0) {
            request.url = item.actionParam;
        }
        // Must exist before the reload below, which shows it.
        progressDialog = LoadingDialog.create(activity);
        reload(this, activity);
    }

    public static void reload(PersonDetailPageView view, BaseActivity activity) {
        view.progressDialog.show();
        new Thread(view.loader).start();
    }

    /**
     * Shows the loaded page (called from the loader's thread).
     */
    public static void showDetail(PersonDetailPageView view, BaseActivity activity, Object content) {
        // String.valueOf turns null content into the text "null" instead of failing; posting keeps
        // the web view work on the UI thread.
        view.handler.post(new PersonDetailShowTask(view, String.valueOf(content)));
    }

    /**
     * The server refused the page: its message.
     */
    public void showResult(BaseActivity activity, ActionResult result) {
        // The loading flag and dialog are cleared before the error is shown, so the screen does
        // not stay busy behind it.
        loading = false;
        progressDialog.dismiss();
        ActionLauncher.showError(activity, result.message, result);
    }

    public static BaseActivity getActivity(PersonDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getRequest(PersonDetailPageView view) {
        return view.request;
    }

    public static PersonDetailResult getDetailResult(PersonDetailPageView view) {
        return view.detailResult;
    }

    /**
     * Casts, so anything but a PersonDetailResult or null throws ClassCastException.
     */
    public static void setDetailResult(PersonDetailPageView view, Object result) {
        view.detailResult = (PersonDetailResult) result;
    }

    public static View getHandler(PersonDetailPageView view) {
        return view.handler;
    }

    public static Runnable getLoader(PersonDetailPageView view) {
        return view.loader;
    }

    public static Dialog getProgressDialog(PersonDetailPageView view) {
        return view.progressDialog;
    }

    public static boolean isLoading(PersonDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(PersonDetailPageView view, boolean loading) {
        view.loading = loading;
    }
}
