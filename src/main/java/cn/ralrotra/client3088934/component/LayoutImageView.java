package cn.ralrotra.client3088934.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.BaseActivity;

import java.util.List;

import unnamed.ApiClient;

/**
 * A row of small pictures (e.g. those of a comment), a quarter of the screen wide each.
 */
public class LayoutImageView extends LinearLayout {

    public LayoutImageView(Context context) {
        super(context);
    }

    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the pictures of the list of URLs. */
    public void setImageResource(BaseActivity activity, List urls) {
        removeAllViews();
        int size = activity.screenWidth / 4;
        for (int i = 0; i < urls.size(); i++) {
            ImageView image = new ImageView(activity);
            addView(image, new LayoutParams(size, size));
            activity.imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity, (String) urls.get(i), size, size),
                    image, size, size, null, 0);
        }
    }
}
