/*
 * Gallery 42278's thumbnail grid; GalleryBase registers the receiver that bind returns only while
 * the activity is resumed.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.widget.GridView;

/**
 * The grid of gallery 42278.
 */
public final class Gallery42278 extends GalleryBase {

    public Gallery42278() {
        // GalleryBase appends array entries straight onto this folder, so it must end with a
        // slash.
        super(R.array.Gallery42278_photo_files, "Gallery42278/gallery_372308_385992_42278/");
    }

    @Override
    final BroadcastReceiver bind(GridView grid) {
        grid.setAdapter(new Gallery42278IndexAdapter(this, this));
        grid.setOnItemClickListener(new Gallery42278ItemClickListener(this));
        return new Gallery42278WallpaperReceiver(this, (byte) 0);
    }
}
