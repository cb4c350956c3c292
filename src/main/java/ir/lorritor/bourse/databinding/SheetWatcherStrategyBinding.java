/*
 * Connects the views of R.layout.sheet_watcher_strategy to typed final fields. These include the
 * app's own TimeFrameComponent and SelectDateComponent views and the included error, limit and
 * loading layouts. inflate builds the tree and hands its root to bind, which looks up each
 * required id below the root, wraps the three included layouts in their own binding classes and
 * passes everything to the private constructor. If an id is missing, bind throws a
 * NullPointerException naming it, so a returned object has every field set. The root is a
 * ConstraintLayout, and the container field refers to that same root.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SelectDateComponent;
import ir.lorritor.bourse.TimeFrameComponent;

/**
 * Implements ViewBinding so that generic code can get the top-level view through getRoot without
 * knowing this layout.
 */
public final class SheetWatcherStrategyBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to ConstraintLayout. A layout whose root has another
   * type fails with a ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat checkSearchStrategyEfficiency;

  /**
   * Declared with the app's TimeFrameComponent type, so the view at R.id.component_timeframe must
   * be that class. A different class there makes the assignment in bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final TimeFrameComponent componentTimeframe;

  @NonNull
  public final ConstraintLayout constraintTime;

  /**
   * Not found by id: bind assigns the cast root here, so container and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Binding for the included layout at R.id.error, created by ErrorBinding.bind; that layout's
   * inner views are reached through it.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgHorizontal;

  /**
   * Binding for the included layout at R.id.limit, made by LimitBinding.bind in the same way as
   * error.
   */
  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LinearLayout linearButtons;

  /**
   * Typed as ConstraintLayout despite its linear prefix, so code using it must treat it as a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearBuySellTable;

  @NonNull
  public final LinearLayout linearSearchStrategy;

  @NonNull
  public final LinearLayout linearSearchStrategyHeader;

  @NonNull
  public final LinearLayout linearSearchStrategySwitch;

  @NonNull
  public final LinearLayout linearSelectStrategy;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerSearchStrategy;

  @NonNull
  public final RecyclerView recyclerStrategies;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtCancel;

  /**
   * txtDateEnd and txtDateStart are SelectDateComponent views, not TextViews, despite their txt
   * prefix.
   */
  @NonNull
  public final SelectDateComponent txtDateEnd;

  @NonNull
  public final TextView txtDateHeader;

  @NonNull
  public final SelectDateComponent txtDateStart;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtHeaderEfficiency;

  @NonNull
  public final TextView txtHeaderStat;

  @NonNull
  public final TextView txtLastEfficiency;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMyStrategies;

  @NonNull
  public final TextView txtOverallEfficiency;

  @NonNull
  public final TextView txtStrategiesHeader;

  @NonNull
  public final TextView txtTimeframeHeader;

  @NonNull
  public final TextView txtTitle;

  /**
   * Kept as a plain View, so only View methods such as visibility or background are available on
   * it without a cast.
   */
  @NonNull
  public final View viewBgContent;

  /**
   * Private, so bind is the way to get an instance, and bind has already checked each argument for
   * null.
   */
  private SheetWatcherStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat checkSearchStrategyEfficiency,
      @NonNull TimeFrameComponent componentTimeframe, @NonNull ConstraintLayout constraintTime,
      @NonNull ConstraintLayout container, @NonNull ErrorBinding error, @NonNull ImageView imgHandle,
      @NonNull ImageView imgHorizontal, @NonNull LimitBinding limit,
      @NonNull LinearLayout linearButtons, @NonNull ConstraintLayout linearBuySellTable,
      @NonNull LinearLayout linearSearchStrategy,
      @NonNull LinearLayout linearSearchStrategyHeader,
      @NonNull LinearLayout linearSearchStrategySwitch,
      @NonNull LinearLayout linearSelectStrategy, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerSearchStrategy, @NonNull RecyclerView recyclerStrategies,
      @NonNull TextView txtBack, @NonNull TextView txtCancel,
      @NonNull SelectDateComponent txtDateEnd, @NonNull TextView txtDateHeader,
      @NonNull SelectDateComponent txtDateStart, @NonNull TextView txtEmpty,
      @NonNull TextView txtHeaderEfficiency, @NonNull TextView txtHeaderStat,
      @NonNull TextView txtLastEfficiency, @NonNull TextView txtMessage,
      @NonNull TextView txtMyStrategies, @NonNull TextView txtOverallEfficiency,
      @NonNull TextView txtStrategiesHeader, @NonNull TextView txtTimeframeHeader,
      @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.checkSearchStrategyEfficiency = checkSearchStrategyEfficiency;
    this.componentTimeframe = componentTimeframe;
    this.constraintTime = constraintTime;
    this.container = container;
    this.error = error;
    this.imgHandle = imgHandle;
    this.imgHorizontal = imgHorizontal;
    this.limit = limit;
    this.linearButtons = linearButtons;
    this.linearBuySellTable = linearBuySellTable;
    this.linearSearchStrategy = linearSearchStrategy;
    this.linearSearchStrategyHeader = linearSearchStrategyHeader;
    this.linearSearchStrategySwitch = linearSearchStrategySwitch;
    this.linearSelectStrategy = linearSelectStrategy;
    this.loading = loading;
    this.recyclerSearchStrategy = recyclerSearchStrategy;
    this.recyclerStrategies = recyclerStrategies;
    this.txtBack = txtBack;
    this.txtCancel = txtCancel;
    this.txtDateEnd = txtDateEnd;
    this.txtDateHeader = txtDateHeader;
    this.txtDateStart = txtDateStart;
    this.txtEmpty = txtEmpty;
    this.txtHeaderEfficiency = txtHeaderEfficiency;
    this.txtHeaderStat = txtHeaderStat;
    this.txtLastEfficiency = txtLastEfficiency;
    this.txtMessage = txtMessage;
    this.txtMyStrategies = txtMyStrategies;
    this.txtOverallEfficiency = txtOverallEfficiency;
    this.txtStrategiesHeader = txtStrategiesHeader;
    this.txtTimeframeHeader = txtTimeframeHeader;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Returns the same object that container also holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params from a parent until the caller
   * attaches it.
   */
  @NonNull
  public static SheetWatcherStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static SheetWatcherStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to make matching layout params. Attaching is done separately
    // below, so root stays the layout's own root and bind receives it rather than the parent.
    View root = inflater.inflate(R.layout.sheet_watcher_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when attachToParent was true the returned binding refers to
    // views already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout. Lookups run in field order, so with several ids
   * missing the error names the first one in that order.
   */
  @NonNull
  public static SheetWatcherStrategyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup so that it holds the failing value when a break
      // leaves the block.
      id = R.id.check_search_strategy_efficiency;
      SwitchCompat checkSearchStrategyEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (checkSearchStrategyEfficiency == null) {
        break missingId;
      }

      id = R.id.component_timeframe;
      TimeFrameComponent componentTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (componentTimeframe == null) {
        break missingId;
      }

      id = R.id.constraint_time;
      ConstraintLayout constraintTime = ViewBindings.findChildViewById(rootView, id);
      if (constraintTime == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a missing check_search_strategy_efficiency,
      // component_timeframe or constraint_time id is reported before a wrong root type is.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.error;
      // Looked up as a plain View because the id marks an included layout; typed access to its
      // children comes from ErrorBinding.bind below.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      // limit follows the same steps as error: find the include's root, then bind it.
      LimitBinding binding_limit = LimitBinding.bind(limit);

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linear_buy_sell_table;
      ConstraintLayout linearBuySellTable = ViewBindings.findChildViewById(rootView, id);
      if (linearBuySellTable == null) {
        break missingId;
      }

      id = R.id.linear_search_strategy;
      LinearLayout linearSearchStrategy = ViewBindings.findChildViewById(rootView, id);
      if (linearSearchStrategy == null) {
        break missingId;
      }

      id = R.id.linear_search_strategy_header;
      LinearLayout linearSearchStrategyHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearSearchStrategyHeader == null) {
        break missingId;
      }

      id = R.id.linear_search_strategy_switch;
      LinearLayout linearSearchStrategySwitch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearchStrategySwitch == null) {
        break missingId;
      }

      id = R.id.linear_select_strategy;
      LinearLayout linearSelectStrategy = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectStrategy == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_search_strategy;
      RecyclerView recyclerSearchStrategy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchStrategy == null) {
        break missingId;
      }

      id = R.id.recycler_strategies;
      RecyclerView recyclerStrategies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStrategies == null) {
        break missingId;
      }

      id = R.id.txt_back;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_date_end;
      // Declared as SelectDateComponent, so the view found must be of that class; txt_date_start
      // below follows the same rule.
      SelectDateComponent txtDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDateEnd == null) {
        break missingId;
      }

      id = R.id.txt_date_header;
      TextView txtDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDateHeader == null) {
        break missingId;
      }

      id = R.id.txt_date_start;
      SelectDateComponent txtDateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDateStart == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_header_efficiency;
      TextView txtHeaderEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderEfficiency == null) {
        break missingId;
      }

      id = R.id.txt_header_stat;
      TextView txtHeaderStat = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderStat == null) {
        break missingId;
      }

      id = R.id.txt_last_efficiency;
      TextView txtLastEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (txtLastEfficiency == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_my_strategies;
      TextView txtMyStrategies = ViewBindings.findChildViewById(rootView, id);
      if (txtMyStrategies == null) {
        break missingId;
      }

      id = R.id.txt_overall_efficiency;
      TextView txtOverallEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (txtOverallEfficiency == null) {
        break missingId;
      }

      id = R.id.txt_strategies_header;
      TextView txtStrategiesHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtStrategiesHeader == null) {
        break missingId;
      }

      id = R.id.txt_timeframe_header;
      TextView txtTimeframeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframeHeader == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      // Any View type satisfies this lookup, so only the view's presence is checked.
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root appears twice, cast here as
      // rootView and earlier as container.
      return new SheetWatcherStrategyBinding((ConstraintLayout) rootView,
          checkSearchStrategyEfficiency, componentTimeframe, constraintTime, container,
          binding_error, imgHandle, imgHorizontal, binding_limit, linearButtons,
          linearBuySellTable, linearSearchStrategy, linearSearchStrategyHeader,
          linearSearchStrategySwitch, linearSelectStrategy, binding_loading, recyclerSearchStrategy,
          recyclerStrategies, txtBack, txtCancel, txtDateEnd, txtDateHeader, txtDateStart,
          txtEmpty, txtHeaderEfficiency, txtHeaderStat, txtLastEfficiency, txtMessage,
          txtMyStrategies, txtOverallEfficiency, txtStrategiesHeader, txtTimeframeHeader, txtTitle,
          viewBgContent);
    }
    // For example, if txt_message is absent, id still holds R.id.txt_message, and getResourceName
    // returns a name ending in "id/txt_message", which goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
