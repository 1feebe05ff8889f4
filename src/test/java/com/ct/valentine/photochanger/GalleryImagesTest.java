/*
 * Drives GalleryImages under Robolectric. The first test clicks a slot, answers the pick with a
 * registered content stream, and checks the bytes written to auto/image3.jpg and the bitmap shown;
 * a cancelled pick must leave no file and no drawable. The second test seeds the auto directory
 * with empty files to check that Next moves on only when all six exist. Both tests share the
 * external-storage auto directory that GalleryImages reads and writes.
 */
package com.ct.valentine.photochanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryImagesTest {
    /**
     * Same path GalleryImages builds, so the test can seed and inspect its files.
     */
    final File auto = new File(Environment.getExternalStorageDirectory(), "auto");

    @Test
    public void pickedImageIsStoredForTheWallpaperAndShownInItsSlot() throws Exception {
        GalleryImages gallery = Robolectric.buildActivity(GalleryImages.class).setup().get();
        // Any content URI works, as long as the same one is registered with the resolver and
        // returned as the pick result.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 8x8 JPEG lets the stored copy be compared byte for byte with what the resolver
        // served.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        byte[] photo = jpeg.toByteArray();
        shadowOf(gallery.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));

        gallery.findViewById(R.id.image3).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // Delivering the result for the captured intent reaches onActivityResult with request code
        // 3, the clicked slot.
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        File stored = new File(auto, "image3.jpg");
        assertArrayEquals(photo, Files.readAllBytes(stored.toPath()));
        ImageView slot = (ImageView) gallery.findViewById(R.id.image3);
        // Robolectric's bitmap description names the file it was decoded from, proving the slot
        // shows the stored copy.
        assertEquals("Bitmap for file:" + stored,
                shadowOf(((BitmapDrawable) slot.getDrawable()).getBitmap()).getDescription());

        gallery.findViewById(R.id.image4).performClick();
        // A cancelled result with no data must write nothing and leave slot 4 empty.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(new File(auto, "image4.jpg").exists());
        assertNull(((ImageView) gallery.findViewById(R.id.image4)).getDrawable());
    }

    @Test
    public void nextOpensSelectTimeOnlyWithAllSixImages() throws Exception {
        GalleryImages gallery = Robolectric.buildActivity(GalleryImages.class).setup().get();
        // Empty files are enough, since Next checks only that each file exists.
        auto.mkdirs();
        for (int i = 1; i <= 5; i++) {
            new File(auto, "image" + i + ".jpg").createNewFile();
        }
        gallery.findViewById(R.id.next).performClick();
        assertEquals("Please select all six images", ShadowToast.getTextOfLatestToast());
        // Null means nothing was started after the toast.
        assertNull(shadowOf(gallery).getNextStartedActivity());

        new File(auto, "image6.jpg").createNewFile();
        gallery.findViewById(R.id.next).performClick();
        assertEquals(SelectTime.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }
}
