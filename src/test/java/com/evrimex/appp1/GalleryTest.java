/*
 * Robolectric tests of the gallery grids and of ImageViewRequest. Most tests loop over each class
 * in Dashboard_000.GALLERIES and open it fully. They check that three thumbnails load and that a
 * tap starts the matching _Content viewer at that index. Setting the wallpaper from the context
 * menu must end with the success toast and the photo's bytes in WallpaperServiceStandIn, and
 * home-as-up must return to the dashboard. Screens.idle and Screens.waitFor let posted and
 * background work finish before each check.
 */
package com.evrimex.appp1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ContextMenu;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private static GalleryBase open(Class<?> gallery) {
        // asSubclass checks that the class is a GalleryBase before Robolectric builds it; idle
        // then runs the start-up work posted to the main looper.
        GalleryBase screen = (GalleryBase) Robolectric.buildActivity(gallery.asSubclass(GalleryBase.class)).setup().get();
        Screens.idle();
        return screen;
    }

    private static ImageView thumbnail(GridView grid, int position) {
        // Each grid cell is a ViewGroup that holds the thumbnail ImageView, so the child is cast
        // before the lookup.
        return (ImageView) ((ViewGroup) grid.getChildAt(position)).findViewById(R.id.thumbnail);
    }

    @Test
    public void eachGridShowsItsThumbnailsAndATapOpensItsViewerThere() throws Exception {
        for (Class<?> gallery : Dashboard_000.GALLERIES) {
            GalleryBase screen = open(gallery);
            final GridView grid = screen.findViewById(R.id.gridview);
            assertEquals(3, grid.getChildCount());
            // Thumbnails are decoded on ImageLoader's background thread, so the test polls,
            // running the looper each time, until all three have a drawable.
            Screens.waitFor(() -> thumbnail(grid, 0).getDrawable() != null
                    && thumbnail(grid, 1).getDrawable() != null && thumbnail(grid, 2).getDrawable() != null);

            grid.performItemClick(grid.getChildAt(1), 1, 1);
            Intent viewer = shadowOf(screen).getNextStartedActivity();
            assertEquals(gallery.getName() + "_Content", viewer.getComponent().getClassName());
            // The viewer learns which photo to open from the index_position extra; -1 would mean
            // that the extra is missing.
            assertEquals(1, viewer.getIntExtra("index_position", -1));
        }
    }

    @Test
    public void wallpaperFromEachGridEndsWithTheToastAndClearsTheFlag() throws Exception {
        for (Class<?> gallery : Dashboard_000.GALLERIES) {
            GalleryBase screen = open(gallery);
            GridView grid = screen.findViewById(R.id.gridview);
            // The info names position 1 and id 1; the overridden getMenuInfo hands it to
            // onContextItemSelected as a long press on the second cell would.
            final ContextMenu.ContextMenuInfo pressed = new AdapterView.AdapterContextMenuInfo(grid.getChildAt(1), 1, 1);
            RoboMenuItem item = new RoboMenuItem(R.id.set_wallpaper) {
                @Override
                public ContextMenu.ContextMenuInfo getMenuInfo() {
                    return pressed;
                }
            };
            ShadowToast.reset();
            screen.onContextItemSelected(item);
            // The flag is up as soon as the job starts and must be down once idle has run the
            // posted result.
            assertTrue(screen.settingWallpaper);
            Screens.idle();

            assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.settingWallpaper);
            // For example, for Gallery42272 this gives
            // Gallery42272/gallery_372308_385992_42272/photo_2.png: substring(7) drops the seven
            // letters of "Gallery", and position 1 is photo_2.
            String photo = gallery.getSimpleName() + "/gallery_372308_385992_" + gallery.getSimpleName().substring(7) + "/photo_2.png";
            try (InputStream expected = screen.getAssets().open(photo)) {
                assertArrayEquals(expected.readAllBytes(), WallpaperServiceStandIn.wallpaper);
            }
        }
    }

    @Test
    public void aWallpaperChangeNotStartedHereShowsNoToast() {
        GalleryBase screen = open(Gallery42272.class);
        ShadowToast.reset();
        // Sent while no wallpaper job is under way, the broadcast must not produce the toast.
        screen.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        Screens.idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void eachGridShowsHomeAsUpAndGoesUpToTheDashboard() {
        for (Class<?> gallery : Dashboard_000.GALLERIES) {
            GalleryBase screen = open(gallery);
            // The home-as-up bit must be set among the action bar's display options.
            assertNotEquals(0, screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertEquals(Dashboard_000.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // Going up must both start the dashboard and finish the gallery.
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aLoadIsShownOnlyWhileTheViewStillWantsThatPath() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        BitmapDrawable drawable = new BitmapDrawable(view.getResources(), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        ImageViewRequest request = new ImageViewRequest(view, "a.png");

        // A view now tagged for b.png ignores the a.png load and keeps its tag; only a matching
        // tag takes the drawable, and that tag is then cleared.
        view.setTag("b.png");
        request.deliver(drawable);
        assertNull(view.getDrawable());
        assertEquals("b.png", view.getTag());

        view.setTag("a.png");
        request.deliver(drawable);
        assertNotNull(view.getDrawable());
        assertNull(view.getTag());
    }
}
