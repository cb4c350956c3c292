/*
 * Binds the membership_package_row layout, a ConstraintLayout root, into an object with typed
 * fields for a radio button, price, old price, discount, name and profit text views, an image, and
 * the Barrier and Group helpers. Both inflate methods end in bind, which can also bind a root
 * inflated elsewhere. bind finds the ten children by id in a fixed order and throws, naming the
 * first one missing, so a returned instance has every field set. The container field is the root
 * ConstraintLayout itself, the same object getRoot returns.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class MembershipPackageRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view whose position follows the views it references, so
   * it is looked up by id like any other child.
   */
  @NonNull
  public final Barrier barrierBottom;

  /**
   * The root ConstraintLayout, cast in bind, not a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupProfit;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceOld;

  @NonNull
  public final TextView txtProfit;

  @NonNull
  public final TextView txtProfitHeader;

  private MembershipPackageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull ConstraintLayout container,
      @NonNull Group groupProfit, @NonNull ImageView imgHorizontal,
      @NonNull RadioButton radioSelect, @NonNull TextView txtDiscount, @NonNull TextView txtName,
      @NonNull TextView txtPrice, @NonNull TextView txtPriceOld, @NonNull TextView txtProfit,
      @NonNull TextView txtProfitHeader) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.container = container;
    this.groupProfit = groupProfit;
    this.imgHorizontal = imgHorizontal;
    this.radioSelect = radioSelect;
    this.txtDiscount = txtDiscount;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtPriceOld = txtPriceOld;
    this.txtProfit = txtProfit;
    this.txtProfitHeader = txtProfitHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipPackageRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's layout_ attributes give no layout params and it stays
    // detached until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipPackageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the layout params. Attaching is done below so that root stays the
    // inflated row and not the parent.
    View root = inflater.inflate(R.layout.membership_package_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipPackageRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This lookup runs before the root cast, so a missing barrier_bottom is reported even when
      // the root is not a ConstraintLayout.
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      // Past the barrier check, a root of another type now fails with ClassCastException before
      // any later id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.group_profit;
      Group groupProfit = ViewBindings.findChildViewById(rootView, id);
      if (groupProfit == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.radio_select;
      RadioButton radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_old;
      TextView txtPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceOld == null) {
        break missingId;
      }

      id = R.id.txt_profit;
      TextView txtProfit = ViewBindings.findChildViewById(rootView, id);
      if (txtProfit == null) {
        break missingId;
      }

      id = R.id.txt_profit_header;
      TextView txtProfitHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitHeader == null) {
        break missingId;
      }

      // Only reached after all ten lookups found views; the root fills both the rootView and
      // container slots.
      return new MembershipPackageRowBinding((ConstraintLayout) rootView, barrierBottom, container,
          groupProfit, imgHorizontal, radioSelect, txtDiscount, txtName, txtPrice, txtPriceOld,
          txtProfit, txtProfitHeader);
    }
    // Example: with barrier_bottom through txt_price present and txt_price_old absent, id holds
    // R.id.txt_price_old, the message names it, and txt_profit and txt_profit_header are left
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
