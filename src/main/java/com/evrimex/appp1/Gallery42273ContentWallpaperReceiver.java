/*
 * Broadcast receiver that acts only while the content activity's settingWallpaper flag is set: it
 * shows a success toast and calls onWallpaperSet. Broadcasts that arrive at any other time are
 * ignored.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery42273ContentWallpaperReceiver extends BroadcastReceiver {
    final Gallery42273_Content content;
    
    Gallery42273ContentWallpaperReceiver(Gallery42273_Content content) {
        this.content = content;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
    	if (content.settingWallpaper) {
    		Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
    		content.onWallpaperSet();
    	}
    }
}
