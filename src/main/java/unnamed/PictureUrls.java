package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * The addresses of a goods' pictures, as its detail page's gallery and album show them.
 */
public class PictureUrls implements Serializable {

    public List urls;

    public PictureUrls(List urls) {
        // Keeps the caller's own list, so later changes to it show here.
        this.urls = urls;
    }
}
