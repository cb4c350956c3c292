/*
 * Binds the views of the gold_delivery_bottom_sheet layout to typed, final fields so callers can
 * reach them without their own findViewById calls. Either inflate method builds the view tree from
 * that layout and hands its root to bind. bind looks up each required child by id in a fixed order
 * and passes them all to the private constructor. Each field keeps the reference it was given for
 * the life of the object. Every field is non-null, because bind throws before construction if any
 * lookup fails.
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
 * Instances come only from bind, since the constructor is private. The references are final, but
 * the views they point to can still be changed through them.
 */
public final class GoldDeliveryBottomSheetBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by id below the root, so it is a different view from the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Not looked up: bind casts the root to fill it, so it always equals rootView.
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

  @NonNull
  public final View viewBgContent;

  private GoldDeliveryBottomSheetBinding(@NonNull CoordinatorLayout rootView,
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

  /**
   * Returns the top of the inflated tree, the view to hand to whatever displays the sheet. Every
   * other field's view lies in its subtree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static GoldDeliveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds the root to parent, then binds. A NullPointerException or
   * ClassCastException from bind passes straight through to the caller.
   */
  @NonNull
  public static GoldDeliveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout's own
    // root rather than parent. parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.gold_delivery_bottom_sheet, parent, false);
    // Attaching here, before bind, means the views are already in parent's tree when the lookups
    // run. parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated tree. rootView must be a CoordinatorLayout that contains every
   * required id, or this throws.
   */
  @NonNull
  public static GoldDeliveryBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it wanted,
    // which skips the return. The first missing id ends the search, so later missing views go
    // unreported.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root fills coordinatorLayout directly. If rootView is not a CoordinatorLayout, this
      // cast throws ClassCastException once container has been found, before any later lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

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

      // Last of 23 lookups; after it, every local is known to be non-null.
      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Only reached when all 23 lookups succeeded. The root appears twice, once as rootView and
      // once as coordinatorLayout.
      return new GoldDeliveryBottomSheetBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, editAmount, imageView5, imageView6, imageView7, imgHandle,
          progressConfirm, relativeAttentionAmount, relativeAttentionCommission,
          relativeAttentionHour, relativeConfirm, scroll, txtAmountHeader, txtAttentionAmount,
          txtAttentionCommission, txtAttentionHour, txtBalance, txtBalanceHeader, txtBalanceRial,
          txtCancel, txtConfirm, txtTitle, viewBgContent);
    }
    // This is the failure path, and id is the first one not found. getResourceName turns it into a
    // package:type/entry name. So a sheet without txt_cancel, but with every earlier view, gives a
    // message ending in :id/txt_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown, not returned, so callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
