/*
 * Broadcast receiver that acts only while the gallery's settingWallpaper flag is set: it shows a
 * success toast and calls onWallpaperSet. Broadcasts at any other time are ignored.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery42274WallpaperReceiver extends BroadcastReceiver {
	final Gallery42274 gallery;
    
    Gallery42274WallpaperReceiver(Gallery42274 gallery) {
        this.gallery = gallery;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
    	if (gallery.settingWallpaper) {
    		Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
    		gallery.onWallpaperSet();
    	}
    }
}
