/*
 * Binds a list row layout, whose root is a ConstraintLayout, to typed references for its images,
 * LinearLayout groups and text views. inflate creates the view tree and passes its root to bind.
 * bind casts the root, then fetches each required descendant by ID in alphabetical order and feeds
 * them to the private constructor. Because the root is cast before any lookup, a root of the wrong
 * class fails first; otherwise the first absent ID ends bind with an exception. Once built, the
 * object only holds final references that callers read to fill the row.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * A view binding for the {@code R.layout.broker_daily_portfolio_row} layout.
 */
public final class BrokerDailyPortfolioRowBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind stores this same object in container as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView: bind casts the root into this field instead of searching for
   * R.id.container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Like every field below, found as a descendant of the root by its resource ID.
   */
  @NonNull
  public final ImageView imgDrag;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout linearLtp;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearPortfolioShare;

  @NonNull
  public final LinearLayout linearProfitPercent;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtLtp;

  @NonNull
  public final TextView txtLtpPercent;

  /**
   * txtLtpPercent and txtLtpPercent2 are separate views with separate IDs, and bind requires both;
   * the same holds for the other pairs ending in 2.
   */
  @NonNull
  public final TextView txtLtpPercent2;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPortfolioShare;

  @NonNull
  public final TextView txtPortfolioShare2;

  @NonNull
  public final TextView txtProfitPercent;

  @NonNull
  public final TextView txtProfitPercent2;

  /**
   * Private, so only bind builds instances, and only after all eighteen ID lookups have succeeded.
   */
  private BrokerDailyPortfolioRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgDrag,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgMore, @NonNull ImageView imgStatus,
      @NonNull LinearLayout linearLtp, @NonNull LinearLayout linearMore,
      @NonNull LinearLayout linearName, @NonNull LinearLayout linearPortfolioShare,
      @NonNull LinearLayout linearProfitPercent, @NonNull TextView txtCount,
      @NonNull TextView txtLtp, @NonNull TextView txtLtpPercent, @NonNull TextView txtLtpPercent2,
      @NonNull TextView txtName, @NonNull TextView txtPortfolioShare,
      @NonNull TextView txtPortfolioShare2, @NonNull TextView txtProfitPercent,
      @NonNull TextView txtProfitPercent2) {
    this.rootView = rootView;
    this.container = container;
    this.imgDrag = imgDrag;
    this.imgHorizontal = imgHorizontal;
    this.imgMore = imgMore;
    this.imgStatus = imgStatus;
    this.linearLtp = linearLtp;
    this.linearMore = linearMore;
    this.linearName = linearName;
    this.linearPortfolioShare = linearPortfolioShare;
    this.linearProfitPercent = linearProfitPercent;
    this.txtCount = txtCount;
    this.txtLtp = txtLtp;
    this.txtLtpPercent = txtLtpPercent;
    this.txtLtpPercent2 = txtLtpPercent2;
    this.txtName = txtName;
    this.txtPortfolioShare = txtPortfolioShare;
    this.txtPortfolioShare2 = txtPortfolioShare2;
    this.txtProfitPercent = txtProfitPercent;
    this.txtProfitPercent2 = txtProfitPercent2;
  }

  /**
   * Returns the ConstraintLayout root, which is also the container field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the row unattached and without parent layout params; callers that need a parent should
   * use the three-argument version.
   */
  @NonNull
  public static BrokerDailyPortfolioRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerDailyPortfolioRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the row root even when a parent is given;
    // the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.broker_daily_portfolio_row, parent, false);
    // The manual attach keeps bind working on the row root; this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerDailyPortfolioRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Labeled block: returning inside it is the success path, and every break jumps past the
    // return to the error code, with id naming the absent view.
    missingId: {
      // Runs before id is first set, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error; Java accepts the later read of id
      // because no break comes before its first assignment.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookup order is alphabetical by ID name, so if txt_count and txt_name are both absent,
      // txt_count is reported.
      id = R.id.img_drag;
      ImageView imgDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgDrag == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.linear_ltp;
      LinearLayout linearLtp = ViewBindings.findChildViewById(rootView, id);
      if (linearLtp == null) {
        break missingId;
      }

      id = R.id.linear_more;
      LinearLayout linearMore = ViewBindings.findChildViewById(rootView, id);
      if (linearMore == null) {
        break missingId;
      }

      id = R.id.linear_name;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.linear_portfolio_share;
      LinearLayout linearPortfolioShare = ViewBindings.findChildViewById(rootView, id);
      if (linearPortfolioShare == null) {
        break missingId;
      }

      id = R.id.linear_profit_percent;
      LinearLayout linearProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (linearProfitPercent == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_ltp;
      TextView txtLtp = ViewBindings.findChildViewById(rootView, id);
      if (txtLtp == null) {
        break missingId;
      }

      id = R.id.txt_ltp_percent;
      TextView txtLtpPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtLtpPercent == null) {
        break missingId;
      }

      id = R.id.txt_ltp_percent2;
      TextView txtLtpPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLtpPercent2 == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_portfolio_share;
      TextView txtPortfolioShare = ViewBindings.findChildViewById(rootView, id);
      if (txtPortfolioShare == null) {
        break missingId;
      }

      id = R.id.txt_portfolio_share2;
      TextView txtPortfolioShare2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPortfolioShare2 == null) {
        break missingId;
      }

      id = R.id.txt_profit_percent;
      TextView txtProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitPercent == null) {
        break missingId;
      }

      id = R.id.txt_profit_percent2;
      TextView txtProfitPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitPercent2 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new BrokerDailyPortfolioRowBinding((ConstraintLayout) rootView, container, imgDrag,
          imgHorizontal, imgMore, imgStatus, linearLtp, linearMore, linearName,
          linearPortfolioShare, linearProfitPercent, txtCount, txtLtp, txtLtpPercent,
          txtLtpPercent2, txtName, txtPortfolioShare, txtPortfolioShare2, txtProfitPercent,
          txtProfitPercent2);
    }
    // Reached only by a break. A missing count view would read as "Missing required view with ID:
    // ir.lorritor.bourse:id/txt_count".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it; a layout missing any of these IDs can
    // never produce a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
