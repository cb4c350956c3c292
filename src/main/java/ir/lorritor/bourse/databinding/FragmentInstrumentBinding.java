/*
 * Holds typed references to the views of the fragment_instrument layout, so calling code reaches
 * them through fields instead of repeated id searches. Control enters through either inflate
 * overload, which inflates R.layout.fragment_instrument and hands the new root to bind; bind can
 * also be called directly on a tree inflated elsewhere. bind looks up each id in a fixed order and
 * wraps each included sub-layout in its own binding type. Only when every lookup succeeds does it
 * call the private constructor, which stores all references in final fields. A single missing id
 * aborts the whole binding with an exception naming that id, so a partly filled instance is never
 * returned.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adivery.sdk.AdiveryBannerAdView;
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
 * Implements ViewBinding, so code written against that interface can get the root through getRoot
 * without knowing this type. Every view field is public and final: the constructor sets it once
 * and it cannot be reassigned, but the views it points to stay mutable and belong to the view
 * hierarchy, not to this object. As long as an instance is referenced, every view in the bound
 * tree stays reachable through it.
 */
public final class FragmentInstrumentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as the public swiperefresh
   * field, because bind passes one root view, cast twice, into both constructor slots; configuring
   * the view through either reference changes the same SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Banner view type from the com.adivery.sdk library. Like every field here it must exist in the
   * layout, or bind fails even on a screen that never shows it.
   */
  @NonNull
  public final AdiveryBannerAdView bannerAdivery;

  @NonNull
  public final RelativeLayout bannerTapsell;

  /**
   * The MaterialButton fields from here through btnTradingHistory hold only the buttons. This
   * class attaches no listeners to them, so any click handling has to be set on these fields by
   * the code that owns the binding.
   */
  @NonNull
  public final MaterialButton btnAdvancedChart;

  @NonNull
  public final MaterialButton btnBrokerBuy;

  @NonNull
  public final MaterialButton btnBrokerSell;

  @NonNull
  public final MaterialButton btnChat;

  @NonNull
  public final MaterialButton btnCompareIndIns;

  @NonNull
  public final MaterialButton btnDollarValue;

  @NonNull
  public final MaterialButton btnFundamental;

  @NonNull
  public final MaterialButton btnGroup;

  @NonNull
  public final MaterialButton btnOption;

  @NonNull
  public final MaterialButton btnOptionChain;

  @NonNull
  public final MaterialButton btnOptionChat;

  @NonNull
  public final MaterialButton btnRessup;

  @NonNull
  public final MaterialButton btnShareholders;

  @NonNull
  public final MaterialButton btnShareholdersHistory;

  @NonNull
  public final MaterialButton btnStrategy;

  @NonNull
  public final MaterialButton btnTradingHistory;

  /**
   * Card containers from cardBuyerpowerChart through cardSignalsMore. Each is a separate
   * reference, so a single card can be shown, hidden or given click handling without searching the
   * tree again.
   */
  @NonNull
  public final MaterialCardView cardBuyerpowerChart;

  @NonNull
  public final MaterialCardView cardDaychart;

  @NonNull
  public final MaterialCardView cardIndIns;

  @NonNull
  public final MaterialCardView cardInstrumentBullishBearish;

  @NonNull
  public final MaterialCardView cardNav;

  @NonNull
  public final MaterialCardView cardOption;

  @NonNull
  public final MaterialCardView cardOptionBaseStock;

  @NonNull
  public final MaterialCardView cardOptionLeverage;

  @NonNull
  public final MaterialCardView cardShowOptionLeverage;

  @NonNull
  public final MaterialCardView cardSignals;

  @NonNull
  public final MaterialCardView cardSignalsMore;

  /**
   * CombinedChart from the imported charting library, a chart that draws several data kinds on one
   * pair of axes. This binding sets no data, axes or styling on it; the chart starts with whatever
   * the layout declares.
   */
  @NonNull
  public final CombinedChart chartBuyerpowerLine;

  /**
   * Each field name mirrors its id in camel case; for example constraint_show_option_leverage
   * becomes constraintShowOptionLeverage. Renaming an id means changing the field, the constructor
   * parameter, the bind step and the final constructor call together.
   */
  @NonNull
  public final ConstraintLayout constraintBuySellOptionType;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintOptionBaseStock;

  @NonNull
  public final ConstraintLayout constraintShowCompareEfficiency;

  @NonNull
  public final ConstraintLayout constraintShowOptionLeverage;

  @NonNull
  public final ConstraintLayout constraintShowSignalsMore;

  /**
   * A LinearLayout found under the id container. It differs in type from containerBuySellSum,
   * which is a ConstraintLayout, although the names share a prefix, so check the type before
   * adding children or changing layout params.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout containerBuySellSum;

  /**
   * Second CombinedChart, found under R.id.daychart. It is separate from cardDaychart, the card
   * found under card_daychart.
   */
  @NonNull
  public final CombinedChart daychart;

  /**
   * Holds an ErrorBinding rather than a View. bind finds the included root under R.id.error and
   * wraps it, so the error layout's own views are reached through this nested binding, not through
   * fields on this class.
   */
  @NonNull
  public final ErrorBinding error;

  /**
   * Guideline objects from ConstraintLayout. They draw nothing and only serve as anchors for
   * constraints, so moving one, for example with setGuidelinePercent, shifts every view
   * constrained to it.
   */
  @NonNull
  public final Guideline guidelineBuyVolumeSum;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineCenterOptionType;

  @NonNull
  public final Guideline guidelineSellVolumeSum;

  /**
   * ImageView references from imgCompareEfficiencyMore through imgStatus. Their order in this list
   * follows their names only and says nothing about where they appear on screen.
   */
  @NonNull
  public final ImageView imgCompareEfficiencyMore;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgNewsMore;

  @NonNull
  public final ImageView imgOptionBaseStock;

  @NonNull
  public final ImageView imgRemoveAd;

  @NonNull
  public final ImageView imgShowOptionLeverage;

  @NonNull
  public final ImageView imgSignalsMore;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Binding for the row included under R.id.include_ind. It shares the IndInsRowBinding type with
   * includeIns, so both expose the same field names; which row a caller changes depends only on
   * which of these two fields it uses.
   */
  @NonNull
  public final IndInsRowBinding includeInd;

  /**
   * Second IndInsRowBinding, wrapping the subtree found under R.id.include_ins. It is a separate
   * object from includeInd even though the type is the same.
   */
  @NonNull
  public final IndInsRowBinding includeIns;

  /**
   * Nested bindings for the other included layouts, each typed for the sub-layout it wraps. Their
   * child views are not repeated as fields on this class and must be reached through these
   * objects.
   */
  @NonNull
  public final InstrumentBullishBearishBinding includeInstrumentBullishBearish;

  @NonNull
  public final InstrumentMoreInfoBinding includeInstrumentMoreInfo;

  @NonNull
  public final InstrumentOptionBinding includeInstrumentOption;

  @NonNull
  public final InstrumentOptionBaseStockBinding includeInstrumentOptionBaseStock;

  @NonNull
  public final InstrumentOptionLeverageBinding includeInstrumentOptionLeverage;

  @NonNull
  public final InstrumentPerCapitaBinding includeInstrumentPerCapita;

  @NonNull
  public final InstrumentSignalsBinding includeInstrumentSignals;

  /**
   * LinearLayout references from linearAvgVol through linearVolumes. linearLayout2 keeps its id
   * spelling exactly, unlike the underscore-separated ids around it, so its lookup uses
   * R.id.linearLayout2.
   */
  @NonNull
  public final LinearLayout linearAvgVol;

  @NonNull
  public final LinearLayout linearBaseVol;

  @NonNull
  public final LinearLayout linearBroker;

  @NonNull
  public final LinearLayout linearBuySellTable;

  @NonNull
  public final LinearLayout linearBuySellTableButtons;

  @NonNull
  public final LinearLayout linearBuySellTableMore;

  @NonNull
  public final LinearLayout linearCodalAndHistory;

  @NonNull
  public final LinearLayout linearCompareEfficiency;

  @NonNull
  public final LinearLayout linearCompareEfficiencyHint;

  @NonNull
  public final LinearLayout linearEfficiency;

  @NonNull
  public final LinearLayout linearEfficiencyHint;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearMoreInfo;

  @NonNull
  public final LinearLayout linearNews;

  @NonNull
  public final LinearLayout linearShareholders;

  @NonNull
  public final LinearLayout linearStrategyTradingHistoryButtons;

  @NonNull
  public final LinearLayout linearVolumes;

  /**
   * LoadingBinding around the layout included at R.id.loading. Do not confuse it with
   * loadingCompareEfficiency and loadingSignals, which are plain FrameLayout views, not nested
   * bindings.
   */
  @NonNull
  public final LoadingBinding loading;

  /**
   * A FrameLayout, not a binding. Only the frame itself is held here, so anything inside it has to
   * be found from this view.
   */
  @NonNull
  public final FrameLayout loadingCompareEfficiency;

  @NonNull
  public final FrameLayout loadingSignals;

  /**
   * A ProgressBar separate from the root SwipeRefreshLayout, which draws its own refresh
   * indicator. Nothing in this class links the two, so showing or hiding one leaves the other as
   * it was.
   */
  @NonNull
  public final ProgressBar progressRefresh;

  /**
   * RecyclerView under R.id.recycler_news. This class sets neither an adapter nor a layout
   * manager, so its content depends entirely on what the owning code attaches.
   */
  @NonNull
  public final RecyclerView recyclerNews;

  @NonNull
  public final RelativeLayout relativeAd;

  @NonNull
  public final RelativeLayout relativeBuySellSumHeader;

  @NonNull
  public final RelativeLayout relativeNewsHeader;

  @NonNull
  public final NestedScrollView scrollInstrument;

  /**
   * The five SegmentedComponent fields use a view class from the app's own package. Their
   * selection behaviour lives in that class; this binding only holds the references and selects
   * nothing.
   */
  @NonNull
  public final SegmentedComponent segmentedBuySellOptionType;

  @NonNull
  public final SegmentedComponent segmentedChartType;

  @NonNull
  public final SegmentedComponent segmentedCompareEfficiencyTime;

  @NonNull
  public final SegmentedComponent segmentedCompareEfficiencyType;

  @NonNull
  public final SegmentedComponent segmentedEfficiencyType;

  /**
   * Same object as rootView and as the result of getRoot. bind does not look it up by id; it casts
   * the root itself, because ViewBindings.findChildViewById searches only below the view it is
   * given and could never return the root.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * TextView fields from txtAvgVol through txtTv. Names such as txtTtn, txtTtv, txtTv, txtNavt and
   * txtPnav map one to one onto the ids txt_ttn, txt_ttv, txt_tv, txt_navt and txt_pnav.
   */
  @NonNull
  public final TextView txtAvgVol;

  @NonNull
  public final TextView txtAvgVolHeader;

  @NonNull
  public final TextView txtBaseVol;

  @NonNull
  public final TextView txtBaseVolHeader;

  /**
   * Declared as VerticalTextView from ir.lorritor.bourse.utils, not as TextView. bind assigns the
   * lookup result to this type, so a view of another class under R.id.txt_base_vol_percent fails
   * with ClassCastException instead of the missing-view error.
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
  public final TextView txtBuySellOptionTypeHeader;

  @NonNull
  public final TextView txtBuySellSumHeader;

  @NonNull
  public final TextView txtBuySellTableChart;

  @NonNull
  public final TextView txtBuySellTableMore;

  @NonNull
  public final TextView txtBuyVolumeSum;

  @NonNull
  public final TextView txtBuyerpowerChartHeader;

  /**
   * Also typed as VerticalTextView. With txtBaseVolPercent it is one of the two txt fields not
   * declared as TextView.
   */
  @NonNull
  public final VerticalTextView txtCandleName;

  @NonNull
  public final TextView txtCompareEfficiency;

  @NonNull
  public final TextView txtCompareEfficiencyMore;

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
  public final TextView txtNewsHeader;

  @NonNull
  public final TextView txtNewsMore;

  @NonNull
  public final TextView txtOptionBaseStockHeader;

  @NonNull
  public final TextView txtOptionBaseStockMore;

  @NonNull
  public final TextView txtOptionContractInfoHeader;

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
  public final TextView txtShowOptionLeverage;

  @NonNull
  public final TextView txtShowOptionLeverageMore;

  @NonNull
  public final TextView txtSignals;

  @NonNull
  public final TextView txtSignalsMore;

  @NonNull
  public final TextView txtTtn;

  @NonNull
  public final TextView txtTtv;

  @NonNull
  public final TextView txtTv;

  /**
   * Three custom views from the app package, the last fields in order. bind looks them up last, so
   * when one of them is reported missing, every earlier lookup has already succeeded.
   */
  @NonNull
  public final InstrumentBaseVolPercentComponent viewBaseVolPercent;

  @NonNull
  public final InstrumentCandleComponent viewCandle;

  @NonNull
  public final InstrumentPricesComponent viewPrices;

  private FragmentInstrumentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AdiveryBannerAdView bannerAdivery, @NonNull RelativeLayout bannerTapsell,
      @NonNull MaterialButton btnAdvancedChart, @NonNull MaterialButton btnBrokerBuy,
      @NonNull MaterialButton btnBrokerSell, @NonNull MaterialButton btnChat,
      @NonNull MaterialButton btnCompareIndIns, @NonNull MaterialButton btnDollarValue,
      @NonNull MaterialButton btnFundamental, @NonNull MaterialButton btnGroup,
      @NonNull MaterialButton btnOption, @NonNull MaterialButton btnOptionChain,
      @NonNull MaterialButton btnOptionChat, @NonNull MaterialButton btnRessup,
      @NonNull MaterialButton btnShareholders, @NonNull MaterialButton btnShareholdersHistory,
      @NonNull MaterialButton btnStrategy, @NonNull MaterialButton btnTradingHistory,
      @NonNull MaterialCardView cardBuyerpowerChart, @NonNull MaterialCardView cardDaychart,
      @NonNull MaterialCardView cardIndIns, @NonNull MaterialCardView cardInstrumentBullishBearish,
      @NonNull MaterialCardView cardNav, @NonNull MaterialCardView cardOption,
      @NonNull MaterialCardView cardOptionBaseStock, @NonNull MaterialCardView cardOptionLeverage,
      @NonNull MaterialCardView cardShowOptionLeverage, @NonNull MaterialCardView cardSignals,
      @NonNull MaterialCardView cardSignalsMore, @NonNull CombinedChart chartBuyerpowerLine,
      @NonNull ConstraintLayout constraintBuySellOptionType,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintOptionBaseStock,
      @NonNull ConstraintLayout constraintShowCompareEfficiency,
      @NonNull ConstraintLayout constraintShowOptionLeverage,
      @NonNull ConstraintLayout constraintShowSignalsMore, @NonNull LinearLayout container,
      @NonNull ConstraintLayout containerBuySellSum, @NonNull CombinedChart daychart,
      @NonNull ErrorBinding error, @NonNull Guideline guidelineBuyVolumeSum,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineCenterOptionType,
      @NonNull Guideline guidelineSellVolumeSum, @NonNull ImageView imgCompareEfficiencyMore,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgNewsMore,
      @NonNull ImageView imgOptionBaseStock, @NonNull ImageView imgRemoveAd,
      @NonNull ImageView imgShowOptionLeverage, @NonNull ImageView imgSignalsMore,
      @NonNull ImageView imgStatus, @NonNull IndInsRowBinding includeInd,
      @NonNull IndInsRowBinding includeIns,
      @NonNull InstrumentBullishBearishBinding includeInstrumentBullishBearish,
      @NonNull InstrumentMoreInfoBinding includeInstrumentMoreInfo,
      @NonNull InstrumentOptionBinding includeInstrumentOption,
      @NonNull InstrumentOptionBaseStockBinding includeInstrumentOptionBaseStock,
      @NonNull InstrumentOptionLeverageBinding includeInstrumentOptionLeverage,
      @NonNull InstrumentPerCapitaBinding includeInstrumentPerCapita,
      @NonNull InstrumentSignalsBinding includeInstrumentSignals,
      @NonNull LinearLayout linearAvgVol, @NonNull LinearLayout linearBaseVol,
      @NonNull LinearLayout linearBroker, @NonNull LinearLayout linearBuySellTable,
      @NonNull LinearLayout linearBuySellTableButtons, @NonNull LinearLayout linearBuySellTableMore,
      @NonNull LinearLayout linearCodalAndHistory, @NonNull LinearLayout linearCompareEfficiency,
      @NonNull LinearLayout linearCompareEfficiencyHint, @NonNull LinearLayout linearEfficiency,
      @NonNull LinearLayout linearEfficiencyHint, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearMoreInfo, @NonNull LinearLayout linearNews,
      @NonNull LinearLayout linearShareholders,
      @NonNull LinearLayout linearStrategyTradingHistoryButtons,
      @NonNull LinearLayout linearVolumes, @NonNull LoadingBinding loading,
      @NonNull FrameLayout loadingCompareEfficiency, @NonNull FrameLayout loadingSignals,
      @NonNull ProgressBar progressRefresh, @NonNull RecyclerView recyclerNews,
      @NonNull RelativeLayout relativeAd, @NonNull RelativeLayout relativeBuySellSumHeader,
      @NonNull RelativeLayout relativeNewsHeader, @NonNull NestedScrollView scrollInstrument,
      @NonNull SegmentedComponent segmentedBuySellOptionType,
      @NonNull SegmentedComponent segmentedChartType,
      @NonNull SegmentedComponent segmentedCompareEfficiencyTime,
      @NonNull SegmentedComponent segmentedCompareEfficiencyType,
      @NonNull SegmentedComponent segmentedEfficiencyType,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView txtAvgVol,
      @NonNull TextView txtAvgVolHeader, @NonNull TextView txtBaseVol,
      @NonNull TextView txtBaseVolHeader, @NonNull VerticalTextView txtBaseVolPercent,
      @NonNull TextView txtBazar, @NonNull TextView txtBuyCountSum, @NonNull TextView txtBuyPriceSum,
      @NonNull TextView txtBuySellOptionTypeHeader, @NonNull TextView txtBuySellSumHeader,
      @NonNull TextView txtBuySellTableChart, @NonNull TextView txtBuySellTableMore,
      @NonNull TextView txtBuyVolumeSum, @NonNull TextView txtBuyerpowerChartHeader,
      @NonNull VerticalTextView txtCandleName, @NonNull TextView txtCompareEfficiency,
      @NonNull TextView txtCompareEfficiencyMore, @NonNull TextView txtDaychartHeader,
      @NonNull TextView txtFname, @NonNull TextView txtLastUpdate, @NonNull TextView txtName,
      @NonNull TextView txtNav, @NonNull TextView txtNavt, @NonNull TextView txtNewsHeader,
      @NonNull TextView txtNewsMore, @NonNull TextView txtOptionBaseStockHeader,
      @NonNull TextView txtOptionBaseStockMore, @NonNull TextView txtOptionContractInfoHeader,
      @NonNull TextView txtPnav, @NonNull TextView txtRessup, @NonNull TextView txtSector,
      @NonNull TextView txtSellCountSum, @NonNull TextView txtSellPriceSum,
      @NonNull TextView txtSellVolumeSum, @NonNull TextView txtShowOptionLeverage,
      @NonNull TextView txtShowOptionLeverageMore, @NonNull TextView txtSignals,
      @NonNull TextView txtSignalsMore, @NonNull TextView txtTtn, @NonNull TextView txtTtv,
      @NonNull TextView txtTv, @NonNull InstrumentBaseVolPercentComponent viewBaseVolPercent,
      @NonNull InstrumentCandleComponent viewCandle, @NonNull InstrumentPricesComponent viewPrices) {
    // bind passes the same root object here and again as the swiperefresh argument, so after
    // construction both fields refer to one view.
    this.rootView = rootView;
    this.bannerAdivery = bannerAdivery;
    this.bannerTapsell = bannerTapsell;
    this.btnAdvancedChart = btnAdvancedChart;
    this.btnBrokerBuy = btnBrokerBuy;
    this.btnBrokerSell = btnBrokerSell;
    this.btnChat = btnChat;
    this.btnCompareIndIns = btnCompareIndIns;
    this.btnDollarValue = btnDollarValue;
    this.btnFundamental = btnFundamental;
    this.btnGroup = btnGroup;
    this.btnOption = btnOption;
    this.btnOptionChain = btnOptionChain;
    this.btnOptionChat = btnOptionChat;
    this.btnRessup = btnRessup;
    this.btnShareholders = btnShareholders;
    this.btnShareholdersHistory = btnShareholdersHistory;
    this.btnStrategy = btnStrategy;
    this.btnTradingHistory = btnTradingHistory;
    this.cardBuyerpowerChart = cardBuyerpowerChart;
    this.cardDaychart = cardDaychart;
    this.cardIndIns = cardIndIns;
    this.cardInstrumentBullishBearish = cardInstrumentBullishBearish;
    this.cardNav = cardNav;
    this.cardOption = cardOption;
    this.cardOptionBaseStock = cardOptionBaseStock;
    this.cardOptionLeverage = cardOptionLeverage;
    this.cardShowOptionLeverage = cardShowOptionLeverage;
    this.cardSignals = cardSignals;
    this.cardSignalsMore = cardSignalsMore;
    this.chartBuyerpowerLine = chartBuyerpowerLine;
    this.constraintBuySellOptionType = constraintBuySellOptionType;
    this.constraintLayout = constraintLayout;
    this.constraintOptionBaseStock = constraintOptionBaseStock;
    this.constraintShowCompareEfficiency = constraintShowCompareEfficiency;
    this.constraintShowOptionLeverage = constraintShowOptionLeverage;
    this.constraintShowSignalsMore = constraintShowSignalsMore;
    this.container = container;
    this.containerBuySellSum = containerBuySellSum;
    this.daychart = daychart;
    this.error = error;
    this.guidelineBuyVolumeSum = guidelineBuyVolumeSum;
    this.guidelineCenter = guidelineCenter;
    this.guidelineCenterOptionType = guidelineCenterOptionType;
    this.guidelineSellVolumeSum = guidelineSellVolumeSum;
    this.imgCompareEfficiencyMore = imgCompareEfficiencyMore;
    this.imgHorizontal = imgHorizontal;
    this.imgNewsMore = imgNewsMore;
    this.imgOptionBaseStock = imgOptionBaseStock;
    this.imgRemoveAd = imgRemoveAd;
    this.imgShowOptionLeverage = imgShowOptionLeverage;
    this.imgSignalsMore = imgSignalsMore;
    this.imgStatus = imgStatus;
    this.includeInd = includeInd;
    this.includeIns = includeIns;
    this.includeInstrumentBullishBearish = includeInstrumentBullishBearish;
    this.includeInstrumentMoreInfo = includeInstrumentMoreInfo;
    this.includeInstrumentOption = includeInstrumentOption;
    this.includeInstrumentOptionBaseStock = includeInstrumentOptionBaseStock;
    this.includeInstrumentOptionLeverage = includeInstrumentOptionLeverage;
    this.includeInstrumentPerCapita = includeInstrumentPerCapita;
    this.includeInstrumentSignals = includeInstrumentSignals;
    this.linearAvgVol = linearAvgVol;
    this.linearBaseVol = linearBaseVol;
    this.linearBroker = linearBroker;
    this.linearBuySellTable = linearBuySellTable;
    this.linearBuySellTableButtons = linearBuySellTableButtons;
    this.linearBuySellTableMore = linearBuySellTableMore;
    this.linearCodalAndHistory = linearCodalAndHistory;
    this.linearCompareEfficiency = linearCompareEfficiency;
    this.linearCompareEfficiencyHint = linearCompareEfficiencyHint;
    this.linearEfficiency = linearEfficiency;
    this.linearEfficiencyHint = linearEfficiencyHint;
    this.linearLayout2 = linearLayout2;
    this.linearMoreInfo = linearMoreInfo;
    this.linearNews = linearNews;
    this.linearShareholders = linearShareholders;
    this.linearStrategyTradingHistoryButtons = linearStrategyTradingHistoryButtons;
    this.linearVolumes = linearVolumes;
    this.loading = loading;
    this.loadingCompareEfficiency = loadingCompareEfficiency;
    this.loadingSignals = loadingSignals;
    this.progressRefresh = progressRefresh;
    this.recyclerNews = recyclerNews;
    this.relativeAd = relativeAd;
    this.relativeBuySellSumHeader = relativeBuySellSumHeader;
    this.relativeNewsHeader = relativeNewsHeader;
    this.scrollInstrument = scrollInstrument;
    this.segmentedBuySellOptionType = segmentedBuySellOptionType;
    this.segmentedChartType = segmentedChartType;
    this.segmentedCompareEfficiencyTime = segmentedCompareEfficiencyTime;
    this.segmentedCompareEfficiencyType = segmentedCompareEfficiencyType;
    this.segmentedEfficiencyType = segmentedEfficiencyType;
    this.swiperefresh = swiperefresh;
    this.txtAvgVol = txtAvgVol;
    this.txtAvgVolHeader = txtAvgVolHeader;
    this.txtBaseVol = txtBaseVol;
    this.txtBaseVolHeader = txtBaseVolHeader;
    this.txtBaseVolPercent = txtBaseVolPercent;
    this.txtBazar = txtBazar;
    this.txtBuyCountSum = txtBuyCountSum;
    this.txtBuyPriceSum = txtBuyPriceSum;
    this.txtBuySellOptionTypeHeader = txtBuySellOptionTypeHeader;
    this.txtBuySellSumHeader = txtBuySellSumHeader;
    this.txtBuySellTableChart = txtBuySellTableChart;
    this.txtBuySellTableMore = txtBuySellTableMore;
    this.txtBuyVolumeSum = txtBuyVolumeSum;
    this.txtBuyerpowerChartHeader = txtBuyerpowerChartHeader;
    this.txtCandleName = txtCandleName;
    this.txtCompareEfficiency = txtCompareEfficiency;
    this.txtCompareEfficiencyMore = txtCompareEfficiencyMore;
    this.txtDaychartHeader = txtDaychartHeader;
    this.txtFname = txtFname;
    this.txtLastUpdate = txtLastUpdate;
    this.txtName = txtName;
    this.txtNav = txtNav;
    this.txtNavt = txtNavt;
    this.txtNewsHeader = txtNewsHeader;
    this.txtNewsMore = txtNewsMore;
    this.txtOptionBaseStockHeader = txtOptionBaseStockHeader;
    this.txtOptionBaseStockMore = txtOptionBaseStockMore;
    this.txtOptionContractInfoHeader = txtOptionContractInfoHeader;
    this.txtPnav = txtPnav;
    this.txtRessup = txtRessup;
    this.txtSector = txtSector;
    this.txtSellCountSum = txtSellCountSum;
    this.txtSellPriceSum = txtSellPriceSum;
    this.txtSellVolumeSum = txtSellVolumeSum;
    this.txtShowOptionLeverage = txtShowOptionLeverage;
    this.txtShowOptionLeverageMore = txtShowOptionLeverageMore;
    this.txtSignals = txtSignals;
    this.txtSignalsMore = txtSignalsMore;
    this.txtTtn = txtTtn;
    this.txtTtv = txtTtv;
    this.txtTv = txtTv;
    this.viewBaseVolPercent = viewBaseVolPercent;
    this.viewCandle = viewCandle;
    this.viewPrices = viewPrices;
  }

  /**
   * Returns SwipeRefreshLayout rather than plain View, a covariant return allowed when
   * implementing the interface method, so callers get the specific type without a cast. It is the
   * same view bind received.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the view comes back detached. For example, inflate(inflater)
   * becomes inflate(inflater, null, false), which inflates R.layout.fragment_instrument with no
   * parent and hands the new root to bind. With no parent, LayoutInflater has no container to
   * build layout params from, so the root's layout_* attributes take effect only once a container
   * adds it with params.
   */
  @NonNull
  public static FragmentInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root to parent itself when asked. If
   * parent is given and attachToParent is false, LayoutInflater still uses parent to build the
   * root's layout params, but does not add the root. When attachToParent is true, parent must not
   * be null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, because with true LayoutInflater returns the
    // parent rather than the inflated root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_instrument, parent, false);
    // Example: with a non-null FrameLayout parent and attachToParent true, the root is added as
    // the parent's last child and then bound. With attachToParent false, the parent only supplies
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, but bind reads only the subtree below root, so the result is
    // the same whether or not the root is attached.
    return bind(root);
  }

  /**
   * Works on any view whose root is a SwipeRefreshLayout and whose subtree holds every required
   * id, whether or not inflate created it. Views are looked up in field order, each nested binding
   * is built as soon as its include root is found, and the instance is created only at the end.
   * Two failures are possible: a missing id gives a NullPointerException carrying the id's
   * resource name, and a view of the wrong class gives a ClassCastException at its assignment or
   * at the root cast.
   */
  @NonNull
  public static FragmentInstrumentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // A labeled block rather than a loop: each successful step falls through to the next and the
    // block ends in a return, so the statements after the block run only after a break. The label
    // missingId and the String missingId declared after the block live in different Java
    // namespaces, so the shared name is legal.
    missingId: {
      // id is assigned before each lookup, never after, so at any break it still holds the id that
      // failed. Java's definite-assignment rule also relies on this: every path that leaves the
      // block by break has assigned id, which lets the code after the block read it.
      id = R.id.banner_adivery;
      // ViewBindings.findChildViewById checks only the children of rootView and their descendants,
      // and returns null when nothing matches or rootView is not a ViewGroup. If an id occurs more
      // than once, the match in the earliest child subtree is returned. The result is generic, so
      // this assignment casts it to AdiveryBannerAdView; a view of another class throws
      // ClassCastException here instead of producing null.
      AdiveryBannerAdView bannerAdivery = ViewBindings.findChildViewById(rootView, id);
      // A null makes the whole bind fail; no view in this binding is optional, so a layout variant
      // without this banner cannot be bound by this class.
      if (bannerAdivery == null) {
        // Leaves the labeled block, skipping every remaining lookup and the return, so the later
        // locals are never created.
        break missingId;
      }

      id = R.id.banner_tapsell;
      RelativeLayout bannerTapsell = ViewBindings.findChildViewById(rootView, id);
      if (bannerTapsell == null) {
        break missingId;
      }

      id = R.id.btn_advanced_chart;
      MaterialButton btnAdvancedChart = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvancedChart == null) {
        break missingId;
      }

      id = R.id.btn_broker_buy;
      MaterialButton btnBrokerBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBrokerBuy == null) {
        break missingId;
      }

      id = R.id.btn_broker_sell;
      MaterialButton btnBrokerSell = ViewBindings.findChildViewById(rootView, id);
      if (btnBrokerSell == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      MaterialButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_compare_ind_ins;
      MaterialButton btnCompareIndIns = ViewBindings.findChildViewById(rootView, id);
      if (btnCompareIndIns == null) {
        break missingId;
      }

      id = R.id.btn_dollar_value;
      MaterialButton btnDollarValue = ViewBindings.findChildViewById(rootView, id);
      if (btnDollarValue == null) {
        break missingId;
      }

      id = R.id.btn_fundamental;
      MaterialButton btnFundamental = ViewBindings.findChildViewById(rootView, id);
      if (btnFundamental == null) {
        break missingId;
      }

      id = R.id.btn_group;
      MaterialButton btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btn_option;
      MaterialButton btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.btn_option_chain;
      MaterialButton btnOptionChain = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionChain == null) {
        break missingId;
      }

      id = R.id.btn_option_chat;
      MaterialButton btnOptionChat = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionChat == null) {
        break missingId;
      }

      id = R.id.btn_ressup;
      MaterialButton btnRessup = ViewBindings.findChildViewById(rootView, id);
      if (btnRessup == null) {
        break missingId;
      }

      id = R.id.btn_shareholders;
      MaterialButton btnShareholders = ViewBindings.findChildViewById(rootView, id);
      if (btnShareholders == null) {
        break missingId;
      }

      id = R.id.btn_shareholders_history;
      MaterialButton btnShareholdersHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnShareholdersHistory == null) {
        break missingId;
      }

      id = R.id.btn_strategy;
      MaterialButton btnStrategy = ViewBindings.findChildViewById(rootView, id);
      if (btnStrategy == null) {
        break missingId;
      }

      id = R.id.btn_trading_history;
      MaterialButton btnTradingHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnTradingHistory == null) {
        break missingId;
      }

      id = R.id.card_buyerpower_chart;
      MaterialCardView cardBuyerpowerChart = ViewBindings.findChildViewById(rootView, id);
      if (cardBuyerpowerChart == null) {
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

      id = R.id.card_instrument_bullish_bearish;
      MaterialCardView cardInstrumentBullishBearish = ViewBindings.findChildViewById(rootView, id);
      if (cardInstrumentBullishBearish == null) {
        break missingId;
      }

      // Card lookups follow the same pattern. If card_nav were absent, the steps through
      // card_instrument_bullish_bearish would succeed, id would be left at R.id.card_nav, and the
      // exception text would end with that id's resource name, of the form package:id/card_nav.
      id = R.id.card_nav;
      MaterialCardView cardNav = ViewBindings.findChildViewById(rootView, id);
      if (cardNav == null) {
        break missingId;
      }

      id = R.id.card_option;
      MaterialCardView cardOption = ViewBindings.findChildViewById(rootView, id);
      if (cardOption == null) {
        break missingId;
      }

      id = R.id.card_option_base_stock;
      MaterialCardView cardOptionBaseStock = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionBaseStock == null) {
        break missingId;
      }

      id = R.id.card_option_leverage;
      MaterialCardView cardOptionLeverage = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionLeverage == null) {
        break missingId;
      }

      id = R.id.card_show_option_leverage;
      MaterialCardView cardShowOptionLeverage = ViewBindings.findChildViewById(rootView, id);
      if (cardShowOptionLeverage == null) {
        break missingId;
      }

      id = R.id.card_signals;
      MaterialCardView cardSignals = ViewBindings.findChildViewById(rootView, id);
      if (cardSignals == null) {
        break missingId;
      }

      id = R.id.card_signals_more;
      MaterialCardView cardSignalsMore = ViewBindings.findChildViewById(rootView, id);
      if (cardSignalsMore == null) {
        break missingId;
      }

      // The assignment casts to CombinedChart; a different view class under this id fails with
      // ClassCastException, not with the missing-view message.
      id = R.id.chart_buyerpower_line;
      CombinedChart chartBuyerpowerLine = ViewBindings.findChildViewById(rootView, id);
      if (chartBuyerpowerLine == null) {
        break missingId;
      }

      id = R.id.constraint_buy_sell_option_type;
      ConstraintLayout constraintBuySellOptionType = ViewBindings.findChildViewById(rootView, id);
      if (constraintBuySellOptionType == null) {
        break missingId;
      }

      // The id is constraint_layout as written. Lookups match ids exactly, so this finds only that
      // view and no other ConstraintLayout in the tree.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraint_option_base_stock;
      ConstraintLayout constraintOptionBaseStock = ViewBindings.findChildViewById(rootView, id);
      if (constraintOptionBaseStock == null) {
        break missingId;
      }

      id = R.id.constraint_show_compare_efficiency;
      ConstraintLayout constraintShowCompareEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (constraintShowCompareEfficiency == null) {
        break missingId;
      }

      id = R.id.constraint_show_option_leverage;
      ConstraintLayout constraintShowOptionLeverage = ViewBindings.findChildViewById(rootView, id);
      if (constraintShowOptionLeverage == null) {
        break missingId;
      }

      id = R.id.constraint_show_signals_more;
      ConstraintLayout constraintShowSignalsMore = ViewBindings.findChildViewById(rootView, id);
      if (constraintShowSignalsMore == null) {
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
      CombinedChart daychart = ViewBindings.findChildViewById(rootView, id);
      if (daychart == null) {
        break missingId;
      }

      // The included error layout is found as a plain View by its include id, since only its root
      // is needed at this point; the typed wrapper is then built from that root alone.
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested binding is built at once, before the later outer lookups run. If
      // ErrorBinding.bind throws, that exception leaves this method directly and is not turned
      // into this method's missing-view message.
      ErrorBinding bindingError = ErrorBinding.bind(error);

      // Guidelines are looked up like any other view: each has an id and lives in the tree, so a
      // layout that drops one fails here even though nothing visible is missing.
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

      id = R.id.guideline_center_option_type;
      Guideline guidelineCenterOptionType = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterOptionType == null) {
        break missingId;
      }

      id = R.id.guideline_sell_volume_sum;
      Guideline guidelineSellVolumeSum = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSellVolumeSum == null) {
        break missingId;
      }

      id = R.id.img_compare_efficiency_more;
      ImageView imgCompareEfficiencyMore = ViewBindings.findChildViewById(rootView, id);
      if (imgCompareEfficiencyMore == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_news_more;
      ImageView imgNewsMore = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsMore == null) {
        break missingId;
      }

      id = R.id.img_option_base_stock;
      ImageView imgOptionBaseStock = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionBaseStock == null) {
        break missingId;
      }

      id = R.id.img_remove_ad;
      ImageView imgRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveAd == null) {
        break missingId;
      }

      id = R.id.img_show_option_leverage;
      ImageView imgShowOptionLeverage = ViewBindings.findChildViewById(rootView, id);
      if (imgShowOptionLeverage == null) {
        break missingId;
      }

      id = R.id.img_signals_more;
      ImageView imgSignalsMore = ViewBindings.findChildViewById(rootView, id);
      if (imgSignalsMore == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // include_ind and include_ins are both wrapped by IndInsRowBinding. Each row is first found
      // by its own include id, and only that row's subtree is handed to the row binding, so the
      // two rows cannot be mixed up. Searching their shared inner ids from this root instead would
      // return the first row's views for both.
      id = R.id.include_ind;
      View includeInd = ViewBindings.findChildViewById(rootView, id);
      if (includeInd == null) {
        break missingId;
      }
      // The View found above stays a local here; only the binding built from it reaches the field
      // named includeInd.
      IndInsRowBinding bindingIncludeInd = IndInsRowBinding.bind(includeInd);

      id = R.id.include_ins;
      View includeIns = ViewBindings.findChildViewById(rootView, id);
      if (includeIns == null) {
        break missingId;
      }
      // Built from a different root than bindingIncludeInd, so the two objects refer to separate
      // view subtrees even though their types match.
      IndInsRowBinding bindingIncludeIns = IndInsRowBinding.bind(includeIns);

      // The remaining includes follow the same find-then-wrap order, each with its own binding
      // type; the order only decides which failure is reported first.
      id = R.id.include_instrument_bullish_bearish;
      View includeInstrumentBullishBearish = ViewBindings.findChildViewById(rootView, id);
      if (includeInstrumentBullishBearish == null) {
        break missingId;
      }
      InstrumentBullishBearishBinding bindingIncludeInstrumentBullishBearish = InstrumentBullishBearishBinding.bind(includeInstrumentBullishBearish);

      id = R.id.include_instrument_more_info;
      View includeInstrumentMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInstrumentMoreInfo == null) {
        break missingId;
      }
      InstrumentMoreInfoBinding bindingIncludeInstrumentMoreInfo = InstrumentMoreInfoBinding.bind(includeInstrumentMoreInfo);

      id = R.id.include_instrument_option;
      View includeInstrumentOption = ViewBindings.findChildViewById(rootView, id);
      if (includeInstrumentOption == null) {
        break missingId;
      }
      InstrumentOptionBinding bindingIncludeInstrumentOption = InstrumentOptionBinding.bind(includeInstrumentOption);

      id = R.id.include_instrument_option_base_stock;
      View includeInstrumentOptionBaseStock = ViewBindings.findChildViewById(rootView, id);
      if (includeInstrumentOptionBaseStock == null) {
        break missingId;
      }
      InstrumentOptionBaseStockBinding bindingIncludeInstrumentOptionBaseStock = InstrumentOptionBaseStockBinding.bind(includeInstrumentOptionBaseStock);

      id = R.id.include_instrument_option_leverage;
      View includeInstrumentOptionLeverage = ViewBindings.findChildViewById(rootView, id);
      if (includeInstrumentOptionLeverage == null) {
        break missingId;
      }
      InstrumentOptionLeverageBinding bindingIncludeInstrumentOptionLeverage = InstrumentOptionLeverageBinding.bind(includeInstrumentOptionLeverage);

      id = R.id.include_instrument_per_capita;
      View includeInstrumentPerCapita = ViewBindings.findChildViewById(rootView, id);
      if (includeInstrumentPerCapita == null) {
        break missingId;
      }
      InstrumentPerCapitaBinding bindingIncludeInstrumentPerCapita = InstrumentPerCapitaBinding.bind(includeInstrumentPerCapita);

      id = R.id.include_instrument_signals;
      View includeInstrumentSignals = ViewBindings.findChildViewById(rootView, id);
      if (includeInstrumentSignals == null) {
        break missingId;
      }
      InstrumentSignalsBinding bindingIncludeInstrumentSignals = InstrumentSignalsBinding.bind(includeInstrumentSignals);

      // LinearLayout lookups; another ViewGroup type under one of these ids fails on the
      // assignment cast, not on the null check.
      id = R.id.linear_avg_vol;
      LinearLayout linearAvgVol = ViewBindings.findChildViewById(rootView, id);
      if (linearAvgVol == null) {
        break missingId;
      }

      id = R.id.linear_base_vol;
      LinearLayout linearBaseVol = ViewBindings.findChildViewById(rootView, id);
      if (linearBaseVol == null) {
        break missingId;
      }

      id = R.id.linear_broker;
      LinearLayout linearBroker = ViewBindings.findChildViewById(rootView, id);
      if (linearBroker == null) {
        break missingId;
      }

      id = R.id.linear_buy_sell_table;
      LinearLayout linearBuySellTable = ViewBindings.findChildViewById(rootView, id);
      if (linearBuySellTable == null) {
        break missingId;
      }

      id = R.id.linear_buy_sell_table_buttons;
      LinearLayout linearBuySellTableButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearBuySellTableButtons == null) {
        break missingId;
      }

      id = R.id.linear_buy_sell_table_more;
      LinearLayout linearBuySellTableMore = ViewBindings.findChildViewById(rootView, id);
      if (linearBuySellTableMore == null) {
        break missingId;
      }

      id = R.id.linear_codal_and_history;
      LinearLayout linearCodalAndHistory = ViewBindings.findChildViewById(rootView, id);
      if (linearCodalAndHistory == null) {
        break missingId;
      }

      id = R.id.linear_compare_efficiency;
      LinearLayout linearCompareEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (linearCompareEfficiency == null) {
        break missingId;
      }

      id = R.id.linear_compare_efficiency_hint;
      LinearLayout linearCompareEfficiencyHint = ViewBindings.findChildViewById(rootView, id);
      if (linearCompareEfficiencyHint == null) {
        break missingId;
      }

      id = R.id.linear_efficiency;
      LinearLayout linearEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (linearEfficiency == null) {
        break missingId;
      }

      id = R.id.linear_efficiency_hint;
      LinearLayout linearEfficiencyHint = ViewBindings.findChildViewById(rootView, id);
      if (linearEfficiencyHint == null) {
        break missingId;
      }

      // R.id.linearLayout2 keeps the camel-case spelling the layout uses, unlike the underscore
      // ids around it, and the field name linearLayout2 follows from it unchanged.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_more_info;
      LinearLayout linearMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearMoreInfo == null) {
        break missingId;
      }

      id = R.id.linear_news;
      LinearLayout linearNews = ViewBindings.findChildViewById(rootView, id);
      if (linearNews == null) {
        break missingId;
      }

      id = R.id.linear_shareholders;
      LinearLayout linearShareholders = ViewBindings.findChildViewById(rootView, id);
      if (linearShareholders == null) {
        break missingId;
      }

      id = R.id.linear_strategy_trading_history_buttons;
      LinearLayout linearStrategyTradingHistoryButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearStrategyTradingHistoryButtons == null) {
        break missingId;
      }

      id = R.id.linear_volumes;
      LinearLayout linearVolumes = ViewBindings.findChildViewById(rootView, id);
      if (linearVolumes == null) {
        break missingId;
      }

      // Same include pattern as error: the root found under R.id.loading is wrapped in
      // LoadingBinding, while the two loading_ ids that follow are plain FrameLayout views and get
      // no wrapper.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding bindingLoading = LoadingBinding.bind(loading);

      id = R.id.loading_compare_efficiency;
      FrameLayout loadingCompareEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (loadingCompareEfficiency == null) {
        break missingId;
      }

      id = R.id.loading_signals;
      FrameLayout loadingSignals = ViewBindings.findChildViewById(rootView, id);
      if (loadingSignals == null) {
        break missingId;
      }

      id = R.id.progress_refresh;
      ProgressBar progressRefresh = ViewBindings.findChildViewById(rootView, id);
      if (progressRefresh == null) {
        break missingId;
      }

      // Only the RecyclerView itself is found. Its item views are created later through whatever
      // adapter the owning code sets, so none of their ids are checked here.
      id = R.id.recycler_news;
      RecyclerView recyclerNews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNews == null) {
        break missingId;
      }

      id = R.id.relative_ad;
      RelativeLayout relativeAd = ViewBindings.findChildViewById(rootView, id);
      if (relativeAd == null) {
        break missingId;
      }

      id = R.id.relative_buy_sell_sum_header;
      RelativeLayout relativeBuySellSumHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeBuySellSumHeader == null) {
        break missingId;
      }

      id = R.id.relative_news_header;
      RelativeLayout relativeNewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeNewsHeader == null) {
        break missingId;
      }

      // The scroll view is found like any other descendant. Views nested inside it are still
      // reachable by the other lookups, because each child of the root is searched through its
      // whole subtree.
      id = R.id.scroll_instrument;
      NestedScrollView scrollInstrument = ViewBindings.findChildViewById(rootView, id);
      if (scrollInstrument == null) {
        break missingId;
      }

      // The lookup only fixes the reference; no segment is selected and no listener is attached
      // during binding.
      id = R.id.segmented_buy_sell_option_type;
      SegmentedComponent segmentedBuySellOptionType = ViewBindings.findChildViewById(rootView, id);
      if (segmentedBuySellOptionType == null) {
        break missingId;
      }

      id = R.id.segmented_chart_type;
      SegmentedComponent segmentedChartType = ViewBindings.findChildViewById(rootView, id);
      if (segmentedChartType == null) {
        break missingId;
      }

      id = R.id.segmented_compare_efficiency_time;
      SegmentedComponent segmentedCompareEfficiencyTime = ViewBindings.findChildViewById(rootView, id);
      if (segmentedCompareEfficiencyTime == null) {
        break missingId;
      }

      id = R.id.segmented_compare_efficiency_type;
      SegmentedComponent segmentedCompareEfficiencyType = ViewBindings.findChildViewById(rootView, id);
      if (segmentedCompareEfficiencyType == null) {
        break missingId;
      }

      id = R.id.segmented_efficiency_type;
      SegmentedComponent segmentedEfficiencyType = ViewBindings.findChildViewById(rootView, id);
      if (segmentedEfficiencyType == null) {
        break missingId;
      }

      // No lookup for swiperefresh: the root itself is cast, because findChildViewById starts
      // below the root and could never return it. This cast also checks the root type partway
      // through binding, so a root of another class throws ClassCastException here, but only after
      // every earlier lookup has succeeded.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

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

      id = R.id.txt_base_vol_header;
      TextView txtBaseVolHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseVolHeader == null) {
        break missingId;
      }

      // Typed as VerticalTextView, so a view of another class under this id throws
      // ClassCastException at this assignment, before the null check runs.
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

      id = R.id.txt_buy_sell_option_type_header;
      TextView txtBuySellOptionTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBuySellOptionTypeHeader == null) {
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

      id = R.id.txt_buyerpower_chart_header;
      TextView txtBuyerpowerChartHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerpowerChartHeader == null) {
        break missingId;
      }

      // Second VerticalTextView lookup; the same cast rule applies as for txt_base_vol_percent.
      id = R.id.txt_candle_name;
      VerticalTextView txtCandleName = ViewBindings.findChildViewById(rootView, id);
      if (txtCandleName == null) {
        break missingId;
      }

      id = R.id.txt_compare_efficiency;
      TextView txtCompareEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (txtCompareEfficiency == null) {
        break missingId;
      }

      id = R.id.txt_compare_efficiency_more;
      TextView txtCompareEfficiencyMore = ViewBindings.findChildViewById(rootView, id);
      if (txtCompareEfficiencyMore == null) {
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

      // txt_nav and txt_navt are separate ids that differ by one letter. Both must exist, and
      // swapping them in the layout would bind each field to the other's view without any error,
      // since only presence and class are checked.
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

      id = R.id.txt_news_header;
      TextView txtNewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNewsHeader == null) {
        break missingId;
      }

      id = R.id.txt_news_more;
      TextView txtNewsMore = ViewBindings.findChildViewById(rootView, id);
      if (txtNewsMore == null) {
        break missingId;
      }

      id = R.id.txt_option_base_stock_header;
      TextView txtOptionBaseStockHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionBaseStockHeader == null) {
        break missingId;
      }

      id = R.id.txt_option_base_stock_more;
      TextView txtOptionBaseStockMore = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionBaseStockMore == null) {
        break missingId;
      }

      id = R.id.txt_option_contract_info_header;
      TextView txtOptionContractInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionContractInfoHeader == null) {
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

      id = R.id.txt_show_option_leverage;
      TextView txtShowOptionLeverage = ViewBindings.findChildViewById(rootView, id);
      if (txtShowOptionLeverage == null) {
        break missingId;
      }

      id = R.id.txt_show_option_leverage_more;
      TextView txtShowOptionLeverageMore = ViewBindings.findChildViewById(rootView, id);
      if (txtShowOptionLeverageMore == null) {
        break missingId;
      }

      id = R.id.txt_signals;
      TextView txtSignals = ViewBindings.findChildViewById(rootView, id);
      if (txtSignals == null) {
        break missingId;
      }

      id = R.id.txt_signals_more;
      TextView txtSignalsMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSignalsMore == null) {
        break missingId;
      }

      // Like every lookup here, these check only presence and class; text content is never read or
      // validated during binding.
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

      // Custom component lookups come last. Their classes come from the app package, and, like
      // every typed lookup, a view of another class under the id fails on the cast.
      id = R.id.view_base_vol_percent;
      InstrumentBaseVolPercentComponent viewBaseVolPercent = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseVolPercent == null) {
        break missingId;
      }

      id = R.id.view_candle;
      InstrumentCandleComponent viewCandle = ViewBindings.findChildViewById(rootView, id);
      if (viewCandle == null) {
        break missingId;
      }

      // The last lookup. Reaching the return after it proves that every required id was found with
      // the expected class.
      id = R.id.view_prices;
      InstrumentPricesComponent viewPrices = ViewBindings.findChildViewById(rootView, id);
      if (viewPrices == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Nested bindings are passed in
      // place of their raw include views, and the root is cast a second time for the first
      // argument while swiperefresh carries the earlier cast of the same object.
      return new FragmentInstrumentBinding((SwipeRefreshLayout) rootView, bannerAdivery,
          bannerTapsell, btnAdvancedChart, btnBrokerBuy, btnBrokerSell, btnChat,
          btnCompareIndIns, btnDollarValue, btnFundamental, btnGroup, btnOption,
          btnOptionChain, btnOptionChat, btnRessup, btnShareholders, btnShareholdersHistory,
          btnStrategy, btnTradingHistory, cardBuyerpowerChart, cardDaychart, cardIndIns,
          cardInstrumentBullishBearish, cardNav, cardOption, cardOptionBaseStock, cardOptionLeverage,
          cardShowOptionLeverage, cardSignals, cardSignalsMore, chartBuyerpowerLine, constraintBuySellOptionType,
          constraintLayout, constraintOptionBaseStock, constraintShowCompareEfficiency, constraintShowOptionLeverage,
          constraintShowSignalsMore, container, containerBuySellSum, daychart, bindingError,
          guidelineBuyVolumeSum, guidelineCenter, guidelineCenterOptionType, guidelineSellVolumeSum,
          imgCompareEfficiencyMore, imgHorizontal, imgNewsMore, imgOptionBaseStock, imgRemoveAd,
          imgShowOptionLeverage, imgSignalsMore, imgStatus, bindingIncludeInd, bindingIncludeIns,
          bindingIncludeInstrumentBullishBearish, bindingIncludeInstrumentMoreInfo, bindingIncludeInstrumentOption,
          bindingIncludeInstrumentOptionBaseStock, bindingIncludeInstrumentOptionLeverage, bindingIncludeInstrumentPerCapita,
          bindingIncludeInstrumentSignals, linearAvgVol, linearBaseVol, linearBroker,
          linearBuySellTable, linearBuySellTableButtons, linearBuySellTableMore,
          linearCodalAndHistory, linearCompareEfficiency, linearCompareEfficiencyHint,
          linearEfficiency, linearEfficiencyHint, linearLayout2, linearMoreInfo, linearNews,
          linearShareholders, linearStrategyTradingHistoryButtons, linearVolumes, bindingLoading,
          loadingCompareEfficiency, loadingSignals, progressRefresh, recyclerNews, relativeAd,
          relativeBuySellSumHeader, relativeNewsHeader, scrollInstrument, segmentedBuySellOptionType,
          segmentedChartType, segmentedCompareEfficiencyTime, segmentedCompareEfficiencyType,
          segmentedEfficiencyType, swiperefresh, txtAvgVol, txtAvgVolHeader, txtBaseVol,
          txtBaseVolHeader, txtBaseVolPercent, txtBazar, txtBuyCountSum, txtBuyPriceSum,
          txtBuySellOptionTypeHeader, txtBuySellSumHeader, txtBuySellTableChart,
          txtBuySellTableMore, txtBuyVolumeSum, txtBuyerpowerChartHeader, txtCandleName,
          txtCompareEfficiency, txtCompareEfficiencyMore, txtDaychartHeader, txtFname,
          txtLastUpdate, txtName, txtNav, txtNavt, txtNewsHeader, txtNewsMore,
          txtOptionBaseStockHeader, txtOptionBaseStockMore, txtOptionContractInfoHeader, txtPnav,
          txtRessup, txtSector, txtSellCountSum, txtSellPriceSum, txtSellVolumeSum,
          txtShowOptionLeverage, txtShowOptionLeverageMore, txtSignals, txtSignalsMore, txtTtn,
          txtTtv, txtTv, viewBaseVolPercent, viewCandle, viewPrices);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // it into the package:type/entry form; for example, R.id.txt_sector gives a name ending in
    // id/txt_sector, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, so after that view is added back,
    // another missing view may surface on the next run. concat joins the fixed prefix and the
    // resource name into one message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
