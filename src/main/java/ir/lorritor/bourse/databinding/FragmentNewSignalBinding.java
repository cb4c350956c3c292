/*
 * Binds the widgets of the fragment_new_signal layout to typed public fields so screen code can
 * use them without its own findViewById calls. Callers either inflate the layout through one of
 * the two inflate methods, which pass the fresh tree on to bind, or call bind directly on a root
 * inflated elsewhere. bind resolves twenty-six child ids one after another and builds an instance
 * through the private constructor only when every one of them is found; the first absent id ends
 * the lookup with an exception that names it. Every field is final and assigned once, so a binding
 * keeps pointing at the tree it was created from.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SegmentedComponent;

/**
 * Instances come only from bind because the constructor is private, so holding one means all
 * twenty-six child views were present when it was made.
 */
public final class FragmentNewSignalBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed RelativeLayout because bind casts the root to that class, so a
   * layout whose root is another class fails in bind before any binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCreateSignal;

  @NonNull
  public final EditText editFilterWatcherMessage;

  @NonNull
  public final EditText editValue;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgHorizontal2;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearFilterWatcherMessage;

  @NonNull
  public final LinearLayout linearValue;

  @NonNull
  public final ProgressBar progressInstrument;

  @NonNull
  public final SegmentedComponent segmentedSignalType;

  @NonNull
  public final Spinner spinnerIndicatorType;

  @NonNull
  public final Spinner spinnerValueType;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtAttention1;

  @NonNull
  public final TextView txtAttention2;

  @NonNull
  public final AutoCompleteTextView txtInstrument;

  @NonNull
  public final View viewBgButtons;

  @NonNull
  public final View viewBgContent;

  @NonNull
  public final View viewBgInstrumentDisabled;

  private FragmentNewSignalBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCreateSignal, @NonNull EditText editFilterWatcherMessage,
      @NonNull EditText editValue, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgHorizontal2, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearFilterWatcherMessage, @NonNull LinearLayout linearValue,
      @NonNull ProgressBar progressInstrument, @NonNull SegmentedComponent segmentedSignalType,
      @NonNull Spinner spinnerIndicatorType, @NonNull Spinner spinnerValueType,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView txtAttention1, @NonNull TextView txtAttention2,
      @NonNull AutoCompleteTextView txtInstrument, @NonNull View viewBgButtons,
      @NonNull View viewBgContent, @NonNull View viewBgInstrumentDisabled) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreateSignal = btnCreateSignal;
    this.editFilterWatcherMessage = editFilterWatcherMessage;
    this.editValue = editValue;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imgHorizontal = imgHorizontal;
    this.imgHorizontal2 = imgHorizontal2;
    this.linearButtons = linearButtons;
    this.linearFilterWatcherMessage = linearFilterWatcherMessage;
    this.linearValue = linearValue;
    this.progressInstrument = progressInstrument;
    this.segmentedSignalType = segmentedSignalType;
    this.spinnerIndicatorType = spinnerIndicatorType;
    this.spinnerValueType = spinnerValueType;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.txtAttention1 = txtAttention1;
    this.txtAttention2 = txtAttention2;
    this.txtInstrument = txtInstrument;
    this.viewBgButtons = viewBgButtons;
    this.viewBgContent = viewBgContent;
    this.viewBgInstrumentDisabled = viewBgInstrumentDisabled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from the
    // inflater; the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent, which bind needs for its lookups and cast; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_new_signal, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSignalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in alphabetical order of the ids and stop at the first miss, so only that id is
    // reported: if edit_value and txt_instrument were both absent, the message would name
    // edit_value and say nothing about txt_instrument.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById returns null when no descendant of the root carries the id. Its result
      // is generic, so the cast happens at this assignment: a view with the right id but an
      // incompatible class throws ClassCastException instead of reaching the missing-view error.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_create_signal;
      Button btnCreateSignal = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSignal == null) {
        break missingId;
      }

      id = R.id.edit_filter_watcher_message;
      EditText editFilterWatcherMessage = ViewBindings.findChildViewById(rootView, id);
      if (editFilterWatcherMessage == null) {
        break missingId;
      }

      id = R.id.edit_value;
      EditText editValue = ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_horizontal2;
      ImageView imgHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal2 == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linear_filter_watcher_message;
      LinearLayout linearFilterWatcherMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearFilterWatcherMessage == null) {
        break missingId;
      }

      id = R.id.linear_value;
      LinearLayout linearValue = ViewBindings.findChildViewById(rootView, id);
      if (linearValue == null) {
        break missingId;
      }

      id = R.id.progress_instrument;
      ProgressBar progressInstrument = ViewBindings.findChildViewById(rootView, id);
      if (progressInstrument == null) {
        break missingId;
      }

      id = R.id.segmented_signal_type;
      // Project view classes go through the same lookup; the layout must declare
      // segmented_signal_type with SegmentedComponent or a subclass for this assignment to pass.
      SegmentedComponent segmentedSignalType = ViewBindings.findChildViewById(rootView, id);
      if (segmentedSignalType == null) {
        break missingId;
      }

      id = R.id.spinner_indicator_type;
      Spinner spinnerIndicatorType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIndicatorType == null) {
        break missingId;
      }

      id = R.id.spinner_value_type;
      Spinner spinnerValueType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerValueType == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txt_attention1;
      TextView txtAttention1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention1 == null) {
        break missingId;
      }

      id = R.id.txt_attention2;
      TextView txtAttention2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention2 == null) {
        break missingId;
      }

      id = R.id.txt_instrument;
      AutoCompleteTextView txtInstrument = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrument == null) {
        break missingId;
      }

      id = R.id.view_bg_buttons;
      View viewBgButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewBgButtons == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      id = R.id.view_bg_instrument_disabled;
      View viewBgInstrumentDisabled = ViewBindings.findChildViewById(rootView, id);
      if (viewBgInstrumentDisabled == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast needs the root to be a
      // RelativeLayout; binding a root of any other class throws ClassCastException here even
      // though every child id was found.
      return new FragmentNewSignalBinding((RelativeLayout) rootView, btnCancel, btnCreateSignal,
          editFilterWatcherMessage, editValue, imageView3, imageView4, imageView5, imgHorizontal,
          imgHorizontal2, linearButtons, linearFilterWatcherMessage, linearValue, progressInstrument,
          segmentedSignalType, spinnerIndicatorType, spinnerValueType, textView2, textView3,
          textView4, textView5, txtAttention1, txtAttention2, txtInstrument, viewBgButtons,
          viewBgContent, viewBgInstrumentDisabled);
    }
    // Reached only through a break. id still holds the value of the failed lookup, and
    // getResourceName turns it into the full package:type/entry form, so the message shows the
    // layout's id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare nothing and it propagates to
    // whatever code asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
