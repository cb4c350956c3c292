package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import ir.lorritor.bourse.R;

/**
 * This class holds references to the views and sub-layouts of the layout file "sheet_option_strategy_chart.xml".
 * The instances of this class are used by the application to access and manipulate the views defined in the corresponding layout file.
 */
public final class SheetOptionStrategyChartBinding implements ViewBinding {
  /**
   * The root view of the layout, which is a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The LineChart view for displaying market depth data.
   */
  @NonNull
  public final LineChart chartMarketDepth;
  /**
   * The ConstraintLayout container of the layout.
   */
  @NonNull
  public final ConstraintLayout container;
  /**
   * The CoordinatorLayout view, which is the root of the layout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  /**
   * The ImageView for the handle of the sheet.
   */
  @NonNull
  public final ImageView imgHandle;
  /**
   * The ProgressBar view for showing loading state.
   */
  @NonNull
  public final ProgressBar progressLoading;
  /**
   * The TextView for the cancel button.
   */
  @NonNull
  public final TextView txtCancel;
  /**
   * The TextView for the title of the sheet.
   */
  @NonNull
  public final TextView txtTitle;
  /**
   * The View representing the background of the content area.
   */
  @NonNull
  public final View viewBgContent;

  /**
   * Constructor of the class.
   *
   * @param rootView The root view of the layout
   * @param chartMarketDepth The LineChart view for displaying market depth data
   * @param container The ConstraintLayout container of the layout
   * @param coordinatorLayout The CoordinatorLayout view, which is the root of the layout
   * @param imgHandle The ImageView for the handle of the sheet
   * @param progressLoading The ProgressBar view for showing loading state
   * @param txtCancel The TextView for the cancel button
   * @param txtTitle The TextView for the title of the sheet
   * @param viewBgContent The View representing the background of the content area
   */
  private SheetOptionStrategyChartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LineChart chartMarketDepth, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgHandle,
      @NonNull ProgressBar progressLoading, @NonNull TextView txtCancel, @NonNull TextView txtTitle,
      @NonNull View viewBgContent) {
    // When built by bind, rootView and coordinatorLayout are always the same CoordinatorLayout
    // instance.
    this.rootView = rootView;
    this.chartMarketDepth = chartMarketDepth;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.progressLoading = progressLoading;
    this.txtCancel = txtCancel;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Method to retrieve the root view of the layout.
   *
   * @return The root view of the layout
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout file "sheet_option_strategy_chart.xml" and return a new instance of SheetOptionStrategyChartBinding.
   *
   * @param inflater The LayoutInflater object
   * @return A new instance of SheetOptionStrategyChartBinding
   */
  @NonNull
  public static SheetOptionStrategyChartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_* attributes produce no layout params until a
    // container is supplied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout file "sheet_option_strategy_chart.xml" and return a new instance of SheetOptionStrategyChartBinding.
   * The inflated view will be added to the parent view if required.
   *
   * @param inflater The LayoutInflater object
   * @param parent The parent view where the inflated view should be added
   * @param attachToParent true if the inflated view should be added to the parent, false otherwise
   * @return A new instance of SheetOptionStrategyChartBinding
   */
  @NonNull
  public static SheetOptionStrategyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view and makes it return the inflated root
    // instead of the parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.sheet_option_strategy_chart, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers pass a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the views in the layout file to their corresponding java variables.
   *
   * @param rootView The root view of the layout
   * @return A new instance of SheetOptionStrategyChartBinding
   * @throws NullPointerException if any of the required views are missing in the layout
   */
  @NonNull
  public static SheetOptionStrategyChartBinding bind(@NonNull View rootView) {
    // Binds all the views in the layout to their corresponding member variables in the class.
    // In case any of the required views are missing in the layout, a NullPointerException is thrown.

    int id;
    // Handling missing views
    missingId:
    {
      // Lookups run in this order, and the first missing view ends the block. Only that view is
      // named in the error, even if later ones are also absent.
      id = R.id.chart_market_depth;
      // The view with this id must be an MPAndroidChart LineChart. Any other class makes the cast
      // throw ClassCastException.
      LineChart chartMarketDepth = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (chartMarketDepth == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root serves as the coordinator layout, so it is cast directly and skips the id check.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Every required view is present at this point, and rootView fills both the private root
      // field and coordinatorLayout.
      return new SheetOptionStrategyChartBinding((CoordinatorLayout) rootView, chartMarketDepth,
          container, coordinatorLayout, imgHandle, progressLoading, txtCancel, txtTitle,
          viewBgContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. id always holds a value from R.id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
