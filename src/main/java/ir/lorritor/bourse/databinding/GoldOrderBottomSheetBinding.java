/*
 * Turns the gold_order_bottom_sheet layout into an object that holds a typed, final reference to
 * each view it looks up, so callers reach views through fields instead of repeated findViewById
 * calls. Control runs from inflate to bind to the private constructor. inflate builds the
 * hierarchy from the layout resource, bind looks up each required child by id and stops at the
 * first one that is absent, and the constructor only stores what bind found. A missing view ends
 * in a NullPointerException naming its id, so every field of any instance is set. Nothing changes
 * after construction, and the class adds no listeners, text or visibility changes.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.google.android.material.slider.Slider;

import ir.lorritor.bourse.R;

/**
 * Instances come only from bind, because the constructor is private, and both inflate overloads
 * end in bind. The class holds no state beyond the view references captured at construction.
 */
public final class GoldOrderBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. It is the same object as the public
   * coordinatorLayout field, because bind passes the cast rootView to both constructor slots.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnPriceAdd;

  @NonNull
  public final ImageButton btnPriceMinus;

  @NonNull
  public final ImageButton btnVolumeAdd;

  @NonNull
  public final ImageButton btnVolumeMinus;

  /**
   * The ConstraintLayout registered under id container, found by id below the root like the other
   * looked-up fields.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it needs no id of its
   * own and can never cause a missing-id exception.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * EditText found under id edit_price, and editVolume below follows the same pattern. The binding
   * stores only the reference, so any parsing or checking of what is typed happens outside this
   * class.
   */
  @NonNull
  public final EditText editPrice;

  @NonNull
  public final EditText editVolume;

  /**
   * Field names are the ids in camel case. For example, img_handle becomes imgHandle, and an id
   * already written this way, such as imageView4, stays unchanged.
   */
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgHandle;

  /**
   * Declared RelativeLayout despite the linear_ prefix of its id, because the field type must
   * match the class of the view in the layout, not its id. linearTradeValue below, by contrast, is
   * a LinearLayout.
   */
  @NonNull
  public final RelativeLayout linearSlider;

  @NonNull
  public final LinearLayout linearTradeValue;

  /**
   * ProgressBar stored alongside relativeConfirm and txtConfirm. The binding sets no visibility,
   * so whatever the layout declares is the starting state.
   */
  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final RelativeLayout relativeAmountAll;

  @NonNull
  public final RelativeLayout relativeAttentionMin;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final RelativeLayout relativeEditPrice;

  @NonNull
  public final RelativeLayout relativeEditVolume;

  @NonNull
  public final RelativeLayout relativePriceOrderOld;

  @NonNull
  public final RelativeLayout relativeVolumeOrderOld;

  @NonNull
  public final RelativeLayout relativeVolumeRemained;

  @NonNull
  public final RelativeLayout relativeVolumeTraded;

  /**
   * ScrollView found under id scroll. ScrollView accepts only one direct child, which limits how
   * the content inside it can be restructured without inflation failing.
   */
  @NonNull
  public final ScrollView scroll;

  /**
   * A Material Components Slider. Any value range, step or listener comes from the layout or from
   * code outside this class.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView txtAmountAll;

  @NonNull
  public final TextView txtAmountAllHeader;

  @NonNull
  public final TextView txtAmountAllRial;

  @NonNull
  public final TextView txtAttentionMin;

  @NonNull
  public final TextView txtBuyPower;

  @NonNull
  public final TextView txtBuyPowerHeader;

  @NonNull
  public final TextView txtBuyPowerRial;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCommission;

  @NonNull
  public final TextView txtCommissionHeader;

  @NonNull
  public final TextView txtCommissionRial;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtPriceAll;

  @NonNull
  public final TextView txtPriceAllHeader;

  @NonNull
  public final TextView txtPriceAllRial;

  @NonNull
  public final TextView txtPriceHeader;

  @NonNull
  public final TextView txtPriceOrder;

  @NonNull
  public final TextView txtPriceOrderHeader;

  /**
   * txtPriceOrderOld, txtPriceOrderOldHeader and txtPriceOrderOldRial share the price_order_old
   * prefix with relativePriceOrderOld. Each is checked on its own, so removing any one of these
   * ids from the layout breaks binding even if the others remain.
   */
  @NonNull
  public final TextView txtPriceOrderOld;

  @NonNull
  public final TextView txtPriceOrderOldHeader;

  @NonNull
  public final TextView txtPriceOrderOldRial;

  @NonNull
  public final TextView txtPriceOrderRial;

  /**
   * txtSliderStart, txtSliderEnd and txtSliderSelected are plain TextViews. Nothing here links
   * them to slider, so their text stays as the layout declares it until something outside sets it.
   */
  @NonNull
  public final TextView txtSliderEnd;

  @NonNull
  public final TextView txtSliderHeader;

  @NonNull
  public final TextView txtSliderSelected;

  @NonNull
  public final TextView txtSliderStart;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVolumeHeader;

  /**
   * The txtVolume fields come in sets of value, Gram and Header for OrderOld, Remained and Traded,
   * matching the three relative_volume containers by prefix. Each id is still checked separately.
   */
  @NonNull
  public final TextView txtVolumeOrderOld;

  @NonNull
  public final TextView txtVolumeOrderOldGram;

  @NonNull
  public final TextView txtVolumeOrderOldHeader;

  @NonNull
  public final TextView txtVolumeRemained;

  @NonNull
  public final TextView txtVolumeRemainedGram;

  @NonNull
  public final TextView txtVolumeRemainedHeader;

  @NonNull
  public final TextView txtVolumeTraded;

  @NonNull
  public final TextView txtVolumeTradedGram;

  @NonNull
  public final TextView txtVolumeTradedHeader;

  /**
   * Typed as plain View, so the lookup succeeds for any view class carrying id view_bg_content,
   * and this field cannot fail with a ClassCastException.
   */
  @NonNull
  public final View viewBgContent;

  /**
   * Takes the root first and then every view in field order. With dozens of parameters of the same
   * TextView type, swapping two arguments still compiles but binds the wrong views. Adding a view
   * therefore means keeping the field list, this parameter list, the assignments and the call in
   * bind in the same order.
   */
  private GoldOrderBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnPriceAdd, @NonNull ImageButton btnPriceMinus,
      @NonNull ImageButton btnVolumeAdd, @NonNull ImageButton btnVolumeMinus,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editPrice, @NonNull EditText editVolume, @NonNull ImageView imageView4,
      @NonNull ImageView imgHandle, @NonNull RelativeLayout linearSlider,
      @NonNull LinearLayout linearTradeValue, @NonNull ProgressBar progressConfirm,
      @NonNull RelativeLayout relativeAmountAll, @NonNull RelativeLayout relativeAttentionMin,
      @NonNull RelativeLayout relativeConfirm, @NonNull RelativeLayout relativeEditPrice,
      @NonNull RelativeLayout relativeEditVolume, @NonNull RelativeLayout relativePriceOrderOld,
      @NonNull RelativeLayout relativeVolumeOrderOld,
      @NonNull RelativeLayout relativeVolumeRemained, @NonNull RelativeLayout relativeVolumeTraded,
      @NonNull ScrollView scroll, @NonNull Slider slider, @NonNull TextView txtAmountAll,
      @NonNull TextView txtAmountAllHeader, @NonNull TextView txtAmountAllRial,
      @NonNull TextView txtAttentionMin, @NonNull TextView txtBuyPower,
      @NonNull TextView txtBuyPowerHeader, @NonNull TextView txtBuyPowerRial,
      @NonNull TextView txtCancel, @NonNull TextView txtCommission,
      @NonNull TextView txtCommissionHeader, @NonNull TextView txtCommissionRial,
      @NonNull TextView txtConfirm, @NonNull TextView txtPriceAll,
      @NonNull TextView txtPriceAllHeader, @NonNull TextView txtPriceAllRial,
      @NonNull TextView txtPriceHeader, @NonNull TextView txtPriceOrder,
      @NonNull TextView txtPriceOrderHeader, @NonNull TextView txtPriceOrderOld,
      @NonNull TextView txtPriceOrderOldHeader, @NonNull TextView txtPriceOrderOldRial,
      @NonNull TextView txtPriceOrderRial, @NonNull TextView txtSliderEnd,
      @NonNull TextView txtSliderHeader, @NonNull TextView txtSliderSelected,
      @NonNull TextView txtSliderStart, @NonNull TextView txtTitle, @NonNull TextView txtVolumeHeader,
      @NonNull TextView txtVolumeOrderOld, @NonNull TextView txtVolumeOrderOldGram,
      @NonNull TextView txtVolumeOrderOldHeader, @NonNull TextView txtVolumeRemained,
      @NonNull TextView txtVolumeRemainedGram, @NonNull TextView txtVolumeRemainedHeader,
      @NonNull TextView txtVolumeTraded, @NonNull TextView txtVolumeTradedGram,
      @NonNull TextView txtVolumeTradedHeader, @NonNull View viewBgContent) {
    // Plain stores with no checks. The non-null guarantee comes from bind, which is the only
    // caller because the constructor is private.
    this.rootView = rootView;
    this.btnPriceAdd = btnPriceAdd;
    this.btnPriceMinus = btnPriceMinus;
    this.btnVolumeAdd = btnVolumeAdd;
    this.btnVolumeMinus = btnVolumeMinus;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editPrice = editPrice;
    this.editVolume = editVolume;
    this.imageView4 = imageView4;
    this.imgHandle = imgHandle;
    this.linearSlider = linearSlider;
    this.linearTradeValue = linearTradeValue;
    this.progressConfirm = progressConfirm;
    this.relativeAmountAll = relativeAmountAll;
    this.relativeAttentionMin = relativeAttentionMin;
    this.relativeConfirm = relativeConfirm;
    this.relativeEditPrice = relativeEditPrice;
    this.relativeEditVolume = relativeEditVolume;
    this.relativePriceOrderOld = relativePriceOrderOld;
    this.relativeVolumeOrderOld = relativeVolumeOrderOld;
    this.relativeVolumeRemained = relativeVolumeRemained;
    this.relativeVolumeTraded = relativeVolumeTraded;
    this.scroll = scroll;
    this.slider = slider;
    this.txtAmountAll = txtAmountAll;
    this.txtAmountAllHeader = txtAmountAllHeader;
    this.txtAmountAllRial = txtAmountAllRial;
    this.txtAttentionMin = txtAttentionMin;
    this.txtBuyPower = txtBuyPower;
    this.txtBuyPowerHeader = txtBuyPowerHeader;
    this.txtBuyPowerRial = txtBuyPowerRial;
    this.txtCancel = txtCancel;
    this.txtCommission = txtCommission;
    this.txtCommissionHeader = txtCommissionHeader;
    this.txtCommissionRial = txtCommissionRial;
    this.txtConfirm = txtConfirm;
    this.txtPriceAll = txtPriceAll;
    this.txtPriceAllHeader = txtPriceAllHeader;
    this.txtPriceAllRial = txtPriceAllRial;
    this.txtPriceHeader = txtPriceHeader;
    this.txtPriceOrder = txtPriceOrder;
    this.txtPriceOrderHeader = txtPriceOrderHeader;
    this.txtPriceOrderOld = txtPriceOrderOld;
    this.txtPriceOrderOldHeader = txtPriceOrderOldHeader;
    this.txtPriceOrderOldRial = txtPriceOrderOldRial;
    this.txtPriceOrderRial = txtPriceOrderRial;
    this.txtSliderEnd = txtSliderEnd;
    this.txtSliderHeader = txtSliderHeader;
    this.txtSliderSelected = txtSliderSelected;
    this.txtSliderStart = txtSliderStart;
    this.txtTitle = txtTitle;
    this.txtVolumeHeader = txtVolumeHeader;
    this.txtVolumeOrderOld = txtVolumeOrderOld;
    this.txtVolumeOrderOldGram = txtVolumeOrderOldGram;
    this.txtVolumeOrderOldHeader = txtVolumeOrderOldHeader;
    this.txtVolumeRemained = txtVolumeRemained;
    this.txtVolumeRemainedGram = txtVolumeRemainedGram;
    this.txtVolumeRemainedHeader = txtVolumeRemainedHeader;
    this.txtVolumeTraded = txtVolumeTraded;
    this.txtVolumeTradedGram = txtVolumeTradedGram;
    this.txtVolumeTradedHeader = txtVolumeTradedHeader;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root without searching again, so every call returns the same
    // CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static GoldOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. With no parent, LayoutInflater cannot build
    // layout params for the root from its layout_ attributes, so those attributes on the root
    // element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, LayoutInflater.inflate returns the
    // parent rather than the new root, and bind would then search and cast the wrong view. The
    // parent is still passed so that the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.gold_order_bottom_sheet, parent, false);
    // Attaching is done by hand after inflating. Passing attachToParent as true with a null parent
    // throws a NullPointerException from addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if bind throws, the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static GoldOrderBottomSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the failure path can still read
    // the id whose lookup came back null.
    int id;
    // The labeled block is a jump target. Each break skips the rest of the block, including the
    // return, and lands on the throw below. The label shares its name with the String declared
    // after the block, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.btn_price_add;
      // findChildViewById returns null when no view below the root has this id. The result is cast
      // to the declared type through generics, so a view that exists but has an incompatible class
      // throws ClassCastException at this assignment instead of taking the null branch.
      ImageButton btnPriceAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceAdd == null) {
        // Lookups run in a fixed order and stop at the first null, so only one id is ever
        // reported. For example, if both slider and txt_title were absent, slider is checked first
        // and would be the id named in the exception.
        break missingId;
      }

      id = R.id.btn_price_minus;
      ImageButton btnPriceMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceMinus == null) {
        break missingId;
      }

      id = R.id.btn_volume_add;
      ImageButton btnVolumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeAdd == null) {
        break missingId;
      }

      id = R.id.btn_volume_minus;
      ImageButton btnVolumeMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeMinus == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than looked up. bind accepts any View, so a root that is not a
      // CoordinatorLayout fails here with ClassCastException, not with the missing-id exception,
      // and only after the five lookups above have succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_price;
      EditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.edit_volume;
      EditText editVolume = ViewBindings.findChildViewById(rootView, id);
      if (editVolume == null) {
        break missingId;
      }

      // Looked up like the others, under an id spelled the same as the field.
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

      id = R.id.linear_slider;
      RelativeLayout linearSlider = ViewBindings.findChildViewById(rootView, id);
      if (linearSlider == null) {
        break missingId;
      }

      id = R.id.linear_trade_value;
      LinearLayout linearTradeValue = ViewBindings.findChildViewById(rootView, id);
      if (linearTradeValue == null) {
        break missingId;
      }

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingId;
      }

      id = R.id.relative_amount_all;
      RelativeLayout relativeAmountAll = ViewBindings.findChildViewById(rootView, id);
      if (relativeAmountAll == null) {
        break missingId;
      }

      id = R.id.relative_attention_min;
      RelativeLayout relativeAttentionMin = ViewBindings.findChildViewById(rootView, id);
      if (relativeAttentionMin == null) {
        break missingId;
      }

      id = R.id.relative_confirm;
      RelativeLayout relativeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeConfirm == null) {
        break missingId;
      }

      id = R.id.relative_edit_price;
      RelativeLayout relativeEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (relativeEditPrice == null) {
        break missingId;
      }

      id = R.id.relative_edit_volume;
      RelativeLayout relativeEditVolume = ViewBindings.findChildViewById(rootView, id);
      if (relativeEditVolume == null) {
        break missingId;
      }

      id = R.id.relative_price_order_old;
      RelativeLayout relativePriceOrderOld = ViewBindings.findChildViewById(rootView, id);
      if (relativePriceOrderOld == null) {
        break missingId;
      }

      id = R.id.relative_volume_order_old;
      RelativeLayout relativeVolumeOrderOld = ViewBindings.findChildViewById(rootView, id);
      if (relativeVolumeOrderOld == null) {
        break missingId;
      }

      id = R.id.relative_volume_remained;
      RelativeLayout relativeVolumeRemained = ViewBindings.findChildViewById(rootView, id);
      if (relativeVolumeRemained == null) {
        break missingId;
      }

      id = R.id.relative_volume_traded;
      RelativeLayout relativeVolumeTraded = ViewBindings.findChildViewById(rootView, id);
      if (relativeVolumeTraded == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The Slider lookup. A layout that puts this id on another widget type fails with
      // ClassCastException rather than a missing-id message.
      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.txt_amount_all;
      TextView txtAmountAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountAll == null) {
        break missingId;
      }

      id = R.id.txt_amount_all_header;
      TextView txtAmountAllHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountAllHeader == null) {
        break missingId;
      }

      id = R.id.txt_amount_all_rial;
      TextView txtAmountAllRial = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountAllRial == null) {
        break missingId;
      }

      id = R.id.txt_attention_min;
      TextView txtAttentionMin = ViewBindings.findChildViewById(rootView, id);
      if (txtAttentionMin == null) {
        break missingId;
      }

      id = R.id.txt_buy_power;
      TextView txtBuyPower = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPower == null) {
        break missingId;
      }

      id = R.id.txt_buy_power_header;
      TextView txtBuyPowerHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPowerHeader == null) {
        break missingId;
      }

      id = R.id.txt_buy_power_rial;
      TextView txtBuyPowerRial = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPowerRial == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_commission;
      TextView txtCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtCommission == null) {
        break missingId;
      }

      id = R.id.txt_commission_header;
      TextView txtCommissionHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCommissionHeader == null) {
        break missingId;
      }

      id = R.id.txt_commission_rial;
      TextView txtCommissionRial = ViewBindings.findChildViewById(rootView, id);
      if (txtCommissionRial == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_price_all;
      TextView txtPriceAll = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceAll == null) {
        break missingId;
      }

      id = R.id.txt_price_all_header;
      TextView txtPriceAllHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceAllHeader == null) {
        break missingId;
      }

      id = R.id.txt_price_all_rial;
      TextView txtPriceAllRial = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceAllRial == null) {
        break missingId;
      }

      id = R.id.txt_price_header;
      TextView txtPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceHeader == null) {
        break missingId;
      }

      id = R.id.txt_price_order;
      TextView txtPriceOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceOrder == null) {
        break missingId;
      }

      id = R.id.txt_price_order_header;
      TextView txtPriceOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceOrderHeader == null) {
        break missingId;
      }

      id = R.id.txt_price_order_old;
      TextView txtPriceOrderOld = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceOrderOld == null) {
        break missingId;
      }

      id = R.id.txt_price_order_old_header;
      TextView txtPriceOrderOldHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceOrderOldHeader == null) {
        break missingId;
      }

      id = R.id.txt_price_order_old_rial;
      TextView txtPriceOrderOldRial = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceOrderOldRial == null) {
        break missingId;
      }

      id = R.id.txt_price_order_rial;
      TextView txtPriceOrderRial = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceOrderRial == null) {
        break missingId;
      }

      id = R.id.txt_slider_end;
      TextView txtSliderEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderEnd == null) {
        break missingId;
      }

      id = R.id.txt_slider_header;
      TextView txtSliderHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderHeader == null) {
        break missingId;
      }

      id = R.id.txt_slider_selected;
      TextView txtSliderSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderSelected == null) {
        break missingId;
      }

      id = R.id.txt_slider_start;
      TextView txtSliderStart = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderStart == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_volume_header;
      TextView txtVolumeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeHeader == null) {
        break missingId;
      }

      id = R.id.txt_volume_order_old;
      TextView txtVolumeOrderOld = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeOrderOld == null) {
        break missingId;
      }

      id = R.id.txt_volume_order_old_gram;
      TextView txtVolumeOrderOldGram = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeOrderOldGram == null) {
        break missingId;
      }

      id = R.id.txt_volume_order_old_header;
      TextView txtVolumeOrderOldHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeOrderOldHeader == null) {
        break missingId;
      }

      id = R.id.txt_volume_remained;
      TextView txtVolumeRemained = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeRemained == null) {
        break missingId;
      }

      id = R.id.txt_volume_remained_gram;
      TextView txtVolumeRemainedGram = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeRemainedGram == null) {
        break missingId;
      }

      id = R.id.txt_volume_remained_header;
      TextView txtVolumeRemainedHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeRemainedHeader == null) {
        break missingId;
      }

      id = R.id.txt_volume_traded;
      TextView txtVolumeTraded = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeTraded == null) {
        break missingId;
      }

      id = R.id.txt_volume_traded_gram;
      TextView txtVolumeTradedGram = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeTradedGram == null) {
        break missingId;
      }

      id = R.id.txt_volume_traded_header;
      TextView txtVolumeTradedHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeTradedHeader == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id resolved, so the constructor
      // receives no nulls.
      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // The root is cast a second time for the first argument, so it and coordinatorLayout refer
      // to one object. Argument order must match the constructor's parameter order exactly.
      return new GoldOrderBottomSheetBinding((CoordinatorLayout) rootView, btnPriceAdd,
          btnPriceMinus, btnVolumeAdd, btnVolumeMinus, container, coordinatorLayout, editPrice,
          editVolume, imageView4, imgHandle, linearSlider, linearTradeValue, progressConfirm,
          relativeAmountAll, relativeAttentionMin, relativeConfirm, relativeEditPrice,
          relativeEditVolume, relativePriceOrderOld, relativeVolumeOrderOld, relativeVolumeRemained,
          relativeVolumeTraded, scroll, slider, txtAmountAll, txtAmountAllHeader, txtAmountAllRial,
          txtAttentionMin, txtBuyPower, txtBuyPowerHeader, txtBuyPowerRial, txtCancel,
          txtCommission, txtCommissionHeader, txtCommissionRial, txtConfirm, txtPriceAll,
          txtPriceAllHeader, txtPriceAllRial, txtPriceHeader, txtPriceOrder, txtPriceOrderHeader,
          txtPriceOrderOld, txtPriceOrderOldHeader, txtPriceOrderOldRial, txtPriceOrderRial,
          txtSliderEnd, txtSliderHeader, txtSliderSelected, txtSliderStart, txtTitle,
          txtVolumeHeader, txtVolumeOrderOld, txtVolumeOrderOldGram, txtVolumeOrderOldHeader,
          txtVolumeRemained, txtVolumeRemainedGram, txtVolumeRemainedHeader, txtVolumeTraded,
          txtVolumeTradedGram, txtVolumeTradedHeader, viewBgContent);
    }
    // getResourceName returns the full "package:type/entry" form. For a missing slider the message
    // reads "Missing required view with ID: ir.lorritor.bourse:id/slider". The name is resolved
    // only on this failure path, so successful binds never do a resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, matching its @NonNull return. Callers get an
    // unchecked NullPointerException rather than a checked exception they would have to declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
