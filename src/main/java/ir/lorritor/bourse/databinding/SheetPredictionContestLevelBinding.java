/*
 * Holds typed references to the views of the prediction contest level sheet, and follows the same
 * flow as the other binding: both inflate overloads end in bind, which resolves each child by ID
 * and builds the binding or throws, naming the first absent ID. The CoordinatorLayout root serves
 * as both getRoot's result and the coordinatorLayout field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetPredictionContestLevelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the private root; bind fills it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout linearOptions;

  @NonNull
  public final LinearLayout linearResult;

  @NonNull
  public final ProgressBar progressVote;

  @NonNull
  public final RadioGroup radiogroupOptions;

  @NonNull
  public final RelativeLayout relativeBtnVote;

  @NonNull
  public final TextView txtAnswer;

  @NonNull
  public final TextView txtOption;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVote;

  /**
   * Private so that only bind, after null-checking every view, can create an instance.
   */
  private SheetPredictionContestLevelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout linearOptions,
      @NonNull LinearLayout linearResult, @NonNull ProgressBar progressVote,
      @NonNull RadioGroup radiogroupOptions, @NonNull RelativeLayout relativeBtnVote,
      @NonNull TextView txtAnswer, @NonNull TextView txtOption, @NonNull TextView txtQuestion,
      @NonNull TextView txtTitle, @NonNull TextView txtVote) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.linearOptions = linearOptions;
    this.linearResult = linearResult;
    this.progressVote = progressVote;
    this.radiogroupOptions = radiogroupOptions;
    this.relativeBtnVote = relativeBtnVote;
    this.txtAnswer = txtAnswer;
    this.txtOption = txtOption;
    this.txtQuestion = txtQuestion;
    this.txtTitle = txtTitle;
    this.txtVote = txtVote;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPredictionContestLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the sheet root's layout_ attributes are not applied and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPredictionContestLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is kept even when attaching so that the sheet root, not parent, is what bind receives;
    // parent is still needed for LayoutParams, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_prediction_contest_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPredictionContestLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // Here the cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any ID is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Lookups run in constructor order; if both linear_options and txt_vote are absent,
      // linear_options is the one reported.
      id = R.id.linear_options;
      LinearLayout linearOptions = ViewBindings.findChildViewById(rootView, id);
      if (linearOptions == null) {
        break missingId;
      }

      id = R.id.linear_result;
      LinearLayout linearResult = ViewBindings.findChildViewById(rootView, id);
      if (linearResult == null) {
        break missingId;
      }

      id = R.id.progress_vote;
      ProgressBar progressVote = ViewBindings.findChildViewById(rootView, id);
      if (progressVote == null) {
        break missingId;
      }

      id = R.id.radiogroup_options;
      RadioGroup radiogroupOptions = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupOptions == null) {
        break missingId;
      }

      id = R.id.relative_btn_vote;
      RelativeLayout relativeBtnVote = ViewBindings.findChildViewById(rootView, id);
      if (relativeBtnVote == null) {
        break missingId;
      }

      id = R.id.txt_answer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txt_option;
      TextView txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_vote;
      TextView txtVote = ViewBindings.findChildViewById(rootView, id);
      if (txtVote == null) {
        break missingId;
      }

      // rootView appears twice in the arguments because it fills both the private root and the
      // public coordinatorLayout field.
      return new SheetPredictionContestLevelBinding((CoordinatorLayout) rootView, coordinatorLayout,
          linearOptions, linearResult, progressVote, radiogroupOptions, relativeBtnVote, txtAnswer,
          txtOption, txtQuestion, txtTitle, txtVote);
    }
    // The message carries the resource name, such as "ir.lorritor.bourse:id/txt_vote", of the
    // first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable by breaking out of the block, so bind returns a full binding or throws this
    // unchecked exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
