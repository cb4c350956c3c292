/*
 * Binds the gold_sheba_bottom_sheet layout, whose root is a CoordinatorLayout, to thirteen typed
 * fields plus the private root. Inflating and binding an existing view both go through bind. bind
 * first looks up the child with id container, then casts the root, then resolves eleven more ids
 * in a fixed order. The first id that matches no view stops the search and becomes the text of a
 * NullPointerException, so a half-filled binding is never returned. After construction the fields
 * are final and point at views in the tree under getRoot.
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
 * View Binding class for gold_sheba_bottom_sheet.xml layout.
 */
public final class GoldShebaBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Unlike coordinatorLayout, this is a separate descendant found by R.id.container, not the root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled with the root view itself by a cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editSheba;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final RelativeLayout relativeAttentionPhone;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtTitle;

  /**
   * Declared as plain View, so any view class at view_bg_content satisfies the lookup.
   */
  @NonNull
  public final View viewBgContent;

  private GoldShebaBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editSheba, @NonNull ImageView imageView4, @NonNull ImageView imgHandle,
      @NonNull ProgressBar progressConfirm, @NonNull RelativeLayout relativeAttentionPhone,
      @NonNull RelativeLayout relativeConfirm, @NonNull ScrollView scroll,
      @NonNull TextView txtCancel, @NonNull TextView txtConfirm, @NonNull TextView txtTitle,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editSheba = editSheba;
    this.imageView4 = imageView4;
    this.imgHandle = imgHandle;
    this.progressConfirm = progressConfirm;
    this.relativeAttentionPhone = relativeAttentionPhone;
    this.relativeConfirm = relativeConfirm;
    this.scroll = scroll;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldShebaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldShebaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; the attach happens below, and parent must be
    // non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.gold_sheba_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldShebaBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.container;
      // The container lookup comes before the root cast, so a root missing this child reports the
      // id even if the root is also not a CoordinatorLayout.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after container has been found but
      // before edit_sheba is searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_sheba;
      EditText editSheba = ViewBindings.findChildViewById(rootView, id);
      if (editSheba == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.progress_confirm;
      // Each lookup is generic, so the declared type sets the expected class; a view with this id
      // of another class fails with ClassCastException rather than the missing-view error.
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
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
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      return new GoldShebaBottomSheetBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, editSheba, imageView4, imgHandle, progressConfirm,
          relativeAttentionPhone, relativeConfirm, scroll, txtCancel, txtConfirm, txtTitle,
          viewBgContent);
    }
    // If, say, img_handle and scroll are both absent, id was last set to R.id.img_handle before
    // the break, so that name alone appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
