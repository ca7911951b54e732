/*
 * Loads pictures into image views on a pool of three threads and hands each result to the main
 * thread through a handler. loadImage shows a bitmap placeholder, tags the view with the address,
 * and answers from the in-memory map when it holds that address. Otherwise it fetches through
 * HttpClient, scales the picture, stores it and posts it. loadThumbnail decodes a device file
 * small in the same way but keeps nothing. The view's tag links a request to its result: a result
 * is set only if the tag still names its own address.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from the network on a background thread into image views, keeping the ones
 * loaded. A picture is scaled to width x height where both are given.
 */
public class AsyncImageLoader {

    /**
     * Bitmaps by address text, read and written by pool threads and callers alike, so each access
     * holds its lock; nothing here removes an entry.
     */
    private final Map images = new HashMap();
    /**
     * At most three fetches or decodes run at once; the rest wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadImage(final Context context, final Object url, final ImageView imageView, Object placeholder,
            final int width, final int height, Object tag, int flags) {
        if (placeholder instanceof Bitmap) {
            imageView.setImageBitmap((Bitmap) placeholder);
        }
        // A null or empty address starts no load and leaves the tag unchanged, so a load started
        // earlier for this view can still land on it.
        if (url == null || url.toString().length() == 0) {
            return;
        }
        imageView.setTag(url.toString());
        synchronized (images) {
            // A cached address is shown at once on the calling thread, with no fetch.
            if (images.containsKey(url.toString())) {
                imageView.setImageBitmap((Bitmap) images.get(url.toString()));
                return;
            }
        }
        executor.execute(new Runnable() {
            public void run() {
                try {
                    Bitmap bitmap = HttpClient.fetchBitmap(context, url.toString());
                    // Scaling needs both sizes positive: 120 and 0 keeps the fetched size, while
                    // 120 and 80 gives exactly 120x80 whatever the aspect ratio.
                    if (bitmap != null && width > 0 && height > 0) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    }
                    final Bitmap loaded = bitmap;
                    synchronized (images) {
                        // The key is the address alone, so a later call with other sizes gets this
                        // already scaled bitmap.
                        images.put(url.toString(), loaded);
                    }
                    // Image views may only be changed on the main thread, which this handler posts
                    // to.
                    handler.post(new Runnable() {
                        public void run() {
                            // a recycled view may show another picture by now
                            if (url.toString().equals(imageView.getTag())) {
                                imageView.setImageBitmap(loaded);
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failed fetch is only logged: the view keeps what it showed and nothing is
                    // cached, so the next call tries again.
                    ApiClient.logDebug("AsyncImageLoader", url + ": " + e);
                }
            }
        });
    }

    public AsyncImageLoader() {
    }

    /** A loader of the screen's own. */
    public AsyncImageLoader(Context context) {
    }

    public void loadImage(Context context, Object url, ImageView imageView, int width, int height, Object tag,
            int flags) {
        // No placeholder, so the view keeps its current picture until the load ends.
        loadImage(context, url, imageView, null, width, height, tag, flags);
    }

    /** A picture file of the device, decoded small off the main thread, into the view. */
    public void loadThumbnail(Context context, final Object path, final ImageView imageView, Object placeholder,
            int width, int height, Object tag, int flags) {
        imageView.setTag(String.valueOf(path));
        executor.execute(new Runnable() {
            public void run() {
                android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                // Each side is decoded at a quarter, so a 2000x1600 photo gives 500x400; width and
                // height play no part here.
                options.inSampleSize = 4;
                final Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(String.valueOf(path), options);
                handler.post(new Runnable() {
                    public void run() {
                        if (String.valueOf(path).equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }
}
