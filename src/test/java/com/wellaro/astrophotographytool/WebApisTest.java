/*
 * Checks the APOD, weather and telescope-settings screens against JSON answers written into a
 * temporary folder, which the stubs.data system property points the app's web requests at. The
 * property and the default time zone are saved before each test and put back after it, so no test
 * sees another's data or zone. Each test writes its files, sets a device location where it needs
 * one, then opens the screen through open. That method holds background fetches back until the
 * empty view has been checked, then lets them finish before the asserts read text views and the
 * WebViews' last loaded pages.
 */
package com.wellaro.astrophotographytool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The screens that read the APOD and OpenWeatherMap APIs, answered by stubs.WebApis. */
@RunWith(RobolectricTestRunner.class)
public class WebApisTest {

    /**
     * A new empty folder for each test, deleted afterwards; the JSON answers are written into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Null when the property was unset before the test, so that restore knows to clear it rather
     * than set it.
     */
    private String savedData;
    private TimeZone savedZone;

    @Before
    public void useOwnData() {
        savedData = System.getProperty("stubs.data");
        // Saved because the telescope test changes the default zone.
        savedZone = TimeZone.getDefault();
        System.setProperty("stubs.data", folder.getRoot().getPath());
    }

    @After
    public void restore() {
        // System.setProperty does not take a null value, so a property that was unset before the
        // test is cleared instead.
        if (savedData == null) System.clearProperty("stubs.data");
        else System.setProperty("stubs.data", savedData);
        TimeZone.setDefault(savedZone);
    }

