/*
 * Binds the my_signal_row layout, whose root is a MaterialCardView, to eleven typed child
 * references: two image buttons, a ConstraintLayout, an image and seven text views. Callers either
 * inflate through one of the inflate overloads or wrap an existing view with bind. In both cases
 * bind checks all eleven ids in declaration order and only then calls the private constructor. The
 * resulting object holds only final references and registers no listeners.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class MySignalRowBinding implements ViewBinding {
  /**
   * Kept as a MaterialCardView so getRoot returns the card type without a cast at the call site.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Both buttons are plain ImageButtons; no listeners are set here, so click behaviour depends
   * entirely on whoever uses these fields.
   */
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView txtFname;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSubtype;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView txtValueType;

  /**
   * Private, so every instance comes from bind with all eleven references already checked.
   */
  private MySignalRowBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnEdit, @NonNull ConstraintLayout container,
      @NonNull ImageView imgRight, @NonNull TextView txtFname, @NonNull TextView txtLine,
      @NonNull TextView txtName, @NonNull TextView txtSubtype, @NonNull TextView txtType,
      @NonNull TextView txtValue, @NonNull TextView txtValueType) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.container = container;
    this.imgRight = imgRight;
    this.txtFname = txtFname;
    this.txtLine = txtLine;
    this.txtName = txtName;
    this.txtSubtype = txtSubtype;
    this.txtType = txtType;
    this.txtValue = txtValue;
    this.txtValueType = txtValueType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MySignalRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySignalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case; when attachToParent is true, addView below attaches the
    // root and parent must not be null.
    View root = inflater.inflate(R.layout.my_signal_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception is thrown after the optional attach.
    return bind(root);
  }

  @NonNull
  public static MySignalRowBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id for the error message.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // R.id.container is the same constant looked up by the membership row binding; lookups are
      // confined to this root, so the two layouts do not clash.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.txt_fname;
      TextView txtFname = ViewBindings.findChildViewById(rootView, id);
      if (txtFname == null) {
        break missingId;
      }

      id = R.id.txt_line;
      TextView txtLine = ViewBindings.findChildViewById(rootView, id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_subtype;
      TextView txtSubtype = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtype == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Last lookup: if every other view exists, the error names txt_value_type after ten
      // successful lookups.
      id = R.id.txt_value_type;
      TextView txtValueType = ViewBindings.findChildViewById(rootView, id);
      if (txtValueType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a MaterialCardView.
      return new MySignalRowBinding((MaterialCardView) rootView, btnDelete, btnEdit, container,
          imgRight, txtFname, txtLine, txtName, txtSubtype, txtType, txtValue, txtValueType);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
