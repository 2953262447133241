/*
 * Drives ScaleGestureTracker with synthetic events from ViewerTest.event, all pointers at y 100,
 * and counts onScale calls. One finger never starts a gesture. A second pointer down records
 * initialEvent, a move then reports spans against the start, and lifting a pointer ends the
 * gesture so later moves are ignored. The static focus helpers are checked on an event moved by
 * offsetLocation.
 */
package com.evrimex.appp1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScaleGestureTrackerTest {
    /**
     * Pointer index 1 shifted into the action's index bits; OR-ed with ACTION_POINTER_DOWN or
     * ACTION_POINTER_UP, it names the second pointer.
     */
    private static final int SECOND = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

    private int scales;

    private final ScaleGestureTracker tracker = new ScaleGestureTracker(RuntimeEnvironment.getApplication(),
            new DefaultScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureTracker tracker) {
                    scales++;
                    return true;
                }
            });

    @Test
    public void oneFingerMovesReportNoScale() {
        tracker.onTouchEvent(ViewerTest.event(MotionEvent.ACTION_DOWN, 100));
        assertFalse(tracker.onTouchEvent(ViewerTest.event(MotionEvent.ACTION_MOVE, 150)));
        assertEquals(0, scales);
        assertNull(tracker.initialEvent);
    }

    @Test
    public void liftingAPointerEndsTheGestureAndLaterMovesAreIgnored() {
        tracker.onTouchEvent(ViewerTest.event(MotionEvent.ACTION_DOWN, 100));
        tracker.onTouchEvent(ViewerTest.event(MotionEvent.ACTION_POINTER_DOWN | SECOND, 100, 200));
        assertNotNull(tracker.initialEvent);
        // Pointers 100 apart at the start and 200 apart now give a current span of 200 over a
        // previous span of 100. The move returns true and calls onScale once.
        assertTrue(tracker.onTouchEvent(ViewerTest.event(MotionEvent.ACTION_MOVE, 100, 300)));
        assertEquals(1, scales);
        assertEquals(200f, tracker.getCurrentSpan(), 0.001f);
        assertEquals(100f, tracker.getPreviousSpan(), 0.001f);

        // The pointer-up returns false and clears initialEvent, so the one-finger move afterwards
        // leaves the count at 1.
        assertFalse(tracker.onTouchEvent(ViewerTest.event(MotionEvent.ACTION_POINTER_UP | SECOND, 100, 300)));
        assertNull(tracker.initialEvent);
        tracker.onTouchEvent(ViewerTest.event(MotionEvent.ACTION_MOVE, 120));
        assertEquals(1, scales);
    }

    @Test
    public void focusOfTheSecondPointerIsInScreenTerms() {
        MotionEvent event = ViewerTest.event(MotionEvent.ACTION_MOVE, 100, 300);
        // offsetLocation moves the event's own coordinates by -40 and -60. The expected 300 and
        // 100 are therefore the second pointer's coordinates before the shift, in screen terms.
        event.offsetLocation(-40, -60);
        assertEquals(300f, ScaleGestureTracker.getFocusX(event), 0.001f);
        assertEquals(100f, ScaleGestureTracker.getFocusY(event), 0.001f);
    }
}
