/*
 * Binds a category block for general signals. inflate builds R.layout.general_signal_category
 * under a FrameLayout root, and bind finds seven children: a card, an inner container, an image, a
 * linear layout, a list and two text views. None of them is wrapped in a nested binding; all are
 * kept as widgets. They are searched in declaration order, and the first absent one is reported by
 * name.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class GeneralSignalCategoryBinding implements ViewBinding {
  /**
   * The card sits below this root and is found by id rather than taken from the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout linearSignals;

  /**
   * Only the reference is held; the binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView recyclerGeneralSignals;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSignalsMore;

  /**
   * Receives all seven children already resolved, in the same order bind looks them up.
   */
  private GeneralSignalCategoryBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull ConstraintLayout container, @NonNull ImageView imgRight,
      @NonNull LinearLayout linearSignals, @NonNull RecyclerView recyclerGeneralSignals,
      @NonNull TextView txtName, @NonNull TextView txtSignalsMore) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.imgRight = imgRight;
    this.linearSignals = linearSignals;
    this.recyclerGeneralSignals = recyclerGeneralSignals;
    this.txtName = txtName;
    this.txtSignalsMore = txtSignalsMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSignalCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralSignalCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.general_signal_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralSignalCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      CardView card;
      id = R.id.card;
      // card is searched first, so if the card and everything under it are absent, the message
      // names card.
      card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      ConstraintLayout container;
      id = R.id.container;
      container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      ImageView imgRight;
      id = R.id.img_right;
      imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      LinearLayout linearSignals;
      id = R.id.linear_signals;
      linearSignals = ViewBindings.findChildViewById(rootView, id);
      if (linearSignals == null) {
        break missingId;
      }

      RecyclerView recyclerGeneralSignals;
      id = R.id.recycler_general_signals;
      recyclerGeneralSignals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGeneralSignals == null) {
        break missingId;
      }

      TextView txtName;
      id = R.id.txt_name;
      txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      TextView txtSignalsMore;
      id = R.id.txt_signals_more;
      txtSignalsMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSignalsMore == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so it fails only when the root type differs after all
      // seven lookups have passed.
      return new GeneralSignalCategoryBinding((FrameLayout) rootView, card, container, imgRight,
          linearSignals, recyclerGeneralSignals, txtName, txtSignalsMore);
    }
    // A layout lacking txt_signals_more breaks at the final check with id equal to
    // R.id.txt_signals_more, and this line turns that id into its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
