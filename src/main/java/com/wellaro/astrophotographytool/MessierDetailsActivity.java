/*
 * Shows one Messier object passed in by MessierObjectsActivity: its picture, name, description and
 * labelled facts. The object arrives as a Serializable extra under the key "messierObj", so the
 * key here must match the sender's.
 */
package com.wellaro.astrophotographytool;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MessierDetailsActivity extends AppCompatActivity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messier_details);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        // This is read before any view is filled, and every field below comes from this one
        // object.
        MessierObject messier = (MessierObject) intent.getSerializableExtra("messierObj");

        String name = messier.getName();
        ImageView imageView =  (ImageView)findViewById(R.id.imageView);
        // The drawable is found by name, so the object's name in lower case must equal a drawable
        // resource name. getIdentifier returns 0 when no such drawable exists.
        int id = getResources().getIdentifier(name.toLowerCase() , "drawable", getPackageName());
        imageView.setImageResource(id);
        TextView nameTV = (TextView) findViewById(R.id.name);
        nameTV.setText(messier.getName());

        TextView description = (TextView) findViewById(R.id.description);
        description.setText(messier.getDescription());

        TextView typeTV = (TextView) findViewById(R.id.type);
        // Each fact line is a label string from resources with the value appended, so any spacing
        // between them comes from the label text.
        typeTV.setText(this.getString(R.string.type) + messier.getType());

        TextView constellationTV = (TextView) findViewById(R.id.constellation);
        constellationTV.setText(this.getString(R.string.constellation) + messier.getConstellation());

        TextView best = (TextView) findViewById(R.id.bestSeason);
        best.setText(this.getString(R.string.best_season) + messier.getSeason());

        TextView magnitudeTV = (TextView) findViewById(R.id.magnitude);
        magnitudeTV.setText(this.getString(R.string.apparent_magnitude) + messier.getMagnitude());

        TextView sbTV = (TextView) findViewById(R.id.surfaceBrightness);
        sbTV.setText(this.getString(R.string.surface_brightness) + messier.getSb());
    }
}
