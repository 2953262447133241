/*
 * FeatureHelper that turns its feature off: it reports itself as not enabled, accepts no view and
 * no view group as eligible, and gives a priority of zero.
 */
package com.evrimex.appp1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * DisabledFeatureHelper extends FeatureHelper indicating that a feature is disabled.
 */
public final class DisabledFeatureHelper extends FeatureHelper {
    /** {@inheritDoc} */
    @Override
    protected final boolean isEnabled() {
        return false;
    }
    
    /** {@inheritDoc} */
    @Override
    protected final boolean isViewEligible(Activity activity, View view) {
        return false;
    }
    
    /** {@inheritDoc} */
    @Override
    public final boolean isGroupEligible(Activity activity, ViewGroup rootView, ActivityView activityView) {
        return false;
    }
    
    /** {@inheritDoc} */
    @Override
    protected final int getPriority() {
        return 0;
    }
}
