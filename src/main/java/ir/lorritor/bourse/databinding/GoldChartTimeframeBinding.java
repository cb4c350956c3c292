/*
 * Keeps direct references to the id-bearing views of the gold_chart_timeframe layout, so callers
 * reach them as fields instead of repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an already inflated root to bind.
 * bind looks up each required view in a fixed order, throws on the first one absent, and otherwise
 * builds the instance through the private constructor. The root must be a CoordinatorLayout, and
 * that same object is exposed both by getRoot() and as coordinatorLayout.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.XChartButtonVerticalComponent;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from; a fresh inflation needs a fresh instance.
 */
public final class GoldChartTimeframeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The six TextView fields btn10m through btn5m are found under the root by the ids btn_10m
   * through btn_5m, and bind requires each of them to exist.
   */
  @NonNull
  public final TextView btn10m;

  @NonNull
  public final TextView btn15m;

  @NonNull
  public final TextView btn1h;

  @NonNull
  public final TextView btn2h;

  @NonNull
  public final TextView btn30m;

  @NonNull
  public final TextView btn5m;

  /**
   * The three XChartButtonVerticalComponent fields come from btn_daily, btn_monthly and
   * btn_weekly; because findChildViewById is generic, the assignment casts implicitly, so a view
   * of another type under those ids fails with ClassCastException.
   */
  @NonNull
  public final XChartButtonVerticalComponent btnDaily;

  @NonNull
  public final XChartButtonVerticalComponent btnMonthly;

  @NonNull
  public final XChartButtonVerticalComponent btnWeekly;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LinearLayout linearHours;

  @NonNull
  public final LinearLayout linearMinutes1;

  @NonNull
  public final LinearLayout linearMinutes2;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final View viewBgContent;

  /**
   * Private, so instances come only from bind, which has already checked every view argument
   * against null; the arguments are stored without further checks.
   */
  private GoldChartTimeframeBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btn10m,
      @NonNull TextView btn15m, @NonNull TextView btn1h, @NonNull TextView btn2h,
      @NonNull TextView btn30m, @NonNull TextView btn5m, @NonNull XChartButtonVerticalComponent btnDaily,
      @NonNull XChartButtonVerticalComponent btnMonthly, @NonNull XChartButtonVerticalComponent btnWeekly,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgHandle, @NonNull ImageView imgHorizontal,
      @NonNull LinearLayout linearHours, @NonNull LinearLayout linearMinutes1,
      @NonNull LinearLayout linearMinutes2, @NonNull ScrollView scroll, @NonNull TextView txtCancel,
      @NonNull TextView txtHeader, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.btn10m = btn10m;
    this.btn15m = btn15m;
    this.btn1h = btn1h;
    this.btn2h = btn2h;
    this.btn30m = btn30m;
    this.btn5m = btn5m;
    this.btnDaily = btnDaily;
    this.btnMonthly = btnMonthly;
    this.btnWeekly = btnWeekly;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.imgHorizontal = imgHorizontal;
    this.linearHours = linearHours;
    this.linearMinutes1 = linearMinutes1;
    this.linearMinutes2 = linearMinutes2;
    this.scroll = scroll;
    this.txtCancel = txtCancel;
    this.txtHeader = txtHeader;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Returns the root that bind received, which is the view a caller attaches or displays for this
   * layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static GoldChartTimeframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so parent only supplies layout params; when
   * attachToParent is true the root is then added by addView, which requires parent to be
   * non-null.
   */
  @NonNull
  public static GoldChartTimeframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gold_chart_timeframe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, and ClassCastException if rootView is
   * not a CoordinatorLayout or a found view has an unexpected type.
   */
  @NonNull
  public static GoldChartTimeframeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the failing id;
    // only a full pass reaches the return inside it. For example, if btn_10m, btn_15m and btn_1h
    // are found but btn_2h is not, id equals R.id.btn_2h when control falls to the code after the
    // block.
    missingId: {
      id = R.id.btn_10m;
      TextView btn10m = ViewBindings.findChildViewById(rootView, id);
      if (btn10m == null) {
        break missingId;
      }

      id = R.id.btn_15m;
      TextView btn15m = ViewBindings.findChildViewById(rootView, id);
      if (btn15m == null) {
        break missingId;
      }

      id = R.id.btn_1h;
      TextView btn1h = ViewBindings.findChildViewById(rootView, id);
      if (btn1h == null) {
        break missingId;
      }

      id = R.id.btn_2h;
      TextView btn2h = ViewBindings.findChildViewById(rootView, id);
      if (btn2h == null) {
        break missingId;
      }

      id = R.id.btn_30m;
      TextView btn30m = ViewBindings.findChildViewById(rootView, id);
      if (btn30m == null) {
        break missingId;
      }

      id = R.id.btn_5m;
      TextView btn5m = ViewBindings.findChildViewById(rootView, id);
      if (btn5m == null) {
        break missingId;
      }

      id = R.id.btn_daily;
      XChartButtonVerticalComponent btnDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnDaily == null) {
        break missingId;
      }

      id = R.id.btn_monthly;
      XChartButtonVerticalComponent btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btn_weekly;
      XChartButtonVerticalComponent btnWeekly = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekly == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast runs after the container check, so a layout lacking container reports that id
      // before a wrong root type would surface.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.linear_hours;
      LinearLayout linearHours = ViewBindings.findChildViewById(rootView, id);
      if (linearHours == null) {
        break missingId;
      }

      id = R.id.linear_minutes_1;
      LinearLayout linearMinutes1 = ViewBindings.findChildViewById(rootView, id);
      if (linearMinutes1 == null) {
        break missingId;
      }

      id = R.id.linear_minutes_2;
      LinearLayout linearMinutes2 = ViewBindings.findChildViewById(rootView, id);
      if (linearMinutes2 == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and coordinatorLayout end up as the
      // same object.
      return new GoldChartTimeframeBinding((CoordinatorLayout) rootView, btn10m, btn15m, btn1h,
          btn2h, btn30m, btn5m, btnDaily, btnMonthly, btnWeekly, container, coordinatorLayout,
          imgHandle, imgHorizontal, linearHours, linearMinutes1, linearMinutes2, scroll, txtCancel,
          txtHeader, viewBgContent);
    }
    // getResourceName gives the full name of the failing id, in the form package:id/entry, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
