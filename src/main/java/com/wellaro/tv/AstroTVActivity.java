/*
 * Loads a banner ad, fills the spinner with channel names from a string array resource, and points
 * the WebView at a channel's YouTube live page whenever one is selected. JavaScript is enabled
 * before the listener is set, so it is already on for the first page. The spinner's first
 * selection after setup starts the first load.
 */
package com.wellaro.tv;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.wellaro.astrophotographytool.R;

/**
 * Astronomy TV: the chosen YouTube channel's live page, on the Sun screen's layout of a spinner
 * above a WebView.
 */
public class AstroTVActivity extends AppCompatActivity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The spinner, webview and adView ids looked up below must therefore stay in that shared
        // layout.
        setContentView(R.layout.activity_sun);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        String[] channels = getResources().getStringArray(R.array.astro_tv_channels);
        Spinner spin = findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.custom_spinner, channels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(adapter);

        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                // The address is built straight from the item text, so an entry Example gives the
                // path @Example/live on YouTube. Each array entry must be a bare channel handle,
                // with no @ and no spaces.
                webView.loadUrl("https://www.youtube.com/@" + spin.getSelectedItem() + "/live");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
