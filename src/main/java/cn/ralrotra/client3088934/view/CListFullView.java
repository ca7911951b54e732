/*
 * Shows an action's items as a paged list. bind builds a refresh bar, the list and a loading
 * footer, then runs loadTask on a new thread behind a loading dialog. The fields are private, so
 * the load task, listeners and update task, which are each given this view, can read and change
 * them only through the static accessors. postUpdate records the server's page count and posts the
 * list update to the UI thread, and completeLoad removes the dialog and footer. The loading flag
 * keeps reload from starting a second thread while a load runs.
 */
package cn.ralrotra.client3088934.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.XListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CListFullDataListener;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.CListFullLoadTask;
import unnamed.CListFullReloadListener;
import unnamed.CListFullScrollListener;
import unnamed.CListFullUpdateTask;
import unnamed.ContentListResult;
import unnamed.LoadMoreFooter;
import unnamed.LoadingDialog;
import unnamed.RefreshClickListener;

/**
 * The full list of an action (type 2): its content or image items page by page, the next page
 * loading when the list is scrolled to its end, a refresh bar that loads it anew.
 */
public class CListFullView extends LinearLayout {

    private BaseActivity activity;
    private ActionItem actionItem;
    private XListView listView;
    private LoadMoreFooter loadingFooter;
    private LoadingDialog loadingDialog;
    /**
     * Created on the thread that builds the view, so every runnable posted to it runs on that
     * thread.
     */
    private Handler handler = new Handler();
    private CListFullLoadTask loadTask;
    private ContentListResult pageData;
    /**
     * Rows collect here across pages; nothing in this class clears them, not even reload.
     */
    private ArrayList contentItems = new ArrayList();
    private ArrayList imageItems = new ArrayList();
    /** Shown in a row until its picture has loaded. */
    private Bitmap placeholder;
    /**
     * Page numbers start at 1; reload sets this back to 1 and increasePage adds one per page.
     */
    private int pageIndex = 1;
    private int pageCount;
    /**
     * Position last stored by setLastVisibleItem; reload resets it to 0.
     */
    private int lastVisibleItem;
    private boolean loading;
    private boolean refreshing;
    /** Whether no answer has come from the server yet. */
    private boolean initial = true;

    public CListFullView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the action's list and starts loading its first page.
     */
    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        actionItem = item;
        // Decoded once per bind and shared by every row through getPlaceholder.
        placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.product_default_image);
        listView = new XListView(activity);
        listView.setStateCallback(new CListFullReloadListener(this));
        listView.setScrollCallback(new CListFullScrollListener(this));
        TextView refreshBar = new TextView(activity);
        refreshBar.setText(R.string.clist_full_refresh);
        refreshBar.setGravity(Gravity.CENTER);
        refreshBar.setPadding(0, 8, 0, 8);
        refreshBar.setOnClickListener(new RefreshClickListener(listView));
        addView(refreshBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 lets the list take all the height that the refresh bar and
        // footer leave.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        loadingFooter = new LoadMoreFooter(listView, activity);
        // The footer's state is set up front, but the footer stays GONE until something shows it,
        // and completeLoad hides it again.
        loadingFooter.setState(2);
        loadingFooter.setVisibility(View.GONE);
        addView(loadingFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadTask = new CListFullLoadTask(this);
        loadingDialog = LoadingDialog.create(activity);
        loadingDialog.show();
        // The first page loads off the UI thread; reload starts this same Runnable instance again.
        new Thread(loadTask).start();
    }

    /**
     * Takes a failed result: the load has ended, and the server's message is told.
     */
    public void showResult(ActionResult result) {
        // Clears loading first, so that a reload started after the error is not refused.
        loading = false;
        new CListFullDataListener(this).load();
        ActionLauncher.showError(activity, result.message, result);
    }

    /**
     * Loads the list anew from its first page, unless a load runs.
     */
    public static void reload(CListFullView view) {
        // While a load runs, reload does nothing, so no second thread starts and the dialog is not
        // shown twice.
        if (view.loading) {
            return;
        }
        // Marks this round as a fresh start; the code that follows reads it back through
        // isRefreshing.
        view.refreshing = true;
        view.pageIndex = 1;
        view.lastVisibleItem = 0;
        view.loadingDialog.show();
        new Thread(view.loadTask).start();
    }

    /**
     * The load has ended: the loading dialog and the loading footer go.
     */
    public static void completeLoad(CListFullView view) {
        view.loadingDialog.dismiss();
        view.loadingFooter.setVisibility(View.GONE);
    }

    /**
     * Takes the page count the server gave and hands the page to the list on the UI thread.
     */
    public static void postUpdate(CListFullView view) {
        // pageData must already be stored by setPageData; if it is still null, this line throws.
        view.pageCount = view.pageData.pageCount;
        // The list may only be changed on the UI thread, so the update is posted rather than run
        // on the loader's thread.
        view.handler.post(new CListFullUpdateTask(view));
    }

    public static Context getHostContext(CListFullView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(CListFullView view) {
        return view.actionItem;
    }

    public static String getActionParam(CListFullView view) {
        // Throws if bind has not yet stored an action.
        return view.actionItem.actionParam;
    }

    public static Handler getUiHandler(CListFullView view) {
        return view.handler;
    }

    public static AdapterView getListView(CListFullView view) {
        return view.listView;
    }

    public static View getLoadingFooter(CListFullView view) {
        return view.loadingFooter;
    }

    public static Runnable getLoadTask(CListFullView view) {
        return view.loadTask;
    }

    public static Object getPlaceholder(CListFullView view) {
        return view.placeholder;
    }

    public static List getContentItems(CListFullView view) {
        return view.contentItems;
    }

    public static List getImageItems(CListFullView view) {
        return view.imageItems;
    }

    public static ContentListResult getPageData(CListFullView view) {
        return view.pageData;
    }

    public static void setPageData(CListFullView view, ContentListResult pageData) {
        view.pageData = pageData;
    }

    public static int getPageIndex(CListFullView view) {
        return view.pageIndex;
    }

    public static void increasePage(CListFullView view) {
        view.pageIndex++;
    }

    public static int getPageCount(CListFullView view) {
        return view.pageCount;
    }

    public static int getLastVisibleItem(CListFullView view) {
        return view.lastVisibleItem;
    }

    public static void setLastVisibleItem(CListFullView view, int item) {
        view.lastVisibleItem = item;
    }

    public static boolean isLoading(CListFullView view) {
        return view.loading;
    }

    public static void setLoading(CListFullView view, boolean loading) {
        view.loading = loading;
    }

    public static boolean isRefreshing(CListFullView view) {
        return view.refreshing;
    }

    public static void setRefreshing(CListFullView view, boolean refreshing) {
        view.refreshing = refreshing;
    }

    public static void setInitial(CListFullView view, boolean initial) {
        view.initial = initial;
    }
}
