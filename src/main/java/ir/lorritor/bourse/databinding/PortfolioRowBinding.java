/*
 * Wraps one inflated portfolio_row layout and exposes its views as typed final fields, so callers
 * reach them without repeated lookups. The inflate overloads build the view tree with
 * LayoutInflater and then hand its root to bind. bind fetches each child by resource ID and
 * constructs the binding only when every one is present. The first absent ID aborts bind with a
 * NullPointerException naming that ID, and a root that is not a ConstraintLayout fails at the cast
 * instead. Instances hold no state besides these view references, and the references never change
 * after construction.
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

public final class PortfolioRowBinding implements ViewBinding {
  /**
   * The inflated layout's top view; getRoot returns it, and the container field refers to this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it is always the same instance
   * that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout container;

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
  public final TextView txtLtp;

  @NonNull
  public final TextView txtLtpPercent;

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
   * Private, so instances only come from bind, which passes a non-null view for every argument.
   */
  private PortfolioRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgDrag,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgMore, @NonNull ImageView imgStatus,
      @NonNull LinearLayout linearLtp, @NonNull LinearLayout linearMore,
      @NonNull LinearLayout linearName, @NonNull LinearLayout linearPortfolioShare,
      @NonNull LinearLayout linearProfitPercent, @NonNull TextView txtLtp,
      @NonNull TextView txtLtpPercent, @NonNull TextView txtLtpPercent2,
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
    this.txtLtp = txtLtp;
    this.txtLtpPercent = txtLtpPercent;
    this.txtLtpPercent2 = txtLtpPercent2;
    this.txtName = txtName;
    this.txtPortfolioShare = txtPortfolioShare;
    this.txtPortfolioShare2 = txtPortfolioShare2;
    this.txtProfitPercent = txtProfitPercent;
    this.txtProfitPercent2 = txtProfitPercent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout parameters from, so the root's
   * layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static PortfolioRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortfolioRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row's own root rather than the parent, while
    // still using the parent to build its layout parameters; attaching is then done by hand so
    // bind always receives the row root.
    View root = inflater.inflate(R.layout.portfolio_row, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere, as long as its root is a ConstraintLayout and
   * all seventeen child IDs looked up below are present.
   */
  @NonNull
  public static PortfolioRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure path can name the missing view.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error path
    // below, with id still holding the lookup that failed.
    missingId: {
      // The root doubles as the container; a root of any other type throws ClassCastException
      // here, before any ID is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in field order and stop at the first miss, so only one missing view is ever
      // reported: if img_drag and img_horizontal resolve but img_more does not, id is left at
      // R.id.img_more and the later views are never searched.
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

      // Reached only when all seventeen lookups succeeded; the same root object is passed both as
      // rootView and as container.
      return new PortfolioRowBinding((ConstraintLayout) rootView, container, imgDrag, imgHorizontal,
          imgMore, imgStatus, linearLtp, linearMore, linearName, linearPortfolioShare,
          linearProfitPercent, txtLtp, txtLtpPercent, txtLtpPercent2, txtName, txtPortfolioShare,
          txtPortfolioShare2, txtProfitPercent, txtProfitPercent2);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // message is readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
