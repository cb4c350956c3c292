/*
 * Wraps the inflated sheet_market_map layout in an object that holds a typed, non-null reference
 * to each view the sheet's code needs, so callers use fields instead of repeated id lookups.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing view
 * tree to bind. Both paths end in bind, which resolves every id under the root and only then calls
 * the private constructor. Two nested bindings, for the included error and loading layouts, are
 * built inside bind. If any required view is absent, bind throws instead of returning a partly
 * filled object.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Instances never change after construction: every field is final and set once by the constructor,
 * and only bind calls that constructor.
 */
public final class SheetMarketMapBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object as the public coordinatorLayout field, because
   * bind passes the one root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnIndustriesMarketMap;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final CheckBox checkForceText;

  @NonNull
  public final CheckBox checkSaveFilters;

  @NonNull
  public final CheckBox checkShowBourse;

  @NonNull
  public final CheckBox checkShowFarabourse;

  @NonNull
  public final CheckBox checkShowFaraboursebase;

  @NonNull
  public final CheckBox checkShowWarrant;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the root itself rather than a child, since bind casts rootView instead of searching for
   * it, so this field and getRoot return the same instance.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding rather than a view: its own root is the view found under R.id.error, and its
   * fields reach the views inside that included layout.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgHintColor;

  @NonNull
  public final ImageView imgHintGroup;

  @NonNull
  public final ImageView imgHintSize;

  @NonNull
  public final ImageView imgTopHorizontal;

  @NonNull
  public final LinearLayout linearFilters;

  @NonNull
  public final LinearLayout linearSettings;

  @NonNull
  public final LinearLayout linearTopButtons;

  /**
   * Like error, a nested binding whose root is the view found under R.id.loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RelativeLayout relativeSettings;

  @NonNull
  public final ScrollView scrollSpinners;

  @NonNull
  public final Spinner spinnerColor;

  @NonNull
  public final Spinner spinnerFontSize;

  @NonNull
  public final Spinner spinnerSize;

  @NonNull
  public final TextView txtAttentionMarketOpening;

  @NonNull
  public final TextView txtSelectedIndustries;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleColor;

  @NonNull
  public final TextView txtTitleGroup;

  @NonNull
  public final TextView txtTitleSize;

  @NonNull
  public final View viewBgContent;

  private SheetMarketMapBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnCancel,
      @NonNull Button btnIndustriesMarketMap, @NonNull TextView btnSave,
      @NonNull Button btnSettings, @NonNull CheckBox checkForceText,
      @NonNull CheckBox checkSaveFilters, @NonNull CheckBox checkShowBourse,
      @NonNull CheckBox checkShowFarabourse, @NonNull CheckBox checkShowFaraboursebase,
      @NonNull CheckBox checkShowWarrant, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ErrorBinding error,
      @NonNull ImageView imgHandle, @NonNull ImageView imgHintColor, @NonNull ImageView imgHintGroup,
      @NonNull ImageView imgHintSize, @NonNull ImageView imgTopHorizontal,
      @NonNull LinearLayout linearFilters, @NonNull LinearLayout linearSettings,
      @NonNull LinearLayout linearTopButtons, @NonNull LoadingBinding loading,
      @NonNull RelativeLayout relativeSettings, @NonNull ScrollView scrollSpinners,
      @NonNull Spinner spinnerColor, @NonNull Spinner spinnerFontSize, @NonNull Spinner spinnerSize,
      @NonNull TextView txtAttentionMarketOpening, @NonNull TextView txtSelectedIndustries,
      @NonNull TextView txtTitle, @NonNull TextView txtTitleColor, @NonNull TextView txtTitleGroup,
      @NonNull TextView txtTitleSize, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnIndustriesMarketMap = btnIndustriesMarketMap;
    this.btnSave = btnSave;
    this.btnSettings = btnSettings;
    this.checkForceText = checkForceText;
    this.checkSaveFilters = checkSaveFilters;
    this.checkShowBourse = checkShowBourse;
    this.checkShowFarabourse = checkShowFarabourse;
    this.checkShowFaraboursebase = checkShowFaraboursebase;
    this.checkShowWarrant = checkShowWarrant;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.error = error;
    this.imgHandle = imgHandle;
    this.imgHintColor = imgHintColor;
    this.imgHintGroup = imgHintGroup;
    this.imgHintSize = imgHintSize;
    this.imgTopHorizontal = imgTopHorizontal;
    this.linearFilters = linearFilters;
    this.linearSettings = linearSettings;
    this.linearTopButtons = linearTopButtons;
    this.loading = loading;
    this.relativeSettings = relativeSettings;
    this.scrollSpinners = scrollSpinners;
    this.spinnerColor = spinnerColor;
    this.spinnerFontSize = spinnerFontSize;
    this.spinnerSize = spinnerSize;
    this.txtAttentionMarketOpening = txtAttentionMarketOpening;
    this.txtSelectedIndustries = txtSelectedIndustries;
    this.txtTitle = txtTitle;
    this.txtTitleColor = txtTitleColor;
    this.txtTitleGroup = txtTitleGroup;
    this.txtTitleSize = txtTitleSize;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrows the ViewBinding return type to CoordinatorLayout, so callers can use the root's
    // coordinator features without casting.
    return rootView;
  }

  @NonNull
  public static SheetMarketMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent; the caller attaches
    // it later, for example as a dialog's or activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetMarketMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false for attaching: the inflater still builds layout params suited to
    // that parent, and it returns the new root rather than the parent, which bind needs. Attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.sheet_market_map, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetMarketMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the code after it, which reports
    // whatever id holds at that moment, while the success path returns from inside and never
    // reaches the throw. Lookups run in field order, so when several views are missing only the
    // first is named: with both btn_cancel and txt_title absent, the message names btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when rootView is not a ViewGroup or no descendant has the id. The result is cast to
      // the variable's type, so a view of another class under this id fails here with
      // ClassCastException rather than null.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_industries_market_map;
      Button btnIndustriesMarketMap = ViewBindings.findChildViewById(rootView, id);
      if (btnIndustriesMarketMap == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.check_force_text;
      CheckBox checkForceText = ViewBindings.findChildViewById(rootView, id);
      if (checkForceText == null) {
        break missingId;
      }

      id = R.id.check_save_filters;
      CheckBox checkSaveFilters = ViewBindings.findChildViewById(rootView, id);
      if (checkSaveFilters == null) {
        break missingId;
      }

      id = R.id.check_show_bourse;
      CheckBox checkShowBourse = ViewBindings.findChildViewById(rootView, id);
      if (checkShowBourse == null) {
        break missingId;
      }

      id = R.id.check_show_farabourse;
      CheckBox checkShowFarabourse = ViewBindings.findChildViewById(rootView, id);
      if (checkShowFarabourse == null) {
        break missingId;
      }

      id = R.id.check_show_faraboursebase;
      CheckBox checkShowFaraboursebase = ViewBindings.findChildViewById(rootView, id);
      if (checkShowFaraboursebase == null) {
        break missingId;
      }

      id = R.id.check_show_warrant;
      CheckBox checkShowWarrant = ViewBindings.findChildViewById(rootView, id);
      if (checkShowWarrant == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast instead of looked up because the search covers only descendants. A root
      // that is not a CoordinatorLayout fails here with ClassCastException, and only after the
      // lookups above it have succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.error;
      // The included layout's root is found as a plain View so the nested binding can take it
      // whatever its class.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // ErrorBinding.bind checks its own required views; if one is missing, its exception escapes
      // here before any later lookup runs.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.img_hint_color;
      ImageView imgHintColor = ViewBindings.findChildViewById(rootView, id);
      if (imgHintColor == null) {
        break missingId;
      }

      id = R.id.img_hint_group;
      ImageView imgHintGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgHintGroup == null) {
        break missingId;
      }

      id = R.id.img_hint_size;
      ImageView imgHintSize = ViewBindings.findChildViewById(rootView, id);
      if (imgHintSize == null) {
        break missingId;
      }

      id = R.id.img_top_horizontal;
      ImageView imgTopHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgTopHorizontal == null) {
        break missingId;
      }

      id = R.id.linear_filters;
      LinearLayout linearFilters = ViewBindings.findChildViewById(rootView, id);
      if (linearFilters == null) {
        break missingId;
      }

      id = R.id.linear_settings;
      LinearLayout linearSettings = ViewBindings.findChildViewById(rootView, id);
      if (linearSettings == null) {
        break missingId;
      }

      id = R.id.linear_top_buttons;
      LinearLayout linearTopButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearTopButtons == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as the error binding: a failure inside the included loading layout stops bind
      // at this point.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.relative_settings;
      RelativeLayout relativeSettings = ViewBindings.findChildViewById(rootView, id);
      if (relativeSettings == null) {
        break missingId;
      }

      id = R.id.scroll_spinners;
      ScrollView scrollSpinners = ViewBindings.findChildViewById(rootView, id);
      if (scrollSpinners == null) {
        break missingId;
      }

      id = R.id.spinner_color;
      Spinner spinnerColor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerColor == null) {
        break missingId;
      }

      id = R.id.spinner_font_size;
      Spinner spinnerFontSize = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFontSize == null) {
        break missingId;
      }

      id = R.id.spinner_size;
      Spinner spinnerSize = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSize == null) {
        break missingId;
      }

      id = R.id.txt_attention_market_opening;
      TextView txtAttentionMarketOpening = ViewBindings.findChildViewById(rootView, id);
      if (txtAttentionMarketOpening == null) {
        break missingId;
      }

      id = R.id.txt_selected_industries;
      TextView txtSelectedIndustries = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedIndustries == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_color;
      TextView txtTitleColor = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleColor == null) {
        break missingId;
      }

      id = R.id.txt_title_group;
      TextView txtTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleGroup == null) {
        break missingId;
      }

      id = R.id.txt_title_size;
      TextView txtTitleSize = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSize == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      // Typed as plain View, so a view of any class under this id is accepted.
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // The root appears twice, once as the private root returned by getRoot and once as the
      // coordinatorLayout field already cast above.
      return new SheetMarketMapBinding((CoordinatorLayout) rootView, btnCancel,
          btnIndustriesMarketMap, btnSave, btnSettings, checkForceText, checkSaveFilters,
          checkShowBourse, checkShowFarabourse, checkShowFaraboursebase, checkShowWarrant, container,
          coordinatorLayout, binding_error, imgHandle, imgHintColor, imgHintGroup, imgHintSize,
          imgTopHorizontal, linearFilters, linearSettings, linearTopButtons, binding_loading,
          relativeSettings, scrollSpinners, spinnerColor, spinnerFontSize, spinnerSize,
          txtAttentionMarketOpening, txtSelectedIndustries, txtTitle, txtTitleColor, txtTitleGroup,
          txtTitleSize, viewBgContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException because a required @NonNull field would otherwise be
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
