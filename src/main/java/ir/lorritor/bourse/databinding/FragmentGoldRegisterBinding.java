/*
 * Wraps the fragment_gold_register layout so callers reach its twenty-one child views through
 * typed fields instead of repeated id lookups. Both inflate overloads end in bind, and an
 * already-inflated root can also be handed to bind directly. bind finds every child by id and only
 * then calls the private constructor that stores them. The root must be a ConstraintLayout and
 * every listed id must be found beneath it, or bind throws and no object is created. Once built,
 * the object holds only final references and never changes which views it points to.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentGoldRegisterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same view that was passed to bind,
   * already cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegisterPhone;

  @NonNull
  public final CheckBox checkPrivacyPolicy;

  @NonNull
  public final EditText editRegisterCode;

  @NonNull
  public final EditText editRegisterPassword;

  @NonNull
  public final EditText editRegisterPhone;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout linearPrivacyPolicy;

  @NonNull
  public final LinearLayout linearRegisterPhone;

  @NonNull
  public final ProgressBar progressPhone;

  @NonNull
  public final RelativeLayout relativeAttentionPassword;

  @NonNull
  public final RelativeLayout relativeAttentionPhone;

  @NonNull
  public final RelativeLayout relativeRegisterCodeHeader;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView txtAlreadyRegistered;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtRegisterCodeCountdown;

  @NonNull
  public final TextView txtRegisterCodeHeader;

  @NonNull
  public final TextView txtRegisterHeader;

  @NonNull
  public final TextView txtRegisterPasswordHeader;

  @NonNull
  public final TextView txtRegisterPhoneHeader;

  /**
   * Private, so an instance only comes from bind, which has already rejected every null lookup.
   * The constructor itself assigns the arguments without checking them.
   */
  private FragmentGoldRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegisterPhone, @NonNull CheckBox checkPrivacyPolicy,
      @NonNull EditText editRegisterCode, @NonNull EditText editRegisterPassword,
      @NonNull EditText editRegisterPhone, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull LinearLayout linearPrivacyPolicy,
      @NonNull LinearLayout linearRegisterPhone, @NonNull ProgressBar progressPhone,
      @NonNull RelativeLayout relativeAttentionPassword,
      @NonNull RelativeLayout relativeAttentionPhone,
      @NonNull RelativeLayout relativeRegisterCodeHeader, @NonNull ScrollView scrollView2,
      @NonNull TextView txtAlreadyRegistered, @NonNull TextView txtPrivacyPolicy,
      @NonNull TextView txtRegisterCodeCountdown, @NonNull TextView txtRegisterCodeHeader,
      @NonNull TextView txtRegisterHeader, @NonNull TextView txtRegisterPasswordHeader,
      @NonNull TextView txtRegisterPhoneHeader) {
    this.rootView = rootView;
    this.btnRegisterPhone = btnRegisterPhone;
    this.checkPrivacyPolicy = checkPrivacyPolicy;
    this.editRegisterCode = editRegisterCode;
    this.editRegisterPassword = editRegisterPassword;
    this.editRegisterPhone = editRegisterPhone;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.linearPrivacyPolicy = linearPrivacyPolicy;
    this.linearRegisterPhone = linearRegisterPhone;
    this.progressPhone = progressPhone;
    this.relativeAttentionPassword = relativeAttentionPassword;
    this.relativeAttentionPhone = relativeAttentionPhone;
    this.relativeRegisterCodeHeader = relativeRegisterCodeHeader;
    this.scrollView2 = scrollView2;
    this.txtAlreadyRegistered = txtAlreadyRegistered;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRegisterCodeCountdown = txtRegisterCodeCountdown;
    this.txtRegisterCodeHeader = txtRegisterCodeHeader;
    this.txtRegisterHeader = txtRegisterHeader;
    this.txtRegisterPasswordHeader = txtRegisterPasswordHeader;
    this.txtRegisterPhoneHeader = txtRegisterPhoneHeader;
  }

  /**
   * Returns the root passed into bind. Adding this view to a container therefore brings along
   * every child referenced by the public fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent there is no container for the inflater
   * to build the root's layout parameters from, and the returned root is left unattached for the
   * caller to place.
   */
  @NonNull
  public static FragmentGoldRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true, LayoutInflater would
    // return the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_gold_register, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException at addView, before
    // any binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment. If a required child is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Builds the binding from an existing view tree. It does no inflating, so the caller decides
   * where rootView came from. The result is all-or-nothing: either every field is filled or an
   * exception leaves bind.
   */
  @NonNull
  public static FragmentGoldRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The ids are tried in the same order as the fields. Suppose edit_register_password and
    // txt_register_header are both absent. The fourth lookup, edit_register_password, breaks out
    // first, the later lookups never run, and only that name reaches the message.
    missingId: {
      // id is reassigned before each lookup rather than afterwards. That keeps it equal to the id
      // being searched at the moment a break happens.
      id = R.id.btn_register_phone;
      Button btnRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterPhone == null) {
        break missingId;
      }

      id = R.id.check_privacy_policy;
      CheckBox checkPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivacyPolicy == null) {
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

      id = R.id.edit_register_phone;
      EditText editRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterPhone == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.linear_privacy_policy;
      LinearLayout linearPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivacyPolicy == null) {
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

      id = R.id.relative_attention_password;
      RelativeLayout relativeAttentionPassword = ViewBindings.findChildViewById(rootView, id);
      if (relativeAttentionPassword == null) {
        break missingId;
      }

      id = R.id.relative_attention_phone;
      RelativeLayout relativeAttentionPhone = ViewBindings.findChildViewById(rootView, id);
      if (relativeAttentionPhone == null) {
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

      id = R.id.txt_already_registered;
      TextView txtAlreadyRegistered = ViewBindings.findChildViewById(rootView, id);
      if (txtAlreadyRegistered == null) {
        break missingId;
      }

      id = R.id.txt_privacy_policy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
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

      id = R.id.txt_register_password_header;
      TextView txtRegisterPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterPasswordHeader == null) {
        break missingId;
      }

      id = R.id.txt_register_phone_header;
      TextView txtRegisterPhoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterPhoneHeader == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view. The cast assumes the root is a
      // ConstraintLayout; any other root type fails here with a ClassCastException even though
      // every child was found.
      return new FragmentGoldRegisterBinding((ConstraintLayout) rootView, btnRegisterPhone,
          checkPrivacyPolicy, editRegisterCode, editRegisterPassword, editRegisterPhone, imageView4,
          imageView5, linearPrivacyPolicy, linearRegisterPhone, progressPhone,
          relativeAttentionPassword, relativeAttentionPhone, relativeRegisterCodeHeader,
          scrollView2, txtAlreadyRegistered, txtPrivacyPolicy, txtRegisterCodeCountdown,
          txtRegisterCodeHeader, txtRegisterHeader, txtRegisterPasswordHeader,
          txtRegisterPhoneHeader);
    }
    // Reached only through a break, so id always holds the id whose lookup failed. getResourceName
    // turns that integer into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked NullPointerException whose message names the missing view; no
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
