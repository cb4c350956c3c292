/*
 * Binds the fragment_option layout: two Buttons, two LinearLayout groups, seven
 * MembershipMoreComponent views and two TextViews. Unlike the other bindings above, it has no
 * included sub-layouts, so bind only finds views by id and wraps nothing. The inflate overloads
 * inflate the layout and call bind. bind checks the thirteen children one after another and throws
 * a NullPointerException naming the first id it does not find, so a returned binding never holds a
 * null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.MembershipMoreComponent;
import ir.lorritor.bourse.R;

public final class FragmentOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyMembershipOption;

  @NonNull
  public final Button btnTrialMembershipOption;

  @NonNull
  public final LinearLayout linearBuyMembershipOption;

  @NonNull
  public final LinearLayout linearMembershipOption;

  /**
   * One of seven MembershipMoreComponent fields; each is a custom view looked up directly by id,
   * so its class in the layout must match or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MembershipMoreComponent moreComponentOptionBest;

  @NonNull
  public final MembershipMoreComponent moreComponentOptionChain;

  @NonNull
  public final MembershipMoreComponent moreComponentOptionChat;

  @NonNull
  public final MembershipMoreComponent moreComponentOptionEducation;

  @NonNull
  public final MembershipMoreComponent moreComponentOptionMarketmap;

  @NonNull
  public final MembershipMoreComponent moreComponentOptionSimple;

  @NonNull
  public final MembershipMoreComponent moreComponentOptionStrategy;

  @NonNull
  public final TextView txtBuyMembershipOption;

  @NonNull
  public final TextView txtMembershipOption;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuyMembershipOption, @NonNull Button btnTrialMembershipOption,
      @NonNull LinearLayout linearBuyMembershipOption, @NonNull LinearLayout linearMembershipOption,
      @NonNull MembershipMoreComponent moreComponentOptionBest,
      @NonNull MembershipMoreComponent moreComponentOptionChain,
      @NonNull MembershipMoreComponent moreComponentOptionChat,
      @NonNull MembershipMoreComponent moreComponentOptionEducation,
      @NonNull MembershipMoreComponent moreComponentOptionMarketmap,
      @NonNull MembershipMoreComponent moreComponentOptionSimple,
      @NonNull MembershipMoreComponent moreComponentOptionStrategy,
      @NonNull TextView txtBuyMembershipOption, @NonNull TextView txtMembershipOption) {
    this.rootView = rootView;
    this.btnBuyMembershipOption = btnBuyMembershipOption;
    this.btnTrialMembershipOption = btnTrialMembershipOption;
    this.linearBuyMembershipOption = linearBuyMembershipOption;
    this.linearMembershipOption = linearMembershipOption;
    this.moreComponentOptionBest = moreComponentOptionBest;
    this.moreComponentOptionChain = moreComponentOptionChain;
    this.moreComponentOptionChat = moreComponentOptionChat;
    this.moreComponentOptionEducation = moreComponentOptionEducation;
    this.moreComponentOptionMarketmap = moreComponentOptionMarketmap;
    this.moreComponentOptionSimple = moreComponentOptionSimple;
    this.moreComponentOptionStrategy = moreComponentOptionStrategy;
    this.txtBuyMembershipOption = txtBuyMembershipOption;
    this.txtMembershipOption = txtMembershipOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind, so callers can hand it to a fragment as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate; attaching is done by addView below, so inflate
    // always returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name; the first failure decides which id the
      // exception reports, even if later views are missing too.
      id = R.id.btn_buy_membership_option;
      Button btnBuyMembershipOption = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyMembershipOption == null) {
        break missingId;
      }

      id = R.id.btn_trial_membership_option;
      Button btnTrialMembershipOption = ViewBindings.findChildViewById(rootView, id);
      if (btnTrialMembershipOption == null) {
        break missingId;
      }

      id = R.id.linear_buy_membership_option;
      LinearLayout linearBuyMembershipOption = ViewBindings.findChildViewById(rootView, id);
      if (linearBuyMembershipOption == null) {
        break missingId;
      }

      id = R.id.linear_membership_option;
      LinearLayout linearMembershipOption = ViewBindings.findChildViewById(rootView, id);
      if (linearMembershipOption == null) {
        break missingId;
      }

      // The seven MembershipMoreComponent lookups from here follow the same id-then-null-check
      // pattern; the declared local type is what the returned view is cast to.
      id = R.id.more_component_option_best;
      MembershipMoreComponent moreComponentOptionBest = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentOptionBest == null) {
        break missingId;
      }

      id = R.id.more_component_option_chain;
      MembershipMoreComponent moreComponentOptionChain = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentOptionChain == null) {
        break missingId;
      }

      id = R.id.more_component_option_chat;
      MembershipMoreComponent moreComponentOptionChat = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentOptionChat == null) {
        break missingId;
      }

      id = R.id.more_component_option_education;
      MembershipMoreComponent moreComponentOptionEducation = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentOptionEducation == null) {
        break missingId;
      }

      id = R.id.more_component_option_marketmap;
      MembershipMoreComponent moreComponentOptionMarketmap = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentOptionMarketmap == null) {
        break missingId;
      }

      id = R.id.more_component_option_simple;
      MembershipMoreComponent moreComponentOptionSimple = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentOptionSimple == null) {
        break missingId;
      }

      id = R.id.more_component_option_strategy;
      MembershipMoreComponent moreComponentOptionStrategy = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentOptionStrategy == null) {
        break missingId;
      }

      id = R.id.txt_buy_membership_option;
      TextView txtBuyMembershipOption = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyMembershipOption == null) {
        break missingId;
      }

      id = R.id.txt_membership_option;
      TextView txtMembershipOption = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipOption == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several parameters share a
      // type, so swapping two would compile but bind the wrong view.
      return new FragmentOptionBinding((ConstraintLayout) rootView, btnBuyMembershipOption,
          btnTrialMembershipOption, linearBuyMembershipOption, linearMembershipOption,
          moreComponentOptionBest, moreComponentOptionChain, moreComponentOptionChat,
          moreComponentOptionEducation, moreComponentOptionMarketmap, moreComponentOptionSimple,
          moreComponentOptionStrategy, txtBuyMembershipOption, txtMembershipOption);
    }
    // Example: if txt_membership_option is absent while all others exist, id still holds
    // R.id.txt_membership_option here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
