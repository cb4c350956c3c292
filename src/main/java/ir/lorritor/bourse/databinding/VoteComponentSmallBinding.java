/*
 * Gives typed access to the vote_component_small layout: up and down icons plus their two count
 * labels under a LinearLayout root. The child IDs and field names match those of the vote
 * component binding; only the inflated layout differs. inflate builds the views, and bind checks
 * each child, throwing on the first one absent.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class VoteComponentSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final TextView txtVoteDownCount;

  @NonNull
  public final TextView txtVoteUpCount;

  private VoteComponentSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDown,
      @NonNull ImageView imgUp, @NonNull TextView txtVoteDownCount,
      @NonNull TextView txtVoteUpCount) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.imgUp = imgUp;
    this.txtVoteDownCount = txtVoteDownCount;
    this.txtVoteUpCount = txtVoteUpCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteComponentSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back detached, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteComponentSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only R.layout.vote_component_small differs from the vote component's inflate. The parent
    // argument supplies layout params, while attaching stays manual.
    View root = inflater.inflate(R.layout.vote_component_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteComponentSmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups go down icon, up icon, down count, up count; a missing child stops the sequence at
      // that point.
      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_up;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.txt_vote_down_count;
      TextView txtVoteDownCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVoteDownCount == null) {
        break missingId;
      }

      id = R.id.txt_vote_up_count;
      TextView txtVoteUpCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVoteUpCount == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new VoteComponentSmallBinding((LinearLayout) rootView, imgDown, imgUp,
          txtVoteDownCount, txtVoteUpCount);
    }
    // Converts the failing ID to its resource name, so the message reads like
    // id/txt_vote_down_count instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
