/*
 * Holds typed references to the views of the codal_row layout, whose root is a MaterialCardView
 * holding a ConstraintLayout and five text views. inflate creates the layout and passes its root
 * to bind. bind finds the six child views by id in order, then either builds the binding through
 * the private constructor or throws a NullPointerException naming the first absent id.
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

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class CodalRowBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as MaterialCardView; bind sets it by casting the view it was
   * given.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateTop;

  @NonNull
  public final TextView txtFname;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  private CodalRowBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout container,
      @NonNull TextView txtDate, @NonNull TextView txtDateTop, @NonNull TextView txtFname,
      @NonNull TextView txtName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.container = container;
    this.txtDate = txtDate;
    this.txtDateTop = txtDateTop;
    this.txtFname = txtFname;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CodalRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodalRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params, and attaching is done by hand, so the returned binding
    // always wraps the card root, never the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.codal_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodalRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run container first, then txt_date, txt_date_top, txt_fname, txt_name and txt_title.
    // With txt_date and txt_title both missing, the error names txt_date.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_top;
      TextView txtDateTop = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTop == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // If the root is not a MaterialCardView, this cast throws ClassCastException, even though
      // all six lookups succeeded.
      return new CodalRowBinding((MaterialCardView) rootView, container, txtDate, txtDateTop,
          txtFname, txtName, txtTitle);
    }
    // id still holds the first failed lookup, e.g. "ir.lorritor.bourse:id/txt_name" when
    // txt_name is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
