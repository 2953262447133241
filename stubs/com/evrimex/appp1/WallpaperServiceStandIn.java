package com.evrimex.appp1;

import android.app.WallpaperManager;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the host's wallpaper service, which Robolectric 4.18.1's own shadow cannot load on
 * SDK 35: setStream keeps the image it is given and announces ACTION_WALLPAPER_CHANGED, as the
 * system does once a wallpaper is set.
 */
@Implements(WallpaperManager.class)
public final class WallpaperServiceStandIn {
    static byte[] wallpaper;

    @Implementation
    protected void setStream(InputStream bitmapData) throws IOException {
        // Unlike Android, this skips the SET_WALLPAPER permission check.
        wallpaper = bitmapData.readAllBytes();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    }
}
