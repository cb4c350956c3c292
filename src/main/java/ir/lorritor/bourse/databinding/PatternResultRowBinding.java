package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

/**
 * Binding for pattern_result_row: instrument names, the pattern's price chart and the
 * progress shown while the chart is built.
 */
public final class PatternResultRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final RelativeLayout relativeProgress;

  @NonNull
  public final TextView txtFname;

  @NonNull
  public final TextView txtName;

  private PatternResultRowBinding(@NonNull MaterialCardView rootView, @NonNull LineChart chart,
      @NonNull RelativeLayout relativeProgress, @NonNull TextView txtFname,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.chart = chart;
    this.relativeProgress = relativeProgress;
    this.txtFname = txtFname;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternResultRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternResultRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pattern_result_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternResultRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.relative_progress;
      RelativeLayout relativeProgress = ViewBindings.findChildViewById(rootView, id);
      if (relativeProgress == null) {
        break missingId;
      }

      id = R.id.txt_fname;
      TextView txtFname = ViewBindings.findChildViewById(rootView, id);
      if (txtFname == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new PatternResultRowBinding((MaterialCardView) rootView, chart, relativeProgress,
          txtFname, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
