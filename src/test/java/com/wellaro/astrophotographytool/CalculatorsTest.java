/*
 * Robolectric tests for the formula screens: the list opens a formula, and each screen solves a
 * target field from the others. The helpers walk the built view tree, where each field adds three
 * children in order: a label, an input and a Solve button. They type values into inputs found by
 * label, click the button just after the target input and read the target's text back. A failed
 * parse must leave the target unchanged and mark only the bad input.
 */
package com.wellaro.astrophotographytool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    @Test
    public void ruleOf500OpensFromTheListAndSolvesBothWays() {
        FormulaListActivity list = Robolectric.buildActivity(FormulaListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.formulaList);
        // Clicks the row whose text contains Rule of 500 and checks that the recorded intent names
        // RuleOf500; that same intent then builds the screen.
        shadowOf(rows).performItemClick(shadowOf(rows).findIndexOfItemContainingText("Rule of 500"));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(RuleOf500.class.getName(), intent.getComponent().getClassName());

        ViewGroup screen = open(RuleOf500.class, intent);
        // With a 50 mm lens the expected 10.0 matches 500 / 50.
        assertEquals("10.0", solve(screen, "max exposure time in seconds", "lens in millimeters", "50"));
        // Blanking the lens input shows that the target's own text is ignored; 50.0 comes only
        // from the 10 s exposure, and 500 / 10 = 50.
        assertEquals("50.0", solve(screen, "lens in millimeters", "lens in millimeters", "",
                "max exposure time in seconds", "10"));
    }

    /** The worked examples from the classes' comments; RuleOf500's is covered above. */
    @Test
    public void workedExamples() {
        // The expected values match 1000 / 200 = 5 and 1000 / 25 = 40. Results such as 1.03 and
        // 34.38 are rounded and pass within the 0.005 margin of check.
        check(5, FocalRatio.class, "focal ratio", "telescope focal length in mm", "1000", "clear aperture in mm", "200");
        check(40, TelescopeMagnification.class, "telescope magnification",
                "telescope focal length", "1000", "ocular focal length", "25");
        check(20, OptimalFRatioForCCDOrCmos.class, "ratio",
                "pixel size in microns", "5", "working wavelength in microns", "0.5");
        check(1.03, CCDResolution.class, "CCD resolution", "pixel size in microns", "5", "focal length in mm", "1000");
        check(34.38, SkyCoverageByCCD.class, "field of view in arcmins",
                "ccd size in mm", "10", "focal length of scope in mm", "1000");
        // Here 60 s at f/10 is expected to become 15 s at f/5, a quarter of the time, as (5 / 10)
        // squared gives.
        check(15, ExposureTimeAccordingToFRatio.class, "new exposure time",
                "old f ratio", "10", "old exposure time", "60", "new f ratio", "5");
        check(20, UntrackedExposureTime.class, "time in seconds", "declination in degrees", "0", "focal length in mm", "50");
    }

    @Test
    public void anEmptyInputIsMarkedAndNothingIsSolved() {
        ViewGroup screen = open(FocalRatio.class, null);
        // The focal length is left empty, so parsing fails and the target keeps the 4 typed into
        // it. The empty input gets an error mark and the filled aperture input gets none.
        assertEquals("4", solve(screen, "focal ratio", "focal ratio", "4", "clear aperture in mm", "200"));
        assertNotNull(input(screen, "telescope focal length in mm").getError());
        assertNull(input(screen, "clear aperture in mm").getError());
    }

    private static void check(double expected, Class<? extends Activity> formula, String target, String... typed) {
        // Each formula opens on a fresh activity with no intent. The class's simple name is the
        // failure message and 0.005 the allowed difference.
        assertEquals(formula.getSimpleName(), expected, Double.parseDouble(solve(open(formula, null), target, typed)), 0.005);
    }

    /** The screen's rows: a label, an input and a Solve button for each field. */
    private static ViewGroup open(Class<? extends Activity> formula, Intent intent) {
        Activity activity = Robolectric.buildActivity(formula, intent).setup().get();
        // Expects the content frame's first child to be a scroll view holding the row layout,
        // which is how TeslaActivity builds its screen.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) scroll.getChildAt(0);
    }

    private static EditText input(ViewGroup screen, String label) {
        // Steps by three to land on labels only; a label is the field name with underscores turned
        // to spaces and then trimmed.
        for (int i = 0; i < screen.getChildCount(); i += 3) {
            if (((TextView) screen.getChildAt(i)).getText().toString().equals(label)) {
                return (EditText) screen.getChildAt(i + 1);
            }
        }
        // An unknown label fails the test at once instead of returning null.
        throw new AssertionError("no field " + label);
    }

    /** Types the label/value pairs, presses the target's Solve and returns what the target then shows. */
    private static String solve(ViewGroup screen, String target, String... typed) {
        // typed must hold label and value pairs, so its length must be even.
        for (int i = 0; i < typed.length; i += 2) input(screen, typed[i]).setText(typed[i + 1]);
        EditText result = input(screen, target);
        // The Solve button is the child right after the target input.
        screen.getChildAt(screen.indexOfChild(result) + 1).performClick();
        // On success the input holds String.valueOf of the result; when any other input fails, it
        // keeps its old text.
        return result.getText().toString();
    }
}
