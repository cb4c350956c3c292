/*
 * Wraps the views of the fragment_membership layout in one object whose fields give typed access
 * to each child view. Instances come only from bind, either called directly on an existing root
 * view or through inflate, which inflates the layout and then calls bind. bind looks up each
 * required child by ID and wraps the error and loading sub-layouts in their own binding objects.
 * It then either builds the binding with every reference or throws, naming the first missing view.
 * All fields are final and set once in the private constructor, so a binding never changes after
 * creation.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.MembershipMoreComponent;
import ir.lorritor.bourse.R;

public final class FragmentMembershipBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. It is the very same object stored in
   * coordinatorLayout, because bind casts the root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnDiscountCode;

  @NonNull
  public final ImageButton btnRefreshMembership;

  @NonNull
  public final Button btnUnverified;

  @NonNull
  public final Button btnVerifyDiscountCode;

  @NonNull
  public final MaterialCardView cardCurrentMembership;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not a separate child: bind fills it by casting rootView itself, so it always references the
   * same CoordinatorLayout as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editDiscountCode;

  /**
   * Binding for the included error sub-layout, created by ErrorBinding.bind on the view found
   * under R.id.error.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgHintUnverified;

  @NonNull
  public final LinearLayout linearDiscountCode;

  @NonNull
  public final LinearLayout linearMembershipDate;

  @NonNull
  public final LinearLayout linearMembershipType;

  @NonNull
  public final LinearLayout linearUnverified;

  /**
   * Binding for the included loading sub-layout, created by LoadingBinding.bind on the view found
   * under R.id.loading.
   */
  @NonNull
  public final LoadingBinding loading;

  /**
   * First of four MembershipMoreComponent fields. Each is a custom view from the app package,
   * found by ID like the plain widgets, and each must be present or bind throws.
   */
  @NonNull
  public final MembershipMoreComponent moreComponentDiscountCode;

  @NonNull
  public final MembershipMoreComponent moreComponentFreeMembership;

  @NonNull
  public final MembershipMoreComponent moreComponentPishro;

  @NonNull
  public final MembershipMoreComponent moreComponentUnverified;

  @NonNull
  public final RecyclerView recyclerMembershipTypes;

  @NonNull
  public final RelativeLayout relativeTax;

  @NonNull
  public final NestedScrollView scrollMembershipPackages;

  @NonNull
  public final TextView txtAttention;

  @NonNull
  public final TextView txtDiscountCode;

  @NonNull
  public final TextView txtMembershipDate;

  @NonNull
  public final TextView txtMembershipDateHeader;

  @NonNull
  public final TextView txtMembershipRemainingDays;

  @NonNull
  public final TextView txtMembershipType;

  @NonNull
  public final TextView txtMembershipTypeHeader;

  @NonNull
  public final TextView txtOtherOptions;

  @NonNull
  public final TextView txtTax;

  private FragmentMembershipBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnDiscountCode, @NonNull ImageButton btnRefreshMembership,
      @NonNull Button btnUnverified, @NonNull Button btnVerifyDiscountCode,
      @NonNull MaterialCardView cardCurrentMembership, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editDiscountCode,
      @NonNull ErrorBinding error, @NonNull ImageView imageView4,
      @NonNull ImageView imgHintUnverified, @NonNull LinearLayout linearDiscountCode,
      @NonNull LinearLayout linearMembershipDate, @NonNull LinearLayout linearMembershipType,
      @NonNull LinearLayout linearUnverified, @NonNull LoadingBinding loading,
      @NonNull MembershipMoreComponent moreComponentDiscountCode,
      @NonNull MembershipMoreComponent moreComponentFreeMembership,
      @NonNull MembershipMoreComponent moreComponentPishro,
      @NonNull MembershipMoreComponent moreComponentUnverified,
      @NonNull RecyclerView recyclerMembershipTypes, @NonNull RelativeLayout relativeTax,
      @NonNull NestedScrollView scrollMembershipPackages, @NonNull TextView txtAttention,
      @NonNull TextView txtDiscountCode, @NonNull TextView txtMembershipDate,
      @NonNull TextView txtMembershipDateHeader, @NonNull TextView txtMembershipRemainingDays,
      @NonNull TextView txtMembershipType, @NonNull TextView txtMembershipTypeHeader,
      @NonNull TextView txtOtherOptions, @NonNull TextView txtTax) {
    this.rootView = rootView;
    this.btnDiscountCode = btnDiscountCode;
    this.btnRefreshMembership = btnRefreshMembership;
    this.btnUnverified = btnUnverified;
    this.btnVerifyDiscountCode = btnVerifyDiscountCode;
    this.cardCurrentMembership = cardCurrentMembership;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editDiscountCode = editDiscountCode;
    this.error = error;
    this.imageView4 = imageView4;
    this.imgHintUnverified = imgHintUnverified;
    this.linearDiscountCode = linearDiscountCode;
    this.linearMembershipDate = linearMembershipDate;
    this.linearMembershipType = linearMembershipType;
    this.linearUnverified = linearUnverified;
    this.loading = loading;
    this.moreComponentDiscountCode = moreComponentDiscountCode;
    this.moreComponentFreeMembership = moreComponentFreeMembership;
    this.moreComponentPishro = moreComponentPishro;
    this.moreComponentUnverified = moreComponentUnverified;
    this.recyclerMembershipTypes = recyclerMembershipTypes;
    this.relativeTax = relativeTax;
    this.scrollMembershipPackages = scrollMembershipPackages;
    this.txtAttention = txtAttention;
    this.txtDiscountCode = txtDiscountCode;
    this.txtMembershipDate = txtMembershipDate;
    this.txtMembershipDateHeader = txtMembershipDateHeader;
    this.txtMembershipRemainingDays = txtMembershipRemainingDays;
    this.txtMembershipType = txtMembershipType;
    this.txtMembershipTypeHeader = txtMembershipTypeHeader;
    this.txtOtherOptions = txtOtherOptions;
    this.txtTax = txtTax;
  }

  /**
   * Returns the layout's root CoordinatorLayout, the same object as coordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater ignores the
   * root's layout_ attributes, so whatever container later adds the root must supply layout
   * params.
   */
  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout params during inflation, since inflation always runs with
   * attach set to false. Attaching, if requested, is done by an explicit addView afterwards. When
   * attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here rather than attachToParent makes the inflater return the layout's own
    // root instead of parent. bind needs that root to search its children and to cast it to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so an exception for a missing view leaves the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout whose descendants include every ID below,
   * each with the matching view type. A wrong root type fails with ClassCastException; a missing
   * child fails with NullPointerException naming it.
   */
  @NonNull
  public static FragmentMembershipBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out to the code after the block, where id still
    // holds the ID just tried. Reaching the return inside means every lookup succeeded.
    missingId: {
      // id is assigned before each lookup so that a break reports this view; assigning it
      // afterwards would blame the previous one.
      id = R.id.btn_discount_code;
      // findChildViewById searches below rootView and returns null when the ID is absent. The
      // result is typed only by this assignment, so a view of the wrong class under this ID raises
      // ClassCastException rather than the missing-view error.
      Button btnDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscountCode == null) {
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

      id = R.id.btn_verify_discount_code;
      Button btnVerifyDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyDiscountCode == null) {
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

      // The root is cast here, midway through the lookups, with no check. It does not change id,
      // so later failure messages are unaffected. A root that is not a CoordinatorLayout throws
      // ClassCastException at this point, before the remaining views are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_discount_code;
      EditText editDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (editDiscountCode == null) {
        break missingId;
      }

      id = R.id.error;
      // Fetched as a plain View because R.id.error is an included sub-layout; its own binding is
      // built from this view next.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Only reached when errorView is non-null, so ErrorBinding.bind never receives null.
      ErrorBinding error = ErrorBinding.bind(errorView);

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_hint_unverified;
      ImageView imgHintUnverified = ViewBindings.findChildViewById(rootView, id);
      if (imgHintUnverified == null) {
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

      id = R.id.linear_membership_type;
      LinearLayout linearMembershipType = ViewBindings.findChildViewById(rootView, id);
      if (linearMembershipType == null) {
        break missingId;
      }

      id = R.id.linear_unverified;
      LinearLayout linearUnverified = ViewBindings.findChildViewById(rootView, id);
      if (linearUnverified == null) {
        break missingId;
      }

      id = R.id.loading;
      // Same pattern as the error sub-layout: find the included root by ID, stop if it is absent,
      // then wrap it with LoadingBinding.bind.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingBinding loading = LoadingBinding.bind(loadingView);

      id = R.id.more_component_discount_code;
      MembershipMoreComponent moreComponentDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentDiscountCode == null) {
        break missingId;
      }

      id = R.id.more_component_free_membership;
      MembershipMoreComponent moreComponentFreeMembership = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentFreeMembership == null) {
        break missingId;
      }

      id = R.id.more_component_pishro;
      MembershipMoreComponent moreComponentPishro = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentPishro == null) {
        break missingId;
      }

      id = R.id.more_component_unverified;
      MembershipMoreComponent moreComponentUnverified = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentUnverified == null) {
        break missingId;
      }

      id = R.id.recycler_membership_types;
      RecyclerView recyclerMembershipTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMembershipTypes == null) {
        break missingId;
      }

      id = R.id.relative_tax;
      RelativeLayout relativeTax = ViewBindings.findChildViewById(rootView, id);
      if (relativeTax == null) {
        break missingId;
      }

      id = R.id.scroll_membership_packages;
      NestedScrollView scrollMembershipPackages = ViewBindings.findChildViewById(rootView, id);
      if (scrollMembershipPackages == null) {
        break missingId;
      }

      id = R.id.txt_attention;
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
        break missingId;
      }

      id = R.id.txt_discount_code;
      TextView txtDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountCode == null) {
        break missingId;
      }

      id = R.id.txt_membership_date;
      TextView txtMembershipDate = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipDate == null) {
        break missingId;
      }

      id = R.id.txt_membership_date_header;
      TextView txtMembershipDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipDateHeader == null) {
        break missingId;
      }

      id = R.id.txt_membership_remaining_days;
      TextView txtMembershipRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipRemainingDays == null) {
        break missingId;
      }

      id = R.id.txt_membership_type;
      TextView txtMembershipType = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipType == null) {
        break missingId;
      }

      id = R.id.txt_membership_type_header;
      TextView txtMembershipTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipTypeHeader == null) {
        break missingId;
      }

      id = R.id.txt_other_options;
      TextView txtOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherOptions == null) {
        break missingId;
      }

      id = R.id.txt_tax;
      TextView txtTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTax == null) {
        break missingId;
      }

      // Every argument is non-null here. rootView is cast again, to the same CoordinatorLayout
      // that coordinatorLayout already holds, so both fields end up pointing at one object.
      return new FragmentMembershipBinding((CoordinatorLayout) rootView, btnDiscountCode,
          btnRefreshMembership, btnUnverified, btnVerifyDiscountCode, cardCurrentMembership,
          container, coordinatorLayout, editDiscountCode, error, imageView4, imgHintUnverified,
          linearDiscountCode, linearMembershipDate, linearMembershipType, linearUnverified, loading,
          moreComponentDiscountCode, moreComponentFreeMembership, moreComponentPishro,
          moreComponentUnverified, recyclerMembershipTypes, relativeTax, scrollMembershipPackages,
          txtAttention, txtDiscountCode, txtMembershipDate, txtMembershipDateHeader,
          txtMembershipRemainingDays, txtMembershipType, txtMembershipTypeHeader, txtOtherOptions,
          txtTax);
    }
    // Only reached through a break. getResourceName turns the numeric id into a
    // "package:type/entry" string, so if txt_tax is missing the message ends in "id/txt_tax".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
