package cn.ralrotra.client3088934.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.XListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CommentAdapter;
import unnamed.CommentFilterClickListener;
import unnamed.CommentListListener;
import unnamed.CommentLoadTask;
import unnamed.CommentPage;
import unnamed.CommentAppendTask;
import unnamed.CommentRequest;
import unnamed.CommentResultListener;
import unnamed.CommentSendClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderListConfig;
import unnamed.UrlBuilder;

/**
 * The comments of a goods item (or, type 222, of a shop), twenty a page, the next page loading at
 * the list's end; a filter for the user's own comments, and a field to send a comment or a reply.
 */
public class WeShopCommentListView extends LinearLayout {

    private BaseActivity activity;
    private CommentRequest request;
    private String baseUrl;
    private XListView listView;
    private ImageView filterButton;
    private EditText commentInput;
    private LoadingDialog progressDialog;
    private CommentAdapter adapter;
    private ArrayList comments = new ArrayList();
    private CommentPage resultPage;
    private OrderListConfig listConfig = new OrderListConfig();
    private int page = 1;
    private int pageCount;
    private int totalPages;
    private boolean loading;
    private boolean refreshing;
    private boolean showingOwn;
    private String replyPrefix;
    private long replyCommentId;
    private long replyUserId;

    public WeShopCommentListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the comments of the goods item or shop that the action's parameters name.
     */
    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        baseUrl = UrlBuilder.getServerUrl(activity, "") + (item.type == 222 ? "/weshop/shop/WsShopComments."
                : "/weshop/item/WsItemComments.") + UrlBuilder.extension + "?" + item.actionParam;
        request = new CommentRequest(item.type, item.actionParam, baseUrl);
        progressDialog = LoadingDialog.create(activity);
        filterButton = new ImageView(activity);
        filterButton.setImageResource(R.drawable.comment_filter_all);
        filterButton.setOnClickListener(new CommentFilterClickListener(this));
        addView(filterButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        listView = new XListView(activity);
        listView.setXListViewListener(new CommentListListener(this));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(activity);
        commentInput = new EditText(activity);
        commentInput.setBackgroundResource(R.drawable.comment_input_bg);
        inputBar.addView(commentInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(activity);
        send.setText(R.string.weshop_comment_send);
        send.setOnClickListener(new CommentSendClickListener(this));
        inputBar.addView(send);
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        activity.resultCallback = new CommentResultListener(this);
        load(true);
    }

    /**
     * Loads the first page anew, or the next page while there is one.
     */
    public void load(boolean refresh) {
        if (loading) {
            return;
        }
        if (!refresh && page >= pageCount) {
            listView.stopLoad();
            return;
        }
        refreshing = refresh;
        page = refresh ? 1 : page + 1;
        loading = true;
        new Thread(new CommentLoadTask(this)).start();
    }

    /** The page loaded: into the list on the screen's thread. */
    public static void refreshList(WeShopCommentListView view) {
        view.post(new CommentAppendTask(view));
    }

    public static void reloadComments(WeShopCommentListView view) {
        view.load(true);
    }

    /** A screen opened from a comment says a comment was added: the list loads anew. */
    public static void handleCommentResult(WeShopCommentListView view) {
        reloadComments(view);
    }

    public static void setError(Object view, Object activity, Object message) {
        ActionLauncher.showError((Activity) activity, message, null);
    }

    public static void showMessage(WeShopCommentListView view, Context context, Object message) {
        ActionLauncher.showError((Activity) context, message, null);
    }

    public static CommentRequest getActionItem(WeShopCommentListView view) {
        return view.request;
    }

    public static CommentRequest getRequestParams(WeShopCommentListView view) {
        return view.request;
    }

    public static String getBaseUrl(WeShopCommentListView view) {
        return view.baseUrl;
    }

    public static BaseActivity getActivity(WeShopCommentListView view) {
        return view.activity;
    }

    public static Context getHostActivity(WeShopCommentListView view) {
        return view.activity;
    }

    public static View getHandler(Object view) {
        return (View) view;
    }

    public static View getUiHandler(WeShopCommentListView view) {
        return view;
    }

    public static Dialog getProgressDialog(WeShopCommentListView view) {
        return view.progressDialog;
    }

    public static XListView getListView(Object view) {
        return ((WeShopCommentListView) view).listView;
    }

    /** The list, which shows whether more pages may be asked for. */
    public static XListView getLoadMoreFooter(WeShopCommentListView view) {
        return view.listView;
    }

    public static ImageView getFilterButton(WeShopCommentListView view) {
        return view.filterButton;
    }

    public static EditText getCommentInput(WeShopCommentListView view) {
        return view.commentInput;
    }

    public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static BaseAdapter getAdapter(Object view) {
        return ((WeShopCommentListView) view).adapter;
    }

    public static void setAdapter(WeShopCommentListView view, CommentAdapter adapter) {
        view.adapter = adapter;
    }

    public static ArrayList getComments(Object view) {
        return ((WeShopCommentListView) view).comments;
    }

    public static OrderListConfig getListConfig(WeShopCommentListView view) {
        return view.listConfig;
    }

    public static CommentPage getResultPage(WeShopCommentListView view) {
        return view.resultPage;
    }

    public static void setResultPage(WeShopCommentListView view, Object page) {
        view.resultPage = (CommentPage) page;
    }

    public static int getPage(WeShopCommentListView view) {
        return view.page;
    }

    public static int getCurrentPage(WeShopCommentListView view) {
        return view.page;
    }

    public static void setCurrentPage(WeShopCommentListView view, Object page) {
        view.page = ((Number) page).intValue();
    }

    public static int getPageCount(WeShopCommentListView view) {
        return view.pageCount;
    }

    public static int getLastPage(WeShopCommentListView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopCommentListView view, Object count) {
        view.pageCount = ((Number) count).intValue();
    }

    public static void setTotalPages(WeShopCommentListView view, Object total) {
        view.totalPages = ((Number) total).intValue();
    }

    public static void setLoading(WeShopCommentListView view, boolean loading) {
        view.loading = loading;
    }

    public static boolean isRefreshing(WeShopCommentListView view) {
        return view.refreshing;
    }

    public static boolean isShowingOwn(WeShopCommentListView view) {
        return view.showingOwn;
    }

    public static void setShowingOwn(WeShopCommentListView view, boolean own) {
        view.showingOwn = own;
    }

    public static String getReplyPrefix(WeShopCommentListView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
        view.replyPrefix = prefix;
    }

    /** The comment a reply answers. */
    public static Object getReplyCommentId(WeShopCommentListView view) {
        return Long.valueOf(view.replyCommentId);
    }

    public static void setReplyCommentId(WeShopCommentListView view, long id) {
        view.replyCommentId = id;
    }

    public static void setReplyTo(WeShopCommentListView view, long commentId) {
        view.replyCommentId = commentId;
    }

    /** The user a reply goes to. */
    public static Object getReplyUserId(WeShopCommentListView view) {
        return Long.valueOf(view.replyUserId);
    }

    public static void setReplyUserId(WeShopCommentListView view, long id) {
        view.replyUserId = id;
    }

    public static void setReplyId(WeShopCommentListView view, Object userId) {
        view.replyUserId = ((Number) userId).longValue();
    }
}
