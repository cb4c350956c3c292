/*
 * Holds typed references to the views of the portfolio_row2 layout, whose root is a
 * MaterialCardView. Callers either inflate the layout through one of the two inflate methods, both
 * of which end in bind, or call bind directly on a view that is already inflated. bind looks up 45
 * child views by resource id in a fixed order and builds an instance only when every one of them
 * is found. The first absent id ends the lookup and raises a NullPointerException naming that id.
 * Once built, the instance holds no other state: every field is final and set once in the
 * constructor, and getRoot hands back the card itself.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

/**
 * Declared final with only a private constructor, so bind is the single way to obtain an instance
 * and the class cannot be extended to carry extra views.
 */
public final class PortfolioRow2Binding implements ViewBinding {
  /**
   * The top card of the layout. It is not found by id: it is the very view passed to bind, cast to
   * MaterialCardView, and getRoot returns it unchanged.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ConstraintLayout container3;

  /**
   * A ConstraintLayout Guideline only positions constraints and draws nothing, yet it is held like
   * any other view, so its position can be read or changed from code.
   */
  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgArrow3;

  @NonNull
  public final ImageView imgDrag;

  @NonNull
  public final ImageView imgHintTransactionFee;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgStatus2;

  @NonNull
  public final ImageView imgStatus3;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearTransactionFee;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtCount2;

  @NonNull
  public final TextView txtFname;

  @NonNull
  public final TextView txtFp;

  @NonNull
  public final TextView txtFpPercent;

  @NonNull
  public final TextView txtLtp;

  @NonNull
  public final TextView txtLtp3;

  @NonNull
  public final TextView txtLtpPercent;

  @NonNull
  public final TextView txtLtpPercent3;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtName2;

  @NonNull
  public final TextView txtName3;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPrice2;

  @NonNull
  public final TextView txtProfit;

  @NonNull
  public final TextView txtProfitHeader;

  @NonNull
  public final TextView txtProfitHeader3;

  @NonNull
  public final TextView txtProfitPercent;

  @NonNull
  public final TextView txtProfitPercent3;

  @NonNull
  public final TextView txtProfitShare;

  @NonNull
  public final TextView txtTransactionFee;

  @NonNull
  public final TextView txtValue;

  /**
   * Private, and called only from bind after all lookups pass. The argument order must match the
   * call in bind exactly, because most parameters share the types TextView or ImageView. Swapping
   * two of them would compile but wire the wrong views to the fields.
   */
  private PortfolioRow2Binding(@NonNull MaterialCardView rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnEdit, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout container2, @NonNull ConstraintLayout container3,
      @NonNull Guideline guideline9, @NonNull ImageView imgArrow, @NonNull ImageView imgArrow3,
      @NonNull ImageView imgDrag, @NonNull ImageView imgHintTransactionFee,
      @NonNull ImageView imgStatus, @NonNull ImageView imgStatus2, @NonNull ImageView imgStatus3,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearTransactionFee,
      @NonNull TextView textView12, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView19, @NonNull TextView textView3,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView txtCount,
      @NonNull TextView txtCount2, @NonNull TextView txtFname, @NonNull TextView txtFp,
      @NonNull TextView txtFpPercent, @NonNull TextView txtLtp, @NonNull TextView txtLtp3,
      @NonNull TextView txtLtpPercent, @NonNull TextView txtLtpPercent3, @NonNull TextView txtName,
      @NonNull TextView txtName2, @NonNull TextView txtName3, @NonNull TextView txtPrice,
      @NonNull TextView txtPrice2, @NonNull TextView txtProfit, @NonNull TextView txtProfitHeader,
      @NonNull TextView txtProfitHeader3, @NonNull TextView txtProfitPercent,
      @NonNull TextView txtProfitPercent3, @NonNull TextView txtProfitShare,
      @NonNull TextView txtTransactionFee, @NonNull TextView txtValue) {
    // Plain assignments with no checks. Adding a view to this class means adding a field, a
    // parameter here, an assignment, and a lookup in bind at the matching argument position.
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.container = container;
    this.container2 = container2;
    this.container3 = container3;
    this.guideline9 = guideline9;
    this.imgArrow = imgArrow;
    this.imgArrow3 = imgArrow3;
    this.imgDrag = imgDrag;
    this.imgHintTransactionFee = imgHintTransactionFee;
    this.imgStatus = imgStatus;
    this.imgStatus2 = imgStatus2;
    this.imgStatus3 = imgStatus3;
    this.linearLayout2 = linearLayout2;
    this.linearTransactionFee = linearTransactionFee;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView19 = textView19;
    this.textView3 = textView3;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.txtCount = txtCount;
    this.txtCount2 = txtCount2;
    this.txtFname = txtFname;
    this.txtFp = txtFp;
    this.txtFpPercent = txtFpPercent;
    this.txtLtp = txtLtp;
    this.txtLtp3 = txtLtp3;
    this.txtLtpPercent = txtLtpPercent;
    this.txtLtpPercent3 = txtLtpPercent3;
    this.txtName = txtName;
    this.txtName2 = txtName2;
    this.txtName3 = txtName3;
    this.txtPrice = txtPrice;
    this.txtPrice2 = txtPrice2;
    this.txtProfit = txtProfit;
    this.txtProfitHeader = txtProfitHeader;
    this.txtProfitHeader3 = txtProfitHeader3;
    this.txtProfitPercent = txtProfitPercent;
    this.txtProfitPercent3 = txtProfitPercent3;
    this.txtProfitShare = txtProfitShare;
    this.txtTransactionFee = txtTransactionFee;
    this.txtValue = txtValue;
  }

