/*
 * Binds the search_filtermodel_row layout to typed references for its watcher button, status image
 * and five text views, so callers skip repeated ID lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind checks every required child and only then calls the private
 * constructor, so every field of an instance it returns is non-null. The first child that is
 * missing stops binding with a NullPointerException naming that child's resource.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SearchFiltermodelRowBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind also stores this same object in container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnWatcher;

  /**
   * Not a separate child: bind sets this to the root itself cast to LinearLayout, so container and
   * getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtFinalPrice;

  @NonNull
  public final TextView txtFinalPricePercent;

  @NonNull
  public final TextView txtInstrumentName;

  @NonNull
  public final TextView txtLastPrice;

  @NonNull
  public final TextView txtLastPricePercent;

  private SearchFiltermodelRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnWatcher, @NonNull LinearLayout container,
      @NonNull ImageView imgStatus, @NonNull TextView txtFinalPrice,
      @NonNull TextView txtFinalPricePercent, @NonNull TextView txtInstrumentName,
      @NonNull TextView txtLastPrice, @NonNull TextView txtLastPricePercent) {
    this.rootView = rootView;
    this.btnWatcher = btnWatcher;
    this.container = container;
    this.imgStatus = imgStatus;
    this.txtFinalPrice = txtFinalPrice;
    this.txtFinalPricePercent = txtFinalPricePercent;
    this.txtInstrumentName = txtInstrumentName;
    this.txtLastPrice = txtLastPrice;
    this.txtLastPricePercent = txtLastPricePercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root has no parent whose layout params it could take.
   */
  @NonNull
  public static SearchFiltermodelRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root by hand, so the parent can still
   * supply layout params during inflation. When attachToParent is true, parent must be non-null,
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static SearchFiltermodelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_filtermodel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, such as a recycled row. rootView must be a LinearLayout, or a
   * cast below throws ClassCastException.
   */
  @NonNull
  public static SearchFiltermodelRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor, leaving id set
    // to the ID it just tried.
    missingId: {
      id = R.id.btn_watcher;
      ImageButton btnWatcher = ViewBindings.findChildViewById(rootView, id);
      if (btnWatcher == null) {
        break missingId;
      }

      // This cast runs after the btn_watcher lookup. A root of another type that has that child
      // therefore fails here with ClassCastException, not with the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.txt_final_price;
      TextView txtFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtFinalPrice == null) {
        break missingId;
      }

      id = R.id.txt_final_price_percent;
      TextView txtFinalPricePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtFinalPricePercent == null) {
        break missingId;
      }

      id = R.id.txt_instrument_name;
      TextView txtInstrumentName = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrumentName == null) {
        break missingId;
      }

      id = R.id.txt_last_price;
      TextView txtLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLastPrice == null) {
        break missingId;
      }

      id = R.id.txt_last_price_percent;
      TextView txtLastPricePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtLastPricePercent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new SearchFiltermodelRowBinding((LinearLayout) rootView, btnWatcher, container,
          imgStatus, txtFinalPrice, txtFinalPricePercent, txtInstrumentName, txtLastPrice,
          txtLastPricePercent);
    }
    // For example, if img_status and txt_last_price are both absent, lookup stops at img_status
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
