/*
 * Gives typed access to the watcher_table_header_row layout: a ConstraintLayout root together with
 * one image, four LinearLayouts and five text views. Construction always passes through bind,
 * either directly or via the inflate overloads. bind takes the root as container, then checks ten
 * child ids in a fixed order. The first id not found ends the checks and is named in a
 * NullPointerException. Otherwise the private constructor receives every view, and the final
 * fields never change afterwards.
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

import ir.lorritor.bourse.R;

public final class WatcherTableHeaderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LinearLayout linearChart;

  @NonNull
  public final LinearLayout linearEfficiency;

  @NonNull
  public final LinearLayout linearLtp;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final TextView txtChart;

  @NonNull
  public final TextView txtEfficiency1Month;

  @NonNull
  public final TextView txtEfficiency3Month;

  @NonNull
  public final TextView txtLtp;

  @NonNull
  public final TextView txtName;

  private WatcherTableHeaderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgHorizontal,
      @NonNull LinearLayout linearChart, @NonNull LinearLayout linearEfficiency,
      @NonNull LinearLayout linearLtp, @NonNull LinearLayout linearName, @NonNull TextView txtChart,
      @NonNull TextView txtEfficiency1Month, @NonNull TextView txtEfficiency3Month,
      @NonNull TextView txtLtp, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.container = container;
    this.imgHorizontal = imgHorizontal;
    this.linearChart = linearChart;
    this.linearEfficiency = linearEfficiency;
    this.linearLtp = linearLtp;
    this.linearName = linearName;
    this.txtChart = txtChart;
    this.txtEfficiency1Month = txtEfficiency1Month;
    this.txtEfficiency3Month = txtEfficiency3Month;
    this.txtLtp = txtLtp;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatcherTableHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatcherTableHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding keeps root as the ConstraintLayout that bind casts.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.watcher_table_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatcherTableHeaderRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken without lookup or null check. A root of another type throws
      // ClassCastException here, before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is stored before each lookup so a break leaves the failing id in place. The order here,
      // from img_horizontal to txt_name, decides which id is reported when several are absent.
      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.linear_chart;
      LinearLayout linearChart = ViewBindings.findChildViewById(rootView, id);
      if (linearChart == null) {
        break missingId;
      }

      id = R.id.linear_efficiency;
      LinearLayout linearEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (linearEfficiency == null) {
        break missingId;
      }

      id = R.id.linear_ltp;
      LinearLayout linearLtp = ViewBindings.findChildViewById(rootView, id);
      if (linearLtp == null) {
        break missingId;
      }

      id = R.id.linear_name;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.txt_chart;
      TextView txtChart = ViewBindings.findChildViewById(rootView, id);
      if (txtChart == null) {
        break missingId;
      }

      // Like every other step, a view found under this id that is not a TextView fails with a
      // ClassCastException at the assignment, not with the missing-view message.
      id = R.id.txt_efficiency_1_month;
      TextView txtEfficiency1Month = ViewBindings.findChildViewById(rootView, id);
      if (txtEfficiency1Month == null) {
        break missingId;
      }

      id = R.id.txt_efficiency_3_month;
      TextView txtEfficiency3Month = ViewBindings.findChildViewById(rootView, id);
      if (txtEfficiency3Month == null) {
        break missingId;
      }

      id = R.id.txt_ltp;
      TextView txtLtp = ViewBindings.findChildViewById(rootView, id);
      if (txtLtp == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every argument here is non-null.
      return new WatcherTableHeaderRowBinding((ConstraintLayout) rootView, container, imgHorizontal,
          linearChart, linearEfficiency, linearLtp, linearName, txtChart, txtEfficiency1Month,
          txtEfficiency3Month, txtLtp, txtName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
