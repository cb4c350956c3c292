package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * ViewBinding implementation for {@code R.layout.strategy_store_row}. This layout has a {@link #getRoot()}
 * method that can directly be used as root view in
 * methods where a layout needs to be inflated.
 *
 * <p>This generated class allows you to access views with a direct reference instead of having to call
 * {@link View#findViewById} every time your layout needs to access a view.
 */
public final class StrategyStoreRowBinding implements ViewBinding {
  /**
   * The {@link #getRoot()} method of this class implements the {@link ViewBinding} interface
   * which contains the root {@link View} of the inflated
   * layout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnLike;

  /**
   * This is the same CardView object as the root, exposed under its own name.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout linearEfficiency;

  @NonNull
  public final TextView txtDef;

  @NonNull
  public final TextView txtEfficiency;

  @NonNull
  public final TextView txtEfficiencyHeader;

  @NonNull
  public final TextView txtFilterName;

  @NonNull
  public final TextView txtLikes;

  @NonNull
  public final TextView txtPrice;

  private StrategyStoreRowBinding(@NonNull CardView rootView, @NonNull ImageButton btnLike,
      @NonNull CardView card, @NonNull ConstraintLayout container,
      @NonNull LinearLayout linearEfficiency, @NonNull TextView txtDef,
      @NonNull TextView txtEfficiency, @NonNull TextView txtEfficiencyHeader,
      @NonNull TextView txtFilterName, @NonNull TextView txtLikes, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.card = card;
    this.container = container;
    this.linearEfficiency = linearEfficiency;
    this.txtDef = txtDef;
    this.txtEfficiency = txtEfficiency;
    this.txtEfficiencyHeader = txtEfficiencyHeader;
    this.txtFilterName = txtFilterName;
    this.txtLikes = txtLikes;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategyStoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any parent, so
    // whoever adds the root later must supply layout params or accept the defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategyStoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams of the
    // parent's type, and attaching is done separately. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.strategy_store_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategyStoreRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id looked up, so a break leaves it naming the missing view. Only
    // the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_like;
      ImageButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      // The root itself is taken by a cast, since findChildViewById searches only beneath the
      // root. btn_like is checked first, so a missing btn_like is reported before a root of the
      // wrong type throws ClassCastException here.
      CardView card = (CardView) rootView;

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linear_efficiency;
      LinearLayout linearEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (linearEfficiency == null) {
        break missingId;
      }

      id = R.id.txt_def;
      TextView txtDef = ViewBindings.findChildViewById(rootView, id);
      if (txtDef == null) {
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

      id = R.id.txt_filter_name;
      TextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterName == null) {
        break missingId;
      }

      id = R.id.txt_likes;
      TextView txtLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikes == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      return new StrategyStoreRowBinding((CardView) rootView, btnLike, card, container,
          linearEfficiency, txtDef, txtEfficiency, txtEfficiencyHeader, txtFilterName, txtLikes,
          txtPrice);
    }
    // This is reached only through a break. A missing txt_price, for example, gives "Missing
    // required view with ID: <package>:id/txt_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
