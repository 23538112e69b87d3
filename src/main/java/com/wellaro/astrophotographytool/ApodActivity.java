/*
 * Shows the astronomy picture of the day from two sources. After a banner ad request, an
 * ApodAsyncTask fetches the day's title, date, explanation and media URL off the main thread. When
 * it returns, the code fills three text views and loads the URL into a web view, and a fourth text
 * view shows the intent's "description" extra. Separately, a second web view loads a page whose
 * path is built from the device's current date.
 */
package com.wellaro.astrophotographytool;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

public class ApodActivity extends AppCompatActivity {

    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apod);
        WebView wv = (WebView)findViewById(R.id.webview);
        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // onPostExecute runs on the main thread once the background task finishes, and fills the
        // views below from the Apod it returned. If the fetch or parse failed, that Apod has had
        // none of its setters called.
        ApodAsyncTask at = new ApodAsyncTask() {
            @Override
            protected void onPostExecute(Apod a) {
                TextView title = (TextView)findViewById(R.id.title);
                title.setText(a.getTitle());
                TextView date = (TextView)findViewById(R.id.date);
                date.setText(a.getDate());
                TextView explanation = (TextView)findViewById(R.id.explanation);
                explanation.setText(a.getExplanation());
                TextView explanationFirebase = (TextView)findViewById(R.id.explanationFirebase);
                explanationFirebase.setText(getIntent().getStringExtra("description"));

                // Overview mode with a wide viewport zooms the page out to fit the view's width,
                // so a large image is shown whole.
                wv.getSettings().setLoadWithOverviewMode(true);
                wv.getSettings().setUseWideViewPort(true);

                wv.loadUrl(a.getUrl());
            }
        };
        at.execute();

        // Load APOD from Grag
        WebView wvGrag = (WebView)findViewById(R.id.apodGrag);
        wvGrag.setBackgroundColor(Color.TRANSPARENT);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added. The parts are not zero-padded, so day
        // 7 of March gives the path segments year/3/7.
        int month = c.get(Calendar.MONTH)+1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        wvGrag.loadUrl("https://apod.grag.org/"+year+"/"+month+"/"+day+"/");
    }
}
