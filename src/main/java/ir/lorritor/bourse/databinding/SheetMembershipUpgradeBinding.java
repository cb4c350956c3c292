/*
 * Gives typed access to the views of the sheet_membership_upgrade layout, whose root must be a
 * CoordinatorLayout. Both inflate methods inflate that layout, optionally add it to a parent, and
 * pass the root to bind. bind looks up each required child by ID in a fixed order and calls the
 * private constructor only after all of them are found, so a returned instance has every field
 * set. A missing child ends bind with a NullPointerException naming that child's resource. The
 * instance holds only final view references and keeps no other state.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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

public final class SheetMembershipUpgradeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same object it stores in coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by ID among the root's descendants, unlike coordinatorLayout, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Same reference as rootView. bind casts the root instead of searching for it, because
   * findChildViewById only searches below the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final LinearLayout linearUpgradeGold;

  @NonNull
  public final LinearLayout linearUpgradeSilver;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final RadioButton radioUpgradeGold;

  @NonNull
  public final RadioButton radioUpgradeSilver;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtCurrentRemainingDaysGold;

  @NonNull
  public final TextView txtCurrentRemainingDaysSilver;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNewRemainingDaysGold;

  @NonNull
  public final TextView txtNewRemainingDaysSilver;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  private SheetMembershipUpgradeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgHandle, @NonNull LinearLayout linearUpgradeGold,
      @NonNull LinearLayout linearUpgradeSilver, @NonNull ProgressBar progressConfirm,
      @NonNull RadioButton radioUpgradeGold, @NonNull RadioButton radioUpgradeSilver,
      @NonNull RelativeLayout relativeConfirm, @NonNull ScrollView scroll,
      @NonNull TextView txtCancel, @NonNull TextView txtConfirm,
      @NonNull TextView txtCurrentRemainingDaysGold,
      @NonNull TextView txtCurrentRemainingDaysSilver, @NonNull TextView txtMessage,
      @NonNull TextView txtNewRemainingDaysGold, @NonNull TextView txtNewRemainingDaysSilver,
      @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.linearUpgradeGold = linearUpgradeGold;
    this.linearUpgradeSilver = linearUpgradeSilver;
    this.progressConfirm = progressConfirm;
    this.radioUpgradeGold = radioUpgradeGold;
    this.radioUpgradeSilver = radioUpgradeSilver;
    this.relativeConfirm = relativeConfirm;
    this.scroll = scroll;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtCurrentRemainingDaysGold = txtCurrentRemainingDaysGold;
    this.txtCurrentRemainingDaysSilver = txtCurrentRemainingDaysSilver;
    this.txtMessage = txtMessage;
    this.txtNewRemainingDaysGold = txtNewRemainingDaysGold;
    this.txtNewRemainingDaysSilver = txtNewRemainingDaysSilver;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Gives back the root itself, the view a caller attaches or sets as content. After
   * inflate(inflater), it has no parent yet.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is created detached, and the caller must
   * attach it.
   */
  @NonNull
  public static SheetMembershipUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetMembershipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent, while parent can still supply layout params. Attaching is then done by hand, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_membership_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is added. If a child is missing, the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Besides the missing-view case, bind throws ClassCastException if rootView is not a
   * CoordinatorLayout. It also throws one if a found view's class does not fit its field, because
   * each generic lookup result is cast on assignment.
   */
  @NonNull
  public static SheetMembershipUpgradeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the ID of the lookup in progress. Breaking out of this labeled block
    // therefore leaves the missing view's ID for the message below, while reaching the block's end
    // returns instead.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root fills this field. This cast runs only after container has been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.linear_upgrade_gold;
      LinearLayout linearUpgradeGold = ViewBindings.findChildViewById(rootView, id);
      if (linearUpgradeGold == null) {
        break missingId;
      }

      id = R.id.linear_upgrade_silver;
      LinearLayout linearUpgradeSilver = ViewBindings.findChildViewById(rootView, id);
      if (linearUpgradeSilver == null) {
        break missingId;
      }

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingId;
      }

      id = R.id.radio_upgrade_gold;
      RadioButton radioUpgradeGold = ViewBindings.findChildViewById(rootView, id);
      if (radioUpgradeGold == null) {
        break missingId;
      }

      id = R.id.radio_upgrade_silver;
      RadioButton radioUpgradeSilver = ViewBindings.findChildViewById(rootView, id);
      if (radioUpgradeSilver == null) {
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

      id = R.id.txt_current_remaining_days_gold;
      TextView txtCurrentRemainingDaysGold = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentRemainingDaysGold == null) {
        break missingId;
      }

      id = R.id.txt_current_remaining_days_silver;
      TextView txtCurrentRemainingDaysSilver = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentRemainingDaysSilver == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_new_remaining_days_gold;
      TextView txtNewRemainingDaysGold = ViewBindings.findChildViewById(rootView, id);
      if (txtNewRemainingDaysGold == null) {
        break missingId;
      }

      id = R.id.txt_new_remaining_days_silver;
      TextView txtNewRemainingDaysSilver = ViewBindings.findChildViewById(rootView, id);
      if (txtNewRemainingDaysSilver == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field. Both casts yield the same reference.
      return new SheetMembershipUpgradeBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, imgHandle, linearUpgradeGold, linearUpgradeSilver, progressConfirm,
          radioUpgradeGold, radioUpgradeSilver, relativeConfirm, scroll, txtCancel, txtConfirm,
          txtCurrentRemainingDaysGold, txtCurrentRemainingDaysSilver, txtMessage,
          txtNewRemainingDaysGold, txtNewRemainingDaysSilver, txtTitle, viewBgContent);
    }
    // Example: if every lookup before txt_cancel succeeds and txt_cancel is absent, id still
    // equals R.id.txt_cancel here. getResourceName then gives a package:type/entry name ending in
    // id/txt_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause. The layout must contain every ID listed above
    // for bind to return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
