/*
 * Shows current weather for the device's position: after requesting a banner ad, it reads
 * coordinates from LocationService and starts a WeatherTask whose onPostExecute override writes
 * description, temperatures, humidity, place name and an icon into the layout. The views stay
 * empty until the background request completes.
 */
package com.wellaro.astrophotographytool;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.FusedLocationProviderClient;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class WeatherActivity extends AppCompatActivity
{
   private FusedLocationProviderClient fusedLocationClient;
   double longitude;
   double latitude;
   private AdView mAdView ;

   @Override
   protected void onCreate ( Bundle savedInstanceState )
   {
      super. onCreate ( savedInstanceState ) ;
      setContentView ( R.layout.activity_weather ) ;

      mAdView = findViewById ( R.id.adView ) ;
      AdRequest adRequest = new AdRequest. Builder (). build () ;
      mAdView. loadAd ( adRequest ) ;

      // onPostExecute fills the views on this thread once the background result is in; a failed
      // request gives null and leaves them empty.
      Weather . WeatherTask weatherTask = new Weather . WeatherTask ( )
      {
         @Override
         protected void onPostExecute ( Weather weather )
         {
            if ( weather == null ) return ;
            TextView descTextView = (TextView) findViewById(R.id.description);
            descTextView . setText(weather.getDescription());
            TextView tempTextView = (TextView) findViewById(R.id.temp);
            // Doubles print through string concatenation, so 21.5 shows as "21.5°C"; the next view
            // shows max then min, e.g. "25.0°C/18.0°C".
            tempTextView . setText (weather . getTemp ( ) + "°C" ) ;
            TextView maxminTextView = (TextView) findViewById(R.id.maxmin);
            maxminTextView.setText(weather.getMax() + "°C/" +
                  weather.getMin() + "°C");
            TextView humTextView = (TextView) findViewById(R.id.humidity);
            // The localized humidity label is prefixed and "%" appended, e.g. the label followed
            // by "65.0%".
            String hum =
                  getString ( R . string . humidity ) + weather . getHumidity ( ) ;
            humTextView . setText (hum + "%" ) ;

            SimpleDateFormat dateFormat = new SimpleDateFormat
                  ( "MM-dd HH:mm:ss" ) ;
            dateFormat . setTimeZone(TimeZone.getDefault());

            TextView locTextView = findViewById(R.id.location);
            locTextView.setText(weather.getLocation());

            WebView myWebView = (WebView) findViewById(R.id.webView);
            // A transparent background lets the layout show around the icon image.
            myWebView.setBackgroundColor(Color.TRANSPARENT);
            String iconUrl =
                  "https://openweathermap.org/img/wn/"
                        + weather.getIcon() + "@2x.png";
            myWebView.loadUrl(iconUrl);
         }
      } ;
      // The static LocationService.latitude and longitude are read right after
      // calculateLocation(this) returns; their order matches doubles[0] and doubles[1] in
      // WeatherTask.
      LocationService.calculateLocation(this);
      weatherTask.execute(
            LocationService.latitude,
            LocationService.longitude);
   }
}
