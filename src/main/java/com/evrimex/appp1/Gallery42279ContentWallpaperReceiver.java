/*
 * Reacts to a broadcast only while the content activity's settingWallpaper flag is set: it then
 * shows a success toast and calls the activity's onWallpaperSet. Any broadcast that arrives while
 * the flag is clear is ignored.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery42279ContentWallpaperReceiver extends BroadcastReceiver {
	final Gallery42279_Content content;
	
	private Gallery42279ContentWallpaperReceiver(Gallery42279_Content content) {
		this.content = content;
	}

	Gallery42279ContentWallpaperReceiver(Gallery42279_Content content, byte unused) {
		this(content);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (content.settingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully,
					Toast.LENGTH_LONG).show();
			content.onWallpaperSet();
		}
	}
	
}
