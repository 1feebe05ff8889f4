/*
 * Tests LiveWallpaperService.MyWallpaperEngine by giving it a surface holder whose canvas draws
 * into a 40x60 bitmap, then reading Robolectric's record of the draw calls. engine() writes the
 * images and the INTERVAL preference before the engine is created. lastFrame() picks the latest
 * draw from the record. The tests cover the manifest entry, which draw first shows image 2 for
 * each interval, and the blank frame when no image file exists.
 */
package com.ct.valentine.photochanger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
    final File auto = new File(Environment.getExternalStorageDirectory(), "auto");
    /**
     * Every frame is stretched to this 40x60 size, as scaled() expects.
     */
    final Bitmap screen = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);

    /** Stores 4x4 images as GalleryImages does and hands the engine a surface over screen. */
    LiveWallpaperService.MyWallpaperEngine engine(String interval, int stored) throws Exception {
        auto.mkdirs();
        for (int i = 1; i <= stored; i++) {
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", new File(auto, "image" + i + ".jpg"));
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INTERVAL", interval).commit();
        final Canvas canvas = new Canvas(screen);
        // A dynamic proxy implements SurfaceHolder: lockCanvas hands out the canvas over screen,
        // and any other call answers null.
        final SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("lockCanvas") ? canvas : null);
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        // An anonymous subclass overrides getSurfaceHolder, since the engine is not attached to a
        // real wallpaper surface here.
        return service.new MyWallpaperEngine() {
            @Override
            public SurfaceHolder getSurfaceHolder() {
                return holder;
            }
        };
    }

    /** What the last frame drew on screen, as Robolectric records it. */
    String lastFrame() {
        String drawn = shadowOf(screen).getDescription();
        // Each draw call adds a line to the bitmap's description, so the text after the last
        // newline is the most recent frame.
        return drawn.substring(drawn.lastIndexOf('\n') + 1);
    }

    String scaled(int image) {
        return "Bitmap for file:" + new File(auto, "image" + image + ".jpg") + " at (0,0) with height=60 and width=40";
    }

    @Test
    public void drawsEachImageScaledToTheCanvasForItsFrames() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the wallpaper-service intent inside the app's own package checks the manifest:
        // the right class, guarded by BIND_WALLPAPER, with R.xml.wallpaper as its meta-data.
        ServiceInfo declared = app.getPackageManager().resolveService(new Intent(WallpaperService.SERVICE_INTERFACE)
                .setPackage(app.getPackageName()), PackageManager.GET_META_DATA).serviceInfo;
        assertEquals(LiveWallpaperService.class.getName(), declared.name);
        assertEquals(Manifest.permission.BIND_WALLPAPER, declared.permission);
        assertEquals(R.xml.wallpaper, declared.metaData.getInt(WallpaperService.SERVICE_META_DATA));

        LiveWallpaperService.MyWallpaperEngine engine = engine("2 sec", 6);
        engine.doDraw();
        assertEquals(scaled(1), lastFrame());
        // Brings the total to 70 draws; the 70th already shows image 2, so with "2 sec" image 1
        // covers draws 1 to 69.
        for (int frame = 2; frame <= 70; frame++) {
            engine.doDraw();
        }
        assertEquals(scaled(2), lastFrame());
    }

    @Test
    public void tenSecondsAndOneMinuteKeepTheFrameRateOfTwoSeconds() throws Exception {
        // "2 sec" shows 70 frames per image, 35 a second.
        String[] intervals = {"10 sec", "1 min"};
        // 10 s x 35 = 350 and 60 s x 35 = 2100, the draw at which image 2 first appears; draws 1
        // to 349 or 2099 still show image 1.
        int[] framesPerImage = {350, 2100};
        for (int i = 0; i < intervals.length; i++) {
            // A fresh engine per interval restarts the count at image 1.
            LiveWallpaperService.MyWallpaperEngine engine = engine(intervals[i], 6);
            for (int frame = 1; frame < framesPerImage[i]; frame++) {
                engine.doDraw();
            }
            assertEquals(scaled(1), lastFrame());
            engine.doDraw();
            assertEquals(scaled(2), lastFrame());
        }
    }

    @Test
    public void anImageNotYetStoredIsDrawnBlank() throws Exception {
        // With invalid data disallowed, Robolectric does not fake a bitmap for the missing file,
        // so the expected frame is a 1x1 bitmap stretched to 40x60.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        engine("2 sec", 0).doDraw();
        assertEquals("Bitmap (1 x 1) at (0,0) with height=60 and width=40", lastFrame());
    }
}
