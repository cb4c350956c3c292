/*
 * Holds typed references to the views of the fragment_sahame_edalat layout so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by id, turns the two included sublayouts into ErrorBinding and
 * LoadingBinding objects, and hands everything to the private constructor. An instance exists only
 * if every lookup succeeded; otherwise bind throws and names the first view it could not find.
 * getRoot returns the ConstraintLayout that bind was given.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentSahameEdalatBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as a ConstraintLayout; it is the object getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView activityScrollView1;

  @NonNull
  public final CardView cardProfit;

  /**
   * Binding object for the included error sublayout rather than the raw view, so that sublayout's
   * own children are reached through it.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LinearLayout linearPriceType;

  /**
   * Binding object for the included loading sublayout, built the same way as error.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final Spinner spinnerPriceType;

  @NonNull
  public final TableLayout tableGroup;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtHeaderPrice;

  @NonNull
  public final TextView txtProfit;

  @NonNull
  public final TextView txtProfitPercent;

  @NonNull
  public final TextView txtValue;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private FragmentSahameEdalatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView activityScrollView1, @NonNull CardView cardProfit,
      @NonNull ErrorBinding error, @NonNull LinearLayout linearPriceType,
      @NonNull LoadingBinding loading, @NonNull Spinner spinnerPriceType,
      @NonNull TableLayout tableGroup, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView txtHeaderPrice, @NonNull TextView txtProfit,
      @NonNull TextView txtProfitPercent, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.activityScrollView1 = activityScrollView1;
    this.cardProfit = cardProfit;
    this.error = error;
    this.linearPriceType = linearPriceType;
    this.loading = loading;
    this.spinnerPriceType = spinnerPriceType;
    this.tableGroup = tableGroup;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.txtHeaderPrice = txtHeaderPrice;
    this.txtProfit = txtProfit;
    this.txtProfitPercent = txtProfitPercent;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSahameEdalatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from a container and stays
    // detached; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSahameEdalatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies LayoutParams and inflate returns the
    // layout's own root instead of parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_sahame_edalat, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSahameEdalatBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // A break leaves this block, skips the return and falls through to the exception below;
    // lookups run in field order, so when several views are missing only the first is reported.
    missingId: {
      id = R.id.activity_scrollView1;
      ScrollView activityScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityScrollView1 == null) {
        break missingId;
      }

      id = R.id.card_profit;
      CardView cardProfit = ViewBindings.findChildViewById(rootView, id);
      if (cardProfit == null) {
        break missingId;
      }

      id = R.id.error;
      // The included layout is found as a plain View and then passed to ErrorBinding.bind; the
      // constructor receives that binding, not the view.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.linear_price_type;
      LinearLayout linearPriceType = ViewBindings.findChildViewById(rootView, id);
      if (linearPriceType == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.spinner_price_type;
      Spinner spinnerPriceType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPriceType == null) {
        break missingId;
      }

      id = R.id.table_group;
      TableLayout tableGroup = ViewBindings.findChildViewById(rootView, id);
      if (tableGroup == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txt_header_price;
      TextView txtHeaderPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderPrice == null) {
        break missingId;
      }

      id = R.id.txt_profit;
      TextView txtProfit = ViewBindings.findChildViewById(rootView, id);
      if (txtProfit == null) {
        break missingId;
      }

      id = R.id.txt_profit_percent;
      TextView txtProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitPercent == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout, which happens after the lookups and before any
      // instance exists.
      return new FragmentSahameEdalatBinding((ConstraintLayout) rootView, activityScrollView1,
          cardProfit, binding_error, linearPriceType, binding_loading, spinnerPriceType, tableGroup,
          textView7, textView8, txtHeaderPrice, txtProfit, txtProfitPercent, txtValue);
    }
    // getResourceName yields the package-qualified name, so a missing txt_value gives a message
    // ending in ":id/txt_value" rather than a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
