/*
 * Stacks a list of pictures vertically inside a scroll area that bind builds, one ImageView per
 * picture address, each loaded through the activity's image loader at the screen's width. The
 * static getter hands the inner list to other code; it is null until bind has run.
 */
package cn.ralrotra.client3088934.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.ralrotra.client3088934.BaseActivity;

import java.util.List;

import unnamed.ApiClient;

/**
 * A goods item's pictures (type 200002), one under the other at the screen's width.
 */
public class WeShopPicturesView extends LinearLayout {

    private LinearLayout pictureList;

    public WeShopPicturesView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the pictures of the list of addresses.
     */
    public void bind(BaseActivity activity, List pictures) {
        // Each call builds a fresh scroll area and inner list and appends them, so a second bind
        // adds a second stack rather than replacing the first.
        ScrollView scroll = new ScrollView(activity);
        pictureList = new LinearLayout(activity);
        pictureList.setOrientation(VERTICAL);
        scroll.addView(pictureList);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A null list is treated like an empty one: the scroll area is still added but stays
        // empty.
        for (int i = 0; pictures != null && i < pictures.size(); i++) {
            ImageView image = new ImageView(activity);
            // With full width and wrapped height, adjusting bounds lets the image's height follow
            // its aspect ratio as it is scaled to the width.
            image.setAdjustViewBounds(true);
            pictureList.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            activity.imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity, (String) pictures.get(i),
                    activity.screenWidth, 0), image, null, 0, 0, null, 0);
        }
    }

    public static LinearLayout getPictureList(WeShopPicturesView view) {
        return view.pictureList;
    }
}
