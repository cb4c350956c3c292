/*
 * Binds the views of the broker buy/sell layout to typed final fields, so callers reach each
 * widget without their own lookups. Control runs from either inflate method into the layout
 * inflater and then into bind, which finds each required child by id and passes them all to the
 * private constructor. The root must be a CoordinatorLayout, because bind casts it twice: once for
 * the coordinatorLayout field and once for rootView. A child id that cannot be found makes bind
 * throw a NullPointerException naming that id, so a layout edit that drops or renames an id fails
 * at bind time and never yields a half-filled binding.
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
 * Holds the views of one inflated layout instance. Every field is final and assigned once, and the
 * constructor is private, so instances come only from bind, which has already checked each view
 * for null.
 */
public final class BrokerBuySellComponentBinding implements ViewBinding {
  /**
   * Refers to the same object as coordinatorLayout, because bind casts the one root view for both;
   * getRoot returns it.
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

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not found by id like the other fields: bind fills it by casting the root view, so it always
   * equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final EditText editVolume;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final RelativeLayout linearSlider;

  @NonNull
  public final LinearLayout linearTradeValue;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final RelativeLayout relativeAttentionMin;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final RelativeLayout relativeEditPrice;

  @NonNull
  public final RelativeLayout relativeEditVolume;

  @NonNull
  public final ScrollView scroll;

  /**
   * A Material Components slider, so the view at this id in the layout must be that class or a
   * subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final Slider slider;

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

  @NonNull
  public final TextView txtPriceOrderRial;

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
   * Typed as plain View, so any widget class at this id satisfies the binding.
   */
  @NonNull
  public final View viewBgContent;

  /**
   * Does no checks of its own and relies on bind having rejected any null view first. Parameter
   * order must match the argument order in bind exactly; many parameters share a type, such as the
   * four ImageButtons and the many TextViews, so two swapped arguments would still compile but
   * wire the wrong views to these fields.
   */
  private BrokerBuySellComponentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnPriceAdd, @NonNull ImageButton btnPriceMinus,
      @NonNull ImageButton btnVolumeAdd, @NonNull ImageButton btnVolumeMinus,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editPrice, @NonNull EditText editVolume, @NonNull ImageView imageView4,
      @NonNull ImageView imgHandle, @NonNull RelativeLayout linearSlider,
      @NonNull LinearLayout linearTradeValue, @NonNull ProgressBar progressConfirm,
      @NonNull RelativeLayout relativeAttentionMin, @NonNull RelativeLayout relativeConfirm,
      @NonNull RelativeLayout relativeEditPrice, @NonNull RelativeLayout relativeEditVolume,
      @NonNull ScrollView scroll, @NonNull Slider slider, @NonNull TextView txtAttentionMin,
      @NonNull TextView txtBuyPower, @NonNull TextView txtBuyPowerHeader,
      @NonNull TextView txtBuyPowerRial, @NonNull TextView txtCancel,
      @NonNull TextView txtCommission, @NonNull TextView txtCommissionHeader,
      @NonNull TextView txtCommissionRial, @NonNull TextView txtConfirm,
      @NonNull TextView txtPriceAll, @NonNull TextView txtPriceAllHeader,
      @NonNull TextView txtPriceAllRial, @NonNull TextView txtPriceHeader,
      @NonNull TextView txtPriceOrder, @NonNull TextView txtPriceOrderHeader,
      @NonNull TextView txtPriceOrderRial, @NonNull TextView txtSliderEnd,
      @NonNull TextView txtSliderHeader, @NonNull TextView txtSliderSelected,
      @NonNull TextView txtSliderStart, @NonNull TextView txtTitle,
      @NonNull TextView txtVolumeHeader, @NonNull View viewBgContent) {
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
    this.relativeAttentionMin = relativeAttentionMin;
    this.relativeConfirm = relativeConfirm;
    this.relativeEditPrice = relativeEditPrice;
    this.relativeEditVolume = relativeEditVolume;
    this.scroll = scroll;
    this.slider = slider;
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
    this.txtPriceOrderRial = txtPriceOrderRial;
    this.txtSliderEnd = txtSliderEnd;
    this.txtSliderHeader = txtSliderHeader;
    this.txtSliderSelected = txtSliderSelected;
    this.txtSliderStart = txtSliderStart;
    this.txtTitle = txtTitle;
    this.txtVolumeHeader = txtVolumeHeader;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerBuySellComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerBuySellComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment even when parent is given, because LayoutInflater returns
    // the parent rather than the new root when it attaches, and bind needs the layout root. The
    // parent still lets the inflater give the root matching layout parameters.
    View root = inflater.inflate(R.layout.broker_buy_sell_component, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the returned binding still wraps the layout
      // root rather than the parent.
      parent.addView(root);
    }
    // Lookups start from the freshly inflated root, so the binding covers only this one copy of
    // the layout.
    return bind(root);
  }

  @NonNull
  public static BrokerBuySellComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labelled block's only normal exit is the return at its end, so falling out of it through
    // any break means a lookup failed and control goes straight to the error report below.
    missingId: {
      id = R.id.btn_price_add;
      // The generic helper's result is cast to the declared type at this assignment, so a view of
      // an unrelated class under this id would throw ClassCastException rather than give null.
      // Only a missing id leads to the break.
      ImageButton btnPriceAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceAdd == null) {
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

      // No id check for this one: the root itself is the coordinator. A root of any other class
      // fails here with a ClassCastException, which is why bind needs the layout's own root and
      // not a child or a wrapper.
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

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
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

      // The order of these lookups decides which id the error names when several are missing: if
      // both txt_cancel and txt_title were absent, the message would name txt_cancel, because its
      // check runs first and breaks out before txt_title is tried.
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

      // The last lookup. Reaching the return below means all the required children were found,
      // which keeps the @NonNull promise on every public field.
      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Casts the root a second time for the private rootView field, so rootView and
      // coordinatorLayout end up as the same object. Arguments are positional and must follow the
      // constructor's parameter list one for one.
      return new BrokerBuySellComponentBinding((CoordinatorLayout) rootView, btnPriceAdd,
          btnPriceMinus, btnVolumeAdd, btnVolumeMinus, container, coordinatorLayout, editPrice,
          editVolume, imageView4, imgHandle, linearSlider, linearTradeValue, progressConfirm,
          relativeAttentionMin, relativeConfirm, relativeEditPrice, relativeEditVolume, scroll,
          slider, txtAttentionMin, txtBuyPower, txtBuyPowerHeader, txtBuyPowerRial, txtCancel,
          txtCommission, txtCommissionHeader, txtCommissionRial, txtConfirm, txtPriceAll,
          txtPriceAllHeader, txtPriceAllRial, txtPriceHeader, txtPriceOrder, txtPriceOrderHeader,
          txtPriceOrderRial, txtSliderEnd, txtSliderHeader, txtSliderSelected, txtSliderStart,
          txtTitle, txtVolumeHeader, viewBgContent);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in the
    // package:id/entry form, so the message shows the id's name from the layout rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null or a partial binding, so a caller never holds a binding
    // with an unset field. The message is the fixed prefix joined with the resource name, such as
    // the name ending in id/edit_price when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
