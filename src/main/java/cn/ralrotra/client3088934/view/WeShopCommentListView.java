/*
 * Shows a paged comment list for one item, with a filter button, a load-more footer, and a comment
 * input with a send button. bind builds the request text, wires the listeners and the activity's
 * result hook, and loads the first page on a new thread. A load hands its page back through
 * refreshList. refreshList posts the append and then pageShown in that order, so the footer and
 * dialog are updated after the rows change. Page numbers, filter state and reply state live here,
 * and the helper classes change them through the static accessors.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionItem;
import unnamed.CommentAdapter;
import unnamed.CommentFilterClickListener;
import unnamed.CommentListFooter;
import unnamed.CommentListView;
import unnamed.CommentMoreClickListener;
import unnamed.CommentPullReloadListener;
import unnamed.CommentPage;
import unnamed.CommentPageShownTask;
import unnamed.CommentRefreshTask;
import unnamed.CommentResultListener;
import unnamed.CommentAppendTask;
import unnamed.CommentLoadTask;
import unnamed.CommentSendClickListener;
import unnamed.CommentListDismissListener;
import unnamed.LoadingDialog;
import unnamed.ListConfig;
import unnamed.ReloadCommentsRunnable;

import java.util.ArrayList;

/**
 * The comments of a shop (type 222) or of goods (type 221), the item named by the action's
 * parameters ("&amp;ShopID=N&amp;OrderID=M"): paged, filtered to the user's own, with an input to
 * comment or reply ("@name:"), and the approve link on comments awaiting approval.
 */
public class WeShopCommentListView extends LinearLayout {

    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * Type and parameters joined: type 222 with params "&ShopID=5" gives "Type=222&ShopID=5".
     */
    private String baseUrl;
    private CommentListView listView;
    private CommentListFooter footer;
    private ImageView filterButton;
    private EditText commentInput;
    private Button sendButton;
    private InputMethodManager inputMethodManager;
    private Dialog progressDialog;
    private ListConfig listConfig = new ListConfig();
    private ArrayList comments = new ArrayList();
    private CommentAdapter adapter;
    private CommentPage resultPage;
    /**
     * Current page, 1-based; reloadComments resets it and loadMore advances it before loading.
     */
    private int page = 1;
    /**
     * Starts at 1, so until a page count is stored, pageShown on page 1 hides the footer.
     */
    private int pageCount = 1;
    private int totalPages;
    private boolean loading;
    /**
     * True from reloadComments until pageShown.
     */
    private boolean refreshing;
    private boolean showingOwn;
    private String replyPrefix;
    private long replyCommentId;
    /**
     * An Object that starts as a Long of 0 and takes whatever value setReplyUserId is given.
     */
    private Object replyUserId = 0L;

