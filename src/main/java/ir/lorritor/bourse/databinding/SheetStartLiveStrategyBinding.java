/*
 * Binds the views of the sheet_start_live_strategy layout to typed final fields, so callers reach
 * each child without doing their own lookups. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing root to bind. Both paths end in bind, which finds every
 * required child by ID and only then calls the private constructor. A binding is all-or-nothing:
 * either every field holds a non-null view or bind throws, naming the first ID it could not find.
 * Fields are set once, so a binding stays tied to the single view tree it was built from.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import ir.lorritor.bourse.TimeFrameComponent;

/**
 * Every public field points into the same tree that getRoot returns; the binding only holds
 * references to views the inflater or caller created.
 */
public final class SheetStartLiveStrategyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TimeFrameComponent componentTimeframe;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The same object as rootView, exposed publicly; bind fills it by casting the root, not by an ID
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final LinearLayout linearFrequency;

  @NonNull
  public final LinearLayout linearFrequencyWarning;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtFrequency;

  /**
   * The view with ID txt_instrument must really be an AutoCompleteTextView, otherwise the typed
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView txtInstrument;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  /**
   * Private, so instances come only from bind, where each argument has already been null-checked;
   * the body just stores the references.
   */
  private SheetStartLiveStrategyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TimeFrameComponent componentTimeframe, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgHandle,
      @NonNull LinearLayout linearFrequency, @NonNull LinearLayout linearFrequencyWarning,
      @NonNull ProgressBar progressConfirm, @NonNull RelativeLayout relativeConfirm,
      @NonNull ScrollView scroll, @NonNull TextView txtCancel, @NonNull TextView txtConfirm,
      @NonNull TextView txtFrequency, @NonNull AutoCompleteTextView txtInstrument,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.componentTimeframe = componentTimeframe;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.linearFrequency = linearFrequency;
    this.linearFrequencyWarning = linearFrequencyWarning;
    this.progressConfirm = progressConfirm;
    this.relativeConfirm = relativeConfirm;
    this.scroll = scroll;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtFrequency = txtFrequency;
    this.txtInstrument = txtInstrument;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Returns the CoordinatorLayout handed to bind, the view a caller places in a dialog or
   * container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching; because the parent is
   * null, the root's XML layout attributes do not become layout params, and the caller must add
   * the returned root somewhere itself.
   */
  @NonNull
  public static SheetStartLiveStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static SheetStartLiveStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. Passing parent still
    // lets the inflater build matching layout params, and the returned view is the sheet root
    // rather than the parent.
    View root = inflater.inflate(R.layout.sheet_start_live_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if an ID is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static SheetStartLiveStrategyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing ID; only
    // a complete set of views reaches the return inside it. Checks run in listed order, so if both
    // img_handle and txt_title are absent the message names img_handle.
    missingId: {
      id = R.id.component_timeframe;
      TimeFrameComponent componentTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (componentTimeframe == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a CoordinatorLayout, but only
      // after component_timeframe and container were found, so a missing one of those is reported
      // first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.linear_frequency;
      LinearLayout linearFrequency = ViewBindings.findChildViewById(rootView, id);
      if (linearFrequency == null) {
        break missingId;
      }

      id = R.id.linear_frequency_warning;
      LinearLayout linearFrequencyWarning = ViewBindings.findChildViewById(rootView, id);
      if (linearFrequencyWarning == null) {
        break missingId;
      }

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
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

      id = R.id.txt_frequency;
      TextView txtFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtFrequency == null) {
        break missingId;
      }

      id = R.id.txt_instrument;
      AutoCompleteTextView txtInstrument = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrument == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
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

      // Reached only after all fifteen lookups succeed; the root is passed twice, as rootView and
      // as coordinatorLayout.
      return new SheetStartLiveStrategyBinding((CoordinatorLayout) rootView, componentTimeframe,
          container, coordinatorLayout, imgHandle, linearFrequency, linearFrequencyWarning,
          progressConfirm, relativeConfirm, scroll, txtCancel, txtConfirm, txtFrequency,
          txtInstrument, txtMessage, txtTitle, viewBgContent);
    }
    // getResourceName turns the numeric ID into its full resource name, such as one ending in
    // id/txt_title, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked NullPointerException; bind never returns a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
