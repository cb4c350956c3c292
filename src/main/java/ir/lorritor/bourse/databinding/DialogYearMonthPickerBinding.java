/*
 * Gives typed access to the views of R.layout.dialog_year_month_picker: a confirm button, month
 * and year CustomNumberPicker views, their LinearLayout container and a message TextView, all
 * under a ConstraintLayout root. Both inflate overloads create the tree and delegate to bind. bind
 * resolves every child id before it constructs the binding, so a returned instance never holds a
 * null view. A layout that lacks any of these ids fails at bind time with the missing id's name.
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

public final class DialogYearMonthPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Not a child lookup: bind stores the root here after a cast, so this field and getRoot refer to
   * one view.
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

  private DialogYearMonthPickerBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogYearMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, for callers that place the root themselves,
    // such as in a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYearMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on purpose, so the root is returned rather than the parent. When
    // attachToParent is true, addView attaches it afterwards, and that branch requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_year_month_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYearMonthPickerBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id and reports it below.
    int id;
    // A labelled block lets any failed lookup break out to one shared error path; reaching the
    // return means all five lookups succeeded.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException. That happens
      // only after btn_confirm has been found.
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

      return new DialogYearMonthPickerBinding((ConstraintLayout) rootView, btnConfirm,
          constraintLayout, pickerMonth, pickerYear, pickers, txtMessage);
    }
    // The id left in the variable is the one whose lookup failed, and it is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
