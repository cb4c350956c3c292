/*
 * Binds the portfolio header row to typed references: the root ConstraintLayout, which also serves
 * as container, plus one image, five LinearLayout groups and four TextViews. inflate creates the
 * layout and hands it to bind, which checks ten children in a fixed order and constructs the
 * binding only when all of them are found. A missing child stops the checks at that point and
 * becomes a NullPointerException naming its resource, so later IDs are not examined.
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

public final class PortfolioHeaderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgHorizontal;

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
  public final TextView txtLtp;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtProfit;

  @NonNull
  public final TextView txtProfitShare;

  private PortfolioHeaderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgHorizontal,
      @NonNull LinearLayout linearLtp, @NonNull LinearLayout linearMore,
      @NonNull LinearLayout linearName, @NonNull LinearLayout linearPortfolioShare,
      @NonNull LinearLayout linearProfitPercent, @NonNull TextView txtLtp,
      @NonNull TextView txtName, @NonNull TextView txtProfit, @NonNull TextView txtProfitShare) {
    this.rootView = rootView;
    this.container = container;
    this.imgHorizontal = imgHorizontal;
    this.linearLtp = linearLtp;
    this.linearMore = linearMore;
    this.linearName = linearName;
    this.linearPortfolioShare = linearPortfolioShare;
    this.linearProfitPercent = linearProfitPercent;
    this.txtLtp = txtLtp;
    this.txtName = txtName;
    this.txtProfit = txtProfit;
    this.txtProfitShare = txtProfitShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortfolioHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header row is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortfolioHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added by hand so that the returned root
    // is the row and not the parent. Requesting attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.portfolio_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioHeaderRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Casting the root first means a root of any other type throws ClassCastException before any
      // child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      // The order of the checks decides which ID an error reports: if both linear_ltp and txt_ltp
      // were absent, the break here leaves id at linear_ltp and txt_ltp is never looked up.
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

      id = R.id.txt_ltp;
      TextView txtLtp = ViewBindings.findChildViewById(rootView, id);
      if (txtLtp == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_profit;
      TextView txtProfit = ViewBindings.findChildViewById(rootView, id);
      if (txtProfit == null) {
        break missingId;
      }

      id = R.id.txt_profit_share;
      TextView txtProfitShare = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitShare == null) {
        break missingId;
      }

      // Root and container are passed as the same cast view, so both fields refer to one
      // ConstraintLayout.
      return new PortfolioHeaderRowBinding((ConstraintLayout) rootView, container, imgHorizontal,
          linearLtp, linearMore, linearName, linearPortfolioShare, linearProfitPercent, txtLtp,
          txtName, txtProfit, txtProfitShare);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
