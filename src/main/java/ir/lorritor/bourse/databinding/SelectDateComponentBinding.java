/*
 * Binds the select_date_component layout, whose root is a RelativeLayout, to a child container, a
 * cancel image and a date text view. The inflate overloads create the tree and pass it to bind.
 * bind finds all three children before it builds an instance, so its fields are non-null. A
 * missing child produces a NullPointerException naming its resource.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SelectDateComponentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; unlike container, it is not found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child LinearLayout found by R.id.container, distinct from the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgDateCancel;

  @NonNull
  public final TextView txtDate;

  private SelectDateComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgDateCancel,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.container = container;
    this.imgDateCancel = imgDateCancel;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDateComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true, the root is added through addView,
   * which needs a non-null parent.
   */
  @NonNull
  public static SelectDateComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_date_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The RelativeLayout cast happens only in the constructor call, so a root of another type passes
   * all three lookups and then fails there with ClassCastException.
   */
  @NonNull
  public static SelectDateComponentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves this block early, with id set to the ID that was not found.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_date_cancel;
      ImageView imgDateCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgDateCancel == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // Reached only when container, img_date_cancel and txt_date were all found.
      return new SelectDateComponentBinding((RelativeLayout) rootView, container, imgDateCancel,
          txtDate);
    }
    // For example, if container is absent, no further lookups run and the message names container
    // even if the other children are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
