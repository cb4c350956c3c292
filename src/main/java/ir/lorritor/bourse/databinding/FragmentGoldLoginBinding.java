/*
 * Binds the gold login layout's inputs, labels, button and progress bar to fields, so screen code
 * can read the phone and password fields and react to the button without searching the tree.
 * inflate builds the layout, optionally attaches it to a parent, and hands the root to bind. bind
 * resolves eleven required children in a fixed order, from btn_login to txt_register_header. It
 * returns a complete instance only when every child is present, and otherwise throws, naming the
 * first one it could not find.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentGoldLoginBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, kept private and exposed through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editLoginPassword;

  @NonNull
  public final EditText editLoginPhone;

  @NonNull
  public final LinearLayout linearRegisterPhone;

  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView txtForgetPassword;

  @NonNull
  public final TextView txtLoginPasswordHeader;

  @NonNull
  public final TextView txtLoginPhoneHeader;

  @NonNull
  public final TextView txtNotRegistered;

  @NonNull
  public final TextView txtRegisterHeader;

  /**
   * The constructor is private, so instances come only from bind. Each one therefore holds views
   * that were all found under the same root.
   */
  private FragmentGoldLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText editLoginPassword, @NonNull EditText editLoginPhone,
      @NonNull LinearLayout linearRegisterPhone, @NonNull ProgressBar progressLogin,
      @NonNull ScrollView scrollView2, @NonNull TextView txtForgetPassword,
      @NonNull TextView txtLoginPasswordHeader, @NonNull TextView txtLoginPhoneHeader,
      @NonNull TextView txtNotRegistered, @NonNull TextView txtRegisterHeader) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editLoginPassword = editLoginPassword;
    this.editLoginPhone = editLoginPhone;
    this.linearRegisterPhone = linearRegisterPhone;
    this.progressLogin = progressLogin;
    this.scrollView2 = scrollView2;
    this.txtForgetPassword = txtForgetPassword;
    this.txtLoginPasswordHeader = txtLoginPasswordHeader;
    this.txtLoginPhoneHeader = txtLoginPhoneHeader;
    this.txtNotRegistered = txtNotRegistered;
    this.txtRegisterHeader = txtRegisterHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the root is created detached and without
    // parent-derived layout parameters. The caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attaching. Adding the view happens in the next step only
    // when the caller asked for it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gold_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldLoginBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the fields are declared. For example, if both edit_login_phone
    // and txt_not_registered are missing, only edit_login_phone is reported, because the block is
    // left at the first failure.
    missingId: {
      id = R.id.btn_login;
      // The lookup result is cast to the declared variable type on assignment. If the view with
      // this id is not a Button, this throws ClassCastException instead of returning null.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edit_login_password;
      EditText editLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPassword == null) {
        break missingId;
      }

      id = R.id.edit_login_phone;
      EditText editLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPhone == null) {
        break missingId;
      }

      id = R.id.linear_register_phone;
      LinearLayout linearRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearRegisterPhone == null) {
        break missingId;
      }

      id = R.id.progress_login;
      ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressLogin == null) {
        break missingId;
      }

      // The id name scrollView2 keeps its original casing, unlike the snake_case ids around it.
      // The field is named the same way.
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txt_forget_password;
      TextView txtForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPassword == null) {
        break missingId;
      }

      id = R.id.txt_login_password_header;
      TextView txtLoginPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginPasswordHeader == null) {
        break missingId;
      }

      id = R.id.txt_login_phone_header;
      TextView txtLoginPhoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginPhoneHeader == null) {
        break missingId;
      }

      id = R.id.txt_not_registered;
      TextView txtNotRegistered = ViewBindings.findChildViewById(rootView, id);
      if (txtNotRegistered == null) {
        break missingId;
      }

      id = R.id.txt_register_header;
      TextView txtRegisterHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found. A root of a
      // different type therefore fails here, after the lookups have already run.
      return new FragmentGoldLoginBinding((ConstraintLayout) rootView, btnLogin, editLoginPassword,
          editLoginPhone, linearRegisterPhone, progressLogin, scrollView2, txtForgetPassword,
          txtLoginPasswordHeader, txtLoginPhoneHeader, txtNotRegistered, txtRegisterHeader);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message shows which layout child is absent rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
