package unnamed;

import android.content.Intent;

/**
 * A view's part of its screen's onActivityResult.
 */
public interface ActivityResultCallback {
    /**
     * Every result reaches the callback unfiltered, so each implementation checks its own request
     * code.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
