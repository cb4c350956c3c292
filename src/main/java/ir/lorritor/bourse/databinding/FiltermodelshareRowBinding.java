/*
 * Binds the views of the filtermodelshare_row layout, whose root is a MaterialCardView, to typed
 * fields, so callers can reach each child without repeated lookups. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up every required child by id in a fixed
 * order and stops at the first one that is absent. The binding keeps only final references and
 * holds no other state. The view tree itself belongs to whoever inflated it or passed it in.
 * Callers use getRoot to place the card in a parent and use the public fields to fill in or wire
 * each child.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

/**
 * Every field is set once, in the private constructor, and only bind calls that constructor. An
 * instance therefore exists only when all 34 child views were found under the root.
 */
public final class FiltermodelshareRowBinding implements ViewBinding {
  /**
   * The card itself, kept private and exposed through getRoot. bind casts the incoming view to
   * MaterialCardView only after all lookups succeed, so a root of another type fails there with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The five image buttons are resolved as separate ids and are all required. A layout variant
   * that drops any one of them makes bind throw instead of leaving that field null.
   */
  @NonNull
  public final ImageButton btnCopyCode;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageButton btnShare;

  /**
   * Found by id among the root's descendants, so this is a child layout inside the card and not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgHorizontal1;

  @NonNull
  public final ImageView imgHorizontal2;

  @NonNull
  public final ImageView imgVertical1;

  @NonNull
  public final ImageView imgVertical2;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView txtConditionsDate;

  /**
   * Each value view here has matching Header and Footer views with their own ids. bind requires
   * all three of each group, so removing only a header or footer from the layout still makes
   * binding fail.
   */
  @NonNull
  public final TextView txtFilterAllPurchaseAmount;

  @NonNull
  public final TextView txtFilterAllPurchaseAmountFooter;

  @NonNull
  public final TextView txtFilterAllPurchaseAmountHeader;

  @NonNull
  public final TextView txtFilterAllPurchaseCount;

  @NonNull
  public final TextView txtFilterAllPurchaseCountFooter;

  @NonNull
  public final TextView txtFilterAllPurchaseCountHeader;

  @NonNull
  public final TextView txtFilterDate;

  @NonNull
  public final TextView txtFilterDef;

  @NonNull
  public final TextView txtFilterHideConditions;

  @NonNull
  public final TextView txtFilterName;

  @NonNull
  public final TextView txtFilterPrice;

  @NonNull
  public final TextView txtFilterPriceFooter;

  @NonNull
  public final TextView txtFilterPriceHeader;

  @NonNull
  public final TextView txtFilterTodayPurchaseCount;

  @NonNull
  public final TextView txtFilterTodayPurchaseCountFooter;

  @NonNull
  public final TextView txtFilterTodayPurchaseCountHeader;

  @NonNull
  public final TextView txtFilterTodayRunCount;

  @NonNull
  public final TextView txtFilterTodayRunCountFooter;

  @NonNull
  public final TextView txtFilterTodayRunCountHeader;

  @NonNull
  public final TextView txtShareCode;

  @NonNull
  public final TextView txtShareCodeHeader;

