/*
 * Connects the sheet_xchart_indicators layout to typed final fields: 24 indicator buttons plus the
 * container, handle image, scroll view, cancel text, background view and the root
 * CoordinatorLayout. Either inflate overload builds the layout and passes its root to bind. bind
 * finds 29 children by id in a fixed order and hands them, with the root, to the private
 * constructor. An absent child stops bind with a NullPointerException naming its id, so an
 * instance exists only when every view is found and has its declared class. No field changes after
 * construction, and the class keeps no other state.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.XChartButtonHorizontalComponent;
import ir.lorritor.bourse.XChartButtonVerticalComponent;

/**
 * Instances come only from bind, since the constructor is private, and each one holds one fixed
 * set of views from a single inflated sheet.
 */
public final class SheetXchartIndicatorsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Eighteen indicator buttons use XChartButtonHorizontalComponent and six use
   * XChartButtonVerticalComponent. Each field's class must match the view class used for its id in
   * the layout, or bind fails on the cast.
   */
  @NonNull
  public final XChartButtonHorizontalComponent btnAccelerator;

  /**
   * Vertical component, as are btnCci, btnMacd, btnMfi, btnRsi and btnTsi.
   */
  @NonNull
  public final XChartButtonVerticalComponent btnAdx;

  @NonNull
  public final XChartButtonHorizontalComponent btnAroon;

  @NonNull
  public final XChartButtonHorizontalComponent btnAwesome;

  @NonNull
  public final XChartButtonHorizontalComponent btnBb;

  @NonNull
  public final XChartButtonVerticalComponent btnCci;

  @NonNull
  public final XChartButtonHorizontalComponent btnEma;

  @NonNull
  public final XChartButtonHorizontalComponent btnIchi;

  @NonNull
  public final XChartButtonHorizontalComponent btnKeltner;

  @NonNull
  public final XChartButtonVerticalComponent btnMacd;

  @NonNull
  public final XChartButtonVerticalComponent btnMfi;

  @NonNull
  public final XChartButtonHorizontalComponent btnMomentum;

  @NonNull
  public final XChartButtonHorizontalComponent btnParabolicSar;

  @NonNull
  public final XChartButtonHorizontalComponent btnPivotPoints;

  @NonNull
  public final XChartButtonVerticalComponent btnRsi;

  @NonNull
  public final XChartButtonHorizontalComponent btnSma;

  @NonNull
  public final XChartButtonHorizontalComponent btnStochastic;

  @NonNull
  public final XChartButtonHorizontalComponent btnStochasticRsi;

  @NonNull
  public final XChartButtonHorizontalComponent btnSupertrend;

  @NonNull
  public final XChartButtonHorizontalComponent btnTema;

  @NonNull
  public final XChartButtonVerticalComponent btnTsi;

  @NonNull
  public final XChartButtonHorizontalComponent btnVolume;

  @NonNull
  public final XChartButtonHorizontalComponent btnWilliamsr;

  @NonNull
  public final XChartButtonHorizontalComponent btnWma;

  /**
   * The fields from here on are the sheet's frame rather than indicator buttons, and bind looks
   * them up only after all 24 buttons are found.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Not looked up: bind stores the root view cast to CoordinatorLayout, the same object held in
   * rootView and returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtCancel;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View viewBgContent;

  /**
   * Takes 31 positional arguments in the order bind passes them. Runs of same-typed parameters,
   * such as btnStochastic through btnTema, mean a swapped pair compiles and silently binds the
   * wrong button.
   */
  private SheetXchartIndicatorsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XChartButtonHorizontalComponent btnAccelerator,
      @NonNull XChartButtonVerticalComponent btnAdx,
      @NonNull XChartButtonHorizontalComponent btnAroon,
      @NonNull XChartButtonHorizontalComponent btnAwesome,
      @NonNull XChartButtonHorizontalComponent btnBb,
      @NonNull XChartButtonVerticalComponent btnCci,
      @NonNull XChartButtonHorizontalComponent btnEma,
      @NonNull XChartButtonHorizontalComponent btnIchi,
      @NonNull XChartButtonHorizontalComponent btnKeltner,
      @NonNull XChartButtonVerticalComponent btnMacd, @NonNull XChartButtonVerticalComponent btnMfi,
      @NonNull XChartButtonHorizontalComponent btnMomentum,
      @NonNull XChartButtonHorizontalComponent btnParabolicSar,
      @NonNull XChartButtonHorizontalComponent btnPivotPoints,
      @NonNull XChartButtonVerticalComponent btnRsi, @NonNull XChartButtonHorizontalComponent btnSma,
      @NonNull XChartButtonHorizontalComponent btnStochastic,
      @NonNull XChartButtonHorizontalComponent btnStochasticRsi,
      @NonNull XChartButtonHorizontalComponent btnSupertrend,
      @NonNull XChartButtonHorizontalComponent btnTema,
      @NonNull XChartButtonVerticalComponent btnTsi,
      @NonNull XChartButtonHorizontalComponent btnVolume,
      @NonNull XChartButtonHorizontalComponent btnWilliamsr,
      @NonNull XChartButtonHorizontalComponent btnWma, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgHandle,
      @NonNull ScrollView scroll, @NonNull TextView txtCancel, @NonNull View viewBgContent) {
    // Plain assignment with no checks of its own; bind has already rejected every missing view, so
    // all fields end up non-null.
    this.rootView = rootView;
    this.btnAccelerator = btnAccelerator;
    this.btnAdx = btnAdx;
    this.btnAroon = btnAroon;
    this.btnAwesome = btnAwesome;
    this.btnBb = btnBb;
    this.btnCci = btnCci;
    this.btnEma = btnEma;
    this.btnIchi = btnIchi;
    this.btnKeltner = btnKeltner;
    this.btnMacd = btnMacd;
    this.btnMfi = btnMfi;
    this.btnMomentum = btnMomentum;
    this.btnParabolicSar = btnParabolicSar;
    this.btnPivotPoints = btnPivotPoints;
    this.btnRsi = btnRsi;
    this.btnSma = btnSma;
    this.btnStochastic = btnStochastic;
    this.btnStochasticRsi = btnStochasticRsi;
    this.btnSupertrend = btnSupertrend;
    this.btnTema = btnTema;
    this.btnTsi = btnTsi;
    this.btnVolume = btnVolume;
    this.btnWilliamsr = btnWilliamsr;
    this.btnWma = btnWma;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.scroll = scroll;
    this.txtCancel = txtCancel;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetXchartIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout params and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetXchartIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated view rather than parent, and
    // bind receives the sheet's own root. Attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.sheet_xchart_indicators, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id fails here while the view may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static SheetXchartIndicatorsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run top to bottom: indicator buttons first, in field order, then the frame views.
      // The first id not found ends the block, so if both btn_rsi and txt_cancel are missing, only
      // btn_rsi is reported.
      id = R.id.btn_accelerator;
      // Assignment casts the found view to the declared class. A view of another class with this
      // id throws ClassCastException instead of breaking out.
      XChartButtonHorizontalComponent btnAccelerator = ViewBindings.findChildViewById(rootView, id);
      if (btnAccelerator == null) {
        break missingId;
      }

      id = R.id.btn_adx;
      // This lookup expects the vertical component. Switching this id to a horizontal button in
      // the layout means changing the field, parameter and local types together.
      XChartButtonVerticalComponent btnAdx = ViewBindings.findChildViewById(rootView, id);
      if (btnAdx == null) {
        break missingId;
      }

      id = R.id.btn_aroon;
      XChartButtonHorizontalComponent btnAroon = ViewBindings.findChildViewById(rootView, id);
      if (btnAroon == null) {
        break missingId;
      }

      id = R.id.btn_awesome;
      XChartButtonHorizontalComponent btnAwesome = ViewBindings.findChildViewById(rootView, id);
      if (btnAwesome == null) {
        break missingId;
      }

      id = R.id.btn_bb;
      XChartButtonHorizontalComponent btnBb = ViewBindings.findChildViewById(rootView, id);
      if (btnBb == null) {
        break missingId;
      }

      id = R.id.btn_cci;
      XChartButtonVerticalComponent btnCci = ViewBindings.findChildViewById(rootView, id);
      if (btnCci == null) {
        break missingId;
      }

      id = R.id.btn_ema;
      XChartButtonHorizontalComponent btnEma = ViewBindings.findChildViewById(rootView, id);
      if (btnEma == null) {
        break missingId;
      }

      id = R.id.btn_ichi;
      XChartButtonHorizontalComponent btnIchi = ViewBindings.findChildViewById(rootView, id);
      if (btnIchi == null) {
        break missingId;
      }

      id = R.id.btn_keltner;
      XChartButtonHorizontalComponent btnKeltner = ViewBindings.findChildViewById(rootView, id);
      if (btnKeltner == null) {
        break missingId;
      }

      id = R.id.btn_macd;
      XChartButtonVerticalComponent btnMacd = ViewBindings.findChildViewById(rootView, id);
      if (btnMacd == null) {
        break missingId;
      }

      id = R.id.btn_mfi;
      XChartButtonVerticalComponent btnMfi = ViewBindings.findChildViewById(rootView, id);
      if (btnMfi == null) {
        break missingId;
      }

      id = R.id.btn_momentum;
      XChartButtonHorizontalComponent btnMomentum = ViewBindings.findChildViewById(rootView, id);
      if (btnMomentum == null) {
        break missingId;
      }

      id = R.id.btn_parabolic_sar;
      XChartButtonHorizontalComponent btnParabolicSar = ViewBindings.findChildViewById(rootView, id);
      if (btnParabolicSar == null) {
        break missingId;
      }

      id = R.id.btn_pivot_points;
      XChartButtonHorizontalComponent btnPivotPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnPivotPoints == null) {
        break missingId;
      }

      id = R.id.btn_rsi;
      XChartButtonVerticalComponent btnRsi = ViewBindings.findChildViewById(rootView, id);
      if (btnRsi == null) {
        break missingId;
      }

      id = R.id.btn_sma;
      XChartButtonHorizontalComponent btnSma = ViewBindings.findChildViewById(rootView, id);
      if (btnSma == null) {
        break missingId;
      }

      id = R.id.btn_stochastic;
      XChartButtonHorizontalComponent btnStochastic = ViewBindings.findChildViewById(rootView, id);
      if (btnStochastic == null) {
        break missingId;
      }

      id = R.id.btn_stochastic_rsi;
      XChartButtonHorizontalComponent btnStochasticRsi = ViewBindings.findChildViewById(rootView, id);
      if (btnStochasticRsi == null) {
        break missingId;
      }

      id = R.id.btn_supertrend;
      XChartButtonHorizontalComponent btnSupertrend = ViewBindings.findChildViewById(rootView, id);
      if (btnSupertrend == null) {
        break missingId;
      }

      id = R.id.btn_tema;
      XChartButtonHorizontalComponent btnTema = ViewBindings.findChildViewById(rootView, id);
      if (btnTema == null) {
        break missingId;
      }

      id = R.id.btn_tsi;
      XChartButtonVerticalComponent btnTsi = ViewBindings.findChildViewById(rootView, id);
      if (btnTsi == null) {
        break missingId;
      }

      id = R.id.btn_volume;
      XChartButtonHorizontalComponent btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.btn_williamsr;
      XChartButtonHorizontalComponent btnWilliamsr = ViewBindings.findChildViewById(rootView, id);
      if (btnWilliamsr == null) {
        break missingId;
      }

      id = R.id.btn_wma;
      XChartButtonHorizontalComponent btnWma = ViewBindings.findChildViewById(rootView, id);
      if (btnWma == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root becomes the CoordinatorLayout by cast, not lookup. A root of another class throws
      // ClassCastException, but only after all 24 buttons and container were found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as coordinatorLayout, followed by all 29
      // found children in the constructor's positional order.
      return new SheetXchartIndicatorsBinding((CoordinatorLayout) rootView, btnAccelerator, btnAdx,
          btnAroon, btnAwesome, btnBb, btnCci, btnEma, btnIchi, btnKeltner, btnMacd, btnMfi,
          btnMomentum, btnParabolicSar, btnPivotPoints, btnRsi, btnSma, btnStochastic,
          btnStochasticRsi, btnSupertrend, btnTema, btnTsi, btnVolume, btnWilliamsr, btnWma,
          container, coordinatorLayout, imgHandle, scroll, txtCancel, viewBgContent);
    }
    // Runs only after a break, with id naming the failed lookup. For example, a missing btn_wma
    // gives a message ending in the full resource name whose entry part is id/btn_wma. The
    // exception type is NullPointerException even though nothing null was dereferenced, so callers
    // catching it must use that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
