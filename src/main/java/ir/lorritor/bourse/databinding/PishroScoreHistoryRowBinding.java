/*
 * Wraps one inflated score-history row, whose root is a MaterialCardView, and keeps typed
 * references to its container and three text views so callers can fill them without repeated
 * lookups. A binding comes either from inflate, which builds the layout and hands it to bind, or
 * from bind called directly on a view that is already inflated. bind resolves every child before
 * it constructs the binding, so a returned binding has all of its fields set.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class PishroScoreHistoryRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtScore;

  private PishroScoreHistoryRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView txtDatetime,
      @NonNull TextView txtDescription, @NonNull TextView txtScore) {
    this.rootView = rootView;
    this.container = container;
    this.txtDatetime = txtDatetime;
    this.txtDescription = txtDescription;
    this.txtScore = txtScore;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PishroScoreHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PishroScoreHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the row by hand keeps the returned view
    // the row itself rather than the parent. Passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.pishro_score_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PishroScoreHistoryRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.txt_datetime;
      TextView txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      return new PishroScoreHistoryRowBinding((MaterialCardView) rootView, container, txtDatetime,
          txtDescription, txtScore);
    }
    // id still holds the ID checked last. For example, if container and txt_datetime are present
    // but txt_description is absent, the message names txt_description's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
