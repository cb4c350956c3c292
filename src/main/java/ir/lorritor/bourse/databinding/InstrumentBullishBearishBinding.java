/*
 * Wraps one inflated copy of the instrument_bullish_bearish layout and holds typed, non-null
 * references to its root ConstraintLayout and nineteen child views. Callers can inflate the layout
 * through either inflate method, or pass an existing view tree to bind. Both routes end in bind,
 * which looks up every child by id and builds the object only when all of them are found. The
 * fields are final, so a binding stays tied to the one view tree it was built from.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. The private
 * constructor means every instance comes from bind.
 */
public final class InstrumentBullishBearishBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed through getRoot, which narrows the
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnPredictBearish;

  @NonNull
  public final ImageButton btnPredictBullish;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides that whole set.
   */
  @NonNull
  public final Group groupResult;

  /**
   * Guidelines are zero-size position helpers. Any view constrained to one moves when the
   * guideline's position changes, so these six fields are handles for reshaping the layout.
   */
  @NonNull
  public final Guideline guidelineBearish;

  @NonNull
  public final Guideline guidelineBullish;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeftStart;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRightEnd;

  @NonNull
  public final ImageView imgBarLeft;

  @NonNull
  public final ImageView imgBarRight;

  @NonNull
  public final ImageView imgResultBearish;

  @NonNull
  public final ImageView imgResultBullish;

  @NonNull
  public final TextView txtBearishCount;

  @NonNull
  public final TextView txtBearishPercent;

  @NonNull
  public final TextView txtBullishCount;

  @NonNull
  public final TextView txtBullishPercent;

  @NonNull
  public final TextView txtHeaderPredict;

  @NonNull
  public final TextView txtHeaderResult;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field really is
   * non-null as annotated.
   */
  private InstrumentBullishBearishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnPredictBearish, @NonNull ImageButton btnPredictBullish,
      @NonNull Group groupResult, @NonNull Guideline guidelineBearish,
      @NonNull Guideline guidelineBullish, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineLeftStart, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineRightEnd, @NonNull ImageView imgBarLeft,
      @NonNull ImageView imgBarRight, @NonNull ImageView imgResultBearish,
      @NonNull ImageView imgResultBullish, @NonNull TextView txtBearishCount,
      @NonNull TextView txtBearishPercent, @NonNull TextView txtBullishCount,
      @NonNull TextView txtBullishPercent, @NonNull TextView txtHeaderPredict,
      @NonNull TextView txtHeaderResult) {
    this.rootView = rootView;
    this.btnPredictBearish = btnPredictBearish;
    this.btnPredictBullish = btnPredictBullish;
    this.groupResult = groupResult;
    this.guidelineBearish = guidelineBearish;
    this.guidelineBullish = guidelineBullish;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLeftStart = guidelineLeftStart;
    this.guidelineRight = guidelineRight;
    this.guidelineRightEnd = guidelineRightEnd;
    this.imgBarLeft = imgBarLeft;
    this.imgBarRight = imgBarRight;
    this.imgResultBearish = imgResultBearish;
    this.imgResultBullish = imgResultBullish;
    this.txtBearishCount = txtBearishCount;
    this.txtBearishPercent = txtBearishPercent;
    this.txtBullishCount = txtBullishCount;
    this.txtBullishPercent = txtBullishPercent;
    this.txtHeaderPredict = txtHeaderPredict;
    this.txtHeaderResult = txtHeaderResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstrumentBullishBearishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams.
    // That happens only once the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstrumentBullishBearishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit parent
    // without adding the view. If attachToRoot were true, inflate would return parent instead, and
    // bind would then search the wrong root.
    View root = inflater.inflate(R.layout.instrument_bullish_bearish, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation is finished and any attaching is done before the child lookups run.
    return bind(root);
  }

  @NonNull
  public static InstrumentBullishBearishBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step assigns id before its lookup, and the first null breaks out of the block. Lookups
    // run in this fixed order, so only the first missing view is reported, even when several are
    // absent.
    missingId: {
      id = R.id.btn_predict_bearish;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches. The result is assigned to a typed local, so a view of another class with this id
      // fails with ClassCastException.
      ImageButton btnPredictBearish = ViewBindings.findChildViewById(rootView, id);
      if (btnPredictBearish == null) {
        break missingId;
      }

      id = R.id.btn_predict_bullish;
      ImageButton btnPredictBullish = ViewBindings.findChildViewById(rootView, id);
      if (btnPredictBullish == null) {
        break missingId;
      }

      id = R.id.group_result;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.guideline_bearish;
      Guideline guidelineBearish = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBearish == null) {
        break missingId;
      }

      id = R.id.guideline_bullish;
      Guideline guidelineBullish = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBullish == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_left_start;
      Guideline guidelineLeftStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftStart == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_right_end;
      Guideline guidelineRightEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightEnd == null) {
        break missingId;
      }

      id = R.id.img_bar_left;
      ImageView imgBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgBarLeft == null) {
        break missingId;
      }

      id = R.id.img_bar_right;
      ImageView imgBarRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBarRight == null) {
        break missingId;
      }

      id = R.id.img_result_bearish;
      ImageView imgResultBearish = ViewBindings.findChildViewById(rootView, id);
      if (imgResultBearish == null) {
        break missingId;
      }

      id = R.id.img_result_bullish;
      ImageView imgResultBullish = ViewBindings.findChildViewById(rootView, id);
      if (imgResultBullish == null) {
        break missingId;
      }

      id = R.id.txt_bearish_count;
      TextView txtBearishCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBearishCount == null) {
        break missingId;
      }

      id = R.id.txt_bearish_percent;
      TextView txtBearishPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtBearishPercent == null) {
        break missingId;
      }

      id = R.id.txt_bullish_count;
      TextView txtBullishCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBullishCount == null) {
        break missingId;
      }

      id = R.id.txt_bullish_percent;
      TextView txtBullishPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtBullishPercent == null) {
        break missingId;
      }

      id = R.id.txt_header_predict;
      TextView txtHeaderPredict = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderPredict == null) {
        break missingId;
      }

      id = R.id.txt_header_result;
      TextView txtHeaderResult = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderResult == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new InstrumentBullishBearishBinding((ConstraintLayout) rootView, btnPredictBearish,
          btnPredictBullish, groupResult, guidelineBearish, guidelineBullish, guidelineLeft,
          guidelineLeftStart, guidelineRight, guidelineRightEnd, imgBarLeft, imgBarRight,
          imgResultBearish, imgResultBullish, txtBearishCount, txtBearishPercent, txtBullishCount,
          txtBullishPercent, txtHeaderPredict, txtHeaderResult);
    }
    // Reached only through a break. For example, if txt_header_result is absent, id is still
    // R.id.txt_header_result, and getResourceName turns it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
