package com.evrimex.appp1;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.io.InputStream;

/**
 * What the nine gallery grids share: the grid of thumbnails, up to the dashboard, and "Set as
 * wallpaper" on a long-pressed thumbnail. Each gallery hands in its photo array and folder, and
 * binds its own adapter, click listener and wallpaper receiver.
 */
abstract class GalleryBase extends Activity {
    /**
     * The resource id of the string array of photo file names, indexed by the grid position that
     * was long-pressed.
     */
    private final int photoFilesId;
    private final String folder;
    private final HomeUpDelegate homeUpDelegate = new HomeUpDelegate();
    private BroadcastReceiver wallpaperReceiver;

    int thumbnailSize;
    /**
     * True from a wallpaper request until the hand-off fails or onWallpaperSet clears it.
     */
    boolean settingWallpaper;

    GalleryBase(int photoFilesId, String folder) {
        this.photoFilesId = photoFilesId;
        this.folder = folder;
    }

    /**
     * Installs the gallery's adapter and click listener on the grid and returns its receiver.
     */
    abstract BroadcastReceiver bind(GridView grid);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid);
        // "none" leaves the parent to the manifest.
        getActionBar().setDisplayHomeAsUpEnabled(homeUpDelegate.shouldUseHomeAsUp(this, "none"));
        thumbnailSize = getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
        GridView grid = findViewById(R.id.gridview);
        // bind runs in onCreate, before onResume registers the receiver, so the receiver is set by
        // then.
        wallpaperReceiver = bind(grid);
        registerForContextMenu(grid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered only while resumed, so wallpaper changes made while paused
        // are not delivered.
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onPause() {
        // This must unregister the same receiver that onResume registered, so each resume
        // registers it once.
        unregisterReceiver(wallpaperReceiver);
        super.onPause();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(Menu.NONE, R.id.set_wallpaper, Menu.NONE, R.string.set_as_wallpaper);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.set_wallpaper) {
            return super.onContextItemSelected(item);
        }
        // The menu info is an AdapterContextMenuInfo because the context menu was registered on
        // the grid.
        int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        // The flag is set before the hand-off and cleared at once only if the hand-off fails. On
        // success it stays set until onWallpaperSet.
        settingWallpaper = true;
        if (!setWallpaperFromAsset(this, folder + getResources().getStringArray(photoFilesId)[position])) {
            settingWallpaper = false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    final void onWallpaperSet() {
        settingWallpaper = false;
    }

    /**
     * Hands the photo at the asset path to the wallpaper service, which answers with
     * ACTION_WALLPAPER_CHANGED. Returns false when the photo cannot be handed on.
     */
    static boolean setWallpaperFromAsset(Context context, String path) {
        // Only IOException is caught. The stream is closed whether or not setStream succeeds.
        try {
            InputStream photo = context.getAssets().open(path);
            try {
                WallpaperManager.getInstance(context).setStream(photo);
                return true;
            } finally {
                photo.close();
            }
        } catch (IOException e) {
            Log.e("GalleryBase", "Cannot set the wallpaper to " + path, e);
            return false;
        }
    }
}
