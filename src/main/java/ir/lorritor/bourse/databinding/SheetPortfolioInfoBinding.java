/*
 * Binds the views of the sheet_portfolio_info layout into typed fields, so callers reach each view
 * without their own id lookups. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each listed child by id, uses the root itself as the CoordinatorLayout, and
 * builds an instance that holds the references. If a child is missing, binding stops with an
 * exception naming the absent id. Once built, the fields are final and point to the same views for
 * as long as the binding is kept.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetPortfolioInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also exposed publicly as
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintInfo;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not found by id: bind fills it with the root view itself, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgArrowProfit;

  @NonNull
  public final ImageView imgArrowProfitToday;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgHorizontal1;

  @NonNull
  public final ImageView imgHorizontal2;

  @NonNull
  public final ImageView imgHorizontal3;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtPortfolioDate;

  @NonNull
  public final TextView txtPortfolioDateHeader;

  @NonNull
  public final TextView txtPortfolioProfit;

  @NonNull
  public final TextView txtPortfolioProfitHeader;

  @NonNull
  public final TextView txtPortfolioProfitPercent;

  @NonNull
  public final TextView txtPortfolioProfitToday;

  @NonNull
  public final TextView txtPortfolioProfitTodayHeader;

  @NonNull
  public final TextView txtPortfolioProfitTodayPercent;

  @NonNull
  public final TextView txtPortfolioValue;

  @NonNull
  public final TextView txtPortfolioValueHeader;

  /**
   * Typed as a plain View, so any view class carrying the view_bg_content id satisfies bind.
   */
  @NonNull
  public final View viewBgContent;

  /**
   * Private so that instances come only from bind, which has already checked that every found
   * child is non-null; the constructor only stores the references.
   */
  private SheetPortfolioInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintInfo, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgArrowProfit,
      @NonNull ImageView imgArrowProfitToday, @NonNull ImageView imgHandle,
      @NonNull ImageView imgHorizontal1, @NonNull ImageView imgHorizontal2,
      @NonNull ImageView imgHorizontal3, @NonNull TextView txtConfirm,
      @NonNull TextView txtPortfolioDate, @NonNull TextView txtPortfolioDateHeader,
      @NonNull TextView txtPortfolioProfit, @NonNull TextView txtPortfolioProfitHeader,
      @NonNull TextView txtPortfolioProfitPercent, @NonNull TextView txtPortfolioProfitToday,
      @NonNull TextView txtPortfolioProfitTodayHeader,
      @NonNull TextView txtPortfolioProfitTodayPercent, @NonNull TextView txtPortfolioValue,
      @NonNull TextView txtPortfolioValueHeader, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.constraintInfo = constraintInfo;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgArrowProfit = imgArrowProfit;
    this.imgArrowProfitToday = imgArrowProfitToday;
    this.imgHandle = imgHandle;
    this.imgHorizontal1 = imgHorizontal1;
    this.imgHorizontal2 = imgHorizontal2;
    this.imgHorizontal3 = imgHorizontal3;
    this.txtConfirm = txtConfirm;
    this.txtPortfolioDate = txtPortfolioDate;
    this.txtPortfolioDateHeader = txtPortfolioDateHeader;
    this.txtPortfolioProfit = txtPortfolioProfit;
    this.txtPortfolioProfitHeader = txtPortfolioProfitHeader;
    this.txtPortfolioProfitPercent = txtPortfolioProfitPercent;
    this.txtPortfolioProfitToday = txtPortfolioProfitToday;
    this.txtPortfolioProfitTodayHeader = txtPortfolioProfitTodayHeader;
    this.txtPortfolioProfitTodayPercent = txtPortfolioProfitTodayPercent;
    this.txtPortfolioValue = txtPortfolioValue;
    this.txtPortfolioValueHeader = txtPortfolioValueHeader;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Returns the top view, which callers attach or show themselves unless inflate was asked to
   * attach it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a parent's layout params
   * are not applied and the view is not attached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static SheetPortfolioInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the root's layout params be generated from it even when attachToParent
   * is false.
   */
  @NonNull
  public static SheetPortfolioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so inflate returns the layout's own root rather
    // than the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.sheet_portfolio_info, parent, false);
    // With attachToParent true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and returns as soon as all are found; rootView must be a
   * CoordinatorLayout, or the cast below throws ClassCastException once the first two lookups have
   * succeeded.
   */
  @NonNull
  public static SheetPortfolioInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and landing
    // on the throw below with id still holding the id that failed.
    missingId: {
      id = R.id.constraint_info;
      ConstraintLayout constraintInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintInfo == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is reused here rather than searched for, so this step can never fail through a
      // missing id; it can only fail through the cast.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_arrow_profit;
      ImageView imgArrowProfit = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowProfit == null) {
        break missingId;
      }

      id = R.id.img_arrow_profit_today;
      ImageView imgArrowProfitToday = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowProfitToday == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.img_horizontal1;
      ImageView imgHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal1 == null) {
        break missingId;
      }

      id = R.id.img_horizontal2;
      ImageView imgHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal2 == null) {
        break missingId;
      }

      id = R.id.img_horizontal3;
      ImageView imgHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal3 == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_portfolio_date;
      TextView txtPortfolioDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPortfolioDate == null) {
        break missingId;
      }

      id = R.id.txt_portfolio_date_header;
      TextView txtPortfolioDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPortfolioDateHeader == null) {
        break missingId;
      }

      id = R.id.txt_portfolio_profit;
      TextView txtPortfolioProfit = ViewBindings.findChildViewById(rootView, id);
      if (txtPortfolioProfit == null) {
        break missingId;
      }

      id = R.id.txt_portfolio_profit_header;
      TextView txtPortfolioProfitHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPortfolioProfitHeader == null) {
        break missingId;
      }

      id = R.id.txt_portfolio_profit_percent;
      TextView txtPortfolioProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPortfolioProfitPercent == null) {
        break missingId;
      }

      id = R.id.txt_portfolio_profit_today;
      TextView txtPortfolioProfitToday = ViewBindings.findChildViewById(rootView, id);
      if (txtPortfolioProfitToday == null) {
        break missingId;
      }

      id = R.id.txt_portfolio_profit_today_header;
      TextView txtPortfolioProfitTodayHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPortfolioProfitTodayHeader == null) {
        break missingId;
      }

      id = R.id.txt_portfolio_profit_today_percent;
      TextView txtPortfolioProfitTodayPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPortfolioProfitTodayPercent == null) {
        break missingId;
      }

      id = R.id.txt_portfolio_value;
      TextView txtPortfolioValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPortfolioValue == null) {
        break missingId;
      }

      id = R.id.txt_portfolio_value_header;
      TextView txtPortfolioValueHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPortfolioValueHeader == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no field of the new binding is
      // null.
      return new SheetPortfolioInfoBinding((CoordinatorLayout) rootView, constraintInfo, container,
          coordinatorLayout, imgArrowProfit, imgArrowProfitToday, imgHandle, imgHorizontal1,
          imgHorizontal2, imgHorizontal3, txtConfirm, txtPortfolioDate, txtPortfolioDateHeader,
          txtPortfolioProfit, txtPortfolioProfitHeader, txtPortfolioProfitPercent,
          txtPortfolioProfitToday, txtPortfolioProfitTodayHeader, txtPortfolioProfitTodayPercent,
          txtPortfolioValue, txtPortfolioValueHeader, viewBgContent);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/img_handle when the handle image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it surfaces a layout that lacks a
    // required id at binding time, instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
