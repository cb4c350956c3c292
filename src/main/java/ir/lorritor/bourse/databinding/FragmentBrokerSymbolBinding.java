/*
 * Holds typed references to the views of the fragment_broker_symbol layout, whose root is a
 * SwipeRefreshLayout, so callers look each id up once instead of on every use. Both inflate
 * overloads create the view tree and pass its root to bind, which finds each required id among the
 * root's descendants in a fixed order, wraps six included layouts in their own binding objects,
 * and hands everything to the private constructor. A missing id stops bind at the first absent
 * view and throws with that id's name, so a partly filled binding is never returned. All fields
 * are final and set only in the constructor, so an instance keeps pointing at the views it was
 * bound to even if the tree later changes.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.InstrumentBaseVolPercentComponent;
import ir.lorritor.bourse.InstrumentCandleComponent;
import ir.lorritor.bourse.InstrumentPricesComponent;
import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SegmentedComponent;
import ir.lorritor.bourse.utils.VerticalTextView;

/**
 * View binding for "R.layout.fragment_broker_symbol".
 *
 * <table>
 * <caption>Views and IDs</caption>
 * <tr><td><b>View</b></td><td><b>ID</b></td></tr>
 * <tr>
 *     <td>{@link #getRoot() getRoot()}</td><td><b>{@link R.id#swiperefresh swiperefresh}</b></td>
 * </tr>
 * <tr><td>{@link #btnBuy btnBuy}</td><td>{@link R.id#btn_buy btn_buy}</td></tr>
 * <tr><td>{@link #btnSell btnSell}</td><td>{@link R.id#btn_sell btn_sell}</td></tr>
 * <tr><td>{@link #cardDaychart cardDaychart}</td><td>{@link R.id#card_daychart card_daychart}</td></tr>
 * <tr><td>{@link #cardIndIns cardIndIns}</td><td>{@link R.id#card_ind_ins card_ind_ins}</td></tr>
 * <tr><td>{@link #cardNav cardNav}</td><td>{@link R.id#card_nav card_nav}</td></tr>
 * <tr><td>{@link #container container}</td><td>{@link R.id#container container}</td></tr>
 * <tr><td>{@link #containerBuySellSum containerBuySellSum}</td><td>{@link R.id#container_buy_sell_sum container_buy_sell_sum}</td></tr>
 * <tr><td>{@link #daychart daychart}</td><td>{@link R.id#daychart daychart}</td></tr>
 * <tr><td>{@link #error error}</td><td>{@link R.id#error error}</td></tr>
 * <tr><td>{@link #guidelineBuyVolumeSum guidelineBuyVolumeSum}</td><td>{@link R.id#guideline_buy_volume_sum guideline_buy_volume_sum}</td></tr>
 * <tr><td>{@link #guidelineCenter guidelineCenter}</td><td>{@link R.id#guideline_center guideline_center}</td></tr>
 * <tr><td>{@link #guidelineSellVolumeSum guidelineSellVolumeSum}</td><td>{@link R.id#guideline_sell_volume_sum guideline_sell_volume_sum}</td></tr>
 * <tr><td>{@link #imgBuySellDialogBackground imgBuySellDialogBackground}</td><td>{@link R.id#img_buy_sell_dialog_background img_buy_sell_dialog_background}</td></tr>
 * <tr><td>{@link #imgHorizontal imgHorizontal}</td><td>{@link R.id#img_horizontal img_horizontal}</td></tr>
 * <tr><td>{@link #imgStatus imgStatus}</td><td>{@link R.id#img_status img_status}</td></tr>
 * <tr><td>{@link #includeInd includeInd}</td><td>{@link R.id#include_ind include_ind}</td></tr>
 * <tr><td>{@link #includeIns includeIns}</td><td>{@link R.id#include_ins include_ins}</td></tr>
 * <tr><td>{@link #includeInstrumentMoreInfo includeInstrumentMoreInfo}</td><td>{@link R.id#include_instrument_more_info include_instrument_more_info}</td></tr>
 * <tr><td>{@link #includeInstrumentPerCapita includeInstrumentPerCapita}</td><td>{@link R.id#include_instrument_per_capita include_instrument_per_capita}</td></tr>
 * <tr><td>{@link #linearBuySellDialog linearBuySellDialog}</td><td>{@link R.id#linear_buy_sell_dialog linear_buy_sell_dialog}</td></tr>
 * <tr><td>{@link #linearBuySellTable linearBuySellTable}</td><td>{@link R.id#linear_buy_sell_table linear_buy_sell_table}</td></tr>
 * <tr><td>{@link #linearBuySellTableMore linearBuySellTableMore}</td><td>{@link R.id#linear_buy_sell_table_more linear_buy_sell_table_more}</td></tr>
 * <tr><td>{@link #linearLayout2 linearLayout2}</td><td>{@link R.id#linearLayout2 linearLayout2}</td></tr>
 * <tr><td>{@link #linearVolumes linearVolumes}</td><td>{@link R.id#linear_volumes linear_volumes}</td></tr>
 * <tr><td>{@link #loading loading}</td><td>{@link R.id#loading loading}</td></tr>
 * <tr><td>{@link #progressDaychart progressDaychart}</td><td>{@link R.id#progress_daychart progress_daychart}</td></tr>
 * <tr><td>{@link #progressRefresh progressRefresh}</td><td>{@link R.id#progress_refresh progress_refresh}</td></tr>
 * <tr><td>{@link #relativeBuySellSumHeader relativeBuySellSumHeader}</td><td>{@link R.id#relative_buy_sell_sum_header relative_buy_sell_sum_header}</td></tr>
 * <tr><td>{@link #scrollInstrument scrollInstrument}</td><td>{@link R.id#scroll_instrument scroll_instrument}</td></tr>
 * <tr><td>{@link #segmentedChartType segmentedChartType}</td><td>{@link R.id#segmented_chart_type segmented_chart_type}</td></tr>
 * <tr><td>{@link #txtAvgVol txtAvgVol}</td><td>{@link R.id#txt_avg_vol txt_avg_vol}</td></tr>
 * <tr><td>{@link #txtAvgVolHeader txtAvgVolHeader}</td><td>{@link R.id#txt_avg_vol_header txt_avg_vol_header}</td></tr>
 * <tr><td>{@link #txtBaseVol txtBaseVol}</td><td>{@link R.id#txt_base_vol txt_base_vol}</td></tr>
 * <tr><td>{@link #txtBaseVolPercent txtBaseVolPercent}</td><td>{@link R.id#txt_base_vol_percent txt_base_vol_percent}</td></tr>
 * <tr><td>{@link #txtBazar txtBazar}</td><td>{@link R.id#txt_bazar txt_bazar}</td></tr>
 * <tr><td>{@link #txtBuyCountSum txtBuyCountSum}</td><td>{@link R.id#txt_buy_count_sum txt_buy_count_sum}</td></tr>
 * <tr><td>{@link #txtBuyPriceSum txtBuyPriceSum}</td><td>{@link R.id#txt_buy_price_sum txt_buy_price_sum}</td></tr>
 * <tr><td>{@link #txtBuySellSumHeader txtBuySellSumHeader}</td><td>{@link R.id#txt_buy_sell_sum_header txt_buy_sell_sum_header}</td></tr>
 * <tr><td>{@link #txtBuySellTableChart txtBuySellTableChart}</td><td>{@link R.id#txt_buy_sell_table_chart txt_buy_sell_table_chart}</td></tr>
 * <tr><td>{@link #txtBuySellTableMore txtBuySellTableMore}</td><td>{@link R.id#txt_buy_sell_table_more txt_buy_sell_table_more}</td></tr>
 * <tr><td>{@link #txtBuyVolumeSum txtBuyVolumeSum}</td><td>{@link R.id#txt_buy_volume_sum txt_buy_volume_sum}</td></tr>
 * <tr><td>{@link #txtCandleName txtCandleName}</td><td>{@link R.id#txt_candle_name txt_candle_name}</td></tr>
 * <tr><td>{@link #txtDaychartHeader txtDaychartHeader}</td><td>{@link R.id#txt_daychart_header txt_daychart_header}</td></tr>
 * <tr><td>{@link #txtFname txtFname}</td><td>{@link R.id#txt_fname txt_fname}</td></tr>
 * <tr><td>{@link #txtLastUpdate txtLastUpdate}</td><td>{@link R.id#txt_last_update txt_last_update}</td></tr>
 * <tr><td>{@link #txtName txtName}</td><td>{@link R.id#txt_name txt_name}</td></tr>
 * <tr><td>{@link #txtNav txtNav}</td><td>{@link R.id#txt_nav txt_nav}</td></tr>
 * <tr><td>{@link #txtNavt txtNavt}</td><td>{@link R.id#txt_navt txt_navt}</td></tr>
 * <tr><td>{@link #txtPnav txtPnav}</td><td>{@link R.id#txt_pnav txt_pnav}</td></tr>
 * <tr><td>{@link #txtRessup txtRessup}</td><td>{@link R.id#txt_ressup txt_ressup}</td></tr>
 * <tr><td>{@link #txtSector txtSector}</td><td>{@link R.id#txt_sector txt_sector}</td></tr>
 * <tr><td>{@link #txtSellCountSum txtSellCountSum}</td><td>{@link R.id#txt_sell_count_sum txt_sell_count_sum}</td></tr>
 * <tr><td>{@link #txtSellPriceSum txtSellPriceSum}</td><td>{@link R.id#txt_sell_price_sum txt_sell_price_sum}</td></tr>
 * <tr><td>{@link #txtSellVolumeSum txtSellVolumeSum}</td><td>{@link R.id#txt_sell_volume_sum txt_sell_volume_sum}</td></tr>
 * <tr><td>{@link #txtTtn txtTtn}</td><td>{@link R.id#txt_ttn txt_ttn}</td></tr>
 * <tr><td>{@link #txtTtv txtTtv}</td><td>{@link R.id#txt_ttv txt_ttv}</td></tr>
 * <tr><td>{@link #txtTv txtTv}</td><td>{@link R.id#txt_tv txt_tv}</td></tr>
 * <tr><td>{@link #viewBaseVolPercent viewBaseVolPercent}</td><td>{@link R.id#view_base_vol_percent view_base_vol_percent}</td></tr>
 * <tr><td>{@link #viewCandle viewCandle}</td><td>{@link R.id#view_candle view_candle}</td></tr>
 * <tr><td>{@link #viewPrices viewPrices}</td><td>{@link R.id#view_prices view_prices}</td></tr>
 * </table>
 */
