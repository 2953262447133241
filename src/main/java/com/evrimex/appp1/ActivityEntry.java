package com.evrimex.appp1;

import android.content.pm.ResolveInfo;

/**
 * An activity that resolves the model's intent, with the weight its history gives it.
 */
final class ActivityEntry {
    final ResolveInfo resolveInfo;
    /**
     * Reset to zero and filled in by the ChooserListener before each sort, so it holds only the
     * latest sort's total.
     */
    float weight;

    /**
     * The model is the one whose list holds this entry. Nothing else is taken from it.
     */
    ActivityEntry(IntentChooserModel model, ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }
}
