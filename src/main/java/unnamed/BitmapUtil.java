package unnamed;

import android.content.Context;
import android.os.Environment;

import java.security.MessageDigest;

import cn.ralrotra.client3088934.BaseActivity;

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
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    /**
     * Whether the external storage is mounted for files to be kept on.
     */
    public static boolean isAvailable(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Density-independent pixels in pixels of the screen. */
    public static int dpToPx(BaseActivity activity, float dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Density-independent pixels in pixels of the screen. */
    public static int dipToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Whether the device has a network connection. */
    public static boolean isNetworkAvailable(Context context) {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
