/*
 * Scale listener that accepts every scale step and does nothing else with it.
 */
package com.evrimex.appp1;

public class DefaultScaleGestureListener implements ScaleGestureListener {

    public DefaultScaleGestureListener() {
    }

    @Override
    public boolean onScale(ScaleGestureTracker tracker) {
        return true;
    }
}
