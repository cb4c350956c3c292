/*
 * Binds the search_result_row layout, whose root is a ConstraintLayout, to a nested name layout,
 * delete and history images and two text views. The inflate overloads create the tree and pass it
 * to bind. bind checks five children in order and builds an instance only when all of them are
 * present. The first absent child is reported as a NullPointerException carrying its resource
 * name.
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

import ir.lorritor.bourse.R;

public final class SearchResultRowBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the container field refers to this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by R.id.constraint_name, separate from the root.
   */
  @NonNull
  public final ConstraintLayout constraintName;

  /**
   * The root itself, cast in bind, not a child looked up by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final TextView txtFname;

  @NonNull
  public final TextView txtName;

  private SearchResultRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintName, @NonNull ConstraintLayout container,
      @NonNull ImageView imgDelete, @NonNull ImageView imgHistory, @NonNull TextView txtFname,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.constraintName = constraintName;
    this.container = container;
    this.imgDelete = imgDelete;
    this.imgHistory = imgHistory;
    this.txtFname = txtFname;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true, the root is added through addView, so
   * parent must then be non-null.
   */
  @NonNull
  public static SearchResultRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast after the constraint_name lookup throws
   * ClassCastException.
   */
  @NonNull
  public static SearchResultRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the constructor, and id keeps the ID that was not found.
    missingId: {
      id = R.id.constraint_name;
      ConstraintLayout constraintName = ViewBindings.findChildViewById(rootView, id);
      if (constraintName == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.txt_fname;
      TextView txtFname = ViewBindings.findChildViewById(rootView, id);
      if (txtFname == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views.
      return new SearchResultRowBinding((ConstraintLayout) rootView, constraintName, container,
          imgDelete, imgHistory, txtFname, txtName);
    }
    // For example, a row missing both img_history and txt_name reports img_history, since that
    // lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
