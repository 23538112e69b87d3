/*
 * Shows a list of eight calculator names, read from string resources, and opens the matching
 * calculator screen when one is tapped. The same eight strings fill the list and decide the click
 * branch, so the label text is the only link between a row and its screen. A banner ad is
 * requested before the list is built.
 */
package com.wellaro.astrophotographytool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FormulaListActivity extends AppCompatActivity  {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula_list);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ListView formulaList = (ListView)findViewById(R.id.formulaList);

        // The order of the add calls sets the on-screen order, and the position in onItemClick
        // indexes this same list.
        ArrayList<String> list = new ArrayList<>();
        // These are kept in final locals so the anonymous click listener can compare against them.
        final String untrackedExposureTime = getString(R.string.untracked_exposure_time);
        final String exposureTimeAccordingToFRatio = getString(R.string.exposure_time_according_to_fratio);
        final String optimalForCCD = getString(R.string.optimal_fratio_for_ccd);
        final String skyCoveragebyCCD = getString(R.string.sky_coverage);
        final String ccdResolution = getString(R.string.ccd_resolution);
        final String ruleOf500 = getString(R.string.ruleOf500);
        final String telescopeMagnification = getString(R.string.telescope_magnification);
        final String focalRatio = getString(R.string.focal_ratio);

        list.add(untrackedExposureTime);
        list.add(exposureTimeAccordingToFRatio);
        list.add(optimalForCCD);
        list.add(skyCoveragebyCCD);
        list.add(ccdResolution);
        list.add(ruleOf500);
        list.add(telescopeMagnification);
        list.add(focalRatio);

        // simple_list_item_1 is the platform's one-line text row, and ArrayAdapter shows each
        // string in it through toString.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,list);

        formulaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The adapter shows list directly, so the tapped position maps to the same index
                // here.
                String selFromList = (list.get(position));
                Intent intent = null;
                // Matching is by text, ignoring case, not by position. Each entry equals one of
                // these eight strings, so some branch is taken. If two resource strings were equal
                // ignoring case, the earlier branch would win for both rows.
                if(selFromList.equalsIgnoreCase(untrackedExposureTime)){
                    intent = new Intent(FormulaListActivity.this,UntrackedExposureTime.class);
                }else if(selFromList.equalsIgnoreCase(exposureTimeAccordingToFRatio)){
                    intent = new Intent(FormulaListActivity.this,ExposureTimeAccordingToFRatio.class);
                }else if(selFromList.equalsIgnoreCase(optimalForCCD)){
                    intent = new Intent(FormulaListActivity.this,OptimalFRatioForCCDOrCmos.class);
                }else if(selFromList.equalsIgnoreCase(skyCoveragebyCCD)){
                    intent = new Intent(FormulaListActivity.this,SkyCoverageByCCD.class);
                }else if(selFromList.equalsIgnoreCase(ccdResolution)){
                    intent = new Intent(FormulaListActivity.this,CCDResolution.class);
                }else if(selFromList.equalsIgnoreCase(ruleOf500)){
                    intent = new Intent(FormulaListActivity.this,RuleOf500.class);
                }else if(selFromList.equalsIgnoreCase(telescopeMagnification)){
                    intent = new Intent(FormulaListActivity.this,TelescopeMagnification.class);
                }else if(selFromList.equalsIgnoreCase(focalRatio)){
                    intent = new Intent(FormulaListActivity.this,FocalRatio.class);
                }

                FormulaListActivity.this.startActivity(intent);
            }
        });

        formulaList.setAdapter(adapter);
    }
}
