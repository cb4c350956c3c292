/*
 * Binds the views of the dialog_market_depth_chart layout to typed fields. Inflate builds the view
 * tree, then bind looks up the close button, the line chart and the title text below the root and
 * passes them, with the root, to the private constructor. Callers reach the tree through getRoot
 * and each child through a public final field that never changes after construction. If any
 * required view is absent, bind throws instead of returning a partly filled object.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import ir.lorritor.bourse.R;

public final class DialogMarketDepthChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LineChart chartMarketDepth;

  /**
   * The same object as rootView, stored under a second name; bind fills both from one cast of the
   * root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView txtTitle;

  private DialogMarketDepthChartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull LineChart chartMarketDepth, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.chartMarketDepth = chartMarketDepth;
    this.constraintLayout = constraintLayout;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketDepthChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketDepthChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is always
    // refused here and done by hand below. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.dialog_market_depth_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketDepthChartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this labelled block carries the id
    // of the first missing view to the error below; views after it are not checked.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.chart_market_depth;
      LineChart chartMarketDepth = ViewBindings.findChildViewById(rootView, id);
      if (chartMarketDepth == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogMarketDepthChartBinding((ConstraintLayout) rootView, btnClose,
          chartMarketDepth, constraintLayout, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
