package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.AlbumActivity;

/**
 * An album: the pictures the screen was opened with ("piclist"), one at a time in a gallery, with
 * the picture's place ("2/5") above it.
 */
public class AlbumView extends LinearLayout {

    public AlbumView(Context context, AlbumActivity activity) {
        super(context);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        addView(title);
        Gallery gallery = new Gallery(context);
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        String[] pictures = activity.getIntent().getStringArrayExtra("piclist");
        AlbumActivity.setImageNames(activity, pictures == null ? new String[0] : pictures);
        AlbumActivity.setTitleView(activity, title);
        AlbumActivity.setGallery(activity, gallery);
        AlbumActivity.setAdapter(activity, new AlbumAdapter(activity));
        gallery.setAdapter(AlbumActivity.getAdapter(activity));
        gallery.setOnItemSelectedListener(new AlbumSelectListener(activity));
    }
}
