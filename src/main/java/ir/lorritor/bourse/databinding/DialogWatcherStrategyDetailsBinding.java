/*
 * Holds typed references to the views of the dialog_watcher_strategy_details layout, whose root is
 * a LinearLayout. inflate inflates the layout and passes its root to bind, which looks up five
 * children by id in order and builds an instance only when all are found, otherwise throwing a
 * NullPointerException for the first missing one.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogWatcherStrategyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Holds the root LinearLayout itself, not a separate child; bind assigns it without a lookup.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TableLayout tableStrategyDetails;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller, so each field is non-null here.
   */
  private DialogWatcherStrategyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull LinearLayout constraintLayout,
      @NonNull ImageView imgHorizontal, @NonNull ScrollView scroll,
      @NonNull TableLayout tableStrategyDetails, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.constraintLayout = constraintLayout;
    this.imgHorizontal = imgHorizontal;
    this.scroll = scroll;
    this.tableStrategyDetails = tableStrategyDetails;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is left unattached.
   */
  @NonNull
  public static DialogWatcherStrategyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent itself when attachToParent is true,
   * which requires parent to be non-null.
   */
  @NonNull
  public static DialogWatcherStrategyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_watcher_strategy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatcherStrategyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs after
      // btn_confirm is found, so a wrong root type with btn_confirm missing reports the missing id
      // instead.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.table_strategy_details;
      TableLayout tableStrategyDetails = ViewBindings.findChildViewById(rootView, id);
      if (tableStrategyDetails == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView and constraintLayout receive the
      // same object.
      return new DialogWatcherStrategyDetailsBinding((LinearLayout) rootView, btnConfirm,
          constraintLayout, imgHorizontal, scroll, tableStrategyDetails, txtTitle);
    }
    // Only the first missing id is named, for example "ir.lorritor.bourse:id/scroll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
