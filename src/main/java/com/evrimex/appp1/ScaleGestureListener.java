/*
 * Callback that ScaleGestureTracker runs on each move of an active two-pointer gesture.
 */
package com.evrimex.appp1;

public interface ScaleGestureListener {

    public abstract boolean onScale(ScaleGestureTracker tracker);
}
