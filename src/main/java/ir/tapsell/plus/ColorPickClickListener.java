package ir.tapsell.plus;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

public final class ColorPickClickListener implements View.OnClickListener {
   public final int type;
   public final ImageView imageView;
   public final jp3.f selectedColor;
   public final Dialog dialog;

   public ColorPickClickListener(ImageView imageView, jp3.f selectedColor, Dialog dialog, int type) {
      this.type = type;
      this.imageView = imageView;
      this.selectedColor = selectedColor;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View it) {
      switch (this.type) {
         case 0:
            this.imageView.setBackgroundColor(this.selectedColor.a);
            this.dialog.dismiss();
            break;
         default:
            this.imageView.setBackgroundColor(this.selectedColor.a);
            this.dialog.dismiss();
      }
   }
}
