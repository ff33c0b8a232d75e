/*
 * Loads images from URLs into ImageViews or callbacks with an in-memory cache. Every entry point
 * ends in fetch, which answers empty URLs and cache hits through the main-thread handler and
 * otherwise downloads on a three-thread pool, caches the bitmap and posts the result back. into
 * tags the view with its URL so a result arriving after the view was given another URL is dropped.
 * Callbacks run on the main thread in every case, cache hits included.
 */
package com.norritra.ani.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * The budget is an eighth of the heap limit in bytes and sizeOf counts each bitmap in bytes
     * too, so both use one unit; with a 256 MB limit about 32 MB of bitmaps stay cached before the
     * least recently used are evicted.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
            (int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public interface ImageLoadCallback {
        void onLoadSuccess(Bitmap bitmap);

        void onLoadFailed();
    }

    public static void load(Context context, ImageView imageView, String url, int placeholder) {
        into(imageView, url, placeholder, 0);
    }

    public static void load(Context context, ImageView imageView, String url) {
        into(imageView, url, 0, 0);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        into(imageView, url, placeholder, 0);
    }

    public static void loadCover(Context context, ImageView imageView, String url, int placeholder) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        into(imageView, url, placeholder, 0);
    }

    public static void loadFit(Context context, ImageView imageView, String url, int placeholder) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        into(imageView, url, placeholder, 0);
    }

    public static void loadWithRadius(Context context, ImageView imageView, String url, int placeholder) {
        // The corner radius is 6 dp converted to pixels by ScreenUtil; any radius above zero
        // selects the rounded drawable in into.
        into(imageView, url, placeholder, ScreenUtil.dpToPx(context, 6));
    }

    public static void load(Context context, String url, ImageLoadCallback callback) {
        loadBitmap(context, url, callback);
    }

    public static void preload(Context context, String url, ImageLoadCallback callback) {
        loadBitmap(context, url, callback);
    }

    public static void loadBitmap(Context context, String url, ImageLoadCallback callback) {
        // A null bitmap covers empty URLs, HTTP errors and undecodable data alike, all reported as
        // onLoadFailed.
        fetch(url, bitmap -> {
            if (bitmap != null) {
                callback.onLoadSuccess(bitmap);
            } else {
                callback.onLoadFailed();
            }
        });
    }

    private static void into(ImageView imageView, String url, int placeholder, int radius) {
        // The tag is set before fetching so the callback can compare it; a recycled view that gets
        // a new URL drops the older result.
        imageView.setTag(url);
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
        fetch(url, bitmap -> {
            // Stale or failed results change nothing, so with placeholder 0 the view keeps its
            // previous image after a failure.
            if (bitmap == null || !TextUtils.equals((String) imageView.getTag(), url)) {
                return;
            }
            if (radius > 0) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
                drawable.setCornerRadius(radius);
                imageView.setImageDrawable(drawable);
            } else {
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    private interface Result {
        void onResult(Bitmap bitmap);
    }

    private static void fetch(String url, Result result) {
        if (TextUtils.isEmpty(url)) {
            HANDLER.post(() -> result.onResult(null));
            return;
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            // Cache hits are posted rather than delivered at once, so the result arrives after the
            // caller returns.
            HANDLER.post(() -> result.onResult(cached));
            return;
        }
        // Two concurrent misses for the same URL each download; the later put replaces the earlier
        // bitmap in the cache.
        EXECUTOR.execute(() -> {
            Bitmap bitmap = download(url);
            if (bitmap != null) {
                CACHE.put(url, bitmap);
            }
            HANDLER.post(() -> result.onResult(bitmap));
        });
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each time out after 15 seconds; a timeout is caught below and
            // yields null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // decodeStream returns null for data it cannot decode, which callers treat the
                // same as a failed download.
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Disconnect runs on every path, including the early return for a non-200 response.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
