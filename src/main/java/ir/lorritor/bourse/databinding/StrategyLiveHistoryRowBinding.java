/*
 * Binds the strategy_live_history_row layout, rooted in a CardView, to a ConstraintLayout
 * container inside the card, two Guidelines and six text views. Both inflate overloads run bind on
 * the inflated root. bind looks up each of the nine children by id in a fixed order. A missing
 * child stops the lookups, and bind throws a NullPointerException naming that child's id;
 * otherwise it builds the binding, with the root cast to CardView.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class StrategyLiveHistoryRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Unlike the root, this is a child found by id inside the card, so the layout must give it
   * R.id.container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Both guidelines are required children; removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtFilterName;

  @NonNull
  public final TextView txtInstrumentName;

  @NonNull
  public final TextView txtIsBuy;

  @NonNull
  public final TextView txtPrice;

  /**
   * Private; instances come only from bind once all nine lookups have returned non-null.
   */
  private StrategyLiveHistoryRowBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull TextView txtDate, @NonNull TextView txtFilter,
      @NonNull TextView txtFilterName, @NonNull TextView txtInstrumentName,
      @NonNull TextView txtIsBuy, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.container = container;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.txtDate = txtDate;
    this.txtFilter = txtFilter;
    this.txtFilterName = txtFilterName;
    this.txtInstrumentName = txtInstrumentName;
    this.txtIsBuy = txtIsBuy;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategyLiveHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategyLiveHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false keeps the card itself as the returned
    // view so it can be handed to bind.
    View root = inflater.inflate(R.layout.strategy_live_history_row, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategyLiveHistoryRowBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the id of the first missing one is reported.
    int id;
    // Order is container, guideline10, guideline11, then the text views from txt_date to
    // txt_price. If guideline11 and txt_price are both missing, id stops at guideline11 and only
    // that one is reported.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txt_filter_name;
      TextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterName == null) {
        break missingId;
      }

      id = R.id.txt_instrument_name;
      TextView txtInstrumentName = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrumentName == null) {
        break missingId;
      }

      id = R.id.txt_is_buy;
      TextView txtIsBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtIsBuy == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child is found, so a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new StrategyLiveHistoryRowBinding((CardView) rootView, container, guideline10,
          guideline11, txtDate, txtFilter, txtFilterName, txtInstrumentName, txtIsBuy, txtPrice);
    }
    // Reached only through a break; getResourceName gives the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
