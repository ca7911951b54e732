package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture chosen in the picture picker (type 1, the file's path), or its add tile (type 3): the
 * evaluation uploads it as the UploadPicItem it is.
 */
public class AlbumPhoto extends UploadPicItem {

    public String path;

    public AlbumPhoto(int type, String path) {
        super(type, path);
        this.path = path;
    }

    public static final Parcelable.Creator<AlbumPhoto> CREATOR = new Parcelable.Creator<AlbumPhoto>() {
        public AlbumPhoto createFromParcel(Parcel in) {
            // The type and path are read first and then progress and failed. A parcel written in
            // any other order would be misread.
            AlbumPhoto photo = new AlbumPhoto(in.readInt(), in.readString());
            photo.progress = in.readInt();
            photo.failed = in.readInt();
            return photo;
        }

        public AlbumPhoto[] newArray(int size) {
            return new AlbumPhoto[size];
        }
    };
}
