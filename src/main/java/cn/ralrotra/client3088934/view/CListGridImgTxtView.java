/*
 * A two-column grid of image-and-title items for an action, filled one page at a time by a load
 * task run on a new thread. bind builds the grid and calls reload, which resets to page 1, marks
 * the load as a refresh, shows the progress dialog and starts the task. showPage then takes the
 * page or the error, dismisses the dialog, and either offers a retry routed through the reload
 * listener or merges the page into itemList and hands on to the data listener. The helper classes
 * reach pageIndex, loading, refreshing and the rest only through the static accessors, which take
 * the view as their first argument.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionItem;
import unnamed.GridImgTxtDataListener;
import unnamed.GridImgTxtReloadListener;
import unnamed.GridImgTxtScrollListener;
import unnamed.GridData;
import unnamed.GridImgTxtAdapter;
import unnamed.GridImgTxtLoadTask;
import unnamed.RetryReloadListener;
import unnamed.Loadable;
import unnamed.LoadingDialog;
import unnamed.StateCallback;

import java.util.ArrayList;

/**
 * A grid of pictures with their titles. The action's items load page by page as the grid scrolls
 * to its end; a failure is told with a retry that loads the grid again.
 */
public class CListGridImgTxtView extends LinearLayout {

    /**
     * Each cell's width is the screen width divided by this, e.g. a 1080 px screen gives 540 px
     * cells; integer division drops any remainder.
     */
    private static final int COLUMNS = 2;

    private BaseActivity activity;
    private ActionItem actionItem;
    private GridView gridView;
    private GridImgTxtAdapter gridAdapter;
    private ArrayList itemList = new ArrayList();
    /**
     * 1-based page the next load asks for; reload puts it back to 1 and increasePage advances it.
     */
    private int pageIndex = 1;
    /**
     * Total pages from the last successful load; stays 1 until a page arrives.
     */
    private int pageCount = 1;
    /**
     * Reset to 0 by reload; otherwise changed only through setLastVisibleItem.
     */
    private int lastVisibleItem;
    private boolean loading;
    /**
     * While true, showPage empties itemList before adding a page, so the page replaces the items
     * instead of following them; reload sets it and only setRefreshing clears it.
     */
    private boolean refreshing;
    private Dialog progressDialog;
    /**
     * Bound to the main looper, so runnables posted from the load thread run on the UI thread
     * whichever thread built the view.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once per view and reused, so every reload starts a new thread on the same task
     * object.
     */
    private Runnable loadTask = new GridImgTxtLoadTask(this);
    private Loadable dataListener = new GridImgTxtDataListener(this);
    private StateCallback reloadListener = new GridImgTxtReloadListener(this);

    public CListGridImgTxtView(Context context) {
        super(context);
    }

    /**
     * Must run before reload or showPage, since progressDialog, gridAdapter and gridView are null
     * until it does.
     */
    public void bind(BaseActivity activity, ActionItem actionItem) {
        this.activity = activity;
        this.actionItem = actionItem;
        progressDialog = LoadingDialog.create(activity);
        gridAdapter = new GridImgTxtAdapter(activity, activity.screenWidth / COLUMNS);
        gridView = new GridView(activity);
        gridView.setNumColumns(COLUMNS);
        gridView.setAdapter(gridAdapter);
        gridView.setOnScrollListener(new GridImgTxtScrollListener(this));
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The first page starts loading as soon as the grid is bound.
        reload(this);
    }

    /** Loads the first page again, in place of the items shown. */
    public static void reload(CListGridImgTxtView view) {
        view.pageIndex = 1;
        view.lastVisibleItem = 0;
        view.refreshing = true;
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    /**
     * On the UI thread, with the page loaded or the load's error: adds the page's items (in place
     * of those shown when refreshing), or tells the failure with a retry.
     */
    public static void showPage(CListGridImgTxtView view, GridData data, Exception error) {
        // The dialog closes and loading clears before the outcome is checked, so a failed load
        // does not leave the view marked as loading.
        view.progressDialog.dismiss();
        view.loading = false;
        // data is read only when error is null, so on a thrown error data may be null.
        if (error != null || !data.result.success) {
            // A thrown error shows the generic load-failed text, an unsuccessful answer shows the
            // server's own message; Retry goes through reloadListener, Return only closes the
            // alert.
            new AlertDialog.Builder(view.activity).setTitle(R.string.error_alert_title)
                    .setMessage(error != null ? view.activity.getString(R.string.load_data_failed) : data.result.message)
                    .setPositiveButton(R.string.retry_text, new RetryReloadListener(view.reloadListener))
                    .setNegativeButton(R.string.return_text, null).show();
            // On failure itemList, pageIndex and pageCount keep their values.
            return;
        }
        // refreshing is not reset here; it stays set until setRefreshing changes it.
        if (view.refreshing) {
            view.itemList.clear();
        }
        view.itemList.addAll(data.contentItems);
        view.pageCount = data.pageCount;
        // Runs only after itemList already holds the merged items.
        view.dataListener.load();
    }

    public static BaseActivity getActivity(CListGridImgTxtView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(CListGridImgTxtView view) {
        return view.actionItem;
    }

    public static Handler getHandler(CListGridImgTxtView view) {
        return view.handler;
    }

    public static GridImgTxtAdapter getGridAdapter(CListGridImgTxtView view) {
        return view.gridAdapter;
    }

    public static ArrayList getItemList(CListGridImgTxtView view) {
        return view.itemList;
    }

    public static Runnable getLoadTask(CListGridImgTxtView view) {
        return view.loadTask;
    }

    public static Dialog getProgressDialog(CListGridImgTxtView view) {
        return view.progressDialog;
    }

    public static int getPageIndex(CListGridImgTxtView view) {
        return view.pageIndex;
    }

    /**
     * No check against pageCount is made here.
     */
    public static void increasePage(CListGridImgTxtView view) {
        view.pageIndex++;
    }

    public static int getPageCount(CListGridImgTxtView view) {
        return view.pageCount;
    }

    public static int getLastVisibleItem(CListGridImgTxtView view) {
        return view.lastVisibleItem;
    }

    public static void setLastVisibleItem(CListGridImgTxtView view, int lastVisibleItem) {
        view.lastVisibleItem = lastVisibleItem;
    }

    public static boolean isLoading(CListGridImgTxtView view) {
        return view.loading;
    }

    public static void setLoading(CListGridImgTxtView view, boolean loading) {
        view.loading = loading;
    }

    public static void setRefreshing(CListGridImgTxtView view, boolean refreshing) {
        view.refreshing = refreshing;
    }
}
