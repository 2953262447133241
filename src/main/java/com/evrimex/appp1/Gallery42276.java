/*
 * Gallery 42276's thumbnail grid; GalleryBase registers the receiver that bind returns only while
 * the activity is resumed.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.widget.GridView;

/**
 * The grid of gallery 42276.
 */
public final class Gallery42276 extends GalleryBase {

    public Gallery42276() {
        // GalleryBase appends array entries straight onto this folder, so it must end with a
        // slash.
        super(R.array.Gallery42276_photo_files, "Gallery42276/gallery_372308_385992_42276/");
    }

    @Override
    final BroadcastReceiver bind(GridView grid) {
        grid.setAdapter(new Gallery42276ThumbnailAdapter(this, this));
        grid.setOnItemClickListener(new Gallery42276ItemClickListener(this));
        return new Gallery42276WallpaperReceiver(this);
    }
}
