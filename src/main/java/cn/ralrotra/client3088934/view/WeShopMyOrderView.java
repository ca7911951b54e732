package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionItem;
import unnamed.MyOrderDismissListener;
import unnamed.MyOrderHomeClickListener;
import unnamed.MyOrderListAdapter;
import unnamed.MyOrderLoadTask;
import unnamed.MyOrderScrollListener;
import unnamed.MyOrderUpdateRunnable;
import unnamed.OrderData;
import unnamed.ListConfig;
import unnamed.ReloadResultListener;

import java.util.ArrayList;

/**
 * My orders: the logged-in user's orders in the state the action names ("State=N", all without),
 * twenty a page, the next page loaded at the list's end; a row opens the order's detail and offers
 * its links (logistics, confirm receipt, evaluate). A page that returns 60235 reloads the list.
 */
public class WeShopMyOrderView extends LinearLayout {

    /**
     * Built on the main looper, so the updates posted from the loading threads run on the UI
     * thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private TextView loadingView;
    private ListView listView;
    private MyOrderListAdapter adapter;
    private ListConfig listConfig = new ListConfig();
    private ArrayList orderList = new ArrayList();
    private OrderData orderResult;
    /**
     * Pages count from 1. loadMore stops once page reaches the result's pageCount.
     */
    private int page = 1;
    /**
     * Guards against a second page load starting while one is running. It is set in loadMore and
     * cleared only through setLoading.
     */
    private boolean loading;
    /**
     * One runnable serves the first load and every later page. Each start runs it on a new thread.
     */
    private MyOrderLoadTask loadTask;

    public WeShopMyOrderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        loadingView = new TextView(context);
        loadingView.setText(R.string.order_loading);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        Button home = new Button(context);
        home.setText(R.string.order_home);
        home.setOnClickListener(new MyOrderHomeClickListener(this));
        addView(home, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the first page of the action's orders.
     */
    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        loadTask = new MyOrderLoadTask(this);
        listView.setOnScrollListener(new MyOrderScrollListener(this));
        // Replaces any result callback the activity held before.
        activity.resultCallback = new ReloadResultListener(this);
        // The first load does not set loading. Until its page arrives orderResult is null, so
        // loadMore does nothing.
        new Thread(loadTask).start();
    }

    /** Shows a page the caller loaded, as the list's own loading does. */
    public void updateOrder(OrderData order) {
        // loadMore reads pageCount from the latest result, so this also decides whether more pages
        // follow.
        orderResult = order;
        showOrders(this);
    }

    /** The page is in (called from the loading thread): it goes to the list. */
    public static void showOrders(WeShopMyOrderView view) {
        // Can be called from any thread, because the list work runs in a runnable on the main
        // looper.
        view.uiHandler.post(new MyOrderUpdateRunnable(view));
    }

    /** The next page, where there is one and none is loading. */
    public static void loadMore(WeShopMyOrderView view) {
        // With a pageCount of 3, the page goes 1 → 2 → 3 and then stops.
        if (!view.loading && view.orderResult != null && view.page < view.orderResult.pageCount) {
            view.loading = true;
            // The page moves on before its thread starts. setPage is the only way to move it back.
            view.page++;
            new Thread(view.loadTask).start();
        }
    }

    public static void showMessage(WeShopMyOrderView view, BaseActivity activity, Object message) {
        // The loading text goes away before the dialog shows.
        view.loadingView.setVisibility(GONE);
        new AlertDialog.Builder(activity).setTitle(R.string.error).setMessage(String.valueOf(message))
                .setPositiveButton(android.R.string.ok, new MyOrderDismissListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopMyOrderView view) {
        return view.activity;
    }

    public static MyOrderListAdapter getAdapter(WeShopMyOrderView view) {
        return view.adapter;
    }

    public static void setAdapter(WeShopMyOrderView view, MyOrderListAdapter adapter) {
        view.adapter = adapter;
    }

    /** Where an order's link shows what it opens: the screen's content area. */
    public static Object getContentLayout(WeShopMyOrderView view) {
        return view.activity.contentLayout;
    }

    public static View getHandler(WeShopMyOrderView view) {
        return view;
    }

    public static ListConfig getListConfig(WeShopMyOrderView view) {
        return view.listConfig;
    }

    public static AdapterView getListView(WeShopMyOrderView view) {
        return view.listView;
    }

    public static Runnable getLoadTask(WeShopMyOrderView view) {
        return view.loadTask;
    }

    public static View getLoadingView(WeShopMyOrderView view) {
        return view.loadingView;
    }

    public static ArrayList getOrderList(WeShopMyOrderView view) {
        return view.orderList;
    }

    public static OrderData getOrderResult(WeShopMyOrderView view) {
        return view.orderResult;
    }

    public static void setOrderResult(WeShopMyOrderView view, OrderData result) {
        view.orderResult = result;
    }

    public static int getPageIndex(WeShopMyOrderView view) {
        return view.page;
    }

    public static void setPage(WeShopMyOrderView view, int page) {
        view.page = page;
    }

    public static void setLoading(WeShopMyOrderView view, boolean loading) {
        view.loading = loading;
    }
}
