/*
 * Maps the vote_component layout onto typed fields for two icons and two counters under a
 * LinearLayout root. inflate builds the view tree and passes its root to bind. bind finds each
 * child by ID and throws on the first one missing, so every field of a returned binding is set.
 * There is no separate container field; the root is reachable only through getRoot.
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

public final class VoteComponentBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot so callers can place it into a hierarchy.
   */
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

  private VoteComponentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDown,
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
  public static VoteComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the layout root itself. Attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.vote_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteComponentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // No cast precedes the lookups here, so a wrong root type surfaces only at construction,
      // after all four children are found.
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

      return new VoteComponentBinding((LinearLayout) rootView, imgDown, imgUp, txtVoteDownCount,
          txtVoteUpCount);
    }
    // id still names the child that failed, for example img_up when the down icon was found but
    // the up icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
