/*
 * Loads the splash image in the background and installs it on the UI thread. The image comes from
 * a file cache keyed by a hash of the URL. Otherwise it is downloaded, scaled to the screen and
 * written to that cache as PNG. On success the image view shows it, may launch the first item when
 * tapped, and the splash is marked loaded. The shared startup latch is counted down in every case.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3088934.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class SplashLoadTask extends AsyncTask {
    final main activity;
    ArrayList items;
    private Context context;
    private ImageView imageView;

    protected final Object doInBackground(Object[] params) {
        return loadIcon((String[]) params);
    }

    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            // Only link type 0 makes the splash clickable; other link types leave it without a
            // click handler here.
            if (main.getConfig(activity).splash.linkType == 0) {
                imageView.setOnClickListener(new FirstItemClickListener(this));
            }
            main.setSplashLoaded(activity, true);
        }
        // Counted down even when no bitmap was produced, so waiters on the latch are always
        // released.
        main.getLatch().countDown();
    }

    public SplashLoadTask(main activity, Context context, ImageView imageView, ArrayList items) {
        super();
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    /**
     * Only the first URL passed to the task is used.
     */
    private Bitmap loadIcon(String... url) {
        Bitmap bitmap = null;
        try {
            String filename = (new StringBuilder())
                    .append("ZHUI_ICONCACHE_")
                    .append(BitmapUtil.hash(url[0]))
                    .append(".png")
                    .toString();

            if (activity.getFileStreamPath(filename).exists()) {
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(filename).getAbsolutePath());
            } else {
                FileOutputStream stream;
                Bitmap source = HttpClient.fetchBitmap(context, url[0]);
                int height = source.getHeight();
                int width = source.getWidth();
                // scale to 60% of the screen width, keeping the aspect ratio
                int newWidth = (60 * activity.getWindowManager().getDefaultDisplay().getWidth()) / 100;
                // For a 480-pixel-wide screen newWidth is 288, so a 400x200 source becomes
                // 288x144.
                bitmap = Bitmap.createScaledBitmap(source, newWidth, (newWidth * height) / width, true);
                source.recycle();

                stream = activity.openFileOutput(filename, Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                stream.close();
            }
        } catch (Exception e) {
            // A download, decode or write failure is only printed. The method then returns
            // whatever bitmap was made, which is null if scaling never happened.
            e.printStackTrace();
        }
        return bitmap;
    }
}
