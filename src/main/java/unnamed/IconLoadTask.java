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
 * Loads one icon bitmap, from the file cache or the network, then shows it and releases the ready
 * latch.
 */
public final class IconLoadTask extends AsyncTask {
	final HtmlModeActivity activity;
	ArrayList items;

	protected final Object doInBackground(Object[] arrayOfObject) {
		return loadBitmap((String[]) arrayOfObject);
	}

	protected final void onPostExecute(Object paramObject) {
		Bitmap localBitmap = (Bitmap) paramObject;
		if (localBitmap != null) {
			this.imageView.setImageBitmap(localBitmap);
			// Clicks are attached only for link mode 0.
			if (this.activity.advInfo.linkMode == 0)
				this.imageView.setOnClickListener(new IconClickListener(this));
			HtmlModeActivity.setAdvertShown(this.activity, true);
		}
		// Counts down even when loading failed, so waiters are never stuck on a null result.
		HtmlModeActivity.getReadyLatch().countDown();
	}

	public IconLoadTask(HtmlModeActivity htmlmodeactivity, Context context,
			ImageView imageview, ArrayList arraylist) {
		super();
		activity = htmlmodeactivity;
		this.context = context;
		imageView = imageview;
		items = arraylist;
	}

	private Bitmap loadBitmap(String... url) {
		Bitmap bitmap;
		bitmap = null;
		try {
			String s = url[0];
			// Cache file name derives from the hash of the URL, so the same URL reuses the stored
			// file.
			String s2 = ("ZHUI_ICONCACHE_" + BitmapUtil.hash(s) + ".png");
			if (activity.getFileStreamPath(s2).exists()) {
				bitmap = BitmapFactory.decodeFile(activity
						.getFileStreamPath(s2).getAbsolutePath());
			} else {
				Bitmap bitmap1 = HttpClient.fetchBitmap(context, s);
				int height = bitmap1.getHeight();
				int width = bitmap1.getWidth();
				// scale to 60% of the screen width, keeping the aspect ratio
				int j = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				bitmap = Bitmap.createScaledBitmap(bitmap1, j, height
						* j / width, true);
				// Only the source is recycled; the scaled copy is both written and returned.
				bitmap1.recycle();
				FileOutputStream fileoutputstream = activity.openFileOutput(s2,
						Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileoutputstream);
				fileoutputstream.close();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return bitmap;
	}

	private Context context;
	private ImageView imageView;
}
