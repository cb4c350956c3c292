/*
 * Wraps the indicator_settings_component layout, a LinearLayout holding two images and two
 * counters. inflate produces the root and passes it to bind, which requires all four children and
 * throws an exception naming the first one that is missing.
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

public final class IndicatorSettingsComponentBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; callers add this view, not any of its children, to
   * their hierarchy.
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

  private IndicatorSettingsComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDown, @NonNull ImageView imgUp, @NonNull TextView txtVoteDownCount,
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
  public static IndicatorSettingsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. false is always passed to the inflater so
   * that it returns this layout's root, which is then added by hand.
   */
  @NonNull
  public static IndicatorSettingsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indicator_settings_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order img_down, img_up, txt_vote_down_count, txt_vote_up_count. If only
   * txt_vote_up_count is absent, the first three succeed and the exception names
   * txt_vote_up_count.
   */
  @NonNull
  public static IndicatorSettingsComponentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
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

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after all
      // children were found.
      return new IndicatorSettingsComponentBinding((LinearLayout) rootView, imgDown, imgUp,
          txtVoteDownCount, txtVoteUpCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
