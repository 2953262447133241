/*
 * Robolectric tests of the dashboard. Each test builds Dashboard_000 through its whole start-up
 * and runs the main looper's queued work. The tests then check the grid's columns and cell width
 * in portrait and landscape, that a tap starts that position's gallery, and that HomeUpDelegate
 * finds no home-as-up for it.
 */
package com.evrimex.appp1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private Dashboard_000 start() {
        // setup() takes the activity through create, start and resume; idle() then runs what
        // start-up posted to the main looper before a test reads the grid.
        Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        Screens.idle();
        return dashboard;
    }

    @Test
    public void portraitGridHasThreeColumnsOfNineGalleries() {
        Dashboard_000 dashboard = start();
        GridView grid = dashboard.findViewById(R.id.gridview);
        // 320 px wide less 6 px of padding gives cells of 104 px: three columns of 320 / 3.
        assertEquals(3, grid.getNumColumns());
        assertEquals(106, dashboard.columnWidth);
        assertEquals(9, grid.getAdapter().getCount());
        // A child count equal to the adapter's count means all nine cells were laid out at once at
        // this screen size.
        assertEquals(9, grid.getChildCount());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeCellsAreCappedByTheShortEdge() {
        Dashboard_000 dashboard = start();
        GridView grid = dashboard.findViewById(R.id.gridview);
        // 470 px wide; the 320 px height caps a cell at 104 px, so 464 / 104 gives four columns.
        assertEquals(4, grid.getNumColumns());
        assertEquals(117, dashboard.columnWidth);
        assertEquals(9, grid.getAdapter().getCount());
    }

    @Test
    public void tapOpensThatGallery() {
        Dashboard_000 dashboard = start();
        GridView grid = dashboard.findViewById(R.id.gridview);
        // Position 4 must open Gallery42276; the started Intent is read back from the shadow
        // rather than run.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        assertEquals(Gallery42276.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dashboardHasNoParentSoNoHomeAsUp() {
        assertFalse(new HomeUpDelegate().shouldUseHomeAsUp(start(), "none"));
    }
}
