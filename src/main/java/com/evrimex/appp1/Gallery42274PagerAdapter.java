/*
 * Backs a fragment state pager with one PhotoViewerFragment per entry of the Gallery42274 photo
 * file array, tracking live fragments by position through weak references for getFragment. The
 * superclass calls getItem only when it must build a page, instantiateItem then records the
 * created or restored fragment, and destroyItem empties that record. getItem indexes titles and
 * captions with the same position as files, so those arrays need at least as many entries as
 * files.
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

public final class Gallery42274PagerAdapter extends FragmentStatePagerAdapter
{
    final Gallery42274_Content content;

    public Gallery42274PagerAdapter(Gallery42274_Content c, FragmentManager fm)
    {
        super(fm);
        content = c;
    }
    
    /**
     * Weak references let a dropped fragment be collected; an emptied or collected entry makes
     * getFragment return null.
     */
    private Map<Integer,WeakReference<PhotoViewerFragment>> fragmentRefs =
    	new HashMap<Integer, WeakReference<PhotoViewerFragment>>();

    @Override
    public final Fragment getItem(int position) {
        Fragment result = null;

        Resources res = content.getResources();
        if (res != null) {
        	String files[] = res.getStringArray(R.array.Gallery42274_photo_files);
        	String titles[] = res.getStringArray(R.array.Gallery42274_photo_titles);
        	String captions[] = res.getStringArray(R.array.Gallery42274_photo_captions);
        	if (files != null && titles != null && captions != null) {
    			// The path is the fixed folder prefix plus the file name, and overlayVisible and
    			// viewerOption are read from the content screen at the moment the fragment is
    			// built.
    			result =
					PhotoViewerFragment.newInstance("Gallery42274/gallery_372308_385992_42274/" + files[position],
					    titles[position], captions[position],
        				content.overlayVisible, content.viewerOption);
        	}
        }
        
        return result;
    }
    
    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
        PhotoViewerFragment fragment =
        	(PhotoViewerFragment) super.instantiateItem(container, position);
        if (fragment != null)
        {
        	WeakReference<PhotoViewerFragment> fragRef = fragmentRefs.get(position);
        	if (fragRef != null) {
        		fragRef.clear();
        	}
            fragmentRefs.put(position, new WeakReference<PhotoViewerFragment>(fragment));
        }
        return fragment;
    }

    public final Fragment getFragment(int position)
    {
        WeakReference<PhotoViewerFragment> fragmentRef =
        	fragmentRefs.get(position);
        Fragment result =
        	fragmentRef != null? fragmentRef.get(): null;
        return result;
    }
    
    @Override
    public final int getCount()
    {
    	return content.getResources().getStringArray(R.array.Gallery42274_photo_files).length;
    }
    
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
        super.destroyItem(container, position, object);
        // The key stays in the map but its reference is emptied, so getFragment returns null for
        // this position until instantiateItem runs again.
        WeakReference<PhotoViewerFragment> fragRef = fragmentRefs.get(position);
        if (fragRef != null) {
        	fragRef.clear();
        }
    }
}
