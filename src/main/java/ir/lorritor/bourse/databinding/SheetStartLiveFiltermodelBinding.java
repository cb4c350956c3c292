/*
 * Connects the sheet_start_live_filtermodel layout to typed view references, including a
 * project-specific TimeFrameComponent. inflate creates the tree from the layout and passes its
 * root to bind. bind looks up twenty child views in a fixed order and, only when every one is
 * present, passes them with the root to the private constructor. Otherwise it throws with the
 * resource name of the first ID it could not find, so a returned binding never has a null field.
 * getRoot exposes the outermost CoordinatorLayout, the same object held in coordinatorLayout.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class SheetStartLiveFiltermodelBinding implements ViewBinding {
  /**
   * Private root of the tree; returned by getRoot and identical to coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from R.id.component_timeframe. findChildViewById is generic, so if a view with that ID
   * has a different class, the assignment in bind fails with ClassCastException instead of the
   * missing-ID message.
   */
  @NonNull
  public final TimeFrameComponent componentTimeframe;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Set by casting the root in bind, not by an ID search, so it always equals rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editFrequency;

  @NonNull
  public final ImageView imgFrequencyHint;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final LinearLayout linearFrequency;

  @NonNull
  public final LinearLayout linearFrequencyWarning;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final RadioButton radioAllTimeframe;

  @NonNull
  public final RadioButton radioEndTimeframe;

  @NonNull
  public final RadioGroup radiogroupEndTimeframe;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final ScrollView scroll;

  /**
   * Named after its layout ID textView21 and required like every other child, even though no other
   * shown code refers to it.
   */
  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtFrequency;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  /**
   * Private, so within the shown code only bind creates instances; each argument is stored as is.
   */
  private SheetStartLiveFiltermodelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TimeFrameComponent componentTimeframe, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editFrequency,
      @NonNull ImageView imgFrequencyHint, @NonNull ImageView imgHandle,
      @NonNull LinearLayout linearFrequency, @NonNull LinearLayout linearFrequencyWarning,
      @NonNull ProgressBar progressConfirm, @NonNull RadioButton radioAllTimeframe,
      @NonNull RadioButton radioEndTimeframe, @NonNull RadioGroup radiogroupEndTimeframe,
      @NonNull RelativeLayout relativeConfirm, @NonNull ScrollView scroll,
      @NonNull TextView textView21, @NonNull TextView txtCancel, @NonNull TextView txtConfirm,
      @NonNull TextView txtFrequency, @NonNull TextView txtMessage, @NonNull TextView txtTitle,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.componentTimeframe = componentTimeframe;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editFrequency = editFrequency;
    this.imgFrequencyHint = imgFrequencyHint;
    this.imgHandle = imgHandle;
    this.linearFrequency = linearFrequency;
    this.linearFrequencyWarning = linearFrequencyWarning;
    this.progressConfirm = progressConfirm;
    this.radioAllTimeframe = radioAllTimeframe;
    this.radioEndTimeframe = radioEndTimeframe;
    this.radiogroupEndTimeframe = radiogroupEndTimeframe;
    this.relativeConfirm = relativeConfirm;
    this.scroll = scroll;
    this.textView21 = textView21;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtFrequency = txtFrequency;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetStartLiveFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetStartLiveFiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root even when parent is
    // given. That root is what bind casts and searches, and parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.sheet_start_live_filtermodel, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetStartLiveFiltermodelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // Lookups follow this fixed order, so the reported ID is the earliest missing one in this
      // sequence, not necessarily the first in the layout file.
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

      // Happens after two successful lookups, so a wrong root type surfaces here as
      // ClassCastException only when component_timeframe and container both exist.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_frequency;
      EditText editFrequency = ViewBindings.findChildViewById(rootView, id);
      if (editFrequency == null) {
        break missingId;
      }

      id = R.id.img_frequency_hint;
      ImageView imgFrequencyHint = ViewBindings.findChildViewById(rootView, id);
      if (imgFrequencyHint == null) {
        break missingId;
      }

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

      id = R.id.radio_all_timeframe;
      RadioButton radioAllTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (radioAllTimeframe == null) {
        break missingId;
      }

      id = R.id.radio_end_timeframe;
      RadioButton radioEndTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (radioEndTimeframe == null) {
        break missingId;
      }

      id = R.id.radiogroup_end_timeframe;
      RadioGroup radiogroupEndTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupEndTimeframe == null) {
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

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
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

      // Arguments must follow the constructor's parameter order. Many share the type TextView,
      // LinearLayout or ImageView, so a swap would still compile but bind the wrong view to a
      // field.
      return new SheetStartLiveFiltermodelBinding((CoordinatorLayout) rootView, componentTimeframe,
          container, coordinatorLayout, editFrequency, imgFrequencyHint, imgHandle, linearFrequency,
          linearFrequencyWarning, progressConfirm, radioAllTimeframe, radioEndTimeframe,
          radiogroupEndTimeframe, relativeConfirm, scroll, textView21, txtCancel, txtConfirm,
          txtFrequency, txtMessage, txtTitle, viewBgContent);
    }
    // id holds the failed ID. For example, if everything up to radio_end_timeframe is found but
    // radiogroup_end_timeframe is absent, the message names radiogroup_end_timeframe and the
    // remaining IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
