/*
 * Gallery 42272's thumbnail grid; GalleryBase registers the receiver that bind returns only while
 * the activity is resumed.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.widget.GridView;

/**
 * The grid of gallery 42272.
 */
public final class Gallery42272 extends GalleryBase {

    public Gallery42272() {
        // GalleryBase appends array entries straight onto this folder, so it must end with a
        // slash.
        super(R.array.Gallery42272_photo_files, "Gallery42272/gallery_372308_385992_42272/");
    }

    @Override
    final BroadcastReceiver bind(GridView grid) {
        grid.setAdapter(new Gallery42272IndexAdapter(this, this));
        grid.setOnItemClickListener(new Gallery42272ItemClickListener(this));
        return new Gallery42272WallpaperReceiver(this);
    }
}
