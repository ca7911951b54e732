/*
 * Shows an action's pictures in a Gallery under an optional row of tabs. bind sizes the items to
 * the screen width at a 4:3 height, builds the tab grid (hidden until tabs arrive) and the
 * gallery, registers reload and resume callbacks on the activity, and starts the shared load task
 * behind a loading dialog. The task, listeners and handler are each given this view, and they read
 * and change its private state through the static accessors. postUpdate hands a page to the UI
 * thread, reloadContent restarts from page 1 for the action now stored, and showFailure offers the
 * server's actions plus a retry.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.GalleryReloadListener;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.GalleryData;
import unnamed.GalleryHandler;
import unnamed.GalleryFailureChoiceListener;
import unnamed.GalleryItemSelectedListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryResumeListener;
import unnamed.GalleryUpdateTask;
import unnamed.ItemListAdapter;
import unnamed.LoadingDialog;

import java.util.ArrayList;

/**
 * A gallery module (type 6): the action's pictures (content items, or thumbnails that each load
 * the pictures they stand for) side by side, one screen wide, under a row of tabs. The next page
 * loads when the last picture loaded is reached.
 */
public class CListGalleryView extends LinearLayout {

    /** Runs the load's follow-ups on the UI thread. */
    public GalleryHandler handler = new GalleryHandler(this);

    private BaseActivity activity;
    /** What is loaded: the action, or the tab chosen. */
    private ActionItem actionItem;
    /**
     * The intent's "Mode" string extra, which is null when the intent lacks it; it is read back
     * through getRequestExtra.
     */
    private Object requestExtra;
    private GridView tabView;
    /**
     * initTabs replaces this list with a copy; updateTabs then edits that copy in place, so the
     * adapter built on it sees the change.
     */
    private ArrayList tabs = new ArrayList();
    private ItemListAdapter tabAdapter;
    private Gallery gallery;
    private ArrayList contentItems = new ArrayList();
    private ArrayList imageItems = new ArrayList();
    private GalleryData pageData;
    /**
     * Page numbers start at 1; postUpdate treats page 1 as a fresh list.
     */
    private int page = 1;
    private int itemWidth;
    private int itemHeight;
    private boolean loading;
    private boolean reload;
    private boolean firstLoad = true;
    private Dialog loadingDialog;
    /**
     * A single Runnable, reused for every load started by bind and reloadContent.
     */
    private Runnable loadTask = new GalleryLoadTask(this);

