/*
 * Builds the picture picker: a title with a count, a four-column grid of one album's images, a
 * five-column strip of chosen pictures and a done button. bind queries the media store for the
 * album's images, newest first, and records for each whether it is already chosen. It then
 * attaches both adapters and the activity's result hook. bind puts an add tile into an empty
 * chosen list, and addPhoto and photosChanged treat the last entry as that tile. Adapters and
 * listeners reach the state through the static accessors.
 */
package cn.ralrotra.client3088934.view;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.AlbumCameraResultListener;
import unnamed.AlbumChosenAdapter;
import unnamed.AlbumDoneClickListener;
import unnamed.AlbumGridAdapter;
import unnamed.AlbumImages;
import unnamed.AlbumPhoto;
import unnamed.PicCover;

import java.util.ArrayList;

/**
 * The picture picker (opened with the "CoverInfo" of an album, actionType 200007): the camera and
 * the album's pictures to choose from, and the chosen ones (up to nine, the add tile last), which
 * go back as the result 50000.
 */
public class WeShopAlbumView extends LinearLayout {

    private BaseActivity activity;
    private TextView titleText;
    private TextView limitView;
    /**
     * A sideways shake from -8 to 8 pixels, played on the limit text when a pick would pass nine.
     */
    private Animation limitAnimation = new TranslateAnimation(-8f, 8f, 0f, 0f);
    private GridView albumGrid;
    private GridView photoGrid;
    private AlbumImages albumImages = new AlbumImages();
    private BaseAdapter albumAdapter;
    private AlbumChosenAdapter photoAdapter;
    /**
     * Chosen pictures followed by the add tile; bind may replace this list with the caller's list.
     */
    private ArrayList albumPhotos = new ArrayList();
    private String cameraPath;
    /**
     * Chosen count without the add tile, set by photosChanged.
     */
    private int editCount;

    public WeShopAlbumView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout top = new LinearLayout(context);
        titleText = new TextView(context);
        top.addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        limitView = new TextView(context);
        limitView.setText(R.string.album_limit);
        top.addView(limitView);
        addView(top);
        albumGrid = new GridView(context);
        albumGrid.setNumColumns(4);
        addView(albumGrid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        photoGrid = new GridView(context);
        photoGrid.setNumColumns(5);
        addView(photoGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        Button done = new Button(context);
        done.setText(R.string.album_done);
        done.setOnClickListener(new AlbumDoneClickListener(this));
        buttons.addView(done, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(buttons);
    }

    /** Shows the album's pictures, those already chosen marked. */
    public void bind(BaseActivity activity, PicCover cover, ArrayList selected) {
        this.activity = activity;
        if (selected != null) {
            // The caller's list itself is used, not a copy, so later additions also appear in it.
            albumPhotos = selected;
        }
        if (albumPhotos.isEmpty()) {
            // An empty selection still gets the add tile, so the count of size minus one reads 0.
            albumPhotos.add(new AlbumPhoto(3, ""));
        }
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_ID + "=?",
                new String[] {cover.bucketId}, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the album empty instead of throwing.
        while (cursor != null && cursor.moveToNext()) {
            String path = cursor.getString(0);
            albumImages.photoPaths.add(path);
            // isChosen is filled in step with photoPaths, so index i of both describes the same
            // image.
            albumImages.isChosen.add(chosen(this, path));
        }
        if (cursor != null) {
            cursor.close();
        }
        albumAdapter = new AlbumGridAdapter(this);
        albumGrid.setAdapter(albumAdapter);
        photoAdapter = new AlbumChosenAdapter(this);
        photoGrid.setAdapter(photoAdapter);
        activity.resultCallback = new AlbumCameraResultListener(this);
        // Runs only after both adapters exist, since it notifies them.
        photosChanged(this);
    }

    private static boolean chosen(WeShopAlbumView view, String path) {
        for (int i = 0; i < view.albumPhotos.size(); i++) {
            // Compares against every entry, the add tile included; path must not be null.
            if (path.equals(((AlbumPhoto) view.albumPhotos.get(i)).path)) {
                return true;
            }
        }
        return false;
    }

    /** Chooses the picture (before the add tile); with nine chosen the limit shakes instead. */
    public static boolean addPhoto(WeShopAlbumView view, String path) {
        // With the add tile last, a size of 10 means nine pictures. A size of 9, which is eight
        // pictures, still accepts one more.
        if (view.albumPhotos.size() >= 10) {
            view.limitView.startAnimation(view.limitAnimation);
            return false;
        }
        // Inserting at size minus one keeps the add tile last; with only the tile present (size
        // 1), the picture goes to index 0.
        view.albumPhotos.add(view.albumPhotos.size() - 1, new AlbumPhoto(1, path));
        return true;
    }

    /** The chosen pictures changed: the count and both grids show it. */
    public static void photosChanged(WeShopAlbumView view) {
        // Example: three pictures and the tile give a size of 4, so the title reads 3/9.
        view.editCount = view.albumPhotos.size() - 1;
        view.titleText.setText(view.editCount + "/9");
        view.albumAdapter.notifyDataSetChanged();
        view.photoAdapter.notifyDataSetChanged();
    }

    public static BaseActivity getActivity(WeShopAlbumView view) {
        return view.activity;
    }

    public static ArrayList getAlbumPhotos(WeShopAlbumView view) {
        return view.albumPhotos;
    }

    public static AlbumImages getAlbumImages(WeShopAlbumView view) {
        return view.albumImages;
    }

    public static BaseAdapter getAlbumAdapter(WeShopAlbumView view) {
        return view.albumAdapter;
    }

    public static BaseAdapter getPhotoAdapter(WeShopAlbumView view) {
        return view.photoAdapter;
    }

    public static TextView getAlbumTitleText(WeShopAlbumView view) {
        return view.titleText;
    }

    public static void setEditCount(WeShopAlbumView view, int count) {
        view.editCount = count;
    }

    public static String getCameraPath(WeShopAlbumView view) {
        return view.cameraPath;
    }

    public static void setCameraPath(WeShopAlbumView view, String path) {
        view.cameraPath = path;
    }

    public static View getLimitView(WeShopAlbumView view) {
        return view.limitView;
    }

    public static Animation getLimitAnimation(WeShopAlbumView view) {
        return view.limitAnimation;
    }
}
