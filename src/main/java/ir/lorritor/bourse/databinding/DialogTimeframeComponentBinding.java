/*
 * Holds typed references to the views of the dialog_timeframe_component layout, whose root is a
 * CardView. inflate inflates that layout and hands its root to bind, while bind alone can wrap a
 * tree that already exists. bind finds each of its nineteen children by id in a fixed order and
 * returns a new instance only if all are there; the first missing one ends the search with a
 * NullPointerException naming that id. Unlike the other dialog bindings here, constraintLayout is
 * a child found by its own id, not the root.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import ir.lorritor.bourse.R;

/**
 * Every public field is non-null once an instance exists, because the private constructor is
 * reached only after bind has found all nineteen views.
 */
public final class DialogTimeframeComponentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it gets to CardView only at the
   * final construction step, after all lookups pass.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * A descendant with id constraint_layout, distinct from the root; if it is missing, bind stops
   * with that id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final RelativeLayout linearSlider;

  @NonNull
  public final LinearLayout linearTimeframes;

  @NonNull
  public final ProgressBar progressConfirm;

  /**
   * Typed as the Material Components Slider, so the view under the slider id must be of that class
   * or the assignment in bind fails with a ClassCastException; the same holds for every typed
   * field.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSliderEnd;

  @NonNull
  public final TextView txtSliderSelected;

  @NonNull
  public final TextView txtSliderStart;

  @NonNull
  public final TextView txtTimeframe1hour;

  @NonNull
  public final TextView txtTimeframe2hour;

  @NonNull
  public final TextView txtTimeframeDaily;

  @NonNull
  public final TextView txtTimeframeMonthly;

  @NonNull
  public final TextView txtTimeframeWeekly;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, passing the cast root and each found child in field order.
   */
  private DialogTimeframeComponentBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgVertical,
      @NonNull RelativeLayout linearSlider, @NonNull LinearLayout linearTimeframes,
      @NonNull ProgressBar progressConfirm, @NonNull Slider slider, @NonNull TextView txtMessage,
      @NonNull TextView txtSliderEnd, @NonNull TextView txtSliderSelected,
      @NonNull TextView txtSliderStart, @NonNull TextView txtTimeframe1hour,
      @NonNull TextView txtTimeframe2hour, @NonNull TextView txtTimeframeDaily,
      @NonNull TextView txtTimeframeMonthly, @NonNull TextView txtTimeframeWeekly,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.constraintLayout = constraintLayout;
    this.imgHorizontal = imgHorizontal;
    this.imgVertical = imgVertical;
    this.linearSlider = linearSlider;
    this.linearTimeframes = linearTimeframes;
    this.progressConfirm = progressConfirm;
    this.slider = slider;
    this.txtMessage = txtMessage;
    this.txtSliderEnd = txtSliderEnd;
    this.txtSliderSelected = txtSliderSelected;
    this.txtSliderStart = txtSliderStart;
    this.txtTimeframe1hour = txtTimeframe1hour;
    this.txtTimeframe2hour = txtTimeframe2hour;
    this.txtTimeframeDaily = txtTimeframeDaily;
    this.txtTimeframeMonthly = txtTimeframeMonthly;
    this.txtTimeframeWeekly = txtTimeframeWeekly;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static DialogTimeframeComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; when attachToParent is true the root is added with
   * parent.addView before bind runs, so parent must not be null in that case.
   */
  @NonNull
  public static DialogTimeframeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here still lets the inflater build layout parameters for the root from it,
    // even though attachment happens separately below.
    View root = inflater.inflate(R.layout.dialog_timeframe_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When several ids are absent, the one checked first wins: with txt_title and btn_cancel both
   * missing, the message names btn_cancel, since btn_cancel is looked up first and txt_title last.
   */
  @NonNull
  public static DialogTimeframeComponentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups sets which id an error reports, not which views are required;
      // all nineteen are required either way.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_vertical;
      ImageView imgVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical == null) {
        break missingId;
      }

      id = R.id.linear_slider;
      RelativeLayout linearSlider = ViewBindings.findChildViewById(rootView, id);
      if (linearSlider == null) {
        break missingId;
      }

      id = R.id.linear_timeframes;
      LinearLayout linearTimeframes = ViewBindings.findChildViewById(rootView, id);
      if (linearTimeframes == null) {
        break missingId;
      }

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_slider_end;
      TextView txtSliderEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderEnd == null) {
        break missingId;
      }

      id = R.id.txt_slider_selected;
      TextView txtSliderSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderSelected == null) {
        break missingId;
      }

      id = R.id.txt_slider_start;
      TextView txtSliderStart = ViewBindings.findChildViewById(rootView, id);
      if (txtSliderStart == null) {
        break missingId;
      }

      id = R.id.txt_timeframe_1hour;
      TextView txtTimeframe1hour = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframe1hour == null) {
        break missingId;
      }

      id = R.id.txt_timeframe_2hour;
      TextView txtTimeframe2hour = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframe2hour == null) {
        break missingId;
      }

      id = R.id.txt_timeframe_daily;
      TextView txtTimeframeDaily = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframeDaily == null) {
        break missingId;
      }

      id = R.id.txt_timeframe_monthly;
      TextView txtTimeframeMonthly = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframeMonthly == null) {
        break missingId;
      }

      id = R.id.txt_timeframe_weekly;
      TextView txtTimeframeWeekly = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframeWeekly == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the cast to CardView throws
      // ClassCastException if the root is some other view type.
      return new DialogTimeframeComponentBinding((CardView) rootView, btnCancel, btnConfirm,
          constraintLayout, imgHorizontal, imgVertical, linearSlider, linearTimeframes,
          progressConfirm, slider, txtMessage, txtSliderEnd, txtSliderSelected, txtSliderStart,
          txtTimeframe1hour, txtTimeframe2hour, txtTimeframeDaily, txtTimeframeMonthly,
          txtTimeframeWeekly, txtTitle);
    }
    // Example message: "Missing required view with ID: ir.lorritor.bourse:id/slider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
