package cn.ralrotra.client3088934.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.XListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ListActivityResultListener;
import unnamed.ListItemAdapter;
import unnamed.ListLoadTask;
import unnamed.ListPageResult;
import unnamed.ListResumeListener;
import unnamed.ListReloadListener;
import unnamed.LoadMoreFooter;
import unnamed.LoadingDialog;
import unnamed.RefreshClickListener;
import unnamed.ListScrollListener;
import unnamed.ToMainClickListener;

/**
 * The plain list of an action (type 1): its content items page by page, the next page loading
 * when the list is scrolled to its end, a refresh that loads it anew, a button back to the home
 * screen. An item can be deleted by a long press.
 */
public class CListView extends android.widget.LinearLayout {

    /** Items asked for per page. */
    private static final int PAGE_SIZE = 10;

    private BaseActivity activity;
    private ActionItem actionItem;
    private XListView listView;
    private View emptyLayout;
    private LoadMoreFooter footerView;
    private ListItemAdapter listAdapter;
    private LoadingDialog loadingDialog;
    private final Handler handler = new Handler();
    private ListLoadTask loadTask;
    private ListPageResult pageData;
    private int page = 1;
    /**
     * Zero until the first page has loaded.
     */
    private int pageCount;
    private int lastFirstVisible;
    private boolean loading;
    /** Whether the page being loaded replaces the list instead of extending it. */
    private boolean reload;

    public CListView(Context context) {
        super(context);
        // Vertical, so the footer added in bind sits below the inflated layout.
        setOrientation(VERTICAL);
    }

    /**
     * Shows the action's list and starts loading its first page.
     */
    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        actionItem = item;
        // Inflated into this view, so the findViewById lookups below can find its parts.
        LayoutInflater.from(activity).inflate(R.layout.clist_view, this);
        listView = new XListView(activity);
        ((ViewGroup) findViewById(R.id.clist_list)).addView(listView,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyLayout = findViewById(R.id.clist_empty);
        footerView = new LoadMoreFooter(listView, activity);
        footerView.setState(2);
        // Hidden again by endLoad after every load, whether it succeeded or failed.
        footerView.setVisibility(View.GONE);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listAdapter = new ListItemAdapter(this, activity, new ArrayList());
        listView.setAdapter(listAdapter);
        listView.setStateCallback(new ListReloadListener(this));
        listView.setScrollCallback(new ListScrollListener(this));
        findViewById(R.id.clist_home).setOnClickListener(new ToMainClickListener(this));
        findViewById(R.id.clist_refresh).setOnClickListener(new RefreshClickListener(listView));
        // The activity's result and resume hooks now act on this list. A later bind to the same
        // activity replaces them.
        activity.resultCallback = new ListActivityResultListener(this, item);
        activity.resumeCallback = new ListResumeListener(this);
        // Must exist before reload starts the thread that runs it.
        loadTask = new ListLoadTask(this);
        reload(this, activity);
    }

    /**
     * Loads the list anew from its first page, unless a load runs.
     */
    public static void reload(CListView view, BaseActivity activity) {
        // Only a load already marked with setLoading blocks this call. The blocked call is
        // dropped, not queued.
        if (view.loading) {
            return;
        }
        view.reload = true;
        view.page = 1;
        view.lastFirstVisible = 0;
        // A new dialog is made for every reload. endLoad dismisses the latest one.
        view.loadingDialog = LoadingDialog.create(activity);
        view.loadingDialog.show();
        new Thread(view.loadTask).start();
    }

    /**
     * The loaded page goes into the list (on the UI thread): it replaces the items on a reload and
     * is appended otherwise; with no items at all the no-data message shows instead of the list.
     */
    public static void showPage(CListView view) {
        if (view.reload) {
            view.listAdapter.items.clear();
        }
        view.listAdapter.items.addAll(view.pageData.contentItems);
        view.pageCount = view.pageData.pageCount;
        // Checked after the merge, so an empty later page leaves the items already shown in place.
        boolean empty = view.listAdapter.items.size() == 0;
        view.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        view.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            ((TextView) view.findViewById(R.id.textview)).setText(R.string.HomeCListViewNoData);
        }
        view.listAdapter.notifyDataSetChanged();
        if (view.reload) {
            // a list loaded anew shows from its top, not at an end that would ask for more at once
            view.listView.setSelection(0);
        }
        // The activity gets the page only after the list shows it.
        view.activity.applyPageData(view.pageData);
        endLoad(view);
    }

    /**
     * The page could not be had (on the UI thread): the load ends and the message is told; a later
     * page is asked for again at the next scroll to the end.
     */
    public static void showFailure(CListView view, String message) {
        // Only an appended page is rolled back: a failed page 3 sets page to 2, and the next
        // scroll asks for 3 again. A reload stays at page 1.
        if (!view.reload && view.page > 1) {
            view.page--;
        }
        endLoad(view);
        ActionLauncher.showError(view.activity, message, null);
    }

    /**
     * Shared by success and failure, so both always hide the footer, close the dialog and clear
     * loading.
     */
    private static void endLoad(CListView view) {
        view.footerView.setVisibility(View.GONE);
        view.loadingDialog.dismiss();
        view.loading = false;
    }

    public static BaseActivity getActivity(CListView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(CListView view) {
        return view.actionItem;
    }

    public static Handler getHandler(CListView view) {
        return view.handler;
    }

    public static View getContentList(CListView view) {
        return view.listView;
    }

    public static View getEmptyLayout(CListView view) {
        return view.emptyLayout;
    }

    public static View getFooterView(CListView view) {
        return view.footerView;
    }

    public static ListItemAdapter getListAdapter(CListView view) {
        return view.listAdapter;
    }

    public static Runnable getLoadTask(CListView view) {
        return view.loadTask;
    }

    public static ListPageResult getPageData(CListView view) {
        return view.pageData;
    }

    public static void setPageData(CListView view, ListPageResult pageData) {
        view.pageData = pageData;
    }

    public static int getPage(CListView view) {
        return view.page;
    }

    public static void setPage(CListView view, int page) {
        view.page = page;
    }

    public static int getPageSize(CListView view) {
        return PAGE_SIZE;
    }

    /**
     * Advanced before the next page loads. showFailure steps it back if that load fails.
     */
    public static void prepareNextPage(CListView view) {
        view.page++;
    }

    public static int getPageCount(CListView view) {
        return view.pageCount;
    }

    public static int getLastFirstVisible(CListView view) {
        return view.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListView view, int firstVisible) {
        view.lastFirstVisible = firstVisible;
    }

    public static boolean isLoading(CListView view) {
        return view.loading;
    }

    public static void setLoading(CListView view, boolean loading) {
        view.loading = loading;
    }

    public static void setReload(CListView view, boolean reload) {
        view.reload = reload;
    }
}
