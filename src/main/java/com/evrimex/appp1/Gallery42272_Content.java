/*
 * Gallery 42272's photo pager, built on GalleryContentBase.
 */
package com.evrimex.appp1;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

/**
 * The photo viewer of gallery 42272.
 */
public final class Gallery42272_Content extends GalleryContentBase {
    /**
     * Set by bind during onCreate; findFragment needs it set.
     */
    private Gallery42272ContentPagerAdapter adapter;

    @Override
    final BroadcastReceiver bind(ViewPager pager) {
        adapter = new Gallery42272ContentPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);
        return new Gallery42272ContentWallpaperReceiver(this);
    }

    @Override
    final Fragment findFragment(int position) {
        // toggleOverlay passes the current page's neighbours, so position can be -1 or past the
        // end.
        return adapter.getCachedFragment(position);
    }
}
