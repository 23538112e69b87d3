/*
 * Drives the compass screen with hand-made accelerometer and magnetometer readings, and checks
 * that the heading text and the rose's rotation follow the direction in which the top of the
 * device points.
 */
package com.wellaro.compass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellaro.astrophotographytool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    /**
     * Both sensors are added to this service before the activity is built, so they exist by the
     * time the screen looks for them.
     */
    private final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.SENSOR_SERVICE);

    @Test
    public void headingFollowsTheDeviceTop() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        TextView heading = activity.findViewById(R.id.heading);
        ImageView rose = activity.findViewById(R.id.compassRose);

        // Lying flat (x right, y to the top, z out of the screen); the field dips down toward north.
        feed(accelerometer, 0, 0, 9.81f);
        // The field has nothing along x, 30 along y toward the top and −40 down through the back,
        // so north lies straight up the screen and the heading is 0.
        feed(magnetometer, 0, 30, -40);
        assertEquals("0°", heading.getText().toString());
        assertEquals(0, rose.getRotation(), 0.01);

        // Top to the east: north is off the left edge, along -x.
        feed(magnetometer, -30, 0, -40);
        assertEquals("90°", heading.getText().toString());
        // The rose turns by minus the heading, so its north mark keeps pointing north.
        assertEquals(-90, rose.getRotation(), 0.01);
    }

    private void feed(Sensor sensor, float... values) {
        // The reading goes to every listener registered for that sensor, as a real event would.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
    }
}