    public CListGalleryView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem actionItem) {
        this.activity = activity;
        activity.reloadCallback = new GalleryReloadListener(this);
        this.actionItem = actionItem;
        requestExtra = activity.getIntent().getStringExtra("Mode");
        itemWidth = activity.screenWidth;
        // A 1080-pixel-wide screen gives items 1080 by 810; multiplying before dividing keeps the
        // integer result exact for any width divisible by 4.
        itemHeight = activity.screenWidth * 3 / 4;
        setOrientation(VERTICAL);
        tabView = new GridView(activity);
        // Hidden until initTabs is given at least one tab.
        tabView.setVisibility(GONE);
        addView(tabView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gallery = new Gallery(activity);
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both activity callbacks now point at this view, and they keep it as long as the activity
        // holds them.
        activity.resumeCallback = new GalleryResumeListener(this);
        loadingDialog = LoadingDialog.create(activity);
        loadingDialog.show();
        new Thread(loadTask).start();
    }

    /** The tabs of a list loaded afresh, the chosen one marked. */
    public void initTabs(Object tabs) {
        // Copies the given list so the adapter does not share it with the caller; any argument
        // that is not an ArrayList throws ClassCastException.
        this.tabs = new ArrayList((ArrayList) tabs);
        tabAdapter = new ItemListAdapter(this, this.tabs);
        // One column per tab, with at least one so an empty list never sets zero columns; three
        // tabs, for example, make a single row of three.
        tabView.setNumColumns(Math.max(1, this.tabs.size()));
        tabView.setAdapter(tabAdapter);
        tabView.setVisibility(this.tabs.size() > 0 ? VISIBLE : GONE);
    }

    public static void updateTabs(CListGalleryView view, Object tabs) {
        // Works only after initTabs, because tabAdapter is null until then.
        view.tabs.clear();
        view.tabs.addAll((ArrayList) tabs);
        view.tabAdapter.notifyDataSetChanged();
    }

    /**
     * A failure the server answered: its message, with the actions it offers and, unless it says
     * loading again is pointless, a retry.
     */
    public void showFailure(BaseActivity activity, ActionResult result) {
        ArrayList titles = new ArrayList();
        for (int i = 0; i < result.actions.size(); i++) {
            titles.add(((ActionItem) result.actions.get(i)).name);
        }
        // Retry goes last, after every server action; two actions with noRetry false give three
        // entries, with retry at index 2.
        if (!result.noRetry) {
            titles.add(activity.getString(R.string.dialog_retry));
        }
        // The same array goes to the choice listener, so it sees the titles exactly as shown.
        CharSequence[] items = (CharSequence[]) titles.toArray(new CharSequence[titles.size()]);
        new AlertDialog.Builder(activity).setTitle(result.message)
                .setItems(items, new GalleryFailureChoiceListener(this, result, activity, items))
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Loads the chosen tab's first page in place of the pictures shown. */
    public static void reloadContent(CListGalleryView view) {
        view.page = 1;
        // The code that applies the page reads this back through isReload.
        view.reload = true;
        view.loadingDialog.show();
        new Thread(view.loadTask).start();
    }

    /**
     * A page has loaded: the UI thread applies it. A first page also tells the gallery when to ask
     * for the next one.
     */
    public static void postUpdate(CListGalleryView view) {
        // Only a first page installs the selection listener, which is handed that page's data;
        // later pages keep the same listener.
        if (view.page == 1) {
            view.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(view, view.pageData));
        }
        // The gallery and its items may only be changed on the UI thread, so the update is posted.
        view.handler.post(new GalleryUpdateTask(view));
    }

    /** The tab whose action is loaded, or -1. */
    public static int getSelectedIndex(CListGalleryView view) {
        for (int i = 0; i < view.tabs.size(); i++) {
            // Tabs match by actionId, not by object, and the first match wins; with tabs of ids 4,
            // 7, 7 and an action id of 7, the result is 1.
            if (((ActionItem) view.tabs.get(i)).actionId == view.actionItem.actionId) {
                return i;
            }
        }
        return -1;
    }

    public static void setSelectedAction(CListGalleryView view, ActionItem item) {
        view.actionItem = item;
    }

    public static BaseActivity getActivity(CListGalleryView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(CListGalleryView view) {
        return view.actionItem;
    }

    public static Object getRequestExtra(CListGalleryView view) {
        return view.requestExtra;
    }

    public static ArrayList getContentItems(CListGalleryView view) {
        return view.contentItems;
    }

    public static ArrayList getImageItems(CListGalleryView view) {
        return view.imageItems;
    }

    public static AdapterView getGallery(CListGalleryView view) {
        return view.gallery;
    }

    public static int getItemWidth(CListGalleryView view) {
        return view.itemWidth;
    }

    public static int getItemHeight(CListGalleryView view) {
        return view.itemHeight;
    }

    public static GalleryData getPageData(CListGalleryView view) {
        return view.pageData;
    }

    public static void setPageData(CListGalleryView view, Object pageData) {
        // Anything but GalleryData throws ClassCastException.
        view.pageData = (GalleryData) pageData;
    }

    public static int getPage(CListGalleryView view) {
        return view.page;
    }

    public static void setPage(CListGalleryView view, int page) {
        view.page = page;
    }

    public static void incrementPage(CListGalleryView view) {
        view.page++;
    }

    public static int getPageCount(CListGalleryView view) {
        // Reads the latest stored page; it throws if no page data has been stored yet.
        return view.pageData.pageInfo.pageCount;
    }

    public static boolean isLoading(CListGalleryView view) {
        return view.loading;
    }

    public static void setLoading(CListGalleryView view, boolean loading) {
        view.loading = loading;
    }

    public static boolean isReload(CListGalleryView view) {
        return view.reload;
    }

    public static void setReload(CListGalleryView view, boolean reload) {
        view.reload = reload;
    }

    public static void setFirstLoad(CListGalleryView view, boolean firstLoad) {
        view.firstLoad = firstLoad;
    }

    public static Runnable getLoadTask(CListGalleryView view) {
        return view.loadTask;
    }

    public static Dialog getLoadingDialog(CListGalleryView view) {
        return view.loadingDialog;
    }

    public static void setLoadingDialog(CListGalleryView view, LoadingDialog loadingDialog) {
        view.loadingDialog = loadingDialog;
    }
}
