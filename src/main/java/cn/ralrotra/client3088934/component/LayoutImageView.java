/*
 * Each call to setImageResource clears the row, then adds one square ImageView per list entry.
 * Each image is loaded through the activity's imageLoader from the address ApiClient.buildImageUrl
 * makes from the entry.
 */
package cn.ralrotra.client3088934.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.BaseActivity;

import unnamed.ApiClient;
import unnamed.BitmapUtil;

import java.util.List;

/**
 * A row of small pictures (a comment's), each loaded from its address.
 */
public class LayoutImageView extends LinearLayout {

    public LayoutImageView(Context context) {
        super(context);
    }

    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResource(BaseActivity activity, List pictures) {
        removeAllViews();
        // This one pixel size is used for the layout params, the address and the loader alike.
        int size = BitmapUtil.dipToPx(activity, 60f);
        for (int i = 0; i < pictures.size(); i++) {
            ImageView image = new ImageView(activity);
            addView(image, new LayoutParams(size, size));
            // String.valueOf turns a null entry into "null" rather than throwing; an empty list
            // leaves the row empty.
            activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, String.valueOf(pictures.get(i)), size, size),
                    image, null, size, size, null, 0);
        }
    }
}
