/*
 * Binds the prediction_contest_level_row layout, whose root is a CardView, to typed fields for its
 * revive button, its inner container and six text views. inflate creates the tree and passes its
 * root to bind. bind looks up each child by ID in a fixed order and builds the binding only when
 * all eight are found. The first missing child raises a NullPointerException carrying its resource
 * name.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class PredictionContestLevelRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnRevive;

  /**
   * Unlike rows whose container is the root itself, this container is a separate child found by
   * R.id.container and is distinct from the CardView root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtState;

  private PredictionContestLevelRowBinding(@NonNull CardView rootView,
      @NonNull ImageView btnRevive, @NonNull ConstraintLayout container,
      @NonNull TextView txtDay, @NonNull TextView txtDetails, @NonNull TextView txtLevel,
      @NonNull TextView txtQuestion, @NonNull TextView txtResult, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.btnRevive = btnRevive;
    this.container = container;
    this.txtDay = txtDay;
    this.txtDetails = txtDetails;
    this.txtLevel = txtLevel;
    this.txtQuestion = txtQuestion;
    this.txtResult = txtResult;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictionContestLevelRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredictionContestLevelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself; attaching afterwards, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.prediction_contest_level_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredictionContestLevelRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure path can name the missing view.
    int id;
    // Breaking out leaves id at the failing lookup; the code after the block reports it, so a
    // partial binding is never built.
    missingId: {
      id = R.id.btn_revive;
      ImageView btnRevive = ViewBindings.findChildViewById(rootView, id);
      if (btnRevive == null) {
        break missingId;
      }

      // container is required like the other children: if the layout lacks R.id.container, bind
      // fails here with that name even though btn_revive was found.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_details;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txt_level;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all lookups, so a root of another type fails
      // with ClassCastException rather than with the missing-view message.
      return new PredictionContestLevelRowBinding((CardView) rootView, btnRevive, container, txtDay,
          txtDetails, txtLevel, txtQuestion, txtResult, txtState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
