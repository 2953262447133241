/*
 * Robolectric tests of the photo viewers, each opened as a gallery's _Content activity at an
 * index_position. They check the first page's title, caption, overlay and photo, and that a tap
 * hides the overlay on live pages and on pages built later. They also cover a pinch, setting the
 * wallpaper, going up, and sharing through the chooser dialog. The event() builder is shared with
 * ScaleGestureTrackerTest.
 */
package com.evrimex.appp1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    private static GalleryContentBase open(Class<?> gallery, int position) throws Exception {
        // The viewer class is found by appending _Content to the gallery's name, for example
        // Gallery42272_Content.
        Class<? extends GalleryContentBase> viewer =
                Class.forName(gallery.getName() + "_Content").asSubclass(GalleryContentBase.class);
        GalleryContentBase screen = Robolectric.buildActivity(viewer,
                new Intent().putExtra("index_position", position)).setup().get();
        Screens.idle();
        return screen;
    }

    private static View page(GalleryContentBase screen, int position) {
        // getView is null for a fragment whose view has not been created, so only pages the pager
        // has built can be read.
        return screen.findFragment(position).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static boolean overlayShown(View page) {
        return page.findViewById(R.id.overlay).getVisibility() == View.VISIBLE;
    }

    static MotionEvent event(int action, float... xs) {
        // Builds one pointer per x, with ids 0 upward, all at y 100 with pressure 1.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
            coords[i].pressure = 1;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The trailing values are metaState 0, buttonState
        // 0, x and y precision 1, device 0, edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(now, now, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void eachViewerOpensAtTheTappedPhotoWithItsTitleAndCaption() throws Exception {
        for (Class<?> gallery : Dashboard_000.GALLERIES) {
            GalleryContentBase screen = open(gallery, 2);
            assertEquals(2, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
            final View page = page(screen, 2);
            // Position 2 is the third photo, so the title reads Photo 3. The caption counts it as
            // 3 of 3 in the gallery named by the digits after "Gallery".
            assertEquals("Photo 3", text(page, R.id.title));
            assertEquals("Gallery " + gallery.getSimpleName().substring(7) + ", photo 3 of 3", text(page, R.id.caption));
            assertTrue(overlayShown(page));
            // The photo is decoded in the background, so the test polls for it before checking the
            // FIT_CENTER scale type.
            Screens.waitFor(() -> ((ImageView) page.findViewById(R.id.photo)).getDrawable() != null);
            assertEquals(ImageView.ScaleType.FIT_CENTER, ((ImageView) page.findViewById(R.id.photo)).getScaleType());
        }
    }

    @Test
    public void aTapTogglesTheOverlayOnLivePagesAndLaterPagesTakeIt() throws Exception {
        for (Class<?> gallery : Dashboard_000.GALLERIES) {
            GalleryContentBase screen = open(gallery, 2);
            View current = page(screen, 2);
            // A down then an up at x 100 with no move is a single tap, which the page hands to the
            // activity.
            current.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100));
            current.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 100));
            assertFalse(screen.overlayVisible);
            assertFalse(overlayShown(current));
            // Page 1, the neighbour the pager keeps built, must follow the tap too.
            assertFalse(overlayShown(page(screen, 1)));

            ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(0, false);
            assertFalse(overlayShown(page(screen, 0)));
        }
    }

    @Test
    public void aPinchScalesThePhotoBySpanOverStartingSpan() throws Exception {
        GalleryContentBase screen = open(Gallery42272.class, 0);
        View page = page(screen, 0);
        page.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100));
        // The second finger at 200 makes the starting span 100. The move to 50 and 250 gives a
        // span of 200, so the scale is 2 on both axes.
        page.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200));
        page.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 250));
        View photo = page.findViewById(R.id.photo);
        assertEquals(2f, photo.getScaleX(), 0.001f);
        assertEquals(2f, photo.getScaleY(), 0.001f);
        assertEquals(150f, photo.getPivotX(), 0.001f);
        // A pinch is no tap: the overlay stays.
        page.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 250));
        page.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 50));
        assertTrue(screen.overlayVisible);
    }

    @Test
    public void wallpaperFromEachViewerEndsWithTheToastAndClearsTheFlag() throws Exception {
        for (Class<?> gallery : Dashboard_000.GALLERIES) {
            GalleryContentBase screen = open(gallery, 2);
            ShadowToast.reset();
            // settingWallpaper stays true until idle runs the job's posted result.
            shadowOf(screen).clickMenuItem(R.id.set_wallpaper);
            assertTrue(screen.settingWallpaper);
            Screens.idle();
            assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.settingWallpaper);
            // The wallpaper's bytes must match the asset named by page 2's PATH argument, the page
            // the viewer opened on.
            assertArrayEquals(screen.getAssets().open(
                    screen.findFragment(2).getArguments().getString(PhotoViewerFragment.PATH)).readAllBytes(),
                    WallpaperServiceStandIn.wallpaper);
        }
    }

    @Test
    public void eachViewerGoesUpToItsGallery() throws Exception {
        for (Class<?> gallery : Dashboard_000.GALLERIES) {
            GalleryContentBase screen = open(gallery, 0);
            shadowOf(screen).clickMenuItem(android.R.id.home);
            // Going up from a viewer must start the gallery whose name the viewer's class extends
            // with _Content.
            assertEquals(gallery.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shareListsTheAppChosenBeforeFirstAndSendsTheCaption() throws Exception {
        GalleryContentBase screen = open(Gallery42275.class, 1);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // Two targets, Mail first, are registered for a text/plain send.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(send, IntentChooserModelTest.target("Mail"));
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(send, IntentChooserModelTest.target("Notes"));

        shadowOf(screen).clickMenuItem(R.id.share);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first dialog lists the targets in query order.
        assertArrayEquals(new CharSequence[] {"Mail", "Notes"}, shadowOf(dialog).getItems());
        // Item 1 is Notes; it is sent index 1's photo, so the title and caption name photo 2.
        shadowOf(dialog).clickOnItem(1);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(new ComponentName("org.example.Notes", "org.example.Notes.Share"), started.getComponent());
        assertEquals("Photo 2", started.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Gallery 42275, photo 2 of 3", started.getStringExtra(Intent.EXTRA_TEXT));
        // Runs what the choice posted to the main looper before the second share.
        Screens.idle();

        shadowOf(screen).clickMenuItem(R.id.share);
        // Notes, the app chosen before, is now listed first.
        assertArrayEquals(new CharSequence[] {"Notes", "Mail"},
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
    }
}
