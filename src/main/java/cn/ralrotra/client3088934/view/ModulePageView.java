/*
 * Builds a screen from a page already fetched for an action. bind wires the activity's resume and
 * reload hooks, a pull-to-refresh list and a JavaScript-enabled web view, then hands the page to
 * ModulePageContentUpdater on the main thread. A reload shows the progress dialog and runs the
 * loader on a new thread. The loader and its helper classes reach this view's state through the
 * static accessors. bind must run before reload, showResult or updateViews, since they use the
 * dialog, loader and list it creates.
 */
package cn.ralrotra.client3088934.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.XListView;

import unnamed.ModulePageResumeListener;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageContentUpdater;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageReloadListener;
import unnamed.ModulePageRenderer;
import unnamed.ModulePageWebViewClient;

/**
 * A module page: the page the server gives for an action, shown as HTML in a web view or as its
 * list of items; pulling the list down loads it again.
 */
public class ModulePageView extends LinearLayout {

    /**
     * Bound to the main looper, so runnables posted here from loader threads touch views on the UI
     * thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem actionItem;
    private ModulePage pageData;
    private XListView contentLayout;
    private WebView webView;
    private Dialog progressDialog;
    private ModulePageLoader loader;
    private ModulePageRenderer pageRenderer;
    /**
     * Set in bind before the first render and cleared by showResult; helpers read and change it
     * through isLoading and setLoading.
     */
    private boolean loading;

    public ModulePageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Shows the page already loaded for the action. */
    public void bind(BaseActivity activity, ActionItem item, ModulePage page) {
        this.activity = activity;
        // The activity holds one hook of each kind, so the view bound last receives its resume and
        // reload calls.
        activity.resumeCallback = new ModulePageResumeListener(this);
        activity.reloadCallback = new ModulePageReloadListener(this);
        actionItem = item;
        pageData = page;
        progressDialog = LoadingDialog.create(activity);
        loader = new ModulePageLoader(this);
        pageRenderer = new ModulePageRenderer(this);
        contentLayout = new XListView(activity);
        // Pulling the list down goes through the same reload listener class as the activity's
        // reload hook.
        contentLayout.setStateCallback(new ModulePageReloadListener(this));
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ModulePageWebViewClient(this));
        webView.setDownloadListener(new ModulePageDownloadListener(this));
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loading = true;
        // The page passed in is shown without a fetch; because it is posted, it renders after bind
        // returns when bind runs on the main thread.
        onPageLoaded(this);
    }

    /** Tells a failure the server answered: its message, with its actions and a refresh. */
    public void showResult(Activity activity, ActionResult result) {
        loading = false;
        progressDialog.dismiss();
        // One name per server action, plus a last slot for refresh unless the result disables it.
        // Two actions with refresh allowed give three names, with the refresh string at index 2;
        // no actions with refresh disabled give an empty list.
        int count = result.items.size() + (result.refreshDisabled ? 0 : 1);
        CharSequence[] names = new CharSequence[count];
        for (int i = 0; i < result.items.size(); i++) {
            names[i] = ((ActionItem) result.items.get(i)).name;
        }
        if (!result.refreshDisabled) {
            names[count - 1] = activity.getString(R.string.module_page_refresh);
        }
        new AlertDialog.Builder(activity).setTitle(result.message)
                .setItems(names, new ModulePageItemClickListener(this, result, activity, names)).show();
    }

    /** Loads the page again. */
    public static void reload(ModulePageView view) {
        // Shown here and not dismissed in this method; bind must have run first, or the dialog and
        // loader are null.
        view.progressDialog.show();
        new Thread(view.loader).start();
    }

    /** The page is in: it shows on the screen's thread. */
    public static void onPageLoaded(ModulePageView view) {
        // Posting lets loader threads call this safely, since the content update then runs on the
        // main looper.
        view.uiHandler.post(new ModulePageContentUpdater(view));
    }

    /** The page's views after its content changed. */
    public static void updateViews(ModulePageView view) {
        // Ends the list's pull-to-refresh state whether or not the title changes.
        view.contentLayout.stopLoad();
        // An empty title leaves the title bar as it was; a null title would throw here.
        if (view.pageData.title.length() > 0) {
            view.activity.setTitleBar(view.pageData.title, null);
        }
    }

    public static Activity getActivity(ModulePageView view) {
        return view.activity;
    }

    public static View getContentLayout(ModulePageView view) {
        return view.contentLayout;
    }

    public static WebView getWebView(ModulePageView view) {
        return view.webView;
    }

    public static Runnable getLoader(ModulePageView view) {
        return view.loader;
    }

    public static Object getApiPath(ModulePageView view) {
        return view.actionItem.apiPath;
    }

    public static Object getActionParam(ModulePageView view) {
        return view.actionItem.actionParam;
    }

    public static ModulePage getPageData(ModulePageView view) {
        return view.pageData;
    }

    /**
     * Replaces the page that the next content update and updateViews read.
     */
    public static void setPageData(ModulePageView view, ModulePage page) {
        view.pageData = page;
    }

    public static ModulePageRenderer getPageRenderer(ModulePageView view) {
        return view.pageRenderer;
    }

    public static Dialog getProgressDialog(ModulePageView view) {
        return view.progressDialog;
    }

    public static boolean isLoading(ModulePageView view) {
        return view.loading;
    }

    public static void setLoading(ModulePageView view, boolean loading) {
        view.loading = loading;
    }
}
