/*
 * Gallery 42280's thumbnail grid; GalleryBase registers the receiver that bind returns only while
 * the activity is resumed.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.widget.GridView;

/**
 * The grid of gallery 42280.
 */
public final class Gallery42280 extends GalleryBase {

    public Gallery42280() {
        // GalleryBase appends array entries straight onto this folder, so it must end with a
        // slash.
        super(R.array.Gallery42280_photo_files, "Gallery42280/gallery_372308_385992_42280/");
    }

    @Override
    final BroadcastReceiver bind(GridView grid) {
        grid.setAdapter(new Gallery42280IndexAdapter(this, this));
        grid.setOnItemClickListener(new Gallery42280ItemClickListener(this));
        return new Gallery42280WallpaperReceiver(this, (byte) 0);
    }
}
