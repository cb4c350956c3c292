/*
 * Wraps the views of the sheet_add_credit layout, whose root is a CoordinatorLayout, in typed
 * final fields. These include three fixed-amount credit buttons, an amount EditText, a Spinner,
 * several Linear and Relative layouts, text views and images. Both inflate overloads create the
 * tree and pass it to bind, which fetches the children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root is exposed twice, through
 * getRoot and through the coordinatorLayout field, and both hold the same object.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * getRoot satisfies ViewBinding, and everything else is reached through the public fields, which
 * are never reassigned after construction.
 */
public final class SheetAddCreditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCredit100000;

  @NonNull
  public final Button btnCredit20000;

  @NonNull
  public final Button btnCredit50000;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not looked up by id: bind fills it with rootView itself, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editCredit;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final LinearLayout linearCreditCafebazaar;

  @NonNull
  public final LinearLayout linearCreditsGoogle;

  @NonNull
  public final RelativeLayout relativeCreditGoogle;

  @NonNull
  public final RelativeLayout relativeTaxCafebazaar;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Spinner spinnerCredit;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtCreditTax;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtToman;

  /**
   * Typed as plain View, so bind accepts any view class at view_bg_content, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View viewBgContent;

  /**
   * Called only from bind after all nineteen id lookups succeed, so every argument is non-null.
   */
  private SheetAddCreditBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnCredit100000,
      @NonNull Button btnCredit20000, @NonNull Button btnCredit50000,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editCredit, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imgHandle, @NonNull LinearLayout linearCreditCafebazaar,
      @NonNull LinearLayout linearCreditsGoogle, @NonNull RelativeLayout relativeCreditGoogle,
      @NonNull RelativeLayout relativeTaxCafebazaar, @NonNull ScrollView scroll,
      @NonNull Spinner spinnerCredit, @NonNull TextView txtConfirm, @NonNull TextView txtCreditTax,
      @NonNull TextView txtTitle, @NonNull TextView txtToman, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.btnCredit100000 = btnCredit100000;
    this.btnCredit20000 = btnCredit20000;
    this.btnCredit50000 = btnCredit50000;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editCredit = editCredit;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imgHandle = imgHandle;
    this.linearCreditCafebazaar = linearCreditCafebazaar;
    this.linearCreditsGoogle = linearCreditsGoogle;
    this.relativeCreditGoogle = relativeCreditGoogle;
    this.relativeTaxCafebazaar = relativeTaxCafebazaar;
    this.scroll = scroll;
    this.spinnerCredit = spinnerCredit;
    this.txtConfirm = txtConfirm;
    this.txtCreditTax = txtCreditTax;
    this.txtTitle = txtTitle;
    this.txtToman = txtToman;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no parent LayoutParams are applied to the root. Use the
   * other overload when a parent is available.
   */
  @NonNull
  public static SheetAddCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With true, parent.addView is called on
   * it, and a null parent throws.
   */
  @NonNull
  public static SheetAddCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the inflated root, which bind needs,
    // instead of parent.
    View root = inflater.inflate(R.layout.sheet_add_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout holding all nineteen ids among its descendants. The ids
   * are checked in the order written here, not by their position in the layout.
   */
  @NonNull
  public static SheetAddCreditBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that id and skips all later checks, so when
    // several views are missing only the first one in this order is reported. For example, if both
    // img_handle and scroll are absent, the three buttons, container and the two images succeed,
    // id is R.id.img_handle on exit, and scroll is never looked up.
    missingId: {
      id = R.id.btn_credit_100000;
      // The generic return is cast to the declared type on assignment. A view with this id but of
      // another class therefore throws ClassCastException instead of reaching the null check.
      Button btnCredit100000 = ViewBindings.findChildViewById(rootView, id);
      if (btnCredit100000 == null) {
        break missingId;
      }

      id = R.id.btn_credit_20000;
      Button btnCredit20000 = ViewBindings.findChildViewById(rootView, id);
      if (btnCredit20000 == null) {
        break missingId;
      }

      id = R.id.btn_credit_50000;
      Button btnCredit50000 = ViewBindings.findChildViewById(rootView, id);
      if (btnCredit50000 == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This view is cast rather than looked up, after the three buttons and container succeed. A
      // root of another type throws ClassCastException here, before the remaining ids are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_credit;
      EditText editCredit = ViewBindings.findChildViewById(rootView, id);
      if (editCredit == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.linear_credit_cafebazaar;
      LinearLayout linearCreditCafebazaar = ViewBindings.findChildViewById(rootView, id);
      if (linearCreditCafebazaar == null) {
        break missingId;
      }

      id = R.id.linear_credits_google;
      LinearLayout linearCreditsGoogle = ViewBindings.findChildViewById(rootView, id);
      if (linearCreditsGoogle == null) {
        break missingId;
      }

      id = R.id.relative_credit_google;
      RelativeLayout relativeCreditGoogle = ViewBindings.findChildViewById(rootView, id);
      if (relativeCreditGoogle == null) {
        break missingId;
      }

      id = R.id.relative_tax_cafebazaar;
      RelativeLayout relativeTaxCafebazaar = ViewBindings.findChildViewById(rootView, id);
      if (relativeTaxCafebazaar == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinner_credit;
      Spinner spinnerCredit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCredit == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_credit_tax;
      TextView txtCreditTax = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditTax == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_toman;
      TextView txtToman = ViewBindings.findChildViewById(rootView, id);
      if (txtToman == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It is the same object as coordinatorLayout, so
      // both fields point at one view.
      return new SheetAddCreditBinding((CoordinatorLayout) rootView, btnCredit100000,
          btnCredit20000, btnCredit50000, container, coordinatorLayout, editCredit, imageView3,
          imageView4, imgHandle, linearCreditCafebazaar, linearCreditsGoogle,
          relativeCreditGoogle, relativeTaxCafebazaar, scroll, spinnerCredit, txtConfirm,
          txtCreditTax, txtTitle, txtToman, viewBgContent);
    }
    // The numeric id is turned into its package:type/entry resource name for the message, such as
    // one ending in :id/edit_credit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
