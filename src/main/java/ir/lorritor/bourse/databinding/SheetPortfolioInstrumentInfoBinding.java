/*
 * Holds typed references to the views of the portfolio instrument sheet, so callers can reach each
 * child without repeated ID lookups. Both inflate overloads end in bind, which finds every child
 * by ID and either builds the binding through the private constructor or throws, naming the first
 * absent ID. The root must be a CoordinatorLayout; that one object is both the result of getRoot
 * and the coordinatorLayout field. An instance only stores these references and keeps no other
 * state, so it can be dropped and rebuilt by calling bind again on the same root.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetPortfolioInstrumentInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very same object stored in
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that positions siblings and is not drawn itself, but
   * bind still requires it to exist under the root.
   */
  @NonNull
  public final Barrier barrierPrice;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ConstraintLayout constraintInfo;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not found by ID: bind fills it by casting the root, so it always equals getRoot() rather than
   * naming a nested layout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editCount;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgHintTransactionFee;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final LinearLayout linearTransactionFee;

  @NonNull
  public final ProgressBar progressEdit;

  /**
   * The generic textView fields are checked as strictly as the named ones, so removing any of
   * these views from the layout makes bind throw.
   */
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
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFp;

  @NonNull
  public final TextView txtFpPercent;

  @NonNull
  public final TextView txtLtp;

  @NonNull
  public final TextView txtLtpPercent;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProfit;

  @NonNull
  public final TextView txtProfitHeader;

  @NonNull
  public final TextView txtProfitPercent;

  @NonNull
  public final TextView txtProfitShare;

  @NonNull
  public final TextView txtTransactionFee;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final View viewBgContent;

  @NonNull
  public final View viewBgEdit;

  private SheetPortfolioInstrumentInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierPrice, @NonNull Button btnDelete, @NonNull Button btnEdit,
      @NonNull ConstraintLayout constraintInfo, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editCount,
      @NonNull EditText editPrice, @NonNull ImageView imgHandle,
      @NonNull ImageView imgHintTransactionFee, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgVertical, @NonNull LinearLayout linearTransactionFee,
      @NonNull ProgressBar progressEdit, @NonNull TextView textView12, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView19,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView txtConfirm,
      @NonNull TextView txtCount, @NonNull TextView txtDate, @NonNull TextView txtFp,
      @NonNull TextView txtFpPercent, @NonNull TextView txtLtp, @NonNull TextView txtLtpPercent,
      @NonNull TextView txtName, @NonNull TextView txtPrice, @NonNull TextView txtProfit,
      @NonNull TextView txtProfitHeader, @NonNull TextView txtProfitPercent,
      @NonNull TextView txtProfitShare, @NonNull TextView txtTransactionFee,
      @NonNull TextView txtValue, @NonNull View viewBgContent, @NonNull View viewBgEdit) {
    this.rootView = rootView;
    this.barrierPrice = barrierPrice;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.constraintInfo = constraintInfo;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editCount = editCount;
    this.editPrice = editPrice;
    this.imgHandle = imgHandle;
    this.imgHintTransactionFee = imgHintTransactionFee;
    this.imgHorizontal = imgHorizontal;
    this.imgVertical = imgVertical;
    this.linearTransactionFee = linearTransactionFee;
    this.progressEdit = progressEdit;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView19 = textView19;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.txtConfirm = txtConfirm;
    this.txtCount = txtCount;
    this.txtDate = txtDate;
    this.txtFp = txtFp;
    this.txtFpPercent = txtFpPercent;
    this.txtLtp = txtLtp;
    this.txtLtpPercent = txtLtpPercent;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtProfit = txtProfit;
    this.txtProfitHeader = txtProfitHeader;
    this.txtProfitPercent = txtProfitPercent;
    this.txtProfitShare = txtProfitShare;
    this.txtTransactionFee = txtTransactionFee;
    this.txtValue = txtValue;
    this.viewBgContent = viewBgContent;
    this.viewBgEdit = viewBgEdit;
  }

  /**
   * Narrows the View return type declared by ViewBinding to CoordinatorLayout, so callers can use
   * coordinator features on the root without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the sheet's root tag, and the
   * returned view is detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static SheetPortfolioInstrumentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView directly.
   */
  @NonNull
  public static SheetPortfolioInstrumentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, because with true LayoutInflater would return the
    // parent instead of the sheet root, and bind would then cast and search the wrong view; parent
    // is still passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.sheet_portfolio_instrument_info, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required child is missing the view stays added to
      // parent even though the call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is already inflated from this layout; each child is searched for
   * beneath rootView, and null results are turned into one exception.
   */
  @NonNull
  public static SheetPortfolioInstrumentInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error code
    // below, with id still holding the ID that failed.
    missingId: {
      // The order of these lookups decides which ID is reported; for example, if both btn_delete
      // and txt_name are absent, only btn_delete appears in the message because its check comes
      // first.
      id = R.id.barrier_price;
      Barrier barrierPrice = ViewBindings.findChildViewById(rootView, id);
      if (barrierPrice == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.constraint_info;
      ConstraintLayout constraintInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintInfo == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A cast, not a lookup: if the root is some other type, this throws ClassCastException
      // instead of the missing-view error, and only after the five lookups above have succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // From here the lookups resume for the rest of the children, still in the order the
      // constructor takes them.
      id = R.id.edit_count;
      EditText editCount = ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.edit_price;
      EditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.img_hint_transaction_fee;
      ImageView imgHintTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (imgHintTransactionFee == null) {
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

      id = R.id.linear_transaction_fee;
      LinearLayout linearTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (linearTransactionFee == null) {
        break missingId;
      }

      id = R.id.progress_edit;
      ProgressBar progressEdit = ViewBindings.findChildViewById(rootView, id);
      if (progressEdit == null) {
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

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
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

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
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

      id = R.id.txt_profit_percent;
      TextView txtProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitPercent == null) {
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

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      id = R.id.view_bg_edit;
      View viewBgEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewBgEdit == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once through the coordinatorLayout
      // local, which is the same cast object.
      return new SheetPortfolioInstrumentInfoBinding((CoordinatorLayout) rootView, barrierPrice,
          btnDelete, btnEdit, constraintInfo, container, coordinatorLayout, editCount, editPrice,
          imgHandle, imgHintTransactionFee, imgHorizontal, imgVertical, linearTransactionFee,
          progressEdit, textView12, textView14, textView15, textView16, textView19, textView8,
          textView9, txtConfirm, txtCount, txtDate, txtFp, txtFpPercent, txtLtp, txtLtpPercent,
          txtName, txtPrice, txtProfit, txtProfitHeader, txtProfitPercent, txtProfitShare,
          txtTransactionFee, txtValue, viewBgContent, viewBgEdit);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing btn_edit
    // is reported as "ir.lorritor.bourse:id/btn_edit", not as the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the block above, so bind never returns null; callers either get
    // a complete binding or this unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
