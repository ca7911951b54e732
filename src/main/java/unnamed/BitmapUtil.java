package unnamed;

import android.content.Context;
import android.os.Environment;

import java.security.MessageDigest;

import cn.ralrotra.client3088934.BaseActivity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Helpers for pictures and the storage they are kept on.
 */
public class BitmapUtil {

    /**
     * A hex MD5 of the text, used to name cache files.
     */
    public static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Each byte gives two lowercase hex digits, so the name is always 32 characters;
                // 0x0a gives "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Falls back to the decimal hash code, which may be negative, so such names differ in
            // form from the hex ones.
            return String.valueOf(text.hashCode());
        }
    }

    /**
     * Whether the external storage is mounted for files to be kept on.
     */
    public static boolean isExternalStorageMounted(Context context) {
        // Only the mounted, writable state counts; a read-only mount gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The app's drawable of that name, or 0 where it has none.
     */
    public static int getDrawableId(BaseActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }

    /**
     * Whether the device has a network connection.
     */
    public static boolean isNetworkAvailable(Context context) {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // No active network gives null, which counts as not available.
        return info != null && info.isConnected();
    }

    /**
     * A price as shown: two decimals where the text is a number ("236" gives "236.00").
     */
    public static String formatPrice(String price) {
        try {
            // Locale.US keeps a dot as the decimal mark whatever the device's language.
            return String.format(java.util.Locale.US, "%.2f", Double.parseDouble(price));
        } catch (NumberFormatException e) {
            // Text that is no number comes back unchanged; a null price throws
            // NullPointerException from parseDouble instead.
            return price;
        }
    }

    /**
     * The drawable drawn into a bitmap of its own size.
     */
    public static Object drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is returned, not a copy, so recycling it also affects the
            // drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1; the minimum of 1 keeps createBitmap from
        // throwing, so a colour drawable gives 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The picture as a bitmap to show, whether given as a bitmap or as a drawable.
     */
    public static Bitmap processBitmap(Object image) {
        if (image instanceof Drawable) {
            return (Bitmap) drawableToBitmap((Drawable) image);
        }
        // Anything that is not a Drawable is cast as it is; null comes back as null.
        return (Bitmap) image;
    }

    /** Density-independent pixels in pixels of the screen. */
    public static int dipToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The picture as JPEG bytes for an upload; recycle frees the bitmap afterwards.
     */
    public static byte[] compress(Bitmap bitmap, boolean recycle) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Quality 85 of 100; recycling comes only after this, since a recycled bitmap cannot be
        // compressed.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * Whether the app is logged in (it has a login string); if not, the login screen opens.
     */
    public static boolean checkLogin(Context context) {
        // An empty login string counts as logged out.
        if (UrlBuilder.loginString != null && UrlBuilder.loginString.length() > 0) {
            return true;
        }
        android.content.Intent intent = new android.content.Intent(context, cn.ralrotra.client3088934.LoginActivity.class);
        intent.putExtra("isExtends", true);
        context.startActivity(intent);
        return false;
    }
}
