/*
 * Holds direct references to each view of the fragment_info layout, so callers can read fields
 * instead of searching the view hierarchy again. The inflate methods build the hierarchy from
 * R.layout.fragment_info and pass its root to bind. bind finds each required child by ID, wraps
 * the two included sub-layouts in their own bindings and hands everything to the private
 * constructor. If any one view is absent, bind throws instead of returning a partly filled object,
 * so every public field is non-null once an instance exists. Instances hold no state beyond these
 * final references.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;

/**
 * Implements ViewBinding so that code written against that interface can reach the hierarchy
 * through getRoot without knowing this concrete layout type.
 */
public final class FragmentInfoBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. bind casts it to SwipeRefreshLayout, so the layout's outermost
   * element must be of that type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A ConstraintLayout helper rather than a visible widget, but it is looked up and required like
   * every other view here.
   */
  @NonNull
  public final Barrier barrierStat;

  @NonNull
  public final MaterialButton btnAdvancedChart;

  @NonNull
  public final MaterialButton btnChat;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Binding for an included sub-layout rather than a plain view; the sub-layout's own children are
   * reached through this object's fields.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgHintMarketStatus;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearMarketStats;

  @NonNull
  public final LinearLayout linearMarketStatus;

  @NonNull
  public final LinearLayout linearSummary;

  @NonNull
  public final LinearLayout linearTradeValue;

  /**
   * Like error, a nested binding over the included loading sub-layout.
   */
  @NonNull
  public final LoadingBinding loading;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by a cast and not
   * by an ID lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtBuyQueueCount;

  @NonNull
  public final TextView txtBuyQueueCountHeader;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtMarketStatus;

  @NonNull
  public final TextView txtNegativeCount;

  @NonNull
  public final TextView txtNegativeCountHeader;

  @NonNull
  public final TextView txtOverallIndex;

  @NonNull
  public final TextView txtOverallIndexChange;

  @NonNull
  public final TextView txtOverallIndexPercent;

  @NonNull
  public final TextView txtPositiveCount;

  @NonNull
  public final TextView txtPositiveCountHeader;

  @NonNull
  public final TextView txtSellQueueCount;

  @NonNull
  public final TextView txtSellQueueCountHeader;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTradeCount;

  @NonNull
  public final TextView txtTradeValue;

  @NonNull
  public final TextView txtTradeVolume;

  @NonNull
  public final TextView txtTseValueAll;

  @NonNull
  public final TextView txtTseValueEft;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument. The constructor only stores the references and does no checking of its own.
   */
  private FragmentInfoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Barrier barrierStat, @NonNull MaterialButton btnAdvancedChart,
      @NonNull MaterialButton btnChat, @NonNull LineChart chart,
      @NonNull ConstraintLayout container, @NonNull ErrorBinding error, @NonNull ImageView imgArrow,
      @NonNull ImageView imgHintMarketStatus, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgStatus, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearMarketStats, @NonNull LinearLayout linearMarketStatus,
      @NonNull LinearLayout linearSummary, @NonNull LinearLayout linearTradeValue, @NonNull LoadingBinding loading,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView txtBuyQueueCount,
      @NonNull TextView txtBuyQueueCountHeader, @NonNull TextView txtDatetime,
      @NonNull TextView txtMarketStatus, @NonNull TextView txtNegativeCount,
      @NonNull TextView txtNegativeCountHeader, @NonNull TextView txtOverallIndex,
      @NonNull TextView txtOverallIndexChange, @NonNull TextView txtOverallIndexPercent,
      @NonNull TextView txtPositiveCount, @NonNull TextView txtPositiveCountHeader,
      @NonNull TextView txtSellQueueCount, @NonNull TextView txtSellQueueCountHeader,
      @NonNull TextView txtStatus, @NonNull TextView txtTradeCount, @NonNull TextView txtTradeValue,
      @NonNull TextView txtTradeVolume, @NonNull TextView txtTseValueAll,
      @NonNull TextView txtTseValueEft) {
    this.rootView = rootView;
    this.barrierStat = barrierStat;
    this.btnAdvancedChart = btnAdvancedChart;
    this.btnChat = btnChat;
    this.chart = chart;
    this.container = container;
    this.error = error;
    this.imgArrow = imgArrow;
    this.imgHintMarketStatus = imgHintMarketStatus;
    this.imgHorizontal = imgHorizontal;
    this.imgStatus = imgStatus;
    this.linearButtons = linearButtons;
    this.linearMarketStats = linearMarketStats;
    this.linearMarketStatus = linearMarketStatus;
    this.linearSummary = linearSummary;
    this.linearTradeValue = linearTradeValue;
    this.loading = loading;
    this.swiperefresh = swiperefresh;
    this.txtBuyQueueCount = txtBuyQueueCount;
    this.txtBuyQueueCountHeader = txtBuyQueueCountHeader;
    this.txtDatetime = txtDatetime;
    this.txtMarketStatus = txtMarketStatus;
    this.txtNegativeCount = txtNegativeCount;
    this.txtNegativeCountHeader = txtNegativeCountHeader;
    this.txtOverallIndex = txtOverallIndex;
    this.txtOverallIndexChange = txtOverallIndexChange;
    this.txtOverallIndexPercent = txtOverallIndexPercent;
    this.txtPositiveCount = txtPositiveCount;
    this.txtPositiveCountHeader = txtPositiveCountHeader;
    this.txtSellQueueCount = txtSellQueueCount;
    this.txtSellQueueCountHeader = txtSellQueueCountHeader;
    this.txtStatus = txtStatus;
    this.txtTradeCount = txtTradeCount;
    this.txtTradeValue = txtTradeValue;
    this.txtTradeVolume = txtTradeVolume;
    this.txtTseValueAll = txtTseValueAll;
    this.txtTseValueEft = txtTseValueEft;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the SwipeRefreshLayout that bind received, which is the same object as swiperefresh.
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The caller must add getRoot to a hierarchy itself. With
    // a null parent, LayoutInflater creates no layout params for the root, so the root element's
    // layout_ attributes take effect only once a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build the root's layout params and
    // returns the inflated view itself. With true it would return parent, which bind could not
    // use.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The one-argument inflate never
      // reaches this branch because it passes false.
      parent.addView(root);
    }
    // Binds the inflated view, not parent, so the ID lookups search only this layout's hierarchy.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and builds the binding from them.
   * It fails at the first missing view with a NullPointerException that names that view's
   * resource. If every lookup up to loading succeeds but rootView is not a SwipeRefreshLayout, the
   * cast below throws ClassCastException instead.
   */
  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was not
    // found, which is what the error message reports.
    int id;
    // Any lookup that returns null leaves this labeled block early, skipping the constructor call
    // and falling through to the throw. Only a run in which all lookups succeed reaches the return
    // inside.
    missingId: {
      id = R.id.barrier_stat;
      // findChildViewById searches rootView's descendants for the ID and returns null when none
      // matches; the check below turns that null into the error path.
      Barrier barrierStat = ViewBindings.findChildViewById(rootView, id);
      if (barrierStat == null) {
        break missingId;
      }

      id = R.id.btn_advanced_chart;
      MaterialButton btnAdvancedChart = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvancedChart == null) {
        break missingId;
      }

      // Example: if barrier_stat and btn_advanced_chart are found but btn_chat is not, id equals
      // R.id.btn_chat at the break, and the exception message ends with that resource's name in
      // package:id/btn_chat form.
      id = R.id.btn_chat;
      MaterialButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error;
      // Fetched as a plain View because it is the root of an included layout; its children are
      // bound in the next step.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Wraps the found view in its own binding, so the included layout's children are reached
      // through the error field.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_hint_market_status;
      ImageView imgHintMarketStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgHintMarketStatus == null) {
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

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linear_market_stats;
      LinearLayout linearMarketStats = ViewBindings.findChildViewById(rootView, id);
      if (linearMarketStats == null) {
        break missingId;
      }

      id = R.id.linear_market_status;
      LinearLayout linearMarketStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearMarketStatus == null) {
        break missingId;
      }

      id = R.id.linear_summary;
      LinearLayout linearSummary = ViewBindings.findChildViewById(rootView, id);
      if (linearSummary == null) {
        break missingId;
      }

      id = R.id.linear_trade_value;
      LinearLayout linearTradeValue = ViewBindings.findChildViewById(rootView, id);
      if (linearTradeValue == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same step as for error, applied to the included loading layout.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      // No lookup here: the root itself is used as swiperefresh. A root of another type therefore
      // throws ClassCastException at this cast rather than the missing-view error.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txt_buy_queue_count;
      TextView txtBuyQueueCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyQueueCount == null) {
        break missingId;
      }

      id = R.id.txt_buy_queue_count_header;
      TextView txtBuyQueueCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyQueueCountHeader == null) {
        break missingId;
      }

      id = R.id.txt_datetime;
      TextView txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
        break missingId;
      }

      id = R.id.txt_market_status;
      TextView txtMarketStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketStatus == null) {
        break missingId;
      }

      id = R.id.txt_negative_count;
      TextView txtNegativeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNegativeCount == null) {
        break missingId;
      }

      id = R.id.txt_negative_count_header;
      TextView txtNegativeCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNegativeCountHeader == null) {
        break missingId;
      }

      id = R.id.txt_overall_index;
      TextView txtOverallIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtOverallIndex == null) {
        break missingId;
      }

      id = R.id.txt_overall_index_change;
      TextView txtOverallIndexChange = ViewBindings.findChildViewById(rootView, id);
      if (txtOverallIndexChange == null) {
        break missingId;
      }

      id = R.id.txt_overall_index_percent;
      TextView txtOverallIndexPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtOverallIndexPercent == null) {
        break missingId;
      }

      id = R.id.txt_positive_count;
      TextView txtPositiveCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPositiveCount == null) {
        break missingId;
      }

      id = R.id.txt_positive_count_header;
      TextView txtPositiveCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPositiveCountHeader == null) {
        break missingId;
      }

      id = R.id.txt_sell_queue_count;
      TextView txtSellQueueCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSellQueueCount == null) {
        break missingId;
      }

      id = R.id.txt_sell_queue_count_header;
      TextView txtSellQueueCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSellQueueCountHeader == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_trade_count;
      TextView txtTradeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTradeCount == null) {
        break missingId;
      }

      id = R.id.txt_trade_value;
      TextView txtTradeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTradeValue == null) {
        break missingId;
      }

      id = R.id.txt_trade_volume;
      TextView txtTradeVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtTradeVolume == null) {
        break missingId;
      }

      id = R.id.txt_tse_value_all;
      TextView txtTseValueAll = ViewBindings.findChildViewById(rootView, id);
      if (txtTseValueAll == null) {
        break missingId;
      }

      id = R.id.txt_tse_value_eft;
      TextView txtTseValueEft = ViewBindings.findChildViewById(rootView, id);
      if (txtTseValueEft == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each constructor argument
      // satisfies its @NonNull mark.
      return new FragmentInfoBinding((SwipeRefreshLayout) rootView, barrierStat, btnAdvancedChart,
          btnChat, chart, container, binding_error, imgArrow, imgHintMarketStatus, imgHorizontal,
          imgStatus, linearButtons, linearMarketStats, linearMarketStatus, linearSummary, linearTradeValue,
          binding_loading, swiperefresh, txtBuyQueueCount, txtBuyQueueCountHeader, txtDatetime,
          txtMarketStatus, txtNegativeCount, txtNegativeCountHeader, txtOverallIndex,
          txtOverallIndexChange, txtOverallIndexPercent, txtPositiveCount, txtPositiveCountHeader,
          txtSellQueueCount, txtSellQueueCountHeader, txtStatus, txtTradeCount, txtTradeValue,
          txtTradeVolume, txtTseValueAll, txtTseValueEft);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, before any caller
    // can read a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
