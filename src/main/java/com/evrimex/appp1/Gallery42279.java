/*
 * Gallery 42279's thumbnail grid; GalleryBase registers the receiver that bind returns only while
 * the activity is resumed.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.widget.GridView;

/**
 * The grid of gallery 42279.
 */
public final class Gallery42279 extends GalleryBase {

    public Gallery42279() {
        // GalleryBase appends array entries straight onto this folder, so it must end with a
        // slash.
        super(R.array.Gallery42279_photo_files, "Gallery42279/gallery_372308_385992_42279/");
    }

    @Override
    final BroadcastReceiver bind(GridView grid) {
        grid.setAdapter(new Gallery42279IndexAdapter(this, this));
        grid.setOnItemClickListener(new Gallery42279ItemClickListener(this));
        return new Gallery42279WallpaperReceiver(this, (byte) 0);
    }
}
