/*
 * Holds decoded bitmaps in an LruCache whose size is counted in kilobytes, and decodes resources
 * shrunk toward a requested size so that they take less memory. When the total passes the limit,
 * the least recently used bitmaps are evicted.
 */
package elsavia.brain.game.com.quiztime;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

/**
 * Bitmap cache that keeps the most recently used images within an eighth of the app's memory.
 * Keys are the resource ids as text.
 */
public class MemoryCache {

    private LruCache<String, Bitmap> cache;

    public MemoryCache(Context context) {
        // maxMemory is in bytes, so a 256 MB heap gives 262144 KB / 8 = 32768 KB.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Counts in kilobytes to match the unit of the limit.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * Keeps the first bitmap stored under a key; later ones for the same key are ignored.
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (cache.get(key) == null) {
            cache.put(key, bitmap);
        }
    }

    /**
     * Decodes the resource at the largest power-of-two reduction that still covers
     * reqWidth x reqHeight. A requested size of 0 decodes at full size.
     */
    public Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size into outWidth and outHeight, without allocating
        // pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        int inSampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            int halfHeight = options.outHeight / 2;
            int halfWidth = options.outWidth / 2;
            // Example: a 2000 x 1000 image asked for at 400 x 200 has halves of 1000 x 500. These
            // pass the test at 1 and at 2 and fail at 4 (250 x 125). So inSampleSize is 4 and the
            // bitmap decodes at 500 x 250.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
