/*
 * Feeds the gallery's thumbnail grid. The index file names are read once in the constructor, so
 * the count stays fixed for the adapter's life. Each cell is an inflated grid entry whose
 * ImageView is kept in a holder stored as the view's tag. getView reuses recycled cells, builds
 * the asset path for the position and asks the shared ImageLoader for the drawable.
 */
package com.evrimex.appp1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public final class Gallery42279IndexAdapter extends BaseAdapter {

	private final LayoutInflater inflater;

	int indexFilesResId = R.array.Gallery42279_photo_index_files;
	Resources resources;
	String[] indexFiles;
	final Gallery42279 gallery;

	private Context context;

	private ImageLoader thumbnailCache = null;

	public Gallery42279IndexAdapter(Gallery42279 gallery, Context context) {
		this.gallery = gallery;
		this.context = context;
		this.resources = gallery.getResources();
		this.indexFiles = resources.getStringArray(this.indexFilesResId);
		this.inflater = LayoutInflater.from(this.context);
		this.thumbnailCache = ImageLoader.getInstance(this.context);
	}

	@Override
	public final int getCount() {
		return indexFiles.length;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		if (position < 0) {
			return null;
		}

		View retview = null;

		if (convertView == null) {
			if (inflater != null) {
				retview = inflater.inflate(R.layout.index_grid_entry, parent,
						false);
				if (retview != null) {
					Gallery42279ThumbnailHolder holder = new Gallery42279ThumbnailHolder();
					holder.thumbnail = retview
							.findViewById(R.id.thumbnail);
					// Sizes the thumbnail as a square, using the gallery activity's thumbnailSize
					// for both sides.
					holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
					retview.setTag(holder);
				}
			}

		} else {
			retview = convertView;
		}

		if (retview != null) {
			Gallery42279ThumbnailHolder holder = (Gallery42279ThumbnailHolder) retview
					.getTag();
			if (holder != null && holder.thumbnail != null) {
				String imageUri = "Gallery42279/gallery_372308_385992_42279/"
						+ indexFiles[position];
				ImageViewRequest request = new ImageViewRequest(
						holder.thumbnail, imageUri);
				// The ImageView's tag holds the URI while a load is pending. It is cleared only
				// when loadDrawable returns a drawable at once; a null result leaves the image
				// unset here.
				holder.thumbnail.setTag(imageUri);

				BitmapDrawable drawable = thumbnailCache.loadDrawable(imageUri, request);
				if (drawable != null) {
					holder.thumbnail.setImageDrawable(drawable);
					holder.thumbnail.setTag(null);
				}

			}
		}

		return retview;
	}

}
