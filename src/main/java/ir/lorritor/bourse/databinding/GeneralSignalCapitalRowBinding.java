/*
 * Binds a CardView row of the general_signal_capital_row layout. inflate builds the tree, and bind
 * collects nine children: an inner container and eight text views, including title and date fields
 * with their own header labels. All nine are required, and the first one missing in declaration
 * order stops construction with an exception that names it. After that the binding is read-only;
 * callers fill the text views and use getRoot to place the card.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class GeneralSignalCapitalRowBinding implements ViewBinding {
  /**
   * A plain androidx CardView root, unlike the MaterialCardView used by the big-trades row.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtBazar;

  @NonNull
  public final TextView txtCodal;

  @NonNull
  public final TextView txtCodalDate;

  /**
   * Header and value are separate views with their own ids, so the layout must contain both.
   */
  @NonNull
  public final TextView txtCodalDateHeader;

  @NonNull
  public final TextView txtCodalTitle;

  @NonNull
  public final TextView txtCodalTitleHeader;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtName;

  /**
   * Takes the resolved children in the same order bind looks them up.
   */
  private GeneralSignalCapitalRowBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView txtBazar, @NonNull TextView txtCodal,
      @NonNull TextView txtCodalDate, @NonNull TextView txtCodalDateHeader,
      @NonNull TextView txtCodalTitle, @NonNull TextView txtCodalTitleHeader,
      @NonNull TextView txtDatetime, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.container = container;
    this.txtBazar = txtBazar;
    this.txtCodal = txtCodal;
    this.txtCodalDate = txtCodalDate;
    this.txtCodalDateHeader = txtCodalDateHeader;
    this.txtCodalTitle = txtCodalTitle;
    this.txtCodalTitleHeader = txtCodalTitleHeader;
    this.txtDatetime = txtDatetime;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSignalCapitalRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralSignalCapitalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params; attaching happens only through the
    // flag, so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.general_signal_capital_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralSignalCapitalRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      ConstraintLayout container;
      // id is reassigned before each search, so a break leaves it pointing at the absent view.
      id = R.id.container;
      container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      TextView txtBazar;
      id = R.id.txt_bazar;
      txtBazar = ViewBindings.findChildViewById(rootView, id);
      if (txtBazar == null) {
        break missingId;
      }

      TextView txtCodal;
      id = R.id.txt_codal;
      txtCodal = ViewBindings.findChildViewById(rootView, id);
      if (txtCodal == null) {
        break missingId;
      }

      TextView txtCodalDate;
      id = R.id.txt_codal_date;
      txtCodalDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCodalDate == null) {
        break missingId;
      }

      // Each header lookup comes after its value lookup; if both date views are absent, the error
      // names txt_codal_date.
      TextView txtCodalDateHeader;
      id = R.id.txt_codal_date_header;
      txtCodalDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCodalDateHeader == null) {
        break missingId;
      }

      TextView txtCodalTitle;
      id = R.id.txt_codal_title;
      txtCodalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCodalTitle == null) {
        break missingId;
      }

      TextView txtCodalTitleHeader;
      id = R.id.txt_codal_title_header;
      txtCodalTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCodalTitleHeader == null) {
        break missingId;
      }

      TextView txtDatetime;
      id = R.id.txt_datetime;
      txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
        break missingId;
      }

      TextView txtName;
      id = R.id.txt_name;
      txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Cast to CardView; a layout whose root is another type throws here, and only after every
      // child was found.
      return new GeneralSignalCapitalRowBinding((CardView) rootView, container, txtBazar, txtCodal,
          txtCodalDate, txtCodalDateHeader, txtCodalTitle, txtCodalTitleHeader, txtDatetime,
          txtName);
    }
    // getResourceName turns the int id back into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
