/*
 * Lets the user pick which Messier objects to list and how to order them, then hands the choices
 * to MessierObjectsActivity. The filter radio button decides whether the season and type
 * checkboxes are shown at all, and toggleElements keeps their visibility in step with it.
 * openMessierList copies every control's state into a MessierFilterSelections and sends it as the
 * "filters" extra.
 */
package com.wellaro.astrophotographytool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MessierFilterActivity extends AppCompatActivity {

    /**
     * These are filled in onCreate, and toggleElements and openMessierList read them, so neither
     * may run before the lookups.
     */
    RadioButton filterRadio;
    CheckBox spring;
    CheckBox summer;
    CheckBox autumn;
    CheckBox winter;
    CheckBox planetaryNebula;
    CheckBox diffuseNebula;
    CheckBox brightNebula;
    CheckBox globularCluster;
    CheckBox openCluster;
    CheckBox galaxy;
    CheckBox binaryStars;
    TextView bestSeason;
    RadioButton byName;
    RadioButton byMagnitude;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messier_filter);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        filterRadio = (RadioButton) findViewById(R.id.filter);
        spring = (CheckBox) findViewById(R.id.spring);
        summer = (CheckBox) findViewById(R.id.summer);
        autumn = (CheckBox) findViewById(R.id.autumn);
        winter = (CheckBox) findViewById(R.id.winter);
        planetaryNebula = (CheckBox) findViewById(R.id.planetaryNebula);
        diffuseNebula = (CheckBox) findViewById(R.id.diffuseNebula);
        brightNebula = (CheckBox) findViewById(R.id.brightNebula);
        globularCluster = (CheckBox) findViewById(R.id.globularCluster);
        openCluster = (CheckBox) findViewById(R.id.openCluster);
        galaxy = (CheckBox) findViewById(R.id.galaxy);
        binaryStars = (CheckBox) findViewById(R.id.binaryStars);
        bestSeason = (TextView) findViewById(R.id.bestSeason);
        byName = (RadioButton) findViewById(R.id.byName);
        byMagnitude = (RadioButton) findViewById(R.id.byMagnitude);

        // This is called after the lookups so the fields are set, and it applies the starting
        // state of filterRadio to the checkboxes. The view argument is unused, so null is passed.
        toggleElements(null);

    }

    /**
     * Takes a View so it fits the click-handler signature. When filterRadio is checked, all twelve
     * filter views are shown. Otherwise they are set to GONE, which also frees their layout space,
     * unlike INVISIBLE.
     */
    public void toggleElements(View view) {

        if(filterRadio.isChecked()){
            spring.setVisibility(View.VISIBLE);
            summer.setVisibility(View.VISIBLE);
            autumn.setVisibility(View.VISIBLE);
            winter.setVisibility(View.VISIBLE);
            planetaryNebula.setVisibility(View.VISIBLE);
            diffuseNebula.setVisibility(View.VISIBLE);
            brightNebula.setVisibility(View.VISIBLE);
            globularCluster.setVisibility(View.VISIBLE);
            openCluster.setVisibility(View.VISIBLE);
            galaxy.setVisibility(View.VISIBLE);
            binaryStars.setVisibility(View.VISIBLE);
            bestSeason.setVisibility(View.VISIBLE);
        }else{
            spring.setVisibility(View.GONE);
            summer.setVisibility(View.GONE);
            autumn.setVisibility(View.GONE);
            winter.setVisibility(View.GONE);
            planetaryNebula.setVisibility(View.GONE);
            diffuseNebula.setVisibility(View.GONE);
            brightNebula.setVisibility(View.GONE);
            globularCluster.setVisibility(View.GONE);
            openCluster.setVisibility(View.GONE);
            galaxy.setVisibility(View.GONE);
            binaryStars.setVisibility(View.GONE);
            bestSeason.setVisibility(View.GONE);
        }
    }

    public void openMessierList(View view) {
        Intent intent = new Intent(this, MessierObjectsActivity.class);

        MessierFilterSelections messierFilterSelections = new MessierFilterSelections();

        // all is the inverse of filterRadio. With filtering off, all is true and
        // MessierObjectsActivity skips every season and type test, so checkboxes left ticked while
        // hidden have no effect.
        messierFilterSelections.setAll(!filterRadio.isChecked());
        messierFilterSelections.setSpring(spring.isChecked());
        messierFilterSelections.setSummer(summer.isChecked());
        messierFilterSelections.setAutumn(autumn.isChecked());
        messierFilterSelections.setWinter(winter.isChecked());
        messierFilterSelections.setPlanetaryNebula(planetaryNebula.isChecked());
        messierFilterSelections.setDiffuseNebula(diffuseNebula.isChecked());
        messierFilterSelections.setBrightNebula(brightNebula.isChecked());
        messierFilterSelections.setGlobularCluster(globularCluster.isChecked());
        messierFilterSelections.setOpenCluster(openCluster.isChecked());
        messierFilterSelections.setGalaxy(galaxy.isChecked());
        messierFilterSelections.setBinaryStars(binaryStars.isChecked());
        // Downstream, MessierObjectsActivity sorts by name when byName is true and by magnitude
        // otherwise.
        messierFilterSelections.setByName(byName.isChecked());
        messierFilterSelections.setByMagnitude(byMagnitude.isChecked());

        // The selections go as a Serializable, and "filters" is the key MessierObjectsActivity
        // reads.
        intent.putExtra("filters",messierFilterSelections);
        startActivity(intent);
    }
}
