/*
 * Binds the views of the dialog_market_depth_rows layout, whose root is a LinearLayout, to typed
 * fields. Inflate builds the tree and bind looks up the close button, the buy/sell table layout,
 * the recycler view, the scroll view and the title text below that root. All five are required:
 * bind passes them with the root to the private constructor, or throws naming the first id it
 * could not find. The public final fields are then the fixed handles callers use to fill the
 * dialog, and getRoot returns the tree to show.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogMarketDepthRowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Refers to the root LinearLayout itself, not a child; it and rootView always hold the same
   * object.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final LinearLayout linearBuySellTable;

  @NonNull
  public final RecyclerView recyclerBuySell;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtTitle;

  private DialogMarketDepthRowsBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull LinearLayout constraintLayout, @NonNull LinearLayout linearBuySellTable,
      @NonNull RecyclerView recyclerBuySell, @NonNull ScrollView scroll,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constraintLayout = constraintLayout;
    this.linearBuySellTable = linearBuySellTable;
    this.recyclerBuySell = recyclerBuySell;
    this.scroll = scroll;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketDepthRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no layout params are taken from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketDepthRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for building layout params; attaching is always left to the branch
    // below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_market_depth_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketDepthRowsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out of this labelled block leaves the id of
    // the first missing view for the message below.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // A ClassCastException comes from here if the view given to bind is not a LinearLayout.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      id = R.id.linear_buy_sell_table;
      LinearLayout linearBuySellTable = ViewBindings.findChildViewById(rootView, id);
      if (linearBuySellTable == null) {
        break missingId;
      }

      id = R.id.recycler_buy_sell;
      RecyclerView recyclerBuySell = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBuySell == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogMarketDepthRowsBinding((LinearLayout) rootView, btnClose, constraintLayout,
          linearBuySellTable, recyclerBuySell, scroll, txtTitle);
    }
    // Converts the numeric id to its resource name so the exception text identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
