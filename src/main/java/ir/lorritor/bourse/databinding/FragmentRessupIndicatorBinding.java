/*
 * Binds the views of the fragment_ressup_indicator layout to typed, final fields so callers can
 * reach each widget without repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods or hands an already inflated root to bind. Both paths end in bind, which
 * looks up every child by resource id in a fixed order and passes the results to the private
 * constructor. The first required view that is absent stops the lookups and raises a
 * NullPointerException naming that id, so a built binding holds every required view. Five scroll
 * containers are optional and may be null. The root is held twice, as rootView and as container,
 * and one included child is wrapped in its own LimitBinding.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.jalrorio.DrawableChart;
import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SegmentedComponent;
import ir.lorritor.bourse.utils.ChartScrollView;

/**
 * Every field is final and set once in the private constructor, so the widget references never
 * change after bind returns. The views themselves stay mutable and belong to the inflated
 * hierarchy, not to this holder.
 */
public final class FragmentRessupIndicatorBinding implements ViewBinding {
  /**
   * Returned by getRoot. Before storing it, bind casts the view it receives to ConstraintLayout,
   * so a root of another ViewGroup type fails inside bind rather than later.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnChannel, btnDelete, btnFib, btnFibExtension and btnLine are typed Button, while the other
   * btn fields are ImageView. bind assigns each lookup result to its declared type, so the layout
   * must use a compatible widget class for each id or bind throws ClassCastException.
   */
  @NonNull
  public final Button btnChannel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView btnDraw;

  @NonNull
  public final Button btnFib;

  @NonNull
  public final Button btnFibExtension;

  @NonNull
  public final Button btnLine;

  @NonNull
  public final ImageView btnNewAnalysis;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final ImageView btnResize;

  /**
   * There is one settings ImageView per indicator and one for the chart. Each is required, so
   * removing any of these ids from the layout makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final ImageView btnSettingsAdx;

  @NonNull
  public final ImageView btnSettingsBollinger;

  @NonNull
  public final ImageView btnSettingsCci;

  @NonNull
  public final ImageView btnSettingsChart;

  @NonNull
  public final ImageView btnSettingsEma;

  @NonNull
  public final ImageView btnSettingsIchimoku;

  @NonNull
  public final ImageView btnSettingsMacd;

  @NonNull
  public final ImageView btnSettingsMfi;

  @NonNull
  public final ImageView btnSettingsMomentum;

  @NonNull
  public final ImageView btnSettingsPsar;

  @NonNull
  public final ImageView btnSettingsRsi;

  @NonNull
  public final ImageView btnSettingsSma;

  @NonNull
  public final ImageView btnSettingsStochRsi;

  @NonNull
  public final ImageView btnSettingsStochastic;

  @NonNull
  public final ImageView btnSettingsTema;

  @NonNull
  public final ImageView btnSettingsWilliams;

  /**
   * Required like the indicator charts below. bind checks it just before casting the root, so a
   * layout missing it reports the chart id before any root type problem shows.
   */
  @NonNull
  public final DrawableChart chart;

  /**
   * This is the same object as rootView. bind does not look it up by id but casts the root itself,
   * because ViewBindings.findChildViewById searches only the children of the root and would not
   * match the root's own id.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed only as View, as is disableSegmentedTime, so any widget class in the layout satisfies
   * the type. bind still requires both ids to exist.
   */
  @NonNull
  public final View disableIndicators;

  @NonNull
  public final View disableSegmentedTime;

  @NonNull
  public final LinearLayout error;

  /**
   * Required like every other view even though a Guideline draws nothing; its absence fails the
   * bind as well.
   */
  @NonNull
  public final Guideline guidelineIndicators;

  /**
   * There are nine indicator charts, each typed DrawableChart. Each is required, so a layout
   * change that drops an indicator id must also drop its field, its constructor parameter and its
   * lookup in bind.
   */
  @NonNull
  public final DrawableChart indicatorAdx;

  @NonNull
  public final DrawableChart indicatorCci;

  @NonNull
  public final DrawableChart indicatorMacd;

  @NonNull
  public final DrawableChart indicatorMfi;

  @NonNull
  public final DrawableChart indicatorMomentum;

  @NonNull
  public final DrawableChart indicatorRsi;

  @NonNull
  public final DrawableChart indicatorStochRsi;

  @NonNull
  public final DrawableChart indicatorStochastic;

  @NonNull
  public final DrawableChart indicatorWilliams;

