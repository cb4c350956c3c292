/*
 * Wraps an inflated shareholder_question_row card, giving typed access to its ConstraintLayout
 * container, an arrow image and two text views for question and answer. The inflate overloads
 * create the card and pass it to bind. bind resolves the four children by id in turn and builds
 * the instance only when all of them exist. On the first failed lookup it throws with that id's
 * resource name.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class ShareholderQuestionRowBinding implements ViewBinding {
  /**
   * The card bind received, handed back by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Together with the three fields below, set once by the constructor from views bind found and
   * checked for null.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtAnswer;

  @NonNull
  public final TextView txtQuestion;

  /**
   * Called only by bind after all four children were found, so no field is null.
   */
  private ShareholderQuestionRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgArrow,
      @NonNull TextView txtAnswer, @NonNull TextView txtQuestion) {
    this.rootView = rootView;
    this.container = container;
    this.imgArrow = imgArrow;
    this.txtAnswer = txtAnswer;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareholderQuestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the card has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareholderQuestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only, and attachment is left to the check that follows.
    View root = inflater.inflate(R.layout.shareholder_question_row, parent, false);
    // When attachToParent is true, parent must be non-null, since the view is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up container, img_arrow, txt_answer and txt_question in that order, and the first absent
   * one decides the error; the root must be a MaterialCardView or the final cast fails.
   */
  @NonNull
  public static ShareholderQuestionRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txt_answer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // The argument order matches the constructor; txtAnswer and txtQuestion are both TextViews,
      // so swapping them would compile but put the texts in the wrong place.
      return new ShareholderQuestionRowBinding((MaterialCardView) rootView, container, imgArrow,
          txtAnswer, txtQuestion);
    }
    // Example: a layout missing txt_answer passes container and img_arrow, keeps id as
    // R.id.txt_answer, and throws with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
