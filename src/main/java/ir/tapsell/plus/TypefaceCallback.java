/*
 * Font loader callback that passes each loaded Typeface straight to its FontTarget.
 */
package ir.tapsell.plus;

import android.graphics.Typeface;

public final class TypefaceCallback implements FontLoader.Callback {
  public final FontTarget target;

  public TypefaceCallback(FontTarget target) {
    this.target = target;
  }

  @Override
  public final void onTypefaceLoaded(Typeface typeface) {
    target.applyTypeface(typeface);
  }
}
