/*
 * Binds the views of the fragment_new_portfolio layout, whose root must be a CoordinatorLayout, to
 * typed final fields. The inflate methods inflate that layout and pass the root to bind. bind
 * looks each required child up by id, throws on the first missing one, and otherwise builds the
 * object through the private constructor. The root is exposed twice: privately as rootView behind
 * getRoot, and publicly as coordinatorLayout.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentNewPortfolioBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and passes it for both parameters, so no
   * separate child view backs this field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editCount;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final ProgressBar progressInstrument;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final TextView txtAttention;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtCountHeader;

  /**
   * Typed as AutoCompleteTextView; if the view with this id is of another class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView txtInstrument;

  @NonNull
  public final TextView txtInstrumentHeader;

  @NonNull
  public final TextView txtPriceHeader;

  private FragmentNewPortfolioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editCount,
      @NonNull EditText editPrice, @NonNull ProgressBar progressConfirm,
      @NonNull ProgressBar progressInstrument, @NonNull RelativeLayout relativeConfirm,
      @NonNull TextView txtAttention, @NonNull TextView txtCancel, @NonNull TextView txtConfirm,
      @NonNull TextView txtCountHeader, @NonNull AutoCompleteTextView txtInstrument,
      @NonNull TextView txtInstrumentHeader, @NonNull TextView txtPriceHeader) {
    // The assignments only store references; the binding keeps no other state, so repeated bind
    // calls on one root yield separate objects over the same views.
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.editCount = editCount;
    this.editPrice = editPrice;
    this.progressConfirm = progressConfirm;
    this.progressInstrument = progressInstrument;
    this.relativeConfirm = relativeConfirm;
    this.txtAttention = txtAttention;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtCountHeader = txtCountHeader;
    this.txtInstrument = txtInstrument;
    this.txtInstrumentHeader = txtInstrumentHeader;
    this.txtPriceHeader = txtPriceHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPortfolioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException even when every child is present, and no missing-id message is
      // produced.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      // Children are checked in this order, and the first absent one decides the reported id. For
      // example, with both edit_price and txt_cancel missing, the message names edit_price.
      id = R.id.edit_count;
      EditText editCount = ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.edit_price;
      EditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.progress_confirm;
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

      id = R.id.txt_attention;
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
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

      id = R.id.txt_count_header;
      TextView txtCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCountHeader == null) {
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

      id = R.id.txt_price_header;
      TextView txtPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceHeader == null) {
        break missingId;
      }

      // The root is passed twice, once for the private root and once for the public
      // coordinatorLayout field. This cast cannot fail, because the same cast already succeeded
      // above.
      return new FragmentNewPortfolioBinding((CoordinatorLayout) rootView, coordinatorLayout,
          editCount, editPrice, progressConfirm, progressInstrument, relativeConfirm, txtAttention,
          txtCancel, txtConfirm, txtCountHeader, txtInstrument, txtInstrumentHeader,
          txtPriceHeader);
    }
    // id holds the last id assigned before the break, and getResourceName expands it into the full
    // resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
