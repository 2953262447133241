package com.evrimex.appp1;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

/**
 * What the nine photo viewers share: the pager, opened at the tapped photo, the title and caption
 * overlay, up to the gallery, and "Set as wallpaper" and "Share" for the current photo. Each
 * viewer binds its own pager adapter and wallpaper receiver and looks up its live pages.
 */
abstract class GalleryContentBase extends FragmentActivity {
    private final HomeUpDelegate homeUpDelegate = new HomeUpDelegate();
    private BroadcastReceiver wallpaperReceiver;
    private ViewPager pager;

    boolean overlayVisible = true;
    /**
     * Stored as a ScaleType ordinal, and it starts at FIT_CENTER.
     */
    int viewerOption = ImageView.ScaleType.FIT_CENTER.ordinal();
    boolean settingWallpaper;

    /**
     * Installs the viewer's adapter on the pager and returns its receiver.
     */
    abstract BroadcastReceiver bind(ViewPager pager);

    /**
     * The adapter's live page at position, or null.
     */
    abstract Fragment findFragment(int position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewer);
        getActionBar().setDisplayHomeAsUpEnabled(homeUpDelegate.shouldUseHomeAsUp(this, "none"));
        pager = findViewById(R.id.pager);
        wallpaperReceiver = bind(pager);
        // This runs after bind, so the pager already has its adapter. Without the extra, the
        // viewer opens at the first photo.
        pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(wallpaperReceiver);
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.viewer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This is looked up before the switch, even for home. When the current page is not live it
        // is null, and wallpaper and share then do nothing.
        Fragment page = findFragment(pager.getCurrentItem());
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
            case R.id.set_wallpaper:
                if (page != null) {
                    settingWallpaper = true;
                    // The photo's asset path comes from the page's arguments, not from the
                    // gallery's array.
                    if (!GalleryBase.setWallpaperFromAsset(this, page.getArguments().getString(PhotoViewerFragment.PATH))) {
                        settingWallpaper = false;
                    }
                }
                return true;
            case R.id.share:
                if (page != null) {
                    share(page.getArguments());
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Lists the apps that take the photo's title and caption, in the order of past choices, and
     * starts the one picked.
     */
    private void share(Bundle photo) {
        // Bundle.getString returns null for a missing key, so the subject or text can be null.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, photo.getString(PhotoViewerFragment.TITLE))
                .putExtra(Intent.EXTRA_TEXT, photo.getString(PhotoViewerFragment.CAPTION));
        // Every viewer asks for the same history name, so one ranking of apps covers every
        // gallery.
        final IntentChooserModel model = IntentChooserModel.getInstance(this, "share_history");
        model.setIntent(intent);
        // This is a snapshot of the current order. labels and activities share indexes, so "which"
        // picks the app that was shown.
        final ResolveInfo[] activities = new ResolveInfo[model.getActivityCount()];
        CharSequence[] labels = new CharSequence[activities.length];
        for (int i = 0; i < activities.length; i++) {
            activities[i] = model.getActivity(i);
            labels[i] = activities[i].loadLabel(getPackageManager());
        }
        new AlertDialog.Builder(this).setTitle(R.string.share)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The history read may re-sort the model while the dialog is open.
                        Intent chosen = model.chooseActivity(model.getActivityIndex(activities[which]));
                        // When the model returns null, nothing is started.
                        if (chosen != null) {
                            IntentLauncher.startActivity(GalleryContentBase.this, chosen);
                        }
                    }
                }).show();
    }

    /**
     * Flips the overlay on the current page and its neighbours. Pages made later read
     * overlayVisible.
     */
    final void toggleOverlay() {
        overlayVisible = !overlayVisible;
        int current = pager.getCurrentItem();
        // For example, with current at 0 this visits -1, 0 and 1. Positions with no live page give
        // null and are skipped.
        for (int position = current - 1; position <= current + 1; position++) {
            PhotoViewerFragment page = (PhotoViewerFragment) findFragment(position);
            if (page != null) {
                page.setOverlayVisible(overlayVisible);
            }
        }
    }

    final void onWallpaperSet() {
        settingWallpaper = false;
    }
}
