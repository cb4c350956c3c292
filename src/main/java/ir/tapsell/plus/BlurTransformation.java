/*
 * Picasso transformation that shrinks a bitmap by an integer sampling factor, blurs it with the
 * given radius, returns the new bitmap and recycles the input. The blur goes through pn3.a first
 * and, if that throws RSRuntimeException, through d51.a.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import com.squareup.picasso.Transformation;

public class BlurTransformation implements Transformation {

    public final Context context;

    public final int radius;

    public final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        // Keeping only the application context stops the transformation from holding a
        // shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public final Bitmap transform(Bitmap bitmap) {
        int radius = this.radius;
        int width = bitmap.getWidth();
        int sampling = this.sampling;
        // Integer division sets the output size: a 201x100 source with sampling 2 gives a 100x50
        // bitmap, and sampling 0 throws ArithmeticException.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width / sampling, bitmap.getHeight() / sampling, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        float scale = 1.0f / sampling;
        // Scaling by 1/sampling lets the whole source, drawn at the origin, fit the smaller
        // bitmap.
        canvas.scale(scale, scale);
        Paint paint = new Paint();
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the downscaled pixels.
        paint.setFlags(2);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        try {
            pn3.a(this.context, bitmapCreateBitmap, radius);
        } catch (RSRuntimeException unused) {
            // Only this fallback swaps in the bitmap it returns; the pn3.a path keeps the bitmap
            // it was given.
            bitmapCreateBitmap = d51.a(bitmapCreateBitmap, radius, true);
        }
        // Picasso's Transformation contract requires recycling the source when a different bitmap
        // is returned.
        bitmap.recycle();
        return bitmapCreateBitmap;
    }

    public BlurTransformation(Context context) {
        this(context, 25, 1);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, radius, 1);
    }

    @Override
    public final String key() {
        // Radius and sampling are part of the key so Picasso caches differently configured blurs
        // separately.
        return StringHelper.appendAndClose(new StringBuilder("BlurTransformation(radius=").append(this.radius).append(", sampling="), ")", this.sampling);
    }
}
