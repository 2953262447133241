/*
 * Reacts to a broadcast only while the gallery activity's settingWallpaper flag is set: it then
 * shows a success toast and calls onWallpaperSet. Any other time, the broadcast is ignored.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery42280WallpaperReceiver extends BroadcastReceiver {
	final Gallery42280 gallery;
	
	private Gallery42280WallpaperReceiver(Gallery42280 gallery) {
		this.gallery = gallery;
	}

	Gallery42280WallpaperReceiver(Gallery42280 gallery, byte unused) {
		this(gallery);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (gallery.settingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully,
					Toast.LENGTH_LONG).show();
			gallery.onWallpaperSet();
		}
	}
	
}
