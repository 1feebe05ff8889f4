/*
 * Covers SelectTime's interval tiles. Five seconds is highlighted at start, and a tap swaps the
 * highlighted and plain backgrounds. Set-as-wallpaper saves the label under INTERVAL and opens the
 * live-wallpaper chooser. The second test taps one minute and looks in the log for the
 * interstitial's show call.
 */
package com.ct.valentine.photochanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SelectTimeTest {

    /**
     * Returns the drawable id a tile's background was built from, which is how the selection is
     * observed.
     */
    static int background(SelectTime select, int tile) {
        return shadowOf(select.findViewById(tile).getBackground()).getCreatedFromResId();
    }

    @Test
    public void tappedIntervalIsStoredWhenSetAsWallpaperOpensTheChooser() {
        SelectTime select = Robolectric.buildActivity(SelectTime.class).setup().get();
        assertEquals(R.drawable.fivesec_s, background(select, R.id.time5));
        assertEquals(R.drawable.tensec, background(select, R.id.time10));

        select.findViewById(R.id.time10).performClick();
        assertEquals(R.drawable.tensec_s, background(select, R.id.time10));
        assertEquals(R.drawable.fivesec, background(select, R.id.time5));
        select.findViewById(R.id.setaswall).performClick();
        // The stored label, here "10 sec", is the same INTERVAL string that
        // LiveWallpaperServiceTest gives the engine.
        assertEquals("10 sec", PreferenceManager.getDefaultSharedPreferences(select).getString("INTERVAL", null));
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(select).getNextStartedActivity().getAction());

        select.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MenuActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneMinuteShowsTheInterstitialOnceLoaded() {
        SelectTime select = Robolectric.buildActivity(SelectTime.class).setup().get();
        select.findViewById(R.id.time60).performClick();
        // The ad-loaded callback is posted to the main looper, so the looper must be idled before
        // show can have run.
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        // show is detected through its "AdMob" log entry, its only visible trace.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdMob")) {
            shown |= item.msg.equals("InterstitialAd.show");
        }
        assertTrue(shown);
    }
}
