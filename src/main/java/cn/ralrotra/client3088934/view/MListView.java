/*
 * Shows goods in an XListView whose pull-to-refresh and load-more events change the page number
 * and queue a reload. Loading runs on a background thread through MListViewLoadTask, and
 * refreshList posts MListViewUpdateTask to the main-looper handler to show what was loaded. Helper
 * tasks reach the private state through the static accessors.
 */
package cn.ralrotra.client3088934.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.component.XListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.MListAdapter;
import unnamed.MListResult;
import unnamed.MListViewLoadTask;
import unnamed.MListViewReloadTask;
import unnamed.MListViewUpdateTask;
import unnamed.ListConfig;

/**
 * The M-list module: goods with picture, title and price, a page of 20 at a time; pulling the
 * list down reloads it from the first page, reaching its end loads the next page.
 */
public class MListView extends LinearLayout implements XListView.IXListViewListener {

    private BaseActivity activity;
    private ActionItem actionItem;
    private XListView listView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ListConfig listConfig = new ListConfig();
    private MListAdapter adapter;
    private List items = new ArrayList();
    private MListResult result;
    /**
     * One-based page number: reset to 1 on refresh and raised by one on each load-more.
     */
    private int page = 1;
    private int total;
    private int pageCount;

    public MListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        actionItem = item;
        listView = new XListView(activity);
        listView.setXListViewListener(this);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        reload(this);
    }

    /**
     * The page is changed before the task is posted, so the task sees the new number.
     */
    @Override
    public void onRefresh() {
        page = 1;
        handler.post(new MListViewReloadTask(this));
    }

    @Override
    public void onLoadMore() {
        // Each call advances one page, so page 2 becomes 3 before the task is posted.
        page++;
        handler.post(new MListViewReloadTask(this));
    }

    /** Loads the current page on a background thread. */
    public static void reload(MListView view) {
        // Each call starts a fresh thread; bind calls it once for the first page.
        new Thread(new MListViewLoadTask(view)).start();
    }

    /** Shows the page just loaded; called from the loading thread. */
    public static void refreshList(MListView view) {
        // Posting to the main-looper handler means the update touches the list only on the main
        // thread.
        view.handler.post(new MListViewUpdateTask(view));
    }

    /**
     * These static accessors give the task classes reach to private fields; getItems returns the
     * stored list itself.
     */
    public static BaseActivity getActivity(MListView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(MListView view) {
        return view.actionItem;
    }

    public static XListView getListView(MListView view) {
        return view.listView;
    }

    public static Handler getHandler(MListView view) {
        return view.handler;
    }

    public static ListConfig getListConfig(MListView view) {
        return view.listConfig;
    }

    public static MListAdapter getAdapter(MListView view) {
        return view.adapter;
    }

    public static void setAdapter(MListView view, MListAdapter adapter) {
        view.adapter = adapter;
    }

    public static List getItems(MListView view) {
        return view.items;
    }

    public static void setItems(MListView view, List items) {
        view.items = items;
    }

    public static MListResult getResult(MListView view) {
        return view.result;
    }

    public static void setResult(MListView view, MListResult result) {
        view.result = result;
    }

    public static int getPage(MListView view) {
        return view.page;
    }

    public static void setTotal(MListView view, int total) {
        view.total = total;
    }

    public static int getPageCount(MListView view) {
        return view.pageCount;
    }

    public static void setPageCount(MListView view, int pageCount) {
        view.pageCount = pageCount;
    }
}
