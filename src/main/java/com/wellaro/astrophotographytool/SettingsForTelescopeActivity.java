/*
 * Shows the device's time zone, its daylight saving offset, the location, a place name fetched by
 * a weather task, and the current date and time, along with a banner ad. The coordinates come from
 * LocationService's static latitude and longitude after calculateLocation is called.
 */
package com.wellaro.astrophotographytool;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SettingsForTelescopeActivity extends AppCompatActivity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_for_telescope);
        TextView timeZone = (TextView) findViewById(R.id.timeZone);
        TextView timeZoneHours = (TextView) findViewById(R.id.timeZoneHours);
        TextView dts = (TextView) findViewById(R.id.dts);
        TimeZone tz = TimeZone.getDefault();
        timeZone.setText(tz.getDisplayName());
        // getRawOffset is in milliseconds and excludes daylight saving. Integer division by
        // 3,600,000 truncates to whole hours, so -18,000,000 shows "UTC -5h" with the minus taken
        // from the number, and a +5:30 zone shows "UTC +5h". Zero gets a plus sign.
        timeZoneHours.setText("UTC " + (tz.getRawOffset() < 0 ? "" : "+") + tz.getRawOffset() / (60 * 60 * 1000) + "h");
        if (tz.getDSTSavings() != 0) {
            // The daylight saving amount uses the same hour conversion, so 3,600,000 ms shows
            // "+1h".
            dts.setText(this.getString(R.string.daytime_savings_on) + (tz.getDSTSavings() <= 0 ? "" : "+") + tz.getDSTSavings() / (60 * 60 * 1000) + "h");
        } else {
            dts.setText(R.string.daytime_savings_off);
        }

        TextView latitude = (TextView) findViewById(R.id.latitude);
        TextView longitude = (TextView) findViewById(R.id.longitude);
        LocationService.calculateLocation(this);

        //AdInit
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        final TextView telescopeLocation = (TextView) findViewById(R.id.telescopeLocation);
        // onPostExecute gets the task's result on this thread once it is in. On failure weather is
        // null, and the location label keeps its layout text.
        Weather.WeatherTask weatherTask = new Weather.WeatherTask() {
            @Override
            protected void onPostExecute(Weather weather) {
                if (weather != null) {
                    telescopeLocation.setText(weather.getLocation());
                }
            }
        };
        // The task gets the same static coordinates that the two labels just below show.
        weatherTask.execute(LocationService.latitude, LocationService.longitude);

        latitude.setText(this.getString(R.string.latitude) + LocationService.latitude);
        longitude.setText(this.getString(R.string.longitude) + LocationService.longitude);

        TextView dateTime = (TextView) findViewById(R.id.dateTime);
        // The format is day, full month name and year, then 12-hour time with an AM/PM marker, in
        // the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMMM-yyyy hh:mm a");
        dateTime.setText(dateFormat.format(new Date()));
    }
}
