/*
 * Feeds a grid of square thumbnails, one per entry of the Gallery42276 photo index array loaded
 * once in the constructor. getView reuses convertView or inflates an index_grid_entry cell, caches
 * its ImageView in a holder kept as the view's tag, and requests the photo at the folder prefix
 * plus file name from the ImageLoader. A drawable returned immediately is displayed at once;
 * otherwise the ImageView keeps the path as its tag and the ImageViewRequest is handed to the
 * loader.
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

public final class Gallery42276ThumbnailAdapter extends BaseAdapter 
{
    final Gallery42276 gallery;
    private Context context;
    private final LayoutInflater inflater;
    private ImageLoader imageLoader;
    int indexArrayId;
    Resources resources;
    /**
     * Loaded once, so getCount and getView work from the same fixed list.
     */
    String[] indexFiles;
    
    public Gallery42276ThumbnailAdapter(Gallery42276 g, Context c)
    {
        indexArrayId = R.array.Gallery42276_photo_index_files;
        gallery = g;
        context = c;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance(context);
        resources = g.getResources();
        indexFiles = resources.getStringArray(indexArrayId);
    }
    
    @Override
    public final int getCount()
    {
        return indexFiles.length;
    }
    
    @Override
    public final Object getItem(int position)
    {
        // No item object is offered; getItemId simply returns the position.
        return null;
    }
    
    @Override
    public final long getItemId(int position)
    {
    	return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	View view = null;
    	// For a negative position the method returns null and ignores convertView.
    	if (position >= 0)
    	{
    		view = convertView;
    		Gallery42276ThumbnailHolder holder = null;
    		if (view == null)
    		{
    			if (inflater != null)
    			{
    				view = inflater.inflate(R.layout.index_grid_entry, parent, false);
    				if (view != null)
    				{
    					holder = new Gallery42276ThumbnailHolder();
    					holder.thumbnail = view.findViewById(R.id.thumbnail);
    					// Uses the gallery's thumbnailSize only at inflate time, so a recycled
    					// cell keeps its original size.
    					holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams
                            (
                                gallery.thumbnailSize,
                                gallery.thumbnailSize
                            ));
    					view.setTag(holder);
    				}
    			}
    		}
    		
    		if (view != null)
    		{
    			// The holder is fetched from the tag for both new and recycled views, so a
    			// convertView lacking a holder tag is returned without an image.
    			holder = (Gallery42276ThumbnailHolder)view.getTag();
    			if (holder != null && holder.thumbnail != null)
    			{
    				String photoPath =	"Gallery42276/" +
    						"gallery_372308_385992_42276/" + indexFiles[position];
    		        ImageViewRequest requester =
    		            new ImageViewRequest(holder.thumbnail, photoPath);
    		        // The tag holds the path until a drawable arrives at once, when it is cleared;
    		        // a view still tagged has not had its image set in this method.
    		        holder.thumbnail.setTag(photoPath);
    				BitmapDrawable drawable = imageLoader.loadDrawable(photoPath, requester);
    		        if (drawable != null)
    		        {
    		            holder.thumbnail.setImageDrawable(drawable);
    		            holder.thumbnail.setTag(null);
    		        }
    			}
    		}
    	}
    	return view;
    }
}
