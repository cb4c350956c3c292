/*
 * Binds the sheet_new_analysis layout, whose root is a CoordinatorLayout, to typed fields for its
 * text input, images, confirm and cancel controls, progress bar and texts. inflate builds the tree
 * and passes its root to bind. bind fetches each required child by id in a set order, wraps the
 * included loading layout in a LoadingBinding, and throws on the first id it can't find. After
 * construction the object holds only these references.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetNewAnalysisBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled with the root cast to CoordinatorLayout rather than by an id lookup, so it always
   * equals getRoot(). The container field is a different view, the child found under
   * R.id.container.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgAnalysis;

  @NonNull
  public final ImageView imgHandle;

  /**
   * Nested binding built by LoadingBinding.bind from the child under R.id.loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  private SheetNewAnalysisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editText, @NonNull ImageView imgAnalysis, @NonNull ImageView imgHandle,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressConfirm,
      @NonNull RelativeLayout relativeConfirm, @NonNull ScrollView scroll,
      @NonNull TextView txtCancel, @NonNull TextView txtConfirm, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editText = editText;
    this.imgAnalysis = imgAnalysis;
    this.imgHandle = imgHandle;
    this.loading = loading;
    this.progressConfirm = progressConfirm;
    this.relativeConfirm = relativeConfirm;
    this.scroll = scroll;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetNewAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams are derived from the root's layout_ attributes
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNewAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build the root's LayoutParams; attaching happens below, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.sheet_new_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNewAnalysisBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the missing view; the
    // success path leaves the block only by the return at its end.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Taken from the root rather than searched for; this cast throws ClassCastException if bind
      // is handed a root that is not a CoordinatorLayout, before any later lookup runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.img_analysis;
      ImageView imgAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (imgAnalysis == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so LoadingBinding.bind never receives null.
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingId;
      }

      id = R.id.relative_confirm;
      RelativeLayout relativeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeConfirm == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      return new SheetNewAnalysisBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, editText, imgAnalysis, imgHandle, loadingBinding, progressConfirm,
          relativeConfirm, scroll, txtCancel, txtConfirm, txtMessage, txtTitle, viewBgContent);
    }
    // Reached only after a break. For example, a layout without progress_confirm stops at that
    // step, and the NullPointerException message ends with the resource name of
    // R.id.progress_confirm in package:id/progress_confirm form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
