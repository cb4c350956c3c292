/*
 * Wraps one inflated group_row layout and exposes its card root plus twenty child views as final
 * fields, so callers reach them without repeated view lookups. Either inflate overload expands
 * R.layout.group_row and then hands the result to bind, which is also usable on its own for a view
 * inflated elsewhere. bind looks up every child by id in a fixed order and builds the binding only
 * when all of them are found. Otherwise it throws a NullPointerException naming the first id that
 * was missing, and no partial binding is ever returned.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Instances exist only through bind, because the constructor is private, so a caller holding a
 * GroupRowBinding can rely on every field below being non-null.
 */
public final class GroupRowBinding implements ViewBinding {
  /**
   * The CardView that was passed to bind; getRoot hands it back for attaching or recycling the
   * row.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ConstraintLayout linearMaxVolume;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtBazar;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtEff1;

  @NonNull
  public final TextView txtEff12;

  @NonNull
  public final TextView txtFp;

  @NonNull
  public final TextView txtFpPercent;

  @NonNull
  public final TextView txtLtp;

  @NonNull
  public final TextView txtLtpPercent;

  @NonNull
  public final TextView txtMarketCap;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPe;

  /**
   * Called only from bind after all twenty lookups succeeded, so it stores references and does no
   * checking of its own.
   */
  private GroupRowBinding(@NonNull CardView rootView, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline5, @NonNull ConstraintLayout linearMaxVolume,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView14, @NonNull TextView textView16, @NonNull TextView textView9,
      @NonNull TextView txtBazar, @NonNull TextView txtDatetime, @NonNull TextView txtEff1,
      @NonNull TextView txtEff12, @NonNull TextView txtFp, @NonNull TextView txtFpPercent,
      @NonNull TextView txtLtp, @NonNull TextView txtLtpPercent, @NonNull TextView txtMarketCap,
      @NonNull TextView txtName, @NonNull TextView txtPe) {
    this.rootView = rootView;
    this.container = container;
    this.guideline5 = guideline5;
    this.linearMaxVolume = linearMaxVolume;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView9 = textView9;
    this.txtBazar = txtBazar;
    this.txtDatetime = txtDatetime;
    this.txtEff1 = txtEff1;
    this.txtEff12 = txtEff12;
    this.txtFp = txtFp;
    this.txtFpPercent = txtFpPercent;
    this.txtLtp = txtLtp;
    this.txtLtpPercent = txtLtpPercent;
    this.txtMarketCap = txtMarketCap;
    this.txtName = txtName;
    this.txtPe = txtPe;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the card's own
    // layout_ size attributes are not applied until some later addView supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated from it, while
    // attachToRoot stays false so that inflate returns the card itself rather than the parent.
    View root = inflater.inflate(R.layout.group_row, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView at the top of group_row, since the final step casts it. A view
   * of any other type fails with ClassCastException once every child has been found.
   */
  @NonNull
  public static GroupRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // and its resource name is reported.
    int id;
    // The labelled block turns the first failed lookup into a jump to the error path, so the
    // fallthrough after the block is reached only on failure.
    missingId: {
      id = R.id.container;
      // The child is searched for beneath rootView, and the result is typed by the local variable
      // it is assigned to.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.linear_max_volume;
      ConstraintLayout linearMaxVolume = ViewBindings.findChildViewById(rootView, id);
      if (linearMaxVolume == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txt_bazar;
      TextView txtBazar = ViewBindings.findChildViewById(rootView, id);
      if (txtBazar == null) {
        break missingId;
      }

      id = R.id.txt_datetime;
      TextView txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
        break missingId;
      }

      id = R.id.txt_eff_1;
      TextView txtEff1 = ViewBindings.findChildViewById(rootView, id);
      if (txtEff1 == null) {
        break missingId;
      }

      id = R.id.txt_eff_12;
      TextView txtEff12 = ViewBindings.findChildViewById(rootView, id);
      if (txtEff12 == null) {
        break missingId;
      }

      id = R.id.txt_fp;
      TextView txtFp = ViewBindings.findChildViewById(rootView, id);
      if (txtFp == null) {
        break missingId;
      }

      id = R.id.txt_fp_percent;
      TextView txtFpPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtFpPercent == null) {
        break missingId;
      }

      id = R.id.txt_ltp;
      TextView txtLtp = ViewBindings.findChildViewById(rootView, id);
      if (txtLtp == null) {
        break missingId;
      }

      id = R.id.txt_ltp_percent;
      TextView txtLtpPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtLtpPercent == null) {
        break missingId;
      }

      id = R.id.txt_market_cap;
      TextView txtMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketCap == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Last lookup; the order here decides which id is reported. If both txt_name and txt_pe were
      // absent, id would still hold R.id.txt_name when the break happens, so txt_name would be
      // named.
      id = R.id.txt_pe;
      TextView txtPe = ViewBindings.findChildViewById(rootView, id);
      if (txtPe == null) {
        break missingId;
      }

      // All twenty children were found here, so the cast of rootView to CardView is the only
      // remaining way this call can fail.
      return new GroupRowBinding((CardView) rootView, container, guideline5, linearMaxVolume,
          textView10, textView11, textView12, textView14, textView16, textView9, txtBazar,
          txtDatetime, txtEff1, txtEff12, txtFp, txtFpPercent, txtLtp, txtLtpPercent, txtMarketCap,
          txtName, txtPe);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing txt_pe yields a message ending in ir.lorritor.bourse:id/txt_pe.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
