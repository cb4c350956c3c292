/*
 * Binds the views of the fragment_pishro_score_new layout to typed final fields, so callers reach
 * them without doing their own lookups. An instance comes from either inflate overload, which
 * inflates the layout and passes its root to bind, or from bind called on a view already inflated.
 * bind looks up each required child by id in a fixed order and wraps the included loading view in
 * its own LoadingBinding. Only after that does it call the private constructor, so a returned
 * binding never holds a null field. The first id not found stops binding with a
 * NullPointerException naming that id.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentPishroScoreNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editNationalCode;

  @NonNull
  public final ImageView imgPishro;

  @NonNull
  public final LinearLayout linearButtons;

  /**
   * Holds the nested binding for the included loading view, not the raw view; the views inside
   * that include are reached through this object's own members.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtHelp;

  @NonNull
  public final TextView txtNameHeader;

  @NonNull
  public final TextView txtNationalCodeHeader;

  @NonNull
  public final TextView txtRegister;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private FragmentPishroScoreNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText editName, @NonNull EditText editNationalCode, @NonNull ImageView imgPishro,
      @NonNull LinearLayout linearButtons, @NonNull LoadingBinding loading,
      @NonNull TextView txtContact, @NonNull TextView txtHelp, @NonNull TextView txtNameHeader,
      @NonNull TextView txtNationalCodeHeader, @NonNull TextView txtRegister) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editName = editName;
    this.editNationalCode = editNationalCode;
    this.imgPishro = imgPishro;
    this.linearButtons = linearButtons;
    this.loading = loading;
    this.txtContact = txtContact;
    this.txtHelp = txtHelp;
    this.txtNameHeader = txtNameHeader;
    this.txtNationalCodeHeader = txtNationalCodeHeader;
    this.txtRegister = txtRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPishroScoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPishroScoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it, while the false flag
    // stops the inflater from attaching it; addView below attaches it only when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pishro_score_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the root stays attached to parent even
    // though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentPishroScoreNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_national_code;
      EditText editNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (editNationalCode == null) {
        break missingId;
      }

      id = R.id.img_pishro;
      ImageView imgPishro = ViewBindings.findChildViewById(rootView, id);
      if (imgPishro == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.loading;
      // Typed as plain View because only its binding is kept; LoadingBinding.bind runs on it at
      // once, so anything it throws surfaces before the remaining ids are checked.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.txt_contact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_help;
      TextView txtHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHelp == null) {
        break missingId;
      }

      id = R.id.txt_name_header;
      TextView txtNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNameHeader == null) {
        break missingId;
      }

      id = R.id.txt_national_code_header;
      TextView txtNationalCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNationalCodeHeader == null) {
        break missingId;
      }

      id = R.id.txt_register;
      TextView txtRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtRegister == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other root type fails here
      // with a ClassCastException, even though every child was found.
      return new FragmentPishroScoreNewBinding((RelativeLayout) rootView, btnSend, editName,
          editNationalCode, imgPishro, linearButtons, binding_loading, txtContact, txtHelp,
          txtNameHeader, txtNationalCodeHeader, txtRegister);
    }
    // Reached only through a break, with id still set to the failed lookup; if edit_name is
    // absent, id holds R.id.edit_name and the message ends in that resource's full name, of the
    // form package:id/edit_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
