/*
 * Binds the multiple_filtermodel_advance_preset_add layout, which exposes no child views, so the
 * binding holds only its LinearLayout root. bind does no id lookups; it only checks for null and
 * casts.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lorritor.bourse.R;

public final class MultipleFiltermodelAdvancePresetAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MultipleFiltermodelAdvancePresetAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleFiltermodelAdvancePresetAddBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleFiltermodelAdvancePresetAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multiple_filtermodel_advance_preset_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleFiltermodelAdvancePresetAddBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a Java caller from passing null. Without this check,
    // null would pass the cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new MultipleFiltermodelAdvancePresetAddBinding((LinearLayout) rootView);
  }
}
