/*
 * Wraps an inflated registration layout so callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate overload creates the tree from
 * R.layout.fragment_register and hands the root to bind. bind looks up each required child by ID
 * in a fixed order and builds the holder only when all of them are found. The first lookup that
 * fails ends the search, and bind reports that ID by resource name in a NullPointerException. The
 * root must be a CoordinatorLayout because bind casts it without checking, and the same object
 * backs both getRoot and the coordinatorLayout field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Every field is set once in the private constructor, so a binding always refers to the view tree
 * it was built from; a new tree needs a new instance from bind or inflate.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnEditPhoneNumber;

  @NonNull
  public final Button btnRegisterPhone;

  @NonNull
  public final Button btnRegisterSms;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child
   * with this ID.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editRegisterPhone;

  @NonNull
  public final EditText editRegisterSms;

  @NonNull
  public final LinearLayout linearRegisterPhone;

  @NonNull
  public final LinearLayout linearRegisterSms;

  @NonNull
  public final ProgressBar progressPhone;

  @NonNull
  public final ProgressBar progressSms;

  @NonNull
  public final ScrollView scrollRegisterPhone;

  @NonNull
  public final ScrollView scrollRegisterSms;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtRegisterHeader;

  @NonNull
  public final TextView txtRegisterPhoneHeader;

  @NonNull
  public final TextView txtRegisterSmsHeader;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor performs no checks of its own.
   */
  private FragmentRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnEditPhoneNumber, @NonNull Button btnRegisterPhone,
      @NonNull Button btnRegisterSms, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editRegisterPhone, @NonNull EditText editRegisterSms,
      @NonNull LinearLayout linearRegisterPhone, @NonNull LinearLayout linearRegisterSms,
      @NonNull ProgressBar progressPhone, @NonNull ProgressBar progressSms,
      @NonNull ScrollView scrollRegisterPhone, @NonNull ScrollView scrollRegisterSms,
      @NonNull TextView textView, @NonNull TextView textView6, @NonNull TextView txtPhoneNumber,
      @NonNull TextView txtRegisterHeader, @NonNull TextView txtRegisterPhoneHeader,
      @NonNull TextView txtRegisterSmsHeader) {
    this.rootView = rootView;
    this.btnEditPhoneNumber = btnEditPhoneNumber;
    this.btnRegisterPhone = btnRegisterPhone;
    this.btnRegisterSms = btnRegisterSms;
    this.coordinatorLayout = coordinatorLayout;
    this.editRegisterPhone = editRegisterPhone;
    this.editRegisterSms = editRegisterSms;
    this.linearRegisterPhone = linearRegisterPhone;
    this.linearRegisterSms = linearRegisterSms;
    this.progressPhone = progressPhone;
    this.progressSms = progressSms;
    this.scrollRegisterPhone = scrollRegisterPhone;
    this.scrollRegisterSms = scrollRegisterSms;
    this.textView = textView;
    this.textView6 = textView6;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtRegisterHeader = txtRegisterHeader;
    this.txtRegisterPhoneHeader = txtRegisterPhoneHeader;
    this.txtRegisterSmsHeader = txtRegisterSmsHeader;
  }

  /**
   * Returns the covariant CoordinatorLayout type required by ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not build layout params for the root from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the inflated root itself rather
    // than the parent, and bind gets the right view; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // Attaching is done by hand here; with attachToParent true the parent must be non-null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives one failure exit. Each lookup writes its ID to id before searching,
    // so on any break id names the first missing view. For example, if btn_register_sms is absent,
    // the two earlier lookups succeed, id holds R.id.btn_register_sms, and control jumps past the
    // block.
    missingId: {
      id = R.id.btn_edit_phone_number;
      // The generic result is cast to the local's type on assignment, so a view with the right ID
      // but the wrong class throws ClassCastException instead of taking the missing-view exit.
      ImageButton btnEditPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btn_register_phone;
      Button btnRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterPhone == null) {
        break missingId;
      }

      id = R.id.btn_register_sms;
      Button btnRegisterSms = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterSms == null) {
        break missingId;
      }

      // No lookup here: if the root is some other type, this cast throws ClassCastException before
      // the remaining views are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_register_phone;
      EditText editRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterPhone == null) {
        break missingId;
      }

      id = R.id.edit_register_sms;
      EditText editRegisterSms = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterSms == null) {
        break missingId;
      }

      id = R.id.linear_register_phone;
      LinearLayout linearRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearRegisterPhone == null) {
        break missingId;
      }

      id = R.id.linear_register_sms;
      LinearLayout linearRegisterSms = ViewBindings.findChildViewById(rootView, id);
      if (linearRegisterSms == null) {
        break missingId;
      }

      id = R.id.progress_phone;
      ProgressBar progressPhone = ViewBindings.findChildViewById(rootView, id);
      if (progressPhone == null) {
        break missingId;
      }

      id = R.id.progress_sms;
      ProgressBar progressSms = ViewBindings.findChildViewById(rootView, id);
      if (progressSms == null) {
        break missingId;
      }

      id = R.id.scroll_register_phone;
      ScrollView scrollRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (scrollRegisterPhone == null) {
        break missingId;
      }

      id = R.id.scroll_register_sms;
      ScrollView scrollRegisterSms = ViewBindings.findChildViewById(rootView, id);
      if (scrollRegisterSms == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.txt_phone_number;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_register_header;
      TextView txtRegisterHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterHeader == null) {
        break missingId;
      }

      id = R.id.txt_register_phone_header;
      TextView txtRegisterPhoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterPhoneHeader == null) {
        break missingId;
      }

      id = R.id.txt_register_sms_header;
      TextView txtRegisterSmsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterSmsHeader == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets all fields carry
      // NonNull.
      return new FragmentRegisterBinding((CoordinatorLayout) rootView, btnEditPhoneNumber,
          btnRegisterPhone, btnRegisterSms, coordinatorLayout, editRegisterPhone, editRegisterSms,
          linearRegisterPhone, linearRegisterSms, progressPhone, progressSms, scrollRegisterPhone,
          scrollRegisterSms, textView, textView6, txtPhoneNumber, txtRegisterHeader,
          txtRegisterPhoneHeader, txtRegisterSmsHeader);
    }
    // Turns the numeric ID, set just before the failing lookup, into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
