/*
 * Checks the shake screen: a strong accelerometer event fetches an item from the server and shows
 * it, and tapping the item starts a screen with that item's ActionItem. The accelerometer is added
 * to the shadow sensor manager before the screen is built, so the view finds it when it asks for
 * the sensor.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import cn.ralrotra.client3088934.view.CShakeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import standin.StandInServer;
import unnamed.ActionItem;
import unnamed.ShakeHolder;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aShakeShowsTheServersItemWhichOpensItsAction() throws Exception {
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        AppRunner.tapHomeCell(home, "Shake");
        // The intent the Shake cell started builds the screen below.
        Intent intent = shadowOf(home).getNextStartedActivity();
        Context context = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        CShakeView view = (CShakeView) activity.contentLayout.getChildAt(0);

        // a gentle movement is no shake, a strong one is
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1, 9.8f, 0}).build());
        // Only the second event, with x at 25, counts as a shake; the item view shows once the
        // server has answered.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {25, 9.8f, 3}).build());
        ShakeHolder holder = CShakeView.getHolder(view);
        AppRunner.waitFor(() -> holder.itemView.getVisibility() == View.VISIBLE);
        assertEquals("Tea of the day: Oolong", holder.title.getText().toString());

        holder.itemView.performClick();
        // The tap starts a screen carrying the shown item's ActionItem.
        ActionItem opened = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals("Goods", opened.name);
        assertEquals(5, opened.type);
    }
}
