/*
 * Binds the dialog_indicator_settings layout to typed fields. inflate builds the tree and hands
 * its root to bind, which looks up twelve required children by id in a fixed order. bind returns a
 * binding only when every one is found; otherwise it throws with the first missing id. The root is
 * a CardView, and a table, a scroll container, a progress bar and a constraint helper are exposed
 * alongside the buttons and texts.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Each field is fixed at construction, so the binding stays tied to the one view tree that bind
 * received.
 */
public final class DialogIndicatorSettingsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Barrier is a View subclass, so bind finds it by id like any other child, and its absence
   * fails the binding just as a missing button would.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TableLayout tableSettings;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; the only way in is bind, which passes in the root plus twelve children already known
   * to be non-null.
   */
  private DialogIndicatorSettingsBinding(@NonNull CardView rootView, @NonNull Barrier barrier1,
      @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgVertical, @NonNull ProgressBar progressConfirm,
      @NonNull ScrollView scroll, @NonNull TableLayout tableSettings, @NonNull TextView txtDelete,
      @NonNull TextView txtReset, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.constraintLayout = constraintLayout;
    this.imgHorizontal = imgHorizontal;
    this.imgVertical = imgVertical;
    this.progressConfirm = progressConfirm;
    this.scroll = scroll;
    this.tableSettings = tableSettings;
    this.txtDelete = txtDelete;
    this.txtReset = txtReset;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means inflate returns the layout root itself; with true
    // it would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_indicator_settings, parent, false);
    if (attachToParent) {
      // Adding here after inflation gives the same result as attaching during inflation, but the
      // root is still what gets bound. A null parent with attachToParent true is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndicatorSettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Checks go barrier1, btn_cancel, btn_confirm and onward to txt_title. With txt_delete and
    // txt_reset both absent, the message names txt_delete.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_vertical;
      ImageView imgVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical == null) {
        break missingId;
      }

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.table_settings;
      TableLayout tableSettings = ViewBindings.findChildViewById(rootView, id);
      if (tableSettings == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a CardView; a view of another type with all these ids fails with
      // ClassCastException at this cast.
      return new DialogIndicatorSettingsBinding((CardView) rootView, barrier1, btnCancel,
          btnConfirm, constraintLayout, imgHorizontal, imgVertical, progressConfirm, scroll,
          tableSettings, txtDelete, txtReset, txtTitle);
    }
    // Only a break reaches here, so id holds the lookup that returned null, resolved to its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
