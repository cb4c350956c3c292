/*
 * Wraps a list_spinner_compact_newui layout made of one TextView that is both the root and the
 * bound txtSpinner. The inflate overloads inflate it and call bind, which only null-checks and
 * casts the root, so no child lookup can fail and there is no missing-ID error here.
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

public final class ListSpinnerCompactNewuiBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtSpinner;

  private ListSpinnerCompactNewuiBinding(@NonNull TextView rootView,
      @NonNull TextView txtSpinner) {
    this.rootView = rootView;
    this.txtSpinner = txtSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSpinnerCompactNewuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSpinnerCompactNewuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_spinner_compact_newui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSpinnerCompactNewuiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is stored twice, so changing txtSpinner's text changes getRoot(); a root
    // that is not a TextView throws ClassCastException here.
    TextView txtSpinner = (TextView) rootView;

    return new ListSpinnerCompactNewuiBinding((TextView) rootView, txtSpinner);
  }
}
