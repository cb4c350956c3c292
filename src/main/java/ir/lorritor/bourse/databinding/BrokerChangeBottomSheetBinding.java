/*
 * Connects a bottom-sheet layout to typed references for its child views. inflate turns the layout
 * resource into a view tree and hands the root to bind, which looks up each required child by ID
 * and passes them all to the private constructor. The resulting object holds only final references
 * and does no work of its own, so callers read the public fields to fill in the views or listen on
 * them. The root must be a CoordinatorLayout, and every listed ID must exist under it, or bind
 * throws instead of returning a partial binding.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * A view binding for the {@code R.layout.broker_change_bottom_sheet} layout.
 */
public final class BrokerChangeBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind stores this same object in
   * coordinatorLayout as well.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not looked up by ID: bind casts the root itself, so this is the same instance as rootView
   * rather than a nested child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editDescription;

  /**
   * Typed as AutoCompleteTextView, so the generic lookup in bind infers that class, and a view of
   * another class under edit_symbol fails with ClassCastException when it is assigned.
   */
  @NonNull
  public final AutoCompleteTextView editSymbol;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final ProgressBar progressInstrument;

  @NonNull
  public final RelativeLayout relativeAttentionAmount;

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
  public final TextView txtAttentionHour;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private BrokerChangeBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editDescription, @NonNull AutoCompleteTextView editSymbol,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imgHandle,
      @NonNull ProgressBar progressConfirm, @NonNull ProgressBar progressInstrument,
      @NonNull RelativeLayout relativeAttentionAmount,
      @NonNull RelativeLayout relativeAttentionHour, @NonNull RelativeLayout relativeConfirm,
      @NonNull ScrollView scroll, @NonNull TextView txtAmountHeader,
      @NonNull TextView txtAttentionAmount, @NonNull TextView txtAttentionHour,
      @NonNull TextView txtCancel, @NonNull TextView txtConfirm, @NonNull TextView txtTitle,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editDescription = editDescription;
    this.editSymbol = editSymbol;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imgHandle = imgHandle;
    this.progressConfirm = progressConfirm;
    this.progressInstrument = progressInstrument;
    this.relativeAttentionAmount = relativeAttentionAmount;
    this.relativeAttentionHour = relativeAttentionHour;
    this.relativeConfirm = relativeConfirm;
    this.scroll = scroll;
    this.txtAmountHeader = txtAmountHeader;
    this.txtAttentionAmount = txtAttentionAmount;
    this.txtAttentionHour = txtAttentionHour;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Returns the same root that bind received; after inflate, that is the top view of the
   * broker_change_bottom_sheet layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached
   * for the caller to place.
   */
  @NonNull
  public static BrokerChangeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that bind always receives the layout's own root; with true,
   * LayoutInflater would return the parent instead, and the cast in bind would apply to the wrong
   * view.
   */
  @NonNull
  public static BrokerChangeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params for the root; the view is not attached
    // yet.
    View root = inflater.inflate(R.layout.broker_change_bottom_sheet, parent, false);
    // Attaching is done by hand so the returned binding still points at the inflated root; this
    // branch needs parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerChangeBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id holding that lookup's resource ID,
    // while a full pass returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups run in field-name order, so if both txt_cancel and txt_title are missing, the
      // error names txt_cancel.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A cast, not a lookup; a root of any other class throws ClassCastException here, and only
      // after the container check has passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Each id assignment comes before its lookup, so a break leaves behind the ID of the view
      // that was just missed.
      id = R.id.edit_description;
      EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.edit_symbol;
      AutoCompleteTextView editSymbol = ViewBindings.findChildViewById(rootView, id);
      if (editSymbol == null) {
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

      id = R.id.progress_instrument;
      ProgressBar progressInstrument = ViewBindings.findChildViewById(rootView, id);
      if (progressInstrument == null) {
        break missingId;
      }

      id = R.id.relative_attention_amount;
      RelativeLayout relativeAttentionAmount = ViewBindings.findChildViewById(rootView, id);
      if (relativeAttentionAmount == null) {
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

      id = R.id.txt_attention_hour;
      TextView txtAttentionHour = ViewBindings.findChildViewById(rootView, id);
      if (txtAttentionHour == null) {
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

      // The root is passed twice, once as rootView and once as coordinatorLayout.
      return new BrokerChangeBottomSheetBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, editDescription, editSymbol, imageView5, imageView6, imgHandle,
          progressConfirm, progressInstrument, relativeAttentionAmount, relativeAttentionHour,
          relativeConfirm, scroll, txtAmountHeader, txtAttentionAmount, txtAttentionHour,
          txtCancel, txtConfirm, txtTitle, viewBgContent);
    }
    // Reached only through a break. getResourceName gives the "package:type/entry" form, so a
    // missing title reads as "ir.lorritor.bourse:id/txt_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException keeps the @NonNull contract: a layout without one of these IDs
    // cannot yield a binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
