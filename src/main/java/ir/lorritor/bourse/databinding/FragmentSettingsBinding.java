/*
 * Binds the views of the settings layout to typed, final fields, so callers reach each switch,
 * spinner, image and text view without doing their own lookups. Both inflate overloads load the
 * layout and hand its root to bind. bind searches the tree for every required id in a fixed order
 * and calls the private constructor only once all of them are found. A missing view stops the
 * search at that id and raises a NullPointerException naming it, so a half-filled binding is never
 * returned. The included loading sub-layout is exposed as its own LoadingBinding rather than as a
 * bare view.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Immutable once built: every field is final and set once by the private constructor, and bind is
 * the only caller of that constructor.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to RelativeLayout,
   * so a layout whose root is another type fails with a ClassCastException before any instance
   * exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below holds a view that really exists in the inflated tree, since bind
   * refuses to build the object if any lookup returns null.
   */
  @NonNull
  public final SwitchCompat checkNightMode;

  @NonNull
  public final SwitchCompat checkProxy;

  @NonNull
  public final SwitchCompat checkTelegram;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgFontDigit;

  @NonNull
  public final ImageView imgFontSize;

  @NonNull
  public final ImageView imgFontThick;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgNightMode;

  @NonNull
  public final ImageView imgProxy;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgTelegram;

  @NonNull
  public final ImageView imgTelegramAttention;

  /**
   * Holds a binding, not a view: bind finds the included sub-layout by the loading id and wraps it
   * with LoadingBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressTelegram;

  @NonNull
  public final RelativeLayout relativeAttention;

  @NonNull
  public final RelativeLayout relativeTelegramAttention;

  /**
   * Like every other field here, these spinners are required lookups; bind has no optional views,
   * so removing any of these ids from the layout makes every bind call throw.
   */
  @NonNull
  public final Spinner spinnerFontDigit;

  @NonNull
  public final Spinner spinnerFontSize;

  @NonNull
  public final Spinner spinnerFontThick;

  @NonNull
  public final TextView txtAttention1;

  @NonNull
  public final TextView txtAvgVol;

  @NonNull
  public final TextView txtAvgVolHeader;

  @NonNull
  public final TextView txtBaseVol;

  @NonNull
  public final TextView txtBazar;

  @NonNull
  public final TextView txtFname;

  @NonNull
  public final TextView txtFontDigit;

  @NonNull
  public final TextView txtFontSize;

  @NonNull
  public final TextView txtFontThick;

  @NonNull
  public final TextView txtHyphen;

  @NonNull
  public final TextView txtLastUpdate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNightMode;

  @NonNull
  public final TextView txtProxy;

  @NonNull
  public final TextView txtSector;

  @NonNull
  public final TextView txtTelegram;

  @NonNull
  public final TextView txtTelegramAttention;

  @NonNull
  public final TextView txtTtn;

  @NonNull
  public final TextView txtTtv;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null. The parameter order must match the call at the end of bind exactly, because many
   * neighbouring parameters share a type (nineteen TextViews, ten ImageViews), and swapping two of
   * them would compile without complaint and wire the wrong view to a field.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat checkNightMode, @NonNull SwitchCompat checkProxy,
      @NonNull SwitchCompat checkTelegram, @NonNull ImageView imageView4,
      @NonNull ImageView imgFontDigit, @NonNull ImageView imgFontSize,
      @NonNull ImageView imgFontThick, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgNightMode, @NonNull ImageView imgProxy, @NonNull ImageView imgStatus,
      @NonNull ImageView imgTelegram, @NonNull ImageView imgTelegramAttention,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressTelegram,
      @NonNull RelativeLayout relativeAttention, @NonNull RelativeLayout relativeTelegramAttention,
      @NonNull Spinner spinnerFontDigit, @NonNull Spinner spinnerFontSize,
      @NonNull Spinner spinnerFontThick, @NonNull TextView txtAttention1,
      @NonNull TextView txtAvgVol, @NonNull TextView txtAvgVolHeader, @NonNull TextView txtBaseVol,
      @NonNull TextView txtBazar, @NonNull TextView txtFname, @NonNull TextView txtFontDigit,
      @NonNull TextView txtFontSize, @NonNull TextView txtFontThick, @NonNull TextView txtHyphen,
      @NonNull TextView txtLastUpdate, @NonNull TextView txtName, @NonNull TextView txtNightMode,
      @NonNull TextView txtProxy, @NonNull TextView txtSector, @NonNull TextView txtTelegram,
      @NonNull TextView txtTelegramAttention, @NonNull TextView txtTtn, @NonNull TextView txtTtv) {
    // Plain assignments with no copies or checks; the references are the live views of the
    // inflated tree, so anything done through a field shows on that tree.
    this.rootView = rootView;
    this.checkNightMode = checkNightMode;
    this.checkProxy = checkProxy;
    this.checkTelegram = checkTelegram;
    this.imageView4 = imageView4;
    this.imgFontDigit = imgFontDigit;
    this.imgFontSize = imgFontSize;
    this.imgFontThick = imgFontThick;
    this.imgHorizontal = imgHorizontal;
    this.imgNightMode = imgNightMode;
    this.imgProxy = imgProxy;
    this.imgStatus = imgStatus;
    this.imgTelegram = imgTelegram;
    this.imgTelegramAttention = imgTelegramAttention;
    this.loading = loading;
    this.progressTelegram = progressTelegram;
    this.relativeAttention = relativeAttention;
    this.relativeTelegramAttention = relativeTelegramAttention;
    this.spinnerFontDigit = spinnerFontDigit;
    this.spinnerFontSize = spinnerFontSize;
    this.spinnerFontThick = spinnerFontThick;
    this.txtAttention1 = txtAttention1;
    this.txtAvgVol = txtAvgVol;
    this.txtAvgVolHeader = txtAvgVolHeader;
    this.txtBaseVol = txtBaseVol;
    this.txtBazar = txtBazar;
    this.txtFname = txtFname;
    this.txtFontDigit = txtFontDigit;
    this.txtFontSize = txtFontSize;
    this.txtFontThick = txtFontThick;
    this.txtHyphen = txtHyphen;
    this.txtLastUpdate = txtLastUpdate;
    this.txtName = txtName;
    this.txtNightMode = txtNightMode;
    this.txtProxy = txtProxy;
    this.txtSector = txtSector;
    this.txtTelegram = txtTelegram;
    this.txtTelegramAttention = txtTelegramAttention;
    this.txtTtn = txtTtn;
    this.txtTtv = txtTtv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind means an inflated layout that lacks any required id throws here, exactly
    // as a direct bind call would.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Labeled block: each break jumps past the single return to the error path below, and the
    // block cannot end normally because the return is its last statement.
    missingId: {
      id = R.id.check_night_mode;
      SwitchCompat checkNightMode = ViewBindings.findChildViewById(rootView, id);
      if (checkNightMode == null) {
        break missingId;
      }

      id = R.id.check_proxy;
      SwitchCompat checkProxy = ViewBindings.findChildViewById(rootView, id);
      if (checkProxy == null) {
        break missingId;
      }

      id = R.id.check_telegram;
      SwitchCompat checkTelegram = ViewBindings.findChildViewById(rootView, id);
      if (checkTelegram == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_font_digit;
      ImageView imgFontDigit = ViewBindings.findChildViewById(rootView, id);
      if (imgFontDigit == null) {
        break missingId;
      }

      id = R.id.img_font_size;
      ImageView imgFontSize = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSize == null) {
        break missingId;
      }

      id = R.id.img_font_thick;
      ImageView imgFontThick = ViewBindings.findChildViewById(rootView, id);
      if (imgFontThick == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_night_mode;
      ImageView imgNightMode = ViewBindings.findChildViewById(rootView, id);
      if (imgNightMode == null) {
        break missingId;
      }

      id = R.id.img_proxy;
      ImageView imgProxy = ViewBindings.findChildViewById(rootView, id);
      if (imgProxy == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_telegram;
      ImageView imgTelegram = ViewBindings.findChildViewById(rootView, id);
      if (imgTelegram == null) {
        break missingId;
      }

      id = R.id.img_telegram_attention;
      ImageView imgTelegramAttention = ViewBindings.findChildViewById(rootView, id);
      if (imgTelegramAttention == null) {
        break missingId;
      }

      id = R.id.loading;
      // Fetched as a plain View because the field stores a binding; the null check comes before
      // LoadingBinding.bind so that call is never handed null.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The included layout is bound at once, so anything LoadingBinding.bind raises comes out
      // before the ids after this one are searched.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_telegram;
      ProgressBar progressTelegram = ViewBindings.findChildViewById(rootView, id);
      if (progressTelegram == null) {
        break missingId;
      }

      id = R.id.relative_attention;
      RelativeLayout relativeAttention = ViewBindings.findChildViewById(rootView, id);
      if (relativeAttention == null) {
        break missingId;
      }

      id = R.id.relative_telegram_attention;
      RelativeLayout relativeTelegramAttention = ViewBindings.findChildViewById(rootView, id);
      if (relativeTelegramAttention == null) {
        break missingId;
      }

      id = R.id.spinner_font_digit;
      Spinner spinnerFontDigit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFontDigit == null) {
        break missingId;
      }

      id = R.id.spinner_font_size;
      Spinner spinnerFontSize = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFontSize == null) {
        break missingId;
      }

      id = R.id.spinner_font_thick;
      Spinner spinnerFontThick = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFontThick == null) {
        break missingId;
      }

      id = R.id.txt_attention1;
      TextView txtAttention1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention1 == null) {
        break missingId;
      }

      id = R.id.txt_avg_vol;
      TextView txtAvgVol = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgVol == null) {
        break missingId;
      }

      id = R.id.txt_avg_vol_header;
      TextView txtAvgVolHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgVolHeader == null) {
        break missingId;
      }

      id = R.id.txt_base_vol;
      TextView txtBaseVol = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseVol == null) {
        break missingId;
      }

      id = R.id.txt_bazar;
      TextView txtBazar = ViewBindings.findChildViewById(rootView, id);
      if (txtBazar == null) {
        break missingId;
      }

      id = R.id.txt_fname;
      TextView txtFname = ViewBindings.findChildViewById(rootView, id);
      if (txtFname == null) {
        break missingId;
      }

      id = R.id.txt_font_digit;
      TextView txtFontDigit = ViewBindings.findChildViewById(rootView, id);
      if (txtFontDigit == null) {
        break missingId;
      }

      id = R.id.txt_font_size;
      TextView txtFontSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSize == null) {
        break missingId;
      }

      id = R.id.txt_font_thick;
      TextView txtFontThick = ViewBindings.findChildViewById(rootView, id);
      if (txtFontThick == null) {
        break missingId;
      }

      id = R.id.txt_hyphen;
      TextView txtHyphen = ViewBindings.findChildViewById(rootView, id);
      if (txtHyphen == null) {
        break missingId;
      }

      id = R.id.txt_last_update;
      TextView txtLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdate == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_night_mode;
      TextView txtNightMode = ViewBindings.findChildViewById(rootView, id);
      if (txtNightMode == null) {
        break missingId;
      }

      id = R.id.txt_proxy;
      TextView txtProxy = ViewBindings.findChildViewById(rootView, id);
      if (txtProxy == null) {
        break missingId;
      }

      id = R.id.txt_sector;
      TextView txtSector = ViewBindings.findChildViewById(rootView, id);
      if (txtSector == null) {
        break missingId;
      }

      id = R.id.txt_telegram;
      TextView txtTelegram = ViewBindings.findChildViewById(rootView, id);
      if (txtTelegram == null) {
        break missingId;
      }

      id = R.id.txt_telegram_attention;
      TextView txtTelegramAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtTelegramAttention == null) {
        break missingId;
      }

      id = R.id.txt_ttn;
      TextView txtTtn = ViewBindings.findChildViewById(rootView, id);
      if (txtTtn == null) {
        break missingId;
      }

      id = R.id.txt_ttv;
      TextView txtTtv = ViewBindings.findChildViewById(rootView, id);
      if (txtTtv == null) {
        break missingId;
      }

      // Reached only when all thirty-nine lookups succeeded. The cast assumes the layout's root
      // element is a RelativeLayout, and binding_loading goes in where the constructor expects the
      // loading field.
      return new FragmentSettingsBinding((RelativeLayout) rootView, checkNightMode, checkProxy,
          checkTelegram, imageView4, imgFontDigit, imgFontSize, imgFontThick, imgHorizontal,
          imgNightMode, imgProxy, imgStatus, imgTelegram, imgTelegramAttention, binding_loading,
          progressTelegram, relativeAttention, relativeTelegramAttention, spinnerFontDigit,
          spinnerFontSize, spinnerFontThick, txtAttention1, txtAvgVol, txtAvgVolHeader, txtBaseVol,
          txtBazar, txtFname, txtFontDigit, txtFontSize, txtFontThick, txtHyphen, txtLastUpdate,
          txtName, txtNightMode, txtProxy, txtSector, txtTelegram, txtTelegramAttention, txtTtn,
          txtTtv);
    }
    // Reached only through a break, with id still set to the view that was not found;
    // getResourceName turns that integer into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull contract on bind. Views after the
    // missing one are never searched, so only the first absent id in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
