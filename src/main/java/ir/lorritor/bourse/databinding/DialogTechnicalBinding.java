/*
 * Holds typed references to the views of the dialog_technical layout so callers can reach them
 * without their own id lookups. A caller either calls inflate, which inflates the layout and
 * passes its root to bind, or calls bind directly on a view tree that is already inflated. bind
 * checks for every required child in a fixed order and builds the instance only when all are
 * present; otherwise it throws a NullPointerException naming the first id it could not find. The
 * nested loading include is wrapped in its own LoadingBinding, and the constraintLayout field is
 * the root view itself rather than a separate child.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Instances come only from bind, so once one exists every public field refers to a view that was
 * found in the tree it was bound to.
 */
public final class DialogTechnicalBinding implements ViewBinding {
  /**
   * The top-level view of the layout, handed out through getRoot; bind casts the view it receives
   * to ConstraintLayout once the first two lookups succeed, so a root of any other type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnPurchase;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The Group fields are ConstraintLayout helpers that apply a visibility change to all the views
   * they reference, so one call can show or hide a whole set of views.
   */
  @NonNull
  public final Group groupMacd;

  @NonNull
  public final Group groupRsi;

  @NonNull
  public final Group groupStoch;

  @NonNull
  public final Group groupTechnical;

  @NonNull
  public final Group groupVolume;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final LinearLayout limit;

  /**
   * A binding for an included layout, not a view; its own views are reached through it, and its
   * root is the view found under the loading id.
   */
  @NonNull
  public final LoadingBinding loading;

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
  public final TextView txtMessage;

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
  public final TextView txtVolume;

  @NonNull
  public final TextView txtVolumeHeader;

  /**
   * Private, so bind is the only way to construct one; it only stores the references and checks
   * nothing itself.
   */
  private DialogTechnicalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnPurchase, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout container, @NonNull Group groupMacd, @NonNull Group groupRsi,
      @NonNull Group groupStoch, @NonNull Group groupTechnical, @NonNull Group groupVolume,
      @NonNull Guideline guideline8, @NonNull LinearLayout limit, @NonNull LoadingBinding loading,
      @NonNull TextView txtCci, @NonNull TextView txtCciHeader, @NonNull TextView txtLimit,
      @NonNull TextView txtMacd, @NonNull TextView txtMacdHeader, @NonNull TextView txtMessage,
      @NonNull TextView txtMfi, @NonNull TextView txtMfiHeader, @NonNull TextView txtRsi,
      @NonNull TextView txtRsiHeader, @NonNull TextView txtStoch, @NonNull TextView txtStochHeader,
      @NonNull TextView txtVolume, @NonNull TextView txtVolumeHeader) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnPurchase = btnPurchase;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.groupMacd = groupMacd;
    this.groupRsi = groupRsi;
    this.groupStoch = groupStoch;
    this.groupTechnical = groupTechnical;
    this.groupVolume = groupVolume;
    this.guideline8 = guideline8;
    this.limit = limit;
    this.loading = loading;
    this.txtCci = txtCci;
    this.txtCciHeader = txtCciHeader;
    this.txtLimit = txtLimit;
    this.txtMacd = txtMacd;
    this.txtMacdHeader = txtMacdHeader;
    this.txtMessage = txtMessage;
    this.txtMfi = txtMfi;
    this.txtMfiHeader = txtMfiHeader;
    this.txtRsi = txtRsi;
    this.txtRsiHeader = txtRsiHeader;
    this.txtStoch = txtStoch;
    this.txtStochHeader = txtStochHeader;
    this.txtVolume = txtVolume;
    this.txtVolumeHeader = txtVolumeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root is inflated without a parent and is left
   * unattached.
   */
  @NonNull
  public static DialogTechnicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and, when asked, adds the root with addView
   * afterward, before bind runs; a true flag needs a non-null parent, since parent.addView is
   * called on it.
   */
  @NonNull
  public static DialogTechnicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even with attachment off still lets the inflater build layout parameters for
    // the root from it.
    View root = inflater.inflate(R.layout.dialog_technical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go from btn_confirm through txt_volume_header, so when several views are missing the
   * first in that order is reported; for example, with both txt_rsi and txt_stoch absent the
   * exception names txt_rsi.
   */
  @NonNull
  public static DialogTechnicalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.limit;
      LinearLayout limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Wraps the found view in its own binding; this runs only after the null check above, so
      // LoadingBinding.bind is never handed null from here.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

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

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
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

      // Reached only when every lookup succeeded; the same root is passed as both rootView and
      // constraintLayout.
      return new DialogTechnicalBinding((ConstraintLayout) rootView, btnConfirm, btnPurchase,
          constraintLayout, container, groupMacd, groupRsi, groupStoch, groupTechnical, groupVolume,
          guideline8, limit, binding_loading, txtCci, txtCciHeader, txtLimit, txtMacd, txtMacdHeader,
          txtMessage, txtMfi, txtMfiHeader, txtRsi, txtRsiHeader, txtStoch, txtStochHeader,
          txtVolume, txtVolumeHeader);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // returns the package:type/entry form, for example "ir.lorritor.bourse:id/btn_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
