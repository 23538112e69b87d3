/*
 * Home screen: it loads a banner ad, calls LocationService.calculateLocation, and has one public
 * method per feature that starts the matching screen. Each method takes a View, the signature
 * Android uses for click handlers named in a layout, and ignores it. Apart from buyAdFree, each
 * one only builds an explicit intent for a single activity class.
 */
package com.wellaro.astrophotographytool;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.wellaro.astrophotographytool.polarFinder.PolarFinderActivity;
import com.wellaro.compass.CompassActivity;
import com.wellaro.tv.AstroTVActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity{

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This runs at startup, and SettingsForTelescopeActivity later reads
        // LocationService.latitude and longitude.
        LocationService.calculateLocation(this);

        //AdInit
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    public void openSun(View view) {
        Intent intent = new Intent(this,SunActivity.class);
        this.startActivity(intent);
    }

    public void openApod(View view) {
        Intent intent = new Intent(this,ApodActivity.class);
        this.startActivity(intent);
    }

    /**
     * Starts WeatherActivity.
     */
    public void openStellarium(View view) {
        Intent intent = new Intent(this,WeatherActivity.class);
        this.startActivity(intent);
    }

    public void openTelescopeSettings(View view) {
        Intent intent = new Intent(this,SettingsForTelescopeActivity.class);
        this.startActivity(intent);
    }

    public void openMessier(View view) {
        Intent intent = new Intent(this,MessierFilterActivity.class);
        this.startActivity(intent);
    }

    public void openEvents(View view){
        Intent intent = new Intent(this, EventFilterActivity.class);
        startActivity(intent);
    }

    public void openCalculations(View view){
        Intent intent = new Intent(this,FormulaListActivity.class);
        startActivity(intent);
    }

    public void openLinks(View view){
        Intent intent = new Intent(this,LinksOfInterestActivity.class);
        startActivity(intent);
    }

    /**
     * Opens a store listing rather than an activity in this app: an ACTION_VIEW intent on the Play
     * Store details web address for the given package id.
     */
    public void buyAdFree(View view){

        final String appPackageName = "com.wellaro.astrotool";
        // The package id is appended to the query string as the id parameter.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Open the listing in the Play Store app
        goToMarket.setPackage("com.android.vending");
        startActivity(goToMarket);
    }

    public void openCompass(View view){
        Intent intent = new Intent(this,CompassActivity.class);
        this.startActivity(intent);
    }

    /**
     * The class is fully qualified because this class is also named MainActivity, and the target
     * lives in another package.
     */
    public void openBubbleLevel(View view){
        Intent intent = new Intent(this,io.strider.ai.bubblelevel.MainActivity.class);
        this.startActivity(intent);
    }

    public void openPolarFinder(View view){
        Intent intent = new Intent(this, PolarFinderActivity.class);
        this.startActivity(intent);
    }

    public void openYoutubeTv(View view){
        Intent intent = new Intent(this,AstroTVActivity.class);
        this.startActivity(intent);
    }

}
