/*
 * Binds the card row layout R.layout.education_article_row, whose root is a MaterialCardView
 * holding a ConstraintLayout, an ImageView and six TextViews. inflate creates the views and calls
 * bind. bind finds the eight children by id, one after another, and builds the binding only once
 * all are present. If any is missing, it throws NullPointerException naming the first id it could
 * not find. Because each row's views are resolved once here, callers such as list adapters can
 * keep the binding and reuse its fields.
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

import ir.lorritor.bourse.R;

public final class EducationArticleRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Unlike the ConstraintLayout fields in the picker bindings, this one is a real child found by
   * id, not the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtMembership;

  @NonNull
  public final TextView txtNotSeen;

  @NonNull
  public final TextView txtTitle;

  private EducationArticleRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView img, @NonNull TextView txtAuthor,
      @NonNull TextView txtDate, @NonNull TextView txtDesc, @NonNull TextView txtMembership,
      @NonNull TextView txtNotSeen, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
    this.txtAuthor = txtAuthor;
    this.txtDate = txtDate;
    this.txtDesc = txtDesc;
    this.txtMembership = txtMembership;
    this.txtNotSeen = txtNotSeen;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationArticleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationArticleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when requested, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.education_article_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationArticleRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id and reports it below.
    int id;
    // Lookups follow the field order. If, for example, both txt_date and txt_title are absent, the
    // error names txt_date because it is checked first.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the root's descendants. A view whose id matches only the root
      // itself is not returned.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_membership;
      TextView txtMembership = ViewBindings.findChildViewById(rootView, id);
      if (txtMembership == null) {
        break missingId;
      }

      id = R.id.txt_not_seen;
      TextView txtNotSeen = ViewBindings.findChildViewById(rootView, id);
      if (txtNotSeen == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // MaterialCardView throws ClassCastException at this point.
      return new EducationArticleRowBinding((MaterialCardView) rootView, container, img, txtAuthor,
          txtDate, txtDesc, txtMembership, txtNotSeen, txtTitle);
    }
    // Reached only through a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
