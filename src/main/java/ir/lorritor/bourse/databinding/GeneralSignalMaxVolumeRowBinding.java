/*
 * Wraps the general_signal_max_volume_row layout: a MaterialCardView root whose container, four
 * numbered text views and eight named text views are exposed as public final fields. inflate turns
 * the layout resource into views and delegates to bind. bind locates all thirteen children by id,
 * stopping at the first one that is absent, and constructs the binding only when every lookup
 * succeeds. Callers that already hold an inflated row view can call bind directly, with the same
 * all-or-nothing result.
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

public final class GeneralSignalMaxVolumeRowBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtBazar;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtMvAvgvolume;

  @NonNull
  public final TextView txtMvMulti;

  @NonNull
  public final TextView txtMvPercent;

  @NonNull
  public final TextView txtMvPrice;

  @NonNull
  public final TextView txtMvVolume;

  @NonNull
  public final TextView txtName;

  /**
   * Private so that bind is the only way to build an instance, which guarantees all fourteen
   * references are non-null.
   */
  private GeneralSignalMaxVolumeRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView9,
      @NonNull TextView txtBazar, @NonNull TextView txtDatetime,
      @NonNull TextView txtMvAvgvolume, @NonNull TextView txtMvMulti,
      @NonNull TextView txtMvPercent, @NonNull TextView txtMvPrice,
      @NonNull TextView txtMvVolume, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.container = container;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView9 = textView9;
    this.txtBazar = txtBazar;
    this.txtDatetime = txtDatetime;
    this.txtMvAvgvolume = txtMvAvgvolume;
    this.txtMvMulti = txtMvMulti;
    this.txtMvPercent = txtMvPercent;
    this.txtMvPrice = txtMvPrice;
    this.txtMvVolume = txtMvVolume;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSignalMaxVolumeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root, equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralSignalMaxVolumeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute the root's layout params while attach stays false;
    // the later addView then uses those params, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.general_signal_max_volume_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralSignalMaxVolumeRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The order follows the id names as strings, which is why textView9 is checked after
    // textView13; the order only decides which id is reported when several are absent.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txt_bazar;
      TextView txtBazar = ViewBindings.findChildViewById(rootView, id);
      if (txtBazar == null) {
        break missingId;
      }

      id = R.id.txt_datetime;
      TextView txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
        break missingId;
      }

      id = R.id.txt_mv_avgvolume;
      TextView txtMvAvgvolume = ViewBindings.findChildViewById(rootView, id);
      if (txtMvAvgvolume == null) {
        break missingId;
      }

      id = R.id.txt_mv_multi;
      TextView txtMvMulti = ViewBindings.findChildViewById(rootView, id);
      if (txtMvMulti == null) {
        break missingId;
      }

      id = R.id.txt_mv_percent;
      TextView txtMvPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtMvPercent == null) {
        break missingId;
      }

      id = R.id.txt_mv_price;
      TextView txtMvPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMvPrice == null) {
        break missingId;
      }

      id = R.id.txt_mv_volume;
      TextView txtMvVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtMvVolume == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the MaterialCardView cast throws
      // ClassCastException for any other root type.
      return new GeneralSignalMaxVolumeRowBinding((MaterialCardView) rootView, container,
          textView11, textView12, textView13, textView9, txtBazar, txtDatetime, txtMvAvgvolume,
          txtMvMulti, txtMvPercent, txtMvPrice, txtMvVolume, txtName);
    }
    // id still holds the failed lookup: if txt_mv_multi is absent, the eight lookups before it
    // passed and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
