/*
 * Wraps one inflated social_personal_grid layout so callers reach its image and text views through
 * typed final fields instead of repeated lookups. Either inflate overload inflates the layout and
 * passes the root to bind. bind finds each required child by id, then either builds the holder or
 * throws with the name of the first child it could not find. The root ConstraintLayout is exposed
 * both by getRoot and as the container field, so the two are the same view.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ir.lorritor.bourse.R;

public final class SocialPersonalGridBinding implements ViewBinding {
  /**
   * Same object that bind also stores in container; kept privately so getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView txtText;

  private SocialPersonalGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView img,
      @NonNull TextView txtText) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialPersonalGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialPersonalGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind must receive; parent only supplies layout params here. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.social_personal_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialPersonalGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block to the single throw below, and id always
    // holds the last id tried, so the message names the view that was missing.
    missingId: {
      // Taken by casting the root, not by lookup; a root of any other type throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_text;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      return new SocialPersonalGridBinding((ConstraintLayout) rootView, container, img, txtText);
    }
    // Example: if img is found but txt_text is not, id is R.id.txt_text and the resource name ends
    // in id/txt_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
