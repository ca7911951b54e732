package unnamed;

import android.content.Context;

/**
 * The settings option: the screen it opens the local settings from.
 */
final class SettingsHolder {

    /**
     * Package-private and final; code in this package reads it directly.
     */
    final Context activity;

    SettingsHolder(Context activity) {
        this.activity = activity;
    }
}
