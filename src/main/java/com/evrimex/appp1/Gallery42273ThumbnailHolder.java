/*
 * Cell tag holding the thumbnail ImageView, so recycled cells skip the lookup.
 */
package com.evrimex.appp1;

import android.widget.ImageView;

final class Gallery42273ThumbnailHolder {
    ImageView thumbnail = null;
}
