/*
 * Produces the advert bitmap off the UI thread from the first URL parameter. Back on the UI thread
 * it sets the bitmap, wires clicks for link mode 0 and marks the advert shown. The latch counts
 * down whether or not a bitmap arrived, so anything waiting on it is released even after a failed
 * load.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3088934.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads the advert's picture, from the file cache or the network, then shows it and releases the
 * ready latch.
 */
public final class AdvertImageLoadTask extends AsyncTask {
	final HtmlModeActivity activity;
	/**
	 * Read by AdvertClickListener, which launches the first entry.
	 */
	ArrayList items;

	protected final Object doInBackground(Object[] params) {
		return loadBitmap((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);
			// Only link mode 0 makes the picture clickable.
			if (this.activity.advInfo.linkMode == 0)
				this.imageView.setOnClickListener(new AdvertClickListener(this));
			HtmlModeActivity.setAdvertShown(this.activity, true);
		}
		HtmlModeActivity.getReadyLatch().countDown();
	}

	public AdvertImageLoadTask(HtmlModeActivity activity, Context context,
			ImageView imageView, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadBitmap(String... urls) {
		Bitmap bitmap = null;
		try {
			String url = urls[0];
			// The file name comes from a hash of the URL, so each URL maps to one cached file;
			// later runs decode that file directly, already scaled.
			String cacheName = ("ZHUI_ICONCACHE_" + BitmapUtil.hash(url) + ".png");
			if (activity.getFileStreamPath(cacheName).exists()) {
				bitmap = BitmapFactory.decodeFile(activity
						.getFileStreamPath(cacheName).getAbsolutePath());
			} else {
				Bitmap downloaded = HttpClient.fetchBitmap(context, url);
				int height = downloaded.getHeight();
				int width = downloaded.getWidth();
				// scale to 60% of the screen width, keeping the aspect ratio
				int scaledWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				// Height is scaled by the same factor: a 600x300 image on a 720 px screen gives
				// width 432 and height 300*432/600 = 216.
				bitmap = Bitmap.createScaledBitmap(downloaded, scaledWidth, height
						* scaledWidth / width, true);
				// The full-size download is freed once the scaled copy exists; only the scaled
				// copy is saved.
				downloaded.recycle();
				FileOutputStream out = activity.openFileOutput(cacheName,
						Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	private Context context;
	private ImageView imageView;
}
