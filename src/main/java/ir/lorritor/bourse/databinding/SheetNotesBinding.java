/*
 * Binds the views of the sheet_notes layout, a CoordinatorLayout root. Its descendants include a
 * notes RecyclerView with an empty-state text, title and body EditTexts with save and cancel
 * buttons, a new-note MaterialButton, several headers and containers, and the included error and
 * loading layouts. The inflate methods turn the layout into views and call bind, which checks
 * eighteen ids in field order and throws on the first one missing. For error and loading, bind
 * finds the included root by id and hands it to ErrorBinding.bind or LoadingBinding.bind. It
 * stores those bindings instead of the raw views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;

public final class SheetNotesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes in the same object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editTitle;

  /**
   * A nested binding, not a view. bind builds it from the view with id error, so that layout's
   * children are reached through its fields.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgAllNotes;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final LinearLayout linearNewNote;

  @NonNull
  public final RelativeLayout linearNotes;

  @NonNull
  public final RelativeLayout linearPortfolioGroups;

  /**
   * Like error, a nested binding built from the view with id loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerNotes;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final TextView txtAllNotes;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Typed as MaterialButton, so the view with id txt_new must be one, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton txtNew;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private and called only by bind after every lookup has succeeded, so no field receives null.
   */
  private SheetNotesBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editText,
      @NonNull EditText editTitle, @NonNull ErrorBinding error, @NonNull ImageView imgAllNotes,
      @NonNull ImageView imgHandle, @NonNull LinearLayout linearNewNote,
      @NonNull RelativeLayout linearNotes, @NonNull RelativeLayout linearPortfolioGroups,
      @NonNull LoadingBinding loading, @NonNull RecyclerView recyclerNotes,
      @NonNull RelativeLayout relativeTitle, @NonNull TextView txtAllNotes,
      @NonNull TextView txtEmpty, @NonNull MaterialButton txtNew, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editText = editText;
    this.editTitle = editTitle;
    this.error = error;
    this.imgAllNotes = imgAllNotes;
    this.imgHandle = imgHandle;
    this.linearNewNote = linearNewNote;
    this.linearNotes = linearNotes;
    this.linearPortfolioGroups = linearPortfolioGroups;
    this.loading = loading;
    this.recyclerNotes = recyclerNotes;
    this.relativeTitle = relativeTitle;
    this.txtAllNotes = txtAllNotes;
    this.txtEmpty = txtEmpty;
    this.txtNew = txtNew;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the new root comes back; any attaching is done
    // just below.
    View root = inflater.inflate(R.layout.sheet_notes, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNotesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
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

      // Cast only after btn_cancel, btn_save and container are found, so those are checked before
      // the root's type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.error;
      // Looked up as a plain View because it is only the root of the included layout; it is then
      // passed to ErrorBinding.bind.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Runs only once the error view is known to be non-null, and the nested binding replaces the
      // raw view in the constructor call.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_all_notes;
      ImageView imgAllNotes = ViewBindings.findChildViewById(rootView, id);
      if (imgAllNotes == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.linear_new_note;
      LinearLayout linearNewNote = ViewBindings.findChildViewById(rootView, id);
      if (linearNewNote == null) {
        break missingId;
      }

      id = R.id.linear_notes;
      RelativeLayout linearNotes = ViewBindings.findChildViewById(rootView, id);
      if (linearNotes == null) {
        break missingId;
      }

      id = R.id.linear_portfolio_groups;
      RelativeLayout linearPortfolioGroups = ViewBindings.findChildViewById(rootView, id);
      if (linearPortfolioGroups == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as error: the loading view is wrapped by LoadingBinding.bind, and only the
      // wrapper is stored.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_notes;
      RecyclerView recyclerNotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotes == null) {
        break missingId;
      }

      id = R.id.relative_title;
      RelativeLayout relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.txt_all_notes;
      TextView txtAllNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtAllNotes == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_new;
      MaterialButton txtNew = ViewBindings.findChildViewById(rootView, id);
      if (txtNew == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object as coordinatorLayout, so getRoot and
      // that field agree.
      return new SheetNotesBinding((CoordinatorLayout) rootView, btnCancel, btnSave, container,
          coordinatorLayout, editText, editTitle, binding_error, imgAllNotes, imgHandle,
          linearNewNote, linearNotes, linearPortfolioGroups, binding_loading, recyclerNotes,
          relativeTitle, txtAllNotes, txtEmpty, txtNew, txtTitle);
    }
    // Suppose every view is present except recycler_notes. The checks pass through loading, id
    // becomes R.id.recycler_notes, that lookup returns null, and the message names recycler_notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
