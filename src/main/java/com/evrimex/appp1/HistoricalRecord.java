package com.evrimex.appp1;

import android.content.ComponentName;

/**
 * One past choice: the activity chosen, when, and how much it counts towards that activity.
 */
final class HistoricalRecord {
    final ComponentName activity;
    final long time;
    /**
     * When sorting, this is added to its activity's weight, so records for the same activity add
     * up.
     */
    final float weight;

    HistoricalRecord(ComponentName activity, long time, float weight) {
        this.activity = activity;
        this.time = time;
        this.weight = weight;
    }
}
