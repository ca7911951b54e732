/*
 * Builds a shop's home page from a loaded ShopHomeIndex and pages its goods into an XListView.
 * bind must run once before anything else, because it creates the loading dialog, the catalogue
 * panel, the search field and the list that every other method uses. Every load goes through
 * searchItems, which shows the loading dialog and runs a SearchItemsLoader on a new thread.
 * selectCategory, refresh and loadNextPage each set the page and the reloadAll or newSearch flags
 * before calling it. The static accessors, which take the view as their first argument, expose the
 * shared paging and item state to code outside the class, and toDisplayItems pairs the flat goods
 * for the adapter.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.DropDownPanel;
import cn.ralrotra.client3088934.component.XListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CatalogToggleClickListener;
import unnamed.CategoryClickListener;
import unnamed.LoadingDialog;
import unnamed.PersonalCenterItem;
import unnamed.SearchBoxExpandClickListener;
import unnamed.SearchBoxLayoutUpdater;
import unnamed.SearchBoxTouchHandler;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchItemsLoader;
import unnamed.SearchStateResetRunnable;
import unnamed.ShopCategory;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeDialogDismissListener;
import unnamed.ShopHomeIndex;
import unnamed.ShopHomeListListener;
import unnamed.ShopHomeSearchActionListener;
import unnamed.ShopItemPair;
import unnamed.TouchHandler;

/**
 * A shop's home page (WeShop): the shop's logo and name, its banner pictures, its catalogue, a
 * search field, and its goods two to a row, page by page.
 */
public class WeShopShopHomeView extends LinearLayout {

    /**
     * Null until bind runs, so any accessor that reaches through it, such as getDisplayWidth,
     * needs bind first.
     */
    private BaseActivity activity;
    private ActionItem actionItem;
    private ShopHomeIndex index;
    private XListView listView;
    private DropDownPanel dropDownPanel;
    private TextView searchEdit;
    private LoadingDialog loadingDialog;
    private ShopHomeAdapter shopAdapter;
    /** Every goods item loaded since the last new search. */
    private List allItems = new ArrayList();
    /** The rows shown: the goods in pairs. */
    private ArrayList displayItems = new ArrayList();
    /**
     * 0 is the id of the "all" catalogue entry that bind adds first, and it is the category of the
     * first load.
     */
    private long categoryId;
    /**
     * Separate from searchKeyword: resetSearchState clears this one but leaves searchKeyword, so
     * refresh repeats the last search shown.
     */
    private String keyword = "";
    /** The keyword of the search shown, for its next pages. */
    private String searchKeyword = "";
    /**
     * Starts at 1; selectCategory and refresh set it back to 1, and loadNextPage moves it one page
     * on.
     */
    private int currentPage = 1;
    /**
     * Written only through setPageCount; while it is still 0, loadNextPage stops at once because
     * any page is at least 0.
     */
    private int pageCount;
    private int itemCount;
    /**
     * Set to true by loadNextPage and read through isReloadAll; nothing in this class clears it.
     */
    private boolean reloadAll;
    /**
     * When true, searchItems empties allItems before loading, so the new results replace the old
     * rather than being added to them.
     */
    private boolean newSearch;
    private boolean searchEditing;