public final class FragmentBrokerSymbolBinding implements ViewBinding {
  /**
   * The layout root given to bind; getRoot returns it, and it is the same object as the public
   * swiperefresh field, because bind casts the one root view for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Like every view field here, non-null for the life of the binding, because bind returns an
   * instance only after each lookup has succeeded.
   */
  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnSell;

  /**
   * Cards are bound as MaterialCardView, so card-specific methods such as stroke or corner
   * settings can be called without a cast.
   */
  @NonNull
  public final MaterialCardView cardDaychart;

  @NonNull
  public final MaterialCardView cardIndIns;

  @NonNull
  public final MaterialCardView cardNav;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout containerBuySellSum;

  /**
   * Chart view from the charting library; bind only locates it and puts no data on it, so anything
   * plotted comes from code that holds this binding.
   */
  @NonNull
  public final CombinedChart daychart;

  /**
   * Nested binding for the include with id error, built from that include's root view, so the
   * included layout's children are reached through this object rather than directly through this
   * class.
   */
  @NonNull
  public final ErrorBinding error;

  /**
   * Holding the ConstraintLayout guidelines lets code move them, for example through
   * setGuidelinePercent, which shifts every view constrained to them.
   */
  @NonNull
  public final Guideline guidelineBuyVolumeSum;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineSellVolumeSum;

