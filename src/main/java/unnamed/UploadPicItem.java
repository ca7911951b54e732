package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture chosen for an evaluation (type 1: its picId is the picture file's path), or the add
 * tile at the end of the list (type 3); with its upload's progress in percent and whether the
 * upload failed.
 */
public class UploadPicItem implements Parcelable {

    public int type;
    public String picId;
    public int progress;
    public int failed;

    public UploadPicItem(int type, String picId) {
        this.type = type;
        this.picId = picId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order must match createFromParcel: type, picId, progress, failed.
        out.writeInt(type);
        out.writeString(picId);
        out.writeInt(progress);
        out.writeInt(failed);
    }

    public static final Parcelable.Creator<UploadPicItem> CREATOR = new Parcelable.Creator<UploadPicItem>() {
        public UploadPicItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so type is read before picId as written.
            UploadPicItem item = new UploadPicItem(in.readInt(), in.readString());
            item.progress = in.readInt();
            item.failed = in.readInt();
            return item;
        }

        public UploadPicItem[] newArray(int size) {
            return new UploadPicItem[size];
        }
    };
}
