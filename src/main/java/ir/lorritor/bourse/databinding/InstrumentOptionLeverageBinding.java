/*
 * Wraps the instrument_option_leverage layout so callers get typed references to its two slider
 * panels, their plus and minus buttons and the text views around them, instead of looking views up
 * by id each time. Both inflate methods build the view tree and hand its root to bind. bind looks
 * up every required child in a fixed order and either returns a binding holding all of them or
 * throws, naming the first id it could not find. The binding keeps no other state; its fields stay
 * tied to the one tree passed to bind.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.utils.VariablePrecisionSlider;

/**
 * The constructor is private and only bind calls it, after every lookup has succeeded, so each
 * public field of a returned binding refers to a view found in the tree.
 */
public final class InstrumentOptionLeverageBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four buttons form minus and plus pairs, one pair per slider panel; this class only locates
   * them and attaches no listeners.
   */
  @NonNull
  public final ImageButton btnMinusOption;

  @NonNull
  public final ImageButton btnMinusStock;

  @NonNull
  public final ImageButton btnPlusOption;

  @NonNull
  public final ImageButton btnPlusStock;

  @NonNull
  public final RelativeLayout linearSliderOption;

  @NonNull
  public final RelativeLayout linearSliderStock;

  /**
   * Both sliders use the project's own VariablePrecisionSlider type; bind only finds them, leaving
   * range, value and listeners to the code that uses the binding.
   */
  @NonNull
  public final VariablePrecisionSlider sliderPriceOption;

  @NonNull
  public final VariablePrecisionSlider sliderPriceStock;

  @NonNull
  public final TextView txtCoveredProfit;

  @NonNull
  public final TextView txtCoveredProfitPercent;

  @NonNull
  public final TextView txtOptionBreak;

  @NonNull
  public final TextView txtOptionBreakPercent;

  @NonNull
  public final TextView txtOptionLeverage;

  @NonNull
  public final TextView txtSliderOptionEnd;

  @NonNull
  public final TextView txtSliderOptionSelected;

  @NonNull
  public final TextView txtSliderOptionSelectedHeader;

  @NonNull
  public final TextView txtSliderOptionSelectedPercent;

  @NonNull
  public final TextView txtSliderOptionStart;

  @NonNull
  public final TextView txtSliderStockEnd;

  @NonNull
  public final TextView txtSliderStockSelected;

  @NonNull
  public final TextView txtSliderStockSelectedHeader;

  @NonNull
  public final TextView txtSliderStockSelectedPercent;

  @NonNull
  public final TextView txtSliderStockStart;

  @NonNull
  public final TextView txtStockFp;

  @NonNull
  public final TextView txtStockFpPercent;

  @NonNull
  public final TextView txtStockLtp;

  @NonNull
  public final TextView txtStockLtpPercent;

  /**
   * Only stores what bind found and checks nothing itself, which is why it stays private and bind
   * is the only way in.
   */
  private InstrumentOptionLeverageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnMinusOption, @NonNull ImageButton btnMinusStock,
      @NonNull ImageButton btnPlusOption, @NonNull ImageButton btnPlusStock,
      @NonNull RelativeLayout linearSliderOption, @NonNull RelativeLayout linearSliderStock,
      @NonNull VariablePrecisionSlider sliderPriceOption,
      @NonNull VariablePrecisionSlider sliderPriceStock, @NonNull TextView txtCoveredProfit,
      @NonNull TextView txtCoveredProfitPercent, @NonNull TextView txtOptionBreak,
      @NonNull TextView txtOptionBreakPercent, @NonNull TextView txtOptionLeverage,
      @NonNull TextView txtSliderOptionEnd, @NonNull TextView txtSliderOptionSelected,
      @NonNull TextView txtSliderOptionSelectedHeader,
      @NonNull TextView txtSliderOptionSelectedPercent, @NonNull TextView txtSliderOptionStart,
      @NonNull TextView txtSliderStockEnd, @NonNull TextView txtSliderStockSelected,
      @NonNull TextView txtSliderStockSelectedHeader,
      @NonNull TextView txtSliderStockSelectedPercent, @NonNull TextView txtSliderStockStart,
      @NonNull TextView txtStockFp, @NonNull TextView txtStockFpPercent,
      @NonNull TextView txtStockLtp, @NonNull TextView txtStockLtpPercent) {
    this.rootView = rootView;
    this.btnMinusOption = btnMinusOption;
    this.btnMinusStock = btnMinusStock;
    this.btnPlusOption = btnPlusOption;
    this.btnPlusStock = btnPlusStock;
    this.linearSliderOption = linearSliderOption;
    this.linearSliderStock = linearSliderStock;
    this.sliderPriceOption = sliderPriceOption;
    this.sliderPriceStock = sliderPriceStock;
    this.txtCoveredProfit = txtCoveredProfit;
    this.txtCoveredProfitPercent = txtCoveredProfitPercent;
    this.txtOptionBreak = txtOptionBreak;
    this.txtOptionBreakPercent = txtOptionBreakPercent;
    this.txtOptionLeverage = txtOptionLeverage;
    this.txtSliderOptionEnd = txtSliderOptionEnd;
    this.txtSliderOptionSelected = txtSliderOptionSelected;
    this.txtSliderOptionSelectedHeader = txtSliderOptionSelectedHeader;
    this.txtSliderOptionSelectedPercent = txtSliderOptionSelectedPercent;
    this.txtSliderOptionStart = txtSliderOptionStart;
    this.txtSliderStockEnd = txtSliderStockEnd;
    this.txtSliderStockSelected = txtSliderStockSelected;
    this.txtSliderStockSelectedHeader = txtSliderStockSelectedHeader;
    this.txtSliderStockSelectedPercent = txtSliderStockSelectedPercent;
    this.txtSliderStockStart = txtSliderStockStart;
    this.txtStockFp = txtStockFp;
    this.txtStockFpPercent = txtStockFpPercent;
    this.txtStockLtp = txtStockLtp;
    this.txtStockLtpPercent = txtStockLtpPercent;
  }

  /**
   * Returns the exact view passed to bind, which for either inflate method is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static InstrumentOptionLeverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params that suit that container even though
   * attaching happens separately; when attachToParent is true the parent must be non-null, since
   * addView is then called on it directly.
   */
  @NonNull
  public static InstrumentOptionLeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.instrument_option_leverage, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout root; had the inflater
      // attached it, inflate would have returned the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstrumentOptionLeverageBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    // id is reassigned before each lookup, so when a break leaves the labeled block it still holds
    // the id of the view that was not found; for example, if btnMinusOption is found and
    // btnMinusStock is not, the block exits at the second check and id ends as R.id.btnMinusStock,
    // with no later ids tried.
    missingId: {
      id = R.id.btnMinusOption;
      // findChildViewById searches the views below rootView; a null result means the tree has no
      // view with this id.
      ImageButton btnMinusOption = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusOption == null) {
        break missingId;
      }

      id = R.id.btnMinusStock;
      ImageButton btnMinusStock = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusStock == null) {
        break missingId;
      }

      id = R.id.btnPlusOption;
      ImageButton btnPlusOption = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusOption == null) {
        break missingId;
      }

      id = R.id.btnPlusStock;
      ImageButton btnPlusStock = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusStock == null) {
        break missingId;
      }

      id = R.id.linear_slider_option;
      RelativeLayout linearSliderOption = ViewBindings.findChildViewById(rootView, id);
      if (linearSliderOption == null) {
        break missingId;
      }

      id = R.id.linear_slider_stock;
      RelativeLayout linearSliderStock = ViewBindings.findChildViewById(rootView, id);
      if (linearSliderStock == null) {
        break missingId;
      }

      id = R.id.sliderPriceOption;
      VariablePrecisionSlider sliderPriceOption = ViewBindings.findChildViewById(rootView, id);
      if (sliderPriceOption == null) {
        break missingId;
      }

      id = R.id.sliderPriceStock;
      VariablePrecisionSlider sliderPriceStock = ViewBindings.findChildViewById(rootView, id);
      if (sliderPriceStock == null) {
        break missingId;
      }

      id = R.id.txt_covered_profit;
      TextView txtCoveredProfit = ViewBindings.findChildViewById(rootView, id);
      if (txtCoveredProfit == null) {
        break missingId;
      }

      id = R.id.txt_covered_profit_percent;
      TextView txtCoveredProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtCoveredProfitPercent == null) {
        break missingId;
      }

      id = R.id.txt_option_break;
      TextView txtOptionBreak = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionBreak == null) {
        break missingId;
      }

      id = R.id.txt_option_break_percent;
      TextView txtOptionBreakPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionBreakPercent == null) {
        break missingId;
      }

      id = R.id.txt_option_leverage;
      TextView txtOptionLeverage = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionLeverage == null) {
        break missingId;
      }

      id = R.id.txt_slider_option_end;
      TextView txtSliderOptionEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderOptionEnd == null) {
        break missingId;
      }

      id = R.id.txt_slider_option_selected;
      TextView txtSliderOptionSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderOptionSelected == null) {
        break missingId;
      }

      id = R.id.txt_slider_option_selected_header;
      TextView txtSliderOptionSelectedHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderOptionSelectedHeader == null) {
        break missingId;
      }

      id = R.id.txt_slider_option_selected_percent;
      TextView txtSliderOptionSelectedPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderOptionSelectedPercent == null) {
        break missingId;
      }

      id = R.id.txt_slider_option_start;
      TextView txtSliderOptionStart = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderOptionStart == null) {
        break missingId;
      }

      id = R.id.txt_slider_stock_end;
      TextView txtSliderStockEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderStockEnd == null) {
        break missingId;
      }

      id = R.id.txt_slider_stock_selected;
      TextView txtSliderStockSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderStockSelected == null) {
        break missingId;
      }

      id = R.id.txt_slider_stock_selected_header;
      TextView txtSliderStockSelectedHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderStockSelectedHeader == null) {
        break missingId;
      }

      id = R.id.txt_slider_stock_selected_percent;
      TextView txtSliderStockSelectedPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderStockSelectedPercent == null) {
        break missingId;
      }

      id = R.id.txt_slider_stock_start;
      TextView txtSliderStockStart = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderStockStart == null) {
        break missingId;
      }

      id = R.id.txt_stock_fp;
      TextView txtStockFp = ViewBindings.findChildViewById(rootView, id);
      if (txtStockFp == null) {
        break missingId;
      }

      id = R.id.txt_stock_fp_percent;
      TextView txtStockFpPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtStockFpPercent == null) {
        break missingId;
      }

      id = R.id.txt_stock_ltp;
      TextView txtStockLtp = ViewBindings.findChildViewById(rootView, id);
      if (txtStockLtp == null) {
        break missingId;
      }

      id = R.id.txt_stock_ltp_percent;
      TextView txtStockLtpPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtStockLtpPercent == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed; the cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException for any other root type.
      return new InstrumentOptionLeverageBinding((LinearLayout) rootView, btnMinusOption,
          btnMinusStock, btnPlusOption, btnPlusStock, linearSliderOption, linearSliderStock,
          sliderPriceOption, sliderPriceStock, txtCoveredProfit, txtCoveredProfitPercent,
          txtOptionBreak, txtOptionBreakPercent, txtOptionLeverage, txtSliderOptionEnd,
          txtSliderOptionSelected, txtSliderOptionSelectedHeader, txtSliderOptionSelectedPercent,
          txtSliderOptionStart, txtSliderStockEnd, txtSliderStockSelected,
          txtSliderStockSelectedHeader, txtSliderStockSelectedPercent, txtSliderStockStart,
          txtStockFp, txtStockFpPercent, txtStockLtp, txtStockLtpPercent);
    }
    // Turns the numeric id into its full resource name, ending in id/btnMinusStock in the example
    // above, so the message names the view instead of showing a raw integer; getResourceName
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