    /**
     * Only sets the direction; all content is built in bind.
     */
    public WeShopShopHomeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the shop of the loaded home page and starts loading its goods.
     */
    public void bind(BaseActivity activity, ActionItem item, ShopHomeIndex index) {
        this.activity = activity;
        this.actionItem = item;
        this.index = index;
        // Created before any load, because searchItems shows this dialog on every call.
        loadingDialog = LoadingDialog.create(activity);
        // Inflated with no parent and then added with MATCH_PARENT on both sides, so this view's
        // params decide the size of the inflated root.
        View layout = LayoutInflater.from(activity).inflate(R.layout.weshop_shop_home, null);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The name, title bar and logo are set only when the index has a shop; the banners and
        // catalogue below are built either way.
        if (index.shop != null) {
            ((TextView) layout.findViewById(R.id.weshop_shop_home_name)).setText(index.shop.name);
            activity.setTitleBar(index.shop.name, null);
            activity.imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity, index.shop.logoUrl, 0, 0),
                    (ImageView) layout.findViewById(R.id.weshop_shop_home_logo), null, 0, 0, null, 0);
        }
        LinearLayout banner = (LinearLayout) layout.findViewById(R.id.weshop_shop_home_banner);
        // One ImageView per banner URL, each as wide as the screen; adjustViewBounds lets its
        // height follow the picture's proportions.
        for (int i = 0; i < index.banners.size(); i++) {
            ImageView image = new ImageView(activity);
            image.setAdjustViewBounds(true);
            banner.addView(image, new LayoutParams(activity.screenWidth, LayoutParams.WRAP_CONTENT));
            activity.imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity, index.banners.get(i), 0, 0),
                    image, null, 0, 0, null, 0);
        }
        // Must exist before addCategory, which adds its entries to this panel.
        dropDownPanel = new DropDownPanel(activity);
        // The "all" entry (id 0) comes first, then each category in the order the index lists
        // them.
        addCategory(activity.getString(R.string.weshop_catalog_all), 0);
        for (int i = 0; i < index.categories.size(); i++) {
            ShopCategory category = index.categories.get(i);
            addCategory(category.name, category.id);
        }
        ((LinearLayout) layout).addView(dropDownPanel, 3);
        layout.findViewById(R.id.weshop_shop_home_catalog).setOnClickListener(
                new CatalogToggleClickListener(dropDownPanel));
        searchEdit = (TextView) layout.findViewById(R.id.weshop_shop_home_search);
        searchEdit.setOnClickListener(new SearchBoxExpandClickListener(this));
        searchEdit.setOnEditorActionListener(new ShopHomeSearchActionListener(this));
        // The list is made in code and placed in the layout's list container. Both it and the
        // header carry a SearchBoxTouchListener, so touches in either area reach the search box
        // handling.
        listView = new XListView(activity);
        listView.setXListViewListener(new ShopHomeListListener(this));
        listView.setOnTouchListener(new SearchBoxTouchListener(this));
        layout.findViewById(R.id.weshop_shop_home_header).setOnTouchListener(new SearchBoxTouchListener(this));
        ((LinearLayout) layout.findViewById(R.id.weshop_shop_home_list)).addView(listView,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // the screen keeps a focus: the keyboard is hidden through its window
        setFocusableInTouchMode(true);
        requestFocus();
        // First load: all categories, empty tag and keyword. newSearch is still false here, but
        // allItems is empty anyway.
        searchItems(Long.valueOf(0), "", "");
    }

    /**
     * Adds one text entry to the panel; its click passes this entry's id to CategoryClickListener.
     * The padding is in pixels.
     */
    private void addCategory(String name, long id) {
        TextView entry = new TextView(activity);
        entry.setText(name);
        entry.setPadding(20, 12, 20, 12);
        entry.setOnClickListener(new CategoryClickListener(this, id));
        dropDownPanel.addView(entry);
    }

    /**
     * Loads the current page of the category's goods that match the keyword.
     */
    public void searchItems(Object categoryId, String tag, Object keyword) {
        // categoryId must be a Number or the cast throws; a null keyword becomes "" so later pages
        // never send "null".
        this.categoryId = ((Number) categoryId).longValue();
        searchKeyword = keyword == null ? "" : keyword.toString();
        // Cleared only on a new search, so the pages that loadNextPage asks for are added to the
        // goods already loaded.
        if (newSearch) {
            allItems.clear();
        }
        // Shown on the calling thread before the loader starts. The loader is given the category,
        // tag and keyword as values, so later changes to the fields don't affect a load already
        // running.
        loadingDialog.show();
        new Thread(new SearchItemsLoader(this, this.categoryId, tag, searchKeyword)).start();
    }

    /** The catalogue's choice: the category's goods from their first page; the search field empties and folds. */
    public void selectCategory(long id) {
        // Order: fold the panel, reset the search state, narrow the field, then start the load as
        // a new search from page 1.
        dropDownPanel.collapse();
        // Run directly rather than posted, so it finishes before newSearch is set true below.
        new SearchStateResetRunnable(this).run();
        // The cast requires the search field's parent to be a RelativeLayout. The width change is
        // posted, so it takes effect on the UI thread after this call returns.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        searchEdit.post(new SearchBoxLayoutUpdater(this, params));
        newSearch = true;
        currentPage = 1;
        searchItems(Long.valueOf(id), "", "");
    }

    /** The end of the list: the next page, added to the goods shown, until the last page is in. */
    public void loadNextPage() {
        // a new search starts at page 0, which the server gives as its first page
        int page = Math.max(currentPage, 1);
        // Example: with pageCount 3 and currentPage 3, the list's loading state is stopped and
        // nothing is requested; with currentPage 2 the load asks for page 3.
        if (page >= pageCount) {
            listView.stopLoad();
            return;
        }
        currentPage = page + 1;
        // newSearch is left as it is, so a new search started from this point would still clear
        // the goods, while an ordinary next page keeps them.
        reloadAll = true;
        searchItems(Long.valueOf(categoryId), "", searchKeyword);
    }

    /**
     * Keeps the category and the keyword of the search shown, and restarts from page 1 with the
     * goods list cleared.
     */
    public static void refresh(WeShopShopHomeView view) {
        view.newSearch = true;
        view.currentPage = 1;
        view.searchItems(Long.valueOf(view.categoryId), "", view.searchKeyword);
    }

    /**
     * Clears the typed keyword and the field's text and ends editing. newSearch becomes false, so
     * a following load adds to allItems unless something sets newSearch again.
     */
    public static void resetSearchState(WeShopShopHomeView view) {
        view.keyword = "";
        view.searchEditing = false;
        view.newSearch = false;
        view.searchEdit.setText("");
    }

    /** The goods in rows of two. */
    public static Object toDisplayItems(WeShopShopHomeView view, Collection items) {
        ArrayList rows = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            ShopItemPair row = new ShopItemPair(view);
            row.first = (PersonalCenterItem) it.next();
            if (it.hasNext()) {
                row.second = (PersonalCenterItem) it.next();
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * String.valueOf turns a null message into the text "null". The view is used only by the OK
     * button's ShopHomeDialogDismissListener.
     */
    public static void showMessage(WeShopShopHomeView view, BaseActivity activity, Object message) {
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.error)
                .setMessage(String.valueOf(message)).setPositiveButton(android.R.string.ok, new ShopHomeDialogDismissListener(view)).show();
    }

    public static BaseActivity getHostActivity(WeShopShopHomeView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopShopHomeView view) {
        return view.actionItem;
    }

    /**
     * The view itself serves as the handler; a View can post runnables to the UI thread.
     */
    public static View getHandler(WeShopShopHomeView view) {
        return view;
    }

    public static Dialog getLoadingDialog(WeShopShopHomeView view) {
        return view.loadingDialog;
    }

    public static XListView getItemListView(WeShopShopHomeView view) {
        return view.listView;
    }

    public static DropDownPanel getDropDownPanel(WeShopShopHomeView view) {
        return view.dropDownPanel;
    }

    public static TextView getSearchEdit(WeShopShopHomeView view) {
        return view.searchEdit;
    }

    /**
     * Reads the activity's screen width, so it needs bind to have run first.
     */
    public static int getDisplayWidth(WeShopShopHomeView view) {
        return view.activity.screenWidth;
    }

    public static ShopHomeAdapter getShopAdapter(WeShopShopHomeView view) {
        return view.shopAdapter;
    }

    public static void setShopAdapter(WeShopShopHomeView view, ShopHomeAdapter adapter) {
        view.shopAdapter = adapter;
    }

    public static List getAllItems(WeShopShopHomeView view) {
        return view.allItems;
    }

    public static ArrayList getDisplayItems(WeShopShopHomeView view) {
        return view.displayItems;
    }

    /**
     * The object must be an ArrayList, such as the list toDisplayItems returns, or the cast
     * throws.
     */
    public static void setDisplayItems(WeShopShopHomeView view, Object items) {
        view.displayItems = (ArrayList) items;
    }

    /**
     * Boxed, to match the Object that searchItems takes as its category.
     */
    public static Object getCategoryId(WeShopShopHomeView view) {
        return Long.valueOf(view.categoryId);
    }

    public static Object getKeyword(WeShopShopHomeView view) {
        return view.keyword;
    }

    public static void setKeyword(WeShopShopHomeView view, String keyword) {
        view.keyword = keyword;
    }

    public static int getCurrentPage(WeShopShopHomeView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopShopHomeView view, int page) {
        view.currentPage = page;
    }

    public static int getPageCount(WeShopShopHomeView view) {
        return view.pageCount;
    }

    /**
     * The count must be a Number; its int value is kept, so a fractional value is cut off.
     */
    public static void setPageCount(WeShopShopHomeView view, Object count) {
        view.pageCount = ((Number) count).intValue();
    }

    public static void setItemCount(WeShopShopHomeView view, Object count) {
        view.itemCount = ((Number) count).intValue();
    }

    public static boolean isReloadAll(WeShopShopHomeView view) {
        return view.reloadAll;
    }

    public static void setReloadAll(WeShopShopHomeView view, boolean reloadAll) {
        view.reloadAll = reloadAll;
    }

    public static boolean isNewSearch(WeShopShopHomeView view) {
        return view.newSearch;
    }

    public static void setNewSearch(WeShopShopHomeView view, boolean newSearch) {
        view.newSearch = newSearch;
    }

    public static void setSearchEditing(WeShopShopHomeView view, boolean editing) {
        view.searchEditing = editing;
    }

    /** Every touch on the shop home folds the empty search field (SearchBoxTouchHandler). */
    private TouchHandler touchHandler = new SearchBoxTouchHandler(this);

    /**
     * Every touch aimed at this view or any child goes to the touch handler first. The handler's
     * result is ignored, so normal dispatch to the children always follows.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchHandler.handleTouch(event);
        return super.dispatchTouchEvent(event);
    }
}
