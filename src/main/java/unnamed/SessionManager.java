package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens the app has opened, so that exit can close them all.
 */
public class SessionManager {

    private final List activities = new ArrayList();

    public void register(Activity activity) {
        // The list keeps duplicates and holds each activity until reset or exit.
        activities.add(activity);
    }

    public void reset() {
        // Forgets the screens without finishing them.
        activities.clear();
    }

    public void exit() {
        for (Object activity : activities) {
            ((Activity) activity).finish();
        }
        activities.clear();
    }
}
