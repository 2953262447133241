/*
 * Supplies the photo viewer pages for one gallery from three parallel string arrays in the content
 * activity's resources: file names, titles and captions. getItem builds a PhotoViewerFragment for
 * a position from those arrays plus the activity's overlay and viewer settings. instantiateItem
 * records a weak reference to each page, so getExistingFragment can reach a live page, and
 * destroyItem clears that reference when the pager drops the page.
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

public final class Gallery42279ContentPagerAdapter extends
		FragmentStatePagerAdapter {
	final Gallery42279_Content content;
	
	/**
	 * Keys are boxed positions and values are WeakReferences, so an entry never keeps a fragment
	 * alive and can read as null once the fragment is collected.
	 */
	private Map fragmentRefs = new HashMap();

	public Gallery42279ContentPagerAdapter(Gallery42279_Content content,
			FragmentManager manager) {
		super(manager);
		this.content = content;
	}
	

	/**
	 * Returns null when the position was never instantiated, has been destroyed, or its fragment
	 * has been collected.
	 */
	public final Fragment getExistingFragment(int pos) {
		Fragment retFragment = null;
		WeakReference ref = (WeakReference) fragmentRefs.get(pos);
		if (ref != null) {
			retFragment = (Fragment) ref.get();
		}
		return retFragment;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		WeakReference ref = (WeakReference) fragmentRefs.get(position);
		if (ref != null) {
			ref.clear();
		}
	}

	public final int getCount() {
		return content.getResources().getStringArray(
				R.array.Gallery42279_photo_files).length;
	}

	public final Fragment getItem(int position) {
		PhotoViewerFragment retFragment = null;
		Resources resources = content.getResources();
		if (resources != null) {
			String[] files = resources
					.getStringArray(R.array.Gallery42279_photo_files);
			String[] titles = resources
					.getStringArray(R.array.Gallery42279_photo_titles);
			String[] captions = resources
					.getStringArray(R.array.Gallery42279_photo_captions);
			// The titles and captions arrays must hold at least as many entries as files, since
			// all three are indexed by the same position.
			if ((files != null) && (titles != null) && (captions != null)) {
				String pathWithFileName = "Gallery42279/gallery_372308_385992_42279/"
						+ files[position];
				retFragment = PhotoViewerFragment.newInstance(pathWithFileName,
						titles[position], captions[position], content.overlayVisible,
						content.viewerOption);
			}
		}

		return retFragment;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		Object object = super.instantiateItem(container, position);
		if (object != null) {
			PhotoViewerFragment fragment = (PhotoViewerFragment) object;
			WeakReference ref = (WeakReference) fragmentRefs.get(position);
			if (ref != null) {
				ref.clear();
			}
			ref = new WeakReference(fragment);

			fragmentRefs.put(position, ref);
		}
		return object;
	}

}