  /**
   * Holds the nested binding for the child with id limit, not that child view. bind finds the view
   * and passes it to LimitBinding.bind, so the views inside it are reached through this field.
   */
  @NonNull
  public final LimitBinding limit;

  /**
   * These LinearLayout groups are all required by bind. error and loading are also LinearLayouts
   * and are checked in the same pass.
   */
  @NonNull
  public final LinearLayout linearBollinger;

  @NonNull
  public final LinearLayout linearEma;

  @NonNull
  public final LinearLayout linearIchimoku;

  @NonNull
  public final LinearLayout linearIndicators;

  @NonNull
  public final LinearLayout linearLimit;

  @NonNull
  public final LinearLayout linearPsar;

  @NonNull
  public final LinearLayout linearSma;

  @NonNull
  public final LinearLayout linearSpinners;

  @NonNull
  public final LinearLayout linearTema;

  @NonNull
  public final LinearLayout loading;

  /**
   * RelativeLayout containers that share names with the indicator charts; like those charts, each
   * one is required by bind.
   */
  @NonNull
  public final RelativeLayout relativeAdx;

  @NonNull
  public final RelativeLayout relativeCci;

  @NonNull
  public final RelativeLayout relativeChart;

  @NonNull
  public final RelativeLayout relativeMacd;

  @NonNull
  public final RelativeLayout relativeMfi;

  @NonNull
  public final RelativeLayout relativeMomentum;

  @NonNull
  public final RelativeLayout relativeRsi;

  @NonNull
  public final RelativeLayout relativeStochRsi;

  @NonNull
  public final RelativeLayout relativeStochastic;

  @NonNull
  public final RelativeLayout relativeWilliams;

  /**
   * This is the first of five nullable fields. bind looks these up without a null check and stores
   * whatever it gets, so any of them is null when the inflated layout lacks that id. Callers must
   * test each one before use.
   */
  @Nullable
  public final ChartScrollView scrollChartsLand;

  @Nullable
  public final HorizontalScrollView scrollDraw;

  @Nullable
  public final ScrollView scrollDrawLand;

  @Nullable
  public final HorizontalScrollView scrollSpinners;

  @Nullable
  public final ScrollView scrollSpinnersLand;

  @NonNull
  public final SegmentedComponent segmentedAdjust;

  /**
   * The SegmentedComponent fields are required even though spinners with matching names are also
   * bound. Both kinds must be present in the layout for bind to succeed.
   */
  @NonNull
  public final SegmentedComponent segmentedChartType;

  @NonNull
  public final SegmentedComponent segmentedTime;

  @NonNull
  public final Spinner spinnerAdjust;

  @NonNull
  public final Spinner spinnerChartType;

  @NonNull
  public final Spinner spinnerIndicator;

  @NonNull
  public final Spinner spinnerOptions;

  @NonNull
  public final Spinner spinnerTime;

  /**
   * bind checks the TextView fields last among the named widgets, in the order listed, before the
   * plain view field.
   */
  @NonNull
  public final TextView txtAdx;

  @NonNull
  public final TextView txtBollinger;

  @NonNull
  public final TextView txtCci;

  @NonNull
  public final TextView txtEma;

  @NonNull
  public final TextView txtIchimoku;

  @NonNull
  public final TextView txtInstrument;

  @NonNull
  public final TextView txtInstrumentInfo;

  @NonNull
  public final TextView txtLogScale;

  @NonNull
  public final TextView txtMacd;

  @NonNull
  public final TextView txtMfi;

  @NonNull
  public final TextView txtMomentum;

  @NonNull
  public final TextView txtNoRessup;

  @NonNull
  public final TextView txtPsar;

  @NonNull
  public final TextView txtRsi;

  @NonNull
  public final TextView txtSma;

  @NonNull
  public final TextView txtStochRsi;

  @NonNull
  public final TextView txtStochastic;

  @NonNull
  public final TextView txtTema;

  @NonNull
  public final TextView txtWilliams;

