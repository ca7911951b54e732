package unnamed;

import android.os.Bundle;

/**
 * Called by a screen when it saves its state, for the view it shows to add its own.
 */
public interface SaveStateCallback {
    /**
     * The view adds its own state to the bundle the screen saves.
     */
    void onSaveState(Bundle bundle);
}
