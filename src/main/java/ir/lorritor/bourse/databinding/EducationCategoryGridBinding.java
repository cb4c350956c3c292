/*
 * Binds R.layout.education_category_grid, a FrameLayout root with a ConstraintLayout, an image and
 * two text views, so callers can set a category cell's contents through typed fields. inflate
 * builds the tree and calls bind, which resolves the four children by id in turn. bind returns the
 * binding only when none are missing, and otherwise raises NullPointerException with the first
 * missing id's name.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class EducationCategoryGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUnseenCount;

  private EducationCategoryGridBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView img, @NonNull TextView txtTitle,
      @NonNull TextView txtUnseenCount) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
    this.txtTitle = txtTitle;
    this.txtUnseenCount = txtUnseenCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationCategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationCategoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root's layout params for that
    // parent. Attachment, if asked for, follows through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.education_category_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationCategoryGridBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id and reports it below.
    int id;
    // Any lookup that returns null jumps straight past the return to the error path, carrying the
    // failed id in id.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_unseen_count;
      TextView txtUnseenCount = ViewBindings.findChildViewById(rootView, id);
      if (txtUnseenCount == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException only when every child was found.
      return new EducationCategoryGridBinding((FrameLayout) rootView, container, img, txtTitle,
          txtUnseenCount);
    }
    // The numeric id is turned into its resource name so that the exception identifies the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
