package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.ui.option.ChipsSelectionLayout;
import ir.lorritor.bourse.ui.option.LoadStateView;

/**
 * Binding for option_strategy_fragment: the base stock's data, the market and base-type chips,
 * and one table or row per option strategy, filled in by OptionStrategyFragment.
 */
public final class OptionStrategyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipsSelectionLayout chipsBaseType;

  @NonNull
  public final ChipsSelectionLayout chipsMarket;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final LoadStateView loadStateView;

  @NonNull
  public final TableRow singleCallBSideRow;

  @NonNull
  public final TableRow singleCallLeverageRow;

  @NonNull
  public final TableRow singleCallSSideRow;

  @NonNull
  public final TableRow strategyBearCall;

  @NonNull
  public final TableRow strategyBullCall;

  @NonNull
  public final TableLayout strategyCovered;

  @NonNull
  public final TableRow strategyLongPut;

  @NonNull
  public final TableRow strategyLongStraddle;

  @NonNull
  public final TableLayout strategyLongStraddleRow;

  @NonNull
  public final TableRow strategyLongStrangle;

  @NonNull
  public final TableRow strategyLongStrangleRow;

  @NonNull
  public final TableRow strategyMarriedPut;

  @NonNull
  public final TableLayout strategyShortStraddle;

  @NonNull
  public final TableLayout strategyShortStrangle;

  @NonNull
  public final TableLayout strategyShortStrangle2;

  @NonNull
  public final TableRow strategyShortStrangleRow;

  @NonNull
  public final TableLayout strategySortStraddleRow;

  @NonNull
  public final TableLayout strategySortStrangleSell;

  @NonNull
  public final TableRow strategySortStrangleSellLittle;

  @NonNull
  public final TableRow strategyVerticalSpreadS;

  @NonNull
  public final TextView txtBaseStockName;

  @NonNull
  public final TextView txtLastPriceValue;

  @NonNull
  public final TextView txtVolatility;

  @NonNull
  public final View viewTopStrategy;

  @NonNull
  public final LinearLayout volatilityLl;

  private OptionStrategyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipsSelectionLayout chipsBaseType, @NonNull ChipsSelectionLayout chipsMarket,
      @NonNull LinearProgressIndicator linearProgressIndicator,
      @NonNull LoadStateView loadStateView, @NonNull TableRow singleCallBSideRow,
      @NonNull TableRow singleCallLeverageRow, @NonNull TableRow singleCallSSideRow,
      @NonNull TableRow strategyBearCall, @NonNull TableRow strategyBullCall,
      @NonNull TableLayout strategyCovered, @NonNull TableRow strategyLongPut,
      @NonNull TableRow strategyLongStraddle, @NonNull TableLayout strategyLongStraddleRow,
      @NonNull TableRow strategyLongStrangle, @NonNull TableRow strategyLongStrangleRow,
      @NonNull TableRow strategyMarriedPut, @NonNull TableLayout strategyShortStraddle,
      @NonNull TableLayout strategyShortStrangle, @NonNull TableLayout strategyShortStrangle2,
      @NonNull TableRow strategyShortStrangleRow, @NonNull TableLayout strategySortStraddleRow,
      @NonNull TableLayout strategySortStrangleSell,
      @NonNull TableRow strategySortStrangleSellLittle, @NonNull TableRow strategyVerticalSpreadS,
      @NonNull TextView txtBaseStockName, @NonNull TextView txtLastPriceValue,
      @NonNull TextView txtVolatility, @NonNull View viewTopStrategy,
      @NonNull LinearLayout volatilityLl) {
    this.rootView = rootView;
    this.chipsBaseType = chipsBaseType;
    this.chipsMarket = chipsMarket;
    this.linearProgressIndicator = linearProgressIndicator;
    this.loadStateView = loadStateView;
    this.singleCallBSideRow = singleCallBSideRow;
    this.singleCallLeverageRow = singleCallLeverageRow;
    this.singleCallSSideRow = singleCallSSideRow;
    this.strategyBearCall = strategyBearCall;
    this.strategyBullCall = strategyBullCall;
    this.strategyCovered = strategyCovered;
    this.strategyLongPut = strategyLongPut;
    this.strategyLongStraddle = strategyLongStraddle;
    this.strategyLongStraddleRow = strategyLongStraddleRow;
    this.strategyLongStrangle = strategyLongStrangle;
    this.strategyLongStrangleRow = strategyLongStrangleRow;
    this.strategyMarriedPut = strategyMarriedPut;
    this.strategyShortStraddle = strategyShortStraddle;
    this.strategyShortStrangle = strategyShortStrangle;
    this.strategyShortStrangle2 = strategyShortStrangle2;
    this.strategyShortStrangleRow = strategyShortStrangleRow;
    this.strategySortStraddleRow = strategySortStraddleRow;
    this.strategySortStrangleSell = strategySortStrangleSell;
    this.strategySortStrangleSellLittle = strategySortStrangleSellLittle;
    this.strategyVerticalSpreadS = strategyVerticalSpreadS;
    this.txtBaseStockName = txtBaseStockName;
    this.txtLastPriceValue = txtLastPriceValue;
    this.txtVolatility = txtVolatility;
    this.viewTopStrategy = viewTopStrategy;
    this.volatilityLl = volatilityLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionStrategyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionStrategyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_strategy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionStrategyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chips_base_type;
      ChipsSelectionLayout chipsBaseType = ViewBindings.findChildViewById(rootView, id);
      if (chipsBaseType == null) {
        break missingId;
      }

      id = R.id.chips_market;
      ChipsSelectionLayout chipsMarket = ViewBindings.findChildViewById(rootView, id);
      if (chipsMarket == null) {
        break missingId;
      }

      id = R.id.linear_progress_indicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.load_state_view;
      LoadStateView loadStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadStateView == null) {
        break missingId;
      }

      id = R.id.single_call_b_side_row;
      TableRow singleCallBSideRow = ViewBindings.findChildViewById(rootView, id);
      if (singleCallBSideRow == null) {
        break missingId;
      }

      id = R.id.single_call_leverage_row;
      TableRow singleCallLeverageRow = ViewBindings.findChildViewById(rootView, id);
      if (singleCallLeverageRow == null) {
        break missingId;
      }

      id = R.id.single_call_s_side_row;
      TableRow singleCallSSideRow = ViewBindings.findChildViewById(rootView, id);
      if (singleCallSSideRow == null) {
        break missingId;
      }

      id = R.id.strategy_bear_call;
      TableRow strategyBearCall = ViewBindings.findChildViewById(rootView, id);
      if (strategyBearCall == null) {
        break missingId;
      }

      id = R.id.strategy_bull_call;
      TableRow strategyBullCall = ViewBindings.findChildViewById(rootView, id);
      if (strategyBullCall == null) {
        break missingId;
      }

      id = R.id.strategy_covered;
      TableLayout strategyCovered = ViewBindings.findChildViewById(rootView, id);
      if (strategyCovered == null) {
        break missingId;
      }

      id = R.id.strategy_long_put;
      TableRow strategyLongPut = ViewBindings.findChildViewById(rootView, id);
      if (strategyLongPut == null) {
        break missingId;
      }

      id = R.id.strategy_long_straddle;
      TableRow strategyLongStraddle = ViewBindings.findChildViewById(rootView, id);
      if (strategyLongStraddle == null) {
        break missingId;
      }

      id = R.id.strategy_long_straddle_row;
      TableLayout strategyLongStraddleRow = ViewBindings.findChildViewById(rootView, id);
      if (strategyLongStraddleRow == null) {
        break missingId;
      }

      id = R.id.strategy_long_strangle;
      TableRow strategyLongStrangle = ViewBindings.findChildViewById(rootView, id);
      if (strategyLongStrangle == null) {
        break missingId;
      }

      id = R.id.strategy_long_strangle_row;
      TableRow strategyLongStrangleRow = ViewBindings.findChildViewById(rootView, id);
      if (strategyLongStrangleRow == null) {
        break missingId;
      }

      id = R.id.strategy_married_put;
      TableRow strategyMarriedPut = ViewBindings.findChildViewById(rootView, id);
      if (strategyMarriedPut == null) {
        break missingId;
      }

      id = R.id.strategy_short_straddle;
      TableLayout strategyShortStraddle = ViewBindings.findChildViewById(rootView, id);
      if (strategyShortStraddle == null) {
        break missingId;
      }

      id = R.id.strategy_short_strangle;
      TableLayout strategyShortStrangle = ViewBindings.findChildViewById(rootView, id);
      if (strategyShortStrangle == null) {
        break missingId;
      }

      id = R.id.strategy_short_strangle2;
      TableLayout strategyShortStrangle2 = ViewBindings.findChildViewById(rootView, id);
      if (strategyShortStrangle2 == null) {
        break missingId;
      }

      id = R.id.strategy_short_strangle_row;
      TableRow strategyShortStrangleRow = ViewBindings.findChildViewById(rootView, id);
      if (strategyShortStrangleRow == null) {
        break missingId;
      }

      id = R.id.strategy_sort_straddle_row;
      TableLayout strategySortStraddleRow = ViewBindings.findChildViewById(rootView, id);
      if (strategySortStraddleRow == null) {
        break missingId;
      }

      id = R.id.strategy_sort_strangle_sell;
      TableLayout strategySortStrangleSell = ViewBindings.findChildViewById(rootView, id);
      if (strategySortStrangleSell == null) {
        break missingId;
      }

      id = R.id.strategy_sort_strangle_sell_little;
      TableRow strategySortStrangleSellLittle = ViewBindings.findChildViewById(rootView, id);
      if (strategySortStrangleSellLittle == null) {
        break missingId;
      }

      id = R.id.strategy_vertical_spread_s;
      TableRow strategyVerticalSpreadS = ViewBindings.findChildViewById(rootView, id);
      if (strategyVerticalSpreadS == null) {
        break missingId;
      }

      id = R.id.txt_base_stock_name;
      TextView txtBaseStockName = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseStockName == null) {
        break missingId;
      }

      id = R.id.txt_last_price_value;
      TextView txtLastPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLastPriceValue == null) {
        break missingId;
      }

      id = R.id.txt_volatility;
      TextView txtVolatility = ViewBindings.findChildViewById(rootView, id);
      if (txtVolatility == null) {
        break missingId;
      }

      id = R.id.view_top_strategy;
      View viewTopStrategy = ViewBindings.findChildViewById(rootView, id);
      if (viewTopStrategy == null) {
        break missingId;
      }

      id = R.id.volatility_ll;
      LinearLayout volatilityLl = ViewBindings.findChildViewById(rootView, id);
      if (volatilityLl == null) {
        break missingId;
      }

      return new OptionStrategyFragmentBinding((ConstraintLayout) rootView, chipsBaseType,
          chipsMarket, linearProgressIndicator, loadStateView, singleCallBSideRow,
          singleCallLeverageRow, singleCallSSideRow, strategyBearCall, strategyBullCall,
          strategyCovered, strategyLongPut, strategyLongStraddle, strategyLongStraddleRow,
          strategyLongStrangle, strategyLongStrangleRow, strategyMarriedPut, strategyShortStraddle,
          strategyShortStrangle, strategyShortStrangle2, strategyShortStrangleRow,
          strategySortStraddleRow, strategySortStrangleSell, strategySortStrangleSellLittle,
          strategyVerticalSpreadS, txtBaseStockName, txtLastPriceValue, txtVolatility,
          viewTopStrategy, volatilityLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
