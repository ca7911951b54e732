/*
 * Shows one MapItem, read from the intent extra "mapitem", in a card built by MapCardLayoutView.
 * onCreate sets the map picture to the full screen width and half as tall, then puts the layout
 * view in place of the base content. The card's views start null and are set from outside through
 * the static setters. startLoading posts a MapCardPopulator on loadHandler, and the static getters
 * give other classes the item, the sizes and the views.
 */
package cn.ralrotra.client3088934;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardLayoutView;
import unnamed.MapCardPopulator;
import unnamed.MapItem;

/**
 * The map card of an item on the map ("mapitem"): a map picture of its place, its title, address,
 * description and phone; a tap on the phone opens the dialler with it.
 */
public class MapCardActivity extends BaseActivity {

    /**
     * Made with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity, and runnables posted to it run on that thread.
     */
    public Handler loadHandler = new Handler();
    private MapItem cardInfo;
    private ImageView mapImageView;
    private TextView titleView;
    private TextView addressView;
    private TextView descriptionView;
    private TextView phoneView;
    private View dialLayout;
    private int mapWidth;
    private int mapHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves cardInfo null; an extra of another type throws ClassCastException
        // here.
        cardInfo = (MapItem) getIntent().getSerializableExtra("mapitem");
        mapWidth = screenWidth;
        // Integer division: a width of 1080 gives 1080 by 540, and 721 gives 721 by 360.
        mapHeight = screenWidth / 2;
        // Clears the base content first, so the card is the only child.
        contentLayout.removeAllViews();
        contentLayout.addView(new MapCardLayoutView(this, this));
    }

    /** Fills the card in once its views are there. */
    public static void startLoading(MapCardActivity activity) {
        // The populator runs later on the handler's thread, not inside this call.
        activity.loadHandler.post(new MapCardPopulator(activity));
    }

    public static MapItem getCardInfo(MapCardActivity activity) {
        return activity.cardInfo;
    }

    public static int getMapWidth(MapCardActivity activity) {
        return activity.mapWidth;
    }

    public static int getMapHeight(MapCardActivity activity) {
        return activity.mapHeight;
    }

    /**
     * Each view field stays null until its setter is called, so a getter used before that returns
     * null.
     */
    public static ImageView getMapImageView(MapCardActivity activity) {
        return activity.mapImageView;
    }

    public static void setMapImageView(MapCardActivity activity, ImageView view) {
        activity.mapImageView = view;
    }

    public static TextView getTitleView(MapCardActivity activity) {
        return activity.titleView;
    }

    public static void setTitleView(MapCardActivity activity, TextView view) {
        activity.titleView = view;
    }

    public static TextView getAddressView(MapCardActivity activity) {
        return activity.addressView;
    }

    public static void setAddressView(MapCardActivity activity, TextView view) {
        activity.addressView = view;
    }

    public static TextView getDescriptionView(MapCardActivity activity) {
        return activity.descriptionView;
    }

    public static void setDescriptionView(MapCardActivity activity, TextView view) {
        activity.descriptionView = view;
    }

    public static TextView getPhoneView(MapCardActivity activity) {
        return activity.phoneView;
    }

    public static void setPhoneView(MapCardActivity activity, TextView view) {
        activity.phoneView = view;
    }

    public static View getDialLayout(MapCardActivity activity) {
        return activity.dialLayout;
    }

    /**
     * Takes a RelativeLayout but stores and returns it as a plain View.
     */
    public static void setDialLayout(MapCardActivity activity, RelativeLayout view) {
        activity.dialLayout = view;
    }
}
