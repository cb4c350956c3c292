/*
 * Binds the search_filtermodel_time_row layout to typed references for a report button, a status
 * image and four text views: instrument name and last, max and min profit. The inflate overloads
 * create the tree and pass it to bind. bind looks up each child in a fixed order and builds an
 * instance only when all of them exist, so none of its fields are null. A missing child ends
 * binding with a NullPointerException naming its resource.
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

public final class SearchFiltermodelTimeRowBinding implements ViewBinding {
  /**
   * Root of the bound tree; container holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnReport;

  /**
   * Set by bind to the root cast to LinearLayout, not to a child looked up by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtInstrumentName;

  @NonNull
  public final TextView txtProfitLast;

  @NonNull
  public final TextView txtProfitMax;

  @NonNull
  public final TextView txtProfitMin;

  private SearchFiltermodelTimeRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnReport, @NonNull LinearLayout container,
      @NonNull ImageView imgStatus, @NonNull TextView txtInstrumentName,
      @NonNull TextView txtProfitLast, @NonNull TextView txtProfitMax,
      @NonNull TextView txtProfitMin) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.container = container;
    this.imgStatus = imgStatus;
    this.txtInstrumentName = txtInstrumentName;
    this.txtProfitLast = txtProfitLast;
    this.txtProfitMax = txtProfitMax;
    this.txtProfitMin = txtProfitMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static SearchFiltermodelTimeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed to the inflater; the root is added with addView afterwards. A
   * true flag with a null parent fails at that addView call with a NullPointerException.
   */
  @NonNull
  public static SearchFiltermodelTimeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_filtermodel_time_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; otherwise the cast after the btn_report lookup throws
   * ClassCastException.
   */
  @NonNull
  public static SearchFiltermodelTimeRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each null result breaks to the code after this block, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.btn_report;
      ImageButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.txt_instrument_name;
      TextView txtInstrumentName = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrumentName == null) {
        break missingId;
      }

      id = R.id.txt_profit_last;
      TextView txtProfitLast = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitLast == null) {
        break missingId;
      }

      id = R.id.txt_profit_max;
      TextView txtProfitMax = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitMax == null) {
        break missingId;
      }

      id = R.id.txt_profit_min;
      TextView txtProfitMin = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitMin == null) {
        break missingId;
      }

      // Runs only when all six children were found; rootView goes into both the root and container
      // fields.
      return new SearchFiltermodelTimeRowBinding((LinearLayout) rootView, btnReport, container,
          imgStatus, txtInstrumentName, txtProfitLast, txtProfitMax, txtProfitMin);
    }
    // For example, if only txt_profit_max is missing, the first four lookups pass and the message
    // names txt_profit_max.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
