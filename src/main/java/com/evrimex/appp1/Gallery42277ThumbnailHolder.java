package com.evrimex.appp1;

import android.widget.ImageView;

/**
 * Caches a grid cell's thumbnail ImageView so recycled cells skip findViewById.
 */
final class Gallery42277ThumbnailHolder
{
    ImageView thumbnail;
    
    Gallery42277ThumbnailHolder()
    {
        thumbnail = null;
    }
}
