/*
 * Wraps a list_spinner_newui layout made of one TextView that serves as both root and txtSpinner.
 * Both inflate overloads end in bind, which null-checks the root and casts it, so getRoot() and
 * txtSpinner always refer to the same view.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lorritor.bourse.R;

public final class ListSpinnerNewuiBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtSpinner;

  private ListSpinnerNewuiBinding(@NonNull TextView rootView, @NonNull TextView txtSpinner) {
    this.rootView = rootView;
    this.txtSpinner = txtSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSpinnerNewuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSpinnerNewuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_spinner_newui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSpinnerNewuiBinding bind(@NonNull View rootView) {
    // Java lets a null reference pass a cast, so this check is what stops a null root from
    // becoming a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txtSpinner = (TextView) rootView;

    return new ListSpinnerNewuiBinding((TextView) rootView, txtSpinner);
  }
}
