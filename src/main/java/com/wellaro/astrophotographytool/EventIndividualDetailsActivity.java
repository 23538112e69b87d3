/*
 * Shows one event in detail: its type, an icon chosen by type, a date formatted from epoch
 * milliseconds, the description, the location and a tappable link. The event arrives either as a
 * serialized Event under "event", as EventDetailsActivity sends it, or, when that extra is
 * missing, as five separate string extras from which an Event is rebuilt.
 */
package com.wellaro.astrophotographytool;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class EventIndividualDetailsActivity extends AppCompatActivity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_individual_details);
        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Writes a fixed debug line to the log on each launch. It does not affect the screen.
        Log.d("com.token", "aqui");
        Intent intent = getIntent();
        Event selectedEvent = (Event)intent.getSerializableExtra("event");
        ImageView imageView = (ImageView)findViewById(R.id.imageView);

        // Without a serialized event, rebuild it from the individual extras
        if (selectedEvent == null) {
            selectedEvent = new Event();

            // A missing extra becomes a null field. Type and date are still dereferenced below, so
            // both must be supplied.
            selectedEvent.setType(intent.getStringExtra("type"));
            selectedEvent.setDate(intent.getStringExtra("date"));
            selectedEvent.setLink(intent.getStringExtra("link"));
            selectedEvent.setLocation(intent.getStringExtra("location"));
            selectedEvent.setDescription(intent.getStringExtra("description"));
        }

        // Names are compared ignoring case, so "Full Moon" from the filters matches "Full moon"
        // here. A type matching none leaves the image view as the layout set it.
        String type = selectedEvent.getType();

        // Different icon according to the event type
        if (type.equalsIgnoreCase("Full moon")) {
            imageView.setImageResource(R.mipmap.full_moon);
        } else if (type.equalsIgnoreCase("New moon")) {
            imageView.setImageResource(R.mipmap.full_moon);
        } else if (type.equalsIgnoreCase("Lunar eclipse")) {
            imageView.setImageResource(R.mipmap.lunar_eclipse);
        } else if (type.equalsIgnoreCase("Solar eclipse")) {
            imageView.setImageResource(R.mipmap.solar_eclipse);
        } else if (type.equalsIgnoreCase("Planetary Event")) {
            imageView.setImageResource(R.mipmap.planet);
        } else if (type.equalsIgnoreCase("Solar Event")) {
            imageView.setImageResource(R.mipmap.sun);
        } else if (type.equalsIgnoreCase("Conjunction")) {
            imageView.setImageResource(R.mipmap.conjunction);
        } else if (type.equalsIgnoreCase("Meteor shower")) {
            imageView.setImageResource(R.mipmap.events);
        }

        // Convert date format to a friendly display
        TextView eventDate = (TextView)findViewById(R.id.eventDate);
        SimpleDateFormat dateFormatLocal = new SimpleDateFormat("dd-MMMM-yyyy");
        // The pattern dd-MMMM-yyyy gives a two-digit day, the full month name in the default
        // locale and the year. Using UTC shows the instant's UTC day, so on a device west of UTC
        // an event at 00:30 UTC is not shown as the previous day.
        dateFormatLocal.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date myDate = new java.util.Date(Long.parseLong(selectedEvent.getDate()));
        eventDate.setText(dateFormatLocal.format(myDate));

        TextView typeTextView = (TextView)findViewById(R.id.type);
        typeTextView.setText(selectedEvent.getType());
        TextView description = (TextView)findViewById(R.id.description);
        description.setText(selectedEvent.getDescription());
        TextView location = (TextView)findViewById(R.id.location);
        location.setText(selectedEvent.getLocation());
        TextView link = (TextView)findViewById(R.id.link);
        link.setText(selectedEvent.getLink());
        // LinkMovementMethod makes link spans in this text respond to taps.
        link.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
