package com.evrimex.appp1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Decides whether a feature is on, which views and groups of an activity it applies to, and how
 * it ranks against other features.
 */
public abstract class FeatureHelper {

    protected abstract boolean isEnabled();

    protected abstract boolean isViewEligible(Activity activity, View view);

    /**
     * This is the only public method, so callers outside subclasses and this package can ask it.
     */
    public abstract boolean isGroupEligible(Activity activity, ViewGroup rootView, ActivityView activityView);

    protected abstract int getPriority();
}
