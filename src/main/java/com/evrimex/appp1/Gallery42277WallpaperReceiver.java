/*
 * Shows a long "wallpaper set" toast and calls the gallery's onWallpaperSet whenever a broadcast
 * arrives while its settingWallpaper flag is true.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery42277WallpaperReceiver extends BroadcastReceiver
{
	/**
	 * Gallery checked for the flag and then notified.
	 */
	final Gallery42277 gallery;
	
	Gallery42277WallpaperReceiver(Gallery42277 g)
	{
		gallery = g;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		if (gallery.settingWallpaper)
		{
			Toast.makeText(context, R.string.wallpaper_set_successfully,
				Toast.LENGTH_LONG).show();
			gallery.onWallpaperSet();
		}
	}
}
