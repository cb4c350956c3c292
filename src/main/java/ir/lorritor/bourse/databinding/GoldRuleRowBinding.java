/*
 * Binds the gold_rule_row layout. The root must be a ConstraintLayout, exposed both as container
 * and through getRoot, and it must hold a descendant with id txt_rule, exposed as txtRule. Both
 * inflate overloads funnel into bind, so the same check applies whether the view is inflated here
 * or passed in already built.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * View Binding class for gold_rule_row.xml layout.
 */
public final class GoldRuleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtRule;

  private GoldRuleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView txtRule) {
    this.rootView = rootView;
    this.container = container;
    this.txtRule = txtRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldRuleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldRuleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching is left to the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gold_rule_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldRuleRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Casting first means a wrong root type fails with ClassCastException before txt_rule is
      // searched for.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.txt_rule;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches, which sends control to the throw below.
      TextView txtRule = ViewBindings.findChildViewById(rootView, id);
      if (txtRule == null) {
        break missingId;
      }

      return new GoldRuleRowBinding((ConstraintLayout) rootView, container, txtRule);
    }
    // getResourceName gives the package:type/entry form, so a missing txt_rule produces "Missing
    // required view with ID: ir.lorritor.bourse:id/txt_rule".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
