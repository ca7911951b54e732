package unnamed;

import android.os.AsyncTask;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * Loads the goods' detail again with the request parameter its first answer gave (where that
 * answer enables it) and shows the fresh description on the page.
 */
public final class DetailInfoLoadTask extends AsyncTask
{
    private BaseActivity activity;
    private Object requestParam;
    private WeShopDetailPageView detailView;

    /** The detail item and inner item name what the page shows; the request parameter alone asks for it. */
    public DetailInfoLoadTask(BaseActivity activity, Object detailItem, Object innerItem, Object requestParam, WeShopDetailPageView detailView)
    {
        // The detail item and inner item are not kept. Only the request parameter shapes the
        // request.
        this.activity = activity;
        this.requestParam = requestParam;
        this.detailView = detailView;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        try
        {
            // The request parameter goes right after "?" as text, so it must already be a query
            // string. The common parameters are appended after it.
            return new DetailPageConfig(HttpClient.request(activity, UrlBuilder.getServerUrl(activity, "") + "/weshop/item/WsItemDetails."
                    + UrlBuilder.extension + "?" + requestParam + UrlBuilder.getCommonParams(activity), 0, false, false));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // A null result tells onPostExecute to leave the page as it is.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        DetailPageConfig config = (DetailPageConfig) result;
        // Only a successful answer that carries a detail updates the description. Any other
        // outcome changes nothing.
        if (config != null && config.status.success && config.detail != null)
        {
            ((TextView) detailView.findViewById(R.id.weshop_detail_description)).setText(config.detail.goods.description);
        }
    }
}
