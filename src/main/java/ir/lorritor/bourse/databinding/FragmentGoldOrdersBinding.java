/*
 * Binds the views of the fragment_gold_orders layout to typed final fields so callers reach each
 * widget without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which then call bind, or hands an already inflated root to bind directly. bind
 * resolves every required child ID under the root in a fixed order, wraps the three included
 * sub-layouts in their own binding objects, and passes the results to the private constructor in
 * one call. If any ID is absent, construction is abandoned and a NullPointerException naming that
 * resource is thrown, so an instance only exists with all fields set. The root must be a
 * SwipeRefreshLayout, and it is exposed both through getRoot and through the swiperefresh field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SegmentedComponent;

/**
 * Holds one reference per required widget. The fields are final and set only by the constructor,
 * so the references are fixed once bind returns, though the widgets they point to stay mutable.
 */
public final class FragmentGoldOrdersBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is returned by getRoot and is the same object that bind
   * also stores in swiperefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnSell;

  @NonNull
  public final Button btnTechnical;

  /**
   * Binding for an included sub-layout rather than a bare view. bind wraps the found view with
   * GoldBuySellHeaderBinding.bind, so that layout's own children are reached through this object.
   */
  @NonNull
  public final GoldBuySellHeaderBinding buySellHeader;

  @NonNull
  public final MaterialCardView cardDaychart;

  @NonNull
  public final MaterialCardView cardTrades;

  @NonNull
  public final MaterialCardView cardUserOrders;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CombinedChart daychart;

  /**
   * Included sub-layout wrapped in ErrorBinding, built the same way as buySellHeader.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgHorizontal2;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearBuySellTable;

  @NonNull
  public final LinearLayout linearBuySellTableMore;

  @NonNull
  public final LinearLayout linearMoreInfo;

  @NonNull
  public final LinearLayout linearVolumes;

  /**
   * Included sub-layout wrapped in LoadingBinding. bind resolves it between linearVolumes and
   * progressDaychart.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressDaychart;

  @NonNull
  public final ProgressBar progressRefresh;

  @NonNull
  public final ProgressBar progressTrades;

  @NonNull
  public final ProgressBar progressUserOrders;

  @NonNull
  public final RecyclerView recyclerTrades;

  @NonNull
  public final RecyclerView recyclerUserOrders;

  @NonNull
  public final RelativeLayout relativeUserBalance;

  @NonNull
  public final RelativeLayout relativeUserGold;

  @NonNull
  public final NestedScrollView scrollInstrument;

  /**
   * Project-defined widget type. The generic result of findChildViewById is cast to
   * SegmentedComponent at the assignment in bind, so a view of another type under this ID fails
   * there with a ClassCastException.
   */
  @NonNull
  public final SegmentedComponent segmentedChartType;

  @NonNull
  public final SegmentedComponent segmentedUserOrdersType;

  @NonNull
  public final Spinner spinnerChartType;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an ID lookup, so it never
   * takes the missing-view path.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtAvgVol;

  @NonNull
  public final TextView txtAvgVolHeader;

  @NonNull
  public final TextView txtBaseVol;

  @NonNull
  public final TextView txtBuyPowerRial;

  @NonNull
  public final TextView txtDaychartHeader;

  @NonNull
  public final TextView txtLastPrice;

  @NonNull
  public final TextView txtLastUpdate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTradesEmpty;

  @NonNull
  public final TextView txtTtn;

  @NonNull
  public final TextView txtTtv;

  @NonNull
  public final TextView txtUserBalance;

  @NonNull
  public final TextView txtUserBalanceBlocked;

  @NonNull
  public final TextView txtUserBalanceBlockedHeader;

  @NonNull
  public final TextView txtUserBalanceBlockedRial;

  @NonNull
  public final TextView txtUserBalanceHeader;

  @NonNull
  public final TextView txtUserBalanceRial;

  @NonNull
  public final TextView txtUserGold;

  @NonNull
  public final TextView txtUserGoldBlocked;

  @NonNull
  public final TextView txtUserGoldBlockedGram;

  @NonNull
  public final TextView txtUserGoldBlockedHeader;

  @NonNull
  public final TextView txtUserGoldGram;

  @NonNull
  public final TextView txtUserGoldHeader;

  @NonNull
  public final TextView txtUserOrdersEmpty;

  @NonNull
  public final TextView txtVolume;

  /**
   * Private, so bind is the only way to build an instance. It takes views that bind has already
   * checked for null and performs no checks of its own. The parameter order must match the
   * argument order in bind's final call: many parameters share a type, so a swap would compile but
   * wire the wrong widget to a field.
   */
  private FragmentGoldOrdersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull MaterialButton btnSell, @NonNull Button btnTechnical,
      @NonNull GoldBuySellHeaderBinding buySellHeader, @NonNull MaterialCardView cardDaychart,
      @NonNull MaterialCardView cardTrades, @NonNull MaterialCardView cardUserOrders,
      @NonNull LinearLayout container, @NonNull CombinedChart daychart, @NonNull ErrorBinding error,
      @NonNull Guideline guidelineCenter, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgHorizontal2, @NonNull ImageView imgStatus,
      @NonNull LinearLayout linearButtons, @NonNull LinearLayout linearBuySellTable,
      @NonNull LinearLayout linearBuySellTableMore, @NonNull LinearLayout linearMoreInfo,
      @NonNull LinearLayout linearVolumes, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressDaychart, @NonNull ProgressBar progressRefresh,
      @NonNull ProgressBar progressTrades, @NonNull ProgressBar progressUserOrders,
      @NonNull RecyclerView recyclerTrades, @NonNull RecyclerView recyclerUserOrders,
      @NonNull RelativeLayout relativeUserBalance, @NonNull RelativeLayout relativeUserGold,
      @NonNull NestedScrollView scrollInstrument, @NonNull SegmentedComponent segmentedChartType,
      @NonNull SegmentedComponent segmentedUserOrdersType, @NonNull Spinner spinnerChartType,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView txtAvgVol,
      @NonNull TextView txtAvgVolHeader, @NonNull TextView txtBaseVol,
      @NonNull TextView txtBuyPowerRial, @NonNull TextView txtDaychartHeader,
      @NonNull TextView txtLastPrice, @NonNull TextView txtLastUpdate, @NonNull TextView txtName,
      @NonNull TextView txtPrice, @NonNull TextView txtTradesEmpty, @NonNull TextView txtTtn,
      @NonNull TextView txtTtv, @NonNull TextView txtUserBalance,
      @NonNull TextView txtUserBalanceBlocked, @NonNull TextView txtUserBalanceBlockedHeader,
      @NonNull TextView txtUserBalanceBlockedRial, @NonNull TextView txtUserBalanceHeader,
      @NonNull TextView txtUserBalanceRial, @NonNull TextView txtUserGold,
      @NonNull TextView txtUserGoldBlocked, @NonNull TextView txtUserGoldBlockedGram,
      @NonNull TextView txtUserGoldBlockedHeader, @NonNull TextView txtUserGoldGram,
      @NonNull TextView txtUserGoldHeader, @NonNull TextView txtUserOrdersEmpty,
      @NonNull TextView txtVolume) {
    // rootView and swiperefresh receive the same reference from bind.
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSell = btnSell;
    this.btnTechnical = btnTechnical;
    this.buySellHeader = buySellHeader;
    this.cardDaychart = cardDaychart;
    this.cardTrades = cardTrades;
    this.cardUserOrders = cardUserOrders;
    this.container = container;
    this.daychart = daychart;
    this.error = error;
    this.guidelineCenter = guidelineCenter;
    this.imgHorizontal = imgHorizontal;
    this.imgHorizontal2 = imgHorizontal2;
    this.imgStatus = imgStatus;
    this.linearButtons = linearButtons;
    this.linearBuySellTable = linearBuySellTable;
    this.linearBuySellTableMore = linearBuySellTableMore;
    this.linearMoreInfo = linearMoreInfo;
    this.linearVolumes = linearVolumes;
    this.loading = loading;
    this.progressDaychart = progressDaychart;
    this.progressRefresh = progressRefresh;
    this.progressTrades = progressTrades;
    this.progressUserOrders = progressUserOrders;
    this.recyclerTrades = recyclerTrades;
    this.recyclerUserOrders = recyclerUserOrders;
    this.relativeUserBalance = relativeUserBalance;
    this.relativeUserGold = relativeUserGold;
    this.scrollInstrument = scrollInstrument;
    this.segmentedChartType = segmentedChartType;
    this.segmentedUserOrdersType = segmentedUserOrdersType;
    this.spinnerChartType = spinnerChartType;
    this.swiperefresh = swiperefresh;
    this.txtAvgVol = txtAvgVol;
    this.txtAvgVolHeader = txtAvgVolHeader;
    this.txtBaseVol = txtBaseVol;
    this.txtBuyPowerRial = txtBuyPowerRial;
    this.txtDaychartHeader = txtDaychartHeader;
    this.txtLastPrice = txtLastPrice;
    this.txtLastUpdate = txtLastUpdate;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtTradesEmpty = txtTradesEmpty;
    this.txtTtn = txtTtn;
    this.txtTtv = txtTtv;
    this.txtUserBalance = txtUserBalance;
    this.txtUserBalanceBlocked = txtUserBalanceBlocked;
    this.txtUserBalanceBlockedHeader = txtUserBalanceBlockedHeader;
    this.txtUserBalanceBlockedRial = txtUserBalanceBlockedRial;
    this.txtUserBalanceHeader = txtUserBalanceHeader;
    this.txtUserBalanceRial = txtUserBalanceRial;
    this.txtUserGold = txtUserGold;
    this.txtUserGoldBlocked = txtUserGoldBlocked;
    this.txtUserGoldBlockedGram = txtUserGoldBlockedGram;
    this.txtUserGoldBlockedHeader = txtUserGoldBlockedHeader;
    this.txtUserGoldGram = txtUserGoldGram;
    this.txtUserGoldHeader = txtUserGoldHeader;
    this.txtUserOrdersEmpty = txtUserOrdersEmpty;
    this.txtVolume = txtVolume;
  }

  /**
   * Satisfies ViewBinding with the narrowed SwipeRefreshLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the field set in the constructor; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static FragmentGoldOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the one combination of the
    // three-argument overload that never calls addView.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, addView is called on null.
   */
  @NonNull
  public static FragmentGoldOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent to create layout params
    // for the root while leaving it detached. Attaching is left to the next step, so root stays
    // the layout's own root view; if inflate attached it, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_gold_orders, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root, not parent, as the view handed to bind.
      parent.addView(root);
    }
    // A missing ID surfaces here as bind's NullPointerException, and by then root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by ID in a fixed order and returns a fully populated
   * binding, or throws on the first ID that cannot be found. rootView is also cast to
   * SwipeRefreshLayout. A root of any other type therefore throws ClassCastException, but only
   * after the lookups that come before that cast have passed.
   */
  @NonNull
  public static FragmentGoldOrdersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    // A labeled block stands in for early returns. Each break leaves the block with id still
    // holding the ID that just failed, and the only normal exit is the return at the block's end.
    missingId: {
      // id is assigned before each lookup, never after, so on a break it names the view that was
      // missing rather than the previous one.
      id = R.id.btn_buy;
      // findChildViewById searches the subtree below rootView and returns null when no descendant
      // has the ID. Its generic result is cast to the declared local type.
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      MaterialButton btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.btn_technical;
      Button btnTechnical = ViewBindings.findChildViewById(rootView, id);
      if (btnTechnical == null) {
        break missingId;
      }

      id = R.id.buy_sell_header;
      // Looked up as a plain View because it is the root of an included layout; only its presence
      // is checked here.
      View buySellHeader = ViewBindings.findChildViewById(rootView, id);
      if (buySellHeader == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children. Anything it throws does not
      // go through missingId and propagates straight out of this method. It also runs before the
      // later lookups, so a binding built here is discarded if a later ID turns out to be missing.
      GoldBuySellHeaderBinding binding_buySellHeader = GoldBuySellHeaderBinding.bind(buySellHeader);

      id = R.id.card_daychart;
      MaterialCardView cardDaychart = ViewBindings.findChildViewById(rootView, id);
      if (cardDaychart == null) {
        break missingId;
      }

      id = R.id.card_trades;
      MaterialCardView cardTrades = ViewBindings.findChildViewById(rootView, id);
      if (cardTrades == null) {
        break missingId;
      }

      id = R.id.card_user_orders;
      MaterialCardView cardUserOrders = ViewBindings.findChildViewById(rootView, id);
      if (cardUserOrders == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.daychart;
      CombinedChart daychart = ViewBindings.findChildViewById(rootView, id);
      if (daychart == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Same pattern as buySellHeader: presence is checked first, then the view is wrapped.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_horizontal2;
      ImageView imgHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal2 == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linear_buy_sell_table;
      LinearLayout linearBuySellTable = ViewBindings.findChildViewById(rootView, id);
      if (linearBuySellTable == null) {
        break missingId;
      }

      id = R.id.linear_buy_sell_table_more;
      LinearLayout linearBuySellTableMore = ViewBindings.findChildViewById(rootView, id);
      if (linearBuySellTableMore == null) {
        break missingId;
      }

      id = R.id.linear_more_info;
      LinearLayout linearMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearMoreInfo == null) {
        break missingId;
      }

      id = R.id.linear_volumes;
      LinearLayout linearVolumes = ViewBindings.findChildViewById(rootView, id);
      if (linearVolumes == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same include pattern. loading's children are resolved here, before the progress bars
      // below.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_daychart;
      ProgressBar progressDaychart = ViewBindings.findChildViewById(rootView, id);
      if (progressDaychart == null) {
        break missingId;
      }

      id = R.id.progress_refresh;
      ProgressBar progressRefresh = ViewBindings.findChildViewById(rootView, id);
      if (progressRefresh == null) {
        break missingId;
      }

      id = R.id.progress_trades;
      ProgressBar progressTrades = ViewBindings.findChildViewById(rootView, id);
      if (progressTrades == null) {
        break missingId;
      }

      id = R.id.progress_user_orders;
      ProgressBar progressUserOrders = ViewBindings.findChildViewById(rootView, id);
      if (progressUserOrders == null) {
        break missingId;
      }

      id = R.id.recycler_trades;
      RecyclerView recyclerTrades = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrades == null) {
        break missingId;
      }

      id = R.id.recycler_user_orders;
      RecyclerView recyclerUserOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUserOrders == null) {
        break missingId;
      }

      id = R.id.relative_user_balance;
      RelativeLayout relativeUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (relativeUserBalance == null) {
        break missingId;
      }

      id = R.id.relative_user_gold;
      RelativeLayout relativeUserGold = ViewBindings.findChildViewById(rootView, id);
      if (relativeUserGold == null) {
        break missingId;
      }

      id = R.id.scroll_instrument;
      NestedScrollView scrollInstrument = ViewBindings.findChildViewById(rootView, id);
      if (scrollInstrument == null) {
        break missingId;
      }

      id = R.id.segmented_chart_type;
      SegmentedComponent segmentedChartType = ViewBindings.findChildViewById(rootView, id);
      if (segmentedChartType == null) {
        break missingId;
      }

      id = R.id.segmented_user_orders_type;
      SegmentedComponent segmentedUserOrdersType = ViewBindings.findChildViewById(rootView, id);
      if (segmentedUserOrdersType == null) {
        break missingId;
      }

      id = R.id.spinner_chart_type;
      Spinner spinnerChartType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChartType == null) {
        break missingId;
      }

      // No lookup here: the root is itself the refresh layout, so this step cannot break the
      // block. A root of another type fails here with ClassCastException instead of the
      // missing-view message.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      // Lookups continue in the same pattern. For example, if txt_avg_vol is absent, id holds
      // R.id.txt_avg_vol at the break, and the thrown message ends in id/txt_avg_vol.
      id = R.id.txt_avg_vol;
      TextView txtAvgVol = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgVol == null) {
        break missingId;
      }

      id = R.id.txt_avg_vol_header;
      TextView txtAvgVolHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgVolHeader == null) {
        break missingId;
      }

      id = R.id.txt_base_vol;
      TextView txtBaseVol = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseVol == null) {
        break missingId;
      }

      id = R.id.txt_buy_power_rial;
      TextView txtBuyPowerRial = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPowerRial == null) {
        break missingId;
      }

      id = R.id.txt_daychart_header;
      TextView txtDaychartHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDaychartHeader == null) {
        break missingId;
      }

      id = R.id.txt_last_price;
      TextView txtLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLastPrice == null) {
        break missingId;
      }

      id = R.id.txt_last_update;
      TextView txtLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdate == null) {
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

      id = R.id.txt_trades_empty;
      TextView txtTradesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtTradesEmpty == null) {
        break missingId;
      }

      id = R.id.txt_ttn;
      TextView txtTtn = ViewBindings.findChildViewById(rootView, id);
      if (txtTtn == null) {
        break missingId;
      }

      id = R.id.txt_ttv;
      TextView txtTtv = ViewBindings.findChildViewById(rootView, id);
      if (txtTtv == null) {
        break missingId;
      }

      id = R.id.txt_user_balance;
      TextView txtUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBalance == null) {
        break missingId;
      }

      id = R.id.txt_user_balance_blocked;
      TextView txtUserBalanceBlocked = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBalanceBlocked == null) {
        break missingId;
      }

      id = R.id.txt_user_balance_blocked_header;
      TextView txtUserBalanceBlockedHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBalanceBlockedHeader == null) {
        break missingId;
      }

      id = R.id.txt_user_balance_blocked_rial;
      TextView txtUserBalanceBlockedRial = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBalanceBlockedRial == null) {
        break missingId;
      }

      id = R.id.txt_user_balance_header;
      TextView txtUserBalanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBalanceHeader == null) {
        break missingId;
      }

      id = R.id.txt_user_balance_rial;
      TextView txtUserBalanceRial = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBalanceRial == null) {
        break missingId;
      }

      id = R.id.txt_user_gold;
      TextView txtUserGold = ViewBindings.findChildViewById(rootView, id);
      if (txtUserGold == null) {
        break missingId;
      }

      id = R.id.txt_user_gold_blocked;
      TextView txtUserGoldBlocked = ViewBindings.findChildViewById(rootView, id);
      if (txtUserGoldBlocked == null) {
        break missingId;
      }

      id = R.id.txt_user_gold_blocked_gram;
      TextView txtUserGoldBlockedGram = ViewBindings.findChildViewById(rootView, id);
      if (txtUserGoldBlockedGram == null) {
        break missingId;
      }

      id = R.id.txt_user_gold_blocked_header;
      TextView txtUserGoldBlockedHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtUserGoldBlockedHeader == null) {
        break missingId;
      }

      id = R.id.txt_user_gold_gram;
      TextView txtUserGoldGram = ViewBindings.findChildViewById(rootView, id);
      if (txtUserGoldGram == null) {
        break missingId;
      }

      id = R.id.txt_user_gold_header;
      TextView txtUserGoldHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtUserGoldHeader == null) {
        break missingId;
      }

      id = R.id.txt_user_orders_empty;
      TextView txtUserOrdersEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtUserOrdersEmpty == null) {
        break missingId;
      }

      id = R.id.txt_volume;
      TextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The argument list mirrors the constructor's
      // parameters position by position, and the root is passed both as rootView and as
      // swiperefresh.
      return new FragmentGoldOrdersBinding((SwipeRefreshLayout) rootView, btnBuy, btnSell,
          btnTechnical, binding_buySellHeader, cardDaychart, cardTrades, cardUserOrders, container,
          daychart, binding_error, guidelineCenter, imgHorizontal, imgHorizontal2, imgStatus,
          linearButtons, linearBuySellTable, linearBuySellTableMore, linearMoreInfo, linearVolumes,
          binding_loading, progressDaychart, progressRefresh, progressTrades, progressUserOrders,
          recyclerTrades, recyclerUserOrders, relativeUserBalance, relativeUserGold,
          scrollInstrument, segmentedChartType, segmentedUserOrdersType, spinnerChartType,
          swiperefresh, txtAvgVol, txtAvgVolHeader, txtBaseVol, txtBuyPowerRial, txtDaychartHeader,
          txtLastPrice, txtLastUpdate, txtName, txtPrice, txtTradesEmpty, txtTtn, txtTtv,
          txtUserBalance, txtUserBalanceBlocked, txtUserBalanceBlockedHeader,
          txtUserBalanceBlockedRial, txtUserBalanceHeader, txtUserBalanceRial, txtUserGold,
          txtUserGoldBlocked, txtUserGoldBlockedGram, txtUserGoldBlockedHeader, txtUserGoldGram,
          txtUserGoldHeader, txtUserOrdersEmpty, txtVolume);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name of the
    // form package:type/entry, so for a missing txt_volume the message ends in :id/txt_volume. An
    // ID unknown to the root's resources would instead make this call throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name. Nothing in bind catches this
    // exception, so it reaches the caller of bind or of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