  /**
   * Typed only as View and bound from the id view; it is required like the rest.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind. It stores each argument as given, without checks,
   * and relies on bind to pass a non-null value for every field marked NonNull; the five scroll
   * fields may be null. The parameter order must match the argument list in bind exactly, because
   * many adjacent parameters share a type and a swapped pair would still compile.
   */
  private FragmentRessupIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChannel, @NonNull ImageView btnClose, @NonNull Button btnDelete,
      @NonNull ImageView btnDraw, @NonNull Button btnFib, @NonNull Button btnFibExtension,
      @NonNull Button btnLine, @NonNull ImageView btnNewAnalysis, @NonNull ImageView btnReset,
      @NonNull ImageView btnResize, @NonNull ImageView btnSettingsAdx,
      @NonNull ImageView btnSettingsBollinger, @NonNull ImageView btnSettingsCci,
      @NonNull ImageView btnSettingsChart, @NonNull ImageView btnSettingsEma,
      @NonNull ImageView btnSettingsIchimoku, @NonNull ImageView btnSettingsMacd,
      @NonNull ImageView btnSettingsMfi, @NonNull ImageView btnSettingsMomentum,
      @NonNull ImageView btnSettingsPsar, @NonNull ImageView btnSettingsRsi,
      @NonNull ImageView btnSettingsSma, @NonNull ImageView btnSettingsStochRsi,
      @NonNull ImageView btnSettingsStochastic, @NonNull ImageView btnSettingsTema,
      @NonNull ImageView btnSettingsWilliams, @NonNull DrawableChart chart,
      @NonNull ConstraintLayout container, @NonNull View disableIndicators,
      @NonNull View disableSegmentedTime, @NonNull LinearLayout error,
      @NonNull Guideline guidelineIndicators, @NonNull DrawableChart indicatorAdx,
      @NonNull DrawableChart indicatorCci, @NonNull DrawableChart indicatorMacd,
      @NonNull DrawableChart indicatorMfi, @NonNull DrawableChart indicatorMomentum,
      @NonNull DrawableChart indicatorRsi, @NonNull DrawableChart indicatorStochRsi,
      @NonNull DrawableChart indicatorStochastic, @NonNull DrawableChart indicatorWilliams,
      @NonNull LimitBinding limit, @NonNull LinearLayout linearBollinger,
      @NonNull LinearLayout linearEma, @NonNull LinearLayout linearIchimoku,
      @NonNull LinearLayout linearIndicators, @NonNull LinearLayout linearLimit,
      @NonNull LinearLayout linearPsar, @NonNull LinearLayout linearSma,
      @NonNull LinearLayout linearSpinners, @NonNull LinearLayout linearTema,
      @NonNull LinearLayout loading, @NonNull RelativeLayout relativeAdx,
      @NonNull RelativeLayout relativeCci, @NonNull RelativeLayout relativeChart,
      @NonNull RelativeLayout relativeMacd, @NonNull RelativeLayout relativeMfi,
      @NonNull RelativeLayout relativeMomentum, @NonNull RelativeLayout relativeRsi,
      @NonNull RelativeLayout relativeStochRsi, @NonNull RelativeLayout relativeStochastic,
      @NonNull RelativeLayout relativeWilliams, @Nullable ChartScrollView scrollChartsLand,
      @Nullable HorizontalScrollView scrollDraw, @Nullable ScrollView scrollDrawLand,
      @Nullable HorizontalScrollView scrollSpinners, @Nullable ScrollView scrollSpinnersLand,
      @NonNull SegmentedComponent segmentedAdjust, @NonNull SegmentedComponent segmentedChartType,
      @NonNull SegmentedComponent segmentedTime, @NonNull Spinner spinnerAdjust,
      @NonNull Spinner spinnerChartType, @NonNull Spinner spinnerIndicator,
      @NonNull Spinner spinnerOptions, @NonNull Spinner spinnerTime, @NonNull TextView txtAdx,
      @NonNull TextView txtBollinger, @NonNull TextView txtCci, @NonNull TextView txtEma,
      @NonNull TextView txtIchimoku, @NonNull TextView txtInstrument,
      @NonNull TextView txtInstrumentInfo, @NonNull TextView txtLogScale,
      @NonNull TextView txtMacd, @NonNull TextView txtMfi, @NonNull TextView txtMomentum,
      @NonNull TextView txtNoRessup, @NonNull TextView txtPsar, @NonNull TextView txtRsi,
      @NonNull TextView txtSma, @NonNull TextView txtStochRsi, @NonNull TextView txtStochastic,
      @NonNull TextView txtTema, @NonNull TextView txtWilliams, @NonNull View view) {
    // rootView and container receive the same object from bind.
    this.rootView = rootView;
    this.btnChannel = btnChannel;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnDraw = btnDraw;
    this.btnFib = btnFib;
    this.btnFibExtension = btnFibExtension;
    this.btnLine = btnLine;
    this.btnNewAnalysis = btnNewAnalysis;
    this.btnReset = btnReset;
    this.btnResize = btnResize;
    this.btnSettingsAdx = btnSettingsAdx;
    this.btnSettingsBollinger = btnSettingsBollinger;
    this.btnSettingsCci = btnSettingsCci;
    this.btnSettingsChart = btnSettingsChart;
    this.btnSettingsEma = btnSettingsEma;
    this.btnSettingsIchimoku = btnSettingsIchimoku;
    this.btnSettingsMacd = btnSettingsMacd;
    this.btnSettingsMfi = btnSettingsMfi;
    this.btnSettingsMomentum = btnSettingsMomentum;
    this.btnSettingsPsar = btnSettingsPsar;
    this.btnSettingsRsi = btnSettingsRsi;
    this.btnSettingsSma = btnSettingsSma;
    this.btnSettingsStochRsi = btnSettingsStochRsi;
    this.btnSettingsStochastic = btnSettingsStochastic;
    this.btnSettingsTema = btnSettingsTema;
    this.btnSettingsWilliams = btnSettingsWilliams;
    this.chart = chart;
    this.container = container;
    this.disableIndicators = disableIndicators;
    this.disableSegmentedTime = disableSegmentedTime;
    this.error = error;
    this.guidelineIndicators = guidelineIndicators;
    this.indicatorAdx = indicatorAdx;
    this.indicatorCci = indicatorCci;
    this.indicatorMacd = indicatorMacd;
    this.indicatorMfi = indicatorMfi;
    this.indicatorMomentum = indicatorMomentum;
    this.indicatorRsi = indicatorRsi;
    this.indicatorStochRsi = indicatorStochRsi;
    this.indicatorStochastic = indicatorStochastic;
    this.indicatorWilliams = indicatorWilliams;
    this.limit = limit;
    this.linearBollinger = linearBollinger;
    this.linearEma = linearEma;
    this.linearIchimoku = linearIchimoku;
    this.linearIndicators = linearIndicators;
    this.linearLimit = linearLimit;
    this.linearPsar = linearPsar;
    this.linearSma = linearSma;
    this.linearSpinners = linearSpinners;
    this.linearTema = linearTema;
    this.loading = loading;
    this.relativeAdx = relativeAdx;
    this.relativeCci = relativeCci;
    this.relativeChart = relativeChart;
    this.relativeMacd = relativeMacd;
    this.relativeMfi = relativeMfi;
    this.relativeMomentum = relativeMomentum;
    this.relativeRsi = relativeRsi;
    this.relativeStochRsi = relativeStochRsi;
    this.relativeStochastic = relativeStochastic;
    this.relativeWilliams = relativeWilliams;
    // The five scroll fields may be assigned null here, matching their Nullable declarations.
    this.scrollChartsLand = scrollChartsLand;
    this.scrollDraw = scrollDraw;
    this.scrollDrawLand = scrollDrawLand;
    this.scrollSpinners = scrollSpinners;
    this.scrollSpinnersLand = scrollSpinnersLand;
    this.segmentedAdjust = segmentedAdjust;
    this.segmentedChartType = segmentedChartType;
    this.segmentedTime = segmentedTime;
    this.spinnerAdjust = spinnerAdjust;
    this.spinnerChartType = spinnerChartType;
    this.spinnerIndicator = spinnerIndicator;
    this.spinnerOptions = spinnerOptions;
    this.spinnerTime = spinnerTime;
    this.txtAdx = txtAdx;
    this.txtBollinger = txtBollinger;
    this.txtCci = txtCci;
    this.txtEma = txtEma;
    this.txtIchimoku = txtIchimoku;
    this.txtInstrument = txtInstrument;
    this.txtInstrumentInfo = txtInstrumentInfo;
    this.txtLogScale = txtLogScale;
    this.txtMacd = txtMacd;
    this.txtMfi = txtMfi;
    this.txtMomentum = txtMomentum;
    this.txtNoRessup = txtNoRessup;
    this.txtPsar = txtPsar;
    this.txtRsi = txtRsi;
    this.txtSma = txtSma;
    this.txtStochRsi = txtStochRsi;
    this.txtStochastic = txtStochastic;
    this.txtTema = txtTema;
    this.txtWilliams = txtWilliams;
    this.view = view;
  }

  /**
   * Fulfils the ViewBinding contract. The value is the view bind received, narrowed to
   * ConstraintLayout, and it is the same object as container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root is therefore inflated without
   * a parent, layout attributes that need one are not applied to it, and the caller must add the
   * root to a hierarchy itself.
   */
  @NonNull
  public static FragmentRessupIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater, so the parent only supplies layout parameters and
   * attaching is done separately. Keeping the inflated root matters because LayoutInflater returns
   * the parent, not the layout's own root, when it attaches. bind must receive the layout's root.
   */
  @NonNull
  public static FragmentRessupIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ressup_indicator, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent this call throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a bind failure leaves the inflated root already added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves every field by id against the children of rootView, in the fixed order below, then
   * builds the binding. It needs rootView to be a ConstraintLayout with all required ids present.
   * The first absent required id ends the search, and the method throws NullPointerException with
   * that id's resource name. Example: if btn_fib is missing, the lookups for btn_channel,
   * btn_close, btn_delete and btn_draw succeed, id is left as R.id.btn_fib at the break, and the
   * message names that resource.
   */
  @NonNull
  public static FragmentRessupIndicatorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed. Each step assigns it before searching.
    int id;
    // A labeled block serves as a single exit for every failed lookup. break missingId jumps past
    // the return to the shared error code below, so only a pass with every required view found
    // reaches the constructor.
    missingId: {
      id = R.id.btn_channel;
      // findChildViewById is generic and infers its result type from this declaration. A view of
      // an incompatible class under this id makes the assignment throw ClassCastException, which
      // bypasses the missingId path.
      Button btnChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnChannel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_draw;
      ImageView btnDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnDraw == null) {
        break missingId;
      }

      id = R.id.btn_fib;
      Button btnFib = ViewBindings.findChildViewById(rootView, id);
      if (btnFib == null) {
        break missingId;
      }

      id = R.id.btn_fib_extension;
      Button btnFibExtension = ViewBindings.findChildViewById(rootView, id);
      if (btnFibExtension == null) {
        break missingId;
      }

      id = R.id.btn_line;
      Button btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btn_new_analysis;
      ImageView btnNewAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnNewAnalysis == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      ImageView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_resize;
      ImageView btnResize = ViewBindings.findChildViewById(rootView, id);
      if (btnResize == null) {
        break missingId;
      }

      // The settings icons are checked one after another, in the same order as the constructor
      // parameters. Any missing one aborts the bind at that point, and later ids are never
      // searched.
      id = R.id.btn_settings_adx;
      ImageView btnSettingsAdx = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsAdx == null) {
        break missingId;
      }

      id = R.id.btn_settings_bollinger;
      ImageView btnSettingsBollinger = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsBollinger == null) {
        break missingId;
      }

      id = R.id.btn_settings_cci;
      ImageView btnSettingsCci = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsCci == null) {
        break missingId;
      }

      id = R.id.btn_settings_chart;
      ImageView btnSettingsChart = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsChart == null) {
        break missingId;
      }

      id = R.id.btn_settings_ema;
      ImageView btnSettingsEma = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsEma == null) {
        break missingId;
      }

      id = R.id.btn_settings_ichimoku;
      ImageView btnSettingsIchimoku = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsIchimoku == null) {
        break missingId;
      }

      id = R.id.btn_settings_macd;
      ImageView btnSettingsMacd = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsMacd == null) {
        break missingId;
      }

      id = R.id.btn_settings_mfi;
      ImageView btnSettingsMfi = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsMfi == null) {
        break missingId;
      }

      id = R.id.btn_settings_momentum;
      ImageView btnSettingsMomentum = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsMomentum == null) {
        break missingId;
      }

      id = R.id.btn_settings_psar;
      ImageView btnSettingsPsar = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsPsar == null) {
        break missingId;
      }

      id = R.id.btn_settings_rsi;
      ImageView btnSettingsRsi = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsRsi == null) {
        break missingId;
      }

      id = R.id.btn_settings_sma;
      ImageView btnSettingsSma = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsSma == null) {
        break missingId;
      }

      id = R.id.btn_settings_stoch_rsi;
      ImageView btnSettingsStochRsi = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsStochRsi == null) {
        break missingId;
      }

      id = R.id.btn_settings_stochastic;
      ImageView btnSettingsStochastic = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsStochastic == null) {
        break missingId;
      }

      id = R.id.btn_settings_tema;
      ImageView btnSettingsTema = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsTema == null) {
        break missingId;
      }

      id = R.id.btn_settings_williams;
      ImageView btnSettingsWilliams = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsWilliams == null) {
        break missingId;
      }

      id = R.id.chart;
      DrawableChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up by id. A root that is a ViewGroup but
      // not a ConstraintLayout fails here with ClassCastException after the lookups above have
      // succeeded. A root that is not a ViewGroup never gets here, since the library lookup
      // returns null for it and the first check fails.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.disable_indicators;
      View disableIndicators = ViewBindings.findChildViewById(rootView, id);
      if (disableIndicators == null) {
        break missingId;
      }

      id = R.id.disable_segmented_time;
      View disableSegmentedTime = ViewBindings.findChildViewById(rootView, id);
      if (disableSegmentedTime == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.guideline_indicators;
      Guideline guidelineIndicators = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIndicators == null) {
        break missingId;
      }

      // The indicator charts are checked in the same order as their fields. Each needs a non-null
      // result before the next lookup runs.
      id = R.id.indicator_adx;
      DrawableChart indicatorAdx = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAdx == null) {
        break missingId;
      }

      id = R.id.indicator_cci;
      DrawableChart indicatorCci = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCci == null) {
        break missingId;
      }

      id = R.id.indicator_macd;
      DrawableChart indicatorMacd = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMacd == null) {
        break missingId;
      }

      id = R.id.indicator_mfi;
      DrawableChart indicatorMfi = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMfi == null) {
        break missingId;
      }

      id = R.id.indicator_momentum;
      DrawableChart indicatorMomentum = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMomentum == null) {
        break missingId;
      }

      id = R.id.indicator_rsi;
      DrawableChart indicatorRsi = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRsi == null) {
        break missingId;
      }

      id = R.id.indicator_stoch_rsi;
      DrawableChart indicatorStochRsi = ViewBindings.findChildViewById(rootView, id);
      if (indicatorStochRsi == null) {
        break missingId;
      }

      id = R.id.indicator_stochastic;
      DrawableChart indicatorStochastic = ViewBindings.findChildViewById(rootView, id);
      if (indicatorStochastic == null) {
        break missingId;
      }

      id = R.id.indicator_williams;
      DrawableChart indicatorWilliams = ViewBindings.findChildViewById(rootView, id);
      if (indicatorWilliams == null) {
        break missingId;
      }

      // Found as a plain View because the field keeps a nested binding rather than this view.
      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      // Delegates to LimitBinding.bind, which resolves the children of this subtree. Whatever that
      // method requires is enforced there, before any later lookup in this method runs.
      LimitBinding limitBinding = LimitBinding.bind(limit);

      id = R.id.linear_bollinger;
      LinearLayout linearBollinger = ViewBindings.findChildViewById(rootView, id);
      if (linearBollinger == null) {
        break missingId;
      }

      id = R.id.linear_ema;
      LinearLayout linearEma = ViewBindings.findChildViewById(rootView, id);
      if (linearEma == null) {
        break missingId;
      }

      id = R.id.linear_ichimoku;
      LinearLayout linearIchimoku = ViewBindings.findChildViewById(rootView, id);
      if (linearIchimoku == null) {
        break missingId;
      }

      id = R.id.linear_indicators;
      LinearLayout linearIndicators = ViewBindings.findChildViewById(rootView, id);
      if (linearIndicators == null) {
        break missingId;
      }

      id = R.id.linear_limit;
      LinearLayout linearLimit = ViewBindings.findChildViewById(rootView, id);
      if (linearLimit == null) {
        break missingId;
      }

      id = R.id.linear_psar;
      LinearLayout linearPsar = ViewBindings.findChildViewById(rootView, id);
      if (linearPsar == null) {
        break missingId;
      }

      id = R.id.linear_sma;
      LinearLayout linearSma = ViewBindings.findChildViewById(rootView, id);
      if (linearSma == null) {
        break missingId;
      }

      id = R.id.linear_spinners;
      LinearLayout linearSpinners = ViewBindings.findChildViewById(rootView, id);
      if (linearSpinners == null) {
        break missingId;
      }

      id = R.id.linear_tema;
      LinearLayout linearTema = ViewBindings.findChildViewById(rootView, id);
      if (linearTema == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The relative containers follow the linear groups and loading; each must be present or the
      // bind stops at it.
      id = R.id.relative_adx;
      RelativeLayout relativeAdx = ViewBindings.findChildViewById(rootView, id);
      if (relativeAdx == null) {
        break missingId;
      }

      id = R.id.relative_cci;
      RelativeLayout relativeCci = ViewBindings.findChildViewById(rootView, id);
      if (relativeCci == null) {
        break missingId;
      }

      id = R.id.relative_chart;
      RelativeLayout relativeChart = ViewBindings.findChildViewById(rootView, id);
      if (relativeChart == null) {
        break missingId;
      }

      id = R.id.relative_macd;
      RelativeLayout relativeMacd = ViewBindings.findChildViewById(rootView, id);
      if (relativeMacd == null) {
        break missingId;
      }

      id = R.id.relative_mfi;
      RelativeLayout relativeMfi = ViewBindings.findChildViewById(rootView, id);
      if (relativeMfi == null) {
        break missingId;
      }

      id = R.id.relative_momentum;
      RelativeLayout relativeMomentum = ViewBindings.findChildViewById(rootView, id);
      if (relativeMomentum == null) {
        break missingId;
      }

      id = R.id.relative_rsi;
      RelativeLayout relativeRsi = ViewBindings.findChildViewById(rootView, id);
      if (relativeRsi == null) {
        break missingId;
      }

      id = R.id.relative_stoch_rsi;
      RelativeLayout relativeStochRsi = ViewBindings.findChildViewById(rootView, id);
      if (relativeStochRsi == null) {
        break missingId;
      }

      id = R.id.relative_stochastic;
      RelativeLayout relativeStochastic = ViewBindings.findChildViewById(rootView, id);
      if (relativeStochastic == null) {
        break missingId;
      }

      id = R.id.relative_williams;
      RelativeLayout relativeWilliams = ViewBindings.findChildViewById(rootView, id);
      if (relativeWilliams == null) {
        break missingId;
      }

      // This lookup and the next four have no null check: a missing id yields null, which is
      // passed on to a Nullable field instead of aborting. id is still updated, but every later
      // break follows a fresh assignment, so the error message never names one of these optional
      // ids.
      id = R.id.scroll_charts_land;
      ChartScrollView scrollChartsLand = ViewBindings.findChildViewById(rootView, id);

      id = R.id.scroll_draw;
      HorizontalScrollView scrollDraw = ViewBindings.findChildViewById(rootView, id);

      id = R.id.scroll_draw_land;
      ScrollView scrollDrawLand = ViewBindings.findChildViewById(rootView, id);

      id = R.id.scroll_spinners;
      HorizontalScrollView scrollSpinners = ViewBindings.findChildViewById(rootView, id);

      id = R.id.scroll_spinners_land;
      ScrollView scrollSpinnersLand = ViewBindings.findChildViewById(rootView, id);

      // Required checks resume after the optional scroll views, starting with the segmented
      // components and then the spinners.
      id = R.id.segmented_adjust;
      SegmentedComponent segmentedAdjust = ViewBindings.findChildViewById(rootView, id);
      if (segmentedAdjust == null) {
        break missingId;
      }

      id = R.id.segmented_chart_type;
      SegmentedComponent segmentedChartType = ViewBindings.findChildViewById(rootView, id);
      if (segmentedChartType == null) {
        break missingId;
      }

      id = R.id.segmented_time;
      SegmentedComponent segmentedTime = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTime == null) {
        break missingId;
      }

      id = R.id.spinner_adjust;
      Spinner spinnerAdjust = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAdjust == null) {
        break missingId;
      }

      id = R.id.spinner_chart_type;
      Spinner spinnerChartType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChartType == null) {
        break missingId;
      }

      id = R.id.spinner_indicator;
      Spinner spinnerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIndicator == null) {
        break missingId;
      }

      id = R.id.spinner_options;
      Spinner spinnerOptions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOptions == null) {
        break missingId;
      }

      id = R.id.spinner_time;
      Spinner spinnerTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTime == null) {
        break missingId;
      }

      // The text views are checked last among the typed widgets; a missing one still leaves every
      // earlier lookup wasted, since nothing is kept on failure.
      id = R.id.txt_adx;
      TextView txtAdx = ViewBindings.findChildViewById(rootView, id);
      if (txtAdx == null) {
        break missingId;
      }

      id = R.id.txt_bollinger;
      TextView txtBollinger = ViewBindings.findChildViewById(rootView, id);
      if (txtBollinger == null) {
        break missingId;
      }

      id = R.id.txt_cci;
      TextView txtCci = ViewBindings.findChildViewById(rootView, id);
      if (txtCci == null) {
        break missingId;
      }

      id = R.id.txt_ema;
      TextView txtEma = ViewBindings.findChildViewById(rootView, id);
      if (txtEma == null) {
        break missingId;
      }

      id = R.id.txt_ichimoku;
      TextView txtIchimoku = ViewBindings.findChildViewById(rootView, id);
      if (txtIchimoku == null) {
        break missingId;
      }

      id = R.id.txt_instrument;
      TextView txtInstrument = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrument == null) {
        break missingId;
      }

      id = R.id.txt_instrument_info;
      TextView txtInstrumentInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrumentInfo == null) {
        break missingId;
      }

      id = R.id.txt_log_scale;
      TextView txtLogScale = ViewBindings.findChildViewById(rootView, id);
      if (txtLogScale == null) {
        break missingId;
      }

      id = R.id.txt_macd;
      TextView txtMacd = ViewBindings.findChildViewById(rootView, id);
      if (txtMacd == null) {
        break missingId;
      }

      id = R.id.txt_mfi;
      TextView txtMfi = ViewBindings.findChildViewById(rootView, id);
      if (txtMfi == null) {
        break missingId;
      }

      id = R.id.txt_momentum;
      TextView txtMomentum = ViewBindings.findChildViewById(rootView, id);
      if (txtMomentum == null) {
        break missingId;
      }

      id = R.id.txt_no_ressup;
      TextView txtNoRessup = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRessup == null) {
        break missingId;
      }

      id = R.id.txt_psar;
      TextView txtPsar = ViewBindings.findChildViewById(rootView, id);
      if (txtPsar == null) {
        break missingId;
      }

      id = R.id.txt_rsi;
      TextView txtRsi = ViewBindings.findChildViewById(rootView, id);
      if (txtRsi == null) {
        break missingId;
      }

      id = R.id.txt_sma;
      TextView txtSma = ViewBindings.findChildViewById(rootView, id);
      if (txtSma == null) {
        break missingId;
      }

      id = R.id.txt_stoch_rsi;
      TextView txtStochRsi = ViewBindings.findChildViewById(rootView, id);
      if (txtStochRsi == null) {
        break missingId;
      }

      id = R.id.txt_stochastic;
      TextView txtStochastic = ViewBindings.findChildViewById(rootView, id);
      if (txtStochastic == null) {
        break missingId;
      }

      id = R.id.txt_tema;
      TextView txtTema = ViewBindings.findChildViewById(rootView, id);
      if (txtTema == null) {
        break missingId;
      }

      id = R.id.txt_williams;
      TextView txtWilliams = ViewBindings.findChildViewById(rootView, id);
      if (txtWilliams == null) {
        break missingId;
      }

      // This is the last required lookup; once it passes, every local the constructor needs has
      // been checked.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when no break occurred. The root is cast again for the rootView parameter,
      // while container carries the earlier cast of the same object. The LimitBinding, not the
      // limit view, fills the limit parameter.
      return new FragmentRessupIndicatorBinding((ConstraintLayout) rootView, btnChannel, btnClose,
          btnDelete, btnDraw, btnFib, btnFibExtension, btnLine, btnNewAnalysis, btnReset,
          btnResize, btnSettingsAdx, btnSettingsBollinger, btnSettingsCci, btnSettingsChart,
          btnSettingsEma, btnSettingsIchimoku, btnSettingsMacd, btnSettingsMfi,
          btnSettingsMomentum, btnSettingsPsar, btnSettingsRsi, btnSettingsSma,
          btnSettingsStochRsi, btnSettingsStochastic, btnSettingsTema, btnSettingsWilliams, chart,
          container, disableIndicators, disableSegmentedTime, error, guidelineIndicators,
          indicatorAdx, indicatorCci, indicatorMacd, indicatorMfi, indicatorMomentum, indicatorRsi,
          indicatorStochRsi, indicatorStochastic, indicatorWilliams, limitBinding, linearBollinger,
          linearEma, linearIchimoku, linearIndicators, linearLimit, linearPsar, linearSma,
          linearSpinners, linearTema, loading, relativeAdx, relativeCci, relativeChart,
          relativeMacd, relativeMfi, relativeMomentum, relativeRsi, relativeStochRsi,
          relativeStochastic, relativeWilliams, scrollChartsLand, scrollDraw, scrollDrawLand,
          scrollSpinners, scrollSpinnersLand, segmentedAdjust, segmentedChartType, segmentedTime,
          spinnerAdjust, spinnerChartType, spinnerIndicator, spinnerOptions, spinnerTime, txtAdx,
          txtBollinger, txtCci, txtEma, txtIchimoku, txtInstrument, txtInstrumentInfo, txtLogScale,
          txtMacd, txtMfi, txtMomentum, txtNoRessup, txtPsar, txtRsi, txtSma, txtStochRsi,
          txtStochastic, txtTema, txtWilliams, view);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // with package and type included, so the message identifies which element was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so it propagates through inflate to the caller and no
    // binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
