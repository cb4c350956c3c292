/*
 * Binds R.layout.fragment_broker_login to typed fields so callers reach the login form's views
 * directly. inflate builds the view tree and optionally adds it to a parent, then passes the root
 * to bind. bind can also be called alone on a root that already exists. bind looks up each
 * required descendant in turn and constructs the instance only when all are present; otherwise it
 * throws with the first absent id. Fields are final, so one instance always refers to a single
 * inflated tree.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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

/**
 * Only bind creates instances, because the constructor is private.
 */
public final class FragmentBrokerLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot for the ViewBinding contract; same object as the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null once bind returns, and its type must match the widget class in
   * the layout, or bind throws ClassCastException.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageButton btnRefreshCaptcha;

  @NonNull
  public final EditText editLoginCaptcha;

  @NonNull
  public final EditText editLoginPassword;

  @NonNull
  public final EditText editLoginUsername;

  @NonNull
  public final ImageView imgCaptcha;

  @NonNull
  public final ImageView imgPishro;

  @NonNull
  public final LinearLayout linearRegisterUsername;

  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView txtForgetPassword;

  @NonNull
  public final TextView txtLoginCaptchaHeader;

  @NonNull
  public final TextView txtLoginPasswordHeader;

  @NonNull
  public final TextView txtLoginUsernameHeader;

  @NonNull
  public final TextView txtNotRegistered;

  @NonNull
  public final TextView txtRegisterHeader;

  /**
   * Stores the sixteen views bind found; arguments are positional, so their order must stay in
   * step with the call at the end of bind.
   */
  private FragmentBrokerLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ImageButton btnRefreshCaptcha, @NonNull EditText editLoginCaptcha,
      @NonNull EditText editLoginPassword, @NonNull EditText editLoginUsername,
      @NonNull ImageView imgCaptcha, @NonNull ImageView imgPishro,
      @NonNull LinearLayout linearRegisterUsername, @NonNull ProgressBar progressLogin,
      @NonNull ScrollView scrollView2, @NonNull TextView txtForgetPassword,
      @NonNull TextView txtLoginCaptchaHeader, @NonNull TextView txtLoginPasswordHeader,
      @NonNull TextView txtLoginUsernameHeader, @NonNull TextView txtNotRegistered,
      @NonNull TextView txtRegisterHeader) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRefreshCaptcha = btnRefreshCaptcha;
    this.editLoginCaptcha = editLoginCaptcha;
    this.editLoginPassword = editLoginPassword;
    this.editLoginUsername = editLoginUsername;
    this.imgCaptcha = imgCaptcha;
    this.imgPishro = imgPishro;
    this.linearRegisterUsername = linearRegisterUsername;
    this.progressLogin = progressLogin;
    this.scrollView2 = scrollView2;
    this.txtForgetPassword = txtForgetPassword;
    this.txtLoginCaptchaHeader = txtLoginCaptchaHeader;
    this.txtLoginPasswordHeader = txtLoginPasswordHeader;
    this.txtLoginUsernameHeader = txtLoginUsernameHeader;
    this.txtNotRegistered = txtNotRegistered;
    this.txtRegisterHeader = txtRegisterHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No lookup happens here, so the result is identical on every call.
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment; the root's layout_
   * attributes then have no container to apply to.
   */
  @NonNull
  public static FragmentBrokerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new root, which bind
    // requires; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_broker_login, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind fails here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout whose descendants include all sixteen ids; any root
   * meeting that can be bound, not only one just inflated.
   */
  @NonNull
  public static FragmentBrokerLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Order matters for error reporting: with btn_login and txt_register_header both absent,
    // btn_login is reported because it is searched first.
    missingId: {
      // Assigning id ahead of each lookup keeps it pointing at the failing id when a break
      // happens.
      id = R.id.btn_login;
      // Returns null when no descendant of the root has the id; the root itself is not matched.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_refresh_captcha;
      ImageButton btnRefreshCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshCaptcha == null) {
        break missingId;
      }

      id = R.id.edit_login_captcha;
      EditText editLoginCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (editLoginCaptcha == null) {
        break missingId;
      }

      id = R.id.edit_login_password;
      EditText editLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPassword == null) {
        break missingId;
      }

      id = R.id.edit_login_username;
      EditText editLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (editLoginUsername == null) {
        break missingId;
      }

      id = R.id.img_captcha;
      ImageView imgCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptcha == null) {
        break missingId;
      }

      id = R.id.img_pishro;
      ImageView imgPishro = ViewBindings.findChildViewById(rootView, id);
      if (imgPishro == null) {
        break missingId;
      }

      id = R.id.linear_register_username;
      LinearLayout linearRegisterUsername = ViewBindings.findChildViewById(rootView, id);
      if (linearRegisterUsername == null) {
        break missingId;
      }

      id = R.id.progress_login;
      ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressLogin == null) {
        break missingId;
      }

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

      id = R.id.txt_login_captcha_header;
      TextView txtLoginCaptchaHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginCaptchaHeader == null) {
        break missingId;
      }

      id = R.id.txt_login_password_header;
      TextView txtLoginPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginPasswordHeader == null) {
        break missingId;
      }

      id = R.id.txt_login_username_header;
      TextView txtLoginUsernameHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginUsernameHeader == null) {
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

      // Runs only after all sixteen views were found; the root cast comes last and throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentBrokerLoginBinding((ConstraintLayout) rootView, btnLogin, btnRefreshCaptcha,
          editLoginCaptcha, editLoginPassword, editLoginUsername, imgCaptcha, imgPishro,
          linearRegisterUsername, progressLogin, scrollView2, txtForgetPassword,
          txtLoginCaptchaHeader, txtLoginPasswordHeader, txtLoginUsernameHeader, txtNotRegistered,
          txtRegisterHeader);
    }
    // Converts the integer id into its resource name, such as one ending in id/img_pishro, so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
