/*
 * Connects the views of the fragment_filters layout to typed, final fields so that callers can
 * reach every button, list and label without calling findViewById themselves. Control enters
 * through either inflate overload, which builds the view tree and passes its root to bind. bind
 * looks up each required child by resource ID in a fixed order and hands the results to the
 * private constructor. If any view is absent, bind stops at that lookup and throws
 * NullPointerException, so a returned instance always has every field filled. The error, limit and
 * loading entries are wrapped in their own binding objects instead of being held as plain views.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Holds references to one inflated tree, and nothing can change them once bind returns. Two
 * bindings made from two inflations share no views, while two bind calls on the same root reach
 * the same view objects. getRoot satisfies the ViewBinding contract, which lets code that works on
 * any binding reach the tree's top view.
 */
public final class FragmentFiltersBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so that getRoot can return the narrower type. bind
   * casts the root passed to it into this type, so a root of any other class fails before any
   * instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field takes its name from the camel-cased form of its layout ID. For example,
   * R.id.btn_cancel becomes btnCancel, while R.id.imageView3 is already camel case and stays the
   * same. This mapping is how a maintainer matches a field to its lookup in bind.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSearchPattern;

  /**
   * Holds the ErrorBinding built from the view found under R.id.error, not that view itself. Code
   * reaches the error section's children through this object rather than through this class.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imageView3;

  /**
   * Holds the LimitBinding made from the view under R.id.limit, built in bind the same way as
   * error.
   */
  @NonNull
  public final LimitBinding limit;

  /**
   * Holds the LoadingBinding for R.id.loading. It is a different object from progressLoading
   * below, which is a bare ProgressBar looked up by its own ID.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Only the RecyclerView reference is stored. Nothing in this class sets an adapter or layout
   * manager, so the caller has to attach them before the list can show rows.
   */
  @NonNull
  public final RecyclerView recyclerFilters;

  /**
   * The ScrollView is required like every other field, so bind rejects a layout that lacks
   * R.id.scroll_filters even when the caller never uses the scroll container.
   */
  @NonNull
  public final ScrollView scrollFilters;

  @NonNull
  public final TextView txtEmpty;

  /**
   * The txtFilter fields follow the same naming rule with a txt_filter_ prefix. For example,
   * txt_filter_buy_queue_value maps to txtFilterBuyQueueValue. Each one is typed as TextView, so
   * bind's assignment would fail with a ClassCastException if the layout put a view of another
   * class under that ID.
   */
  @NonNull
  public final TextView txtFilterBuyQueueValue;

  @NonNull
  public final TextView txtFilterBuyQueueVolume;

  /**
   * A number in the ID stays as its own segment, so txt_filter_efficiency_12_decrease maps to
   * txtFilterEfficiency12Decrease. Each Decrease field has a matching Increase field with its own
   * ID, and either can be missing from the layout on its own.
   */
  @NonNull
  public final TextView txtFilterEfficiency12Decrease;

  @NonNull
  public final TextView txtFilterEfficiency12Increase;

  @NonNull
  public final TextView txtFilterEfficiency1Decrease;

  @NonNull
  public final TextView txtFilterEfficiency1Increase;

  /**
   * A segment that mixes a number and a letter stays joined, so txt_filter_efficiency_1w_decrease
   * becomes txtFilterEfficiency1wDecrease, not Efficiency1W.
   */
  @NonNull
  public final TextView txtFilterEfficiency1wDecrease;

  @NonNull
  public final TextView txtFilterEfficiency1wIncrease;

  @NonNull
  public final TextView txtFilterEfficiency24Decrease;

  @NonNull
  public final TextView txtFilterEfficiency24Increase;

  @NonNull
  public final TextView txtFilterEfficiency3Decrease;

  @NonNull
  public final TextView txtFilterEfficiency3Increase;

  @NonNull
  public final TextView txtFilterEfficiency6Decrease;

  @NonNull
  public final TextView txtFilterEfficiency6Increase;

  /**
   * The Header fields are TextViews looked up exactly like the option labels. The class gives them
   * no grouping, so which labels sit under which header is set only by the layout.
   */
  @NonNull
  public final TextView txtFilterEfficiencyHeader;

  @NonNull
  public final TextView txtFilterEpsDecrease;

  @NonNull
  public final TextView txtFilterEpsIncrease;

  @NonNull
  public final TextView txtFilterFundamentalHeader;

  @NonNull
  public final TextView txtFilterIndBuyPercapita;

  @NonNull
  public final TextView txtFilterIndBuyPower;

  @NonNull
  public final TextView txtFilterIndBuyValue;

  @NonNull
  public final TextView txtFilterIndBuyVolume;

  @NonNull
  public final TextView txtFilterIndEnterMoney;

  @NonNull
  public final TextView txtFilterIndExitMoney;

  @NonNull
  public final TextView txtFilterIndHeader;

  @NonNull
  public final TextView txtFilterIndSellPercapita;

  @NonNull
  public final TextView txtFilterIndSellPower;

  @NonNull
  public final TextView txtFilterIndSellValue;

  @NonNull
  public final TextView txtFilterIndSellVolume;

  @NonNull
  public final TextView txtFilterInsBuyValue;

  @NonNull
  public final TextView txtFilterInsBuyVolume;

  @NonNull
  public final TextView txtFilterInsHeader;

  @NonNull
  public final TextView txtFilterInsSellValue;

  @NonNull
  public final TextView txtFilterInsSellVolume;

  @NonNull
  public final TextView txtFilterMoneyHeader;

  @NonNull
  public final TextView txtFilterPeDecrease;

  @NonNull
  public final TextView txtFilterPeGpeDecrease;

  @NonNull
  public final TextView txtFilterPeGpeIncrease;

  @NonNull
  public final TextView txtFilterPeIncrease;

  @NonNull
  public final TextView txtFilterPowerHeader;

  @NonNull
  public final TextView txtFilterPriceDecrease;

  @NonNull
  public final TextView txtFilterPriceHeader;

  @NonNull
  public final TextView txtFilterPriceIncrease;

  @NonNull
  public final TextView txtFilterPsDecrease;

  @NonNull
  public final TextView txtFilterPsIncrease;

  @NonNull
  public final TextView txtFilterQueueHeader;

  @NonNull
  public final TextView txtFilterSellQueueValue;

  @NonNull
  public final TextView txtFilterSellQueueVolume;

  @NonNull
  public final TextView txtFilterTradeHeader;

  @NonNull
  public final TextView txtFilterTradeValue;

  @NonNull
  public final TextView txtFilterTradeVolume;

  @NonNull
  public final TextView txtSelectedFilter;

  @NonNull
  public final TextView txtTrial;

  /**
   * Typed as plain View because bind uses no narrower type for it. Code that needs methods of a
   * subclass would have to cast it.
   */
  @NonNull
  public final View viewBg;

  private FragmentFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull Button btnSearchPattern, @NonNull ErrorBinding error,
      @NonNull ImageView imageView3, @NonNull LimitBinding limit, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerFilters,
      @NonNull ScrollView scrollFilters, @NonNull TextView txtEmpty,
      @NonNull TextView txtFilterBuyQueueValue, @NonNull TextView txtFilterBuyQueueVolume,
      @NonNull TextView txtFilterEfficiency12Decrease,
      @NonNull TextView txtFilterEfficiency12Increase,
      @NonNull TextView txtFilterEfficiency1Decrease,
      @NonNull TextView txtFilterEfficiency1Increase, @NonNull TextView txtFilterEfficiency1wDecrease,
      @NonNull TextView txtFilterEfficiency1wIncrease,
      @NonNull TextView txtFilterEfficiency24Decrease,
      @NonNull TextView txtFilterEfficiency24Increase,
      @NonNull TextView txtFilterEfficiency3Decrease,
      @NonNull TextView txtFilterEfficiency3Increase,
      @NonNull TextView txtFilterEfficiency6Decrease,
      @NonNull TextView txtFilterEfficiency6Increase, @NonNull TextView txtFilterEfficiencyHeader,
      @NonNull TextView txtFilterEpsDecrease, @NonNull TextView txtFilterEpsIncrease,
      @NonNull TextView txtFilterFundamentalHeader, @NonNull TextView txtFilterIndBuyPercapita,
      @NonNull TextView txtFilterIndBuyPower, @NonNull TextView txtFilterIndBuyValue,
      @NonNull TextView txtFilterIndBuyVolume, @NonNull TextView txtFilterIndEnterMoney,
      @NonNull TextView txtFilterIndExitMoney, @NonNull TextView txtFilterIndHeader,
      @NonNull TextView txtFilterIndSellPercapita, @NonNull TextView txtFilterIndSellPower,
      @NonNull TextView txtFilterIndSellValue, @NonNull TextView txtFilterIndSellVolume,
      @NonNull TextView txtFilterInsBuyValue, @NonNull TextView txtFilterInsBuyVolume,
      @NonNull TextView txtFilterInsHeader, @NonNull TextView txtFilterInsSellValue,
      @NonNull TextView txtFilterInsSellVolume, @NonNull TextView txtFilterMoneyHeader,
      @NonNull TextView txtFilterPeDecrease, @NonNull TextView txtFilterPeGpeDecrease,
      @NonNull TextView txtFilterPeGpeIncrease, @NonNull TextView txtFilterPeIncrease,
      @NonNull TextView txtFilterPowerHeader, @NonNull TextView txtFilterPriceDecrease,
      @NonNull TextView txtFilterPriceHeader, @NonNull TextView txtFilterPriceIncrease,
      @NonNull TextView txtFilterPsDecrease, @NonNull TextView txtFilterPsIncrease,
      @NonNull TextView txtFilterQueueHeader, @NonNull TextView txtFilterSellQueueValue,
      @NonNull TextView txtFilterSellQueueVolume, @NonNull TextView txtFilterTradeHeader,
      @NonNull TextView txtFilterTradeValue, @NonNull TextView txtFilterTradeVolume,
      @NonNull TextView txtSelectedFilter, @NonNull TextView txtTrial, @NonNull View viewBg) {
    // The references are stored as given and no views are copied. A field therefore points at the
    // live view inside the tree, and changing it through the field changes what is on screen.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnSearchPattern = btnSearchPattern;
    this.error = error;
    this.imageView3 = imageView3;
    this.limit = limit;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerFilters = recyclerFilters;
    this.scrollFilters = scrollFilters;
    this.txtEmpty = txtEmpty;
    this.txtFilterBuyQueueValue = txtFilterBuyQueueValue;
    this.txtFilterBuyQueueVolume = txtFilterBuyQueueVolume;
    this.txtFilterEfficiency12Decrease = txtFilterEfficiency12Decrease;
    this.txtFilterEfficiency12Increase = txtFilterEfficiency12Increase;
    this.txtFilterEfficiency1Decrease = txtFilterEfficiency1Decrease;
    this.txtFilterEfficiency1Increase = txtFilterEfficiency1Increase;
    this.txtFilterEfficiency1wDecrease = txtFilterEfficiency1wDecrease;
    this.txtFilterEfficiency1wIncrease = txtFilterEfficiency1wIncrease;
    this.txtFilterEfficiency24Decrease = txtFilterEfficiency24Decrease;
    this.txtFilterEfficiency24Increase = txtFilterEfficiency24Increase;
    this.txtFilterEfficiency3Decrease = txtFilterEfficiency3Decrease;
    this.txtFilterEfficiency3Increase = txtFilterEfficiency3Increase;
    this.txtFilterEfficiency6Decrease = txtFilterEfficiency6Decrease;
    this.txtFilterEfficiency6Increase = txtFilterEfficiency6Increase;
    this.txtFilterEfficiencyHeader = txtFilterEfficiencyHeader;
    this.txtFilterEpsDecrease = txtFilterEpsDecrease;
    this.txtFilterEpsIncrease = txtFilterEpsIncrease;
    this.txtFilterFundamentalHeader = txtFilterFundamentalHeader;
    this.txtFilterIndBuyPercapita = txtFilterIndBuyPercapita;
    this.txtFilterIndBuyPower = txtFilterIndBuyPower;
    this.txtFilterIndBuyValue = txtFilterIndBuyValue;
    this.txtFilterIndBuyVolume = txtFilterIndBuyVolume;
    this.txtFilterIndEnterMoney = txtFilterIndEnterMoney;
    this.txtFilterIndExitMoney = txtFilterIndExitMoney;
    this.txtFilterIndHeader = txtFilterIndHeader;
    this.txtFilterIndSellPercapita = txtFilterIndSellPercapita;
    this.txtFilterIndSellPower = txtFilterIndSellPower;
    this.txtFilterIndSellValue = txtFilterIndSellValue;
    this.txtFilterIndSellVolume = txtFilterIndSellVolume;
    this.txtFilterInsBuyValue = txtFilterInsBuyValue;
    this.txtFilterInsBuyVolume = txtFilterInsBuyVolume;
    this.txtFilterInsHeader = txtFilterInsHeader;
    this.txtFilterInsSellValue = txtFilterInsSellValue;
    this.txtFilterInsSellVolume = txtFilterInsSellVolume;
    this.txtFilterMoneyHeader = txtFilterMoneyHeader;
    this.txtFilterPeDecrease = txtFilterPeDecrease;
    this.txtFilterPeGpeDecrease = txtFilterPeGpeDecrease;
    this.txtFilterPeGpeIncrease = txtFilterPeGpeIncrease;
    this.txtFilterPeIncrease = txtFilterPeIncrease;
    this.txtFilterPowerHeader = txtFilterPowerHeader;
    this.txtFilterPriceDecrease = txtFilterPriceDecrease;
    this.txtFilterPriceHeader = txtFilterPriceHeader;
    this.txtFilterPriceIncrease = txtFilterPriceIncrease;
    this.txtFilterPsDecrease = txtFilterPsDecrease;
    this.txtFilterPsIncrease = txtFilterPsIncrease;
    this.txtFilterQueueHeader = txtFilterQueueHeader;
    this.txtFilterSellQueueValue = txtFilterSellQueueValue;
    this.txtFilterSellQueueVolume = txtFilterSellQueueVolume;
    this.txtFilterTradeHeader = txtFilterTradeHeader;
    this.txtFilterTradeValue = txtFilterTradeValue;
    this.txtFilterTradeVolume = txtFilterTradeVolume;
    this.txtSelectedFilter = txtSelectedFilter;
    this.txtTrial = txtTrial;
    this.viewBg = viewBg;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, declared with the narrower type
   * that ViewBinding's View-returning getRoot allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout with no parent and no attaching. The root gets no layout parameters from a
   * container, so the caller must supply them when adding it to one.
   */
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With true and a null parent, the
   * addView call below throws NullPointerException after the inflation has already happened.
   */
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is always passed to LayoutInflater with attach set to false. This lets the
    // inflater build layout parameters for the root from the parent, while attaching stays under
    // the explicit check that follows, so inflate always returns the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    // Attaching happens before bind runs. If the root is added and bind then throws for a missing
    // view, the root stays inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind produces, so inflate fails in the same way bind does when the layout
    // does not have every required view.
    return bind(root);
  }

  /**
   * Can be used on a tree that someone else inflated, such as a view a framework has already
   * created, as long as it has the expected IDs and a ConstraintLayout root. The lookups read the
   * tree and do not modify it.
   */
  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the failing ID after a break and
    // can be read by the code that follows the block.
    int id;
    // Each failed check breaks out of this block, which skips the constructor call. The return
    // inside is the only way out that does not go on to throw.
    missingId: {
      // The ID is assigned before each lookup, not after. A break at any check then reports the ID
      // that was just looked for, not the one before it.
      id = R.id.btn_cancel;
      // findChildViewById searches the root's descendants for a view with this ID and gives null
      // when none matches. Because the method is generic, the type check happens at this
      // assignment to Button, and a view of the wrong class throws ClassCastException there
      // instead of breaking out.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_search_pattern;
      Button btnSearchPattern = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPattern == null) {
        break missingId;
      }

      id = R.id.error;
      // Looked up as a plain View because the field stores the ErrorBinding built from it, not the
      // view. The null check has to run before ErrorBinding.bind so that a missing error view is
      // reported under R.id.error.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Runs only after the null check above, so ErrorBinding.bind always receives a view.
      // Anything it throws leaves this method before the remaining IDs are looked up.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      // Same pattern as error. If limit is missing, the ErrorBinding made above is simply dropped,
      // because the break leads to the exception and no instance is built.
      LimitBinding binding_limit = LimitBinding.bind(limit);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The last of the wrapped lookups. Every lookup after this one stores the found view
      // directly in its field.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // A RecyclerView is needed here, so a plain ViewGroup under recycler_filters would fail with
      // ClassCastException at this assignment instead of breaking out.
      id = R.id.recycler_filters;
      RecyclerView recyclerFilters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilters == null) {
        break missingId;
      }

      id = R.id.scroll_filters;
      ScrollView scrollFilters = ViewBindings.findChildViewById(rootView, id);
      if (scrollFilters == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // From here to txt_filter_trade_volume, the lookups run in alphabetical order of the ID
      // names. When the layout lacks several of them, the one that sorts first is the one
      // reported.
      id = R.id.txt_filter_buy_queue_value;
      TextView txtFilterBuyQueueValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterBuyQueueValue == null) {
        break missingId;
      }

      id = R.id.txt_filter_buy_queue_volume;
      TextView txtFilterBuyQueueVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterBuyQueueVolume == null) {
        break missingId;
      }

      id = R.id.txt_filter_efficiency_12_decrease;
      TextView txtFilterEfficiency12Decrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEfficiency12Decrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_efficiency_12_increase;
      TextView txtFilterEfficiency12Increase = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEfficiency12Increase == null) {
        break missingId;
      }

      id = R.id.txt_filter_efficiency_1_decrease;
      TextView txtFilterEfficiency1Decrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEfficiency1Decrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_efficiency_1_increase;
      TextView txtFilterEfficiency1Increase = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEfficiency1Increase == null) {
        break missingId;
      }

      id = R.id.txt_filter_efficiency_1w_decrease;
      TextView txtFilterEfficiency1wDecrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEfficiency1wDecrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_efficiency_1w_increase;
      TextView txtFilterEfficiency1wIncrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEfficiency1wIncrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_efficiency_24_decrease;
      TextView txtFilterEfficiency24Decrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEfficiency24Decrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_efficiency_24_increase;
      TextView txtFilterEfficiency24Increase = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEfficiency24Increase == null) {
        break missingId;
      }

      id = R.id.txt_filter_efficiency_3_decrease;
      TextView txtFilterEfficiency3Decrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEfficiency3Decrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_efficiency_3_increase;
      TextView txtFilterEfficiency3Increase = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEfficiency3Increase == null) {
        break missingId;
      }

      id = R.id.txt_filter_efficiency_6_decrease;
      TextView txtFilterEfficiency6Decrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEfficiency6Decrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_efficiency_6_increase;
      TextView txtFilterEfficiency6Increase = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEfficiency6Increase == null) {
        break missingId;
      }

      id = R.id.txt_filter_efficiency_header;
      TextView txtFilterEfficiencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEfficiencyHeader == null) {
        break missingId;
      }

      id = R.id.txt_filter_eps_decrease;
      TextView txtFilterEpsDecrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEpsDecrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_eps_increase;
      TextView txtFilterEpsIncrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEpsIncrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_fundamental_header;
      TextView txtFilterFundamentalHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterFundamentalHeader == null) {
        break missingId;
      }

      id = R.id.txt_filter_ind_buy_percapita;
      TextView txtFilterIndBuyPercapita = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterIndBuyPercapita == null) {
        break missingId;
      }

      id = R.id.txt_filter_ind_buy_power;
      TextView txtFilterIndBuyPower = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterIndBuyPower == null) {
        break missingId;
      }

      id = R.id.txt_filter_ind_buy_value;
      TextView txtFilterIndBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterIndBuyValue == null) {
        break missingId;
      }

      id = R.id.txt_filter_ind_buy_volume;
      TextView txtFilterIndBuyVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterIndBuyVolume == null) {
        break missingId;
      }

      id = R.id.txt_filter_ind_enter_money;
      TextView txtFilterIndEnterMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterIndEnterMoney == null) {
        break missingId;
      }

      id = R.id.txt_filter_ind_exit_money;
      TextView txtFilterIndExitMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterIndExitMoney == null) {
        break missingId;
      }

      id = R.id.txt_filter_ind_header;
      TextView txtFilterIndHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterIndHeader == null) {
        break missingId;
      }

      id = R.id.txt_filter_ind_sell_percapita;
      TextView txtFilterIndSellPercapita = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterIndSellPercapita == null) {
        break missingId;
      }

      id = R.id.txt_filter_ind_sell_power;
      TextView txtFilterIndSellPower = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterIndSellPower == null) {
        break missingId;
      }

      id = R.id.txt_filter_ind_sell_value;
      TextView txtFilterIndSellValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterIndSellValue == null) {
        break missingId;
      }

      id = R.id.txt_filter_ind_sell_volume;
      TextView txtFilterIndSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterIndSellVolume == null) {
        break missingId;
      }

      id = R.id.txt_filter_ins_buy_value;
      TextView txtFilterInsBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterInsBuyValue == null) {
        break missingId;
      }

      id = R.id.txt_filter_ins_buy_volume;
      TextView txtFilterInsBuyVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterInsBuyVolume == null) {
        break missingId;
      }

      id = R.id.txt_filter_ins_header;
      TextView txtFilterInsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterInsHeader == null) {
        break missingId;
      }

      id = R.id.txt_filter_ins_sell_value;
      TextView txtFilterInsSellValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterInsSellValue == null) {
        break missingId;
      }

      id = R.id.txt_filter_ins_sell_volume;
      TextView txtFilterInsSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterInsSellVolume == null) {
        break missingId;
      }

      id = R.id.txt_filter_money_header;
      TextView txtFilterMoneyHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterMoneyHeader == null) {
        break missingId;
      }

      id = R.id.txt_filter_pe_decrease;
      TextView txtFilterPeDecrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterPeDecrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_pe_gpe_decrease;
      TextView txtFilterPeGpeDecrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterPeGpeDecrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_pe_gpe_increase;
      TextView txtFilterPeGpeIncrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterPeGpeIncrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_pe_increase;
      TextView txtFilterPeIncrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterPeIncrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_power_header;
      TextView txtFilterPowerHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterPowerHeader == null) {
        break missingId;
      }

      id = R.id.txt_filter_price_decrease;
      TextView txtFilterPriceDecrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterPriceDecrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_price_header;
      TextView txtFilterPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterPriceHeader == null) {
        break missingId;
      }

      id = R.id.txt_filter_price_increase;
      TextView txtFilterPriceIncrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterPriceIncrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_ps_decrease;
      TextView txtFilterPsDecrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterPsDecrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_ps_increase;
      TextView txtFilterPsIncrease = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterPsIncrease == null) {
        break missingId;
      }

      id = R.id.txt_filter_queue_header;
      TextView txtFilterQueueHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterQueueHeader == null) {
        break missingId;
      }

      id = R.id.txt_filter_sell_queue_value;
      TextView txtFilterSellQueueValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterSellQueueValue == null) {
        break missingId;
      }

      id = R.id.txt_filter_sell_queue_volume;
      TextView txtFilterSellQueueVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterSellQueueVolume == null) {
        break missingId;
      }

      id = R.id.txt_filter_trade_header;
      TextView txtFilterTradeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTradeHeader == null) {
        break missingId;
      }

      id = R.id.txt_filter_trade_value;
      TextView txtFilterTradeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTradeValue == null) {
        break missingId;
      }

      id = R.id.txt_filter_trade_volume;
      TextView txtFilterTradeVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTradeVolume == null) {
        break missingId;
      }

      id = R.id.txt_selected_filter;
      TextView txtSelectedFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedFilter == null) {
        break missingId;
      }

      // txt_trial is required like the filter labels, so a layout without it fails bind even
      // though the field is one TextView among many.
      id = R.id.txt_trial;
      TextView txtTrial = ViewBindings.findChildViewById(rootView, id);
      if (txtTrial == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every local given to the constructor is known to be
      // non-null.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only check on the root's class, and it runs after all
      // child lookups. A root of another class with every child present still throws
      // ClassCastException here, and that is not reported as a missing ID.
      return new FragmentFiltersBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnSearchPattern, binding_error, imageView3, binding_limit, binding_loading,
          progressLoading, recyclerFilters, scrollFilters, txtEmpty, txtFilterBuyQueueValue,
          txtFilterBuyQueueVolume, txtFilterEfficiency12Decrease, txtFilterEfficiency12Increase,
          txtFilterEfficiency1Decrease, txtFilterEfficiency1Increase, txtFilterEfficiency1wDecrease,
          txtFilterEfficiency1wIncrease, txtFilterEfficiency24Decrease, txtFilterEfficiency24Increase,
          txtFilterEfficiency3Decrease, txtFilterEfficiency3Increase, txtFilterEfficiency6Decrease,
          txtFilterEfficiency6Increase, txtFilterEfficiencyHeader, txtFilterEpsDecrease,
          txtFilterEpsIncrease, txtFilterFundamentalHeader, txtFilterIndBuyPercapita,
          txtFilterIndBuyPower, txtFilterIndBuyValue, txtFilterIndBuyVolume, txtFilterIndEnterMoney,
          txtFilterIndExitMoney, txtFilterIndHeader, txtFilterIndSellPercapita,
          txtFilterIndSellPower, txtFilterIndSellValue, txtFilterIndSellVolume, txtFilterInsBuyValue,
          txtFilterInsBuyVolume, txtFilterInsHeader, txtFilterInsSellValue, txtFilterInsSellVolume,
          txtFilterMoneyHeader, txtFilterPeDecrease, txtFilterPeGpeDecrease, txtFilterPeGpeIncrease,
          txtFilterPeIncrease, txtFilterPowerHeader, txtFilterPriceDecrease, txtFilterPriceHeader,
          txtFilterPriceIncrease, txtFilterPsDecrease, txtFilterPsIncrease, txtFilterQueueHeader,
          txtFilterSellQueueValue, txtFilterSellQueueVolume, txtFilterTradeHeader,
          txtFilterTradeValue, txtFilterTradeVolume, txtSelectedFilter, txtTrial, viewBg);
    }
    // Reached only by a break above, with id holding the first ID that was not found.
    // getResourceName turns the int into "package:type/entry" form, so a missing btn_cancel gives
    // a message ending in "ir.lorritor.bourse:id/btn_cancel". Only the first missing view in
    // lookup order is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds only the resource name, so a failure tells which ID is absent from the
    // layout, but not which layout variant was inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
