/*
 * Binds the membership_more_component layout, whose root is a MaterialCardView, into an object
 * with typed fields for an inner ConstraintLayout, a color ShapeableImageView, icon and more
 * images, and title and subtitle text views. inflate builds the tree and passes its root to bind,
 * which can also bind a root inflated elsewhere. bind finds the six children by id in a fixed
 * order and throws, naming the first one missing, so a returned instance has no null field. Here
 * container is a child inside the card, not the root that getRoot returns.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ir.lorritor.bourse.R;

public final class MembershipMoreComponentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A distinct view below the card root, found by R.id.container, unlike layouts where container
   * is the root itself.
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
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private MembershipMoreComponentBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView imgColor,
      @NonNull ImageView imgIcon, @NonNull ImageView imgMore, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgColor = imgColor;
    this.imgIcon = imgIcon;
    this.imgMore = imgMore;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipMoreComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built from the card's layout_ attributes, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipMoreComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with attach set to false yields layout params of the
    // parent's type yet keeps the card as the return value for bind.
    View root = inflater.inflate(R.layout.membership_more_component, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipMoreComponentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup searches under the card root, so a root that itself carries this id does not
      // count as the container.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The card cast runs only now, after all six lookups, so a missing child is reported before
      // a root of the wrong type would throw ClassCastException.
      return new MembershipMoreComponentBinding((MaterialCardView) rootView, container, imgColor,
          imgIcon, imgMore, txtSubtitle, txtTitle);
    }
    // If container and img_color exist but img_icon does not, id holds R.id.img_icon and the
    // exception names it; img_more, txt_subtitle and txt_title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
