package ir.tapsell.plus;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

/**
 * Only e is overridden; all other pool calls keep the adapter's behavior.
 */
public final class NoOpBitmapPool extends BitmapPoolAdapter {
    /** Ignores bitmaps handed back to the pool. */
    @Override
    public final void e(Bitmap bitmap) {
    }
}