  @NonNull
  public final ImageView imgBuySellDialogBackground;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgStatus;

  /**
   * includeInd and includeIns are two copies of the same included row layout; each gets its own
   * IndInsRowBinding, so child views with the same id in the two copies stay apart.
   */
  @NonNull
  public final IndInsRowBinding includeInd;

  @NonNull
  public final IndInsRowBinding includeIns;

  @NonNull
  public final InstrumentMoreInfoBinding includeInstrumentMoreInfo;

  @NonNull
  public final InstrumentPerCapitaBinding includeInstrumentPerCapita;

  /**
   * Containers are bound as their concrete layout classes, so LinearLayout or RelativeLayout
   * methods can be called on them without a cast.
   */
  @NonNull
  public final LinearLayout linearBuySellDialog;

  @NonNull
  public final LinearLayout linearBuySellTable;

  @NonNull
  public final LinearLayout linearBuySellTableMore;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearVolumes;

  /**
   * Nested binding for the include with id loading, built the same way as error.
   */
  @NonNull
  public final LoadingBinding loading;

  /**
   * Both progress bars are required views; bind changes nothing about them, so their starting
   * visibility is whatever the layout declares.
   */
  @NonNull
  public final ProgressBar progressDaychart;

  @NonNull
  public final ProgressBar progressRefresh;

