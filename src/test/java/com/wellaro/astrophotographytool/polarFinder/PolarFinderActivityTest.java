/*
 * Opens the polar finder the way the home menu does, with a fixed last known GPS fix. It then
 * checks the coordinates shown, the local sidereal time shown in hours, and the angle at which the
 * reticle's rotation animation ends.
 */
package com.wellaro.astrophotographytool.polarFinder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellaro.astrophotographytool.MainActivity;
import com.wellaro.astrophotographytool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PolarFinderActivityTest {

    @Test
    public void showsTheLocationAndTheLocalSiderealTimeThere() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission is granted so the screen can read the fix set below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(40.25);
        location.setLongitude(-3.75);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intent that the menu starts is what the finder is then built with, so any extras the
        // menu adds are kept.
        main.openPolarFinder(null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        PolarFinderActivity activity = Robolectric.buildActivity(PolarFinderActivity.class, intent).setup().get();

        assertEquals("Latitude: 40.25", ((TextView) activity.findViewById(R.id.latitude)).getText().toString());
        assertEquals("Longitude: -3.75", ((TextView) activity.findViewById(R.id.longitude)).getText().toString());
        // This is worked out from the current instant here as well, so it matches the screen only
        // to within the tolerance below; the value is in degrees.
        float sidereal = TimeUtil.meanSiderealTime(new Date(), -3.75f);
        String lst = ((TextView) activity.findViewById(R.id.angle)).getText().toString();
        // Degrees over 15 give hours. Every character but digits and dots is stripped from the
        // text, so a label and a unit around the number are dropped, and the two must agree within
        // 0.01 h.
        assertEquals(sidereal / 15, Double.parseDouble(lst.replaceAll("[^0-9.]", "")), 0.01);

        // At its end the reticle stands turned back by the sidereal angle less 44 degrees.
        Animation animation = ((ImageView) activity.findViewById(R.id.image)).getAnimation();
        // The animation needs sizes before getTransformation can build its matrix; it is started
        // at 0 and sampled 3000 ms later, which the test takes to be its end.
        animation.initialize(100, 100, 100, 100);
        animation.setStartTime(0);
        Transformation transformation = new Transformation();
        animation.getTransformation(3000, transformation);
        float[] matrix = new float[9];
        transformation.getMatrix().getValues(matrix);
        // For a rotation by θ, matrix element 3 is sin θ and element 0 is cos θ, so atan2 of the
        // two gives θ in degrees.
        double turned = Math.toDegrees(Math.atan2(matrix[3], matrix[0]));
        // Adding the sidereal angle less 44 should cancel the turn modulo 360. The 0.5 added
        // before normalising and taken off after keeps a result such as −0.05 from wrapping to
        // 359.95.
        assertEquals(0, TimeUtil.normalizeAngle(turned + sidereal - 44 + 0.5) - 0.5, 0.1);
    }
}
