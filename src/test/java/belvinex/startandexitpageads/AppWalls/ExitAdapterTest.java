/*
 * Runs ExitAdapter under Robolectric, with icons read from local file: URIs so no network is
 * needed. The first test renders two rows in a real RecyclerView and waits for the icons to load.
 * It then checks the titles, the icon size, the spinner and the tap that opens the row's link. The
 * second test binds one holder twice in quick succession and checks that the old item's late icon
 * never lands on the rebound row.
 */
package belvinex.startandexitpageads.AppWalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitAdapterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void rowsShowTitlesAndDownloadedIconsAndOpenTheirLinks() throws Exception {
        File icon = folder.newFile("icon.png");
        // A 24x24 PNG gives the decoded drawable a known intrinsic width to assert later.
        ImageIO.write(new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB), "png", icon);
        String iconUrl = icon.toURI().toString();

        // The example from the README: the caller hands ExitAdapter its activity and the list.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new ExitAdapter(activity, Arrays.asList(
                new HomeValue("First App", iconUrl, "https://first.example/app"),
                new HomeValue("Second App", iconUrl, "https://second.example/app"))));
        activity.setContentView(recyclerView);
        // Idling the main looper runs the pending layout pass, so both view holders exist before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        ExitAdapter.ViewHolder first = (ExitAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
        ExitAdapter.ViewHolder second = (ExitAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("First App", first.TV_Title.getText().toString());
        assertEquals("Second App", second.TV_Title.getText().toString());
        // Icons arrive asynchronously; this polls for up to 500 x 10 ms, about five seconds, and
        // idles the looper each time so posted results get applied. Only the second row is
        // awaited, and the first row's icon is expected to be there by then.
        for (int wait = 0; wait < 500 && second.imageView.getDrawable() == null; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(second.imageView.getDrawable());
        assertEquals(24, first.imageView.getDrawable().getIntrinsicWidth());
        // Each row's own spinner stops when its icon arrives.
        assertEquals(View.INVISIBLE, ((RelativeLayout) first.linearLayout.getChildAt(0)).getChildAt(0).getVisibility());

        // Tapping the row's container fires the link; the ACTION_VIEW intent is then read back
        // from the activity's started-intent queue.
        second.linearLayout.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://second.example/app"), opened.getData());
    }

    @Test
    public void aRowReboundBeforeItsIconArrivesShowsOnlyTheNewItemsIcon() throws Exception {
        // Two sizes, 24 and 12, so the final drawable width tells which item's icon ended up on
        // the row.
        File big = folder.newFile("big.png"), small = folder.newFile("small.png");
        ImageIO.write(new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB), "png", big);
        ImageIO.write(new BufferedImage(12, 12, BufferedImage.TYPE_INT_RGB), "png", small);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExitAdapter adapter = new ExitAdapter(activity, Arrays.asList(
                new HomeValue("First App", big.toURI().toString(), "https://first.example/app"),
                new HomeValue("Second App", small.toURI().toString(), "https://second.example/app")));
        // A bare LinearLayout serves as parent, and the holder is created and bound by hand
        // outside any RecyclerView, so the bind order is fully controlled.
        ExitAdapter.ViewHolder row = adapter.onCreateViewHolder(new LinearLayout(activity), 0);
        shadowOf(Looper.getMainLooper()).idle();
        adapter.onBindViewHolder(row, 0);
        // Rebinding the same holder to position 1 before position 0's icon arrives is what happens
        // to a recycled row during fast scrolling.
        adapter.onBindViewHolder(row, 1);

        // The downloads run in turn, so the first item's icon is delivered first.
        for (int wait = 0; wait < 500 && shadowOf(Looper.getMainLooper()).isIdle(); wait++) {
            Thread.sleep(10);
        }
        // Runs just that one task, the first item's delivery; the row must stay empty because it
        // now belongs to the second item.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNull(row.imageView.getDrawable());
        for (int wait = 0; wait < 500 && row.imageView.getDrawable() == null; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A width of 12 proves the second item's small icon, not the 24-pixel one, is what the row
        // shows.
        assertEquals(12, row.imageView.getDrawable().getIntrinsicWidth());
    }
}