  @NonNull
  public final RelativeLayout relativeBuySellSumHeader;

  /**
   * Kept so code can read or set the scroll position, for example scrollTo(0, 0) to return to the
   * top.
   */
  @NonNull
  public final NestedScrollView scrollInstrument;

  /**
   * SegmentedComponent is an app class; this binding only requires a view of that class under the
   * id segmented_chart_type and sets nothing on it.
   */
  @NonNull
  public final SegmentedComponent segmentedChartType;

  /**
   * Same object as rootView, exposed publicly under the layout root's id; bind takes it by casting
   * the root, not by a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Text views are bound with the text the layout gives them; any value shown comes from code that
   * sets it after binding.
   */
  @NonNull
  public final TextView txtAvgVol;

  @NonNull
  public final TextView txtAvgVolHeader;

  @NonNull
  public final TextView txtBaseVol;

  /**
   * Declared as VerticalTextView, not TextView, like txtCandleName; a view of an unrelated class
   * under this id makes the assignment in bind throw ClassCastException instead of taking the
   * missing-view path.
   */
  @NonNull
  public final VerticalTextView txtBaseVolPercent;

  @NonNull
  public final TextView txtBazar;

  @NonNull
  public final TextView txtBuyCountSum;

  @NonNull
  public final TextView txtBuyPriceSum;

  @NonNull
  public final TextView txtBuySellSumHeader;

  @NonNull
  public final TextView txtBuySellTableChart;

  @NonNull
  public final TextView txtBuySellTableMore;

  @NonNull
  public final TextView txtBuyVolumeSum;

  @NonNull
  public final VerticalTextView txtCandleName;

  @NonNull
  public final TextView txtDaychartHeader;

  @NonNull
  public final TextView txtFname;

  @NonNull
  public final TextView txtLastUpdate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNav;

  @NonNull
  public final TextView txtNavt;

  @NonNull
  public final TextView txtPnav;

  @NonNull
  public final TextView txtRessup;

  @NonNull
  public final TextView txtSector;

  @NonNull
  public final TextView txtSellCountSum;

  @NonNull
  public final TextView txtSellPriceSum;

  @NonNull
  public final TextView txtSellVolumeSum;

  @NonNull
  public final TextView txtTtn;

  @NonNull
  public final TextView txtTtv;

  @NonNull
  public final TextView txtTv;

  /**
   * Three app components placed by the layout; as with the other fields, bind checks only that
   * each exists and has the declared class.
   */
  @NonNull
  public final InstrumentBaseVolPercentComponent viewBaseVolPercent;

  @NonNull
  public final InstrumentCandleComponent viewCandle;

