package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

/**
 * Binding for option_stock_row: one checkbox per option stock inside container.
 */
public final class OptionStockRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CheckBox checkOptionStock;

  @NonNull
  public final ConstraintLayout container;

  private OptionStockRowBinding(@NonNull MaterialCardView rootView,
      @NonNull CheckBox checkOptionStock, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.checkOptionStock = checkOptionStock;
    this.container = container;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionStockRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionStockRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_stock_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionStockRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_option_stock;
      CheckBox checkOptionStock = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionStock == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new OptionStockRowBinding((MaterialCardView) rootView, checkOptionStock, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
