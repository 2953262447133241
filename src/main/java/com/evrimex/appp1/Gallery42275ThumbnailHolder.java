/*
 * Caches a grid cell's thumbnail ImageView so recycled cells skip findViewById.
 */
package com.evrimex.appp1;

import android.widget.ImageView;

final class Gallery42275ThumbnailHolder
{
    ImageView thumbnail;
    
    Gallery42275ThumbnailHolder()
    {
        thumbnail = null;
    }
}
