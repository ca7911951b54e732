/*
 * Shows the user's coupons a page at a time in a CouponListView placed in the my_coupons layout. A
 * header line and the empty view both open the code dialog, and list events go to
 * CouponListListener and CouponItemClickListener. The page state (currentPage from 1, totalPages,
 * pageSize) and the item list live here and are shared through static getters and setters with the
 * load tasks. List, page and draw loads each start on a new Thread, but loadMore runs
 * CouponRefreshTask on the calling thread. notifyListChanged shows the list, works out whether
 * every page is in and refreshes the adapter.
 */
package cn.ralrotra.client3088934;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CouponCodeClickListener;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponDialogCloseListener;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListListener;
import unnamed.CouponListLoadTask;
import unnamed.CouponListResponse;
import unnamed.CouponListView;
import unnamed.CouponPageLoadTask;
import unnamed.CouponRefreshTask;
import unnamed.DismissDialogClickListener;
import unnamed.LoadingDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The user's coupons (actionType 235), a page at a time: those offered to the user to accept or
 * reject, those held (a tap opens the cart), those on offer to draw; and a code to draw one by.
 */
public class MyCouponActivity extends Activity {

    private View contentView;
    private CouponListView listView;
    private View emptyView;
    private Dialog loadingDialog;
    private Handler handler;
    /**
     * The list object is never replaced, only cleared and refilled, so a holder of this reference
     * sees the new contents.
     */
    private List couponItems = new ArrayList();
    private CouponListResponse pageResponse;
    /**
     * Pages are numbered from 1.
     */
    private int currentPage = 1;
    /**
     * Stays 0 until setTotalPages; loadMore takes 0 to mean the count is not known yet and still
     * moves on.
     */
    private int totalPages;
    /**
     * Default of 20, changed only through setPageSize.
     */
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_coupons);
        contentView = findViewById(R.id.coupon_content);
        emptyView = findViewById(R.id.coupon_empty);
        emptyView.setOnClickListener(new CouponCodeClickListener(this));
        listView = new CouponListView(this);
        TextView code = new TextView(this);
        code.setText(R.string.coupon_enter_code);
        code.setPadding(16, 16, 16, 16);
        code.setOnClickListener(new CouponCodeClickListener(this));
        // The header is added before any adapter is set, so the list wraps its adapter in a
        // HeaderViewListAdapter, which the cast in notifyListChanged depends on.
        listView.addHeaderView(code);
        listView.setXListViewListener(new CouponListListener(this));
        listView.setOnItemClickListener(new CouponItemClickListener(this));
        ((LinearLayout) contentView).addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        loadingDialog = LoadingDialog.create(this);
        handler = new CouponHandler(this);
        // The first load starts straight from onCreate.
        reloadCoupons(this);
    }

    /** The whole list again, from its first page (after a coupon was accepted, rejected or drawn). */
    public static void reloadCoupons(MyCouponActivity activity) {
        // Reset before the thread starts, so the task sees page 1.
        activity.currentPage = 1;
        new Thread(new CouponListLoadTask(activity)).start();
    }

    /** The current page: the first in place of the list (a pull), a later one after it. */
    public static void refreshCoupons(MyCouponActivity activity) {
        new Thread(new CouponPageLoadTask(activity)).start();
    }

    /** The next page, while there is one. */
    public static void loadMore(MyCouponActivity activity) {
        // With totalPages 0 it always advances; on page 2 of 3 it moves to 3 and loads; on page 3
        // of 3 it only stops the list's loading state.
        if (activity.totalPages == 0 || activity.currentPage < activity.totalPages) {
            activity.currentPage++;
            // Called through run(), not on a new Thread, so it blocks the caller until it returns.
            new CouponRefreshTask(activity).run();
        } else {
            activity.listView.stopLoad();
        }
    }

    /** Draws a coupon by its key (a code typed, or one on offer). */
    public static void drawCoupon(MyCouponActivity activity, String code) {
        // The dialog is shown before the thread starts, so it is up for the whole draw.
        activity.loadingDialog.show();
        new Thread(new CouponDrawTask(activity, code)).start();
    }

    /** The coupon drawn, in a dialog; closing it shows the list again. */
    public static void onCouponDrawn(MyCouponActivity activity, Object coupon) {
        // A new dialog is built each time, and the close listener gets both the activity and this
        // dialog.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.coupon_drawn_dialog);
        ((TextView) dialog.findViewById(R.id.coupon_drawn_name)).setText(((CouponItem) coupon).name);
        dialog.findViewById(R.id.coupon_drawn_close).setOnClickListener(new CouponDialogCloseListener(activity, dialog));
        dialog.show();
    }

    /** The dialog to type a coupon's code in. */
    public static void showCodeDialog(MyCouponActivity activity) {
        // The submit listener is given the EditText and the dialog, so it can read the code and
        // close the dialog itself.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.coupon_code_dialog);
        EditText code = (EditText) dialog.findViewById(R.id.coupon_code);
        dialog.findViewById(R.id.coupon_code_submit).setOnClickListener(new CouponCodeSubmitListener(activity, code, dialog));
        dialog.findViewById(R.id.coupon_code_cancel).setOnClickListener(new DismissDialogClickListener(activity, dialog));
        dialog.show();
    }

    /** A page is in: the list shows it, and asks for more only while pages remain. */
    public static void notifyListChanged(MyCouponActivity activity) {
        activity.listView.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(View.GONE);
        // On page 2 of 5 this is false, and on page 5 of 5 it is true. With totalPages still 0,
        // page 1 >= 0 makes it true.
        activity.listView.allLoaded = activity.listView.lastPageLoaded || activity.currentPage >= activity.totalPages;
        // Before any adapter is set there is nothing to refresh. Otherwise the wrapped adapter
        // must be a BaseAdapter, or the cast throws.
        if (activity.listView.getAdapter() != null) {
            ((BaseAdapter) ((android.widget.HeaderViewListAdapter) activity.listView.getAdapter()).getWrappedAdapter())
                    .notifyDataSetChanged();
        }
    }

    /**
     * The activity is itself the Context.
     */
    public static Context getContext(MyCouponActivity activity) {
        return activity;
    }

    public static View getContentView(MyCouponActivity activity) {
        return activity.contentView;
    }

    public static View getEmptyView(MyCouponActivity activity) {
        return activity.emptyView;
    }

    public static CouponListView getPullListView(MyCouponActivity activity) {
        return activity.listView;
    }

    public static Handler getHandler(MyCouponActivity activity) {
        return activity.handler;
    }

    public static Dialog getLoadingDialog(MyCouponActivity activity) {
        return activity.loadingDialog;
    }

    /**
     * The raw list is returned unchecked as List<CouponItem>, and it is the same object, so a
     * caller's changes go straight into the screen's list.
     */
    public static List<CouponItem> getCouponItems(MyCouponActivity activity) {
        return activity.couponItems;
    }

    public static void setCouponItems(MyCouponActivity activity, Collection items) {
        // Cleared before the copy: passing the screen's own list leaves it empty, and null throws
        // after the clear.
        activity.couponItems.clear();
        activity.couponItems.addAll(items);
    }

    public static CouponListResponse getPageResponse(MyCouponActivity activity) {
        return activity.pageResponse;
    }

    public static void setPageResponse(MyCouponActivity activity, CouponListResponse response) {
        activity.pageResponse = response;
    }

    public static int getCurrentPage(MyCouponActivity activity) {
        return activity.currentPage;
    }

    public static int getTotalPages(MyCouponActivity activity) {
        return activity.totalPages;
    }

    public static void setTotalPages(MyCouponActivity activity, int totalPages) {
        activity.totalPages = totalPages;
    }

    public static void setPageSize(MyCouponActivity activity, int pageSize) {
        activity.pageSize = pageSize;
    }

    /**
     * Lets the tasks set the page directly, apart from the reset in reloadCoupons and the step in
     * loadMore.
     */
    public static void setCurrentPage(MyCouponActivity activity, int page) {
        activity.currentPage = page;
    }
}
