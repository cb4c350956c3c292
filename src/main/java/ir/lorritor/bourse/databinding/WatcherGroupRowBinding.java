/*
 * Holds typed views for the watcher_group_row layout: a MaterialCardView root with delete and edit
 * buttons, a ConstraintLayout container, a drag icon and two labels. inflate creates the view tree
 * and forwards its root to bind. bind resolves all six children by ID, in the order their fields
 * appear, and throws on the first one absent. Every field of a returned binding is non-null, since
 * construction happens only after all six lookups succeed.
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

public final class WatcherGroupRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  /**
   * Found by ID below the card, so it is distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgDrag;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  private WatcherGroupRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnEdit,
      @NonNull ConstraintLayout container, @NonNull ImageView imgDrag, @NonNull TextView txtCount,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.container = container;
    this.imgDrag = imgDrag;
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WatcherGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers that will add the root themselves; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatcherGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. The addView call below attaches when
    // requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.watcher_group_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatcherGroupRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Buttons are checked first. If btn_delete is missing, none of the later children are looked
      // up.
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

      // The container is looked up like any other child, so a layout without this ID fails with
      // container named.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_drag;
      ImageView imgDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgDrag == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast of the root to
      // MaterialCardView can still throw ClassCastException.
      return new WatcherGroupRowBinding((MaterialCardView) rootView, btnDelete, btnEdit, container,
          imgDrag, txtCount, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