  /**
   * Narrows the ViewBinding return type from View to MaterialCardView, so callers can use card
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to build
   * LayoutParams from. The caller must set LayoutParams or rely on whatever container later adds
   * the card.
   */
  @NonNull
  public static PortfolioRow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it. Passing a parent with attachToParent false still lets the inflater size the root correctly
   * without attaching it, which is the usual case for list rows.
   */
  @NonNull
  public static PortfolioRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. That way the inflater returns the card itself
    // rather than the parent, and the card can then be handed to bind, which expects the layout's
    // own root.
    View root = inflater.inflate(R.layout.portfolio_row2, parent, false);
    // Attaching by hand here gives the same tree as letting the inflater attach. The difference is
    // that root still refers to the card that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so an inflated layout that lacks a required id fails the same
    // way as a direct call to bind.
    return bind(root);
  }

  @NonNull
  public static PortfolioRow2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break jumps past the block.
    int id;
    // A labeled block used as an early exit. Any break lands just after the closing brace, on the
    // code that builds the error message. The normal path leaves only through the return at the
    // end of the block.
    missingId: {
      // Each step stores the id first and looks it up second. When a lookup returns null, id names
      // exactly that view. If several views are missing, only the first in this order is reported;
      // for example, with both btn_edit and txt_value absent the error names btn_edit.
      id = R.id.btn_delete;
      // findChildViewById searches the views inside rootView, and the generic return type is
      // inferred from the local variable. A view found with the wrong class therefore fails with a
      // ClassCastException here rather than the missing-view error.
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      ConstraintLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      // The guideline is looked up like the visible views, so a layout without it fails binding
      // just as a missing text view would.
      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_arrow3;
      ImageView imgArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow3 == null) {
        break missingId;
      }

      id = R.id.img_drag;
      ImageView imgDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgDrag == null) {
        break missingId;
      }

      id = R.id.img_hint_transaction_fee;
      ImageView imgHintTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (imgHintTransactionFee == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_status2;
      ImageView imgStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus2 == null) {
        break missingId;
      }

      id = R.id.img_status3;
      ImageView imgStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus3 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_transaction_fee;
      LinearLayout linearTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (linearTransactionFee == null) {
        break missingId;
      }

      // Views with default-style names such as textView12 are required the same as the named ones;
      // removing any of them from the layout makes bind throw.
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

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // From here on the lookups are for text views with txt_ ids. Their order follows the field
      // order, not their position in the layout.
      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_count2;
      TextView txtCount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCount2 == null) {
        break missingId;
      }

      id = R.id.txt_fname;
      TextView txtFname = ViewBindings.findChildViewById(rootView, id);
      if (txtFname == null) {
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

      id = R.id.txt_ltp3;
      TextView txtLtp3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLtp3 == null) {
        break missingId;
      }

      id = R.id.txt_ltp_percent;
      TextView txtLtpPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtLtpPercent == null) {
        break missingId;
      }

      id = R.id.txt_ltp_percent3;
      TextView txtLtpPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLtpPercent3 == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_name2;
      TextView txtName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtName2 == null) {
        break missingId;
      }

      id = R.id.txt_name3;
      TextView txtName3 = ViewBindings.findChildViewById(rootView, id);
      if (txtName3 == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price2;
      TextView txtPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice2 == null) {
        break missingId;
      }

      id = R.id.txt_profit;
      TextView txtProfit = ViewBindings.findChildViewById(rootView, id);
      if (txtProfit == null) {
        break missingId;
      }

      id = R.id.txt_profit_header;
      TextView txtProfitHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitHeader == null) {
        break missingId;
      }

      id = R.id.txt_profit_header3;
      TextView txtProfitHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitHeader3 == null) {
        break missingId;
      }

      id = R.id.txt_profit_percent;
      TextView txtProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitPercent == null) {
        break missingId;
      }

      id = R.id.txt_profit_percent3;
      TextView txtProfitPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitPercent3 == null) {
        break missingId;
      }

      id = R.id.txt_profit_share;
      TextView txtProfitShare = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitShare == null) {
        break missingId;
      }

      id = R.id.txt_transaction_fee;
      TextView txtTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionFee == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 45 children were found, which is what
      // makes the @NonNull fields true.
      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView. Binding any other view would pass
      // the lookups and then fail here with a ClassCastException.
      return new PortfolioRow2Binding((MaterialCardView) rootView, btnDelete, btnEdit, container,
          container2, container3, guideline9, imgArrow, imgArrow3, imgDrag, imgHintTransactionFee,
          imgStatus, imgStatus2, imgStatus3, linearLayout2, linearTransactionFee, textView12,
          textView14, textView15, textView16, textView19, textView3, textView8, textView9,
          txtCount, txtCount2, txtFname, txtFp, txtFpPercent, txtLtp, txtLtp3, txtLtpPercent,
          txtLtpPercent3, txtName, txtName2, txtName3, txtPrice, txtPrice2, txtProfit,
          txtProfitHeader, txtProfitHeader3, txtProfitPercent, txtProfitPercent3, txtProfitShare,
          txtTransactionFee, txtValue);
    }
    // Turns the numeric id into its "package:type/name" resource name, so the message shows which
    // view is missing. For example, a missing R.id.txt_value gives "Missing required view with ID:
    // ir.lorritor.bourse:id/txt_value".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind's @NonNull return is never violated. A caller
    // cannot get a half-filled binding, only a full one or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
