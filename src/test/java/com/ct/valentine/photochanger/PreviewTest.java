/*
 * Checks Preview's swipe paging over two drawables: a right-to-left swipe moves from preview1 to
 * preview2, a further one past the end only toasts and keeps preview2, a left-to-right swipe goes
 * back, and Back opens MenuActivity.
 */
package com.ct.valentine.photochanger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /**
     * Sends a down at fromX and an up at toX 10 ms later at the same height, so the horizontal
     * direction alone decides: 300 to 100 goes forward and 100 to 300 goes back.
     */
    static void swipe(Preview preview, float fromX, float toX) {
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void swipesThroughBothPreviewsAndBackOpensMenu() {
        Preview preview = Robolectric.buildActivity(Preview.class).setup().get();
        ImageView image = (ImageView) preview.findViewById(R.id.imageView1);
        // The picture is the view's background, so the check reads the resource that background
        // was created from.
        assertEquals(R.drawable.preview1, shadowOf(image.getBackground()).getCreatedFromResId());

        swipe(preview, 300, 100);
        assertEquals(R.drawable.preview2, shadowOf(image.getBackground()).getCreatedFromResId());
        swipe(preview, 300, 100);
        assertEquals("No More Images To Swipe", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.preview2, shadowOf(image.getBackground()).getCreatedFromResId());
        swipe(preview, 100, 300);
        assertEquals(R.drawable.preview1, shadowOf(image.getBackground()).getCreatedFromResId());

        preview.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MenuActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }
}
