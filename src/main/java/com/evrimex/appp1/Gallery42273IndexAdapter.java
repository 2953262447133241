/*
 * Backs the gallery's index grid with one square thumbnail cell for each entry of the index-file
 * string array. getView inflates a new cell or reuses a recycled one, and keeps the cell's
 * ImageView in a holder stored as the view's tag. It then asks the shared ImageLoader for the
 * thumbnail at the gallery's asset path. A drawable that comes back at once is shown immediately;
 * otherwise the path stays in the ImageView's tag.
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

public final class Gallery42273IndexAdapter extends BaseAdapter {
    final Gallery42273 gallery;
    
    private Context context;
    private final LayoutInflater inflater;
    private ImageLoader thumbnailLoader = null;
    int indexFilesId = R.array.Gallery42273_photo_index_files;
    Resources resources;
    String[] indexFiles;
    
    public Gallery42273IndexAdapter(Gallery42273 gallery, Context c) {
        this.gallery = gallery;
        resources = gallery.getResources();
        // The file list is read once here, so the item count stays fixed for the lifetime of this
        // adapter.
        indexFiles = resources.getStringArray(indexFilesId);
        context = c;
        inflater = LayoutInflater.from(c); 
        
        thumbnailLoader = ImageLoader.getInstance(context);
    }

    @Override
    public final int getCount() {
    	return indexFiles.length;
    }

    @Override
    public final Object getItem(int position) {
        // No item object is exposed; callers work from the position, which also serves as the id.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        Gallery42273ThumbnailHolder holder = null;

        // A negative position yields a null view.
        if (position >= 0) {
            if (convertView==null) {
            	if (inflater!=null) {
                    view = inflater.inflate(R.layout.index_grid_entry, parent, false);
                    
                    if (view != null) {
                    	holder = new Gallery42273ThumbnailHolder();
                    	
                    	holder.thumbnail = view.findViewById(R.id.thumbnail);
                    	// The square size comes from gallery.thumbnailSize and is set only when a
                    	// cell is inflated, so recycled cells keep the size they were created
                    	// with.
                    	holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                    	
                    	view.setTag(holder);
                    }
            	}
            }
            else view = convertView;
            
            if (view!=null) {
            	holder = (Gallery42273ThumbnailHolder)view.getTag();
            	
            	if (holder!=null) {
            		if (holder.thumbnail!=null) {
            			String thumbnailPath = "Gallery42273/gallery_372308_385992_42273/" + indexFiles[position];
            			
        				ImageViewRequest request = new ImageViewRequest(holder.thumbnail, thumbnailPath);
        				// The path tag is set before loading and cleared only when a drawable
        				// returns at once, so a non-null tag marks a cell still waiting for that
        				// path.
        				holder.thumbnail.setTag(thumbnailPath);
        				
        				BitmapDrawable bitmap = thumbnailLoader.loadDrawable(thumbnailPath, request);
        				
        				if (bitmap != null) {
        					holder.thumbnail.setImageDrawable(bitmap);
        					holder.thumbnail.setTag(null);
        				}
            		}
            	}
            }
        }

        return view;
    }
}
