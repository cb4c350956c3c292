/*
 * Binds the strategy_store_row2 layout, whose root is a CardView, to typed fields for its like
 * button, inner container, group, guideline and text views. Both inflate overloads inflate the
 * layout and finish in bind, which callers can also use on a view they inflated themselves. bind
 * looks up every field view by id among the root's descendants in a fixed order, throwing with the
 * resource name of the first one absent. Only after all lookups succeed is the root cast and the
 * private constructor called, so an instance never holds a null view.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * ViewBinding implementation for {@code R.layout.strategy_store_row2}. This layout has a {@link #getRoot()}
 * method that can directly be used as root view in
 * methods where a layout needs to be inflated.
 *
 * <p>This generated class allows you to access views with a direct reference instead of having to call
 * {@link View#findViewById} every time your layout needs to access a view.
 */
public final class StrategyStoreRow2Binding implements ViewBinding {
  /**
   * The CardView root returned by getRoot; unlike container, it is not looked up by id but cast
   * from the view passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnLike;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtDef;

  @NonNull
  public final TextView txtDefHeader;

  @NonNull
  public final TextView txtFilterName;

  @NonNull
  public final TextView txtLikes;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceHeader;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private StrategyStoreRow2Binding(@NonNull CardView rootView, @NonNull ImageButton btnLike,
      @NonNull ConstraintLayout container, @NonNull Group group, @NonNull Guideline guideline3,
      @NonNull TextView textView8, @NonNull TextView txtDef, @NonNull TextView txtDefHeader,
      @NonNull TextView txtFilterName, @NonNull TextView txtLikes, @NonNull TextView txtPrice,
      @NonNull TextView txtPriceHeader) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.container = container;
    this.group = group;
    this.guideline3 = guideline3;
    this.textView8 = textView8;
    this.txtDef = txtDef;
    this.txtDefHeader = txtDefHeader;
    this.txtFilterName = txtFilterName;
    this.txtLikes = txtLikes;
    this.txtPrice = txtPrice;
    this.txtPriceHeader = txtPriceHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategyStoreRow2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategyStoreRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; inflate is told not to attach, and attaching is done
    // below when asked. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.strategy_store_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategyStoreRow2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, leaving id set to the one not
    // found. Example: if btn_like is found but container is not, id is R.id.container and the
    // message names it.
    missingId: {
      id = R.id.btn_like;
      ImageButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      // container is a descendant found by id, not the root, so a layout without this id fails
      // here like any other missing view.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txt_def;
      TextView txtDef = ViewBindings.findChildViewById(rootView, id);
      if (txtDef == null) {
        break missingId;
      }

      id = R.id.txt_def_header;
      TextView txtDefHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDefHeader == null) {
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

      id = R.id.txt_price_header;
      TextView txtPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceHeader == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a CardView throws
      // ClassCastException here.
      return new StrategyStoreRow2Binding((CardView) rootView, btnLike, container, group, guideline3,
          textView8, txtDef, txtDefHeader, txtFilterName, txtLikes, txtPrice, txtPriceHeader);
    }
    // Turns the failed id into its full resource name so the exception message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
