package com.evrimex.appp1;

import android.content.ComponentName;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Weighs each activity by the sum of its history records' weights and puts the heaviest first.
 * The sort is stable, so activities of equal weight keep the query's order.
 */
final class DefaultChooserListener implements ChooserListener {

    /**
     * The byte parameter is ignored, and so is the model: the listener works on what it is given.
     */
    DefaultChooserListener(IntentChooserModel model, byte unused) {
    }

    @Override
    public final void sortActivities(List activities, List historicalRecords) {
        // If two entries share a component, only the last one is mapped, and the other keeps
        // weight zero.
        Map<ComponentName, ActivityEntry> entries = new HashMap<ComponentName, ActivityEntry>();
        for (Object activity : activities) {
            ActivityEntry entry = (ActivityEntry) activity;
            // Resetting first keeps weights from an earlier sort from adding up.
            entry.weight = 0f;
            entries.put(new ComponentName(entry.resolveInfo.activityInfo.packageName,
                    entry.resolveInfo.activityInfo.name), entry);
        }
        // Records of apps that no longer resolve the intent are skipped.
        for (Object record : historicalRecords) {
            HistoricalRecord historicalRecord = (HistoricalRecord) record;
            ActivityEntry entry = entries.get(historicalRecord.activity);
            if (entry != null) {
                // For example, three records of weight 1.0 give an app 3.0, which ranks it ahead
                // of an app with one record.
                entry.weight += historicalRecord.weight;
            }
        }
        Collections.sort(activities, new Comparator<ActivityEntry>() {
            @Override
            public int compare(ActivityEntry first, ActivityEntry second) {
                // The arguments are swapped so that heavier entries come first.
                return Float.compare(second.weight, first.weight);
            }
        });
    }
}
