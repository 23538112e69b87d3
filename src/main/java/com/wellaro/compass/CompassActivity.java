/*
 * Turns accelerometer and magnetic field readings into a compass heading. onCreate only looks up
 * the views and the sensor manager. onResume registers this activity for both sensors at UI rate
 * and onPause unregisters it, so readings arrive only while the screen is in the foreground. Each
 * reading replaces the stored copy for its sensor. Once both copies are present, they give a
 * rotation matrix, then an azimuth in whole degrees, then the heading text and the opposite turn
 * of the rose.
 */
package com.wellaro.compass;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wellaro.astrophotographytool.R;

/**
 * Shows the device's heading, worked out from the accelerometer and the magnetic field sensor
 * while the screen is shown, and turns the compass rose by it.
 */
public class CompassActivity extends AppCompatActivity implements SensorEventListener {

    private SensorManager sensorManager;
    /**
     * Latest accelerometer values, null until the first reading arrives; onSensorChanged does
     * nothing further until both arrays are set.
     */
    private float[] gravity;
    private float[] geomagnetic;
    private TextView heading;
    private ImageView compassRose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        heading = findViewById(R.id.heading);
        compassRose = findViewById(R.id.compassRose);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Cloned so the stored copy does not share the event's array.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        if (gravity == null || geomagnetic == null) return;
        float[] rotation = new float[9];
        // getRotationMatrix returns false when it cannot work out a matrix, for example in free
        // fall; the reading is then skipped and the last heading stays on screen.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return;
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // The azimuth runs from -180 to 180 degrees; shown in whole degrees from 0 to 359.
        int azimuth = ((int) Math.round(Math.toDegrees(orientation[0])) + 360) % 360;
        // For example, an azimuth of -0.5 rad is about -28.6 degrees, which rounds to -29, and
        // (-29 + 360) % 360 gives 331.
        heading.setText(azimuth + "°");
        // The rose is turned by minus the heading so its north mark keeps pointing to magnetic
        // north; at a heading of 90 it is turned 90 degrees anticlockwise.
        compassRose.setRotation(-azimuth);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
