/*
 * Binds the sheet_market_depth_chart layout, whose views are a LineChart, a ProgressBar, a handle
 * image, cancel and title texts and a background view, all under a CoordinatorLayout root. inflate
 * builds the tree and passes its root to bind. bind resolves ids in order and either returns the
 * binding or throws a NullPointerException naming the first missing one.
 */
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

public final class SheetMarketDepthChartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A chart view from the charting library; bind finds it by id like the plain widgets, so the
   * layout must declare this class under chart_market_depth.
   */
  @NonNull
  public final LineChart chartMarketDepth;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The root view itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  private SheetMarketDepthChartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LineChart chartMarketDepth, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgHandle,
      @NonNull ProgressBar progressLoading, @NonNull TextView txtCancel,
      @NonNull TextView txtTitle, @NonNull View viewBgContent) {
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetMarketDepthChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetMarketDepthChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching through the inflater keeps the returned view the sheet root that bind expects;
    // the parent only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.sheet_market_depth_chart, parent, false);
    if (attachToParent) {
      // Used only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetMarketDepthChartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // On any miss, the break leaves id at the failed lookup. chart_market_depth is tried first, so
    // a layout lacking both it and container reports chart_market_depth.
    missingId: {
      id = R.id.chart_market_depth;
      LineChart chartMarketDepth = ViewBindings.findChildViewById(rootView, id);
      if (chartMarketDepth == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup: the root is cast directly, so a root of another class fails with
      // ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as coordinatorLayout.
      return new SheetMarketDepthChartBinding((CoordinatorLayout) rootView, chartMarketDepth,
          container, coordinatorLayout, imgHandle, progressLoading, txtCancel, txtTitle,
          viewBgContent);
    }
    // Only a break reaches here; the resource name replaces the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
