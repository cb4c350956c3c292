/*
 * Holds typed references to the views of the fragment_gold_authentication layout: five EditTexts,
 * two UploadFileComponent instances, save and clear buttons, several header TextViews and
 * containers, and included error and loading sections. Callers get an instance from inflate, which
 * builds the view tree and passes its root to bind, or they call bind directly on a tree inflated
 * elsewhere. bind looks up each required ID under the root in a fixed order. It either returns a
 * binding with every field filled or throws as soon as one ID is absent. getRoot hands back the
 * top ConstraintLayout so the owning fragment can use it as its content view.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;
import ir.lorritor.gold.components.UploadFileComponent;

/**
 * Every public field is final and set once in the private constructor, so a binding never changes
 * after bind returns; to point at a new view tree, bind again.
 */
public final class FragmentGoldAuthenticationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given view to ConstraintLayout,
   * so a layout whose root is another view type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final UploadFileComponent componentUploadImageNationalCard;

  @NonNull
  public final UploadFileComponent componentUploadImageSelfie;

  @NonNull
  public final EditText editBirthDate;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editNationalCode;

  @NonNull
  public final EditText editPhone;

  /**
   * Not a raw View: the child with ID error is wrapped by ErrorBinding.bind, so its inner views
   * are reached through this nested binding.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearRegisterPhone;

  /**
   * Like error, this holds the LoadingBinding built over the included child with ID loading, not
   * the child view itself.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressSave;

  @NonNull
  public final RelativeLayout relativeAttentionPhone;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView txtBirthDateHeader;

  @NonNull
  public final TextView txtFirstNameHeader;

  @NonNull
  public final TextView txtLastNameHeader;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNationalCardHeader;

  @NonNull
  public final TextView txtPhoneHeader;

  @NonNull
  public final TextView txtRegisterHeader;

  @NonNull
  public final TextView txtRegisterNationalCodeHeader;

  @NonNull
  public final TextView txtSelfieHeader;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor itself checks nothing and only stores the references.
   */
  private FragmentGoldAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClear, @NonNull Button btnSave,
      @NonNull UploadFileComponent componentUploadImageNationalCard,
      @NonNull UploadFileComponent componentUploadImageSelfie, @NonNull EditText editBirthDate,
      @NonNull EditText editFirstName, @NonNull EditText editLastName,
      @NonNull EditText editNationalCode, @NonNull EditText editPhone, @NonNull ErrorBinding error,
      @NonNull ImageView imageView4, @NonNull LinearLayout linearRegisterPhone,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressSave,
      @NonNull RelativeLayout relativeAttentionPhone, @NonNull RelativeLayout relativeLayout,
      @NonNull ScrollView scrollView2, @NonNull TextView txtBirthDateHeader,
      @NonNull TextView txtFirstNameHeader, @NonNull TextView txtLastNameHeader,
      @NonNull TextView txtMessage, @NonNull TextView txtNationalCardHeader,
      @NonNull TextView txtPhoneHeader, @NonNull TextView txtRegisterHeader,
      @NonNull TextView txtRegisterNationalCodeHeader, @NonNull TextView txtSelfieHeader) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.componentUploadImageNationalCard = componentUploadImageNationalCard;
    this.componentUploadImageSelfie = componentUploadImageSelfie;
    this.editBirthDate = editBirthDate;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editNationalCode = editNationalCode;
    this.editPhone = editPhone;
    this.error = error;
    this.imageView4 = imageView4;
    this.linearRegisterPhone = linearRegisterPhone;
    this.loading = loading;
    this.progressSave = progressSave;
    this.relativeAttentionPhone = relativeAttentionPhone;
    this.relativeLayout = relativeLayout;
    this.scrollView2 = scrollView2;
    this.txtBirthDateHeader = txtBirthDateHeader;
    this.txtFirstNameHeader = txtFirstNameHeader;
    this.txtLastNameHeader = txtLastNameHeader;
    this.txtMessage = txtMessage;
    this.txtNationalCardHeader = txtNationalCardHeader;
    this.txtPhoneHeader = txtPhoneHeader;
    this.txtRegisterHeader = txtRegisterHeader;
    this.txtRegisterNationalCodeHeader = txtRegisterNationalCodeHeader;
    this.txtSelfieHeader = txtSelfieHeader;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ConstraintLayout so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not resolved against any
    // container; use the three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the call returns the layout's own root rather
    // than the parent; parent is still passed so the root gets layout params generated for that
    // container.
    View root = inflater.inflate(R.layout.fragment_gold_authentication, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldAuthenticationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null and breaks out
    // of this labeled block, id still names the missing view. Example: if btn_clear is found but
    // btn_save is not, the break at the second check leaves id equal to R.id.btn_save, and only
    // that first gap is reported.
    missingId: {
      id = R.id.btn_clear;
      // findChildViewById searches below rootView rather than matching rootView itself; the
      // generic result is assigned to the declared type, so a view of another class under this ID
      // fails with a ClassCastException.
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.component_upload_image_national_card;
      UploadFileComponent componentUploadImageNationalCard = ViewBindings.findChildViewById(rootView, id);
      if (componentUploadImageNationalCard == null) {
        break missingId;
      }

      id = R.id.component_upload_image_selfie;
      UploadFileComponent componentUploadImageSelfie = ViewBindings.findChildViewById(rootView, id);
      if (componentUploadImageSelfie == null) {
        break missingId;
      }

      id = R.id.edit_birth_date;
      EditText editBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (editBirthDate == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      EditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_national_code;
      EditText editNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (editNationalCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // ErrorBinding.bind runs right after its root is found and before the later lookups, so any
      // exception it throws surfaces before the remaining IDs are checked.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linear_register_phone;
      LinearLayout linearRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearRegisterPhone == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The included loading section is wrapped here in the same way as error, before the lookups
      // that follow it.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_save;
      ProgressBar progressSave = ViewBindings.findChildViewById(rootView, id);
      if (progressSave == null) {
        break missingId;
      }

      id = R.id.relative_attention_phone;
      RelativeLayout relativeAttentionPhone = ViewBindings.findChildViewById(rootView, id);
      if (relativeAttentionPhone == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txt_birth_date_header;
      TextView txtBirthDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthDateHeader == null) {
        break missingId;
      }

      id = R.id.txt_first_name_header;
      TextView txtFirstNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstNameHeader == null) {
        break missingId;
      }

      id = R.id.txt_last_name_header;
      TextView txtLastNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLastNameHeader == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_national_card_header;
      TextView txtNationalCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNationalCardHeader == null) {
        break missingId;
      }

      id = R.id.txt_phone_header;
      TextView txtPhoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneHeader == null) {
        break missingId;
      }

      id = R.id.txt_register_header;
      TextView txtRegisterHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterHeader == null) {
        break missingId;
      }

      id = R.id.txt_register_national_code_header;
      TextView txtRegisterNationalCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterNationalCodeHeader == null) {
        break missingId;
      }

      id = R.id.txt_selfie_header;
      TextView txtSelfieHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSelfieHeader == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null; the cast requires the inflated
      // layout's root to be a ConstraintLayout.
      return new FragmentGoldAuthenticationBinding((ConstraintLayout) rootView, btnClear, btnSave,
          componentUploadImageNationalCard, componentUploadImageSelfie, editBirthDate,
          editFirstName, editLastName, editNationalCode, editPhone, binding_error, imageView4,
          linearRegisterPhone, binding_loading, progressSave, relativeAttentionPhone,
          relativeLayout, scrollView2, txtBirthDateHeader, txtFirstNameHeader, txtLastNameHeader,
          txtMessage, txtNationalCardHeader, txtPhoneHeader, txtRegisterHeader,
          txtRegisterNationalCodeHeader, txtSelfieHeader);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the view. Throwing instead of returning null means a caller never holds a partly bound
    // object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
