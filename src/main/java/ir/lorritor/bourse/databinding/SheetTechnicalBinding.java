/*
 * Binds the sheet_technical layout, a sheet of indicator readouts with a purchase button and a
 * loading area, to typed final fields. Views come in through one of the inflate overloads or
 * through bind on an existing root, and every path funnels into bind. bind resolves twenty-eight
 * required children by ID in a fixed order, casts the root for the coordinator field, and builds
 * the binding only when none of them is missing. If any lookup fails, the resource name of that ID
 * is reported in a NullPointerException. Fields never change after construction, so one instance
 * always refers to one view tree.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;

/**
 * Holds references into one inflated sheet_technical tree. The ConstraintLayout helpers (Group,
 * Guideline) are bound like ordinary views, since they are Views with IDs.
 */
public final class SheetTechnicalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as MaterialButton, so the view with ID btn_purchase must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialButton btnPurchase;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Same object as rootView. It is filled from the root by a cast, never by searching for an ID.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A ConstraintLayout Group, not a visible widget: setting its visibility applies to every view
   * it references, so one call can show or hide a whole indicator block.
   */
  @NonNull
  public final Group groupMacd;

  @NonNull
  public final Group groupRsi;

  @NonNull
  public final Group groupStoch;

  /**
   * Group helper like the per-indicator groups, bound and required in the same way; which views it
   * references is decided by the layout, not here.
   */
  @NonNull
  public final Group groupTechnical;

  @NonNull
  public final Group groupVolume;

  /**
   * Guideline is a zero-size positioning helper, yet bind requires it like any visible child, so
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imgHandle;

  /**
   * Bound as a LinearLayout; the txtLimit text view is a separate required lookup and is not
   * reached through this field.
   */
  @NonNull
  public final LinearLayout limit;

  /**
   * Plain FrameLayout here rather than a nested binding; callers work with it directly as a view.
   */
  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtCancel;

  /**
   * Each indicator has a value view and a separate header view, such as txtCci and txtCciHeader,
   * both required independently. Unlike MACD, RSI, stoch and volume, CCI and MFI have no Group
   * field of their own here.
   */
  @NonNull
  public final TextView txtCci;

  @NonNull
  public final TextView txtCciHeader;

  @NonNull
  public final TextView txtLimit;

  @NonNull
  public final TextView txtMacd;

  @NonNull
  public final TextView txtMacdHeader;

  @NonNull
  public final TextView txtMfi;

  @NonNull
  public final TextView txtMfiHeader;

  @NonNull
  public final TextView txtRsi;

  @NonNull
  public final TextView txtRsiHeader;

  @NonNull
  public final TextView txtStoch;

  @NonNull
  public final TextView txtStochHeader;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVolume;

  @NonNull
  public final TextView txtVolumeHeader;

  @NonNull
  public final View viewBgContent;

  /**
   * Private so that only bind can create instances, and only after all twenty-eight views have
   * been found; the body just copies the references into fields.
   */
  private SheetTechnicalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnPurchase, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Group groupMacd,
      @NonNull Group groupRsi, @NonNull Group groupStoch, @NonNull Group groupTechnical,
      @NonNull Group groupVolume, @NonNull Guideline guideline8, @NonNull ImageView imgHandle,
      @NonNull LinearLayout limit, @NonNull FrameLayout loading, @NonNull ScrollView scroll,
      @NonNull TextView txtCancel, @NonNull TextView txtCci, @NonNull TextView txtCciHeader,
      @NonNull TextView txtLimit, @NonNull TextView txtMacd, @NonNull TextView txtMacdHeader,
      @NonNull TextView txtMfi, @NonNull TextView txtMfiHeader, @NonNull TextView txtRsi,
      @NonNull TextView txtRsiHeader, @NonNull TextView txtStoch, @NonNull TextView txtStochHeader,
      @NonNull TextView txtTitle, @NonNull TextView txtVolume, @NonNull TextView txtVolumeHeader,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.groupMacd = groupMacd;
    this.groupRsi = groupRsi;
    this.groupStoch = groupStoch;
    this.groupTechnical = groupTechnical;
    this.groupVolume = groupVolume;
    this.guideline8 = guideline8;
    this.imgHandle = imgHandle;
    this.limit = limit;
    this.loading = loading;
    this.scroll = scroll;
    this.txtCancel = txtCancel;
    this.txtCci = txtCci;
    this.txtCciHeader = txtCciHeader;
    this.txtLimit = txtLimit;
    this.txtMacd = txtMacd;
    this.txtMacdHeader = txtMacdHeader;
    this.txtMfi = txtMfi;
    this.txtMfiHeader = txtMfiHeader;
    this.txtRsi = txtRsi;
    this.txtRsiHeader = txtRsiHeader;
    this.txtStoch = txtStoch;
    this.txtStochHeader = txtStochHeader;
    this.txtTitle = txtTitle;
    this.txtVolume = txtVolume;
    this.txtVolumeHeader = txtVolumeHeader;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Returns the root received by bind, the same object as coordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout attributes from XML are
   * not applied as layout params until the caller adds it to a container.
   */
  @NonNull
  public static SheetTechnicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true requires a non-null parent, since it is used directly for
   * addView.
   */
  @NonNull
  public static SheetTechnicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here so that bind receives the sheet root itself; parent only
    // guides how layout params are built, and adding happens below.
    View root = inflater.inflate(R.layout.sheet_technical, parent, false);
    if (attachToParent) {
      // Adding happens before binding, so a lookup failure still leaves the new root attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be the layout's CoordinatorLayout, and every ID listed below must exist beneath
   * it.
   */
  @NonNull
  public static SheetTechnicalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return with id set to the ID that failed. Because checks
    // follow this order, a layout missing both group_rsi and txt_volume reports group_rsi.
    missingId: {
      id = R.id.btn_purchase;
      MaterialButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Cast rather than lookup; a root of another type throws ClassCastException here, after
      // btn_purchase and container have already been checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.group_macd;
      Group groupMacd = ViewBindings.findChildViewById(rootView, id);
      if (groupMacd == null) {
        break missingId;
      }

      id = R.id.group_rsi;
      Group groupRsi = ViewBindings.findChildViewById(rootView, id);
      if (groupRsi == null) {
        break missingId;
      }

      id = R.id.group_stoch;
      Group groupStoch = ViewBindings.findChildViewById(rootView, id);
      if (groupStoch == null) {
        break missingId;
      }

      id = R.id.group_technical;
      Group groupTechnical = ViewBindings.findChildViewById(rootView, id);
      if (groupTechnical == null) {
        break missingId;
      }

      id = R.id.group_volume;
      Group groupVolume = ViewBindings.findChildViewById(rootView, id);
      if (groupVolume == null) {
        break missingId;
      }

      // Guidelines have no drawing of their own, but a missing guideline8 still aborts the whole
      // binding.
      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.limit;
      LinearLayout limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      id = R.id.txt_cci;
      TextView txtCci = ViewBindings.findChildViewById(rootView, id);
      if (txtCci == null) {
        break missingId;
      }

      id = R.id.txt_cci_header;
      TextView txtCciHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCciHeader == null) {
        break missingId;
      }

      id = R.id.txt_limit;
      TextView txtLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtLimit == null) {
        break missingId;
      }

      id = R.id.txt_macd;
      TextView txtMacd = ViewBindings.findChildViewById(rootView, id);
      if (txtMacd == null) {
        break missingId;
      }

      id = R.id.txt_macd_header;
      TextView txtMacdHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtMacdHeader == null) {
        break missingId;
      }

      id = R.id.txt_mfi;
      TextView txtMfi = ViewBindings.findChildViewById(rootView, id);
      if (txtMfi == null) {
        break missingId;
      }

      id = R.id.txt_mfi_header;
      TextView txtMfiHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtMfiHeader == null) {
        break missingId;
      }

      id = R.id.txt_rsi;
      TextView txtRsi = ViewBindings.findChildViewById(rootView, id);
      if (txtRsi == null) {
        break missingId;
      }

      id = R.id.txt_rsi_header;
      TextView txtRsiHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRsiHeader == null) {
        break missingId;
      }

      id = R.id.txt_stoch;
      TextView txtStoch = ViewBindings.findChildViewById(rootView, id);
      if (txtStoch == null) {
        break missingId;
      }

      id = R.id.txt_stoch_header;
      TextView txtStochHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtStochHeader == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_volume;
      TextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      id = R.id.txt_volume_header;
      TextView txtVolumeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeHeader == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null; the root is passed once as rootView and
      // again as coordinatorLayout.
      return new SheetTechnicalBinding((CoordinatorLayout) rootView, btnPurchase, container,
          coordinatorLayout, groupMacd, groupRsi, groupStoch, groupTechnical, groupVolume,
          guideline8, imgHandle, limit, loading, scroll, txtCancel, txtCci, txtCciHeader, txtLimit,
          txtMacd, txtMacdHeader, txtMfi, txtMfiHeader, txtRsi, txtRsiHeader, txtStoch,
          txtStochHeader, txtTitle, txtVolume, txtVolumeHeader, viewBgContent);
    }
    // Converts the stored numeric ID into a full resource name, so the message identifies the
    // first absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked; callers catching it get no partial binding back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