  private FiltermodelshareRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnCopyCode, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnEdit, @NonNull ImageButton btnMore, @NonNull ImageButton btnShare,
      @NonNull ConstraintLayout container, @NonNull ImageView imgHorizontal1,
      @NonNull ImageView imgHorizontal2, @NonNull ImageView imgVertical1,
      @NonNull ImageView imgVertical2, @NonNull LinearLayout linearButtons,
      @NonNull TextView textView10, @NonNull TextView txtConditionsDate,
      @NonNull TextView txtFilterAllPurchaseAmount, @NonNull TextView txtFilterAllPurchaseAmountFooter,
      @NonNull TextView txtFilterAllPurchaseAmountHeader, @NonNull TextView txtFilterAllPurchaseCount,
      @NonNull TextView txtFilterAllPurchaseCountFooter,
      @NonNull TextView txtFilterAllPurchaseCountHeader, @NonNull TextView txtFilterDate,
      @NonNull TextView txtFilterDef, @NonNull TextView txtFilterHideConditions,
      @NonNull TextView txtFilterName, @NonNull TextView txtFilterPrice,
      @NonNull TextView txtFilterPriceFooter, @NonNull TextView txtFilterPriceHeader,
      @NonNull TextView txtFilterTodayPurchaseCount,
      @NonNull TextView txtFilterTodayPurchaseCountFooter,
      @NonNull TextView txtFilterTodayPurchaseCountHeader,
      @NonNull TextView txtFilterTodayRunCount, @NonNull TextView txtFilterTodayRunCountFooter,
      @NonNull TextView txtFilterTodayRunCountHeader, @NonNull TextView txtShareCode,
      @NonNull TextView txtShareCodeHeader) {
    this.rootView = rootView;
    this.btnCopyCode = btnCopyCode;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.container = container;
    this.imgHorizontal1 = imgHorizontal1;
    this.imgHorizontal2 = imgHorizontal2;
    this.imgVertical1 = imgVertical1;
    this.imgVertical2 = imgVertical2;
    this.linearButtons = linearButtons;
    this.textView10 = textView10;
    this.txtConditionsDate = txtConditionsDate;
    this.txtFilterAllPurchaseAmount = txtFilterAllPurchaseAmount;
    this.txtFilterAllPurchaseAmountFooter = txtFilterAllPurchaseAmountFooter;
    this.txtFilterAllPurchaseAmountHeader = txtFilterAllPurchaseAmountHeader;
    this.txtFilterAllPurchaseCount = txtFilterAllPurchaseCount;
    this.txtFilterAllPurchaseCountFooter = txtFilterAllPurchaseCountFooter;
    this.txtFilterAllPurchaseCountHeader = txtFilterAllPurchaseCountHeader;
    this.txtFilterDate = txtFilterDate;
    this.txtFilterDef = txtFilterDef;
    this.txtFilterHideConditions = txtFilterHideConditions;
    this.txtFilterName = txtFilterName;
    this.txtFilterPrice = txtFilterPrice;
    this.txtFilterPriceFooter = txtFilterPriceFooter;
    this.txtFilterPriceHeader = txtFilterPriceHeader;
    this.txtFilterTodayPurchaseCount = txtFilterTodayPurchaseCount;
    this.txtFilterTodayPurchaseCountFooter = txtFilterTodayPurchaseCountFooter;
    this.txtFilterTodayPurchaseCountHeader = txtFilterTodayPurchaseCountHeader;
    this.txtFilterTodayRunCount = txtFilterTodayRunCount;
    this.txtFilterTodayRunCountFooter = txtFilterTodayRunCountFooter;
    this.txtFilterTodayRunCountHeader = txtFilterTodayRunCountHeader;
    this.txtShareCode = txtShareCode;
    this.txtShareCodeHeader = txtShareCodeHeader;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower MaterialCardView return type, so callers can
   * use card methods on the result without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is inflated without a parent's layout params and
   * is never attached. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static FiltermodelshareRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets layout params that match it.
   * Attaching is always done separately, through addView, and only when requested. Passing
   * attachToParent true with a null parent makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static FiltermodelshareRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root itself rather than the
    // parent. bind needs exactly that view, since it casts it to the card type.
    View root = inflater.inflate(R.layout.filtermodelshare_row, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If a required child is missing, the exception is
      // thrown after the card has already been placed in the parent.
      parent.addView(root);
    }
    // Sharing bind means that a tree inflated here and one inflated elsewhere go through the same
    // checks.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView by id using ViewBindings.findChildViewById. It works on
   * any already inflated tree with this structure, not only on one produced by inflate. It either
   * returns a complete binding or throws.
   */
  @NonNull
  public static FiltermodelshareRowBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block; id then holds the id that was not found.
    int id;
    // Each lookup assigns id before searching, so a break always leaves the id of the view that
    // failed. For example, if btn_edit is absent, btn_copy_code and btn_delete are found, id
    // equals R.id.btn_edit at the break, and the thrown message names btn_edit.
    missingId: {
      id = R.id.btn_copy_code;
      ImageButton btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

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

      id = R.id.btn_more;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_horizontal_1;
      ImageView imgHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal1 == null) {
        break missingId;
      }

      id = R.id.img_horizontal_2;
      ImageView imgHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal2 == null) {
        break missingId;
      }

      id = R.id.img_vertical_1;
      ImageView imgVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical1 == null) {
        break missingId;
      }

      id = R.id.img_vertical_2;
      ImageView imgVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical2 == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence, so when a layout lacks several of these views, only
      // the first missing one in the sequence is reported.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.txt_conditions_date;
      TextView txtConditionsDate = ViewBindings.findChildViewById(rootView, id);
      if (txtConditionsDate == null) {
        break missingId;
      }

      id = R.id.txt_filter_all_purchase_amount;
      TextView txtFilterAllPurchaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterAllPurchaseAmount == null) {
        break missingId;
      }

      id = R.id.txt_filter_all_purchase_amount_footer;
      TextView txtFilterAllPurchaseAmountFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterAllPurchaseAmountFooter == null) {
        break missingId;
      }

      id = R.id.txt_filter_all_purchase_amount_header;
      TextView txtFilterAllPurchaseAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterAllPurchaseAmountHeader == null) {
        break missingId;
      }

      id = R.id.txt_filter_all_purchase_count;
      TextView txtFilterAllPurchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterAllPurchaseCount == null) {
        break missingId;
      }

      id = R.id.txt_filter_all_purchase_count_footer;
      TextView txtFilterAllPurchaseCountFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterAllPurchaseCountFooter == null) {
        break missingId;
      }

      id = R.id.txt_filter_all_purchase_count_header;
      TextView txtFilterAllPurchaseCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterAllPurchaseCountHeader == null) {
        break missingId;
      }

      id = R.id.txt_filter_date;
      TextView txtFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterDate == null) {
        break missingId;
      }

      id = R.id.txt_filter_def;
      TextView txtFilterDef = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterDef == null) {
        break missingId;
      }

      id = R.id.txt_filter_hide_conditions;
      TextView txtFilterHideConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterHideConditions == null) {
        break missingId;
      }

      id = R.id.txt_filter_name;
      TextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterName == null) {
        break missingId;
      }

      id = R.id.txt_filter_price;
      TextView txtFilterPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterPrice == null) {
        break missingId;
      }

      id = R.id.txt_filter_price_footer;
      TextView txtFilterPriceFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterPriceFooter == null) {
        break missingId;
      }

      id = R.id.txt_filter_price_header;
      TextView txtFilterPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterPriceHeader == null) {
        break missingId;
      }

      id = R.id.txt_filter_today_purchase_count;
      TextView txtFilterTodayPurchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTodayPurchaseCount == null) {
        break missingId;
      }

      id = R.id.txt_filter_today_purchase_count_footer;
      TextView txtFilterTodayPurchaseCountFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTodayPurchaseCountFooter == null) {
        break missingId;
      }

      id = R.id.txt_filter_today_purchase_count_header;
      TextView txtFilterTodayPurchaseCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTodayPurchaseCountHeader == null) {
        break missingId;
      }

      id = R.id.txt_filter_today_run_count;
      TextView txtFilterTodayRunCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTodayRunCount == null) {
        break missingId;
      }

      id = R.id.txt_filter_today_run_count_footer;
      TextView txtFilterTodayRunCountFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTodayRunCountFooter == null) {
        break missingId;
      }

      id = R.id.txt_filter_today_run_count_header;
      TextView txtFilterTodayRunCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTodayRunCountHeader == null) {
        break missingId;
      }

      id = R.id.txt_share_code;
      TextView txtShareCode = ViewBindings.findChildViewById(rootView, id);
      if (txtShareCode == null) {
        break missingId;
      }

      id = R.id.txt_share_code_header;
      TextView txtShareCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtShareCodeHeader == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned a view. Each local is then non-null when passed
      // to the constructor.
      return new FiltermodelshareRowBinding((MaterialCardView) rootView, btnCopyCode, btnDelete,
          btnEdit, btnMore, btnShare, container, imgHorizontal1, imgHorizontal2, imgVertical1,
          imgVertical2, linearButtons, textView10, txtConditionsDate, txtFilterAllPurchaseAmount,
          txtFilterAllPurchaseAmountFooter, txtFilterAllPurchaseAmountHeader,
          txtFilterAllPurchaseCount, txtFilterAllPurchaseCountFooter,
          txtFilterAllPurchaseCountHeader, txtFilterDate, txtFilterDef, txtFilterHideConditions,
          txtFilterName, txtFilterPrice, txtFilterPriceFooter, txtFilterPriceHeader,
          txtFilterTodayPurchaseCount, txtFilterTodayPurchaseCountFooter,
          txtFilterTodayPurchaseCountHeader, txtFilterTodayRunCount, txtFilterTodayRunCountFooter,
          txtFilterTodayRunCountHeader, txtShareCode, txtShareCodeHeader);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    // It throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null or a partial binding, so callers never receive
    // an instance with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
