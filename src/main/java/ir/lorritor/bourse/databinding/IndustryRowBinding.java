/*
 * Wraps the industry_row layout, whose root is a MaterialCardView, as typed references to three
 * ImageViews, an inner ConstraintLayout and four text views. inflate creates the card, and bind
 * resolves eight required children in declaration order. A binding exists only when every one of
 * them was found; otherwise the first missing id is reported in an exception.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class IndustryRowBinding implements ViewBinding {
  /**
   * Card view at the root of the layout; getRoot exposes it with its MaterialCardView type, so
   * card-specific methods are available without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnAdvancedChart;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnMarketFlow;

  /**
   * An inner ConstraintLayout found by id like the other children; it is separate from the root
   * card.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtEnterMoney;

  @NonNull
  public final TextView txtEnterMoneyHeader;

  @NonNull
  public final TextView txtEnterMoneyUnit;

  @NonNull
  public final TextView txtName;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private IndustryRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnAdvancedChart, @NonNull ImageView btnChat,
      @NonNull ImageView btnMarketFlow, @NonNull ConstraintLayout container,
      @NonNull TextView txtEnterMoney, @NonNull TextView txtEnterMoneyHeader,
      @NonNull TextView txtEnterMoneyUnit, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnAdvancedChart = btnAdvancedChart;
    this.btnChat = btnChat;
    this.btnMarketFlow = btnMarketFlow;
    this.container = container;
    this.txtEnterMoney = txtEnterMoney;
    this.txtEnterMoneyHeader = txtEnterMoneyHeader;
    this.txtEnterMoneyUnit = txtEnterMoneyUnit;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IndustryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndustryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself instead of parent; a non-null parent still
    // supplies layout params for the card.
    View root = inflater.inflate(R.layout.industry_row, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent fails before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if container is the first absent id, the three btn lookups succeed, id is left at
   * R.id.container, and the thrown message names that resource.
   */
  @NonNull
  public static IndustryRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_advanced_chart;
      ImageView btnAdvancedChart = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvancedChart == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_market_flow;
      ImageView btnMarketFlow = ViewBindings.findChildViewById(rootView, id);
      if (btnMarketFlow == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.txt_enter_money;
      TextView txtEnterMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterMoney == null) {
        break missingId;
      }

      id = R.id.txt_enter_money_header;
      TextView txtEnterMoneyHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterMoneyHeader == null) {
        break missingId;
      }

      id = R.id.txt_enter_money_unit;
      TextView txtEnterMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterMoneyUnit == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast with ClassCastException, even when
      // all children are present.
      return new IndustryRowBinding((MaterialCardView) rootView, btnAdvancedChart, btnChat,
          btnMarketFlow, container, txtEnterMoney, txtEnterMoneyHeader, txtEnterMoneyUnit, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
