package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * A form's photo: its preview and the button that removes it.
 */
public class PhotoHolder {

    public ImageView imageView;
    public View deleteView;

    /**
     * Both views are kept exactly as given, with no null check.
     */
    public PhotoHolder(ImageView imageView, View deleteView) {
        this.imageView = imageView;
        this.deleteView = deleteView;
    }
}
