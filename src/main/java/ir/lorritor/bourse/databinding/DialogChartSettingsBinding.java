/*
 * Binds the dialog_chart_settings layout, a CardView that holds chart options: seven check boxes,
 * five spinners, confirm and cancel buttons with a progress bar, and title, image, scroll and
 * table containers. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up all 22 child views by id, in the order the fields are declared, and creates the binding
 * only after every one is found. Unlike the other dialog bindings here, the root is a CardView,
 * and constraintLayout is a separate child found by its own id, not the root reused.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogChartSettingsBinding implements ViewBinding {
  /**
   * Holds the outer CardView, which getRoot returns; callers attach or show this view, not
   * constraintLayout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox checkDefaultLandscape;

  @NonNull
  public final CheckBox checkFibLog;

  @NonNull
  public final CheckBox checkShowLog;

  @NonNull
  public final CheckBox checkShowMarker;

  @NonNull
  public final CheckBox checkShowRessup;

  @NonNull
  public final CheckBox checkShowRessupStatic;

  @NonNull
  public final CheckBox checkShowVolume;

  /**
   * A child view with the id constraint_layout, separate from rootView, unlike the bindings where
   * the root doubles as this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final LinearLayout linearSettings;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Spinner spinnerAdjust;

  @NonNull
  public final Spinner spinnerChartType;

  @NonNull
  public final Spinner spinnerDailyWeekly;

  @NonNull
  public final Spinner spinnerOptions;

  @NonNull
  public final Spinner spinnerTime;

  @NonNull
  public final TableLayout tableSettings;

  @NonNull
  public final TextView txtTitle;

  /**
   * bind passes the 22 children in field order after all their lookups succeed, so no parameter
   * can be null.
   */
  private DialogChartSettingsBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull CheckBox checkDefaultLandscape,
      @NonNull CheckBox checkFibLog, @NonNull CheckBox checkShowLog,
      @NonNull CheckBox checkShowMarker, @NonNull CheckBox checkShowRessup,
      @NonNull CheckBox checkShowRessupStatic, @NonNull CheckBox checkShowVolume,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgVertical, @NonNull LinearLayout linearSettings,
      @NonNull ProgressBar progressConfirm, @NonNull ScrollView scroll,
      @NonNull Spinner spinnerAdjust, @NonNull Spinner spinnerChartType,
      @NonNull Spinner spinnerDailyWeekly, @NonNull Spinner spinnerOptions,
      @NonNull Spinner spinnerTime, @NonNull TableLayout tableSettings,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.checkDefaultLandscape = checkDefaultLandscape;
    this.checkFibLog = checkFibLog;
    this.checkShowLog = checkShowLog;
    this.checkShowMarker = checkShowMarker;
    this.checkShowRessup = checkShowRessup;
    this.checkShowRessupStatic = checkShowRessupStatic;
    this.checkShowVolume = checkShowVolume;
    this.constraintLayout = constraintLayout;
    this.imgHorizontal = imgHorizontal;
    this.imgVertical = imgVertical;
    this.linearSettings = linearSettings;
    this.progressConfirm = progressConfirm;
    this.scroll = scroll;
    this.spinnerAdjust = spinnerAdjust;
    this.spinnerChartType = spinnerChartType;
    this.spinnerDailyWeekly = spinnerDailyWeekly;
    this.spinnerOptions = spinnerOptions;
    this.spinnerTime = spinnerTime;
    this.tableSettings = tableSettings;
    this.txtTitle = txtTitle;
  }

  /**
   * The return type narrows View to CardView, so callers of this binding get the card type without
   * a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChartSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card's layout_ attributes are not applied to any parent params until
    // the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChartSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attachment happens only through addView when attachToParent
    // is set; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chart_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChartSettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks straight to the throw, so later ids are never searched; a layout
    // missing both btn_confirm and spinner_time reports only btn_confirm.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The seven check boxes are looked up one after another, so a missing box stops the search
      // before constraint_layout and the spinners are checked.
      id = R.id.check_default_landscape;
      CheckBox checkDefaultLandscape = ViewBindings.findChildViewById(rootView, id);
      if (checkDefaultLandscape == null) {
        break missingId;
      }

      id = R.id.check_fib_log;
      CheckBox checkFibLog = ViewBindings.findChildViewById(rootView, id);
      if (checkFibLog == null) {
        break missingId;
      }

      id = R.id.check_show_log;
      CheckBox checkShowLog = ViewBindings.findChildViewById(rootView, id);
      if (checkShowLog == null) {
        break missingId;
      }

      id = R.id.check_show_marker;
      CheckBox checkShowMarker = ViewBindings.findChildViewById(rootView, id);
      if (checkShowMarker == null) {
        break missingId;
      }

      id = R.id.check_show_ressup;
      CheckBox checkShowRessup = ViewBindings.findChildViewById(rootView, id);
      if (checkShowRessup == null) {
        break missingId;
      }

      id = R.id.check_show_ressup_static;
      CheckBox checkShowRessupStatic = ViewBindings.findChildViewById(rootView, id);
      if (checkShowRessupStatic == null) {
        break missingId;
      }

      id = R.id.check_show_volume;
      CheckBox checkShowVolume = ViewBindings.findChildViewById(rootView, id);
      if (checkShowVolume == null) {
        break missingId;
      }

      // This lookup searches below the card for its own constraint_layout id, so the root is never
      // cast to ConstraintLayout in this class.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_vertical;
      ImageView imgVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical == null) {
        break missingId;
      }

      id = R.id.linear_settings;
      LinearLayout linearSettings = ViewBindings.findChildViewById(rootView, id);
      if (linearSettings == null) {
        break missingId;
      }

      // progress_confirm must exist in the layout even when hidden; a missing view stops bind,
      // whatever its visibility would be.
      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The five spinners are checked in the order adjust, chart_type, daily_weekly, options,
      // time; the first one missing is the one reported.
      id = R.id.spinner_adjust;
      Spinner spinnerAdjust = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAdjust == null) {
        break missingId;
      }

      id = R.id.spinner_chart_type;
      Spinner spinnerChartType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChartType == null) {
        break missingId;
      }

      id = R.id.spinner_daily_weekly;
      Spinner spinnerDailyWeekly = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDailyWeekly == null) {
        break missingId;
      }

      id = R.id.spinner_options;
      Spinner spinnerOptions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOptions == null) {
        break missingId;
      }

      id = R.id.spinner_time;
      Spinner spinnerTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTime == null) {
        break missingId;
      }

      // table_settings and txt_title are the last two checks; passing both means all 22 children
      // were found.
      id = R.id.table_settings;
      TableLayout tableSettings = ViewBindings.findChildViewById(rootView, id);
      if (tableSettings == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child lookup succeeds, so a root of another
      // type that has all the children fails here with ClassCastException.
      return new DialogChartSettingsBinding((CardView) rootView, btnCancel, btnConfirm,
          checkDefaultLandscape, checkFibLog, checkShowLog, checkShowMarker, checkShowRessup,
          checkShowRessupStatic, checkShowVolume, constraintLayout, imgHorizontal, imgVertical,
          linearSettings, progressConfirm, scroll, spinnerAdjust, spinnerChartType,
          spinnerDailyWeekly, spinnerOptions, spinnerTime, tableSettings, txtTitle);
    }
    // Reached only through a break; id still holds the failing lookup, and getResourceName turns
    // it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
