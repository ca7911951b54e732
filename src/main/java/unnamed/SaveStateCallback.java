package unnamed;

import android.os.Bundle;

/**
 * Called by a view when its screen's state is saved.
 */
public interface SaveStateCallback {
    void saveState(Bundle state);
}
