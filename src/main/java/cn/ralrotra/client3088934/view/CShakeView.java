/*
 * A page that fetches an item from the server when the device is shaken. bind inflates the layout,
 * prepares the shake sound and registers an accelerometer listener at UI rate. onShake sets
 * loading, plays the sound, hides the previous item and starts ShakeLoadTask; setShakeItem stores
 * the result and clears loading, and showItem fills in the title and image and shows the item.
 * onDetachedFromWindow unregisters the sensor listener and releases the player.
 */
package cn.ralrotra.client3088934.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ShakeHolder;
import unnamed.ShakeItem;
import unnamed.ShakeLoadTask;
import unnamed.ShakeSensorListener;
import unnamed.ShakeViewHelper;

/**
 * The shake page: shaking the device plays the shake sound and asks the server for an item,
 * which then shows; a tap on it opens its action.
 */
public class CShakeView extends LinearLayout {

    private BaseActivity activity;
    private ActionItem actionItem;
    private SensorManager sensorManager;
    private ShakeSensorListener sensorListener;
    private MediaPlayer shakePlayer;
    private ShakeHolder holder;
    private ShakeItem shakeItem;
    /**
     * Set by onShake and cleared only by setShakeItem; while true, further shakes are ignored.
     */
    private boolean loading;

    public CShakeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        actionItem = item;
        // Inflated without attaching, then added with match-parent size.
        View content = LayoutInflater.from(activity).inflate(R.layout.shake_view, this, false);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        holder = new ShakeHolder(this, content.findViewById(R.id.shake_item));
        // MediaPlayer.create returns null if the sound cannot be prepared, hence the null checks
        // on shakePlayer.
        shakePlayer = MediaPlayer.create(activity, R.raw.shake);
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new ShakeSensorListener(this);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops accelerometer events once the view leaves the window.
        sensorManager.unregisterListener(sensorListener);
        if (shakePlayer != null) {
            shakePlayer.release();
        }
    }

    /** A shake: the sound, then the server's item; shakes while one loads are ignored. */
    public static void onShake(CShakeView view) {
        if (view.loading) {
            return;
        }
        view.loading = true;
        if (view.shakePlayer != null) {
            new ShakeViewHelper(view).playSound();
        }
        // The old item is hidden until the next one is shown.
        view.holder.itemView.setVisibility(View.GONE);
        new ShakeLoadTask(view).execute();
    }

    /** Shows the item the shake brought. */
    public static void showItem(CShakeView view) {
        // Reads shakeItem, so it must follow a setShakeItem call with a non-null item.
        view.holder.title.setText(view.shakeItem.title);
        view.activity.imageLoader.loadImage(view.activity, ApiClient.resolveImageUrl(view.activity,
                view.shakeItem.imageUrl, 0, 0), view.holder.icon, null, 0, 0, null, 0);
        view.holder.itemView.setVisibility(View.VISIBLE);
    }

    public static Context getActivity(CShakeView view) {
        return view.activity;
    }

    public static MediaPlayer getShakePlayer(CShakeView view) {
        return view.shakePlayer;
    }

    public static ShakeItem getShakeItem(CShakeView view) {
        return view.shakeItem;
    }

    /** The loaded item (or none); the page takes shakes again. */
    public static void setShakeItem(CShakeView view, ShakeItem item) {
        // loading clears even when item is null, so a failed shake does not block later ones.
        view.shakeItem = item;
        view.loading = false;
    }

    public static ShakeHolder getHolder(CShakeView view) {
        return view.holder;
    }
}
