/*
 * Tracks a two-finger gesture from the MotionEvents passed to onTouchEvent and reports each move
 * to a ScaleGestureListener. A copy of the event where the second pointer went down is kept as the
 * start. Each move stores a copy as the latest event and recomputes the start and current pointer
 * vectors, the midpoint, the elapsed time and the pressure sums. The span getters compute vector
 * lengths lazily, and reset recycles both copies.
 */
package com.evrimex.appp1;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class ScaleGestureTracker {

    public ScaleGestureTracker(Context context, ScaleGestureListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        edgeSlop = configuration.getScaledEdgeSlop();
    }

    /**
     * Gives the second pointer's x in screen coordinates by adding the first pointer's
     * raw-minus-local offset to pointer 1's local x. For example, raw 500, local 100 and pointer 1
     * at 300 give 700. The event needs at least two pointers.
     */
    static float getFocusX(MotionEvent event) {
        return event.getRawX() - event.getX() + event.getX(1);
    }

    static float getFocusY(MotionEvent event) {
        return event.getRawY() - event.getY() + event.getY(1);
    }

    final void reset() {
        if (initialEvent != null)
        {
            initialEvent.recycle();
            initialEvent = null;
        }
        if (lastEvent != null)
        {
            lastEvent.recycle();
            lastEvent = null;
        }
        scaleCancelled = false;
        inProgress = false;
    }

    /**
     * The second pointer down starts a gesture at a copy of its event. Each move while in progress
     * updates the state and reports it to the listener. A pointer up or a cancel ends the gesture.
     * Returns whether a gesture is in progress.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the step to exactly two pointers starts a gesture; a third pointer going
                // down leaves the running gesture alone.
                if (event.getPointerCount() == 2) {
                    reset();
                    // A private copy is kept because the framework recycles dispatched events, and
                    // reset recycles this copy later.
                    initialEvent = MotionEvent.obtain(event);
                    inProgress = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    updateState(event);
                    listener.onScale(this);
                }
                break;
            // Lifting any pointer, even a third one, ends the gesture.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
        return inProgress;
    }

    public final float getCurrentSpan()
    {
        // A value of -1 marks the span as stale; updateState sets it so the length is computed at
        // most once per move. For example, a vector of (3, 4) gives 5.
        if (currentSpan == -1F)
        {
            float dx = curVectorX;
            float dy = curVectorY;
            currentSpan = (float)Math.sqrt(dx * dx + dy * dy);
        }
        return currentSpan;
    }

    /**
     * Despite the name, this is the span at the start of the gesture, since it is built from the
     * start vector and not from the previous move.
     */
    public final float getPreviousSpan()
    {
        if (previousSpan == -1F)
        {
            float dx = startVectorX;
            float dy = startVectorY;
            previousSpan = (float)Math.sqrt(dx * dx + dy * dy);
        }
        return previousSpan;
    }

    /**
     * Requires initialEvent from a pointer-down and two pointers in the event; pointer indexes 0
     * and 1 are compared, not pointer ids.
     */
    final void updateState(MotionEvent event) {
        if (lastEvent != null)
        {
            lastEvent.recycle();
        }
        lastEvent = MotionEvent.obtain(event);
        currentSpan = -1F;
        previousSpan = -1F;
        prevSpan = -1F;
        MotionEvent startEvent = initialEvent;
        float startX0 = startEvent.getX(0);
        float startY0 = startEvent.getY(0);
        float startX1 = startEvent.getX(1);
        float startY1 = startEvent.getY(1);
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        float dx = x1 - x0;
        float dy = y1 - y0;
        startVectorX = startX1 - startX0;
        startVectorY = startY1 - startY0;
        curVectorX = dx;
        curVectorY = dy;
        // Midpoint of the two pointers in the event's local coordinates; for example, x0 of 100
        // and x1 of 300 give 200.
        focusX = 0.5F * dx + x0;
        focusY = 0.5F * dy + y0;
        // Time measured from the start of the gesture, not from the previous move; the pressure
        // sums below likewise compare the current event with the start.
        timeDelta = event.getEventTime() - startEvent.getEventTime();
        pressureSum = event.getPressure(0) + event.getPressure(1);
        float startPressure = startEvent.getPressure(0);
        prevPressureSum = startPressure + startEvent.getPressure(1);
    }

    float focusX;
    float focusY;
    Context context;
    ScaleGestureListener listener;
    private float curVectorX;
    private float curVectorY;
    float prevSpan;
    private float startVectorX;
    private float startVectorY;
    float pendingDx;
    float pendingDy;
    boolean scaleCancelled;
    boolean inProgress;
    float edgeSlop;
    private float currentSpan;
    private float previousSpan;
    long timeDelta;
    MotionEvent initialEvent;
    private MotionEvent lastEvent;
    float pressureSum;
    float prevPressureSum;
}
