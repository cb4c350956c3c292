/*
 * Turns an inflated market-flow screen layout into one object whose final fields point at its
 * charts, header texts, status widgets and nested layout sections, so callers need no id lookups
 * of their own. A caller either calls inflate, which builds the layout and passes its root to
 * bind, or calls bind directly on a root it already has. bind looks up each required child by id
 * in a fixed order and stops at the first one that is absent, so an instance exists only when
 * every view was found. The root itself must be a SwipeRefreshLayout; getRoot and the swiperefresh
 * field both return it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import ir.lorritor.bourse.R;

/**
 * Fields are final and set once, so an instance reflects the view tree as it was when bind ran;
 * views swapped into the layout later are not picked up.
 */
public final class FragmentMarketFlowBinding implements ViewBinding {
  /**
   * The root that bind received, already cast; getRoot returns it, and the swiperefresh field
   * holds the same object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnDateMarketFlow;

  @NonNull
  public final LineChart chartBuySell;

  @NonNull
  public final BarChart chartBuydirSelldir;

  @NonNull
  public final LineChart chartPosNeg;

  @NonNull
  public final BarChart chartTradeval;

  /**
   * Holds a nested binding rather than a raw view, as limit and loading do; bind builds it from
   * the container view found under this id.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LinearLayout linearIndicators;

  @NonNull
  public final RelativeLayout linearSearch;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressRefresh;

  @NonNull
  public final RelativeLayout relativeBuySell;

  @NonNull
  public final RelativeLayout relativeBuydirSelldir;

  @NonNull
  public final RelativeLayout relativePosNeg;

  @NonNull
  public final RelativeLayout relativeTradeval;

  /**
   * Not a separate child: bind assigns it the cast root, so it is the same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtHeaderChartBuySell;

  @NonNull
  public final TextView txtHeaderChartBuydirSelldir;

  @NonNull
  public final TextView txtHeaderChartPosNeg;

  @NonNull
  public final TextView txtHeaderChartTradeval;

  @NonNull
  public final TextView txtLastUpdate;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup succeeded; that is what lets every field be marked non-null.
   */
  private FragmentMarketFlowBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnDateMarketFlow, @NonNull LineChart chartBuySell,
      @NonNull BarChart chartBuydirSelldir, @NonNull LineChart chartPosNeg,
      @NonNull BarChart chartTradeval, @NonNull ErrorBinding error, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgStatus, @NonNull LimitBinding limit,
      @NonNull LinearLayout linearIndicators, @NonNull RelativeLayout linearSearch,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressRefresh,
      @NonNull RelativeLayout relativeBuySell, @NonNull RelativeLayout relativeBuydirSelldir,
      @NonNull RelativeLayout relativePosNeg, @NonNull RelativeLayout relativeTradeval,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView txtHeaderChartBuySell,
      @NonNull TextView txtHeaderChartBuydirSelldir, @NonNull TextView txtHeaderChartPosNeg,
      @NonNull TextView txtHeaderChartTradeval, @NonNull TextView txtLastUpdate,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnDateMarketFlow = btnDateMarketFlow;
    this.chartBuySell = chartBuySell;
    this.chartBuydirSelldir = chartBuydirSelldir;
    this.chartPosNeg = chartPosNeg;
    this.chartTradeval = chartTradeval;
    this.error = error;
    this.imgHorizontal = imgHorizontal;
    this.imgStatus = imgStatus;
    this.limit = limit;
    this.linearIndicators = linearIndicators;
    this.linearSearch = linearSearch;
    this.loading = loading;
    this.progressRefresh = progressRefresh;
    this.relativeBuySell = relativeBuySell;
    this.relativeBuydirSelldir = relativeBuydirSelldir;
    this.relativePosNeg = relativePosNeg;
    this.relativeTradeval = relativeTradeval;
    this.swiperefresh = swiperefresh;
    this.txtHeaderChartBuySell = txtHeaderChartBuySell;
    this.txtHeaderChartBuydirSelldir = txtHeaderChartBuydirSelldir;
    this.txtHeaderChartPosNeg = txtHeaderChartPosNeg;
    this.txtHeaderChartTradeval = txtHeaderChartTradeval;
    this.txtLastUpdate = txtLastUpdate;
    this.txtStatus = txtStatus;
  }

  /**
   * Narrows the ViewBinding return type so callers get the SwipeRefreshLayout without casting.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build layout parameters from and the root's
   * layout attributes are dropped until the view is attached somewhere.
   */
  @NonNull
  public static FragmentMarketFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because with attach set to true the inflater returns the parent
    // instead of the layout root, and bind would then receive the wrong view. The parent is still
    // passed so the root's layout parameters are generated from it.
    View root = inflater.inflate(R.layout.fragment_market_flow, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a SwipeRefreshLayout and which holds every id below. It
   * returns a complete binding or throws; it never returns a partly filled one.
   */
  @NonNull
  public static FragmentMarketFlowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out and is reported by that id.
    int id;
    // The only way out of this block is the return at its end or a break. For example, if
    // chart_pos_neg is absent, id still holds R.id.chart_pos_neg, every later lookup is skipped,
    // and the code after the block reports that id.
    missingId: {
      id = R.id.btn_date_market_flow;
      // findChildViewById searches the descendants of rootView, and its generic result takes its
      // type from the variable it is assigned to.
      Button btnDateMarketFlow = ViewBindings.findChildViewById(rootView, id);
      if (btnDateMarketFlow == null) {
        break missingId;
      }

      id = R.id.chart_buy_sell;
      LineChart chartBuySell = ViewBindings.findChildViewById(rootView, id);
      if (chartBuySell == null) {
        break missingId;
      }

      id = R.id.chart_buydir_selldir;
      BarChart chartBuydirSelldir = ViewBindings.findChildViewById(rootView, id);
      if (chartBuydirSelldir == null) {
        break missingId;
      }

      id = R.id.chart_pos_neg;
      LineChart chartPosNeg = ViewBindings.findChildViewById(rootView, id);
      if (chartPosNeg == null) {
        break missingId;
      }

      id = R.id.chart_tradeval;
      BarChart chartTradeval = ViewBindings.findChildViewById(rootView, id);
      if (chartTradeval == null) {
        break missingId;
      }

      id = R.id.error;
      // Looked up as a plain View because only the included container is needed here; it is
      // wrapped in ErrorBinding only after the null check, so a missing container is reported by
      // its own id.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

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

      id = R.id.limit;
      // Same pattern as error: find the container, check it, then wrap it in its own binding.
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      LimitBinding binding_limit = LimitBinding.bind(limit);

      id = R.id.linear_indicators;
      LinearLayout linearIndicators = ViewBindings.findChildViewById(rootView, id);
      if (linearIndicators == null) {
        break missingId;
      }

      id = R.id.linear_search;
      RelativeLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.loading;
      // Third nested section, handled the same way as error and limit.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_refresh;
      ProgressBar progressRefresh = ViewBindings.findChildViewById(rootView, id);
      if (progressRefresh == null) {
        break missingId;
      }

      id = R.id.relative_buy_sell;
      RelativeLayout relativeBuySell = ViewBindings.findChildViewById(rootView, id);
      if (relativeBuySell == null) {
        break missingId;
      }

      id = R.id.relative_buydir_selldir;
      RelativeLayout relativeBuydirSelldir = ViewBindings.findChildViewById(rootView, id);
      if (relativeBuydirSelldir == null) {
        break missingId;
      }

      id = R.id.relative_pos_neg;
      RelativeLayout relativePosNeg = ViewBindings.findChildViewById(rootView, id);
      if (relativePosNeg == null) {
        break missingId;
      }

      id = R.id.relative_tradeval;
      RelativeLayout relativeTradeval = ViewBindings.findChildViewById(rootView, id);
      if (relativeTradeval == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so no id check can fail here; a root of
      // any other type throws ClassCastException instead of the missing-view error.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txt_header_chart_buy_sell;
      TextView txtHeaderChartBuySell = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderChartBuySell == null) {
        break missingId;
      }

      id = R.id.txt_header_chart_buydir_selldir;
      TextView txtHeaderChartBuydirSelldir = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderChartBuydirSelldir == null) {
        break missingId;
      }

      id = R.id.txt_header_chart_pos_neg;
      TextView txtHeaderChartPosNeg = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderChartPosNeg == null) {
        break missingId;
      }

      id = R.id.txt_header_chart_tradeval;
      TextView txtHeaderChartTradeval = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderChartTradeval == null) {
        break missingId;
      }

      id = R.id.txt_last_update;
      TextView txtLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdate == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so all arguments are non-null.
      return new FragmentMarketFlowBinding((SwipeRefreshLayout) rootView, btnDateMarketFlow,
          chartBuySell, chartBuydirSelldir, chartPosNeg, chartTradeval, binding_error, imgHorizontal,
          imgStatus, binding_limit, linearIndicators, linearSearch, binding_loading, progressRefresh,
          relativeBuySell, relativeBuydirSelldir, relativePosNeg, relativeTradeval, swiperefresh,
          txtHeaderChartBuySell, txtHeaderChartBuydirSelldir, txtHeaderChartPosNeg,
          txtHeaderChartTradeval, txtLastUpdate, txtStatus);
    }
    // getResourceName turns the stored id into its full resource name, so the message names the
    // view that is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
