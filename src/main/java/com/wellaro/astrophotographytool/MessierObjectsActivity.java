/*
 * Lists Messier objects read from a Firebase Realtime Database, filtered and ordered by the
 * MessierFilterSelections passed in as the "filters" extra. onCreate registers a value listener on
 * a query ordered by name or magnitude. Each time the query delivers data, the table is rebuilt
 * from scratch with one row per object that passes the filters. Tapping a row's button opens
 * MessierDetailsActivity for that object, and onDestroy uses the stored query and listener to
 * unregister.
 */
package com.wellaro.astrophotographytool;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class MessierObjectsActivity extends AppCompatActivity {

    private AdView mAdView;
    /**
     * Kept so onDestroy can remove the same listener from the same query.
     */
    private Query query;
    private ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messier_objects);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        Intent intent = getIntent();
        MessierFilterSelections messierFilterSelections = (MessierFilterSelections) intent.getSerializableExtra("filters");

        boolean all = messierFilterSelections.isAll();
        boolean spring = messierFilterSelections.isSpring();
        boolean summer = messierFilterSelections.isSummer();
        boolean autumn = messierFilterSelections.isAutumn();
        boolean winter = messierFilterSelections.isWinter();
        boolean planetaryNebula = messierFilterSelections.isPlanetaryNebula();
        boolean diffuseNebula = messierFilterSelections.isDiffuseNebula();
        boolean brightNebula = messierFilterSelections.isBrightNebula();
        boolean globularCluster = messierFilterSelections.isGlobularCluster();
        boolean openCluster = messierFilterSelections.isOpenCluster();
        boolean galaxy = messierFilterSelections.isGalaxy();
        boolean binaryStars = messierFilterSelections.isBinaryStars();
        boolean byName = messierFilterSelections.isByName();
        boolean byMagnitude = messierFilterSelections.isByMagnitude();

        DatabaseReference myRef = database.getReferenceFromUrl("https://messier-db.example/");
        // Holds the objects shown for the latest snapshot, and its size decides whether the empty
        // message appears.
        List<MessierObject> messierList = new ArrayList<>();
        TableLayout table = (TableLayout) findViewById(R.id.tabla);
        TextView no_output = (TextView) findViewById(R.id.no_output);
        // Magnitude order is the default, and only byName switches it to name order.
        String order = "magnitude";
        if (byName) order = "name";
        // The children of each snapshot from this query are iterated in the order of the chosen
        // child value.
        query = myRef.orderByChild(order);
        listener = query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated, so the rows start afresh each time.
                table.removeAllViews();
                // This is cleared along with the table so the size check below counts only this
                // snapshot's rows.
                messierList.clear();
                for (DataSnapshot messierObject : dataSnapshot.getChildren()) {
                    final MessierObject messier = messierObject.getValue(MessierObject.class);
                    // Entries without a name are skipped, so they neither get a row nor count
                    // toward the list.
                    if (messier.getName() == null) continue;

                    // An object must pass two tests, first its season and then its type. A test
                    // drops the object only when its value equals one of the known names and that
                    // box is unticked, so a season or type outside these names always passes.
                    // Example: with summer and galaxy ticked and spring unticked, a spring galaxy
                    // is dropped at the season test, while a summer galaxy gets a row.
                    if (!all) {
                        String seasonOfObject = messier.getSeason();
                        if (seasonOfObject.equals("spring") && !spring) continue;
                        if (seasonOfObject.equals("summer") && !summer) continue;
                        if (seasonOfObject.equals("autumn") && !autumn) continue;
                        if (seasonOfObject.equals("winter") && !winter) continue;

                        String messierType = messier.getType();
                        if (messierType.equals("Galaxy") && !galaxy) continue;
                        if (messierType.equals("Planetary nebula") && !planetaryNebula) continue;
                        if (messierType.equals("Globular cluster") && !globularCluster) continue;
                        if (messierType.equals("Open cluster") && !openCluster) continue;
                        if (messierType.equals("Diffuse nebula") && !diffuseNebula) continue;
                        if (messierType.equals("2 stars") && !binaryStars) continue;
                        if (messierType.equals("Bright nebula") && !brightNebula) continue;
                    }
                    // The object passed the filters; add a row for it
                    TableRow row = new TableRow(MessierObjectsActivity.this);
                    TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.WRAP_CONTENT,
                            TableLayout.LayoutParams.WRAP_CONTENT);
                    // The margins are in pixels: 40 on the left and right, 20 above and 2 below.
                    layoutParams.setMargins(40, 20, 40, 2);
                    row.setLayoutParams(layoutParams);
                    Button name = new Button(MessierObjectsActivity.this);
                    name.setBackgroundColor(Color.GRAY);
                    // messier is a new final local on each pass, so each button opens the details
                    // of its own object.
                    name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MessierObjectsActivity.this, MessierDetailsActivity.class);
                            // The object is sent as a Serializable under "messierObj", the key
                            // MessierDetailsActivity reads.
                            intent.putExtra("messierObj", messier);
                            startActivity(intent);
                        }
                    });

                    name.setText(messier.getName());
                    TextView desc = new TextView(MessierObjectsActivity.this);
                    desc.setText("   " + messier.getDescription());
                    TextView type = new TextView(MessierObjectsActivity.this);
                    type.setText("   " + messier.getType());
                    TextView constellation = new TextView(MessierObjectsActivity.this);
                    constellation.setText(messier.getConstellation());
                    TextView magnitude = new TextView(MessierObjectsActivity.this);
                    magnitude.setText(messier.getMagnitude() + "");
                    TextView sb = new TextView(MessierObjectsActivity.this);
                    sb.setText(messier.getSb() + "");
                    Button more = new Button(MessierObjectsActivity.this);
                    // Only the name button and the type text go into the row.
                    row.addView(name);
                    row.addView(type);
                    // The empty message is hidden as soon as one row is added, and shown again
                    // below only when nothing passed.
                    no_output.setVisibility(View.GONE);
                    table.addView(row);
                    messierList.add(messier);
                }
                // Zero rows covers both an empty snapshot and one where every entry was filtered
                // out or had no name.
                if (messierList.size() == 0) {
                    no_output.setVisibility(View.VISIBLE);
                    no_output.setText(MessierObjectsActivity.this.getString(R.string.no_output_for_these_selections));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // On a read error the table keeps whatever it showed before, and only a warning is
                // logged.
                Log.w("ASTRO", "Failed to read value.", error.toException());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the listener would keep receiving updates after the screen is gone.
        query.removeEventListener(listener);
    }
}
