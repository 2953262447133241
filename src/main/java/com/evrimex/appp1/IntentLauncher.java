package com.evrimex.appp1;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the screens that a tap opens, from the activity where the tap happened.
 */
final class IntentLauncher {

    /**
     * The activity's own context needs no new-task flag, unlike an application context.
     */
    static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
