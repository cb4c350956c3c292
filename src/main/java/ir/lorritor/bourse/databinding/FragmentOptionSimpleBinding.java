/*
 * Wraps the view tree of the fragment_option_simple layout: a ConstraintLayout root with eight
 * MembershipMoreComponent children, each held in a final public field. Either inflate overload
 * creates the tree and passes it to bind, which finds every child by id and builds the object
 * through the private constructor, so a returned binding has all eight references set. If any
 * child is absent, bind throws a NullPointerException naming that id instead of returning.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.MembershipMoreComponent;
import ir.lorritor.bourse.R;

/**
 * A view binding class for the layout file {@code fragment_option_simple.xml}.
 */
public final class FragmentOptionSimpleBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MembershipMoreComponent moreComponentOptionBearish;

  @NonNull
  public final MembershipMoreComponent moreComponentOptionBullish;

  @NonNull
  public final MembershipMoreComponent moreComponentOptionBullishLast;

  @NonNull
  public final MembershipMoreComponent moreComponentOptionDoubleProfit;

  @NonNull
  public final MembershipMoreComponent moreComponentOptionInsurance;

  @NonNull
  public final MembershipMoreComponent moreComponentOptionLeverageRisk;

  @NonNull
  public final MembershipMoreComponent moreComponentOptionLeverageVolatile;

  @NonNull
  public final MembershipMoreComponent moreComponentOptionOscillation;

  /**
   * Only bind calls this, after rejecting every null lookup, so the constructor stores the
   * references as given without checks of its own.
   */
  private FragmentOptionSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MembershipMoreComponent moreComponentOptionBearish,
      @NonNull MembershipMoreComponent moreComponentOptionBullish,
      @NonNull MembershipMoreComponent moreComponentOptionBullishLast,
      @NonNull MembershipMoreComponent moreComponentOptionDoubleProfit,
      @NonNull MembershipMoreComponent moreComponentOptionInsurance,
      @NonNull MembershipMoreComponent moreComponentOptionLeverageRisk,
      @NonNull MembershipMoreComponent moreComponentOptionLeverageVolatile,
      @NonNull MembershipMoreComponent moreComponentOptionOscillation) {
    this.rootView = rootView;
    this.moreComponentOptionBearish = moreComponentOptionBearish;
    this.moreComponentOptionBullish = moreComponentOptionBullish;
    this.moreComponentOptionBullishLast = moreComponentOptionBullishLast;
    this.moreComponentOptionDoubleProfit = moreComponentOptionDoubleProfit;
    this.moreComponentOptionInsurance = moreComponentOptionInsurance;
    this.moreComponentOptionLeverageRisk = moreComponentOptionLeverageRisk;
    this.moreComponentOptionLeverageVolatile = moreComponentOptionLeverageVolatile;
    this.moreComponentOptionOscillation = moreComponentOptionOscillation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree with no parent, so the root's layout_ attributes are not turned into layout
    // params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, because with true
    // LayoutInflater returns the parent instead of the layout root, and bind must receive the
    // root. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_option_simple, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here; the one-argument overload passes false
      // and so never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionSimpleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view; id is reassigned before
      // each lookup, so when the block is left it names the view that failed.
      id = R.id.more_component_option_bearish;
      MembershipMoreComponent moreComponentOptionBearish = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentOptionBearish == null) {
        break missingId;
      }

      // Example: if the bearish view is found but this one is not, id still holds
      // R.id.more_component_option_bullish at the break, the error names that id, and the six
      // lookups after it never run.
      id = R.id.more_component_option_bullish;
      MembershipMoreComponent moreComponentOptionBullish = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentOptionBullish == null) {
        break missingId;
      }

      id = R.id.more_component_option_bullish_last;
      MembershipMoreComponent moreComponentOptionBullishLast = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentOptionBullishLast == null) {
        break missingId;
      }

      id = R.id.more_component_option_double_profit;
      MembershipMoreComponent moreComponentOptionDoubleProfit = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentOptionDoubleProfit == null) {
        break missingId;
      }

      id = R.id.more_component_option_insurance;
      MembershipMoreComponent moreComponentOptionInsurance = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentOptionInsurance == null) {
        break missingId;
      }

      id = R.id.more_component_option_leverage_risk;
      MembershipMoreComponent moreComponentOptionLeverageRisk = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentOptionLeverageRisk == null) {
        break missingId;
      }

      id = R.id.more_component_option_leverage_volatile;
      MembershipMoreComponent moreComponentOptionLeverageVolatile = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentOptionLeverageVolatile == null) {
        break missingId;
      }

      id = R.id.more_component_option_oscillation;
      MembershipMoreComponent moreComponentOptionOscillation = ViewBindings.findChildViewById(rootView, id);
      if (moreComponentOptionOscillation == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; rootView must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new FragmentOptionSimpleBinding((ConstraintLayout) rootView,
          moreComponentOptionBearish, moreComponentOptionBullish, moreComponentOptionBullishLast,
          moreComponentOptionDoubleProfit, moreComponentOptionInsurance,
          moreComponentOptionLeverageRisk, moreComponentOptionLeverageVolatile,
          moreComponentOptionOscillation);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // shows the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
