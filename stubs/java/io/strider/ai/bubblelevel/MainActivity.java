// Stand-in for the bubble level of another package (io.strider.ai.bubblelevel) that the app builds
// in and that cannot be had here: a screen, built in code, that shows the device's tilt on its two
// axes in degrees from the accelerometer while it is shown; 0 and 0 lying flat.
package io.strider.ai.bubblelevel;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class MainActivity extends AppCompatActivity implements SensorEventListener {

    private SensorManager sensorManager;
    private TextView tilt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tilt = new TextView(this);
        tilt.setGravity(Gravity.CENTER);
        tilt.setTextSize(32);
        setContentView(tilt);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // The angle of each axis to the horizontal plane.
        double tiltX = Math.toDegrees(Math.atan2(x, Math.hypot(y, z)));
        double tiltY = Math.toDegrees(Math.atan2(y, Math.hypot(x, z)));
        tilt.setText(String.format(Locale.US, "X: %.1f°\nY: %.1f°", tiltX, tiltY));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
