/*
 * Checks that picking an entry in the TV screen's spinner loads that entry's live YouTube page in
 * the WebView.
 */
package com.wellaro.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;

import com.wellaro.astrophotographytool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AstroTVActivityTest {

    @Test
    public void choosingAChannelLoadsItsLivePage() {
        AstroTVActivity activity = Robolectric.buildActivity(AstroTVActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spinner);
        spinner.setSelection(1);
        // The selection reaches the screen through the main looper, so the looper is idled before
        // the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = activity.findViewById(R.id.webview);
        // The expected address is built from the chosen entry's own text, so the test holds for
        // whatever names the list has.
        assertEquals("https://www.youtube.com/@" + spinner.getItemAtPosition(1) + "/live",
                shadowOf(webView).getLastLoadedUrl());
    }
}
