/*
 * Binds the sheet_market_depth_rows layout, whose root is a ConstraintLayout, not a
 * CoordinatorLayout. inflate builds the tree and hands the root to bind. bind takes the root as
 * container, then looks up the handle image, buy/sell LinearLayout, ProgressBar, RecyclerView,
 * cancel and title texts and background view in that order. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetMarketDepthRowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final LinearLayout linearBuySellTable;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerBuySell;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  private SheetMarketDepthRowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgHandle,
      @NonNull LinearLayout linearBuySellTable, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerBuySell, @NonNull TextView txtCancel,
      @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.imgHandle = imgHandle;
    this.linearBuySellTable = linearBuySellTable;
    this.progressLoading = progressLoading;
    this.recyclerBuySell = recyclerBuySell;
    this.txtCancel = txtCancel;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetMarketDepthRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetMarketDepthRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the sheet root, which bind casts to ConstraintLayout;
    // attachment, if requested, follows.
    View root = inflater.inflate(R.layout.sheet_market_depth_rows, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetMarketDepthRowsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first step is a cast, not a lookup, so id is first set at img_handle. Every break
    // therefore names one of the looked-up views, and a wrong root type throws ClassCastException
    // instead.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      // Order matters for the message: with linear_buy_sell_table and recycler_buy_sell both
      // absent, linear_buy_sell_table is reported.
      id = R.id.linear_buy_sell_table;
      LinearLayout linearBuySellTable = ViewBindings.findChildViewById(rootView, id);
      if (linearBuySellTable == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_buy_sell;
      RecyclerView recyclerBuySell = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBuySell == null) {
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

      // The root is passed both as rootView and as container.
      return new SheetMarketDepthRowsBinding((ConstraintLayout) rootView, container, imgHandle,
          linearBuySellTable, progressLoading, recyclerBuySell, txtCancel, txtTitle,
          viewBgContent);
    }
    // Converts the id left by the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
