/*
 * Checks that HowActivity places an AdView and a RevMobBanner in their containers, that Next opens
 * GalleryImages, and that Back opens MenuActivity and finishes itself.
 */
package com.ct.valentine.photochanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.revmob.ads.banner.RevMobBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowActivityTest {

    @Test
    public void showsBothBannerStripsAndNextOpensGallery() {
        HowActivity how = Robolectric.buildActivity(HowActivity.class).setup().get();
        // Each container (AdMobAd, RevMobAd) holds one wrapper LinearLayout whose first child is
        // the banner view, hence the two getChildAt(0) steps.
        LinearLayout adMobStrip = (LinearLayout) ((LinearLayout) how.findViewById(R.id.AdMobAd)).getChildAt(0);
        assertTrue(adMobStrip.getChildAt(0) instanceof AdView);
        LinearLayout revMobStrip = (LinearLayout) ((LinearLayout) how.findViewById(R.id.RevMobAd)).getChildAt(0);
        assertTrue(revMobStrip.getChildAt(0) instanceof RevMobBanner);

        how.findViewById(R.id.next).performClick();
        assertEquals(GalleryImages.class.getName(), shadowOf(how).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensMenu() {
        HowActivity how = Robolectric.buildActivity(HowActivity.class).setup().get();
        how.onBackPressed();
        assertEquals(MenuActivity.class.getName(), shadowOf(how).getNextStartedActivity().getComponent().getClassName());
        // isFinishing shows the back press closes HowActivity as well as starting the menu, so it
        // is not left on the stack.
        assertTrue(how.isFinishing());
    }
}
