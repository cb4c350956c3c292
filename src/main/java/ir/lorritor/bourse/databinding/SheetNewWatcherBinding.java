/*
 * Binds the views of the sheet_new_watcher layout. Its root is a CoordinatorLayout holding an
 * instrument AutoCompleteTextView with a header and a progress bar, a confirm area with its own
 * progress bar, and confirm and cancel texts. Both inflate methods inflate the layout and hand its
 * root to bind. bind looks up each required child by id and either builds the binding or throws,
 * naming the first id it could not find.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetNewWatcherBinding implements ViewBinding {
  /**
   * The root as returned by getRoot; bind passes this same object in for both this field and
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the root itself rather than a child found by id, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final ProgressBar progressInstrument;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final AutoCompleteTextView txtInstrument;

  @NonNull
  public final TextView txtInstrumentHeader;

  /**
   * Private, so bind is the only place that creates a binding; the constructor only keeps the
   * references it is handed.
   */
  private SheetNewWatcherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProgressBar progressConfirm,
      @NonNull ProgressBar progressInstrument, @NonNull RelativeLayout relativeConfirm,
      @NonNull TextView txtCancel, @NonNull TextView txtConfirm,
      @NonNull AutoCompleteTextView txtInstrument, @NonNull TextView txtInstrumentHeader) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.progressConfirm = progressConfirm;
    this.progressInstrument = progressInstrument;
    this.relativeConfirm = relativeConfirm;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtInstrument = txtInstrument;
    this.txtInstrumentHeader = txtInstrumentHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetNewWatcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without layout params from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNewWatcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the new root rather than
    // the parent. A non-null parent still supplies layout params, and attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.sheet_new_watcher, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNewWatcherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with a
      // ClassCastException before any child is searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.progress_confirm;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id, which ends the block.
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingId;
      }

      id = R.id.progress_instrument;
      ProgressBar progressInstrument = ViewBindings.findChildViewById(rootView, id);
      if (progressInstrument == null) {
        break missingId;
      }

      id = R.id.relative_confirm;
      RelativeLayout relativeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeConfirm == null) {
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

      id = R.id.txt_instrument;
      AutoCompleteTextView txtInstrument = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrument == null) {
        break missingId;
      }

      id = R.id.txt_instrument_header;
      TextView txtInstrumentHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrumentHeader == null) {
        break missingId;
      }

      return new SheetNewWatcherBinding((CoordinatorLayout) rootView, coordinatorLayout,
          progressConfirm, progressInstrument, relativeConfirm, txtCancel, txtConfirm, txtInstrument,
          txtInstrumentHeader);
    }
    // Only the first absent id is reported. If progress_confirm exists but progress_instrument
    // does not, id still holds R.id.progress_instrument and the message ends with
    // id/progress_instrument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
