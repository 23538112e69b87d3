/*
 * Robolectric tests for the Messier screens, with static helpers that EventsTest reuses. start
 * writes a JSON database into a temporary folder and points the stubs.data property at it before
 * building a screen. show presses the filter screen's Show button, and next builds whatever
 * activity the last intent named. Objects made by o share a constellation and surface brightness
 * and have keys that run opposite to their numbers. The tests check sorting by name and by
 * magnitude, the season and type filters, the details screen, and that an open list follows the
 * file until it is destroyed.
 */
package com.wellaro.astrophotographytool;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MessierTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * M42's magnitude is written as 4 so the details check can see it shown as 4.0.
     */
    private static final String M13 = o("M13", "Globular cluster", "summer", "5.8"), M31 = o("M31", "Galaxy", "autumn", "3.4"),
            M42 = o("M42", "Diffuse nebula", "winter", "4"), M57 = o("M57", "Planetary nebula", "summer", "8.8"),
            M8 = o("M8", "Diffuse nebula", "summer", "6");

    /** Writes database db (' stands for ") and opens screen. */
    static <T extends Activity> T start(TemporaryFolder tmp, String db, String json, Class<T> screen) throws Exception {
        // Single quotes become double quotes so the JSON needs no escapes in Java strings; no
        // value may therefore contain an apostrophe.
        Files.write(tmp.newFile(db + ".json").toPath(), json.replace('\'', '"').getBytes());
        // Set after the file exists and before the activity is built, so the screen's setup
        // already finds the data in that folder.
        System.setProperty("stubs.data", tmp.getRoot().getPath());
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Building with the recorded intent carries its extras to the new screen.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static void click(Activity a, int... ids) {
        for (int id : ids) a.findViewById(id).performClick();
    }

    /** Rewrites database db as start does and lets a second pass; the stand-in looks each second. */
    static void change(TemporaryFolder tmp, String db, String json) throws Exception {
        Files.write(new File(tmp.getRoot(), db + ".json").toPath(), json.replace('\'', '"').getBytes());
        // Idling the main looper for one second lets anything scheduled on it within that second
        // run, so a list that watches the data can refresh before the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Clicks Show: the last view in the box with the "all" radio's group. */
    static <T extends Activity> T show(Activity filter, Class<T> screen) {
        // all is a radio button, its parent the radio group and the group's parent the box whose
        // last child is taken as Show; moving either in the layout breaks this.
        ViewGroup box = (ViewGroup) filter.findViewById(R.id.all).getParent().getParent();
        box.getChildAt(box.getChildCount() - 1).performClick();
        return next(filter, screen);
    }

    static List<String> texts(Activity a, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(((TextView) a.findViewById(id)).getText().toString());
        return texts;
    }

    /** Keys (k58 for M42, k92 for M8) are in neither name nor magnitude order. */
    private static String o(String name, String type, String season, String magnitude) {
        // The key number is 100 minus the Messier number, so M13 gets k87, M31 k69 and M57 k43.
        // The magnitude is left unquoted so it is a JSON number.
        return String.format(",'k%d':{'name':'%s','description':'About %2$s','type':'%s','constellation':'Orion',"
                + "'season':'%s','magnitude':%s,'sb':12.5}", 100 - Integer.parseInt(name.substring(1)), name, type, season, magnitude);
    }

    private MessierFilterActivity filterScreen(String... objects) throws Exception {
        // Objects sit at the top level of the JSON, one key each, unlike events, which sit in a
        // list two levels down.
        return start(tmp, "messier-db.example", "{" + String.join("", objects).substring(1) + "}", MessierFilterActivity.class);
    }

    private static Activity list(Activity filter) {
        return show(filter, MessierObjectsActivity.class);
    }

    /** The name button of each row. */
    private static String names(Activity list) {
        ViewGroup table = list.findViewById(R.id.tabla);
        String names = "";
        // Takes each row's first child as the name and adds a trailing space, so an empty table
        // gives an empty string.
        for (int i = 0; i < table.getChildCount(); i++) names += ((TextView) ((ViewGroup) table.getChildAt(i)).getChildAt(0)).getText() + " ";
        return names;
    }

    @Test
    public void listIsSortedByNameOrByMagnitude() throws Exception {
        MessierFilterActivity filter = filterScreen(M13, M31, M42, M8);
        assertEquals("M13 M31 M42 M8 ", names(list(filter))); // compared as strings, as in Firebase
        click(filter, R.id.byMagnitude);
        // By magnitude, smallest value first: 3.4, 4, 5.8, then 6.
        assertEquals("M31 M42 M13 M8 ", names(list(filter)));
    }

    @Test
    public void seasonAndTypeFiltersDropUncheckedOnes() throws Exception {
        MessierFilterActivity filter = filterScreen(M13, M31, M42, M57);
        // With the filter on and nothing ticked, the list is empty and shows the no-output
        // message.
        click(filter, R.id.filter);
        Activity list = list(filter);
        assertEquals("", names(list));
        assertEquals(asList(list.getString(R.string.no_output_for_these_selections)), texts(list, R.id.no_output));
        // This keeps M13 and M31; M42 is dropped by its winter season and M57 by its planetary
        // nebula type.
        click(filter, R.id.summer, R.id.autumn, R.id.globularCluster, R.id.galaxy, R.id.diffuseNebula);
        assertEquals("M13 M31 ", names(list(filter)));
    }

    @Test
    public void tappedNameOpensItsDetails() throws Exception {
        Activity list = list(filterScreen(M31, M42));
        ((ViewGroup) ((ViewGroup) list.findViewById(R.id.tabla)).getChildAt(1)).getChildAt(0).performClick();
        // Row 1 is M42, second by name, so its texts and the m42 drawable are expected.
        Activity details = next(list, MessierDetailsActivity.class);
        assertEquals(asList("M42", "About M42", "Type: Diffuse nebula", "Constellation: Orion", "Best season: winter",
                "Apparent magnitude: 4.0", "Surface brightness: 12.5"), texts(details, R.id.name, R.id.description,
                R.id.type, R.id.constellation, R.id.bestSeason, R.id.magnitude, R.id.surfaceBrightness));
        assertEquals(R.drawable.m42, shadowOf(((ImageView) details.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void listFollowsDatabaseChangesUntilClosed() throws Exception {
        ActivityController<MessierObjectsActivity> list =
                Robolectric.buildActivity(MessierObjectsActivity.class, list(filterScreen(M31, M42)).getIntent()).setup();
        // While the list is alive, it follows the file and shows the added M8.
        change(tmp, "messier-db.example", "{" + (M31 + M42 + M8).substring(1) + "}");
        assertEquals("M31 M42 M8 ", names(list.get()));
        list.destroy();
        // After destroy, the rows stay as they were even though the file now holds only M31.
        change(tmp, "messier-db.example", "{" + M31.substring(1) + "}");
        assertEquals("M31 M42 M8 ", names(list.get()));
    }
}
