/*
 * Binds the follow_user_row layout, whose root is a CardView, to typed fields for its inner
 * container, verified icon, date text and username text. inflate builds the tree and passes it to
 * bind, which requires all four children and throws on the first one that is missing. Fields are
 * final and set only after every lookup succeeds.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FollowUserRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtUsername;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private FollowUserRowBinding(@NonNull CardView rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView imgVerified, @NonNull TextView txtDate, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.container = container;
    this.imgVerified = imgVerified;
    this.txtDate = txtDate;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowUserRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowUserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens later through addView when
    // requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.follow_user_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowUserRowBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block; id then holds the id that was not found.
    int id;
    // container is checked first, so a layout missing it and other views reports container. The
    // label keeps id pointing at whichever view failed.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_verified;
      ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The root is cast to CardView only after all four children are found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new FollowUserRowBinding((CardView) rootView, container, imgVerified, txtDate,
          txtUsername);
    }
    // The missing id is resolved to its resource name for the message, and the method throws
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
