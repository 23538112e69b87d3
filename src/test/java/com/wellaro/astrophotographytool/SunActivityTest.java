/*
 * Checks under Robolectric that the Sun screen loads a channel's latest page as soon as it comes
 * up, and loads a different page once another spinner entry is chosen.
 */
package com.wellaro.astrophotographytool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SunActivityTest {

    @Test
    public void choosingAChannelLoadsItsLatestPage() {
        // setup runs the screen through create, start and resume, so the first page has been
        // requested by the time the WebView is read.
        SunActivity activity = Robolectric.buildActivity(SunActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://sohowww.nascom.nasa.gov/data/realtime/hmi_igr/1024/latest.html",
                shadowOf(webView).getLastLoadedUrl());

        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(3);
        // The new selection reaches the screen through the main looper, so the looper is idled
        // before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://sohowww.nascom.nasa.gov/data/realtime/eit_195/1024/latest.html",
                shadowOf(webView).getLastLoadedUrl());
    }
}
