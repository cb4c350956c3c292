/*
 * Binds the technical_row layout, a MaterialCardView root with a ConstraintLayout container inside
 * it. The views below the root form six blocks named cci, macd, mfi, rsi, stoch and volume, each
 * with a header TextView, a value TextView and a ConstraintLayout Group. The layout also has name,
 * bazar and datetime TextViews and one Guideline. inflate creates the tree and passes it to bind.
 * bind resolves all twenty-three child views by id in a fixed order and either returns a fully
 * populated binding or throws, naming the first missing id. Every public field is therefore
 * non-null once a binding exists.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class TechnicalRowBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the narrowed MaterialCardView type, for adding the
   * card to a list or container.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Unlike bindings that reuse the root as their container, this one is a separate
   * ConstraintLayout found by id inside the card.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group sets visibility on all the views it references. Setting visibility on
   * a group such as groupCci therefore shows or hides every view it references in one call.
   */
  @NonNull
  public final Group groupCci;

  @NonNull
  public final Group groupMacd;

  @NonNull
  public final Group groupMfi;

  @NonNull
  public final Group groupRsi;

  @NonNull
  public final Group groupStoch;

  @NonNull
  public final Group groupVolume;

  /**
   * A Guideline draws nothing and serves only as an anchor for constraints.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView txtBazar;

  @NonNull
  public final TextView txtCci;

  @NonNull
  public final TextView txtCciHeader;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtMacd;

  @NonNull
  public final TextView txtMacdHeader;

  @NonNull
  public final TextView txtMfi;

  @NonNull
  public final TextView txtMfiHeader;

  @NonNull
  public final TextView txtName;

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
   * Private, so every instance comes from bind, which checks each of the twenty-four arguments for
   * null before calling it.
   */
  private TechnicalRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull Group groupCci, @NonNull Group groupMacd,
      @NonNull Group groupMfi, @NonNull Group groupRsi, @NonNull Group groupStoch,
      @NonNull Group groupVolume, @NonNull Guideline guideline8, @NonNull TextView txtBazar,
      @NonNull TextView txtCci, @NonNull TextView txtCciHeader, @NonNull TextView txtDatetime,
      @NonNull TextView txtMacd, @NonNull TextView txtMacdHeader, @NonNull TextView txtMfi,
      @NonNull TextView txtMfiHeader, @NonNull TextView txtName, @NonNull TextView txtRsi,
      @NonNull TextView txtRsiHeader, @NonNull TextView txtStoch,
      @NonNull TextView txtStochHeader, @NonNull TextView txtVolume,
      @NonNull TextView txtVolumeHeader) {
    this.rootView = rootView;
    this.container = container;
    this.groupCci = groupCci;
    this.groupMacd = groupMacd;
    this.groupMfi = groupMfi;
    this.groupRsi = groupRsi;
    this.groupStoch = groupStoch;
    this.groupVolume = groupVolume;
    this.guideline8 = guideline8;
    this.txtBazar = txtBazar;
    this.txtCci = txtCci;
    this.txtCciHeader = txtCciHeader;
    this.txtDatetime = txtDatetime;
    this.txtMacd = txtMacd;
    this.txtMacdHeader = txtMacdHeader;
    this.txtMfi = txtMfi;
    this.txtMfiHeader = txtMfiHeader;
    this.txtName = txtName;
    this.txtRsi = txtRsi;
    this.txtRsiHeader = txtRsiHeader;
    this.txtStoch = txtStoch;
    this.txtStochHeader = txtStochHeader;
    this.txtVolume = txtVolume;
    this.txtVolumeHeader = txtVolumeHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TechnicalRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no layout params until the caller attaches it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechnicalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from the parent
    // while returning the card itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.technical_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechnicalRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out of this block. id keeps the value of that lookup,
    // so the throw below names the first missing view in lookup order.
    missingId: {
      // R.id.container is also used by other layouts in this package. Here it is resolved only
      // under this card's root, so it finds this layout's ConstraintLayout.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The six groups are looked up before guideline8 and the TextViews. Changing this order
      // changes which id the exception names when several views are absent.
      id = R.id.group_cci;
      Group groupCci = ViewBindings.findChildViewById(rootView, id);
      if (groupCci == null) {
        break missingId;
      }

      id = R.id.group_macd;
      Group groupMacd = ViewBindings.findChildViewById(rootView, id);
      if (groupMacd == null) {
        break missingId;
      }

      id = R.id.group_mfi;
      Group groupMfi = ViewBindings.findChildViewById(rootView, id);
      if (groupMfi == null) {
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

      // The TextViews follow in alphabetical order of their ids, with each value text before its
      // matching header text.
      id = R.id.txt_bazar;
      TextView txtBazar = ViewBindings.findChildViewById(rootView, id);
      if (txtBazar == null) {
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

      id = R.id.txt_datetime;
      TextView txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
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

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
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

      // The cast to MaterialCardView happens only after all lookups succeed. A missing id is
      // reported before a wrong root type, which would throw ClassCastException here.
      return new TechnicalRowBinding((MaterialCardView) rootView, container, groupCci, groupMacd,
          groupMfi, groupRsi, groupStoch, groupVolume, guideline8, txtBazar, txtCci, txtCciHeader,
          txtDatetime, txtMacd, txtMacdHeader, txtMfi, txtMfiHeader, txtName, txtRsi, txtRsiHeader,
          txtStoch, txtStochHeader, txtVolume, txtVolumeHeader);
    }
    // getResourceName converts the numeric id into its full "package:type/entry" name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
