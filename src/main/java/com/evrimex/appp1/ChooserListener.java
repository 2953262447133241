package com.evrimex.appp1;

import java.util.List;

/**
 * Orders the model's ActivityEntry list in place, using its HistoricalRecord list.
 */
interface ChooserListener {

    /**
     * The lists are raw: activities holds ActivityEntry objects, historicalRecords holds
     * HistoricalRecord objects.
     */
    public abstract void sortActivities(List activities, List historicalRecords);
}
