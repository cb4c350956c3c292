/*
 * Binds the search_filtermodel_multiple_row layout, a LinearLayout root holding a report button, a
 * status image, four nested LinearLayouts and three text views, to typed fields. inflate creates
 * the tree and hands its root to bind, which resolves each child by ID in a fixed order. The
 * binding is built only when every lookup succeeds, and the first miss throws a
 * NullPointerException naming that ID. The container field is the root itself, not a separate
 * child.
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

public final class SearchFiltermodelMultipleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnReport;

  /**
   * Always the same object that getRoot() returns; bind assigns it from the root view rather than
   * by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtEfficiency;

  @NonNull
  public final TextView txtInstrumentName;

  private SearchFiltermodelMultipleRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnReport, @NonNull LinearLayout container,
      @NonNull ImageView imgStatus, @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull LinearLayout linear3, @NonNull LinearLayout linear4, @NonNull TextView txtCount,
      @NonNull TextView txtEfficiency, @NonNull TextView txtInstrumentName) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.container = container;
    this.imgStatus = imgStatus;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.txtCount = txtCount;
    this.txtEfficiency = txtEfficiency;
    this.txtInstrumentName = txtInstrumentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFiltermodelMultipleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFiltermodelMultipleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value the row's root; the manual addView follows only
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_filtermodel_multiple_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFiltermodelMultipleRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure path can name the missing view.
    int id;
    // On break, id holds the lookup that failed, and the code below turns it into the error
    // message.
    missingId: {
      id = R.id.btn_report;
      ImageButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // Taken from the root between lookups: a root that is not a LinearLayout throws
      // ClassCastException here, but only after btn_report was found, so a missing btn_report is
      // reported first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // The four linear_ lookups run in numeric order; if linear_1 and linear_2 exist but linear_3
      // does not, the error names linear_3 and linear_4 is never checked.
      id = R.id.linear_1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear_2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear_3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear_4;
      LinearLayout linear4 = ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_efficiency;
      TextView txtEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (txtEfficiency == null) {
        break missingId;
      }

      id = R.id.txt_instrument_name;
      TextView txtInstrumentName = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrumentName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container.
      return new SearchFiltermodelMultipleRowBinding((LinearLayout) rootView, btnReport, container,
          imgStatus, linear1, linear2, linear3, linear4, txtCount, txtEfficiency, txtInstrumentName);
    }
    // getResourceName yields the full package:type/entry form of the ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
