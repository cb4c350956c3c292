/*
 * Binds the prediction_contest_winner_row layout, a CardView holding a profile button, an inner
 * container, an avatar image and a username label, to typed fields. The inflate overloads create
 * the tree and pass its root to bind. bind resolves the four children by ID in order and
 * constructs the binding only if all are present. Otherwise it throws a NullPointerException that
 * names the first missing ID.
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

public final class PredictionContestWinnerRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnViewProfile;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView txtUsername;

  private PredictionContestWinnerRowBinding(@NonNull CardView rootView,
      @NonNull ImageView btnViewProfile, @NonNull ConstraintLayout container,
      @NonNull ImageView imgAvatar, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.btnViewProfile = btnViewProfile;
    this.container = container;
    this.imgAvatar = imgAvatar;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictionContestWinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredictionContestWinnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the card itself; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.prediction_contest_winner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredictionContestWinnerRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure path can name the missing view.
    int id;
    // id always names the lookup being attempted, so a break sends the right name to the error
    // path below the block.
    missingId: {
      id = R.id.btn_view_profile;
      ImageView btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // All four children were found; the CardView cast on the root happens only now, after the ID
      // checks.
      return new PredictionContestWinnerRowBinding((CardView) rootView, btnViewProfile, container,
          imgAvatar, txtUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
