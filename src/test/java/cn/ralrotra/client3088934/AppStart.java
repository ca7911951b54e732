/*
 * Launches the app once against the server named by the app.server property, or a local default,
 * and waits for the home screen. It then writes the whole window as a PNG twice: first under a
 * splash- prefixed name, then, after ten seconds of looper time and one second of real time, under
 * the name app.screenshot gives.
 */
package cn.ralrotra.client3088934;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README): launches `main` by the launcher intent against the server that
 * -Dapp.server names, and writes the screen to -Dapp.screenshot: the splash to splash-*, then the
 * home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRunner.useServer(System.getProperty("app.server", "http://127.0.0.1:8080"));
        Activity activity = AppRunner.launch().get();
        AppRunner.waitFor(() -> activity.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        String file = System.getProperty("app.screenshot", "target/screen.png");
        // Only the file name part gets the prefix: target/screen.png becomes
        // target/splash-screen.png. With no slash, lastIndexOf returns -1, so the whole name is
        // prefixed.
        String splashFile = file.substring(0, file.lastIndexOf('/') + 1) + "splash-" + file.substring(file.lastIndexOf('/') + 1);
        write(activity, splashFile);
        // Advances the main looper's clock by ten seconds, so delayed posts run before the final
        // picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // let the icons come in
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        write(activity, file);
    }

    /**
     * Draws the decor view, which is the whole window, into an ARGB_8888 bitmap of its own size
     * and saves it as PNG. PNG is lossless, so the quality value 100 has no effect.
     */
    private static void write(Activity activity, String file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + file);
    }
}
