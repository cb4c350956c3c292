/*
 * Binds the social_vote_component layout, rooted in a LinearLayout, to two image views and the two
 * text views that show the up and down counts. Both inflate overloads pass through bind. bind
 * checks the four children in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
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

public final class SocialVoteComponentBinding implements ViewBinding {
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

  /**
   * Private, so a binding exists only once bind has found all four children.
   */
  private SocialVoteComponentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDown,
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
  public static SocialVoteComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is detached and has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialVoteComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, then adds it by hand;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.social_vote_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialVoteComponentBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the id of the first missing one is reported.
    int id;
    // Lookups run in the order img_down, img_up, txt_vote_down_count, txt_vote_up_count. If img_up
    // and txt_vote_up_count are both missing, the break at img_up leaves id set to img_up and only
    // that id is reported.
    missingId: {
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

      // The cast to LinearLayout happens only after all four children are found, so a root of
      // another type fails here with ClassCastException.
      return new SocialVoteComponentBinding((LinearLayout) rootView, imgDown, imgUp,
          txtVoteDownCount, txtVoteUpCount);
    }
    // Reached only via a break; id is converted to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
