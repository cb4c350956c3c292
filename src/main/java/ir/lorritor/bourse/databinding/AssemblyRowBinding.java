/*
 * Binds a row rooted at a LinearLayout to a status image and seven text views, and exposes the
 * root a second time under the name container. inflate builds the tree and bind fills the fields.
 * bind searches descendants by id in a fixed order and breaks out of a labeled block at the first
 * missing one to throw with its name; otherwise it constructs the binding. Every field is final,
 * so one binding always refers to the same tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class AssemblyRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind sets it by casting the root, not by an id search.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtAssemblyAgenda;

  @NonNull
  public final TextView txtAssemblyDate;

  @NonNull
  public final TextView txtAssemblyEps;

  @NonNull
  public final TextView txtAssemblyPe;

  @NonNull
  public final TextView txtAssemblyType;

  @NonNull
  public final TextView txtInstrumentBazar;

  @NonNull
  public final TextView txtInstrumentName;

  private AssemblyRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imgStatus, @NonNull TextView txtAssemblyAgenda,
      @NonNull TextView txtAssemblyDate, @NonNull TextView txtAssemblyEps,
      @NonNull TextView txtAssemblyPe, @NonNull TextView txtAssemblyType,
      @NonNull TextView txtInstrumentBazar, @NonNull TextView txtInstrumentName) {
    this.rootView = rootView;
    this.container = container;
    this.imgStatus = imgStatus;
    this.txtAssemblyAgenda = txtAssemblyAgenda;
    this.txtAssemblyDate = txtAssemblyDate;
    this.txtAssemblyEps = txtAssemblyEps;
    this.txtAssemblyPe = txtAssemblyPe;
    this.txtAssemblyType = txtAssemblyType;
    this.txtInstrumentBazar = txtInstrumentBazar;
    this.txtInstrumentName = txtInstrumentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssemblyRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssemblyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. false keeps the inflater returning the row itself
    // for bind.
    View root = inflater.inflate(R.layout.assembly_row, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssemblyRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException even when every child view exists. It also means container never needs
      // a null check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img_status;
      // Checked first. If img_status and txt_instrument_name are both absent, the exception names
      // img_status, and the remaining seven ids are skipped.
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.txt_assembly_agenda;
      TextView txtAssemblyAgenda = ViewBindings.findChildViewById(rootView, id);
      if (txtAssemblyAgenda == null) {
        break missingId;
      }

      id = R.id.txt_assembly_date;
      TextView txtAssemblyDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAssemblyDate == null) {
        break missingId;
      }

      id = R.id.txt_assembly_eps;
      // findChildViewById infers its return type from this variable, so a view with this id that
      // is not a TextView fails with a ClassCastException here rather than being reported missing.
      TextView txtAssemblyEps = ViewBindings.findChildViewById(rootView, id);
      if (txtAssemblyEps == null) {
        break missingId;
      }

      id = R.id.txt_assembly_pe;
      TextView txtAssemblyPe = ViewBindings.findChildViewById(rootView, id);
      if (txtAssemblyPe == null) {
        break missingId;
      }

      id = R.id.txt_assembly_type;
      TextView txtAssemblyType = ViewBindings.findChildViewById(rootView, id);
      if (txtAssemblyType == null) {
        break missingId;
      }

      id = R.id.txt_instrument_bazar;
      TextView txtInstrumentBazar = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrumentBazar == null) {
        break missingId;
      }

      id = R.id.txt_instrument_name;
      TextView txtInstrumentName = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrumentName == null) {
        break missingId;
      }

      // rootView and container receive the same object. This line runs only when all eight lookups
      // have found a view.
      return new AssemblyRowBinding((LinearLayout) rootView, container, imgStatus,
          txtAssemblyAgenda, txtAssemblyDate, txtAssemblyEps, txtAssemblyPe, txtAssemblyType,
          txtInstrumentBazar, txtInstrumentName);
    }
    // Only a break reaches here, with id left at the failed lookup; its resource name goes into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
