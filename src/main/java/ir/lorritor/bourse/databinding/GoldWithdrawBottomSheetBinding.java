/*
 * Gives typed access to the views of the gold_withdraw_bottom_sheet layout, which has an amount
 * field, balance texts, three notice rows, confirm and cancel controls and a progress bar. Inflate
 * creates the view tree and always delegates to bind. Bind looks up each required child by ID,
 * stops at the first one that is absent, and otherwise passes them all to the private constructor.
 * The root is a CoordinatorLayout, and it also fills the coordinatorLayout field. A caller
 * therefore gets one binding per inflated tree, with every field non-null and fixed for its
 * lifetime.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Built only by inflate or bind, because the constructor is private, so every field has been
 * checked in bind before the object exists.
 */
public final class GoldWithdrawBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not found by ID: bind takes it from the root cast, so this field and getRoot return one and
   * the same instance.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final RelativeLayout relativeAttentionAmount;

  @NonNull
  public final RelativeLayout relativeAttentionCommission;

  @NonNull
  public final RelativeLayout relativeAttentionHour;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtAmountHeader;

  @NonNull
  public final TextView txtAttentionAmount;

  @NonNull
  public final TextView txtAttentionCommission;

  @NonNull
  public final TextView txtAttentionHour;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtBalanceHeader;

  @NonNull
  public final TextView txtBalanceRial;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtTitle;

  /**
   * Declared as a plain View, so a view of any type carrying view_bg_content satisfies bind.
   */
  @NonNull
  public final View viewBgContent;

  /**
   * Only assigns fields; bind is its sole caller and has already rejected every missing child.
   */
  private GoldWithdrawBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editAmount, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imgHandle,
      @NonNull ProgressBar progressConfirm, @NonNull RelativeLayout relativeAttentionAmount,
      @NonNull RelativeLayout relativeAttentionCommission,
      @NonNull RelativeLayout relativeAttentionHour, @NonNull RelativeLayout relativeConfirm,
      @NonNull ScrollView scroll, @NonNull TextView txtAmountHeader,
      @NonNull TextView txtAttentionAmount, @NonNull TextView txtAttentionCommission,
      @NonNull TextView txtAttentionHour, @NonNull TextView txtBalance,
      @NonNull TextView txtBalanceHeader, @NonNull TextView txtBalanceRial,
      @NonNull TextView txtCancel, @NonNull TextView txtConfirm, @NonNull TextView txtTitle,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editAmount = editAmount;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imgHandle = imgHandle;
    this.progressConfirm = progressConfirm;
    this.relativeAttentionAmount = relativeAttentionAmount;
    this.relativeAttentionCommission = relativeAttentionCommission;
    this.relativeAttentionHour = relativeAttentionHour;
    this.relativeConfirm = relativeConfirm;
    this.scroll = scroll;
    this.txtAmountHeader = txtAmountHeader;
    this.txtAttentionAmount = txtAttentionAmount;
    this.txtAttentionCommission = txtAttentionCommission;
    this.txtAttentionHour = txtAttentionHour;
    this.txtBalance = txtBalance;
    this.txtBalanceHeader = txtBalanceHeader;
    this.txtBalanceRial = txtBalanceRial;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout root on each call; this is the view to set as the sheet's
    // content.
    return rootView;
  }

  @NonNull
  public static GoldWithdrawBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldWithdrawBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater so that it returns the layout root, which bind
    // requires, instead of the parent; the parent, if present, still supplies layout params.
    View root = inflater.inflate(R.layout.gold_withdraw_bottom_sheet, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly; a true flag
    // with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldWithdrawBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of this block skips the return and goes to the error path below; falling
    // through to the return means every lookup succeeded.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast right after the container check, so a root that is not a
      // CoordinatorLayout throws ClassCastException here, before any later missing child could be
      // reported.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_amount;
      // The generic lookup infers EditText from the assignment, so a view with this ID but another
      // type fails with ClassCastException rather than a missing-view error.
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      // The three numbered image views are required just like the named ones; removing any of them
      // from the layout makes bind throw.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingId;
      }

      id = R.id.relative_attention_amount;
      RelativeLayout relativeAttentionAmount = ViewBindings.findChildViewById(rootView, id);
      if (relativeAttentionAmount == null) {
        break missingId;
      }

      id = R.id.relative_attention_commission;
      RelativeLayout relativeAttentionCommission = ViewBindings.findChildViewById(rootView, id);
      if (relativeAttentionCommission == null) {
        break missingId;
      }

      id = R.id.relative_attention_hour;
      RelativeLayout relativeAttentionHour = ViewBindings.findChildViewById(rootView, id);
      if (relativeAttentionHour == null) {
        break missingId;
      }

      // relative_confirm, progress_confirm and txt_confirm are bound as separate views, so code
      // that shows progress must change each of them itself.
      id = R.id.relative_confirm;
      RelativeLayout relativeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeConfirm == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txt_amount_header;
      TextView txtAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountHeader == null) {
        break missingId;
      }

      id = R.id.txt_attention_amount;
      TextView txtAttentionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAttentionAmount == null) {
        break missingId;
      }

      id = R.id.txt_attention_commission;
      TextView txtAttentionCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtAttentionCommission == null) {
        break missingId;
      }

      id = R.id.txt_attention_hour;
      TextView txtAttentionHour = ViewBindings.findChildViewById(rootView, id);
      if (txtAttentionHour == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_balance_header;
      TextView txtBalanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceHeader == null) {
        break missingId;
      }

      id = R.id.txt_balance_rial;
      TextView txtBalanceRial = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceRial == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      // Because the target type is View, this check fails only when the ID is absent, never
      // because of the view's type.
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // rootView is cast again here; it is the object already held in coordinatorLayout, so two
      // constructor arguments refer to one view.
      return new GoldWithdrawBottomSheetBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, editAmount, imageView5, imageView6, imageView7, imgHandle,
          progressConfirm, relativeAttentionAmount, relativeAttentionCommission,
          relativeAttentionHour, relativeConfirm, scroll, txtAmountHeader, txtAttentionAmount,
          txtAttentionCommission, txtAttentionHour, txtBalance, txtBalanceHeader, txtBalanceRial,
          txtCancel, txtConfirm, txtTitle, viewBgContent);
    }
    // The ID left by the break is turned into its full resource name, so a missing
    // txt_balance_rial, for example, is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
