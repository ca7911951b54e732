/*
 * Lists nearby shops with an area picker and a keyword search. bind inflates the layout and
 * chooses the areas. It builds a dialog holding the area list, wires the search box and list
 * listeners, and shows the first result it was given by running AroundShopsLoadedRunnable
 * directly. Further loads use the task from getLoadTask, and notifyShopsLoaded posts the same
 * update to the main thread. The page, page count, keyword, area and loading state live in this
 * view, and the helpers read and write them through the static accessors.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.AreaItemClickListener;
import unnamed.AreaListAdapter;
import unnamed.AreaPopupClickListener;
import unnamed.AroundListScrollListener;
import unnamed.AroundScrollListener;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopsLoadedRunnable;
import unnamed.CityItem;
import unnamed.DismissDialogListener;
import unnamed.LoadAroundShopsTask;
import unnamed.ListConfig;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopListResult;

/**
 * The shops near the app's location (WeShop), nearest first, ten a page, the next page loading at
 * the list's end; narrowed to an area from a popup list, or to a keyword; a shop opens its page.
 */
public class WeShopAroundView extends LinearLayout {

    /** The area list of the nearby shops screen shown last. */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so all instances share one popup, and each bind replaces it with a dialog tied to
     * its own activity and area list; getAreaPopup returns the one built last.
     */
    private static Dialog areaPopup;

    public InputMethodManager inputMethodManager;
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * Either the areas the caller passed or those from the first result.
     */
    private ArrayList areas;
    private CityItem currentArea;
    /**
     * The latest result; setShopResult casts, so it must be given a ShopListResult or null.
     */
    private ShopListResult shopResult;
    /**
     * Shops gathered so far; bind seeds it with the first result's shops.
     */
    private ArrayList shops = new ArrayList();
    private AroundShopAdapter shopAdapter;
    private ListView shopListView;
    private TextView areaNameView;
    private EditText searchBox;
    private View searchIcon;
    private ListConfig listConfig = new ListConfig();
    private String keyword = "";
    /**
     * 1-based; the result given to bind is page 1, and nextPage moves to the following number.
     */
    private int currentPage = 1;
    private int pageCount;
    /**
     * Starts at -1, below any list position.
     */
    private int lastVisibleIndex = -1;
    private boolean loading;
    private boolean firstLoad = true;

    public WeShopAroundView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the first page of shops that was loaded, and the areas to narrow them to (those the
     * action names, else those the server gives).
     */
    public void bind(BaseActivity activity, ArrayList districts, ActionItem item, ShopListResult result) {
        this.activity = activity;
        this.actionItem = item;
        // A null or empty districts list falls back to result.districts; result must not be null,
        // since its shops are also read below.
        this.areas = districts != null && districts.size() > 0 ? districts : result.districts;
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View layout = LayoutInflater.from(activity).inflate(R.layout.weshop_around, null);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        areaNameView = (TextView) layout.findViewById(R.id.weshop_around_area);
        areaNameView.setOnClickListener(new AreaPopupClickListener(this));
        ListView areaList = new ListView(activity);
        areaList.setAdapter(new AreaListAdapter(this, activity, areas));
        areaList.setOnItemClickListener(new AreaItemClickListener(this));
        areaPopup = new Dialog(activity);
        areaPopup.setContentView(areaList);
        searchBox = (EditText) layout.findViewById(R.id.weshop_around_search);
        searchIcon = layout.findViewById(R.id.weshop_around_search_icon);
        searchBox.setOnClickListener(new SearchBoxClickListener(this));
        searchBox.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchBox.addTextChangedListener(new SearchTextWatcher(this));
        shopListView = (ListView) layout.findViewById(R.id.weshop_around_list);
        shopListView.setOnScrollListener(new AroundListScrollListener(listConfig, new AroundScrollListener(this)));
        shopListView.setOnItemClickListener(new AroundShopItemClickListener(this));
        shopResult = result;
        shops.addAll(result.shops);
        // Called directly rather than through uiHandler, so the first page shows before bind
        // returns.
        new AroundShopsLoadedRunnable(this).run();
    }

    /** The load done: shown on the screen's thread. */
    public static void notifyShopsLoaded(WeShopAroundView view) {
        // For callers on other threads; the runnable then runs on the main looper.
        view.uiHandler.post(new AroundShopsLoadedRunnable(view));
    }

    public static void nextPage(WeShopAroundView view) {
        // Only advances the counter; the load itself comes from the task that getLoadTask returns.
        view.currentPage++;
    }

    public static Runnable getLoadTask(WeShopAroundView view) {
        // Returns a new task on each call, so each load gets its own runnable.
        return new LoadAroundShopsTask(view);
    }

    public static void showMessage(WeShopAroundView view, BaseActivity activity, Object message) {
        // The OK button's listener receives this view.
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.error)
                .setMessage(String.valueOf(message)).setPositiveButton(android.R.string.ok, new DismissDialogListener(view)).show();
    }

    public static Dialog getAreaPopup() {
        return areaPopup;
    }

    public static BaseActivity getHostActivity(WeShopAroundView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopAroundView view) {
        return view.actionItem;
    }

    public static List getAreas(WeShopAroundView view) {
        return view.areas;
    }

    public static CityItem getCurrentArea(WeShopAroundView view) {
        return view.currentArea;
    }

    public static void setCurrentArea(WeShopAroundView view, CityItem area) {
        view.currentArea = area;
    }

    public static TextView getAreaNameView(WeShopAroundView view) {
        return view.areaNameView;
    }

    public static TextView getSearchBox(WeShopAroundView view) {
        return view.searchBox;
    }

    public static View getSearchIcon(WeShopAroundView view) {
        return view.searchIcon;
    }

    public static String getKeyword(WeShopAroundView view) {
        return view.keyword;
    }

    public static void setKeyword(WeShopAroundView view, String keyword) {
        view.keyword = keyword;
    }

    public static ListView getShopListView(WeShopAroundView view) {
        return view.shopListView;
    }

    public static BaseAdapter getShopAdapter(WeShopAroundView view) {
        return view.shopAdapter;
    }

    public static void setShopAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
        view.shopAdapter = adapter;
    }

    public static ArrayList getShops(WeShopAroundView view) {
        return view.shops;
    }

    public static ShopListResult getShopResult(WeShopAroundView view) {
        return view.shopResult;
    }

    public static void setShopResult(WeShopAroundView view, Object result) {
        view.shopResult = (ShopListResult) result;
    }

    public static ListConfig getListConfig(WeShopAroundView view) {
        return view.listConfig;
    }

    public static int getCurrentPage(WeShopAroundView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopAroundView view, Object page) {
        // Accepts any Number, so an Integer or a Long both work; anything else throws
        // ClassCastException.
        view.currentPage = ((Number) page).intValue();
    }

    public static int getPageCount(WeShopAroundView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopAroundView view, Object count) {
        // Same conversion as setCurrentPage.
        view.pageCount = ((Number) count).intValue();
    }

    public static int getLastVisibleIndex(WeShopAroundView view) {
        return view.lastVisibleIndex;
    }

    public static void setLastVisibleIndex(WeShopAroundView view, int index) {
        view.lastVisibleIndex = index;
    }

    public static boolean isLoading(WeShopAroundView view) {
        return view.loading;
    }

    public static void setLoading(WeShopAroundView view, boolean loading) {
        view.loading = loading;
    }

    public static void setFirstLoad(WeShopAroundView view, boolean firstLoad) {
        view.firstLoad = firstLoad;
    }
}
