/*
 * Gives typed access to the views of the sheet_xchart_timeframe layout so callers skip repeated id
 * lookups. Both inflate overloads build the view tree and end in bind, and callers holding an
 * already inflated root can call bind directly. bind looks up each required child by id in a fixed
 * order and stops at the first one that is absent, throwing an error that names it. If every
 * lookup succeeds, it passes the views to the private constructor. The resulting object is
 * immutable, and each field refers to a view inside the tree given to bind.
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

public final class SheetXchartTimeframeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the root to CoordinatorLayout, so a
   * layout whose root is another type cannot be bound.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btn10m;

  @NonNull
  public final TextView btn15m;

  @NonNull
  public final TextView btn1h;

  @NonNull
  public final TextView btn1m;

  @NonNull
  public final TextView btn2h;

  @NonNull
  public final TextView btn2m;

  @NonNull
  public final TextView btn30m;

  @NonNull
  public final TextView btn30s;

  @NonNull
  public final TextView btn5m;

  /**
   * Typed as the project's own component class, so bind's lookup for btn_daily throws
   * ClassCastException if the view found under that id is of another type.
   */
  @NonNull
  public final XChartButtonVerticalComponent btnDaily;

  @NonNull
  public final XChartButtonVerticalComponent btnMonthly;

  @NonNull
  public final XChartButtonVerticalComponent btnWeekly;

  /**
   * Found by id among the root's descendants, so it is a different view from the root, unlike
   * coordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Always the same object as rootView: bind casts the root itself here rather than searching for
   * a child.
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
  public final LinearLayout linearSeconds;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final View viewBgContent;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null; the
   * constructor itself stores its arguments without checking them.
   */
  private SheetXchartTimeframeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btn10m, @NonNull TextView btn15m, @NonNull TextView btn1h,
      @NonNull TextView btn1m, @NonNull TextView btn2h, @NonNull TextView btn2m,
      @NonNull TextView btn30m, @NonNull TextView btn30s, @NonNull TextView btn5m,
      @NonNull XChartButtonVerticalComponent btnDaily,
      @NonNull XChartButtonVerticalComponent btnMonthly,
      @NonNull XChartButtonVerticalComponent btnWeekly, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgHandle,
      @NonNull ImageView imgHorizontal, @NonNull LinearLayout linearHours,
      @NonNull LinearLayout linearMinutes1, @NonNull LinearLayout linearMinutes2,
      @NonNull LinearLayout linearSeconds, @NonNull ScrollView scroll, @NonNull TextView txtCancel,
      @NonNull TextView txtHeader, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.btn10m = btn10m;
    this.btn15m = btn15m;
    this.btn1h = btn1h;
    this.btn1m = btn1m;
    this.btn2h = btn2h;
    this.btn2m = btn2m;
    this.btn30m = btn30m;
    this.btn30s = btn30s;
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
    this.linearSeconds = linearSeconds;
    this.scroll = scroll;
    this.txtCancel = txtCancel;
    this.txtHeader = txtHeader;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Returns the root with its concrete CoordinatorLayout type, which is the same object exposed as
   * coordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout attributes on the root that need a parent to resolve are
   * ignored and nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static SheetXchartTimeframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetXchartTimeframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, while a non-null parent still supplies the root's layout params. Attaching happens
    // only through the addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sheet_xchart_timeframe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the root's descendants, never the root itself, for each id. Every lookup must
   * succeed. A typed lookup throws ClassCastException if the view it finds has the wrong type, and
   * a root that is not a CoordinatorLayout fails at the cast below.
   */
  @NonNull
  public static SheetXchartTimeframeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, at a break, it holds exactly the id that
      // failed. For example, if btn_10m is found but btn_15m is not, id is R.id.btn_15m at the
      // throw and no later lookup runs.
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

      id = R.id.btn_1m;
      TextView btn1m = ViewBindings.findChildViewById(rootView, id);
      if (btn1m == null) {
        break missingId;
      }

      id = R.id.btn_2h;
      TextView btn2h = ViewBindings.findChildViewById(rootView, id);
      if (btn2h == null) {
        break missingId;
      }

      id = R.id.btn_2m;
      TextView btn2m = ViewBindings.findChildViewById(rootView, id);
      if (btn2m == null) {
        break missingId;
      }

      id = R.id.btn_30m;
      TextView btn30m = ViewBindings.findChildViewById(rootView, id);
      if (btn30m == null) {
        break missingId;
      }

      id = R.id.btn_30s;
      TextView btn30s = ViewBindings.findChildViewById(rootView, id);
      if (btn30s == null) {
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

      // No lookup happens here. If the root is another type, this cast throws ClassCastException
      // instead of the missing-view error, but only when the thirteen lookups above have already
      // passed.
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

      id = R.id.linear_seconds;
      LinearLayout linearSeconds = ViewBindings.findChildViewById(rootView, id);
      if (linearSeconds == null) {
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

      // Reached only when every lookup succeeded. The root is cast again for rootView, which gives
      // the same object already stored as coordinatorLayout.
      return new SheetXchartTimeframeBinding((CoordinatorLayout) rootView, btn10m, btn15m, btn1h,
          btn1m, btn2h, btn2m, btn30m, btn30s, btn5m, btnDaily, btnMonthly, btnWeekly, container,
          coordinatorLayout, imgHandle, imgHorizontal, linearHours, linearMinutes1, linearMinutes2,
          linearSeconds, scroll, txtCancel, txtHeader, viewBgContent);
    }
    // Turns the failing integer id into its full resource name (package:id/entry) so the message
    // is readable. Every absent view is reported with the same exception type,
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
