package unnamed;

import java.io.Serializable;

/**
 * An album of the device's pictures, as the picture picker opens it: its id, name and cover
 * picture's path.
 */
public class PicCover implements Serializable {

    public String bucketId;
    public String name;
    /**
     * The path of the cover picture only, not of every picture in the album.
     */
    public String path;

    public PicCover(String bucketId, String name, String path) {
        this.bucketId = bucketId;
        this.name = name;
        this.path = path;
    }
}
