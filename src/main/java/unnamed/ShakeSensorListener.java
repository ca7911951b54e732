package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import cn.ralrotra.client3088934.view.CShakeView;

/**
 * Watches the accelerometer: a strong enough movement on any axis is a shake.
 */
public class ShakeSensorListener implements SensorEventListener {

    /** m/s² on one axis; gravity alone gives about 9.8. */
    private static final float THRESHOLD = 17f;

    private CShakeView view;

    public ShakeSensorListener(CShakeView view) {
        this.view = view;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Checks at most x, y and z, and never more values than the event carries.
        for (int i = 0; i < 3 && i < event.values.length; i++) {
            if (Math.abs(event.values[i]) > THRESHOLD) {
                // One axis over the threshold is enough; the return keeps one event from counting
                // as two shakes.
                CShakeView.onShake(view);
                return;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