    public WeShopCommentListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        filterButton = new ImageView(context);
        filterButton.setImageResource(R.drawable.comment_filter_all);
        addView(filterButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        listView = new CommentListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footer = new CommentListFooter(context);
        footer.setText(R.string.list_load_more);
        // Hidden until pageShown finds that pages remain.
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout input = new LinearLayout(context);
        commentInput = new EditText(context);
        commentInput.setHint(R.string.comment_hint);
        commentInput.setBackgroundResource(R.drawable.comment_input_bg);
        input.addView(commentInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText(R.string.comment_send);
        input.addView(sendButton);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the comments of the action's item, from the first page.
     */
    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        actionItem = item;
        baseUrl = "Type=" + item.type + item.params;
        // Written into the item too, so code reading actionItem.url sees the same request text.
        actionItem.url = baseUrl;
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        progressDialog = LoadingDialog.create(activity);
        adapter = new CommentAdapter(this, activity, listConfig, comments);
        listView.setAdapter(adapter);
        filterButton.setOnClickListener(new CommentFilterClickListener(this));
        footer.setOnClickListener(new CommentMoreClickListener(this));
        listView.setStateCallback(new CommentPullReloadListener(this));
        sendButton.setOnClickListener(new CommentSendClickListener(this));
        // The activity holds one result hook, so the view bound last receives results from other
        // screens.
        activity.resultCallback = new CommentResultListener(this);
        progressDialog.show();
        // The first load runs off the UI thread; the dialog shown above is dismissed in pageShown
        // or setError.
        new Thread(new ReloadCommentsRunnable(this)).start();
    }

    /**
     * Loads the first page again, in place of the list (on the caller's thread).
     */
    public static void reloadComments(WeShopCommentListView view) {
        view.page = 1;
        view.refreshing = true;
        // run() is called directly, so the load blocks the calling thread; page is reset first, so
        // the load fetches page 1.
        new CommentLoadTask(view).run();
    }

    /**
     * Loads the next page, where there is one.
     */
    public static void loadMore(WeShopCommentListView view) {
        // Does nothing while the loading flag is set or the footer reports no more pages. page is
        // advanced before the task starts, so from page 2 the task loads page 3.
        if (!view.loading && !view.footer.noMore) {
            view.page++;
            view.progressDialog.show();
            new Thread(new CommentLoadTask(view)).start();
        }
    }

    /**
     * A comment was made elsewhere (result code 222): the shop's comments again.
     */
    public static void handleCommentResult(WeShopCommentListView view) {
        // Runs on a new thread, so the caller is not held up by the load.
        new Thread(new CommentRefreshTask(view)).start();
    }

    /**
     * Shows the loaded page in the list (called from the loading thread).
     */
    public static void refreshList(WeShopCommentListView view) {
        // Both runnables go to the main looper in posting order, so the rows are appended before
        // pageShown updates the footer.
        view.uiHandler.post(new CommentAppendTask(view));
        view.uiHandler.post(new CommentPageShownTask(view));
    }

    /**
     * After a page is shown: the footer offers more while pages remain.
     */
    public static void pageShown(WeShopCommentListView view) {
        view.refreshing = false;
        view.progressDialog.dismiss();
        // Example: page 2 of 3 keeps the footer visible; page 3 of 3 sets noMore and hides it, and
        // loadMore then does nothing.
        view.footer.noMore = view.page >= view.pageCount;
        view.footer.setVisibility(view.footer.noMore ? GONE : VISIBLE);
    }

    public static void setError(WeShopCommentListView view, Context activity, Object message) {
        // Dismissed first, so no busy indicator stays up under the error dialog.
        view.progressDialog.dismiss();
        new AlertDialog.Builder(activity).setTitle(R.string.error).setMessage(String.valueOf(message))
                .setPositiveButton(R.string.dialog_close, new CommentListDismissListener(view)).show();
    }

    public static void showMessage(WeShopCommentListView view, Context context, Object message) {
        // A short toast, which needs no dismissal, unlike the dialog from setError.
        Toast.makeText(context, String.valueOf(message), Toast.LENGTH_SHORT).show();
    }

    public static ActionItem getActionItem(WeShopCommentListView view) {
        return view.actionItem;
    }

    public static String getBaseUrl(WeShopCommentListView view) {
        return view.baseUrl;
    }

    public static BaseActivity getActivity(WeShopCommentListView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopCommentListView view) {
        return view.uiHandler;
    }

    public static BaseAdapter getAdapter(WeShopCommentListView view) {
        return view.adapter;
    }

    public static void setAdapter(WeShopCommentListView view, CommentAdapter adapter) {
        view.adapter = adapter;
    }

    public static ArrayList getComments(WeShopCommentListView view) {
        return view.comments;
    }

    public static CommentListView getListView(WeShopCommentListView view) {
        return view.listView;
    }

    public static CommentListFooter getLoadMoreFooter(WeShopCommentListView view) {
        return view.footer;
    }

    public static ListConfig getListConfig(WeShopCommentListView view) {
        return view.listConfig;
    }

    public static ImageView getFilterButton(WeShopCommentListView view) {
        return view.filterButton;
    }

    public static EditText getCommentInput(WeShopCommentListView view) {
        return view.commentInput;
    }

    public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
        return view.inputMethodManager;
    }

    public static Dialog getProgressDialog(WeShopCommentListView view) {
        return view.progressDialog;
    }

    public static CommentPage getResultPage(WeShopCommentListView view) {
        return view.resultPage;
    }

    public static void setResultPage(WeShopCommentListView view, CommentPage page) {
        view.resultPage = page;
    }

    public static int getCurrentPage(WeShopCommentListView view) {
        return view.page;
    }

    public static void setCurrentPage(WeShopCommentListView view, int page) {
        view.page = page;
    }

    public static int getPageCount(WeShopCommentListView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopCommentListView view, int pageCount) {
        view.pageCount = pageCount;
    }

    public static void setTotalPages(WeShopCommentListView view, int totalPages) {
        view.totalPages = totalPages;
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

    public static void setShowingOwn(WeShopCommentListView view, boolean showingOwn) {
        view.showingOwn = showingOwn;
    }

    public static String getReplyPrefix(WeShopCommentListView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
        view.replyPrefix = prefix;
    }

    public static long getReplyCommentId(WeShopCommentListView view) {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopCommentListView view, long id) {
        view.replyCommentId = id;
    }

    public static Object getReplyUserId(WeShopCommentListView view) {
        return view.replyUserId;
    }

    public static void setReplyUserId(WeShopCommentListView view, Object userId) {
        view.replyUserId = userId;
    }

}
