package cn.ralrotra.client3088934;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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
        // Takes the class from the intent's component. An intent without a component fails here,
        // and a class that is not an Activity throws ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view an action's screen shows. */
    static View view(Activity screen) {
        // The action's view is taken to be the first child of content_layout.
        return ((ViewGroup) screen.findViewById(R.id.content_layout)).getChildAt(0);
    }

    /** Waits for the screen to open another one and opens that. */
    static Activity next(Activity screen) throws Exception {
        // A one-slot array lets the lambda keep the intent it peeked, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        AppRunner.waitFor(() -> (started[0] = shadowOf(screen).peekNextStartedActivity()) != null);
        // Pops the intent that was peeked, so the next call waits for a newer one instead of
        // returning the same screen again.
        shadowOf(screen).getNextStartedActivity();
        return open(started[0]);
    }

    /** Hands the finished screen's result to the screen that opened it. */
    static void giveBack(Activity asker, Activity finished) throws Exception {
        // A screen's result code and intent are read only once it is finishing.
        AppRunner.waitFor(finished::isFinishing);
        ShadowActivity shadow = shadowOf(finished);
        // The finished screen's own intent is passed as the request, so the asker gets the result
        // for the request that opened that screen.
        shadowOf(asker).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Picks the district through the three levels of the city picker, back to the form. */
    static void pickRegion(Activity form, String... names) throws Exception {
        form.findViewById(R.id.receiver_add_region).performClick();
        // There are three levels, so names needs at least three entries, or the loop throws
        // ArrayIndexOutOfBoundsException.
        Activity[] levels = new Activity[3];
        Activity asker = form;
        for (int level = 0; level < 3; level++) {
            levels[level] = next(asker);
            ListView list = (ListView) levels[level].findViewById(R.id.select_city_list);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                // Every row matching the name is clicked, not only the first. Rows before index
                // level are never clicked, even when their text matches.
                if (i >= level && names[level].equals(((TextView) row.findViewById(R.id.weshop_area_text_id)).getText().toString())) {
                    row.performClick();
                }
            }
            asker = levels[level];
        }
        // Results go back from the innermost level outward: the third level to the second, then
        // the second to the first.
        for (int level = 2; level > 0; level--) {
            giveBack(levels[level - 1], levels[level]);
        }
        giveBack(form, levels[0]);
    }

    /** Fills the address form's street, name, mobile and postcode. */
    static void fillAddress(Activity form, String name, String mobile) {
        ((TextView) form.findViewById(R.id.receiver_add_address)).setText("12 Lake Road");
        ((TextView) form.findViewById(R.id.receiver_add_name)).setText(name);
        ((TextView) form.findViewById(R.id.receiver_add_phone)).setText(mobile);
        ((TextView) form.findViewById(R.id.receiver_add_zip)).setText("310000");
    }

    /** A call to the server as the app makes it (with the user's login), e.g. the goods page's cart-add. */
    static org.json.JSONObject call(String path, String query) throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The query is appended as given, without encoding, so callers pass values already
        // percent-encoded, e.g. "8%20Garden%20Road".
        return unnamed.HttpClient.get(app, unnamed.UrlBuilder.getServerUrl(app, "") + path + "." + unnamed.UrlBuilder.extension
                + "?" + query + unnamed.UrlBuilder.getCommonParams(app), 0, false, false);
    }
}
