/*
 * Holds the thumbnail ImageView of one grid cell and is stored as that cell view's tag.
 */
package com.evrimex.appp1;

import android.widget.ImageView;

final class Gallery42279ThumbnailHolder {
	ImageView thumbnail = null;
}
