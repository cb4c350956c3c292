/*
 * Wraps an inflated social_follow_bottom_sheet tree in a holder with a LinearLayout root and three
 * required TextViews. inflate builds the tree and passes it to bind. bind finds txt_cancel,
 * txt_mute and txt_unfollow in that order and throws naming the first one absent, so no field of a
 * returned holder is null.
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

public final class SocialFollowBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtMute;

  @NonNull
  public final TextView txtUnfollow;

  private SocialFollowBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCancel, @NonNull TextView txtMute, @NonNull TextView txtUnfollow) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtMute = txtMute;
    this.txtUnfollow = txtUnfollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialFollowBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialFollowBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind gets the sheet's root. Attaching, if asked,
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.social_follow_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialFollowBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Any break reaches the throw below, with id holding whichever of the three ids was tried
    // last.
    missingId: {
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

      id = R.id.txt_unfollow;
      TextView txtUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (txtUnfollow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new SocialFollowBottomSheetBinding((LinearLayout) rootView, txtCancel, txtMute,
          txtUnfollow);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
