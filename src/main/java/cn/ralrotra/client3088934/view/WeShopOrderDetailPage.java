/*
 * Shows one order's detail as a vertical layout, with a list filling the height and a bar of
 * action buttons under it. bind starts a DetailLoader on a new thread and installs a result
 * listener on the activity. onDetailLoaded is then called off the UI thread and posts an
 * OrderDetailShowRunnable back to the view. showDetail fills the list and the button bar from
 * detailResult. The static accessors let those helper classes reach the page's private state.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionItem;
import unnamed.DetailActionListener;
import unnamed.DetailActivityResultListener;
import unnamed.DetailDismissListener;
import unnamed.DetailLoader;
import unnamed.DetailSecondActionListener;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailData;
import unnamed.OrderDetailShowRunnable;

/**
 * An order's detail (type 241, the order in the action's parameters "OID=N"): its status row and
 * goods with their buttons, and below the order's actions (logistics, confirm receipt, evaluate).
 */
public class WeShopOrderDetailPage extends LinearLayout {

    private BaseActivity activity;
    private ListView listView;
    private LinearLayout actionBar;
    /**
     * showDetail dereferences this without a check, so setDetailResult must run before showDetail.
     */
    private OrderDetailData detailResult;
    private DetailLoader loadTask;

    public WeShopOrderDetailPage(Context context) {
        super(context);
        setOrientation(VERTICAL);
        listView = new ListView(context);
        // Height 0 with weight 1 gives the list all the height the action bar leaves over.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        actionBar = new LinearLayout(context);
        addView(actionBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        // getLoadTask later returns this same instance, the one the thread runs.
        loadTask = new DetailLoader(this);
        activity.resultCallback = new DetailActivityResultListener(this);
        new Thread(loadTask).start();
    }

    /** The detail is in (called from the loading thread). */
    public void onDetailLoaded() {
        // Android views may be touched only on their UI thread, so the work is posted instead of
        // run on the loading thread.
        post(new OrderDetailShowRunnable(this));
    }

    /**
     * Shows the loaded detail: its rows, and a button for each of the order's actions (the second
     * runs without asking again).
     */
    public static void showDetail(WeShopOrderDetailPage page) {
        page.listView.setAdapter(new OrderDetailAdapter(page, page.activity, page.detailResult));
        // Clearing first keeps a second call from stacking a new row of buttons onto the old ones.
        page.actionBar.removeAllViews();
        for (int i = 0; i < page.detailResult.actions.size(); i++) {
            ActionItem action = (ActionItem) page.detailResult.actions.get(i);
            Button button = new Button(page.getContext());
            button.setText(action.name);
            // Index 0 and every index from 2 on get a DetailActionListener holding their own
            // action. Index 1 gets a DetailSecondActionListener that is given only the page. With
            // three actions, the listener types are action, second, action.
            button.setOnClickListener(i == 0 ? new DetailActionListener(page, action)
                    : i == 1 ? new DetailSecondActionListener(page) : new DetailActionListener(page, action));
            // Width 0 with weight 1 splits the bar evenly among however many buttons there are.
            page.actionBar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public static void showErrorDialog(WeShopOrderDetailPage page, BaseActivity activity, Object message) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        new AlertDialog.Builder(activity).setTitle(R.string.error).setMessage(String.valueOf(message))
                .setPositiveButton(android.R.string.ok, new DetailDismissListener(page)).show();
    }

    public static OrderDetailData getDetailResult(WeShopOrderDetailPage page) {
        return page.detailResult;
    }

    public static void setDetailResult(WeShopOrderDetailPage page, OrderDetailData result) {
        page.detailResult = result;
    }

    public static BaseActivity getHostActivity(WeShopOrderDetailPage page) {
        return page.activity;
    }

    public static Runnable getLoadTask(WeShopOrderDetailPage page) {
        return page.loadTask;
    }

    /**
     * This returns the page itself, a View, so callers can post work to its UI thread.
     */
    public static View getHandler(WeShopOrderDetailPage page) {
        return page;
    }
}
