/*
 * Gallery 42273's thumbnail grid; GalleryBase registers the receiver that bind returns only while
 * the activity is resumed.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.widget.GridView;

/**
 * The grid of gallery 42273.
 */
public final class Gallery42273 extends GalleryBase {

    public Gallery42273() {
        // GalleryBase appends array entries straight onto this folder, so it must end with a
        // slash.
        super(R.array.Gallery42273_photo_files, "Gallery42273/gallery_372308_385992_42273/");
    }

    @Override
    final BroadcastReceiver bind(GridView grid) {
        grid.setAdapter(new Gallery42273IndexAdapter(this, this));
        grid.setOnItemClickListener(new Gallery42273ItemClickListener(this));
        return new Gallery42273WallpaperReceiver(this);
    }
}
