/*
 * Gallery 42275's thumbnail grid; GalleryBase registers the receiver that bind returns only while
 * the activity is resumed.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.widget.GridView;

/**
 * The grid of gallery 42275.
 */
public final class Gallery42275 extends GalleryBase {

    public Gallery42275() {
        // GalleryBase appends array entries straight onto this folder, so it must end with a
        // slash.
        super(R.array.Gallery42275_photo_files, "Gallery42275/gallery_372308_385992_42275/");
    }

    @Override
    final BroadcastReceiver bind(GridView grid) {
        grid.setAdapter(new Gallery42275ThumbnailAdapter(this, this));
        grid.setOnItemClickListener(new Gallery42275ItemClickListener(this));
        return new Gallery42275WallpaperReceiver(this);
    }
}
