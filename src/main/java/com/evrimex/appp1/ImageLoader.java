package com.evrimex.appp1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's one loader of asset images. A cached image comes back at once; any other is decoded
 * on a background thread, then cached and handed to its request on the main thread.
 */
final class ImageLoader {
    /**
     * Built once on first use and kept for the life of the process.
     */
    private static ImageLoader instance;

    private final Context context;
    /**
     * One thread, so decodes run one at a time in the order they were asked for.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds up to an eighth of the heap, counted in bitmap bytes.
     */
    private final LruCache<String, BitmapDrawable> cache =
            new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String path, BitmapDrawable drawable) {
                    // Counted in bytes to match the byte limit above; LruCache's own sizeOf counts
                    // each entry as 1.
                    return drawable.getBitmap().getByteCount();
                }
            };

    private ImageLoader(Context context) {
        this.context = context;
    }

    static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            // The application context, so the kept loader holds no activity alive after it is
            // destroyed.
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the cached drawable of the asset at path, or null after starting its load.
     */
    final BitmapDrawable loadDrawable(final String path, final ImageViewRequest request) {
        // Nothing tracks loads in flight: each miss on a path that is still loading decodes it
        // again.
        BitmapDrawable cached = cache.get(path);
        if (cached == null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    final BitmapDrawable loaded = decode(path);
                    // A failed decode delivers nothing and caches nothing, so a later call for
                    // that path tries again.
                    if (loaded != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Cache and view are both touched on the main thread; the view may
                                // only be changed there.
                                cache.put(path, loaded);
                                request.deliver(loaded);
                            }
                        });
                    }
                }
            });
        }
        return cached;
    }

    private BitmapDrawable decode(String path) {
        try {
            InputStream in = context.getAssets().open(path);
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream gives null for data it cannot decode.
                return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
            } finally {
                // Closed even when the decode throws.
                in.close();
            }
        } catch (IOException e) {
            Log.e("ImageLoader", "Cannot load " + path, e);
            return null;
        }
    }
}
