/*
 * Supplies one PhotoViewerFragment per photo to a ViewPager, reading file name, title and caption
 * from three parallel string arrays at the same index. instantiateItem takes the fragment the
 * superclass returns, either new from getItem or restored, and records a weak reference to it by
 * position. destroyItem clears that reference, so getCachedFragment yields only fragments the
 * pager still holds. Overlay visibility and viewer option are read from the content activity when
 * each fragment is created.
 */
package com.evrimex.appp1;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery42273ContentPagerAdapter extends FragmentStatePagerAdapter {
	final Gallery42273_Content content;	
	/**
	 * Maps an Integer position to a WeakReference to the fragment at that position; entries are
	 * overwritten but never removed.
	 */
	private Map fragmentCache;
	
	public Gallery42273ContentPagerAdapter(Gallery42273_Content content, FragmentManager fm) {
		super(fm);
		
        this.content = content;
		this.fragmentCache = new HashMap();
	}
	
	/**
	 * Returns null when the position was never instantiated, when destroyItem cleared its
	 * reference, or when the fragment has been garbage collected.
	 */
	public final Fragment getCachedFragment(int position) {
	    final WeakReference wr = (WeakReference)fragmentCache.get(position);
	    
	    if (wr != null) {
	        return (Fragment)wr.get();
	    }
	    else {
	        return null;
	    }
	}
	
	@Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        final WeakReference wr = (WeakReference)fragmentCache.get(position);
	    if (wr != null) {
	        wr.clear();
	    }
    }
    
    @Override
    public final int getCount() {	
    	// The page count follows the file array alone, so the title and caption arrays must be at
    	// least as long or getItem throws on the last pages.
    	return content.getResources().getStringArray(R.array.Gallery42273_photo_files).length;
    }
 
    @Override
    public final Fragment getItem(int position) {
    	Fragment frag = null;
    	Resources res = content.getResources();
    	if (res != null) {
    		String[] fileCollection = res.getStringArray(R.array.Gallery42273_photo_files);
    		String[] titleCollection = res.getStringArray(R.array.Gallery42273_photo_titles);
    		String[] captionCollection = res.getStringArray(R.array.Gallery42273_photo_captions);
    		if ((fileCollection != null) && (titleCollection != null) && (captionCollection != null)) {
        		frag = PhotoViewerFragment.newInstance("Gallery42273/gallery_372308_385992_42273/" + fileCollection[position], titleCollection[position], captionCollection[position], content.overlayVisible, content.viewerOption);
    		}
    	}
        return frag;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final Object object = super.instantiateItem(container, position);
        
        if (object != null) {
        	PhotoViewerFragment pvf = (PhotoViewerFragment) object;
        	
        	// Clears any older reference for this position before it is replaced, so a stale entry
        	// cannot outlive the new one.
        	final WeakReference wr = (WeakReference)fragmentCache.get(position);
            if (wr != null) {
                wr.clear();
            }

            fragmentCache.put(position, new WeakReference(pvf));
        }
        
        return object;
    }
}
