/*
 * Maps the gold_profile_row_component layout onto typed, final fields so callers reach its views
 * without their own findViewById calls. Both inflate overloads end in bind. bind casts the root to
 * ConstraintLayout and looks up five children by id in a fixed order. It then either builds the
 * binding or throws a NullPointerException naming the first id that matched no view. Once built,
 * the object holds no mutable state, and every field points at a view inside the tree returned by
 * getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ir.lorritor.bourse.R;

/**
 * View Binding class for gold_profile_row_component.xml layout.
 */
public final class GoldProfileRowComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so container and getRoot refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView imgColor;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  private GoldProfileRowComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView imgColor,
      @NonNull ImageView imgIcon, @NonNull ImageView imgMore, @NonNull TextView txtStatus,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgColor = imgColor;
    this.imgIcon = imgIcon;
    this.imgMore = imgMore;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldProfileRowComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldProfileRowComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater build layout params suited to
    // parent without attaching; the attach is done below, and a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.gold_profile_row_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldProfileRowComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_color;
      ShapeableImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new GoldProfileRowComponentBinding((ConstraintLayout) rootView, container, imgColor,
          imgIcon, imgMore, txtStatus, txtTitle);
    }
    // With both txt_status and txt_title absent, id still holds R.id.txt_status here, so only that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
