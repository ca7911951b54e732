/*
 * Fetches page 1 of the goods' comments, PREVIEW_SIZE per page, off the UI thread. onPostExecute
 * then stores the page on the view's detail and shows either the list or the empty layout. A
 * failed or missing answer is swapped for an empty CommentPage, so the detail's comments field
 * gets a page rather than null.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

import org.json.JSONObject;

/**
 * Loads the goods' latest comments (the detail page's preview of three) and shows them in the
 * page's comment tab; with none, or when the load fails, the tab shows its empty text.
 */
public final class DetailCommentLoadTask extends AsyncTask
{
    /** How many comments the detail page previews. */
    static final int PREVIEW_SIZE = 3;

    private BaseActivity activity;
    private WeShopDetailPageView detailView;

    public DetailCommentLoadTask(BaseActivity activity, WeShopDetailPageView detailView)
    {
        this.activity = activity;
        this.detailView = detailView;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        try
        {
            return ApiClient.getItemComments(activity, "&ShopID=" + WeShopDetailPageView.getDetailItemId(detailView), 1, PREVIEW_SIZE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Returning null sends an exception down the same path as a failed answer, and the tab
            // shows the default empty-comment text.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        CommentPage page = (CommentPage) result;
        String message = activity.getString(R.string.message_empty_comment);
        // A page that arrived but failed puts the server's message in place of the default text;
        // String.valueOf turns a null message into "null".
        if (page != null && !page.status.success)
        {
            message = String.valueOf(page.status.message);
        }
        if (page == null || !page.status.success)
        {
            try
            {
                // The empty page is stored below so that DetailCommentSentTask, which reads
                // comments.items later, finds a page to add the new comment to.
                page = new CommentPage(new JSONObject());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        WeShopDetailPageView.getDetail(detailView).comments = page;
        if (page.items.size() > 0)
        {
            // The adapter is kept on the view because DetailCommentSentTask calls
            // notifyDataSetChanged on it after prepending a new comment.
            WeShopDetailPageView.setCommentAdapter(detailView, new DetailCommentAdapter(detailView, page.items));
            WeShopDetailPageView.getCommentList(detailView).setAdapter(WeShopDetailPageView.getCommentAdapter(detailView));
            WeShopDetailPageView.getCommentList(detailView).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyLayout(detailView).setVisibility(View.GONE);
        }
        else
        {
            // When nothing loaded, no adapter is set here and the list stays hidden; the send task
            // handles that case by building both.
            WeShopDetailPageView.getCommentList(detailView).setVisibility(View.GONE);
            WeShopDetailPageView.getEmptyLayout(detailView).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyTextView(detailView).setText(message);
        }
    }
}
