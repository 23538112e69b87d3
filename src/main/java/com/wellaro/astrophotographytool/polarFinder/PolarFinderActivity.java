/*
 * Shows the device's latitude and longitude, computes mean sidereal time in degrees for the
 * current moment and longitude with TimeUtil, and rotates the finder image by that angle less 44
 * degrees over three seconds about its center. The same sidereal value is shown as local sidereal
 * time in hours.
 */
package com.wellaro.astrophotographytool.polarFinder;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wellaro.astrophotographytool.LocationService;
import com.wellaro.astrophotographytool.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Date;

public class PolarFinderActivity extends AppCompatActivity
{
   private AdView mAdView ;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_polar_finder);

      mAdView = findViewById ( R.id.adView ) ;
      AdRequest adRequest = new AdRequest. Builder (). build () ;
      mAdView. loadAd ( adRequest ) ;


      TextView angle = (TextView) findViewById(R.id.angle);

      // Called before the latitude and longitude views read the static LocationService fields, so
      // both the text and the sidereal calculation use whatever values it leaves.
      LocationService . calculateLocation ( this );

      TextView lat = (TextView) findViewById(R.id.latitude);
      lat.setText(getString(R.string.latitude)
            + LocationService.latitude);

      TextView lon = (TextView) findViewById(R.id.longitude);
      lon.setText(getString(R.string.longitude)
            + LocationService.longitude);

      // Mean sidereal time (degrees) at the current time and longitude
      float sidereal = TimeUtil.meanSiderealTime(
            new Date(), (float) LocationService.longitude);

      // Use sidereal time to compute rotation angle
      float ang = sidereal - 44;

      // Create a RotateAnimation object
      RotateAnimation animation = new RotateAnimation(
            0, -ang,
            Animation.RELATIVE_TO_SELF, .5f,
            Animation.RELATIVE_TO_SELF, .5f);

      // Set the animation's parameters
      animation.setDuration(3000);            // duration in ms
      // Without fill-after, the image would snap back to 0° when the animation ends.
      animation.setFillAfter(true);         // hold at end

      // Apply animation to image view
      ImageView image = (ImageView) findViewById(R.id.image);
      // meanSiderealTime returns 0 to under 360. For example, 134 gives ang 90 and a
      // counterclockwise turn to -90, while 20 gives ang -24 and a clockwise turn to 24.
      image.startAnimation(animation);


      // Dividing by 15 turns degrees into hours, so 180° prints "12.000 hrs"; the format uses the
      // default locale's decimal separator.
      angle.setText("LST: " + String . format ("%.3f",
            (sidereal / 15.0)) + " hrs");
   }

}
