/*
 * Gives callers typed, final references to the views of R.layout.fragment_broker_forget_password,
 * so they read fields instead of searching by id. An instance comes from inflate, which inflates
 * the layout and optionally attaches it, or from bind, which takes a root that is already
 * inflated. Both paths end in bind. It resolves every required child id once and hands the results
 * to the private constructor. The fields never change after that, and getRoot hands back the same
 * root that bind received.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * The constructor is private, so every instance passes through bind and all its public fields come
 * from one root.
 */
public final class FragmentBrokerForgetPasswordBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which the ViewBinding interface requires; it is the
   * object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Once bind returns, each public field holds a non-null view of its declared class; a view of
   * another class under the same id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageButton btnRefreshCaptcha;

  @NonNull
  public final Button btnRegisterPhone;

  @NonNull
  public final EditText editLoginCaptcha;

  @NonNull
  public final EditText editRegisterCode;

  @NonNull
  public final EditText editRegisterPassword;

  @NonNull
  public final EditText editRegisterPasswordConfirm;

  @NonNull
  public final EditText editRegisterPhone;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgCaptcha;

  @NonNull
  public final LinearLayout linearRegisterPhone;

  @NonNull
  public final ProgressBar progressPhone;

  @NonNull
  public final RadioButton radioResetEmail;

  @NonNull
  public final RadioButton radioResetPhone;

  @NonNull
  public final RadioButton radioResetUsername;

  @NonNull
  public final RadioGroup radiogroupReset;

  @NonNull
  public final RelativeLayout relativeAttentionPassword;

  @NonNull
  public final RelativeLayout relativeRegisterCodeHeader;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView txtLoginCaptchaHeader;

  @NonNull
  public final TextView txtRegisterCodeCountdown;

  @NonNull
  public final TextView txtRegisterCodeHeader;

  @NonNull
  public final TextView txtRegisterHeader;

  @NonNull
  public final TextView txtRegisterPasswordConfirmHeader;

  @NonNull
  public final TextView txtRegisterPasswordHeader;

  /**
   * Only bind calls this, after it has checked every argument for null; the parameter order must
   * match the argument order in that call, because many parameters share a type and a swap would
   * still compile.
   */
  private FragmentBrokerForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRefreshCaptcha, @NonNull Button btnRegisterPhone,
      @NonNull EditText editLoginCaptcha, @NonNull EditText editRegisterCode,
      @NonNull EditText editRegisterPassword, @NonNull EditText editRegisterPasswordConfirm,
      @NonNull EditText editRegisterPhone, @NonNull ImageView imageView5,
      @NonNull ImageView imgCaptcha, @NonNull LinearLayout linearRegisterPhone,
      @NonNull ProgressBar progressPhone, @NonNull RadioButton radioResetEmail,
      @NonNull RadioButton radioResetPhone, @NonNull RadioButton radioResetUsername,
      @NonNull RadioGroup radiogroupReset, @NonNull RelativeLayout relativeAttentionPassword,
      @NonNull RelativeLayout relativeRegisterCodeHeader, @NonNull ScrollView scrollView2,
      @NonNull TextView txtLoginCaptchaHeader, @NonNull TextView txtRegisterCodeCountdown,
      @NonNull TextView txtRegisterCodeHeader, @NonNull TextView txtRegisterHeader,
      @NonNull TextView txtRegisterPasswordConfirmHeader,
      @NonNull TextView txtRegisterPasswordHeader) {
    this.rootView = rootView;
    this.btnRefreshCaptcha = btnRefreshCaptcha;
    this.btnRegisterPhone = btnRegisterPhone;
    this.editLoginCaptcha = editLoginCaptcha;
    this.editRegisterCode = editRegisterCode;
    this.editRegisterPassword = editRegisterPassword;
    this.editRegisterPasswordConfirm = editRegisterPasswordConfirm;
    this.editRegisterPhone = editRegisterPhone;
    this.imageView5 = imageView5;
    this.imgCaptcha = imgCaptcha;
    this.linearRegisterPhone = linearRegisterPhone;
    this.progressPhone = progressPhone;
    this.radioResetEmail = radioResetEmail;
    this.radioResetPhone = radioResetPhone;
    this.radioResetUsername = radioResetUsername;
    this.radiogroupReset = radiogroupReset;
    this.relativeAttentionPassword = relativeAttentionPassword;
    this.relativeRegisterCodeHeader = relativeRegisterCodeHeader;
    this.scrollView2 = scrollView2;
    this.txtLoginCaptchaHeader = txtLoginCaptchaHeader;
    this.txtRegisterCodeCountdown = txtRegisterCodeCountdown;
    this.txtRegisterCodeHeader = txtRegisterCodeHeader;
    this.txtRegisterHeader = txtRegisterHeader;
    this.txtRegisterPasswordConfirmHeader = txtRegisterPasswordConfirmHeader;
    this.txtRegisterPasswordHeader = txtRegisterPasswordHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls give the identical view.
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes are not resolved against any container, and
   * the view is left unattached.
   */
  @NonNull
  public static FragmentBrokerForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_broker_forget_password, parent, false);
    // A null parent works only when attachToParent is false; with true, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry all twenty-four ids, whether from inflate or an
   * existing hierarchy; the root itself must also be a ConstraintLayout because of the final cast.
   */
  @NonNull
  public static FragmentBrokerForgetPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so when several ids are absent the exception names the
    // earliest; if both img_captcha and scrollView2 are missing, the block stops at img_captcha
    // and never searches for scrollView2.
    missingId: {
      // id is set before each lookup so that at any break it already holds the id that failed.
      id = R.id.btn_refresh_captcha;
      // findChildViewById searches only below the root, not the root itself, and returns null when
      // no descendant has the id; the assignment casts to ImageButton, so a wrong class throws
      // here rather than breaking out.
      ImageButton btnRefreshCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshCaptcha == null) {
        break missingId;
      }

      id = R.id.btn_register_phone;
      Button btnRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterPhone == null) {
        break missingId;
      }

      id = R.id.edit_login_captcha;
      EditText editLoginCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (editLoginCaptcha == null) {
        break missingId;
      }

      id = R.id.edit_register_code;
      EditText editRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterCode == null) {
        break missingId;
      }

      id = R.id.edit_register_password;
      EditText editRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterPassword == null) {
        break missingId;
      }

      id = R.id.edit_register_password_confirm;
      EditText editRegisterPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.edit_register_phone;
      EditText editRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterPhone == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.img_captcha;
      ImageView imgCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptcha == null) {
        break missingId;
      }

      id = R.id.linear_register_phone;
      LinearLayout linearRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearRegisterPhone == null) {
        break missingId;
      }

      id = R.id.progress_phone;
      ProgressBar progressPhone = ViewBindings.findChildViewById(rootView, id);
      if (progressPhone == null) {
        break missingId;
      }

      id = R.id.radio_reset_email;
      RadioButton radioResetEmail = ViewBindings.findChildViewById(rootView, id);
      if (radioResetEmail == null) {
        break missingId;
      }

      id = R.id.radio_reset_phone;
      RadioButton radioResetPhone = ViewBindings.findChildViewById(rootView, id);
      if (radioResetPhone == null) {
        break missingId;
      }

      id = R.id.radio_reset_username;
      RadioButton radioResetUsername = ViewBindings.findChildViewById(rootView, id);
      if (radioResetUsername == null) {
        break missingId;
      }

      id = R.id.radiogroup_reset;
      RadioGroup radiogroupReset = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupReset == null) {
        break missingId;
      }

      id = R.id.relative_attention_password;
      RelativeLayout relativeAttentionPassword = ViewBindings.findChildViewById(rootView, id);
      if (relativeAttentionPassword == null) {
        break missingId;
      }

      id = R.id.relative_register_code_header;
      RelativeLayout relativeRegisterCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeRegisterCodeHeader == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txt_login_captcha_header;
      TextView txtLoginCaptchaHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginCaptchaHeader == null) {
        break missingId;
      }

      id = R.id.txt_register_code_countdown;
      TextView txtRegisterCodeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterCodeCountdown == null) {
        break missingId;
      }

      id = R.id.txt_register_code_header;
      TextView txtRegisterCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterCodeHeader == null) {
        break missingId;
      }

      id = R.id.txt_register_header;
      TextView txtRegisterHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterHeader == null) {
        break missingId;
      }

      id = R.id.txt_register_password_confirm_header;
      TextView txtRegisterPasswordConfirmHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterPasswordConfirmHeader == null) {
        break missingId;
      }

      id = R.id.txt_register_password_header;
      TextView txtRegisterPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterPasswordHeader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast is checked last, so a
      // root of another class fails with ClassCastException only after all children were found.
      return new FragmentBrokerForgetPasswordBinding((ConstraintLayout) rootView,
          btnRefreshCaptcha, btnRegisterPhone, editLoginCaptcha, editRegisterCode,
          editRegisterPassword, editRegisterPasswordConfirm, editRegisterPhone, imageView5,
          imgCaptcha, linearRegisterPhone, progressPhone, radioResetEmail, radioResetPhone,
          radioResetUsername, radiogroupReset, relativeAttentionPassword,
          relativeRegisterCodeHeader, scrollView2, txtLoginCaptchaHeader, txtRegisterCodeCountdown,
          txtRegisterCodeHeader, txtRegisterHeader, txtRegisterPasswordConfirmHeader,
          txtRegisterPasswordHeader);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that expect a layout mismatch must catch NullPointerException, not an inflation
    // error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
