/*
 * Binds the views of the fragment_broker_daily_portfolio layout, whose root is a
 * SwipeRefreshLayout rather than a ConstraintLayout. Its fields cover buy and sell buttons, the
 * balance and blocked-balance labels with their header and rial variants, a recycler, a progress
 * bar, layout containers, two images, an empty-state label, and the included error and loading
 * layouts as nested bindings. The inflate methods build the layout and pass its root to bind. bind
 * resolves each child by id and stops with a NullPointerException at the first absent one;
 * otherwise it hands them all to the private constructor.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;

public final class FragmentBrokerDailyPortfolioBinding implements ViewBinding {
  /**
   * This is the same object as swiperefresh; getRoot returns it typed as SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnSell;

  /**
   * A ConstraintLayout found by id under the root, separate from the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHorizontal2;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final LinearLayout linearBalance;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressRefresh;

  @NonNull
  public final RecyclerView recyclerPortfolio;

  @NonNull
  public final RelativeLayout relativeUserBalance;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot always refer
   * to the same object.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtUserBalance;

  @NonNull
  public final TextView txtUserBalanceBlocked;

  @NonNull
  public final TextView txtUserBalanceBlockedHeader;

  @NonNull
  public final TextView txtUserBalanceBlockedRial;

  @NonNull
  public final TextView txtUserBalanceHeader;

  @NonNull
  public final TextView txtUserBalanceRial;

  /**
   * The constructor stores the references and checks nothing itself; it relies on bind having
   * already rejected any missing view.
   */
  private FragmentBrokerDailyPortfolioBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull MaterialButton btnSell,
      @NonNull ConstraintLayout constraintLayout, @NonNull ErrorBinding error,
      @NonNull ImageView imgHorizontal2, @NonNull ImageView imgUp,
      @NonNull LinearLayout linearBalance, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressRefresh, @NonNull RecyclerView recyclerPortfolio,
      @NonNull RelativeLayout relativeUserBalance, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtEmpty, @NonNull TextView txtUserBalance,
      @NonNull TextView txtUserBalanceBlocked, @NonNull TextView txtUserBalanceBlockedHeader,
      @NonNull TextView txtUserBalanceBlockedRial, @NonNull TextView txtUserBalanceHeader,
      @NonNull TextView txtUserBalanceRial) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSell = btnSell;
    this.constraintLayout = constraintLayout;
    this.error = error;
    this.imgHorizontal2 = imgHorizontal2;
    this.imgUp = imgUp;
    this.linearBalance = linearBalance;
    this.loading = loading;
    this.progressRefresh = progressRefresh;
    this.recyclerPortfolio = recyclerPortfolio;
    this.relativeUserBalance = relativeUserBalance;
    this.swiperefresh = swiperefresh;
    this.txtEmpty = txtEmpty;
    this.txtUserBalance = txtUserBalance;
    this.txtUserBalanceBlocked = txtUserBalanceBlocked;
    this.txtUserBalanceBlockedHeader = txtUserBalanceBlockedHeader;
    this.txtUserBalanceBlockedRial = txtUserBalanceBlockedRial;
    this.txtUserBalanceHeader = txtUserBalanceHeader;
    this.txtUserBalanceRial = txtUserBalanceRial;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrokerDailyPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to decide where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerDailyPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens afterwards
    // and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_broker_daily_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokerDailyPortfolioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and id always holds the current view's id, so after a break it
    // names the first missing view. Example: if progress_refresh and txt_user_balance are both
    // absent, progress_refresh is reported, because it is checked earlier.
    missingId: {
      id = R.id.btn_buy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      MaterialButton btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The included error root is found as a plain View and then bound into its own nested
      // binding.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_horizontal2;
      ImageView imgHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal2 == null) {
        break missingId;
      }

      id = R.id.img_up;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.linear_balance;
      LinearLayout linearBalance = ViewBindings.findChildViewById(rootView, id);
      if (linearBalance == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading layout gets the same treatment, after the error layout and the two images have
      // been found.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_refresh;
      ProgressBar progressRefresh = ViewBindings.findChildViewById(rootView, id);
      if (progressRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_portfolio;
      RecyclerView recyclerPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPortfolio == null) {
        break missingId;
      }

      id = R.id.relative_user_balance;
      RelativeLayout relativeUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (relativeUserBalance == null) {
        break missingId;
      }

      // swiperefresh skips the id check; the root is cast directly. A root of any other type
      // therefore throws ClassCastException here, before txt_empty and the balance labels are
      // looked up, so their absence would never be reported.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_user_balance;
      TextView txtUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBalance == null) {
        break missingId;
      }

      id = R.id.txt_user_balance_blocked;
      TextView txtUserBalanceBlocked = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBalanceBlocked == null) {
        break missingId;
      }

      id = R.id.txt_user_balance_blocked_header;
      TextView txtUserBalanceBlockedHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBalanceBlockedHeader == null) {
        break missingId;
      }

      id = R.id.txt_user_balance_blocked_rial;
      TextView txtUserBalanceBlockedRial = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBalanceBlockedRial == null) {
        break missingId;
      }

      id = R.id.txt_user_balance_header;
      TextView txtUserBalanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBalanceHeader == null) {
        break missingId;
      }

      id = R.id.txt_user_balance_rial;
      TextView txtUserBalanceRial = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBalanceRial == null) {
        break missingId;
      }

      // The root is cast again for the first constructor argument, and it is the same object as
      // swiperefresh.
      return new FragmentBrokerDailyPortfolioBinding((SwipeRefreshLayout) rootView, btnBuy, btnSell,
          constraintLayout, binding_error, imgHorizontal2, imgUp, linearBalance, binding_loading,
          progressRefresh, recyclerPortfolio, relativeUserBalance, swiperefresh, txtEmpty,
          txtUserBalance, txtUserBalanceBlocked, txtUserBalanceBlockedHeader,
          txtUserBalanceBlockedRial, txtUserBalanceHeader, txtUserBalanceRial);
    }
    // This runs only after a break, so id always holds one of the looked-up ids when it is turned
    // into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
