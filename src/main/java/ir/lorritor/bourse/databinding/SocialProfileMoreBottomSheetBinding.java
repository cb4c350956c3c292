/*
 * Binds the social_profile_more_bottom_sheet layout: a LinearLayout root with block, cancel, mute
 * and report text views. The inflate overloads create the tree and pass its root to bind, which
 * resolves the four children by id in a fixed order. It returns an immutable holder when all are
 * found; otherwise it throws a NullPointerException naming the first missing one. Callers read the
 * text views from the public fields and use getRoot to place the sheet.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SocialProfileMoreBottomSheetBinding implements ViewBinding {
  /**
   * The sheet's root, only readable through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBlock;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtMute;

  @NonNull
  public final TextView txtReport;

  /**
   * Private; only bind calls it, after every argument has been found and checked for null.
   */
  private SocialProfileMoreBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBlock, @NonNull TextView txtCancel, @NonNull TextView txtMute,
      @NonNull TextView txtReport) {
    this.rootView = rootView;
    this.txtBlock = txtBlock;
    this.txtCancel = txtCancel;
    this.txtMute = txtMute;
    this.txtReport = txtReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialProfileMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the sheet detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialProfileMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the sheet root rather than parent; attaching happens separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.social_profile_more_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialProfileMoreBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null and jump to the throw after this block, with id still set to
    // the id that failed.
    missingId: {
      id = R.id.txt_block;
      TextView txtBlock = ViewBindings.findChildViewById(rootView, id);
      if (txtBlock == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_mute;
      TextView txtMute = ViewBindings.findChildViewById(rootView, id);
      if (txtMute == null) {
        break missingId;
      }

      id = R.id.txt_report;
      TextView txtReport = ViewBindings.findChildViewById(rootView, id);
      if (txtReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SocialProfileMoreBottomSheetBinding((LinearLayout) rootView, txtBlock, txtCancel,
          txtMute, txtReport);
    }
    // Example: if txt_block and txt_cancel are found but txt_mute is not, the message ends in
    // id/txt_mute, and txt_report is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