  @NonNull
  public final InstrumentPricesComponent viewPrices;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references without checking them again.
   */
  private FragmentBrokerSymbolBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull MaterialButton btnSell,
      @NonNull MaterialCardView cardDaychart, @NonNull MaterialCardView cardIndIns,
      @NonNull MaterialCardView cardNav, @NonNull LinearLayout container,
      @NonNull ConstraintLayout containerBuySellSum, @NonNull CombinedChart daychart,
      @NonNull ErrorBinding error, @NonNull Guideline guidelineBuyVolumeSum,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineSellVolumeSum,
      @NonNull ImageView imgBuySellDialogBackground, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgStatus, @NonNull IndInsRowBinding includeInd,
      @NonNull IndInsRowBinding includeIns, @NonNull InstrumentMoreInfoBinding includeInstrumentMoreInfo,
      @NonNull InstrumentPerCapitaBinding includeInstrumentPerCapita,
      @NonNull LinearLayout linearBuySellDialog, @NonNull LinearLayout linearBuySellTable,
      @NonNull LinearLayout linearBuySellTableMore, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearVolumes, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressDaychart, @NonNull ProgressBar progressRefresh,
      @NonNull RelativeLayout relativeBuySellSumHeader, @NonNull NestedScrollView scrollInstrument,
      @NonNull SegmentedComponent segmentedChartType, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtAvgVol, @NonNull TextView txtAvgVolHeader, @NonNull TextView txtBaseVol,
      @NonNull VerticalTextView txtBaseVolPercent, @NonNull TextView txtBazar,
      @NonNull TextView txtBuyCountSum, @NonNull TextView txtBuyPriceSum,
      @NonNull TextView txtBuySellSumHeader, @NonNull TextView txtBuySellTableChart,
      @NonNull TextView txtBuySellTableMore, @NonNull TextView txtBuyVolumeSum,
      @NonNull VerticalTextView txtCandleName, @NonNull TextView txtDaychartHeader,
      @NonNull TextView txtFname, @NonNull TextView txtLastUpdate, @NonNull TextView txtName,
      @NonNull TextView txtNav, @NonNull TextView txtNavt, @NonNull TextView txtPnav,
      @NonNull TextView txtRessup, @NonNull TextView txtSector, @NonNull TextView txtSellCountSum,
      @NonNull TextView txtSellPriceSum, @NonNull TextView txtSellVolumeSum, @NonNull TextView txtTtn,
      @NonNull TextView txtTtv, @NonNull TextView txtTv,
      @NonNull InstrumentBaseVolPercentComponent viewBaseVolPercent,
      @NonNull InstrumentCandleComponent viewCandle, @NonNull InstrumentPricesComponent viewPrices) {
    // Each field is final, so this is the only place it is assigned, and an instance can never be
    // rebound to other views.
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSell = btnSell;
    this.cardDaychart = cardDaychart;
    this.cardIndIns = cardIndIns;
    this.cardNav = cardNav;
    this.container = container;
    this.containerBuySellSum = containerBuySellSum;
    this.daychart = daychart;
    this.error = error;
    this.guidelineBuyVolumeSum = guidelineBuyVolumeSum;
    this.guidelineCenter = guidelineCenter;
    this.guidelineSellVolumeSum = guidelineSellVolumeSum;
    this.imgBuySellDialogBackground = imgBuySellDialogBackground;
    this.imgHorizontal = imgHorizontal;
    this.imgStatus = imgStatus;
    this.includeInd = includeInd;
    this.includeIns = includeIns;
    this.includeInstrumentMoreInfo = includeInstrumentMoreInfo;
    this.includeInstrumentPerCapita = includeInstrumentPerCapita;
    this.linearBuySellDialog = linearBuySellDialog;
    this.linearBuySellTable = linearBuySellTable;
    this.linearBuySellTableMore = linearBuySellTableMore;
    this.linearLayout2 = linearLayout2;
    this.linearVolumes = linearVolumes;
    this.loading = loading;
    this.progressDaychart = progressDaychart;
    this.progressRefresh = progressRefresh;
    this.relativeBuySellSumHeader = relativeBuySellSumHeader;
    this.scrollInstrument = scrollInstrument;
    this.segmentedChartType = segmentedChartType;
    this.swiperefresh = swiperefresh;
    this.txtAvgVol = txtAvgVol;
    this.txtAvgVolHeader = txtAvgVolHeader;
    this.txtBaseVol = txtBaseVol;
    this.txtBaseVolPercent = txtBaseVolPercent;
    this.txtBazar = txtBazar;
    this.txtBuyCountSum = txtBuyCountSum;
    this.txtBuyPriceSum = txtBuyPriceSum;
    this.txtBuySellSumHeader = txtBuySellSumHeader;
    this.txtBuySellTableChart = txtBuySellTableChart;
    this.txtBuySellTableMore = txtBuySellTableMore;
    this.txtBuyVolumeSum = txtBuyVolumeSum;
    this.txtCandleName = txtCandleName;
    this.txtDaychartHeader = txtDaychartHeader;
    this.txtFname = txtFname;
    this.txtLastUpdate = txtLastUpdate;
    this.txtName = txtName;
    this.txtNav = txtNav;
    this.txtNavt = txtNavt;
    this.txtPnav = txtPnav;
    this.txtRessup = txtRessup;
    this.txtSector = txtSector;
    this.txtSellCountSum = txtSellCountSum;
    this.txtSellPriceSum = txtSellPriceSum;
    this.txtSellVolumeSum = txtSellVolumeSum;
    this.txtTtn = txtTtn;
    this.txtTtv = txtTtv;
    this.txtTv = txtTv;
    this.viewBaseVolPercent = viewBaseVolPercent;
    this.viewCandle = viewCandle;
    this.viewPrices = viewPrices;
  }

  /**
   * Returns the root typed as SwipeRefreshLayout, a narrower return type than the View declared by
   * ViewBinding, so callers need no cast to use refresh methods on it.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a parent, its
   * layout_ attributes go unused, and it stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentBrokerSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it directly.
   */
  @NonNull
  public static FragmentBrokerSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given: a non-null parent
    // still lets the inflater build layout parameters of the parent's type from the root's layout
    // attributes, and the value returned is the layout root itself. With attachToRoot true,
    // LayoutInflater would return the parent instead, and bind would then treat the parent as the
    // root.
    View root = inflater.inflate(R.layout.fragment_broker_symbol, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the layout parameters built above, so the result matches
      // inflating straight into the parent.
      parent.addView(root);
    }
    // The binding is built from the inflated root in both branches, so attaching first changes
    // neither which views bind finds nor the object getRoot returns.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is this layout's SwipeRefreshLayout, whether it was just
   * inflated or is already on screen. It either returns a fully populated binding or throws; it
   * never returns null.
   */
  @NonNull
  public static FragmentBrokerSymbolBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error below.
    int id;
    // The labeled block lets each failed lookup leave with one break instead of nesting every
    // later lookup inside the earlier ones; the return at the end of the block is reached only if
    // every lookup succeeds.
    missingId: {
      // Assigning id before each lookup is what makes the report exact: when a lookup returns
      // null, id still holds the id that failed. Example: if btn_sell is absent, btn_buy is found,
      // id becomes R.id.btn_sell, the null check breaks, and the message names btn_sell.
      id = R.id.btn_buy;
      // findChildViewById searches the root's descendants but skips the root itself and returns
      // the first match it meets, so if a layout held the same id twice, only the first copy found
      // would be bound.
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      MaterialButton btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.card_daychart;
      MaterialCardView cardDaychart = ViewBindings.findChildViewById(rootView, id);
      if (cardDaychart == null) {
        break missingId;
      }

      id = R.id.card_ind_ins;
      MaterialCardView cardIndIns = ViewBindings.findChildViewById(rootView, id);
      if (cardIndIns == null) {
        break missingId;
      }

      id = R.id.card_nav;
      MaterialCardView cardNav = ViewBindings.findChildViewById(rootView, id);
      if (cardNav == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_buy_sell_sum;
      ConstraintLayout containerBuySellSum = ViewBindings.findChildViewById(rootView, id);
      if (containerBuySellSum == null) {
        break missingId;
      }

      id = R.id.daychart;
      // The generic lookup is cast to the declared type at this assignment; a view of an unrelated
      // class under this id fails here with ClassCastException, which the missingId path does not
      // catch.
      CombinedChart daychart = ViewBindings.findChildViewById(rootView, id);
      if (daychart == null) {
        break missingId;
      }

      id = R.id.error;
      // Included layouts are looked up by the include's id as a plain View, since only their root
      // is needed to build the nested binding.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested binding is built right after the null check and before any later lookup, so if
      // ErrorBinding.bind throws, none of the ids after this point are checked.
      ErrorBinding errorBinding = ErrorBinding.bind(error);

      id = R.id.guideline_buy_volume_sum;
      Guideline guidelineBuyVolumeSum = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBuyVolumeSum == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guideline_sell_volume_sum;
      Guideline guidelineSellVolumeSum = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSellVolumeSum == null) {
        break missingId;
      }

      id = R.id.img_buy_sell_dialog_background;
      ImageView imgBuySellDialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBuySellDialogBackground == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.include_ind;
      View includeInd = ViewBindings.findChildViewById(rootView, id);
      if (includeInd == null) {
        break missingId;
      }
      // Each nested binding is handed only its own include root, which keeps the two copies of the
      // row layout separate even though their inner ids may be the same.
      IndInsRowBinding includeIndBinding = IndInsRowBinding.bind(includeInd);

      id = R.id.include_ins;
      View includeIns = ViewBindings.findChildViewById(rootView, id);
      if (includeIns == null) {
        break missingId;
      }
      IndInsRowBinding includeInsBinding = IndInsRowBinding.bind(includeIns);

      id = R.id.include_instrument_more_info;
      View includeInstrumentMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInstrumentMoreInfo == null) {
        break missingId;
      }
      // Same pattern as the other includes: null check on the include root first, then its nested
      // binding.
      InstrumentMoreInfoBinding includeInstrumentMoreInfoBinding = InstrumentMoreInfoBinding.bind(includeInstrumentMoreInfo);

      id = R.id.include_instrument_per_capita;
      View includeInstrumentPerCapita = ViewBindings.findChildViewById(rootView, id);
      if (includeInstrumentPerCapita == null) {
        break missingId;
      }
      InstrumentPerCapitaBinding includeInstrumentPerCapitaBinding = InstrumentPerCapitaBinding.bind(includeInstrumentPerCapita);

      id = R.id.linear_buy_sell_dialog;
      LinearLayout linearBuySellDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearBuySellDialog == null) {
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

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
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
      // Like error, loading is an included layout; its LoadingBinding is built from the include
      // root found just above.
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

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

      id = R.id.relative_buy_sell_sum_header;
      RelativeLayout relativeBuySellSumHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeBuySellSumHeader == null) {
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

      // No lookup for the root: findChildViewById never matches the view it starts from, so the
      // root is cast directly. If the view passed to bind is not a SwipeRefreshLayout, this cast
      // throws ClassCastException, which does not go through the missingId report.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      // The remaining lookups follow the same pattern; their order only decides which id is named
      // when several views are missing, and the earliest absent one in this sequence wins.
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

      id = R.id.txt_base_vol_percent;
      VerticalTextView txtBaseVolPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseVolPercent == null) {
        break missingId;
      }

      id = R.id.txt_bazar;
      TextView txtBazar = ViewBindings.findChildViewById(rootView, id);
      if (txtBazar == null) {
        break missingId;
      }

      id = R.id.txt_buy_count_sum;
      TextView txtBuyCountSum = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyCountSum == null) {
        break missingId;
      }

      id = R.id.txt_buy_price_sum;
      TextView txtBuyPriceSum = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPriceSum == null) {
        break missingId;
      }

      id = R.id.txt_buy_sell_sum_header;
      TextView txtBuySellSumHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBuySellSumHeader == null) {
        break missingId;
      }

      id = R.id.txt_buy_sell_table_chart;
      TextView txtBuySellTableChart = ViewBindings.findChildViewById(rootView, id);
      if (txtBuySellTableChart == null) {
        break missingId;
      }

      id = R.id.txt_buy_sell_table_more;
      TextView txtBuySellTableMore = ViewBindings.findChildViewById(rootView, id);
      if (txtBuySellTableMore == null) {
        break missingId;
      }

      id = R.id.txt_buy_volume_sum;
      TextView txtBuyVolumeSum = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyVolumeSum == null) {
        break missingId;
      }

      id = R.id.txt_candle_name;
      VerticalTextView txtCandleName = ViewBindings.findChildViewById(rootView, id);
      if (txtCandleName == null) {
        break missingId;
      }

      id = R.id.txt_daychart_header;
      TextView txtDaychartHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDaychartHeader == null) {
        break missingId;
      }

      id = R.id.txt_fname;
      TextView txtFname = ViewBindings.findChildViewById(rootView, id);
      if (txtFname == null) {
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

      id = R.id.txt_nav;
      TextView txtNav = ViewBindings.findChildViewById(rootView, id);
      if (txtNav == null) {
        break missingId;
      }

      id = R.id.txt_navt;
      TextView txtNavt = ViewBindings.findChildViewById(rootView, id);
      if (txtNavt == null) {
        break missingId;
      }

      id = R.id.txt_pnav;
      TextView txtPnav = ViewBindings.findChildViewById(rootView, id);
      if (txtPnav == null) {
        break missingId;
      }

      id = R.id.txt_ressup;
      TextView txtRessup = ViewBindings.findChildViewById(rootView, id);
      if (txtRessup == null) {
        break missingId;
      }

      id = R.id.txt_sector;
      TextView txtSector = ViewBindings.findChildViewById(rootView, id);
      if (txtSector == null) {
        break missingId;
      }

      id = R.id.txt_sell_count_sum;
      TextView txtSellCountSum = ViewBindings.findChildViewById(rootView, id);
      if (txtSellCountSum == null) {
        break missingId;
      }

      id = R.id.txt_sell_price_sum;
      TextView txtSellPriceSum = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPriceSum == null) {
        break missingId;
      }

      id = R.id.txt_sell_volume_sum;
      TextView txtSellVolumeSum = ViewBindings.findChildViewById(rootView, id);
      if (txtSellVolumeSum == null) {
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

      id = R.id.txt_tv;
      TextView txtTv = ViewBindings.findChildViewById(rootView, id);
      if (txtTv == null) {
        break missingId;
      }

      id = R.id.view_base_vol_percent;
      // App components are found like framework views; the declared variable type sets the cast,
      // so the layout must use this class or a subclass of it under this id.
      InstrumentBaseVolPercentComponent viewBaseVolPercent = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseVolPercent == null) {
        break missingId;
      }

      id = R.id.view_candle;
      InstrumentCandleComponent viewCandle = ViewBindings.findChildViewById(rootView, id);
      if (viewCandle == null) {
        break missingId;
      }

      id = R.id.view_prices;
      InstrumentPricesComponent viewPrices = ViewBindings.findChildViewById(rootView, id);
      if (viewPrices == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. Arguments must follow the
      // constructor's parameter order; many share the type TextView, so a swapped pair would still
      // compile and bind the wrong view to a field. rootView is cast again here instead of reusing
      // swiperefresh, but both name the same object.
      return new FragmentBrokerSymbolBinding((SwipeRefreshLayout) rootView, btnBuy, btnSell,
          cardDaychart, cardIndIns, cardNav, container, containerBuySellSum, daychart, errorBinding,
          guidelineBuyVolumeSum, guidelineCenter, guidelineSellVolumeSum,
          imgBuySellDialogBackground, imgHorizontal, imgStatus, includeIndBinding, includeInsBinding,
          includeInstrumentMoreInfoBinding, includeInstrumentPerCapitaBinding, linearBuySellDialog,
          linearBuySellTable, linearBuySellTableMore, linearLayout2, linearVolumes, loadingBinding,
          progressDaychart, progressRefresh, relativeBuySellSumHeader, scrollInstrument,
          segmentedChartType, swiperefresh, txtAvgVol, txtAvgVolHeader, txtBaseVol,
          txtBaseVolPercent, txtBazar, txtBuyCountSum, txtBuyPriceSum, txtBuySellSumHeader,
          txtBuySellTableChart, txtBuySellTableMore, txtBuyVolumeSum, txtCandleName,
          txtDaychartHeader, txtFname, txtLastUpdate, txtName, txtNav, txtNavt, txtPnav, txtRessup,
          txtSector, txtSellCountSum, txtSellPriceSum, txtSellVolumeSum, txtTtn, txtTtv, txtTv,
          viewBaseVolPercent, viewCandle, viewPrices);
    }
    // getResourceName returns package:type/entry. For example, a missing first view gives
    // "ir.lorritor.bourse:id/btn_buy". Only the first absent view is reported, because the block
    // is left at the first break. This local may share the label's name because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name instead of the bare number, so the
    // message is readable; because inflate calls bind, a layout missing any required view fails at
    // inflation rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
