/*
 * Lists upcoming sky events read from a Firebase Realtime Database, narrowed by filter choices
 * passed in from the previous screen. onCreate unpacks the EventFilterSelections into final
 * booleans and registers a value listener. The listener's callback walks each snapshot three
 * levels deep and collects every Event under a child keyed "events" that is dated no earlier than
 * one day ago and passes the type filter. Each delivery rebuilds the ListView's adapter and
 * toggles an empty-state message, and tapping a row opens EventIndividualDetailsActivity with that
 * Event.
 */
package com.wellaro.astrophotographytool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EventDetailsActivity extends AppCompatActivity {

    private AdView mAdView;
    private DatabaseReference ref;
    /**
     * Kept as fields so onDestroy detaches the exact listener that onCreate registered.
     */
    private ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        final FirebaseDatabase db = FirebaseDatabase.getInstance();

        // Retrieve selections from the filtering
        final EventFilterSelections eventFilterSelections = (EventFilterSelections) getIntent().getSerializableExtra("filters");
        // getSerializableExtra returns null without a "filters" extra, so this screen needs one,
        // as EventFilterActivity supplies. The flags are final so the anonymous listener can read
        // them.
        final boolean all = eventFilterSelections.isAll();
        final boolean fullMoon = eventFilterSelections.isFullMoon();
        final boolean newMoon = eventFilterSelections.isNewMoon();
        final boolean solarEvent = eventFilterSelections.isSolarEvent();
        final boolean solarEclipse = eventFilterSelections.isSolarEclipse();
        final boolean lunarEclipse = eventFilterSelections.isLunarEclipse();
        final boolean planetaryEvent = eventFilterSelections.isPlanetaryEvent();
        final boolean conjunction = eventFilterSelections.isConjunction();
        final boolean meteorShower = eventFilterSelections.isMeteorShower();

        // Variables to accommodate the Firebase retrieved values
        ref = db.getReferenceFromUrl("https://events-db.example/");
        final ListView listView = (ListView) findViewById(R.id.list);
        final ArrayList<Event> eventArray = new ArrayList<>();

        // addValueEventListener delivers the full snapshot once, then again on every change, until
        // it is removed in onDestroy. Each delivery runs the whole body below, starting a new list.
        listener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                eventArray.clear();

                Iterable<DataSnapshot> children = dataSnapshot.getChildren();

                for(DataSnapshot child : children) {

                    Iterable<DataSnapshot> currentChildren;

                    currentChildren = child.getChildren();

                    for(final DataSnapshot grandChild : currentChildren) {

                        // Only grandchildren keyed "events" are read, and the keys of the two
                        // levels above are ignored, so events under every top-level child merge
                        // into one list.
                        if (grandChild.getKey().equals("events")) {
                            Iterable<DataSnapshot> greatGrandChildren;
                            greatGrandChildren = grandChild.getChildren();

                            for(DataSnapshot greatGrandChild : greatGrandChildren) {
                                // The stored date must be a string of epoch milliseconds, since it
                                // is parsed with Long.parseLong into a Date.
                                Event eventRecord = greatGrandChild.getValue(Event.class);

                                Calendar calendarCutoff = Calendar.getInstance();
                                // The cutoff is now minus one day, recomputed per event: at 10:00
                                // today, an event at 20:00 yesterday is kept and one from two days
                                // ago is skipped.
                                calendarCutoff.add(Calendar.DATE, -1);
                                Date cutoffDate = calendarCutoff.getTime();

                                // Use this event's date to ensure that only upcoming events are listed
                                Date myDate = new java.util.Date(Long.parseLong(eventRecord.getDate()));

                                if (myDate.before(cutoffDate)) {
                                    continue;
                                }

                                // With all set, every type passes. Otherwise an event is dropped
                                // only when its type equals, ignoring case, one of the eight names
                                // whose box is unchecked. A type such as "Comet" that matches no
                                // name is always listed.
                                String type = eventRecord.getType();

                                // Use the filtering to skip events of an unchecked type
                                if (!all && ((type.equalsIgnoreCase("Full Moon") && !fullMoon) ||
                                    (type.equalsIgnoreCase("New Moon") && !newMoon) ||
                                    (type.equalsIgnoreCase("Lunar Eclipse") && !lunarEclipse) ||
                                    (type.equalsIgnoreCase("Solar Eclipse") && !solarEclipse) ||
                                    (type.equalsIgnoreCase("Planetary Event") && !planetaryEvent) ||
                                    (type.equalsIgnoreCase("Conjunction") && !conjunction) ||
                                    (type.equalsIgnoreCase("Solar Event") && !solarEvent) ||
                                    (type.equalsIgnoreCase("Meteor Shower") && !meteorShower))) {
                                    continue;
                                }
                                eventArray.add(eventRecord);

                            }
                        }
                    }
                }

                TextView noOutput = (TextView)findViewById(R.id.no_output);
                // If no events were found after applying the filters, ask the user to redo the selections
                if (eventArray.size() == 0) {
                    noOutput.setVisibility(View.VISIBLE);
                    noOutput.setText(getString(R.string.no_output_for_these_selections));
                } else {
                    noOutput.setVisibility(View.GONE);
                }

                // A new adapter over the same eventArray is set on each delivery, so the list
                // shows the latest snapshot.
                EventRowAdapter adapter =
                        new EventRowAdapter(EventDetailsActivity.this, eventArray);
                listView.setAdapter(adapter);

                // Selecting a row from the list
                listView.setOnItemClickListener(
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    View view, int position, long id) {
                                Event event = (Event) listView.getItemAtPosition(position);
                                // Open the selected row with more details
                                Intent intent = new Intent(EventDetailsActivity.this, EventIndividualDetailsActivity.class);
                                // EventIndividualDetailsActivity reads this back with
                                // getSerializableExtra under the same "event" key.
                                intent.putExtra("event", event);
                                startActivity(intent);
                            }
                        }
                );
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops onDataChange from running after the activity is gone.
        ref.removeEventListener(listener);
    }
}
