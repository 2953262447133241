/*
 * Builds one viewer page from the arguments that newInstance packs: the photo comes from
 * ImageLoader, either at once from its cache or later through an ImageViewRequest matched by the
 * view's tag, and the title, caption and overlay state come straight from the bundle.
 * setOverlayVisible writes the state into the arguments as well as into the view, so a page whose
 * view is built later shows the latest state. Every touch on the page goes first to a
 * ScaleGestureTracker that drives PhotoScaleListener, then to a GestureDetector whose single tap
 * asks the hosting GalleryContentBase to toggle the overlay.
 */
package com.evrimex.appp1;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of a viewer: the photo, scaled by viewerOption and zoomed by a pinch, under an overlay
 * of its title and caption. A tap toggles the overlay on the viewer's live pages.
 */
public final class PhotoViewerFragment extends Fragment {
    static final String PATH = "path";
    static final String TITLE = "title";
    static final String CAPTION = "caption";
    static final String OVERLAY_VISIBLE = "overlay_visible";
    /**
     * VIEWER_OPTION holds an index into ImageView.ScaleType's declared order, not a scale type's
     * name.
     */
    static final String VIEWER_OPTION = "viewer_option";

    private View overlay;

    public static PhotoViewerFragment newInstance(String path, String title, String caption,
            boolean overlayVisible, int viewerOption) {
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(OVERLAY_VISIBLE, overlayVisible);
        args.putInt(VIEWER_OPTION, viewerOption);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View page = inflater.inflate(R.layout.photo_page, container, false);
        ImageView photo = page.findViewById(R.id.photo);
        // An option outside the enum's range throws here, while the view is being built.
        photo.setScaleType(ImageView.ScaleType.values()[args.getInt(VIEWER_OPTION)]);
        String path = args.getString(PATH);
        // The tag is the path this view now wants; ImageViewRequest.deliver applies a later load
        // only while the tag still equals it.
        photo.setTag(path);
        BitmapDrawable drawable = ImageLoader.getInstance(getActivity()).loadDrawable(path, new ImageViewRequest(photo, path));
        // A cache hit starts no load, so the drawable is set here and the tag is cleared to show
        // that the view waits for nothing.
        if (drawable != null) {
            photo.setImageDrawable(drawable);
            photo.setTag(null);
        }
        ((TextView) page.findViewById(R.id.title)).setText(args.getString(TITLE));
        ((TextView) page.findViewById(R.id.caption)).setText(args.getString(CAPTION));
        overlay = page.findViewById(R.id.overlay);
        // overlay must be assigned first, or this call would only update the argument.
        setOverlayVisible(args.getBoolean(OVERLAY_VISIBLE));

        final ScaleGestureTracker tracker = new ScaleGestureTracker(getActivity(), new PhotoScaleListener(photo));
        final GestureDetector taps = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                ((GalleryContentBase) getActivity()).toggleOverlay();
                return true;
            }
        });
        // The page, not the photo, takes the touches: the photo's own coordinates change as it
        // is scaled.
        page.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                tracker.onTouchEvent(event);
                taps.onTouchEvent(event);
                // Returning true consumes the whole sequence, ACTION_DOWN included, so the page
                // keeps getting the moves and ups that both detectors need.
                return true;
            }
        });
        return page;
    }

    final void setOverlayVisible(boolean visible) {
        // The argument is updated even before a view exists, so the next onCreateView reads the
        // latest state.
        getArguments().putBoolean(OVERLAY_VISIBLE, visible);
        if (overlay != null) {
            overlay.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Scales the photo by the gesture's current span over its starting span, about its focus.
     */
    private static final class PhotoScaleListener extends DefaultScaleGestureListener {
        private final View photo;

        PhotoScaleListener(View photo) {
            this.photo = photo;
        }

        @Override
        public boolean onScale(ScaleGestureTracker tracker) {
            // For example, pointers that start 100 apart and move to 200 apart give 200 / 100 = 2.
            float scale = tracker.getCurrentSpan() / tracker.getPreviousSpan();
            photo.setPivotX(tracker.focusX);
            photo.setPivotY(tracker.focusY);
            // The scale is set, not multiplied, so each pinch's zoom replaces the last one rather
            // than adding to it.
            photo.setScaleX(scale);
            photo.setScaleY(scale);
            return true;
        }
    }
}
