/*
 * Binds the views of the gold_deposit_bottom_sheet layout to typed final fields. inflate builds
 * the tree and passes its root to bind. bind finds 16 required children by id in a fixed order,
 * uses the root itself for coordinatorLayout, and only then calls the private constructor. If any
 * lookup comes back null, construction is skipped and a NullPointerException names the first
 * missing id.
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

public final class GoldDepositBottomSheetBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and shared with coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled by casting the root, not by a lookup, so it always equals rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final RelativeLayout relativeAttentionMin;

  @NonNull
  public final RelativeLayout relativeAttentionPhone;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtAmountHeader;

  @NonNull
  public final TextView txtAttentionMin;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  /**
   * Assigns without checks. Every argument arrives non-null, because bind is its only caller and
   * stops at the first null.
   */
  private GoldDepositBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editAmount, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imgHandle, @NonNull ProgressBar progressConfirm,
      @NonNull RelativeLayout relativeAttentionMin,
      @NonNull RelativeLayout relativeAttentionPhone, @NonNull RelativeLayout relativeConfirm,
      @NonNull ScrollView scroll, @NonNull TextView txtAmountHeader,
      @NonNull TextView txtAttentionMin, @NonNull TextView txtCancel, @NonNull TextView txtConfirm,
      @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editAmount = editAmount;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imgHandle = imgHandle;
    this.progressConfirm = progressConfirm;
    this.relativeAttentionMin = relativeAttentionMin;
    this.relativeAttentionPhone = relativeAttentionPhone;
    this.relativeConfirm = relativeConfirm;
    this.scroll = scroll;
    this.txtAmountHeader = txtAmountHeader;
    this.txtAttentionMin = txtAttentionMin;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Returns the root, whose subtree holds every other field's view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so layout_ attributes on the root have no
   * container to be resolved against.
   */
  @NonNull
  public static GoldDepositBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldDepositBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the root to parent, so the return is the layout's
    // root. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.gold_deposit_bottom_sheet, parent, false);
    // The root is added before bind runs its lookups. parent must be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout holding all 16 ids. Otherwise this throws a
   * NullPointerException for a missing id, or a ClassCastException from the cast once container is
   * found.
   */
  @NonNull
  public static GoldDepositBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A lookup that fails breaks out of this block with id left at the wanted view. The return
    // below is then skipped, and the error path reports that id.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup here: the root itself fills coordinatorLayout, and the cast fails with
      // ClassCastException on a root of another type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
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

      id = R.id.relative_attention_min;
      RelativeLayout relativeAttentionMin = ViewBindings.findChildViewById(rootView, id);
      if (relativeAttentionMin == null) {
        break missingId;
      }

      id = R.id.relative_attention_phone;
      RelativeLayout relativeAttentionPhone = ViewBindings.findChildViewById(rootView, id);
      if (relativeAttentionPhone == null) {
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

      id = R.id.txt_attention_min;
      TextView txtAttentionMin = ViewBindings.findChildViewById(rootView, id);
      if (txtAttentionMin == null) {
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

      // Last lookup; past this check, all 16 children are non-null.
      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as coordinatorLayout.
      return new GoldDepositBottomSheetBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, editAmount, imageView4, imageView5, imgHandle, progressConfirm,
          relativeAttentionMin, relativeAttentionPhone, relativeConfirm, scroll, txtAmountHeader,
          txtAttentionMin, txtCancel, txtConfirm, txtTitle, viewBgContent);
    }
    // Only the first missing id is named. If both txt_cancel and txt_title were absent, the search
    // stops at txt_cancel, which is checked first, and the message ends in :id/txt_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
