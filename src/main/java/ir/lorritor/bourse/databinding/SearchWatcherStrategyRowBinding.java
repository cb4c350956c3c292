/*
 * Binds the search_watcher_strategy_row layout to a details button and three text views:
 * instrument name, profit and stat. The inflate overloads create the tree and hand it to bind.
 * bind checks each of the four children in order and constructs an instance only when all of them
 * are found. If a child is missing, a NullPointerException names it by resource.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SearchWatcherStrategyRowBinding implements ViewBinding {
  /**
   * Root of the bound tree; the container field holds this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDetails;

  /**
   * Assigned the cast root in bind, so it is never a different view from getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtInstrumentName;

  @NonNull
  public final TextView txtProfit;

  @NonNull
  public final TextView txtStat;

  private SearchWatcherStrategyRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDetails, @NonNull LinearLayout container,
      @NonNull TextView txtInstrumentName, @NonNull TextView txtProfit,
      @NonNull TextView txtStat) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.container = container;
    this.txtInstrumentName = txtInstrumentName;
    this.txtProfit = txtProfit;
    this.txtStat = txtStat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchWatcherStrategyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; a true attachToParent adds the root with addView
   * afterwards and then needs a non-null parent.
   */
  @NonNull
  public static SearchWatcherStrategyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_watcher_strategy_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast that follows the btn_details lookup throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static SearchWatcherStrategyRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks to the error path below, with id holding the failed ID.
    missingId: {
      id = R.id.btn_details;
      ImageButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.txt_instrument_name;
      TextView txtInstrumentName = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrumentName == null) {
        break missingId;
      }

      id = R.id.txt_profit;
      TextView txtProfit = ViewBindings.findChildViewById(rootView, id);
      if (txtProfit == null) {
        break missingId;
      }

      id = R.id.txt_stat;
      TextView txtStat = ViewBindings.findChildViewById(rootView, id);
      if (txtStat == null) {
        break missingId;
      }

      // Reached only after btn_details and all three text views were found.
      return new SearchWatcherStrategyRowBinding((LinearLayout) rootView, btnDetails, container,
          txtInstrumentName, txtProfit, txtStat);
    }
    // For example, if txt_profit and txt_stat are both absent, lookup stops at txt_profit and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
