package com.evrimex.appp1;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * A view waiting for the image at a path. The view's tag names the image it wants now, so a view
 * that was recycled for another path is left alone.
 */
final class ImageViewRequest {
    final ImageView view;
    final String path;

    ImageViewRequest(ImageView view, String path) {
        this.view = view;
        this.path = path;
    }

    final void deliver(BitmapDrawable drawable) {
        // A view retagged for another path, or already filled and cleared, ignores this delivery.
        if (path.equals(view.getTag())) {
            view.setImageDrawable(drawable);
            // A cleared tag marks the view as filled, so a second delivery of this path is
            // dropped.
            view.setTag(null);
        }
    }
}
