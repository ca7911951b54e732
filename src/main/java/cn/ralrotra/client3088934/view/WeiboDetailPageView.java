/*
 * Shows a weibo post above two tabs that switch one ListView between a comments adapter and a
 * reposts adapter. init sets the post from the holder's HTML, builds both adapters, each starting
 * with a single "load more" footer row, and starts a WeiboDetailController thread. showList swaps
 * the adapter and loads the first page when the list holds only its footer. loadMore runs the
 * shared WeiboDetailLoader on a new thread, and the request string from getDetailId carries the
 * listType current at that time. Each list keeps its own page counter, changed through the static
 * setters. The ListView sits inside a ScrollView, so its height is set to the total of its rows.
 */
package cn.ralrotra.client3088934.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionHolder;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.FooterItem;
import unnamed.LoadingDialog;
import unnamed.WeiboDetailController;
import unnamed.WeiboDetailLoader;
import unnamed.WeiboDetailMenuListener;
import unnamed.WeiboDetailResult;
import unnamed.WeiboListAdapter;
import unnamed.WeiboListTabClickListener;

import java.util.ArrayList;

/**
 * A weibo's page (content type 3): the post, and its two lists (comments and reposts) each paged
 * from the server, the next page by the list's "load more" row.
 */
public class WeiboDetailPageView extends LinearLayout {

    public TextView textView;
    public Button firstTab;
    public Button secondTab;
    private BaseActivity activity;
    private String detailId;
    private ListView listView;
    private WeiboListAdapter firstListAdapter;
    private WeiboListAdapter secondListAdapter;
    /**
     * One page counter per list; both start at 1.
     */
    private int firstListPage = 1;
    private int secondListPage = 1;
    /**
     * 1 means comments and 2 reposts. It starts at 1, matching the first adapter that init sets.
     */
    private int listType = 1;
    private WeiboDetailResult detailResult;
    /**
     * A single Runnable instance; each loadMore starts a new thread that runs this same instance.
     */
    private Runnable loadTask = new WeiboDetailLoader(this);
    private Dialog loadingDialog;
    /**
     * The view itself, returned by getHandler.
     */
    private View handler;

