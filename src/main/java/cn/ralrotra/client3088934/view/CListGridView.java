/*
 * A three-column picture grid under an optional row of tabs, filled page by page by a load task on
 * a new thread. bind builds the hidden tab row and the grid, reads the intent's "Mode" extra,
 * shows the loading dialog and starts the load. initTabs and updateTabs fill the tab row, while
 * setSelectedTab followed by reloadTab switches request to another tab and loads its first page.
 * showResult answers a server-reported failure with the result's actions plus an optional retry.
 * The task and listeners read and write page, loading, reload and data through the static
 * accessors.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.GridData;
import unnamed.GridItemClickListener;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.GridScrollListener;
import unnamed.LoadingDialog;
import unnamed.TextListAdapter;

import java.util.ArrayList;

/**
 * A grid of pictures (content items or images) under a row of tabs. The action's items load page
 * by page as the grid scrolls to its end; a tab loads its own items in their place, and so does a
 * tapped picture (the pictures within it).
 */
public class CListGridView extends LinearLayout {

    /**
     * itemSize is the screen width divided by this, e.g. 720 px gives 240 px cells.
     */
    private static final int COLUMNS = 3;

    private BaseActivity activity;
    /** What is loaded: the action, or the tab chosen, with the picture chosen. */
    private ActionItem request;
    /**
     * The "Mode" string of the launching intent, or null when it has none; the load reads it
     * through getExtraParam.
     */
    private Object extraParam;
    /**
     * Stays GONE until initTabs is given at least one tab.
     */
    private GridView tabView;
    private ArrayList tabs = new ArrayList();
    private TextListAdapter tabAdapter;
    private GridView gridView;
    private ArrayList contentItems = new ArrayList();
    private ArrayList imageItems = new ArrayList();
    /**
     * Null until setData stores a page.
     */
    private GridData data;
    /**
     * 1-based; reloadTab puts it back to 1 and setPage moves it.
     */
    private int page = 1;
    private int itemSize;
    private boolean loading;
    /**
     * Set by reloadTab; read and cleared only through isReload and setReload.
     */
    private boolean reload;
    private boolean firstLoad = true;
    private Dialog loadingDialog;
    /**
     * Main-looper handler, so postRefresh can be called from the load thread and the refresh still
     * runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable loadTask = new GridLoadTask(this);

    public CListGridView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem actionItem) {
        this.activity = activity;
        request = actionItem;
        // getStringExtra gives null when the intent has no such extra.
        extraParam = activity.getIntent().getStringExtra("Mode");
        // Integer division, so any leftover pixels are dropped.
        itemSize = activity.screenWidth / COLUMNS;
        loadingDialog = LoadingDialog.create(activity);
        setOrientation(VERTICAL);
        tabView = new GridView(activity);
        // Hidden until initTabs knows whether there are tabs.
        tabView.setVisibility(GONE);
        addView(tabView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gridView = new GridView(activity);
        gridView.setNumColumns(COLUMNS);
        gridView.setOnScrollListener(new GridScrollListener(this));
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingDialog.show();
        // Unlike reloadTab, reload is left unset here, so this first load does not mark itself as
        // replacing items.
        new Thread(loadTask).start();
    }

    /** The tabs of the first page loaded, the active one marked. */
    public void initTabs(Object tabs) {
        // A copy, so later changes to the caller's list do not reach the adapter; updateTabs edits
        // this copy in place.
        this.tabs = new ArrayList((ArrayList) tabs);
        tabAdapter = new TextListAdapter(this, this.tabs);
        // Math.max keeps at least one column when the list is empty; three tabs give three equal
        // columns.
        tabView.setNumColumns(Math.max(1, this.tabs.size()));
        tabView.setAdapter(tabAdapter);
        tabView.setVisibility(this.tabs.size() > 0 ? VISIBLE : GONE);
    }

