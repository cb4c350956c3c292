/*
 * Turns the marker_custom layout, a LinearLayout holding two TextViews, into an object whose final
 * fields point straight at the root and at each child. Both inflate overloads build the view tree
 * and pass it to bind. bind resolves every child once and stops with an exception if one is
 * absent, so later code reads the fields without searching again.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class MarkerCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtX;

  @NonNull
  public final TextView txtY;

  private MarkerCustomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView txtX, @NonNull TextView txtY) {
    this.rootView = rootView;
    this.container = container;
    this.txtX = txtX;
    this.txtY = txtY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the parent supply layout params from the XML
    // without attaching, and the flag below decides whether the root is added.
    View root = inflater.inflate(R.layout.marker_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.txt_x;
      TextView txtX = ViewBindings.findChildViewById(rootView, id);
      if (txtX == null) {
        break missingId;
      }

      id = R.id.txt_y;
      TextView txtY = ViewBindings.findChildViewById(rootView, id);
      if (txtY == null) {
        break missingId;
      }

      // The root view fills both the root slot and container, so container and getRoot() return
      // the same LinearLayout.
      return new MarkerCustomBinding((LinearLayout) rootView, root, txtX, txtY);
    }
    // This line runs only after a break, when id still holds the child that was not found;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
