/*
 * Holds typed references to the views of the fragment_contact layout: the name, phone and message
 * inputs, three image upload components with their headers, the send button and the included
 * loading layout. Callers obtain an instance through an inflate overload, which inflates the
 * layout and passes its root to bind, or by calling bind on a root they inflated themselves. bind
 * looks up each required child by ID in a fixed order and throws on the first absent one, so a
 * returned binding has every field set. Apart from these final references, nothing is stored.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.UploadImageComponent;

/**
 * All fields are final and assigned only in the private constructor, which is reached only through
 * bind.
 */
public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final UploadImageComponent componentUploadImage1;

  @NonNull
  public final UploadImageComponent componentUploadImage2;

  @NonNull
  public final UploadImageComponent componentUploadImage3;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout linearButtons;

  /**
   * Holds the binding of the included loading layout, built by LoadingBinding.bind, instead of the
   * raw view found under R.id.loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtHeaderImage1;

  @NonNull
  public final TextView txtHeaderImage2;

  @NonNull
  public final TextView txtHeaderImage3;

  @NonNull
  public final TextView txtMessageHeader;

  @NonNull
  public final TextView txtNameHeader;

  @NonNull
  public final TextView txtPhoneHeader;

  @NonNull
  public final TextView txtUploadImageHeader;

  /**
   * Stores the references as given and checks nothing; bind guarantees that none of them is null.
   */
  private FragmentContactBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull UploadImageComponent componentUploadImage1,
      @NonNull UploadImageComponent componentUploadImage2,
      @NonNull UploadImageComponent componentUploadImage3, @NonNull EditText editMessage,
      @NonNull EditText editName, @NonNull EditText editPhone, @NonNull LinearLayout linearButtons,
      @NonNull LoadingBinding loading, @NonNull TextView txtContact,
      @NonNull TextView txtHeaderImage1, @NonNull TextView txtHeaderImage2,
      @NonNull TextView txtHeaderImage3, @NonNull TextView txtMessageHeader,
      @NonNull TextView txtNameHeader, @NonNull TextView txtPhoneHeader,
      @NonNull TextView txtUploadImageHeader) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.componentUploadImage1 = componentUploadImage1;
    this.componentUploadImage2 = componentUploadImage2;
    this.componentUploadImage3 = componentUploadImage3;
    this.editMessage = editMessage;
    this.editName = editName;
    this.editPhone = editPhone;
    this.linearButtons = linearButtons;
    this.loading = loading;
    this.txtContact = txtContact;
    this.txtHeaderImage1 = txtHeaderImage1;
    this.txtHeaderImage2 = txtHeaderImage2;
    this.txtHeaderImage3 = txtHeaderImage3;
    this.txtMessageHeader = txtMessageHeader;
    this.txtNameHeader = txtNameHeader;
    this.txtPhoneHeader = txtPhoneHeader;
    this.txtUploadImageHeader = txtUploadImageHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, typed as RelativeLayout because bind casts it to that.
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params and the returned
    // view is the layout root; LayoutInflater.inflate would return the parent itself if it
    // attached.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      // With attachToParent true this call needs a non-null parent, since addView is invoked on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so breaking out of this block on a null leaves it holding
    // the first missing ID in this order, which the code after the block reports.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.component_upload_image_1;
      UploadImageComponent componentUploadImage1 = ViewBindings.findChildViewById(rootView, id);
      if (componentUploadImage1 == null) {
        break missingId;
      }

      id = R.id.component_upload_image_2;
      UploadImageComponent componentUploadImage2 = ViewBindings.findChildViewById(rootView, id);
      if (componentUploadImage2 == null) {
        break missingId;
      }

      id = R.id.component_upload_image_3;
      UploadImageComponent componentUploadImage3 = ViewBindings.findChildViewById(rootView, id);
      if (componentUploadImage3 == null) {
        break missingId;
      }

      id = R.id.edit_message;
      EditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The include is bound at once, so anything LoadingBinding.bind throws surfaces from this
      // call and aborts the whole bind.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.txt_contact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_header_image_1;
      TextView txtHeaderImage1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderImage1 == null) {
        break missingId;
      }

      id = R.id.txt_header_image_2;
      TextView txtHeaderImage2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderImage2 == null) {
        break missingId;
      }

      id = R.id.txt_header_image_3;
      TextView txtHeaderImage3 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderImage3 == null) {
        break missingId;
      }

      id = R.id.txt_message_header;
      TextView txtMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageHeader == null) {
        break missingId;
      }

      id = R.id.txt_name_header;
      TextView txtNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNameHeader == null) {
        break missingId;
      }

      id = R.id.txt_phone_header;
      TextView txtPhoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneHeader == null) {
        break missingId;
      }

      id = R.id.txt_upload_image_header;
      TextView txtUploadImageHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadImageHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentContactBinding((RelativeLayout) rootView, btnSend, componentUploadImage1,
          componentUploadImage2, componentUploadImage3, editMessage, editName, editPhone,
          linearButtons, binding_loading, txtContact, txtHeaderImage1, txtHeaderImage2,
          txtHeaderImage3, txtMessageHeader, txtNameHeader, txtPhoneHeader, txtUploadImageHeader);
    }
    // Turns the ID left in id into its resource name, for example ir.lorritor.bourse:id/edit_phone
    // when that field is absent, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