    /**
     * Creates or overwrites the named file in this test's folder, UTF-8 encoded.
     */
    private void write(String name, String json) throws IOException {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The view must be a TextView or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The URL that Robolectric's shadow last saw handed to the WebView, or null when nothing was
     * loaded.
     */
    private static String page(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    /**
     * Opens the screen while its fetch waits (2 s at most, so a screen that waits for the fetch
     * comes up filled), checks that the view shows nothing yet, then lets the fetch end.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent, int filledLater) throws InterruptedException {
        // Each fetch thread waits on this latch, which opens only after the empty view has been
        // checked.
        CountDownLatch shown = new CountDownLatch(1);
        List<Thread> fetches = new ArrayList<>();
        // Every AsyncTask run goes to its own new thread instead of the usual executor, so a fetch
        // can be held back while the screen is set up.
        ShadowPausedAsyncTask.overrideExecutor(fetch -> {
            Thread thread = new Thread(() -> {
                try {
                    shown.await(2, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                fetch.run();
            });
            fetches.add(thread);
            thread.start();
        });
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The latch is still shut, so no fetch has run yet and the view that a fetch fills must
        // still be empty.
        assertEquals("", text(activity, filledLater));
        shown.countDown();
        // Joining every thread ensures that all background work has ended before results are
        // delivered.
        for (Thread thread : fetches) thread.join();
        // Results that the fetches post back to the main thread run only when the main looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Today's date as the APOD entries are keyed, taken five hours behind GMT: at 03:00 UTC it is
     * still the previous calendar day.
     */
    private static String apodDate() {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd");
        iso.setTimeZone(TimeZone.getTimeZone("GMT-5"));
        return iso.format(new Date());
    }

    @Test
    public void apodScreenShowsTodaysEntryAndGragPage() throws Exception {
        String today = apodDate();
        // Only the second entry carries today's date, so the screen has to pick it by date and not
        // by its place in the file.
        write("apod.json", "[{\"date\": \"2000-01-01\", \"title\": \"Old\", \"explanation\": \"Old one.\","
                + " \"url\": \"https://apod.nasa.gov/apod/image/0001/old.jpg\"},"
                + " {\"date\": \"" + today + "\", \"title\": \"Geminids\", \"explanation\": \"Meteors over dunes.\","
                + " \"url\": \"https://apod.nasa.gov/apod/image/2612/geminids.jpg\"}]");
        // The description extra is shown in its own view, apart from the fetched explanation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApodActivity.class)
                .putExtra("description", "Seen from the club site.");
        // The title is the view that stays empty until the fetch has answered.
        ApodActivity activity = open(ApodActivity.class, intent, R.id.title);

        assertEquals("Geminids", text(activity, R.id.title));
        assertEquals(today, text(activity, R.id.date));
        assertEquals("Meteors over dunes.", text(activity, R.id.explanation));
        assertEquals("Seen from the club site.", text(activity, R.id.explanationFirebase));
        assertEquals("https://apod.nasa.gov/apod/image/2612/geminids.jpg", page(activity, R.id.webview));
        // The address uses the local calendar's year, its 0-based month plus one, and the day,
        // none of them zero-padded, so month index 2 becomes 3.
        Calendar c = Calendar.getInstance();
        assertEquals("https://apod.grag.org/" + c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/"
                + c.get(Calendar.DAY_OF_MONTH) + "/", page(activity, R.id.apodGrag));
    }

    @Test
    public void apodScreenWithoutTodaysEntryStaysEmpty() throws Exception {
        // With only an old entry, the lookup for today's date finds nothing and the request
        // answers 404, so every field must stay blank.
        write("apod.json", "[{\"date\": \"2000-01-01\", \"title\": \"Old\", \"explanation\": \"Old one.\","
                + " \"url\": \"https://apod.nasa.gov/apod/image/0001/old.jpg\"}]");
        // A null intent means there is no description extra.
        ApodActivity activity = open(ApodActivity.class, null, R.id.title);

        assertEquals("", text(activity, R.id.title));
        assertEquals("", text(activity, R.id.date));
        assertEquals("", text(activity, R.id.explanation));
    }

    /** Two stations, the device at Greenwich: London is the nearer one though listed second. */
    private void twoStationsDeviceInGreenwich() throws IOException {
        // Each station has the list-entry shape the screens read: a name, a coord, a weather array
        // and a main block.
        write("weather.json", "[{\"name\": \"Paris\", \"coord\": {\"lat\": 48.8566, \"lon\": 2.3522},"
                + " \"weather\": [{\"main\": \"Rain\", \"description\": \"light rain\", \"icon\": \"10d\"}],"
                + " \"main\": {\"temp\": 9.5, \"temp_min\": 8.0, \"temp_max\": 11.0, \"humidity\": 90}},"
                + " {\"name\": \"London\", \"coord\": {\"lat\": 51.5072, \"lon\": -0.1276},"
                + " \"weather\": [{\"main\": \"Clouds\", \"description\": \"broken clouds\", \"icon\": \"04n\"}],"
                + " \"main\": {\"temp\": 6.5, \"temp_min\": 4.25, \"temp_max\": 7.75, \"humidity\": 81}}]");
        Application app = RuntimeEnvironment.getApplication();
        // Location permission is granted so that the screen may read the last known fix set below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(51.4769);
        location.setLongitude(-0.0015);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void weatherScreenShowsNearestStation() throws Exception {
        twoStationsDeviceInGreenwich();
        // The location view is filled only by the fetch.
        WeatherActivity activity = open(WeatherActivity.class, null, R.id.location);

        assertEquals("London", text(activity, R.id.location));
        assertEquals("broken clouds", text(activity, R.id.description));
        // The temperature is shown as stored in the JSON with °C appended, so 6.5 stays 6.5 and
        // 7.75 keeps both decimals.
        assertEquals("6.5°C", text(activity, R.id.temp));
        // Maximum first, then minimum.
        assertEquals("7.75°C/4.25°C", text(activity, R.id.maxmin));
        // The stored 81 is expected as 81.0, so the value is shown as a double.
        assertEquals("Humidity: 81.0%", text(activity, R.id.humidity));
        // The weather entry's icon code, 04n, goes into the image address, which is loaded as a
        // page.
        assertEquals("https://openweathermap.org/img/wn/04n@2x.png", page(activity, R.id.webView));
    }

    @Test
    public void telescopeSettingsShowPlaceCoordinatesAndTimeZone() throws Exception {
        twoStationsDeviceInGreenwich();
        // New York's zone gives fixed values to check: a standard offset of −5 h and one hour of
        // daylight saving; restore puts the earlier zone back.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        SettingsForTelescopeActivity activity = open(SettingsForTelescopeActivity.class, null, R.id.telescopeLocation);

        assertEquals("London", text(activity, R.id.telescopeLocation));
        // The coordinates come from the device fix and not from the station's coord.
        assertEquals("Latitude: 51.4769", text(activity, R.id.latitude));
        assertEquals("Longitude: -0.0015", text(activity, R.id.longitude));
        // The standard-time name and the −5 h offset are expected whatever the season.
        assertEquals("Eastern Standard Time", text(activity, R.id.timeZone));
        assertEquals("UTC -5h", text(activity, R.id.timeZoneHours));
        assertEquals("Daylight saving time: +1h", text(activity, R.id.dts));
    }
}
