/*
 * Wraps the view tree of the fragment_pishro layout, whose root is a RelativeLayout holding two
 * EditText inputs with header TextViews, a send button, an image, a button row, a contact TextView
 * and a LoadingBinding for the loading view. Inflation and binding follow one path: inflate
 * creates the tree, bind finds the nine ids in order, and the private constructor stores them. A
 * missing id stops bind with a NullPointerException naming it.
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

/**
 * A view binding class for the layout file {@code fragment_pishro.xml}.
 */
public final class FragmentPishroBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other layouts here, this root is a RelativeLayout,
   * and getRoot returns it with that type.
   */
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

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtNameHeader;

  @NonNull
  public final TextView txtNationalCodeHeader;

  /**
   * Called only from bind once all nine lookups are non-null, so it stores the references without
   * checks.
   */
  private FragmentPishroBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText editName, @NonNull EditText editNationalCode, @NonNull ImageView imgPishro,
      @NonNull LinearLayout linearButtons, @NonNull LoadingBinding loading,
      @NonNull TextView txtContact, @NonNull TextView txtNameHeader,
      @NonNull TextView txtNationalCodeHeader) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editName = editName;
    this.editNationalCode = editNationalCode;
    this.imgPishro = imgPishro;
    this.linearButtons = linearButtons;
    this.loading = loading;
    this.txtContact = txtContact;
    this.txtNameHeader = txtNameHeader;
    this.txtNationalCodeHeader = txtNationalCodeHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPishroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPishroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the layout root that bind expects; the parent, if
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_pishro, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; the one-argument overload passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPishroBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Id is set before each lookup, so the first null result breaks out with id naming that view
      // and skips the rest.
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
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Only the loading view is wrapped in a nested binding in this layout; the other eight
      // fields hold the views directly.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.txt_contact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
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

      // The RelativeLayout cast throws ClassCastException if rootView is any other type.
      return new FragmentPishroBinding((RelativeLayout) rootView, btnSend, editName, editNationalCode,
          imgPishro, linearButtons, binding_loading, txtContact, txtNameHeader,
          txtNationalCodeHeader);
    }
    // Example: if only edit_national_code is absent, the two earlier lookups pass, id holds
    // R.id.edit_national_code at the break, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
