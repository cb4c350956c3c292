/*
 * Binds the multiple_filtermodel_advance_preset_chip layout: a LinearLayout root holding one
 * ImageView and one TextView. Inflating and binding follow the same path as the other bindings.
 * bind produces no instance unless both views are found under the root.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class MultipleFiltermodelAdvancePresetChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.ivDeletePreset; this class attaches no click handling to it.
   */
  @NonNull
  public final ImageView ivDeletePreset;

  @NonNull
  public final TextView tvPresetName;

  private MultipleFiltermodelAdvancePresetChipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeletePreset, @NonNull TextView tvPresetName) {
    this.rootView = rootView;
    this.ivDeletePreset = ivDeletePreset;
    this.tvPresetName = tvPresetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleFiltermodelAdvancePresetChipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleFiltermodelAdvancePresetChipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens through addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.multiple_filtermodel_advance_preset_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleFiltermodelAdvancePresetChipBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id for the error message.
    int id;
    missingId: {
      // The order matters only for errors: when neither view is present, the message names
      // ivDeletePreset.
      id = R.id.ivDeletePreset;
      ImageView ivDeletePreset = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePreset == null) {
        break missingId;
      }

      id = R.id.tvPresetName;
      TextView tvPresetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the
      // NullPointerException used for missing views.
      return new MultipleFiltermodelAdvancePresetChipBinding((LinearLayout) rootView,
          ivDeletePreset, tvPresetName);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
