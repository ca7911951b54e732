package unnamed;

import android.widget.Gallery;

/**
 * Moves a gallery by a step (1 next, -1 previous) where it has a picture there.
 */
public final class GalleryStepRunnable implements Runnable {
    private Gallery gallery;
    private int step;

    public GalleryStepRunnable(Gallery gallery, int step) {
        this.gallery = gallery;
        this.step = step;
    }

    @Override
    public final void run() {
        int position = gallery.getSelectedItemPosition() + step;
        // Steps past either end are ignored; e.g. at position 0, a step of -1 gives -1 and nothing
        // moves.
        if (position >= 0 && position < gallery.getCount()) {
            gallery.setSelection(position, true);
        }
    }
}
