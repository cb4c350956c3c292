/*
 * Gives accessibility services a badge's content description. Each constructor fixes a mode, and
 * node-info setup runs the default handling before copying the description from the badge drawable
 * onto the node.
 */
package ir.tapsell.plus;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Sets the badge's content description on the node info. */
public final class BadgeAccessibilityDelegate extends AccessibilityDelegateCompat {

  public final com.google.android.material.badge.a badgeDrawable;
  /**
   * Set to 1 by the one-argument constructor and to 0 when an existing platform delegate is
   * wrapped; both switch branches below do the same work.
   */
  public final int mode;

  public BadgeAccessibilityDelegate(com.google.android.material.badge.a badgeDrawable) {
    this.mode = 1;
    this.badgeDrawable = badgeDrawable;
  }

  public BadgeAccessibilityDelegate(View.AccessibilityDelegate delegate, com.google.android.material.badge.a badgeDrawable) {
    // Hands the platform delegate to the superclass so the default handling is forwarded to it.
    super(delegate);
    this.mode = 0;
    this.badgeDrawable = badgeDrawable;
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    switch (this.mode) {

      default:
        // The superclass fills the standard node fields first, so the description set next
        // replaces any it wrote.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(this.badgeDrawable.i());
        return;
      case 0:
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(this.badgeDrawable.i());
        return;
    }
  }
}
