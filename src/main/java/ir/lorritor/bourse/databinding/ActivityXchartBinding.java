/*
 * Inflates or wraps the chart screen layout and binds its toolbar images, edit controls,
 * time-frame label and XChartView into final fields. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order and throws a NullPointerException naming the
 * first missing one. The two included layouts, error and loading, are wrapped in an ErrorBinding
 * and a LoadingBinding. The root RelativeLayout doubles as the relative field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.prirarel.XChartView;

public final class ActivityXchartBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object as relative.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView drawDelete;

  @NonNull
  public final TextView drawDeleteAll;

  @NonNull
  public final ImageView drawEdit;

  @NonNull
  public final LinearLayout editView;

  /**
   * Sub-binding over the included error view, not the view itself.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgAdjust;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgLog;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imgStrategy;

  @NonNull
  public final LinearLayout items;

  /**
   * Sub-binding over the included loading view, built by LoadingBinding.bind from the view found
   * under R.id.loading.
   */
  @NonNull
  public final LoadingBinding loading;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView txtTimeFrame;

  /**
   * Chart view from the ir.prirarel package. bind fails with the missing-view error if the layout
   * lacks it.
   */
  @NonNull
  public final XChartView xchart;

  /**
   * Private: only bind constructs it, after confirming each view was found.
   */
  private ActivityXchartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView drawDelete,
      @NonNull TextView drawDeleteAll, @NonNull ImageView drawEdit,
      @NonNull LinearLayout editView, @NonNull ErrorBinding error, @NonNull ImageView imgAdd,
      @NonNull ImageView imgAdjust, @NonNull ImageView imgFavorite, @NonNull ImageView imgLog,
      @NonNull ImageView imgSettings, @NonNull ImageView imgStrategy, @NonNull LinearLayout items,
      @NonNull LoadingBinding loading, @NonNull RelativeLayout relative,
      @NonNull TextView txtTimeFrame, @NonNull XChartView xchart) {
    this.rootView = rootView;
    this.drawDelete = drawDelete;
    this.drawDeleteAll = drawDeleteAll;
    this.drawEdit = drawEdit;
    this.editView = editView;
    this.error = error;
    this.imgAdd = imgAdd;
    this.imgAdjust = imgAdjust;
    this.imgFavorite = imgFavorite;
    this.imgLog = imgLog;
    this.imgSettings = imgSettings;
    this.imgStrategy = imgStrategy;
    this.items = items;
    this.loading = loading;
    this.relative = relative;
    this.txtTimeFrame = txtTimeFrame;
    this.xchart = xchart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. Attaching, if asked,
    // happens by hand below, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_xchart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXchartBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Every failed lookup breaks out with id holding that view's id. Success returns from inside
    // the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.draw_delete;
      ImageView drawDelete = ViewBindings.findChildViewById(rootView, id);
      if (drawDelete == null) {
        break missingId;
      }

      id = R.id.draw_delete_all;
      TextView drawDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (drawDeleteAll == null) {
        break missingId;
      }

      id = R.id.draw_edit;
      ImageView drawEdit = ViewBindings.findChildViewById(rootView, id);
      if (drawEdit == null) {
        break missingId;
      }

      id = R.id.editView;
      LinearLayout editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // ErrorBinding binds the children of the found view; the lookup above only proves the view
      // exists.
      ErrorBinding errorBinding = ErrorBinding.bind(error);

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgAdjust;
      ImageView imgAdjust = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjust == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.imgLog;
      ImageView imgLog = ViewBindings.findChildViewById(rootView, id);
      if (imgLog == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.imgStrategy;
      ImageView imgStrategy = ViewBindings.findChildViewById(rootView, id);
      if (imgStrategy == null) {
        break missingId;
      }

      id = R.id.items;
      LinearLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as error: the raw view is found first, then wrapped in its sub-binding.
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      // A cast, not a lookup. A root that is not a RelativeLayout throws ClassCastException here,
      // after the earlier lookups have already succeeded.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.txtTimeFrame;
      TextView txtTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeFrame == null) {
        break missingId;
      }

      id = R.id.xchart;
      XChartView xchart = ViewBindings.findChildViewById(rootView, id);
      if (xchart == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root is passed twice, as rootView and
      // as relative.
      return new ActivityXchartBinding((RelativeLayout) rootView, drawDelete, drawDeleteAll,
          drawEdit, editView, errorBinding, imgAdd, imgAdjust, imgFavorite, imgLog, imgSettings,
          imgStrategy, items, loadingBinding, relative, txtTimeFrame, xchart);
    }
    // Example message: "Missing required view with ID: ir.lorritor.bourse:id/xchart".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; lookups after it are never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