    /**
     * Needs initTabs first, since tabAdapter is null until then; it refills the list the adapter
     * holds and then notifies it.
     */
    public static void updateTabs(CListGridView view, Object tabs) {
        view.tabs.clear();
        view.tabs.addAll((ArrayList) tabs);
        view.tabAdapter.notifyDataSetChanged();
    }

    /**
     * A failure the server answered: its message, with the actions it offers and, unless it says
     * loading again is pointless, a retry.
     */
    public void showResult(BaseActivity activity, ActionResult result) {
        loadingDialog.dismiss();
        // Cleared here so a failed load does not leave the view marked as loading.
        loading = false;
        ArrayList titles = new ArrayList();
        // Action names come first, in the result's order.
        for (int i = 0; i < result.actions.size(); i++) {
            titles.add(((ActionItem) result.actions.get(i)).name);
        }
        // Retry goes last, so with two actions the entries are [action 0, action 1, Retry] and
        // Retry sits at index 2, that is actions.size().
        if (!result.noRetry) {
            titles.add(activity.getString(R.string.retry_text));
        }
        CharSequence[] items = (CharSequence[]) titles.toArray(new CharSequence[titles.size()]);
        // The listener gets the same items array and result, so it can map the tapped index back
        // to an action or to Retry; OK only closes the dialog.
        new AlertDialog.Builder(activity).setTitle(result.message)
                .setItems(items, new GridItemClickListener(this, result, activity, items))
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** The tab whose action is loaded, or -1. */
    public static int getActiveTabIndex(CListGridView view) {
        // Matches on actionId, so the first tab with the request's id wins; with no tabs or no
        // match the result is -1.
        for (int i = 0; i < view.tabs.size(); i++) {
            if (((ActionItem) view.tabs.get(i)).actionId == view.request.actionId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only changes what is requested; nothing loads until reloadTab.
     */
    public static void setSelectedTab(CListGridView view, ActionItem item) {
        view.request = item;
    }

    /** Loads the selected tab's first page in place of the items shown. */
    public static void reloadTab(CListGridView view) {
        view.page = 1;
        view.reload = true;
        view.loadingDialog.show();
        new Thread(view.loadTask).start();
    }

    public static void postRefresh(CListGridView view) {
        // The refresh is queued on the UI thread rather than run on the caller's thread.
        view.handler.post(new GridRefreshTask(view));
    }

    public static BaseActivity getActivity(CListGridView view) {
        return view.activity;
    }

    public static ActionItem getRequestParams(CListGridView view) {
        return view.request;
    }

    public static Object getExtraParam(CListGridView view) {
        return view.extraParam;
    }

    public static ArrayList getContentItems(CListGridView view) {
        return view.contentItems;
    }

    public static ArrayList getImageItems(CListGridView view) {
        return view.imageItems;
    }

    public static GridData getData(CListGridView view) {
        return view.data;
    }

    public static void setData(CListGridView view, GridData data) {
        view.data = data;
    }

    public static AdapterView getGridView(CListGridView view) {
        return view.gridView;
    }

    public static Handler getHandler(CListGridView view) {
        return view.handler;
    }

    public static int getItemSize(CListGridView view) {
        return view.itemSize;
    }

    public static Runnable getLoadTask(CListGridView view) {
        return view.loadTask;
    }

    public static Dialog getLoadingDialog(CListGridView view) {
        return view.loadingDialog;
    }

    public static int getPage(CListGridView view) {
        return view.page;
    }

    public static void setPage(CListGridView view, int page) {
        view.page = page;
    }

    public static boolean isLoading(CListGridView view) {
        return view.loading;
    }

    public static void setLoading(CListGridView view, boolean loading) {
        view.loading = loading;
    }

    public static boolean isReload(CListGridView view) {
        return view.reload;
    }

    public static void setReload(CListGridView view, boolean reload) {
        view.reload = reload;
    }

    public static void setFirstLoad(CListGridView view, boolean firstLoad) {
        view.firstLoad = firstLoad;
    }
}
