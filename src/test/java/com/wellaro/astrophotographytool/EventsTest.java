/*
 * Robolectric tests for the event screens. They reuse MessierTest's helpers to write a JSON
 * database into a temporary folder, open the filter screen, press Show and follow the recorded
 * intents. Each event from e has a fixed link and location and a description built from its type,
 * dated relative to when the class loaded. The tests cover which events the list keeps, the icon
 * drawn for each type, the type filter, the details screen reached by a tap or by separate extras,
 * and a list that follows changes to the file.
 */
package com.wellaro.astrophotographytool;

import static com.wellaro.astrophotographytool.MessierTest.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * NOW is taken once when the class loads, so all event dates in a run are measured from the
     * same instant. Y2100 is a fixed instant in epoch milliseconds, the one assertDetails expects
     * to see formatted.
     */
    private static final long HOUR = 3600000, NOW = System.currentTimeMillis(), Y2100 = 4102444800000L;

    private static String e(String type, long date) {
        // Each event starts with a comma so callers can join several and drop the first character.
        // %1$s reuses the type in the description, and the date is a quoted string of
        // milliseconds, as Event holds it.
        return String.format(",{'type':'%s','date':'%d','link':'https://e.org','location':'Here','description':'About %1$s'}", type, date);
    }

    /** Database: root, a child, its "events". */
    private EventFilterActivity filterScreen(String... events) throws Exception {
        // substring(1) drops the leading comma of the first event, so at least one event must be
        // passed.
        return MessierTest.start(tmp, "events-db.example",
                "{'sky':{'events':[" + String.join("", events).substring(1) + "]}}", EventFilterActivity.class);
    }

    /** Each row as "type icon". */
    private static List<String> rows(Activity screen) {
        ListView list = screen.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        // Each row pairs the type of the Event behind it with the resource name of the icon its
        // adapter view draws, so type and icon are checked together.
        for (int i = 0; i < list.getCount(); i++)
            rows.add(((Event) list.getItemAtPosition(i)).getType() + " " + icon(list.getAdapter().getView(i, null, list), R.id.icon));
        return rows;
    }

    private static String icon(View view, int id) {
        // getCreatedFromResId gives the drawable's resource id, which is then turned into an entry
        // name such as full_moon.
        int res = shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
        return view.getResources().getResourceEntryName(res);
    }

    @Test
    public void allListsUpcomingEventsWithTheirTypeIcons() throws Exception {
        List<String> rows = asList("Full Moon full_moon", "New Moon full_moon", "Lunar Eclipse lunar_eclipse",
                "Solar Eclipse solar_eclipse", "Planetary Event planet", "Solar Event sun", "Conjunction conjunction", "Meteor Shower events");
        // The first full moon is 25 hours old, and the eight events after it run from 23 to 16
        // hours back. The expected list keeps those eight and drops only the one over a day old.
        String[] events = {e("Full Moon", NOW - 25 * HOUR), "", "", "", "", "", "", "", ""}; // first: over a day ago
        // replaceAll strips the trailing icon name to leave the type; the expected rows show New
        // Moon with the full_moon icon and Meteor Shower with events.
        for (int i = 0; i < 8; i++) events[i + 1] = e(rows.get(i).replaceAll(" \\w+$", ""), NOW - 23 * HOUR + i * HOUR);
        assertEquals(rows, rows(show(filterScreen(events), EventDetailsActivity.class)));
    }

    @Test
    public void typeFilterKeepsCheckedTypesOnly() throws Exception {
        EventFilterActivity filter = filterScreen(e("Full Moon", NOW + HOUR), e("Lunar Eclipse", NOW + HOUR),
                e("Conjunction", NOW + HOUR), e("Meteor Shower", NOW + HOUR));
        // With the filter on and no type ticked, the list is empty and the no-output message
        // shows.
        click(filter, R.id.filter);
        Activity screen = show(filter, EventDetailsActivity.class);
        assertEquals(asList(), rows(screen));
        assertEquals(asList(screen.getString(R.string.no_output_for_these_selections)), texts(screen, R.id.no_output));
        // Ticking lunar eclipse and conjunction keeps just those two, in the order they were
        // written to the database.
        click(filter, R.id.lunarEclipse, R.id.conjunction);
        assertEquals(asList("Lunar Eclipse lunar_eclipse", "Conjunction conjunction"), rows(show(filter, EventDetailsActivity.class)));
    }

    private static void assertDetails(Activity details) {
        // The Y2100 instant must show as day, spelled-out month and year. The icon is found
        // through the window's decor view.
        assertEquals(asList("01-January-2100", "Lunar Eclipse", "About Lunar Eclipse", "Here", "https://e.org"),
                texts(details, R.id.eventDate, R.id.type, R.id.description, R.id.location, R.id.link));
        assertEquals("lunar_eclipse", icon(details.getWindow().getDecorView(), R.id.imageView));
    }

    @Test
    public void tappedRowOpensItsDetails() throws Exception {
        Activity screen = show(filterScreen(e("Full Moon", NOW + HOUR), e("Lunar Eclipse", Y2100)), EventDetailsActivity.class);
        ListView list = screen.findViewById(R.id.list);
        // Row 1 is the Y2100 lunar eclipse, so the details it opens must pass assertDetails.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertDetails(next(screen, EventIndividualDetailsActivity.class));
    }

    @Test
    public void detailsFromSeparateExtras() {
        // The same details arrive here as five separate string extras instead of an Event, and
        // must be shown the same way.
        Intent intent = new Intent().putExtra("type", "Lunar Eclipse").putExtra("date", "" + Y2100).putExtra("link", "https://e.org")
                .putExtra("location", "Here").putExtra("description", "About Lunar Eclipse");
        assertDetails(Robolectric.buildActivity(EventIndividualDetailsActivity.class, intent).setup().get());
    }

    @Test
    public void listFollowsDatabaseChanges() throws Exception {
        Activity screen = show(filterScreen(e("Full Moon", NOW + HOUR)), EventDetailsActivity.class);
        // Replaces the full moon with a conjunction; the screen that is already open must show it
        // without being rebuilt.
        change(tmp, "events-db.example", "{'sky':{'events':[" + e("Conjunction", NOW + HOUR).substring(1) + "]}}");
        assertEquals(asList("Conjunction conjunction"), rows(screen));
    }
}
