/*
 * Binds a list row rooted at a MaterialCardView to two image buttons, an inner ConstraintLayout
 * and three text views. inflate creates the tree and passes it to bind. bind looks up each view by
 * id in a fixed order and fails on the first absent one with an exception that names it; otherwise
 * it builds the binding, whose fields are final.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class AlarmRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  /**
   * A descendant found under the id container, distinct from the card root, so unlike the root it
   * can be missing and is null-checked in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtSubtype;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView txtValueType;

  private AlarmRowBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnEdit, @NonNull ConstraintLayout container,
      @NonNull TextView txtSubtype, @NonNull TextView txtValue, @NonNull TextView txtValueType) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.container = container;
    this.txtSubtype = txtSubtype;
    this.txtValue = txtValue;
    this.txtValueType = txtValueType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false makes the inflater return the row
    // itself rather than the parent, which bind expects.
    View root = inflater.inflate(R.layout.alarm_row, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    missingId: {
      // Order decides what is reported. With both btn_edit and txt_value absent, the block is left
      // at btn_edit, and txt_value is never searched.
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

      id = R.id.container;
      // The search covers only the card's descendants, so an id placed on the card itself would
      // not be found here.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.txt_subtype;
      TextView txtSubtype = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtype == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.txt_value_type;
      TextView txtValueType = ViewBindings.findChildViewById(rootView, id);
      if (txtValueType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView. This cast comes after all
      // lookups, so a missing view is reported before a wrong root type.
      return new AlarmRowBinding((MaterialCardView) rootView, btnDelete, btnEdit, container,
          txtSubtype, txtValue, txtValueType);
    }
    // id is the first lookup that returned null; its resource name, such as one ending in
    // id/btn_edit, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
