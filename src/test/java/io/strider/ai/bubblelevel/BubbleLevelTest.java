package io.strider.ai.bubblelevel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class BubbleLevelTest {

    @Test
    public void showsTheTiltOfEachAxis() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView shown = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        float g = 9.81f, side = (float) (g * Math.sin(Math.toRadians(30))), down = (float) (g * Math.cos(Math.toRadians(30)));
        float[][] readings = {{0, 0, g}, {side, 0, down}, {0, -side, down}};
        String[] expected = {"X: 0.0°\nY: 0.0°", "X: 30.0°\nY: 0.0°", "X: 0.0°\nY: -30.0°"};
        for (int i = 0; i < readings.length; i++) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, readings[i]).build(), accelerometer);
            assertEquals(expected[i], shown.getText().toString());
        }
    }
}
