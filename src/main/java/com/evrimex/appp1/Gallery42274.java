/*
 * Gallery 42274's thumbnail grid; GalleryBase registers the receiver that bind returns only while
 * the activity is resumed.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.widget.GridView;

/**
 * The grid of gallery 42274.
 */
public final class Gallery42274 extends GalleryBase {

    public Gallery42274() {
        // GalleryBase appends array entries straight onto this folder, so it must end with a
        // slash.
        super(R.array.Gallery42274_photo_files, "Gallery42274/gallery_372308_385992_42274/");
    }

    @Override
    final BroadcastReceiver bind(GridView grid) {
        grid.setAdapter(new Gallery42274IndexAdapter(this, this));
        grid.setOnItemClickListener(new Gallery42274ItemClickListener(this));
        return new Gallery42274WallpaperReceiver(this);
    }
}
