/*
 * Gathers every Button under the main screen's window in tree order and checks that each opens the
 * screen at the same position in the array. The array's order must follow the layout's button
 * order, and its length must equal the button count. The one null entry stands for a button that
 * starts a view intent for a store page instead of an activity.
 */
package com.wellaro.astrophotographytool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.wellaro.astrophotographytool.polarFinder.PolarFinderActivity;
import com.wellaro.compass.CompassActivity;
import com.wellaro.tv.AstroTVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Button> buttons = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), buttons);
        Class<?>[] screens = {SunActivity.class, ApodActivity.class, WeatherActivity.class,
                SettingsForTelescopeActivity.class, MessierFilterActivity.class, EventFilterActivity.class,
                FormulaListActivity.class, LinksOfInterestActivity.class, null, CompassActivity.class,
                io.strider.ai.bubblelevel.MainActivity.class, PolarFinderActivity.class, AstroTVActivity.class};
        // Fails first if a button was added or removed, before the indexes could fall out of step.
        assertEquals(screens.length, buttons.size());
        for (int i = 0; i < screens.length; i++) {
            buttons.get(i).performClick();
            // getNextStartedActivity takes the recorded intent off the queue, so each pass reads
            // only the intent its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (screens[i] == null) {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals("https://play.google.com/store/apps/details?id=com.wellaro.astrotool",
                        started.getDataString());
            } else {
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
            }
        }
    }

    private static void collect(View view, List<Button> buttons) {
        // Each Button is added before its children are searched, so the list follows depth-first
        // pre-order of the view tree.
        if (view instanceof Button) buttons.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), buttons);
        }
    }
}
