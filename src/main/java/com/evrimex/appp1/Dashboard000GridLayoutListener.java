package com.evrimex.appp1;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.GridView;

/**
 * Computes the dashboard grid's column count and width once the grid view has been measured, then
 * installs the image adapter.
 */
final class Dashboard000GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Dashboard_000 dashboard;
    
    /**
     * Constructor.
     * @param dashboard The associated dashboard.
     */
    Dashboard000GridLayoutListener(Dashboard_000 dashboard) {
        this.dashboard = dashboard;
    }
    
    /** {@inheritDoc} */
    @Override
    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        // The listener can fire before the grid is in the layout; with no view there is nothing to
        // size, so it returns and waits for a later layout pass.
        GridView gv = dashboard.findViewById(R.id.gridview);
        if (gv == null) { 
            return; 
        }

        // Get padding for the grid view.
        final int PADDING = (int)(3 * dashboard.getResources().getDisplayMetrics().density + 0.5f) * 2;

        // Get width of the grid view minus the padding.
        int width = gv.getWidth() - PADDING;
        int numColumns = 0, viewWidth = 0;

        // Determine the number of columns to be set and view width.
        if (dashboard.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // When the device is in landscape orientation, determine the view width based on
            // screen height and grid width, aiming for at least 3 columns.
            // Factor out the padding.
            WindowManager wm = (WindowManager) dashboard.getSystemService(Context.WINDOW_SERVICE);
            
            // In landscape the display height is the short edge, so capping the cell at a third of
            // it keeps cells about as large as in portrait.
            Display display = wm.getDefaultDisplay();
            
            // The width per view is a third of the width or of the height, whichever is smaller.
            viewWidth = Math.min((width / 3), (display.getHeight() - PADDING) / 3);
        }
        else {
            // When the device is in portrait orientation, determine the view width based on the grid width.
            viewWidth = width / 3;
        }
        
        // Determine number of columns by dividing the width by view width per cell.
        numColumns = width / viewWidth;
        
        // Round up when the remaining fraction is more than one half.
        if (numColumns + 0.5 < (double)width / viewWidth) {
            numColumns++;
        }
        
        // After the number of required columns is determined, re-evaluate the view column width based on number of columns and grid width.
        dashboard.columnWidth = (gv.getWidth() / numColumns); // View width that will be used, also passed to the image adapter.
        dashboard.numColumns = numColumns; // Number of columns needed.
        
        // Also set the column width to the image adapter.
        if (dashboard.imageAdapter != null) dashboard.imageAdapter.setColumnWidth(dashboard.columnWidth);

        // Remove the global layout listener.
        gv.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        // Finally set the number of columns and the image adapter for the grid view.
        gv.setNumColumns(dashboard.numColumns);
        // The adapter is set only after its column width is known, so the first cells it creates
        // are already sized.
        gv.setAdapter(dashboard.imageAdapter);
    }
}
