/*
 * Binds one inflated layout with eleven required ids: three included sub-layouts wrapped as nested
 * bindings (error, limit, loading) and eight plain views, among them three LinearLayouts, a
 * NestedScrollView and three TextViews. Both inflate methods create the tree and pass its root to
 * bind, which looks the ids up in declaration order and constructs the object only when every one
 * is present. The first missing id stops the lookups and is named in a NullPointerException, so an
 * instance always holds non-null references into the one tree it was bound from.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentFundamentalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  /**
   * The binding produced by LimitBinding.bind from the view with id limit; its inner views are
   * reached through it, not through this class.
   */
  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LinearLayout linearCards;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final NestedScrollView scrollCards;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtFiscalYear;

  @NonNull
  public final TextView txtLastReport;

  /**
   * Typed only as View, so any widget carrying the id view_info_divider satisfies the lookup.
   */
  @NonNull
  public final android.view.View viewInfoDivider;

  private FragmentFundamentalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull LimitBinding limit,
      @NonNull LinearLayout linearCards, @NonNull LinearLayout linearContent,
      @NonNull LinearLayout linearInfo, @NonNull LoadingBinding loading,
      @NonNull NestedScrollView scrollCards, @NonNull TextView txtEmpty,
      @NonNull TextView txtFiscalYear, @NonNull TextView txtLastReport,
      @NonNull android.view.View viewInfoDivider) {
    this.rootView = rootView;
    this.error = error;
    this.limit = limit;
    this.linearCards = linearCards;
    this.linearContent = linearContent;
    this.linearInfo = linearInfo;
    this.loading = loading;
    this.scrollCards = scrollCards;
    this.txtEmpty = txtEmpty;
    this.txtFiscalYear = txtFiscalYear;
    this.txtLastReport = txtLastReport;
    this.viewInfoDivider = viewInfoDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundamentalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundamentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fundamental, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundamentalBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // Example: if txt_fiscal_year is absent, the first eight lookups succeed and all three nested
    // bindings are already made, id stays at R.id.txt_fiscal_year, and txt_last_report and
    // view_info_divider are never searched.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      // The limit view is wrapped before the remaining nine ids are searched.
      LimitBinding binding_limit = LimitBinding.bind(limit);

      id = R.id.linear_cards;
      LinearLayout linearCards = ViewBindings.findChildViewById(rootView, id);
      if (linearCards == null) {
        break missingId;
      }

      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.linear_info;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.scroll_cards;
      NestedScrollView scrollCards = ViewBindings.findChildViewById(rootView, id);
      if (scrollCards == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_fiscal_year;
      TextView txtFiscalYear = ViewBindings.findChildViewById(rootView, id);
      if (txtFiscalYear == null) {
        break missingId;
      }

      id = R.id.txt_last_report;
      TextView txtLastReport = ViewBindings.findChildViewById(rootView, id);
      if (txtLastReport == null) {
        break missingId;
      }

      id = R.id.view_info_divider;
      View viewInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoDivider == null) {
        break missingId;
      }

      // The arguments must stay in constructor order; several neighbours share LinearLayout or
      // TextView, so a swap would compile and bind the wrong view.
      return new FragmentFundamentalBinding((ConstraintLayout) rootView, binding_error,
          binding_limit, linearCards, linearContent, linearInfo, binding_loading, scrollCards,
          txtEmpty, txtFiscalYear, txtLastReport, viewInfoDivider);
    }
    // getResourceName gives a package:id/entry name, or throws Resources.NotFoundException for an
    // id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
