package cn.ralrotra.client3088934;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * Test helper: points the app's server setting at a server and launches the app the way a
 * launcher does, then runs the main looper until the screen shows what a test waits for.
 */
final class AppRunner {

    private AppRunner() {
    }

    static void useServer(String url) {
        // commit writes at once, so the app reads the new server at launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("server", url).commit();
    }

    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is taken from the manifest, so the test follows whichever activity the
        // manifest makes the launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // idle runs only main-thread work already queued. Network threads run in real time, so
            // the loop sleeps and checks again.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The timeout is checked after the condition, so a last pass that succeeds still
            // counts.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Taps a list's row or a grid's cell and waits for the screen it opens: the action it shows. */
    static unnamed.ActionItem tapOpens(android.view.View view) throws InterruptedException {
        Activity activity = (Activity) view.getContext();
        // Clearing first keeps an earlier started screen from passing as this tap's screen.
        shadowOf(activity).clearNextStartedActivities();
        view.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return (unnamed.ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
    }

    /** Taps the home screen's cell of the configured action with that name. */
    static void tapHomeCell(Activity home, String name) {
        android.widget.GridView grid = (android.widget.GridView) home.findViewById(R.id.mainui_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((unnamed.ActionItem) grid.getAdapter().getItem(i)).name)) {
                grid.getAdapter().getView(i, null, grid).performClick();
                return;
            }
        }
        // A missing name fails the test instead of tapping the wrong cell.
        throw new AssertionError("no home cell " + name);
    }
}
