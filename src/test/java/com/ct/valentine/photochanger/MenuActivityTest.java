/*
 * Finds the launcher activity the way a home screen does, by resolving a MAIN/LAUNCHER intent
 * within the app's package. It builds that class with the launch intent and checks that start and
 * preview open HowActivity and Preview. Along the way it prints the text of every TextView in the
 * window to standard output.
 */
package com.ct.valentine.photochanger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does; the README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void launcherOpensMenuWhoseStartAndPreviewOpenTheirScreens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        // The class name comes from the manifest; asSubclass throws ClassCastException if the
        // launcher entry is not an Activity.
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(screen, launch).setup().get();
        printTexts(menu.getWindow().getDecorView());

        menu.findViewById(R.id.start).performClick();
        assertEquals(HowActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.preview).performClick();
        assertEquals(Preview.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first, each view before its children and the children in order. Buttons are printed
     * too, since they extend TextView, and empty text shows as [].
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
