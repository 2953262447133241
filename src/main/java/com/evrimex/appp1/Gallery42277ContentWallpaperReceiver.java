/*
 * Shows a long "wallpaper set" toast and calls onWallpaperSet on the Gallery42277_Content screen
 * whenever a broadcast arrives while that screen's settingWallpaper flag is true.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery42277ContentWallpaperReceiver extends BroadcastReceiver
{
	/**
	 * Screen whose flag gates each broadcast.
	 */
	final Gallery42277_Content content;
	
	Gallery42277ContentWallpaperReceiver(Gallery42277_Content c)
	{
		content = c;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		if (content.settingWallpaper)
		{
			Toast.makeText(context, R.string.wallpaper_set_successfully,
				Toast.LENGTH_LONG).show();
			content.onWallpaperSet();
		}
	}
}
