/*
 * Lets the user choose which event types to list, then launches EventDetailsActivity with those
 * choices. A radio button switches between listing everything and filtering. When filtering is
 * chosen, eight type check boxes are shown; otherwise they are hidden. openEventDetails copies the
 * radio and check-box states into an EventFilterSelections, which travels as a serializable extra
 * under "filters", the key the details screen reads.
 */
package com.wellaro.astrophotographytool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class EventFilterActivity extends AppCompatActivity {
    private AdView mAdView;

    /**
     * These views are looked up in onCreate and read by toggleElements and openEventDetails, so
     * both depend on onCreate having run first.
     */
    RadioButton filterRadio;
    CheckBox fullMoon, newMoon, lunarEclipse, solarEclipse, planetaryEvent, solarEvent, conjunction, meteorShower;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_filter);

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        filterRadio = (RadioButton)findViewById(R.id.filter);
        // Initialize all filter elements making them accessible to the rest of the class
        fullMoon = (CheckBox)findViewById(R.id.fullMoon);
        newMoon = (CheckBox)findViewById(R.id.newMoon);
        lunarEclipse = (CheckBox)findViewById(R.id.lunarEclipse);
        solarEclipse = (CheckBox)findViewById(R.id.solarEclipse);
        planetaryEvent = (CheckBox)findViewById(R.id.planetary);
        solarEvent = (CheckBox)findViewById(R.id.solarEvent);
        conjunction = (CheckBox)findViewById(R.id.conjunction);
        meteorShower = (CheckBox)findViewById(R.id.meteorShower);
        // Passing null works because the method never reads its argument. The call syncs the boxes
        // to the radio's initial state.
        toggleElements(null);
    }

    /**
     * The public void (View) shape matches what a layout's onClick attribute calls. Visibility
     * depends only on whether filterRadio is checked.
     */
    public void toggleElements(View v) {

        if (filterRadio.isChecked()) {
            fullMoon.setVisibility(View.VISIBLE);
            newMoon.setVisibility(View.VISIBLE);
            lunarEclipse.setVisibility(View.VISIBLE);
            solarEclipse.setVisibility(View.VISIBLE);
            planetaryEvent.setVisibility(View.VISIBLE);
            solarEvent.setVisibility(View.VISIBLE);
            conjunction.setVisibility(View.VISIBLE);
            meteorShower.setVisibility(View.VISIBLE);

        } else {
            // GONE removes the boxes from the layout so they take no space, but their checked
            // states are kept.
            fullMoon.setVisibility(View.GONE);
            newMoon.setVisibility(View.GONE);
            lunarEclipse.setVisibility(View.GONE);
            solarEclipse.setVisibility(View.GONE);
            planetaryEvent.setVisibility(View.GONE);
            solarEvent.setVisibility(View.GONE);
            conjunction.setVisibility(View.GONE);
            meteorShower.setVisibility(View.GONE);
        }
    }

    /**
     * Boxes hidden by toggleElements still carry their checked state and are copied too.
     * EventDetailsActivity ignores them whenever all is true.
     */
    public void openEventDetails(View v) {
        Intent serializedDataIntent = new Intent(this, EventDetailsActivity.class);

        // This class will also serve as inventory for all the different filters available
        EventFilterSelections eventFilterSelections = new EventFilterSelections();

        // "All" selection is active only if the filter option is not selected
        eventFilterSelections.setAll(!filterRadio.isChecked());

        // Assign on/off from the CheckBoxes
        eventFilterSelections.setFullMoon(fullMoon.isChecked());
        eventFilterSelections.setNewMoon(newMoon.isChecked());
        eventFilterSelections.setLunarEclipse(lunarEclipse.isChecked());
        eventFilterSelections.setSolarEclipse(solarEclipse.isChecked());
        eventFilterSelections.setPlanetaryEvent(planetaryEvent.isChecked());
        eventFilterSelections.setSolarEvent(solarEvent.isChecked());
        eventFilterSelections.setConjunction(conjunction.isChecked());
        eventFilterSelections.setMeteorShower(meteorShower.isChecked());

        // Serialize object and pass summary of the selected filters to the next activity
        serializedDataIntent.putExtra("filters",eventFilterSelections);
        startActivity(serializedDataIntent);
    }
}
