/*
 * Wraps the views of the sheet_credit_exchange layout: three membership rows (bronze, gold,
 * silver), each with a container, radio button and price text, plus tax, confirm and cancel
 * controls. Both inflate overloads build the tree and pass its root to bind. bind looks up
 * twenty-two children by id in a fixed order and hands them, together with the root cast to
 * CoordinatorLayout, to the private constructor. The fields are final public references. The
 * binding attaches no listeners and links the rows to nothing, so all behaviour between these
 * views belongs to whatever code uses the binding.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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

/**
 * Only bind can create an instance, so each instance holds a complete set of views from a single
 * inflated tree.
 */
public final class SheetCreditExchangeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it holds the same object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled by casting the root in bind rather than by an id lookup, so it is identical to
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgHandle;

  /**
   * The three membership rows each come as a container, a radio button and a price text. The
   * binding does not tie the radio buttons to one another, so making a choice among them exclusive
   * is up to the layout or the calling code.
   */
  @NonNull
  public final LinearLayout linearMembershipBronze;

  @NonNull
  public final LinearLayout linearMembershipGold;

  @NonNull
  public final LinearLayout linearMembershipSilver;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final RadioButton radioMembershipBronze;

  @NonNull
  public final RadioButton radioMembershipGold;

  @NonNull
  public final RadioButton radioMembershipSilver;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final RelativeLayout relativeTax;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtPriceMembershipBronze;

  @NonNull
  public final TextView txtPriceMembershipGold;

  @NonNull
  public final TextView txtPriceMembershipSilver;

  @NonNull
  public final TextView txtTax;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  /**
   * Called only from bind after all lookups succeeded; the argument order must match the order
   * bind passes them in, because several parameters share a type and a swap would not be caught at
   * compile time.
   */
  private SheetCreditExchangeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imageView4, @NonNull ImageView imgHandle,
      @NonNull LinearLayout linearMembershipBronze, @NonNull LinearLayout linearMembershipGold,
      @NonNull LinearLayout linearMembershipSilver, @NonNull ProgressBar progressConfirm,
      @NonNull RadioButton radioMembershipBronze, @NonNull RadioButton radioMembershipGold,
      @NonNull RadioButton radioMembershipSilver, @NonNull RelativeLayout relativeConfirm,
      @NonNull RelativeLayout relativeTax, @NonNull ScrollView scroll, @NonNull TextView txtCancel,
      @NonNull TextView txtConfirm, @NonNull TextView txtMessage,
      @NonNull TextView txtPriceMembershipBronze, @NonNull TextView txtPriceMembershipGold,
      @NonNull TextView txtPriceMembershipSilver, @NonNull TextView txtTax,
      @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imageView4 = imageView4;
    this.imgHandle = imgHandle;
    this.linearMembershipBronze = linearMembershipBronze;
    this.linearMembershipGold = linearMembershipGold;
    this.linearMembershipSilver = linearMembershipSilver;
    this.progressConfirm = progressConfirm;
    this.radioMembershipBronze = radioMembershipBronze;
    this.radioMembershipGold = radioMembershipGold;
    this.radioMembershipSilver = radioMembershipSilver;
    this.relativeConfirm = relativeConfirm;
    this.relativeTax = relativeTax;
    this.scroll = scroll;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtMessage = txtMessage;
    this.txtPriceMembershipBronze = txtPriceMembershipBronze;
    this.txtPriceMembershipGold = txtPriceMembershipGold;
    this.txtPriceMembershipSilver = txtPriceMembershipSilver;
    this.txtTax = txtTax;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Returns the top-level view that a caller installs, for example as the content of a sheet or
   * dialog.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and without container layout params.
   */
  @NonNull
  public static SheetCreditExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetCreditExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root even when a
    // parent is passed for layout params.
    View root = inflater.inflate(R.layout.sheet_credit_exchange, parent, false);
    // Adds the root by hand; a null parent with attachToParent true throws a NullPointerException
    // at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root whose descendants carry every id below and which is itself a
   * CoordinatorLayout; otherwise it throws a NullPointerException for a missing view or a
   * ClassCastException for the wrong root type.
   */
  @NonNull
  public static SheetCreditExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      // Lookups search only below rootView, so an id on the root itself would not be found.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast comes after the container check, so a root missing container is reported as a
      // missing view even if it is also the wrong type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.linear_membership_bronze;
      LinearLayout linearMembershipBronze = ViewBindings.findChildViewById(rootView, id);
      if (linearMembershipBronze == null) {
        break missingId;
      }

      id = R.id.linear_membership_gold;
      LinearLayout linearMembershipGold = ViewBindings.findChildViewById(rootView, id);
      if (linearMembershipGold == null) {
        break missingId;
      }

      id = R.id.linear_membership_silver;
      LinearLayout linearMembershipSilver = ViewBindings.findChildViewById(rootView, id);
      if (linearMembershipSilver == null) {
        break missingId;
      }

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingId;
      }

      // Checked after the rows and the progress bar, so when several views are absent the error
      // names whichever comes first in this order.
      id = R.id.radio_membership_bronze;
      RadioButton radioMembershipBronze = ViewBindings.findChildViewById(rootView, id);
      if (radioMembershipBronze == null) {
        break missingId;
      }

      id = R.id.radio_membership_gold;
      RadioButton radioMembershipGold = ViewBindings.findChildViewById(rootView, id);
      if (radioMembershipGold == null) {
        break missingId;
      }

      id = R.id.radio_membership_silver;
      RadioButton radioMembershipSilver = ViewBindings.findChildViewById(rootView, id);
      if (radioMembershipSilver == null) {
        break missingId;
      }

      id = R.id.relative_confirm;
      RelativeLayout relativeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeConfirm == null) {
        break missingId;
      }

      id = R.id.relative_tax;
      RelativeLayout relativeTax = ViewBindings.findChildViewById(rootView, id);
      if (relativeTax == null) {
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

      id = R.id.txt_price_membership_bronze;
      TextView txtPriceMembershipBronze = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceMembershipBronze == null) {
        break missingId;
      }

      id = R.id.txt_price_membership_gold;
      TextView txtPriceMembershipGold = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceMembershipGold == null) {
        break missingId;
      }

      id = R.id.txt_price_membership_silver;
      TextView txtPriceMembershipSilver = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceMembershipSilver == null) {
        break missingId;
      }

      id = R.id.txt_tax;
      TextView txtTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTax == null) {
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

      // Only reachable once all twenty-two lookups found a view; the root is cast again for the
      // rootView parameter.
      return new SheetCreditExchangeBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, imageView4, imgHandle, linearMembershipBronze, linearMembershipGold,
          linearMembershipSilver, progressConfirm, radioMembershipBronze, radioMembershipGold,
          radioMembershipSilver, relativeConfirm, relativeTax, scroll, txtCancel, txtConfirm,
          txtMessage, txtPriceMembershipBronze, txtPriceMembershipGold, txtPriceMembershipSilver,
          txtTax, txtTitle, viewBgContent);
    }
    // id still holds the value set just before the failing check. For example, a missing txt_tax
    // leaves R.id.txt_tax in id, and the message then gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
