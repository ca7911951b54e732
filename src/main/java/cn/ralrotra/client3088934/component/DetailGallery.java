package cn.ralrotra.client3088934.component;

import android.content.Context;
import android.widget.Gallery;

import unnamed.GalleryStepRunnable;

/**
 * A gallery of pictures that can be stepped to the next or previous one from any thread (the
 * goods detail's auto-scroll); the step runs on the gallery's own thread.
 */
public class DetailGallery extends Gallery {

    public DetailGallery(Context context) {
        super(context);
    }

    public void scrollToNext() {
        // One step forward; scrollToPrevious passes -1. Each call queues its own step, run in
        // order.
        post(new GalleryStepRunnable(this, 1));
    }

    public void scrollToPrevious() {
        post(new GalleryStepRunnable(this, -1));
    }
}
