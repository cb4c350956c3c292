/*
 * Binds the rec_list_spinner layout, a RelativeLayout containing a splitter view and a text label,
 * to typed fields. inflate creates the tree and hands its root to bind. bind requires both
 * children by ID and otherwise throws a NullPointerException naming the first one missing.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class RecListSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View splitter;

  @NonNull
  public final TextView txtSpinner;

  private RecListSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull View splitter,
      @NonNull TextView txtSpinner) {
    this.rootView = rootView;
    this.splitter = splitter;
    this.txtSpinner = txtSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecListSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rec_list_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecListSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure path can name the missing view.
    int id;
    // If splitter is absent, txt_spinner is never searched and the error names splitter.
    missingId: {
      id = R.id.splitter;
      View splitter = ViewBindings.findChildViewById(rootView, id);
      if (splitter == null) {
        break missingId;
      }

      id = R.id.txt_spinner;
      TextView txtSpinner = ViewBindings.findChildViewById(rootView, id);
      if (txtSpinner == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type throws
      // ClassCastException even though both children were found.
      return new RecListSpinnerBinding((RelativeLayout) rootView, splitter, txtSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
