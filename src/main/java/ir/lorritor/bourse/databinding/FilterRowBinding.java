/*
 * Binds the filter_row layout, a MaterialCardView whose thirteen children are looked up once and
 * kept as public final fields. The children are a ConstraintLayout container, the linear_info
 * LinearLayout and eleven TextViews, textView12 and textView9 among them. Either inflate overload
 * builds the view tree and hands it to bind, which returns a fully populated holder or throws.
 * Callers then read or write the text fields directly and place getRoot in their hierarchy.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class FilterRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout linearInfo;

  /**
   * Exposed under the layout's own id, so renaming textView12 in filter_row renames this field and
   * breaks its callers.
   */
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
  public final TextView txtInfo;

  @NonNull
  public final TextView txtInfoHeader;

  @NonNull
  public final TextView txtLtp;

  @NonNull
  public final TextView txtLtpPercent;

  @NonNull
  public final TextView txtName;

  private FilterRowBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout container,
      @NonNull LinearLayout linearInfo, @NonNull TextView textView12, @NonNull TextView textView9,
      @NonNull TextView txtBazar, @NonNull TextView txtDatetime, @NonNull TextView txtFp,
      @NonNull TextView txtFpPercent, @NonNull TextView txtInfo, @NonNull TextView txtInfoHeader,
      @NonNull TextView txtLtp, @NonNull TextView txtLtpPercent, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.container = container;
    this.linearInfo = linearInfo;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.txtBazar = txtBazar;
    this.txtDatetime = txtDatetime;
    this.txtFp = txtFp;
    this.txtFpPercent = txtFpPercent;
    this.txtInfo = txtInfo;
    this.txtInfoHeader = txtInfoHeader;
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
  public static FilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached row, with null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; the parent, when given, only shapes the root's
    // layout params, and attaching is done just below.
    View root = inflater.inflate(R.layout.filter_row, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a single exit for any failed lookup: the constructor call at its
    // end runs only when all thirteen searches succeed, and every break skips straight to the
    // error path below.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the views beneath rootView rather than rootView itself, so an
      // id placed on the card root would not be found.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linear_info;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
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

      id = R.id.txt_fp;
      TextView txtFp = ViewBindings.findChildViewById(rootView, id);
      if (txtFp == null) {
        break missingId;
      }

      id = R.id.txt_fp_percent;
      TextView txtFpPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtFpPercent == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_info_header;
      TextView txtInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoHeader == null) {
        break missingId;
      }

      id = R.id.txt_ltp;
      TextView txtLtp = ViewBindings.findChildViewById(rootView, id);
      if (txtLtp == null) {
        break missingId;
      }

      id = R.id.txt_ltp_percent;
      TextView txtLtpPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtLtpPercent == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The argument order must match the private constructor exactly; several neighbours share
      // the TextView type, so a swap would still compile and quietly bind the wrong view to a
      // field.
      return new FilterRowBinding((MaterialCardView) rootView, container, linearInfo, textView12,
          textView9, txtBazar, txtDatetime, txtFp, txtFpPercent, txtInfo, txtInfoHeader, txtLtp,
          txtLtpPercent, txtName);
    }
    // The id of the first missing view is turned into its resource name for the message; for
    // instance, a layout without txt_ltp_percent fails after the eleven earlier lookups succeed,
    // and the message ends in id/txt_ltp_percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
