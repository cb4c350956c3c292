/*
 * Binds the social_story_show_poll_option_row layout to a guideline, an image and three text
 * views; its ConstraintLayout root is also exposed as container. Both inflate overloads end in
 * bind. bind checks each id in order and either returns a binding of final references or throws a
 * NullPointerException naming the first missing id.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SocialStoryShowPollOptionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelinePercent;

  @NonNull
  public final ImageView imgPercent;

  @NonNull
  public final TextView txtOption;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtYou;

  private SocialStoryShowPollOptionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guidelinePercent,
      @NonNull ImageView imgPercent, @NonNull TextView txtOption, @NonNull TextView txtPercent,
      @NonNull TextView txtYou) {
    this.rootView = rootView;
    this.container = container;
    this.guidelinePercent = guidelinePercent;
    this.imgPercent = imgPercent;
    this.txtOption = txtOption;
    this.txtPercent = txtPercent;
    this.txtYou = txtYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialStoryShowPollOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialStoryShowPollOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the row is returned; it is added to parent only
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.social_story_show_poll_option_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialStoryShowPollOptionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Cast rather than looked up, so container is the same object as getRoot(); a root that is
      // not a ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline_percent;
      // The guideline is required just like the visible views, so a layout without
      // guideline_percent fails to bind.
      Guideline guidelinePercent = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePercent == null) {
        break missingId;
      }

      id = R.id.img_percent;
      ImageView imgPercent = ViewBindings.findChildViewById(rootView, id);
      if (imgPercent == null) {
        break missingId;
      }

      id = R.id.txt_option;
      TextView txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txt_you;
      TextView txtYou = ViewBindings.findChildViewById(rootView, id);
      if (txtYou == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root is cast again for the
      // private field.
      return new SocialStoryShowPollOptionRowBinding((ConstraintLayout) rootView, container,
          guidelinePercent, imgPercent, txtOption, txtPercent, txtYou);
    }
    // For example, a missing txt_you leaves id at R.id.txt_you after four passing checks, and the
    // thrown message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
