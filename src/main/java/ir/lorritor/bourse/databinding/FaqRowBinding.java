/*
 * Holds direct references to the faq_row layout's children so callers avoid repeated findViewById
 * lookups: a ConstraintLayout container, the arrow ImageView, the answer LinearLayout, three
 * TextViews and a VoteComponent. Both inflate overloads end in bind, which resolves every child
 * once and builds an immutable holder. getRoot returns the MaterialCardView that the layout's root
 * must be.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.VoteComponent;

public final class FaqRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout linearAnswer;

  @NonNull
  public final TextView txtAnswer;

  @NonNull
  public final TextView txtNotSeen;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final VoteComponent voteAnswer;

  private FaqRowBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView imgArrow, @NonNull LinearLayout linearAnswer, @NonNull TextView txtAnswer,
      @NonNull TextView txtNotSeen, @NonNull TextView txtQuestion,
      @NonNull VoteComponent voteAnswer) {
    this.rootView = rootView;
    this.container = container;
    this.imgArrow = imgArrow;
    this.linearAnswer = linearAnswer;
    this.txtAnswer = txtAnswer;
    this.txtNotSeen = txtNotSeen;
    this.txtQuestion = txtQuestion;
    this.voteAnswer = voteAnswer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root gets no layout params from any
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so the parent only
    // supplies layout params here; when attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.faq_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view; if several are absent, only the earliest in this order is reported.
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

      id = R.id.linear_answer;
      LinearLayout linearAnswer = ViewBindings.findChildViewById(rootView, id);
      if (linearAnswer == null) {
        break missingId;
      }

      id = R.id.txt_answer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txt_not_seen;
      TextView txtNotSeen = ViewBindings.findChildViewById(rootView, id);
      if (txtNotSeen == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.vote_answer;
      VoteComponent voteAnswer = ViewBindings.findChildViewById(rootView, id);
      if (voteAnswer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; any other root type fails
      // here with ClassCastException.
      return new FaqRowBinding((MaterialCardView) rootView, container, imgArrow, linearAnswer,
          txtAnswer, txtNotSeen, txtQuestion, voteAnswer);
    }
    // For example, if txt_not_seen is absent, id still holds R.id.txt_not_seen, and the resource
    // name placed in the message ends in id/txt_not_seen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
