/*
 * Gives typed access to every view the search strategy screen's layout needs, so callers never
 * look views up by id themselves. Creation flows one way: either inflate overload produces a view
 * tree and hands it to bind, and bind finds each required child, wraps the three included
 * sub-layouts in their own binding types, and only then calls the private constructor. All fields
 * are final and set once, so a binding reflects the tree it was built from and is never repointed.
 * A layout missing any required id fails inside bind with a NullPointerException naming that id,
 * instead of yielding a partly filled binding.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

import ir.jalrorio.DrawableChart;
import ir.lorritor.bourse.R;

/**
 * Each public field holds a view found under the root by its layout id, except error, limit and
 * loading, which hold nested bindings, and coordinator, which is the root itself.
 */
public final class FragmentSearchStrategyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView activityScrollView1;

  @NonNull
  public final Button btnAdvancedChart;

  @NonNull
  public final MaterialCardView cardCount;

  @NonNull
  public final MaterialCardView cardExample;

  @NonNull
  public final DrawableChart chart;

  @NonNull
  public final CheckBox checkCommission;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so both references
   * point at the one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * A binding for an included sub-layout, not a view; its own views are reached through it.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgHorizontalExample;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgVertical;

  /**
   * Nested binding built from the view with id limit.
   */
  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LinearLayout linearLimitRemained;

  /**
   * Nested binding built from the view with id loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TableRow rowSearchFiltermodelHeader;

  @NonNull
  public final TableLayout tableSearchFiltermodel;

  @NonNull
  public final TableLayout tableSearchFiltermodelHeader;

  @NonNull
  public final AppBarLayout toVisitAppBar;

  @NonNull
  public final CollapsingToolbarLayout toVisitCollapsingLayout;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtCountHeader;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEfficiency;

  @NonNull
  public final TextView txtEfficiencyHeader;

  @NonNull
  public final TextView txtExample;

  @NonNull
  public final TextView txtInstrument;

  @NonNull
  public final TextView txtInstrumentHeader;

  @NonNull
  public final TextView txtLimitRemained;

  @NonNull
  public final TextView txtLimitRemainedHeader;

  @NonNull
  public final TextView txtOfflineMessage;

  @NonNull
  public final TextView txtShowChart;

  @NonNull
  public final TextView txtStat;

  @NonNull
  public final TextView txtStatHeader;

  @NonNull
  public final TextView txtTimeframe;

  @NonNull
  public final TextView txtTimeframeHeader;

  /**
   * Reached only from bind, which has already checked every argument for null, so the constructor
   * only stores them.
   */
  private FragmentSearchStrategyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView activityScrollView1, @NonNull Button btnAdvancedChart,
      @NonNull MaterialCardView cardCount, @NonNull MaterialCardView cardExample,
      @NonNull DrawableChart chart, @NonNull CheckBox checkCommission,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull ErrorBinding error, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgHorizontalExample, @NonNull ImageView imgInfo,
      @NonNull ImageView imgVertical, @NonNull LimitBinding limit,
      @NonNull LinearLayout linearLimitRemained, @NonNull LoadingBinding loading,
      @NonNull TableRow rowSearchFiltermodelHeader, @NonNull TableLayout tableSearchFiltermodel,
      @NonNull TableLayout tableSearchFiltermodelHeader, @NonNull AppBarLayout toVisitAppBar,
      @NonNull CollapsingToolbarLayout toVisitCollapsingLayout, @NonNull TextView txtCount,
      @NonNull TextView txtCountHeader, @NonNull TextView txtDate, @NonNull TextView txtEfficiency,
      @NonNull TextView txtEfficiencyHeader, @NonNull TextView txtExample,
      @NonNull TextView txtInstrument, @NonNull TextView txtInstrumentHeader,
      @NonNull TextView txtLimitRemained, @NonNull TextView txtLimitRemainedHeader,
      @NonNull TextView txtOfflineMessage, @NonNull TextView txtShowChart, @NonNull TextView txtStat,
      @NonNull TextView txtStatHeader, @NonNull TextView txtTimeframe,
      @NonNull TextView txtTimeframeHeader) {
    this.rootView = rootView;
    this.activityScrollView1 = activityScrollView1;
    this.btnAdvancedChart = btnAdvancedChart;
    this.cardCount = cardCount;
    this.cardExample = cardExample;
    this.chart = chart;
    this.checkCommission = checkCommission;
    this.container = container;
    this.coordinator = coordinator;
    this.error = error;
    this.imgHorizontal = imgHorizontal;
    this.imgHorizontalExample = imgHorizontalExample;
    this.imgInfo = imgInfo;
    this.imgVertical = imgVertical;
    this.limit = limit;
    this.linearLimitRemained = linearLimitRemained;
    this.loading = loading;
    this.rowSearchFiltermodelHeader = rowSearchFiltermodelHeader;
    this.tableSearchFiltermodel = tableSearchFiltermodel;
    this.tableSearchFiltermodelHeader = tableSearchFiltermodelHeader;
    this.toVisitAppBar = toVisitAppBar;
    this.toVisitCollapsingLayout = toVisitCollapsingLayout;
    this.txtCount = txtCount;
    this.txtCountHeader = txtCountHeader;
    this.txtDate = txtDate;
    this.txtEfficiency = txtEfficiency;
    this.txtEfficiencyHeader = txtEfficiencyHeader;
    this.txtExample = txtExample;
    this.txtInstrument = txtInstrument;
    this.txtInstrumentHeader = txtInstrumentHeader;
    this.txtLimitRemained = txtLimitRemained;
    this.txtLimitRemainedHeader = txtLimitRemainedHeader;
    this.txtOfflineMessage = txtOfflineMessage;
    this.txtShowChart = txtShowChart;
    this.txtStat = txtStat;
    this.txtStatHeader = txtStatHeader;
    this.txtTimeframe = txtTimeframe;
    this.txtTimeframeHeader = txtTimeframeHeader;
  }

  /**
   * The same instance the binding was built from, typed as the layout's root class.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentSearchStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root; attaching happens separately so
   * that bind always receives the inflated root itself.
   */
  @NonNull
  public static FragmentSearchStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout's own root rather than the parent it
    // would be added to.
    View root = inflater.inflate(R.layout.fragment_search_strategy, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root that came from anywhere, such as an already inflated layout, not only from
   * inflate; the root must be a CoordinatorLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentSearchStrategyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and the first missing id ends the block, so only that id is
    // reported even when several are absent.
    missingId: {
      id = R.id.activity_scrollView1;
      // The search covers the root's descendants but not the root itself, so each id here must be
      // on a child view.
      NestedScrollView activityScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityScrollView1 == null) {
        break missingId;
      }

      id = R.id.btn_advanced_chart;
      Button btnAdvancedChart = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvancedChart == null) {
        break missingId;
      }

      id = R.id.card_count;
      MaterialCardView cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.card_example;
      MaterialCardView cardExample = ViewBindings.findChildViewById(rootView, id);
      if (cardExample == null) {
        break missingId;
      }

      id = R.id.chart;
      // The cast to DrawableChart is implied by the local's type; a view with this id of another
      // class fails with ClassCastException, not with the missing-view error.
      DrawableChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.check_commission;
      CheckBox checkCommission = ViewBindings.findChildViewById(rootView, id);
      if (checkCommission == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast without a lookup, so this succeeds whenever the earlier lookups did and
      // the root is a CoordinatorLayout; a root of another type throws here, after seven lookups
      // have passed.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.error;
      // Looked up as a plain View because it is handed whole to ErrorBinding.bind, which finds the
      // included layout's own children.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws comes first.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_horizontal_example;
      ImageView imgHorizontalExample = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontalExample == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_vertical;
      ImageView imgVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical == null) {
        break missingId;
      }

      id = R.id.limit;
      // Same pattern as error: found as a plain View, then wrapped by LimitBinding.
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      LimitBinding binding_limit = LimitBinding.bind(limit);

      id = R.id.linear_limit_remained;
      LinearLayout linearLimitRemained = ViewBindings.findChildViewById(rootView, id);
      if (linearLimitRemained == null) {
        break missingId;
      }

      id = R.id.loading;
      // Same pattern again for the included loading layout, wrapped by LoadingBinding.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.row_search_filtermodel_header;
      TableRow rowSearchFiltermodelHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchFiltermodelHeader == null) {
        break missingId;
      }

      id = R.id.table_search_filtermodel;
      TableLayout tableSearchFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (tableSearchFiltermodel == null) {
        break missingId;
      }

      id = R.id.table_search_filtermodel_header;
      TableLayout tableSearchFiltermodelHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableSearchFiltermodelHeader == null) {
        break missingId;
      }

      id = R.id.to_visit_app_bar;
      AppBarLayout toVisitAppBar = ViewBindings.findChildViewById(rootView, id);
      if (toVisitAppBar == null) {
        break missingId;
      }

      id = R.id.to_visit_collapsing_layout;
      CollapsingToolbarLayout toVisitCollapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (toVisitCollapsingLayout == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_count_header;
      TextView txtCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCountHeader == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_efficiency;
      TextView txtEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (txtEfficiency == null) {
        break missingId;
      }

      id = R.id.txt_efficiency_header;
      TextView txtEfficiencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtEfficiencyHeader == null) {
        break missingId;
      }

      id = R.id.txt_example;
      TextView txtExample = ViewBindings.findChildViewById(rootView, id);
      if (txtExample == null) {
        break missingId;
      }

      id = R.id.txt_instrument;
      TextView txtInstrument = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrument == null) {
        break missingId;
      }

      id = R.id.txt_instrument_header;
      TextView txtInstrumentHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrumentHeader == null) {
        break missingId;
      }

      id = R.id.txt_limit_remained;
      TextView txtLimitRemained = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitRemained == null) {
        break missingId;
      }

      id = R.id.txt_limit_remained_header;
      TextView txtLimitRemainedHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitRemainedHeader == null) {
        break missingId;
      }

      id = R.id.txt_offline_message;
      TextView txtOfflineMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtOfflineMessage == null) {
        break missingId;
      }

      id = R.id.txt_show_chart;
      TextView txtShowChart = ViewBindings.findChildViewById(rootView, id);
      if (txtShowChart == null) {
        break missingId;
      }

      id = R.id.txt_stat;
      TextView txtStat = ViewBindings.findChildViewById(rootView, id);
      if (txtStat == null) {
        break missingId;
      }

      id = R.id.txt_stat_header;
      TextView txtStatHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtStatHeader == null) {
        break missingId;
      }

      id = R.id.txt_timeframe;
      TextView txtTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframe == null) {
        break missingId;
      }

      id = R.id.txt_timeframe_header;
      TextView txtTimeframeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframeHeader == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several neighbours share
      // a type, such as the many TextViews, so a swap would still compile and bind the wrong view.
      return new FragmentSearchStrategyBinding((CoordinatorLayout) rootView, activityScrollView1,
          btnAdvancedChart, cardCount, cardExample, chart, checkCommission, container, coordinator,
          binding_error, imgHorizontal, imgHorizontalExample, imgInfo, imgVertical, binding_limit,
          linearLimitRemained, binding_loading, rowSearchFiltermodelHeader, tableSearchFiltermodel,
          tableSearchFiltermodelHeader, toVisitAppBar, toVisitCollapsingLayout, txtCount,
          txtCountHeader, txtDate, txtEfficiency, txtEfficiencyHeader, txtExample, txtInstrument,
          txtInstrumentHeader, txtLimitRemained, txtLimitRemainedHeader, txtOfflineMessage,
          txtShowChart, txtStat, txtStatHeader, txtTimeframe, txtTimeframeHeader);
    }
    // Turns the int id into a readable name; for example, if txt_date were the first id absent,
    // every earlier lookup succeeds, id still holds R.id.txt_date, and the message ends with its
    // full resource name in package:id/txt_date form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though no null was dereferenced; callers catching by
    // type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
