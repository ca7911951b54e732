/*
 * Fetches the picture named by the source's id on a background thread, writes it as a PNG into the
 * app's external cache, and then, on the UI thread, offers it through a chooser to apps that
 * accept an image/png ACTION_SEND. doInBackground returns the written file, or null when anything
 * fails, including the fetch. onPostExecute treats that null as a failed load and shows a toast
 * instead of the chooser.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3088934.ImageViewerActivity;
import cn.ralrotra.client3088934.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The viewer's messages entry: loads the picture shown and hands it to the app the user picks to
 * send it in a message.
 */
public class ImageActionTask extends AsyncTask {

    private ImageViewerActivity activity;
    private ImageSource source;

    public ImageActionTask(ImageViewerActivity activity, ImageSource source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            Bitmap bitmap = HttpClient.fetchBitmap(activity, ApiClient.resolveImageUrl(activity, source.sourceId, 0, 0));
            // Every run writes the same name, so the file from an earlier share is overwritten.
            File file = new File(activity.getExternalCacheDir(), "picture.png");
            FileOutputStream out = new FileOutputStream(file);
            // The quality 100 is only a hint, which the lossless PNG format ignores.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return file;
        } catch (Exception e) {
            ApiClient.logDebug("ImageActionTask", source.sourceId + ": " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object file) {
        if (file == null) {
            Toast.makeText(activity, R.string.network_unavailable, Toast.LENGTH_LONG).show();
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile((File) file));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.menu_message)));
    }
}
