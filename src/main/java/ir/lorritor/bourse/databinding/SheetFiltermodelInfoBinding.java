/*
 * Binds the sheet_filtermodel_info layout's views into one object. These are an info container and
 * an outer container, a handle and five numbered images, pairs of header and value texts (buy
 * date, conditions, conditions date, price, share code, username), a name text, a confirm text and
 * a background view. The inflate overloads create the tree and pass its root to bind. bind looks
 * up every required view by id in a fixed order and throws on the first one it cannot find. The
 * private constructor runs only when all are present, so each field of a returned binding refers
 * to a real view.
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

/**
 * Only bind creates instances, because the constructor is private. Each field is final and
 * assigned once.
 */
public final class SheetFiltermodelInfoBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintInfo;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The root itself, obtained by a cast in bind rather than a lookup by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  /**
   * The five numbered images are separate required fields, so the absence of any one of them makes
   * bind throw.
   */
  @NonNull
  public final ImageView imgHorizontal1;

  @NonNull
  public final ImageView imgHorizontal2;

  @NonNull
  public final ImageView imgHorizontal3;

  @NonNull
  public final ImageView imgHorizontal4;

  @NonNull
  public final ImageView imgHorizontal5;

  /**
   * Value and header texts are bound separately, and both of each pair must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView txtBuyDate;

  @NonNull
  public final TextView txtBuyDateHeader;

  @NonNull
  public final TextView txtConditions;

  @NonNull
  public final TextView txtConditionsDate;

  @NonNull
  public final TextView txtConditionsDateHeader;

  @NonNull
  public final TextView txtConditionsHeader;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceHeader;

  @NonNull
  public final TextView txtShareCode;

  @NonNull
  public final TextView txtShareCodeHeader;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtUsernameHeader;

  /**
   * Typed as plain View, so any view class carrying id view_bg_content satisfies the lookup.
   */
  @NonNull
  public final View viewBgContent;

  private SheetFiltermodelInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintInfo, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgHandle,
      @NonNull ImageView imgHorizontal1, @NonNull ImageView imgHorizontal2,
      @NonNull ImageView imgHorizontal3, @NonNull ImageView imgHorizontal4,
      @NonNull ImageView imgHorizontal5, @NonNull TextView txtBuyDate,
      @NonNull TextView txtBuyDateHeader, @NonNull TextView txtConditions,
      @NonNull TextView txtConditionsDate, @NonNull TextView txtConditionsDateHeader,
      @NonNull TextView txtConditionsHeader, @NonNull TextView txtConfirm,
      @NonNull TextView txtName, @NonNull TextView txtPrice, @NonNull TextView txtPriceHeader,
      @NonNull TextView txtShareCode, @NonNull TextView txtShareCodeHeader,
      @NonNull TextView txtUsername, @NonNull TextView txtUsernameHeader,
      @NonNull View viewBgContent) {
    // Stores views that bind has already found. There are no null checks here because bind never
    // calls this with a missing view.
    this.rootView = rootView;
    this.constraintInfo = constraintInfo;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.imgHorizontal1 = imgHorizontal1;
    this.imgHorizontal2 = imgHorizontal2;
    this.imgHorizontal3 = imgHorizontal3;
    this.imgHorizontal4 = imgHorizontal4;
    this.imgHorizontal5 = imgHorizontal5;
    this.txtBuyDate = txtBuyDate;
    this.txtBuyDateHeader = txtBuyDateHeader;
    this.txtConditions = txtConditions;
    this.txtConditionsDate = txtConditionsDate;
    this.txtConditionsDateHeader = txtConditionsDateHeader;
    this.txtConditionsHeader = txtConditionsHeader;
    this.txtConfirm = txtConfirm;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtPriceHeader = txtPriceHeader;
    this.txtShareCode = txtShareCode;
    this.txtShareCodeHeader = txtShareCodeHeader;
    this.txtUsername = txtUsername;
    this.txtUsernameHeader = txtUsernameHeader;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root passed to bind, the coordinator layout at the top of the tree.
    return rootView;
  }

  @NonNull
  public static SheetFiltermodelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetFiltermodelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens below only on request. The parent
    // still supplies layout params, and a true attachToParent needs it non-null for addView.
    View root = inflater.inflate(R.layout.sheet_filtermodel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind serves both the attached and the unattached case.
    return bind(root);
  }

  @NonNull
  public static SheetFiltermodelInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, and a null result breaks out of this block, leaving id on the
    // failing view. Example: if txt_price is absent, everything from constraint_info through
    // txt_name is found, id becomes R.id.txt_price, and the lookups from txt_price_header onward
    // never run.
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

      // The root is the coordinator layout, so it is cast rather than searched for. Any other root
      // type throws ClassCastException at this step.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      // Checked in order 1 to 5, so when several are missing the lowest-numbered absent one is the
      // one reported.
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

      id = R.id.img_horizontal4;
      ImageView imgHorizontal4 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal4 == null) {
        break missingId;
      }

      id = R.id.img_horizontal5;
      ImageView imgHorizontal5 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal5 == null) {
        break missingId;
      }

      // Each value text comes before its header in this order, so if both are missing, the value
      // text's id is the one reported.
      id = R.id.txt_buy_date;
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

      id = R.id.txt_conditions_date;
      TextView txtConditionsDate = ViewBindings.findChildViewById(rootView, id);
      if (txtConditionsDate == null) {
        break missingId;
      }

      id = R.id.txt_conditions_date_header;
      TextView txtConditionsDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtConditionsDateHeader == null) {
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

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view, so the constructor never receives
      // null.
      return new SheetFiltermodelInfoBinding((CoordinatorLayout) rootView, constraintInfo, container,
          coordinatorLayout, imgHandle, imgHorizontal1, imgHorizontal2, imgHorizontal3, imgHorizontal4,
          imgHorizontal5, txtBuyDate, txtBuyDateHeader, txtConditions, txtConditionsDate,
          txtConditionsDateHeader, txtConditionsHeader, txtConfirm, txtName, txtPrice, txtPriceHeader,
          txtShareCode, txtShareCodeHeader, txtUsername, txtUsernameHeader, viewBgContent);
    }
    // This gives package:type/entry, for example "ir.lorritor.bourse:id/txt_name" when txt_name
    // is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, never in a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
