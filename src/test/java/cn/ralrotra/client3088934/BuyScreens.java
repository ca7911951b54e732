package cn.ralrotra.client3088934;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Test helper for the buying screens: opens the screen an intent names, takes the screens a
 * screen opens (for a result) and hands a finished screen's result back to the screen that asked.
 */
final class BuyScreens {

    private BuyScreens() {
    }

    /** The screen the intent opens. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view an action's screen shows. */
    static View view(Activity screen) {
        return ((ViewGroup) screen.findViewById(R.id.content_layout)).getChildAt(0);
    }

    /** Waits for the screen to open another one and opens that. */
    static Activity next(Activity screen) throws Exception {
        Intent[] started = new Intent[1];
        AppRunner.waitFor(() -> (started[0] = shadowOf(screen).peekNextStartedActivity()) != null);
        shadowOf(screen).getNextStartedActivity();
        return open(started[0]);
    }

    /** Hands the finished screen's result to the screen that opened it. */
    static void giveBack(Activity asker, Activity finished) throws Exception {
        AppRunner.waitFor(finished::isFinishing);
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(asker).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }
}
