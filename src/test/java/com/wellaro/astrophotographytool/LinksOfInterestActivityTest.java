/*
 * Checks that the links text holds five link spans and that tapping the second one starts a view
 * intent for its web address.
 */
package com.wellaro.astrophotographytool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinksOfInterestActivityTest {

    @Test
    public void aTappedLinkOpensItsAddress() {
        LinksOfInterestActivity activity = Robolectric.buildActivity(LinksOfInterestActivity.class).setup().get();
        TextView links = activity.findViewById(R.id.links);
        URLSpan[] spans = links.getUrls();
        assertEquals(5, spans.length);

        // onClick on the span starts ACTION_VIEW with the span's URL; Robolectric records that
        // intent instead of opening anything.
        spans[1].onClick(links);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://www.esa.int", started.getDataString());
    }
}
