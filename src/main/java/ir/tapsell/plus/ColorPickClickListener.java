/*
 * Handles clicks by painting imageView's background with the colour in a shared Ref.IntRef and
 * then dismissing the dialog.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Ref;

public final class ColorPickClickListener implements View.OnClickListener {
   public final int type;
   public final ImageView imageView;
   public final Ref.IntRef selectedColor;
   public final Dialog dialog;

   public ColorPickClickListener(ImageView imageView, Ref.IntRef selectedColor, Dialog dialog, int type) {
      this.type = type;
      this.imageView = imageView;
      this.selectedColor = selectedColor;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View it) {
      // Both branches do the same thing, so type has no effect on behaviour. The colour is read
      // from selectedColor.element at click time, so any change made to the ref after construction
      // is the one applied.
      switch (this.type) {
         case 0:
            this.imageView.setBackgroundColor(this.selectedColor.element);
            this.dialog.dismiss();
            break;
         default:
            this.imageView.setBackgroundColor(this.selectedColor.element);
            this.dialog.dismiss();
      }
   }
}
