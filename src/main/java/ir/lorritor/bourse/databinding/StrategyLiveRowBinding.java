/*
 * Binds the strategy_live_row layout, rooted in a MaterialCardView, to a stop ImageButton, a
 * ConstraintLayout container, two image views and four text views. Both inflate overloads hand the
 * inflated root to bind. bind looks up the eight children in a fixed order. It returns the binding
 * when all are present and otherwise throws a NullPointerException naming the first id not found.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class StrategyLiveRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnStop;

  /**
   * Found by id like the other children rather than taken from the root, so the layout must
   * contain a view with R.id.container.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgLive;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final TextView txtLive;

  @NonNull
  public final TextView txtSymbol;

  @NonNull
  public final TextView txtTimeframe;

  @NonNull
  public final TextView txtTimeframeHeader;

  /**
   * Private; only bind constructs this, after confirming all eight children exist.
   */
  private StrategyLiveRowBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton btnStop,
      @NonNull ConstraintLayout container, @NonNull ImageView imgLive,
      @NonNull ImageView imgVertical, @NonNull TextView txtLive, @NonNull TextView txtSymbol,
      @NonNull TextView txtTimeframe, @NonNull TextView txtTimeframeHeader) {
    this.rootView = rootView;
    this.btnStop = btnStop;
    this.container = container;
    this.imgLive = imgLive;
    this.imgVertical = imgVertical;
    this.txtLive = txtLive;
    this.txtSymbol = txtSymbol;
    this.txtTimeframe = txtTimeframe;
    this.txtTimeframeHeader = txtTimeframeHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategyLiveRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add getRoot() to a container, and until then the
    // card has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategyLiveRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the MaterialCardView as the returned view; the optional parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.strategy_live_row, parent, false);
    // Manual attach after inflating; attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategyLiveRowBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the id of the first missing one is reported.
    int id;
    // Lookups go btn_stop, container, img_live, img_vertical, then txt_live, txt_symbol,
    // txt_timeframe, txt_timeframe_header. If img_live and txt_symbol are both absent, id stops at
    // img_live and only that one is reported.
    missingId: {
      id = R.id.btn_stop;
      ImageButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_live;
      ImageView imgLive = ViewBindings.findChildViewById(rootView, id);
      if (imgLive == null) {
        break missingId;
      }

      id = R.id.img_vertical;
      ImageView imgVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical == null) {
        break missingId;
      }

      id = R.id.txt_live;
      TextView txtLive = ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.txt_symbol;
      TextView txtSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtSymbol == null) {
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

      // The cast to MaterialCardView runs only after every child is found; a root of another type
      // throws ClassCastException here.
      return new StrategyLiveRowBinding((MaterialCardView) rootView, btnStop, container, imgLive,
          imgVertical, txtLive, txtSymbol, txtTimeframe, txtTimeframeHeader);
    }
    // Reached only via a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
