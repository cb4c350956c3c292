/*
 * Wraps one inflated general_signal_tomorrow_queues_row layout, whose root is a MaterialCardView,
 * and exposes its container, guideline5 and nine TextViews as final fields so callers can set row
 * text without repeated lookups. Both inflate overloads end in bind, which resolves every view by
 * ID under the root in a fixed order. Only after that does bind call the private constructor, so
 * an instance exists only when all eleven views were found. Each binding holds its own references
 * to the one row it was built from and shares nothing with other instances.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class GeneralSignalTomorrowQueuesRowBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed as MaterialCardView because bind casts
   * the root to that type before storing it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtBazar;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtFp;

  @NonNull
  public final TextView txtFpPercent;

  @NonNull
  public final TextView txtLtp;

  @NonNull
  public final TextView txtLtpPercent;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so bind is the only way to build an instance; the constructor stores the references
   * without checking them and relies on bind having already rejected every null.
   */
  private GeneralSignalTomorrowQueuesRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline5,
      @NonNull TextView textView12, @NonNull TextView textView9, @NonNull TextView txtBazar,
      @NonNull TextView txtDatetime, @NonNull TextView txtFp, @NonNull TextView txtFpPercent,
      @NonNull TextView txtLtp, @NonNull TextView txtLtpPercent, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.container = container;
    this.guideline5 = guideline5;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.txtBazar = txtBazar;
    this.txtDatetime = txtDatetime;
    this.txtFp = txtFp;
    this.txtFpPercent = txtFpPercent;
    this.txtLtp = txtLtp;
    this.txtLtpPercent = txtLtpPercent;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSignalTomorrowQueuesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflater has no parent from which to take layout
    // params, and the returned row is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralSignalTomorrowQueuesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater but attachToRoot is false, so the parent only supplies
    // layout params; attaching is done by hand below so the result is always the row's own root
    // and never the parent.
    View root = inflater.inflate(R.layout.general_signal_tomorrow_queues_row, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralSignalTomorrowQueuesRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // The checks run in declaration order, so if both txtFp and txtName were absent, the exception
    // would name txtFp's ID, because that lookup comes first.
    missingView: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingView;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingView;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingView;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingView;
      }

      id = R.id.txt_bazar;
      TextView txtBazar = ViewBindings.findChildViewById(rootView, id);
      if (txtBazar == null) {
        break missingView;
      }

      id = R.id.txt_datetime;
      TextView txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
        break missingView;
      }

      id = R.id.txt_fp;
      TextView txtFp = ViewBindings.findChildViewById(rootView, id);
      if (txtFp == null) {
        break missingView;
      }

      id = R.id.txt_fp_percent;
      TextView txtFpPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtFpPercent == null) {
        break missingView;
      }

      id = R.id.txt_ltp;
      TextView txtLtp = ViewBindings.findChildViewById(rootView, id);
      if (txtLtp == null) {
        break missingView;
      }

      id = R.id.txt_ltp_percent;
      TextView txtLtpPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtLtpPercent == null) {
        break missingView;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingView;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a MaterialCardView.
      return new GeneralSignalTomorrowQueuesRowBinding((MaterialCardView) rootView, container,
          guideline5, textView12, textView9, txtBazar, txtDatetime, txtFp, txtFpPercent, txtLtp,
          txtLtpPercent, txtName);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
