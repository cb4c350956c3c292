/*
 * Wraps the ind_ins_row layout as typed view references. Either inflate overload inflates the
 * layout and hands its root to bind. bind looks up twenty-two required children in a fixed order,
 * then either builds the binding or throws an exception that names the first id it could not find.
 * The fields are final and set once in the private constructor, so a binding keeps the view tree
 * it was built from and holds only children that bind found non-null.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class IndInsRowBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are exposed as fields like the visible views, so code holding the binding can
   * reach them without another lookup.
   */
  @NonNull
  public final Guideline guidelineBuy;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineSell;

  @NonNull
  public final ImageView imgBarLeft;

  @NonNull
  public final ImageView imgBarRight;

  @NonNull
  public final ImageView imgNegative;

  @NonNull
  public final ImageView imgPositive;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView txtBuyCountIndIns;

  @NonNull
  public final TextView txtBuyCountPercentIndIns;

  @NonNull
  public final TextView txtBuyPercapitaIndIns;

  @NonNull
  public final TextView txtBuyVolumeIndIns;

  @NonNull
  public final TextView txtBuyVolumePercentIndIns;

  @NonNull
  public final TextView txtSellCountIndIns;

  @NonNull
  public final TextView txtSellCountPercentIndIns;

  @NonNull
  public final TextView txtSellPercapitaIndIns;

  @NonNull
  public final TextView txtSellVolumeIndIns;

  @NonNull
  public final TextView txtSellVolumePercentIndIns;

  @NonNull
  public final TextView txtTitleIndIns;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked
   * against null.
   */
  private IndInsRowBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineBuy,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineSell, @NonNull ImageView imgBarLeft,
      @NonNull ImageView imgBarRight, @NonNull ImageView imgNegative,
      @NonNull ImageView imgPositive, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView18, @NonNull TextView txtBuyCountIndIns,
      @NonNull TextView txtBuyCountPercentIndIns, @NonNull TextView txtBuyPercapitaIndIns,
      @NonNull TextView txtBuyVolumeIndIns, @NonNull TextView txtBuyVolumePercentIndIns,
      @NonNull TextView txtSellCountIndIns, @NonNull TextView txtSellCountPercentIndIns,
      @NonNull TextView txtSellPercapitaIndIns, @NonNull TextView txtSellVolumeIndIns,
      @NonNull TextView txtSellVolumePercentIndIns, @NonNull TextView txtTitleIndIns) {
    // The assignments only copy references; no view is looked up or changed here.
    this.rootView = rootView;
    this.guidelineBuy = guidelineBuy;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineSell = guidelineSell;
    this.imgBarLeft = imgBarLeft;
    this.imgBarRight = imgBarRight;
    this.imgNegative = imgNegative;
    this.imgPositive = imgPositive;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.txtBuyCountIndIns = txtBuyCountIndIns;
    this.txtBuyCountPercentIndIns = txtBuyCountPercentIndIns;
    this.txtBuyPercapitaIndIns = txtBuyPercapitaIndIns;
    this.txtBuyVolumeIndIns = txtBuyVolumeIndIns;
    this.txtBuyVolumePercentIndIns = txtBuyVolumePercentIndIns;
    this.txtSellCountIndIns = txtSellCountIndIns;
    this.txtSellCountPercentIndIns = txtSellCountPercentIndIns;
    this.txtSellPercapitaIndIns = txtSellPercapitaIndIns;
    this.txtSellVolumeIndIns = txtSellVolumeIndIns;
    this.txtSellVolumePercentIndIns = txtSellVolumePercentIndIns;
    this.txtTitleIndIns = txtTitleIndIns;
  }

  /**
   * Returns the exact root passed to bind; after the one-argument inflate it has no parent, so the
   * caller must add it to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent there is no container to build layout params from, so the layout_*
   * attributes on the root are dropped.
   */
  @NonNull
  public static IndInsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; a non-null parent with false only supplies layout params.
   */
  @NonNull
  public static IndInsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and that root
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.ind_ins_row, parent, false);
    // The root is added before bind runs, so if a required child is missing, the exception is
    // thrown with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in order and stops at the first miss. For example, if the first eleven views
   * exist but txt_buy_count_ind_ins does not, id still holds R.id.txt_buy_count_ind_ins when the
   * block is left, and the message names that resource.
   */
  @NonNull
  public static IndInsRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Every break leaves this labeled block and skips the return, landing on the throw below with
    // id set to the failing lookup.
    missingId: {
      id = R.id.guideline_buy;
      // findChildViewById searches the children of rootView and returns null when nothing matches,
      // and that null drives the break.
      Guideline guidelineBuy = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBuy == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_sell;
      Guideline guidelineSell = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSell == null) {
        break missingId;
      }

      id = R.id.img_bar_left;
      ImageView imgBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgBarLeft == null) {
        break missingId;
      }

      id = R.id.img_bar_right;
      ImageView imgBarRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBarRight == null) {
        break missingId;
      }

      id = R.id.img_negative;
      ImageView imgNegative = ViewBindings.findChildViewById(rootView, id);
      if (imgNegative == null) {
        break missingId;
      }

      id = R.id.img_positive;
      ImageView imgPositive = ViewBindings.findChildViewById(rootView, id);
      if (imgPositive == null) {
        break missingId;
      }

      // textView15, textView16 and textView18 are required just like the descriptively named
      // views, so removing any of them from the layout makes bind throw.
      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.txt_buy_count_ind_ins;
      TextView txtBuyCountIndIns = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyCountIndIns == null) {
        break missingId;
      }

      id = R.id.txt_buy_count_percent_ind_ins;
      TextView txtBuyCountPercentIndIns = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyCountPercentIndIns == null) {
        break missingId;
      }

      id = R.id.txt_buy_percapita_ind_ins;
      TextView txtBuyPercapitaIndIns = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPercapitaIndIns == null) {
        break missingId;
      }

      id = R.id.txt_buy_volume_ind_ins;
      TextView txtBuyVolumeIndIns = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyVolumeIndIns == null) {
        break missingId;
      }

      id = R.id.txt_buy_volume_percent_ind_ins;
      TextView txtBuyVolumePercentIndIns = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyVolumePercentIndIns == null) {
        break missingId;
      }

      id = R.id.txt_sell_count_ind_ins;
      TextView txtSellCountIndIns = ViewBindings.findChildViewById(rootView, id);
      if (txtSellCountIndIns == null) {
        break missingId;
      }

      id = R.id.txt_sell_count_percent_ind_ins;
      TextView txtSellCountPercentIndIns = ViewBindings.findChildViewById(rootView, id);
      if (txtSellCountPercentIndIns == null) {
        break missingId;
      }

      id = R.id.txt_sell_percapita_ind_ins;
      TextView txtSellPercapitaIndIns = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPercapitaIndIns == null) {
        break missingId;
      }

      id = R.id.txt_sell_volume_ind_ins;
      TextView txtSellVolumeIndIns = ViewBindings.findChildViewById(rootView, id);
      if (txtSellVolumeIndIns == null) {
        break missingId;
      }

      id = R.id.txt_sell_volume_percent_ind_ins;
      TextView txtSellVolumePercentIndIns = ViewBindings.findChildViewById(rootView, id);
      if (txtSellVolumePercentIndIns == null) {
        break missingId;
      }

      id = R.id.txt_title_ind_ins;
      TextView txtTitleIndIns = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleIndIns == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even when every child was found.
      return new IndInsRowBinding((ConstraintLayout) rootView, guidelineBuy, guidelineLeft,
          guidelineRight, guidelineSell, imgBarLeft, imgBarRight, imgNegative, imgPositive,
          textView15, textView16, textView18, txtBuyCountIndIns, txtBuyCountPercentIndIns,
          txtBuyPercapitaIndIns, txtBuyVolumeIndIns, txtBuyVolumePercentIndIns, txtSellCountIndIns,
          txtSellCountPercentIndIns, txtSellPercapitaIndIns, txtSellVolumeIndIns,
          txtSellVolumePercentIndIns, txtTitleIndIns);
    }
    // getResourceName yields the full package:type/entry form, so the message identifies the id by
    // name rather than by its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
