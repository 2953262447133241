/*
 * Gallery 42277's thumbnail grid; GalleryBase registers the receiver that bind returns only while
 * the activity is resumed.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.widget.GridView;

/**
 * The grid of gallery 42277.
 */
public final class Gallery42277 extends GalleryBase {

    public Gallery42277() {
        // GalleryBase appends array entries straight onto this folder, so it must end with a
        // slash.
        super(R.array.Gallery42277_photo_files, "Gallery42277/gallery_372308_385992_42277/");
    }

    @Override
    final BroadcastReceiver bind(GridView grid) {
        grid.setAdapter(new Gallery42277ThumbnailAdapter(this, this));
        grid.setOnItemClickListener(new Gallery42277ItemClickListener(this));
        return new Gallery42277WallpaperReceiver(this);
    }
}
