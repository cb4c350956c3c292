/*
 * Binds the search-row layout, whose root is a ConstraintLayout, to typed references for its name
 * container, two ImageViews and two TextViews. Either inflate overload inflates
 * R.layout.broker_search_row and hands the view to bind, which resolves each child by id or
 * throws, naming the first one absent. Unlike the other row bindings here, container is the root
 * itself, so getRoot and container return the same object.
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

public final class BrokerSearchRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintName;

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

  private BrokerSearchRowBinding(@NonNull ConstraintLayout rootView,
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
  public static BrokerSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.broker_search_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerSearchRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so breaking out leaves it holding the first missing view's id.
    missingId: {
      id = R.id.constraint_name;
      ConstraintLayout constraintName = ViewBindings.findChildViewById(rootView, id);
      if (constraintName == null) {
        break missingId;
      }

      // container is the root view itself, taken by a cast rather than a child search, which is
      // why no id is assigned for it; a root that is not a ConstraintLayout throws
      // ClassCastException here.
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

      // The root is passed twice, once as rootView and once as container, so both fields hold the
      // same view.
      return new BrokerSearchRowBinding((ConstraintLayout) rootView, constraintName, container,
          imgDelete, imgHistory, txtFname, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
