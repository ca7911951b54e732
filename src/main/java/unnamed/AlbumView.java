package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.AlbumActivity;

/**
 * The album: the pictures its opener passed ("piclist"), one screen each, under a counter
 * ("2/5") of the one shown.
 */
public final class AlbumView extends LinearLayout {

    public AlbumView(AlbumActivity context, AlbumActivity activity) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
        // the album fills the screen it is added to
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        String[] names = activity.getIntent().getStringArrayExtra("piclist");
        // A missing "piclist" becomes an empty array, so the counter's length is never read from
        // null.
        AlbumActivity.setImageNames(activity, names == null ? new String[0] : names);
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(0, 8, 0, 8);
        // Added first, so the counter sits above the gallery in the vertical layout.
        addView(AlbumActivity.setTitleView(activity, titleView),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Gallery gallery = AlbumActivity.setGallery(activity, new Gallery(context));
        // The adapter is set before the selection below, which picks among the adapter's items.
        gallery.setAdapter(AlbumActivity.setAdapter(activity, new AlbumAdapter(activity)));
        gallery.setOnItemSelectedListener(new AlbumSelectedListener(activity));
        // the picture the opener chose, where it names one
        gallery.setSelection(activity.getIntent().getIntExtra("position", 0));
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
