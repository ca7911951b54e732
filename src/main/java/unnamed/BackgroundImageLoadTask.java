/*
 * Fetches one picture on the AsyncTask background thread and sets it as a view's background on the
 * main thread. The address first goes through ApiClient.resolveImageUrl with both sizes 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads a picture from the server and makes it a view's background.
 */
public class BackgroundImageLoadTask extends AsyncTask {

    private Context context;
    private View view;
    private String url;

    public BackgroundImageLoadTask(Context context, View view, String url) {
        this.context = context;
        this.view = view;
        this.url = url;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            return HttpClient.fetchBitmap(context, ApiClient.resolveImageUrl(context, url, 0, 0));
        } catch (Exception e) {
            ApiClient.logDebug("BackgroundImageLoadTask", url + ": " + e);
            // A failure is logged and yields null, which onPostExecute takes as leaving the
            // background unchanged.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        if (bitmap != null) {
            // Wrapping with the context's resources gives the drawable the screen's density.
            view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) bitmap));
        }
    }
}
