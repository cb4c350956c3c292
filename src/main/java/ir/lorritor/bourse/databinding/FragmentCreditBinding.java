/*
 * Gives typed access to the views of the R.layout.fragment_credit layout. Either inflate method
 * builds the view tree and hands its root to bind. bind looks up each required child by id, wraps
 * the error and loading included layouts in their own bindings, and passes everything to the
 * private constructor. Every field is final, so a binding keeps the views it found when it was
 * bound. If any required view is absent, bind throws instead of returning a partly filled binding.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.MembershipMoreComponent;
import ir.lorritor.bourse.R;

/**
 * Implements ViewBinding so callers can handle it through getRoot like any other binding. The
 * constructor is private, so instances come only from bind.
 */
public final class FragmentCreditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind stores this same object in
   * coordinatorLayout too.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddCredit;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final Button btnCreditExchange;

  @NonNull
  public final Button btnCreditPaymentCafebazaar;

  @NonNull
  public final Button btnCreditPaymentGoogle;

  @NonNull
  public final ImageButton btnRefreshMembership;

  @NonNull
  public final Button btnUnverified;

  @NonNull
  public final MaterialCardView cardCurrentMembership;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Same object as rootView. bind casts the root itself here instead of searching for a child by
   * id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editCreditAmount;

  /**
   * Binding for an included layout. bind finds that layout's root by R.id.error and wraps it with
   * ErrorBinding.bind, so the included views are reached through this object and have no fields of
   * their own here.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgCreditExchange;

  @NonNull
  public final ImageView imgHintUnverified;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LinearLayout linearCreditCafebazaar;

  @NonNull
  public final LinearLayout linearCreditExchange;

  @NonNull
  public final LinearLayout linearCreditGoogle;

  @NonNull
  public final LinearLayout linearDiscountCode;

  @NonNull
  public final LinearLayout linearMembershipDate;

  @NonNull
  public final LinearLayout linearOtherOptions;

  @NonNull
  public final LinearLayout linearUnverified;

  /**
   * Binding for the included loading layout, built the same way as error.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final MembershipMoreComponent moreComponentCheckout;

  @NonNull
  public final MembershipMoreComponent moreComponentCreditExchange;

  @NonNull
  public final MembershipMoreComponent moreComponentUnverified;

  @NonNull
  public final ScrollView scrollCredit;

  @NonNull
  public final Spinner spinnerCredit;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txtAttention;

  @NonNull
  public final TextView txtCreditTax;

  @NonNull
  public final TextView txtMembershipDate;

  @NonNull
  public final TextView txtOtherOptions;

  /**
   * Only bind calls this. Many parameters share a type (six Button, seven LinearLayout, five
   * TextView), so the argument order at the call in bind must match this list exactly: a swapped
   * pair of the same type still compiles and silently binds the wrong view.
   */
  private FragmentCreditBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnAddCredit,
      @NonNull Button btnCheckout, @NonNull Button btnCreditExchange,
      @NonNull Button btnCreditPaymentCafebazaar, @NonNull Button btnCreditPaymentGoogle,
      @NonNull ImageButton btnRefreshMembership, @NonNull Button btnUnverified,
      @NonNull MaterialCardView cardCurrentMembership, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editCreditAmount,
      @NonNull ErrorBinding error, @NonNull ImageView imageView3,
      @NonNull ImageView imgCreditExchange, @NonNull ImageView imgHintUnverified,
      @NonNull ImageView imgHorizontal, @NonNull LinearLayout linearCreditCafebazaar,
      @NonNull LinearLayout linearCreditExchange, @NonNull LinearLayout linearCreditGoogle,
      @NonNull LinearLayout linearDiscountCode, @NonNull LinearLayout linearMembershipDate,
      @NonNull LinearLayout linearOtherOptions, @NonNull LinearLayout linearUnverified,
      @NonNull LoadingBinding loading, @NonNull MembershipMoreComponent moreComponentCheckout,
      @NonNull MembershipMoreComponent moreComponentCreditExchange,
      @NonNull MembershipMoreComponent moreComponentUnverified, @NonNull ScrollView scrollCredit,
      @NonNull Spinner spinnerCredit,
      @NonNull TextView textView7, @NonNull TextView txtAttention, @NonNull TextView txtCreditTax,
      @NonNull TextView txtMembershipDate, @NonNull TextView txtOtherOptions) {
    this.rootView = rootView;
    this.btnAddCredit = btnAddCredit;
    this.btnCheckout = btnCheckout;
    this.btnCreditExchange = btnCreditExchange;
    this.btnCreditPaymentCafebazaar = btnCreditPaymentCafebazaar;
    this.btnCreditPaymentGoogle = btnCreditPaymentGoogle;
    this.btnRefreshMembership = btnRefreshMembership;
    this.btnUnverified = btnUnverified;
    this.cardCurrentMembership = cardCurrentMembership;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editCreditAmount = editCreditAmount;
    this.error = error;
    this.imageView3 = imageView3;
    this.imgCreditExchange = imgCreditExchange;
    this.imgHintUnverified = imgHintUnverified;
    this.imgHorizontal = imgHorizontal;
    this.linearCreditCafebazaar = linearCreditCafebazaar;
    this.linearCreditExchange = linearCreditExchange;
    this.linearCreditGoogle = linearCreditGoogle;
    this.linearDiscountCode = linearDiscountCode;
    this.linearMembershipDate = linearMembershipDate;
    this.linearOtherOptions = linearOtherOptions;
    this.linearUnverified = linearUnverified;
    this.loading = loading;
    this.moreComponentCheckout = moreComponentCheckout;
    this.moreComponentCreditExchange = moreComponentCreditExchange;
    this.moreComponentUnverified = moreComponentUnverified;
    this.scrollCredit = scrollCredit;
    this.spinnerCredit = spinnerCredit;
    this.textView7 = textView7;
    this.txtAttention = txtAttention;
    this.txtCreditTax = txtCreditTax;
    this.txtMembershipDate = txtMembershipDate;
    this.txtOtherOptions = txtOtherOptions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root the binding was built from, typed as CoordinatorLayout rather than
    // ViewBinding's plain View.
    return rootView;
  }

  @NonNull
  public static FragmentCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent. A given parent still supplies layout params for that root, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_credit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step assigns id before its lookup, so at a break id names the view that failed. The
    // lookups run in this fixed order, so when several views are missing only the first one listed
    // is reported.
    missingId: {
      id = R.id.btn_add_credit;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. The assignment casts the result to the declared type.
      Button btnAddCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCredit == null) {
        break missingId;
      }

      id = R.id.btn_checkout;
      Button btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btn_credit_exchange;
      Button btnCreditExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditExchange == null) {
        break missingId;
      }

      id = R.id.btn_credit_payment_cafebazaar;
      Button btnCreditPaymentCafebazaar = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditPaymentCafebazaar == null) {
        break missingId;
      }

      id = R.id.btn_credit_payment_google;
      Button btnCreditPaymentGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditPaymentGoogle == null) {
        break missingId;
      }

      id = R.id.btn_refresh_membership;
      ImageButton btnRefreshMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshMembership == null) {
        break missingId;
      }

      id = R.id.btn_unverified;
      Button btnUnverified = ViewBindings.findChildViewById(rootView, id);
      if (btnUnverified == null) {
        break missingId;
      }

      id = R.id.card_current_membership;
      MaterialCardView cardCurrentMembership = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentMembership == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This step does no lookup; the root itself is cast. If rootView is not a CoordinatorLayout,
      // this throws ClassCastException rather than the missing-view exception, and only after the
      // nine views above were found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_credit_amount;
      EditText editCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (editCreditAmount == null) {
        break missingId;
      }

      id = R.id.error;
      // Found as a plain View because it is the root of an included layout. ErrorBinding.bind
      // wraps it on the next step, and only once the view is known to exist.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_credit_exchange;
      ImageView imgCreditExchange = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditExchange == null) {
        break missingId;
      }

      id = R.id.img_hint_unverified;
      ImageView imgHintUnverified = ViewBindings.findChildViewById(rootView, id);
      if (imgHintUnverified == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.linear_credit_cafebazaar;
      LinearLayout linearCreditCafebazaar = ViewBindings.findChildViewById(rootView, id);
      if (linearCreditCafebazaar == null) {
        break missingId;
      }

      id = R.id.linear_credit_exchange;
      LinearLayout linearCreditExchange = ViewBindings.findChildViewById(rootView, id);
      if (linearCreditExchange == null) {
        break missingId;
      }

      id = R.id.linear_credit_google;
      LinearLayout linearCreditGoogle = ViewBindings.findChildViewById(rootView, id);
      if (linearCreditGoogle == null) {
        break missingId;
      }

      id = R.id.linear_discount_code;
      LinearLayout linearDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (linearDiscountCode == null) {
        break missingId;
      }

      id = R.id.linear_membership_date;
      LinearLayout linearMembershipDate = ViewBindings.findChildViewById(rootView, id);
      if (linearMembershipDate == null) {
        break missingId;
      }

      id = R.id.linear_other_options;
      LinearLayout linearOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (linearOtherOptions == null) {
        break missingId;
      }

      id = R.id.linear_unverified;
      LinearLayout linearUnverified = ViewBindings.findChildViewById(rootView, id);
      if (linearUnverified == null) {
        break missingId;
      }

      id = R.id.loading;
      // Same pattern as error: the included root is found as a View, then wrapped by
      // LoadingBinding.bind.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.more_component_checkout;
      // The assignment casts the found view to MembershipMoreComponent. A view with this id but of
      // another class throws ClassCastException here, not the missing-view exception.
      MembershipMoreComponent moreComponentCheckout = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentCheckout == null) {
        break missingId;
      }

      id = R.id.more_component_credit_exchange;
      MembershipMoreComponent moreComponentCreditExchange = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentCreditExchange == null) {
        break missingId;
      }

      id = R.id.more_component_unverified;
      MembershipMoreComponent moreComponentUnverified = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentUnverified == null) {
        break missingId;
      }

      id = R.id.scroll_credit;
      ScrollView scrollCredit = ViewBindings.findChildViewById(rootView, id);
      if (scrollCredit == null) {
        break missingId;
      }

      id = R.id.spinner_credit;
      Spinner spinnerCredit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCredit == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txt_attention;
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
        break missingId;
      }

      id = R.id.txt_credit_tax;
      TextView txtCreditTax = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditTax == null) {
        break missingId;
      }

      id = R.id.txt_membership_date;
      TextView txtMembershipDate = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipDate == null) {
        break missingId;
      }

      id = R.id.txt_other_options;
      TextView txtOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherOptions == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice: cast here for
      // rootView, and as coordinatorLayout from the earlier cast.
      return new FragmentCreditBinding((CoordinatorLayout) rootView, btnAddCredit, btnCheckout,
          btnCreditExchange, btnCreditPaymentCafebazaar, btnCreditPaymentGoogle,
          btnRefreshMembership, btnUnverified, cardCurrentMembership, container, coordinatorLayout,
          editCreditAmount, binding_error, imageView3, imgCreditExchange, imgHintUnverified,
          imgHorizontal, linearCreditCafebazaar, linearCreditExchange, linearCreditGoogle,
          linearDiscountCode, linearMembershipDate, linearOtherOptions, linearUnverified,
          binding_loading, moreComponentCheckout, moreComponentCreditExchange, moreComponentUnverified,
          scrollCredit, spinnerCredit, textView7, txtAttention, txtCreditTax, txtMembershipDate,
          txtOtherOptions);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "ir.lorritor.bourse:id/btn_checkout" when btn_checkout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so the absent layout id can
    // be read from the stack trace. Nothing is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
