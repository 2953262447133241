package com.evrimex.appp1;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NavUtils;

/**
 * Finds an activity's parent from the manifest. Returns null when none is named.
 */
final class ParentActivityResolver {

    static Intent getParentActivityIntent(Activity activity) {
        // Read from the manifest's parentActivityName or its support meta-data on each call.
        return NavUtils.getParentActivityIntent(activity);
    }
}
