/*
 * Binds the sheet_new_chat layout, which has a CoordinatorLayout root, to typed fields for its
 * save and cancel buttons, text input, title and included loading view. inflate creates the tree
 * and hands the root to bind, which checks each required child in a fixed order and throws on the
 * first absent id. The resulting object just holds these references.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetNewChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not found by id: bind stores the root itself here, so it is the same object getRoot() returns,
   * unlike container, which is a child under R.id.container.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearNewNote;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView txtTitle;

  private SheetNewChatBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editText,
      @NonNull LinearLayout linearNewNote, @NonNull LoadingBinding loading,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editText = editText;
    this.linearNewNote = linearNewNote;
    this.loading = loading;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetNewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation; the root is added to it afterwards and
   * only when attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static SheetNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_new_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNewChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // Each lookup first stores its id, so after a break id names the missing view; on success the
    // block exits by its return.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reuses the root instead of a lookup, so this step cannot break out; it throws
      // ClassCastException if rootView is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.linear_new_note;
      LinearLayout linearNewNote = ViewBindings.findChildViewById(rootView, id);
      if (linearNewNote == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Wrapped after the null check so LoadingBinding.bind never gets null.
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new SheetNewChatBinding((CoordinatorLayout) rootView, btnCancel, btnSave, container,
          coordinatorLayout, editText, linearNewNote, loadingBinding, txtTitle);
    }
    // For example, if btn_save were absent, id would hold R.id.btn_save and the message would end
    // with its resource name in package:id/btn_save form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