    public WeiboDetailPageView(Context context) {
        super(context);
        // The post, the tabs and the list are stacked in one column inside a ScrollView, so the
        // whole page scrolls as one.
        ScrollView scroll = new ScrollView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        textView = new TextView(context);
        column.addView(textView);
        LinearLayout tabs = new LinearLayout(context);
        firstTab = new Button(context);
        firstTab.setText(R.string.weibo_comments);
        tabs.addView(firstTab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        secondTab = new Button(context);
        secondTab.setText(R.string.weibo_reposts);
        tabs.addView(secondTab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        column.addView(tabs);
        listView = new ListView(context);
        column.addView(listView);
        scroll.addView(column);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        handler = this;
    }

    /**
     * Shows the post the server gave and loads the first page of its comments.
     */
    public void init(BaseActivity activity, ActionItem item, ActionHolder holder) {
        this.activity = activity;
        // An id of 0 falls back to actionId. Example: id 0 and actionId 57 give "57".
        detailId = String.valueOf(item.id != 0 ? item.id : item.actionId);
        textView.setText(Html.fromHtml(holder.content));
        loadingDialog = LoadingDialog.create(activity);
        // Each adapter gets its own footer list, so rows added to one list never show in the
        // other.
        firstListAdapter = new WeiboListAdapter(this, footer(activity));
        secondListAdapter = new WeiboListAdapter(this, footer(activity));
        firstTab.setOnClickListener(new WeiboListTabClickListener(this, 1));
        secondTab.setOnClickListener(new WeiboListTabClickListener(this, 2));
        // Comments are shown first, matching listType 1.
        listView.setAdapter(firstListAdapter);
        loadingDialog.show();
        // The first load runs through WeiboDetailController rather than loadTask.
        new Thread(new WeiboDetailController(this)).start();
    }

    /**
     * Returns a new list holding only the "load more" footer item.
     */
    private static ArrayList footer(Activity activity) {
        ArrayList items = new ArrayList();
        items.add(new FooterItem(activity.getString(R.string.list_load_more)));
        return items;
    }

    /**
     * Shows the list of that type (1 comments, 2 reposts), loading its first page the first time.
     */
    public static void showList(WeiboDetailPageView view, int type) {
        // Set before the swap, so any load started from this point asks for this type through
        // getDetailId.
        view.listType = type;
        WeiboListAdapter adapter = type == 1 ? view.firstListAdapter : view.secondListAdapter;
        view.listView.setAdapter(adapter);
        // Resized on each swap, because the two lists hold different numbers of rows.
        view.setListViewHeightBasedOnChildren(view.listView);
        // A count of 1 with the page still at 1 means only the footer is there. Example: the first
        // switch to reposts loads their first page; once comments have rows, switching back loads
        // nothing.
        if (adapter.getCount() == 1 && (type == 1 ? view.firstListPage : view.secondListPage) == 1) {
            loadMore(view);
        }
    }

    /**
     * Loads the next page of the list shown.
     */
    public static void loadMore(WeiboDetailPageView view) {
        // The dialog is shown on the calling thread before the load thread starts.
        view.loadingDialog.show();
        new Thread(view.loadTask).start();
    }

    /**
     * The server refused the list: its message, its actions, and retry (or cancel).
     */
    public void showResult(Activity activity, ActionResult result) {
        // One entry per action plus a final one. Example: 2 actions give 3 items, and item 2 reads
        // cancel when the result is cancellable, otherwise retry.
        CharSequence[] items = new CharSequence[result.actions.size() + 1];
        for (int i = 0; i < result.actions.size(); i++) {
            items[i] = ((ActionItem) result.actions.get(i)).name;
        }
        items[items.length - 1] = activity.getString(result.cancellable ? R.string.cancel : R.string.retry);
        new AlertDialog.Builder(activity).setTitle(result.message)
                .setItems(items, new WeiboDetailMenuListener(this, result, activity, items)).show();
    }

    /**
     * A list inside the scrolling page is as tall as its rows.
     */
    public void setListViewHeightBasedOnChildren(ListView view) {
        // Sums the measured heights of all rows, then adds a divider between each pair of
        // neighbours. Example: 4 rows of 100 px with 2 px dividers give 406; an empty adapter
        // gives 0.
        ListAdapter adapter = view.getAdapter();
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each measure; UNSPECIFIED
            // lets each row take its natural height.
            View row = adapter.getView(i, null, view);
            row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight();
        }
        // The cast holds because the list's parent is the LinearLayout column built in the
        // constructor.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = height + view.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        view.setLayoutParams(params);
    }

    /** The list asked for: the weibo and the list type. */
    public static Object getDetailId(WeiboDetailPageView view) {
        // Example: detailId "57" with listType 2 gives "ID=57&ListType=2".
        return "ID=" + view.detailId + "&ListType=" + view.listType;
    }

    public static ListView getDetailListView(WeiboDetailPageView view) {
        return view.listView;
    }

    public static WeiboDetailResult getDetailResult(WeiboDetailPageView view) {
        return view.detailResult;
    }

    public static void setDetailResult(WeiboDetailPageView view, Object result) {
        view.detailResult = (WeiboDetailResult) result;
    }

    public static WeiboListAdapter getFirstListAdapter(WeiboDetailPageView view) {
        return view.firstListAdapter;
    }

    public static WeiboListAdapter getSecondListAdapter(WeiboDetailPageView view) {
        return view.secondListAdapter;
    }

    /**
     * Returned boxed as an Integer.
     */
    public static Object getFirstListPage(WeiboDetailPageView view) {
        return view.firstListPage;
    }

    public static void setFirstListPage(WeiboDetailPageView view, int page) {
        view.firstListPage = page;
    }

    public static Object getSecondListPage(WeiboDetailPageView view) {
        return view.secondListPage;
    }

    public static void setSecondListPage(WeiboDetailPageView view, int page) {
        view.secondListPage = page;
    }

    public static int getListType(WeiboDetailPageView view) {
        return view.listType;
    }

    public static View getHandler(WeiboDetailPageView view) {
        return view.handler;
    }

    public static Activity getHostActivity(WeiboDetailPageView view) {
        return view.activity;
    }

    public static Runnable getLoadTask(WeiboDetailPageView view) {
        return view.loadTask;
    }

    public static Dialog getLoadingDialog(WeiboDetailPageView view) {
        return view.loadingDialog;
    }
}
