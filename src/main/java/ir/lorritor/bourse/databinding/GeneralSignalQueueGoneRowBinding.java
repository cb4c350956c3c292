/*
 * Exposes the views of the general_signal_queue_gone_row layout as non-null public fields: a
 * MaterialCardView root with a container and six text views. Inflation always goes through bind,
 * which checks the seven children one by one. It throws on the first absent id rather than
 * building a partial binding, and can also be called on a row view inflated elsewhere.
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

public final class GeneralSignalQueueGoneRowBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView txtBazar;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtQgQueuetype;

  @NonNull
  public final TextView txtQgVolume;

  /**
   * Only bind constructs this, so each of the eight fields is set to a view that was actually
   * found.
   */
  private GeneralSignalQueueGoneRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView textView4, @NonNull TextView txtBazar,
      @NonNull TextView txtDatetime, @NonNull TextView txtName, @NonNull TextView txtQgQueuetype,
      @NonNull TextView txtQgVolume) {
    this.rootView = rootView;
    this.container = container;
    this.textView4 = textView4;
    this.txtBazar = txtBazar;
    this.txtDatetime = txtDatetime;
    this.txtName = txtName;
    this.txtQgQueuetype = txtQgQueuetype;
    this.txtQgVolume = txtQgVolume;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSignalQueueGoneRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralSignalQueueGoneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the row itself; adding to the parent happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.general_signal_queue_gone_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralSignalQueueGoneRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Seven lookups, container first and txt_qg_volume last; each failure breaks out with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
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

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_qg_queuetype;
      TextView txtQgQueuetype = ViewBindings.findChildViewById(rootView, id);
      if (txtQgQueuetype == null) {
        break missingId;
      }

      id = R.id.txt_qg_volume;
      TextView txtQgVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtQgVolume == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top-level view is a MaterialCardView.
      return new GeneralSignalQueueGoneRowBinding((MaterialCardView) rootView, container, textView4,
          txtBazar, txtDatetime, txtName, txtQgQueuetype, txtQgVolume);
    }
    // With txt_name absent, for instance, four lookups pass, id stays R.id.txt_name and the
    // exception carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
