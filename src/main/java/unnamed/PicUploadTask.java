/*
 * Uploads one evaluation picture, identified by its position in the adapter, on an AsyncTask
 * background thread. The constructor clears the item's failed flag and progress and refreshes the
 * grid. doInBackground then compresses the picture and posts it with HttpClient.upload, which also
 * receives the UI handler, the adapter and the item. On success onPostExecute adds the server's
 * result to the view's uploaded list and marks the item 100%; on an exception UploadFailRunnable
 * marks it as failed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopEvaluationView;

public final class PicUploadTask extends AsyncTask
{
    final WeShopEvaluationView view;
    /**
     * Every item lookup goes through this position, so inserting or removing earlier items during
     * the upload would make later updates land on another item.
     */
    int position;
    private PicItemGroup result;

    public PicUploadTask(WeShopEvaluationView view, int position)
    {
        this.view = view;
        this.position = position;
        // The reset shows the cell at 0% with the retry button hidden before the upload starts.
        WeShopEvaluationView.getPicAdapter(this.view).getItemAt(this.position).failed = 0;
        WeShopEvaluationView.getPicAdapter(this.view).getItemAt(this.position).progress = 0;
        WeShopEvaluationView.getPicAdapter(this.view).notifyDataSetChanged();
    }

    private PicItemGroup uploadPicture()
    {
        try
        {
            byte[] picBytes = null;
            // Only type 1 items are read from disk and compressed; for any other type the upload
            // is built with null bytes.
            if (WeShopEvaluationView.getPicAdapter(this.view).getItemAt(this.position).type == 1) {
                Bitmap bitmap = BitmapFactory.decodeFile(WeShopEvaluationView.getPicPath(this.view, WeShopEvaluationView.getPicAdapter(this.view).getItemAt(this.position).picId));
                picBytes = BitmapUtil.compress(bitmap, false);
            }
            UploadFile uploadFile = new UploadFile("Camera.jpg", picBytes, WeShopEvaluationView.getPicAdapter(this.view).getItemAt(this.position).picId + "", "image/jpeg");
            BaseActivity activity = WeShopEvaluationView.getActivity(this.view);
            UploadFile[] uploadFiles = new UploadFile[1];
            uploadFiles[0] = uploadFile;
            Handler handler = WeShopEvaluationView.getUiHandler(this.view);
            EvaluationAdapter adapter = WeShopEvaluationView.getPicAdapter(this.view);
            UploadPicItem item = WeShopEvaluationView.getPicAdapter(this.view).getItemAt(this.position);
            // The upload form sends itemId=0 and picType=2 ahead of the common parameters, and the
            // single file is named Camera.jpg with the picId as its key.
            this.result = new PicItemGroup(HttpClient.upload(activity, UrlBuilder.getServerUrl(activity, "") + "/api/PicUpload." + UrlBuilder.extension, "itemId=0&picType=2" + UrlBuilder.getCommonParams(activity), uploadFiles, handler, adapter, item));
            return this.result;
        }
        catch (Exception e)
        {
            // The failure is reported through the UI handler, and result stays null, so the return
            // below hands null to onPostExecute.
            e.printStackTrace();
            WeShopEvaluationView.getUiHandler(this.view).post(new UploadFailRunnable(this));
        }
        return this.result;
    }
    
    @Override
    protected final Object doInBackground(Object[] params) {
        return uploadPicture();
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        // A failed upload (null) keeps the fail state that UploadFailRunnable shows.
        PicItemGroup item = (PicItemGroup)result;
        if (item == null)
            return;
        WeShopEvaluationView.getUploadedPics(this.view).add(item);
        WeShopEvaluationView.getPicAdapter(this.view).getItemAt(this.position).progress = 100;
        // The refresh hides the mask and progress text, because getView hides them at exactly 100.
        WeShopEvaluationView.getPicAdapter(this.view).notifyDataSetChanged();
    }
}
