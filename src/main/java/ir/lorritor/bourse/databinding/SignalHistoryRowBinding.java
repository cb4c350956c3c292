/*
 * Gives typed access to the views of the signal_history_row layout, whose root is a
 * MaterialCardView. inflate builds the tree and hands it to bind, which looks up container,
 * guideline10 and the three text views by id in that order. bind throws on the first view that is
 * absent and builds the immutable instance only when all are found.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class SignalHistoryRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A Guideline is a ConstraintLayout positioning helper rather than a visible widget, yet bind
   * still requires it to be present.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtInstrumentName;

  @NonNull
  public final TextView txtSignalName;

  /**
   * Reached only from bind, after all five children were found non-null.
   */
  private SignalHistoryRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline10,
      @NonNull TextView txtDate, @NonNull TextView txtInstrumentName,
      @NonNull TextView txtSignalName) {
    this.rootView = rootView;
    this.container = container;
    this.guideline10 = guideline10;
    this.txtDate = txtDate;
    this.txtInstrumentName = txtInstrumentName;
    this.txtSignalName = txtSignalName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the card itself. The separate addView attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.signal_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * container is looked up as a descendant here, so it is a different view from the root card. A
   * root that is not a MaterialCardView passes all lookups and then fails with ClassCastException
   * in the return statement.
   */
  @NonNull
  public static SignalHistoryRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_instrument_name;
      TextView txtInstrumentName = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrumentName == null) {
        break missingId;
      }

      id = R.id.txt_signal_name;
      TextView txtSignalName = ViewBindings.findChildViewById(rootView, id);
      if (txtSignalName == null) {
        break missingId;
      }

      return new SignalHistoryRowBinding((MaterialCardView) rootView, container, guideline10,
          txtDate, txtInstrumentName, txtSignalName);
    }
    // For example, a row lacking txt_date leaves id at R.id.txt_date, and the message ends with
    // that id's full resource name. txt_instrument_name and txt_signal_name are never checked in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
