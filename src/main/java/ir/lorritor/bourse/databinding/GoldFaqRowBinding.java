/*
 * Binds a gold_faq_row layout, whose root is a MaterialCardView, to four typed fields. inflate
 * builds the row, and bind looks up container, img_arrow, txt_answer and txt_question in that
 * order. The binding is constructed only when all four are found; otherwise a NullPointerException
 * names the first missing id.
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

public final class GoldFaqRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtAnswer;

  @NonNull
  public final TextView txtQuestion;

  /**
   * Private and unchecked; bind is the only caller and passes only non-null views.
   */
  private GoldFaqRowBinding(@NonNull MaterialCardView rootView,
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
  public static GoldFaqRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching, then adds the row only when
   * attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static GoldFaqRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gold_faq_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldFaqRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each null lookup breaks out of this block with id still naming the missing view.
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

      // The cast throws ClassCastException if the root is not a MaterialCardView. It runs only
      // after all four lookups succeed.
      return new GoldFaqRowBinding((MaterialCardView) rootView, container, imgArrow, txtAnswer,
          txtQuestion);
    }
    // Turns the first unfound id into its resource name for the message, such as one ending in
    // :id/img_arrow when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
