package com.wellaro.astrophotographytool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as its launcher would: MainActivity under Robolectric, with the stand-ins of
 * stubs/ answering from stubs/data, and prints what the screen shows. With -Dopen=METHOD (one of
 * the home menu's open methods, as openApod) it then opens that screen and prints it too.
 * Run: mvn -q test -Dtest=Start [-Dopen=openApod]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        PausedExecutorService fetches = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(fetches);
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(screen);
        String open = System.getProperty("open");
        if (open != null) {
            MainActivity.class.getMethod(open, View.class).invoke(screen, (View) null);
            Intent intent = shadowOf(screen).getNextStartedActivity();
            Activity opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Lets the screen's background fetches end and show what they got.
            fetches.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            print(opened);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getTitle() + " (" + activity.getClass().getName() + ")");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() == View.GONE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            System.out.println("[page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
