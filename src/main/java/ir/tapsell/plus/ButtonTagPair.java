/*
 * Pairs a floating action button with its tag, and identity rests on the tag alone. equals and
 * hashCode ignore the button, so two pairs with equal tags count as equal in sets and maps even
 * when their buttons differ.
 */
package ir.tapsell.plus;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ButtonTagPair {
   public final FloatingActionButton button;
   public final ButtonTag tag;

   public ButtonTagPair(FloatingActionButton button, ButtonTag tag) {
      this.button = button;
      this.tag = tag;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (other instanceof ButtonTagPair && ((ButtonTagPair) other).tag.equals(this.tag)) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.tag.hashCode();
   }
}
