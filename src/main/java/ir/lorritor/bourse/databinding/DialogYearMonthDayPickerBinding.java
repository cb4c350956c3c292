/*
 * Wraps the views of R.layout.dialog_year_month_day_picker so callers get typed references to a
 * confirm button, two CustomNumberPicker views, the LinearLayout that holds them and a message
 * TextView. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by id and returns an instance only when every one is found, and throws otherwise.
 * Fields are final, so the references never change after construction, and getRoot returns the
 * ConstraintLayout that callers show or attach.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.CustomNumberPicker;
import ir.lorritor.bourse.R;

public final class DialogYearMonthDayPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * This is the root view itself, the same object getRoot returns, not a separate child; bind
   * fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CustomNumberPicker pickerMonth;

  @NonNull
  public final CustomNumberPicker pickerYear;

  @NonNull
  public final LinearLayout pickers;

  @NonNull
  public final TextView txtMessage;

  private DialogYearMonthDayPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout constraintLayout,
      @NonNull CustomNumberPicker pickerMonth, @NonNull CustomNumberPicker pickerYear,
      @NonNull LinearLayout pickers, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.constraintLayout = constraintLayout;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
    this.pickers = pickers;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYearMonthDayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYearMonthDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_year_month_day_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYearMonthDayPickerBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id and reports it below.
    int id;
    // Checks run in a fixed order, and id always holds the id currently being looked up. If
    // several views are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error, and only once btn_confirm has been
      // found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.picker_month;
      CustomNumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      CustomNumberPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      id = R.id.pickers;
      LinearLayout pickers = ViewBindings.findChildViewById(rootView, id);
      if (pickers == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new DialogYearMonthDayPickerBinding((ConstraintLayout) rootView, btnConfirm,
          constraintLayout, pickerMonth, pickerYear, pickers, txtMessage);
    }
    // getResourceName turns the integer id into its package:type/entry form, for example ending in
    // id/picker_year, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
