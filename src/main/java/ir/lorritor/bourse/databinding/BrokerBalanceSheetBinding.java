/*
 * Binds a sheet layout rooted at a CoordinatorLayout to twenty-two views found by id: two
 * ConstraintLayouts, three images, sixteen text views (most paired with a header) and a background
 * view. The root is also exposed a second time as coordinatorLayout. inflate builds the tree and
 * passes it to bind. bind checks the ids one by one, leaves a labeled block at the first missing
 * one and throws with its name, or else passes all views to the private constructor. Callers reach
 * the sheet through getRoot and the final public fields.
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

public final class BrokerBalanceSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CoordinatorLayout, the same object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * constraintInfo and container are both ConstraintLayouts, but each comes from its own id
   * lookup, so they are separate descendants.
   */
  @NonNull
  public final ConstraintLayout constraintInfo;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The same object as rootView: bind assigns it by casting the root, so it is never looked up or
   * reported missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgHorizontal3;

  @NonNull
  public final ImageView imgHorizontal5;

  @NonNull
  public final TextView txtBuyDate;

  @NonNull
  public final TextView txtBuyDateHeader;

  @NonNull
  public final TextView txtConditions;

  @NonNull
  public final TextView txtConditionsHeader;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtProfitToday;

  @NonNull
  public final TextView txtProfitTodayHeader;

  @NonNull
  public final TextView txtProfitTotal;

  @NonNull
  public final TextView txtProfitTotalHeader;

  @NonNull
  public final TextView txtShareCode;

  @NonNull
  public final TextView txtShareCodeHeader;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtUsernameHeader;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView txtValueHeader;

  /**
   * Typed as plain View, so any kind of view carrying view_bg_content is accepted.
   */
  @NonNull
  public final View viewBgContent;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what keeps
   * each field's NonNull mark true.
   */
  private BrokerBalanceSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintInfo, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgHandle,
      @NonNull ImageView imgHorizontal3, @NonNull ImageView imgHorizontal5,
      @NonNull TextView txtBuyDate, @NonNull TextView txtBuyDateHeader,
      @NonNull TextView txtConditions, @NonNull TextView txtConditionsHeader,
      @NonNull TextView txtConfirm, @NonNull TextView txtName, @NonNull TextView txtProfitToday,
      @NonNull TextView txtProfitTodayHeader, @NonNull TextView txtProfitTotal,
      @NonNull TextView txtProfitTotalHeader, @NonNull TextView txtShareCode,
      @NonNull TextView txtShareCodeHeader, @NonNull TextView txtUsername,
      @NonNull TextView txtUsernameHeader, @NonNull TextView txtValue,
      @NonNull TextView txtValueHeader, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.constraintInfo = constraintInfo;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.imgHorizontal3 = imgHorizontal3;
    this.imgHorizontal5 = imgHorizontal5;
    this.txtBuyDate = txtBuyDate;
    this.txtBuyDateHeader = txtBuyDateHeader;
    this.txtConditions = txtConditions;
    this.txtConditionsHeader = txtConditionsHeader;
    this.txtConfirm = txtConfirm;
    this.txtName = txtName;
    this.txtProfitToday = txtProfitToday;
    this.txtProfitTodayHeader = txtProfitTodayHeader;
    this.txtProfitTotal = txtProfitTotal;
    this.txtProfitTotalHeader = txtProfitTotalHeader;
    this.txtShareCode = txtShareCode;
    this.txtShareCodeHeader = txtShareCodeHeader;
    this.txtUsername = txtUsername;
    this.txtUsernameHeader = txtUsernameHeader;
    this.txtValue = txtValue;
    this.txtValueHeader = txtValueHeader;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerBalanceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerBalanceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the CoordinatorLayout itself rather than the parent,
    // which the cast in bind needs.
    View root = inflater.inflate(R.layout.broker_balance_sheet, parent, false);
    if (attachToParent) {
      // With attachToParent set to true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerBalanceSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    missingId: {
      // Ids are checked in this order and the first null ends the search. For example, with
      // txt_name and view_bg_content both absent, only txt_name is named in the exception.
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

      // The cast sits between lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException here only if constraint_info and container were both found; otherwise
      // the missing view is reported first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.img_horizontal3;
      ImageView imgHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal3 == null) {
        break missingId;
      }

      id = R.id.img_horizontal5;
      ImageView imgHorizontal5 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal5 == null) {
        break missingId;
      }

      id = R.id.txt_buy_date;
      // The inferred generic return enforces TextView, so a view with this id of another class
      // fails with a ClassCastException instead of being reported missing; the same holds for
      // every typed lookup below.
      TextView txtBuyDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyDate == null) {
        break missingId;
      }

      id = R.id.txt_buy_date_header;
      TextView txtBuyDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyDateHeader == null) {
        break missingId;
      }

      id = R.id.txt_conditions;
      TextView txtConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtConditions == null) {
        break missingId;
      }

      id = R.id.txt_conditions_header;
      TextView txtConditionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtConditionsHeader == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_profit_today;
      TextView txtProfitToday = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitToday == null) {
        break missingId;
      }

      id = R.id.txt_profit_today_header;
      TextView txtProfitTodayHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitTodayHeader == null) {
        break missingId;
      }

      id = R.id.txt_profit_total;
      TextView txtProfitTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitTotal == null) {
        break missingId;
      }

      id = R.id.txt_profit_total_header;
      TextView txtProfitTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitTotalHeader == null) {
        break missingId;
      }

      id = R.id.txt_share_code;
      TextView txtShareCode = ViewBindings.findChildViewById(rootView, id);
      if (txtShareCode == null) {
        break missingId;
      }

      id = R.id.txt_share_code_header;
      TextView txtShareCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtShareCodeHeader == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.txt_username_header;
      TextView txtUsernameHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtUsernameHeader == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.txt_value_header;
      TextView txtValueHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtValueHeader == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      // Declared as View, so no type can mismatch; this lookup fails only when the id is absent.
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // rootView and coordinatorLayout are the same object. This line is reached only when all
      // twenty-two lookups have succeeded.
      return new BrokerBalanceSheetBinding((CoordinatorLayout) rootView, constraintInfo, container,
          coordinatorLayout, imgHandle, imgHorizontal3, imgHorizontal5, txtBuyDate,
          txtBuyDateHeader, txtConditions, txtConditionsHeader, txtConfirm, txtName,
          txtProfitToday, txtProfitTodayHeader, txtProfitTotal, txtProfitTotalHeader, txtShareCode,
          txtShareCodeHeader, txtUsername, txtUsernameHeader, txtValue, txtValueHeader,
          viewBgContent);
    }
    // id still holds the lookup that broke out of the block. getResourceName gives its
    // package:id/entry name, which becomes the tail of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
