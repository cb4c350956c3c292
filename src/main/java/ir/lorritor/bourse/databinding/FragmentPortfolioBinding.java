/*
 * Binds the fragment_portfolio layout's required children to typed public fields, including two
 * nested bindings for the included error and loading views. Instances come only from bind, called
 * either directly on an existing view or through the inflate overloads, which inflate the layout
 * and pass its root along. bind checks the ids one at a time in alphabetical order of their names.
 * It stops at the first absent one and throws a NullPointerException carrying that id's resource
 * name. When every lookup succeeds, the root is cast to ConstraintLayout and all results go to the
 * private constructor, so a returned binding has no null field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lorritor.bourse.R;

public final class FragmentPortfolioBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call,
   * typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, so its reference never
   * changes after bind returns; callers change only the state of the views themselves.
   */
  @NonNull
  public final ImageButton btnCollapse;

  @NonNull
  public final ImageButton btnMove;

  @NonNull
  public final ImageButton btnPercent;

  @NonNull
  public final ImageButton btnPortfolioGroups;

  @NonNull
  public final MaterialButton btnRunStrategy;

  /**
   * A nested binding for the included error view rather than the view itself; the views inside
   * that include are reached through this object's own members.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final FloatingActionButton fabNewPortfolio;

  @NonNull
  public final ImageView imgAddPortfolioGroup;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgHorizontal2;

  @NonNull
  public final ImageView imgPorfolioInfo1;

  @NonNull
  public final ImageView imgPorfolioInfo2;

  @NonNull
  public final ImageView imgPorfolioInfo3;

  @NonNull
  public final ImageView imgRunStrategy;

  @NonNull
  public final LinearLayout linearPorfolioInfo1;

  @NonNull
  public final LinearLayout linearPorfolioInfo2;

  @NonNull
  public final LinearLayout linearPorfolioInfo3;

  @NonNull
  public final LinearLayout linearPortfolioGroups;

  @NonNull
  public final LinearLayout linearPortfolioGroupsScroll;

  /**
   * Declared as RelativeLayout, so the view with id linear_portfolio_settings must be a
   * RelativeLayout or a subclass; otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearPortfolioSettings;

  @NonNull
  public final LinearLayout linearRunStrategy;

  /**
   * Like error, this is a nested binding, and the raw loading view is not stored separately.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerPortfolio;

  @NonNull
  public final HorizontalScrollView scrollPortfolioGroups;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtPorfolioInfo1;

  @NonNull
  public final TextView txtPorfolioInfo2;

  @NonNull
  public final TextView txtPorfolioInfo3;

  @NonNull
  public final TextView txtPorfolioInfoHeader1;

  @NonNull
  public final TextView txtPorfolioInfoHeader2;

  @NonNull
  public final TextView txtPorfolioInfoHeader3;

  @NonNull
  public final TextView txtRunStrategy;

  /**
   * Private, so only bind builds instances, and only after all 32 lookups have succeeded; no
   * argument reaching here is null.
   */
  private FragmentPortfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCollapse, @NonNull ImageButton btnMove,
      @NonNull ImageButton btnPercent, @NonNull ImageButton btnPortfolioGroups,
      @NonNull MaterialButton btnRunStrategy, @NonNull ErrorBinding error,
      @NonNull FloatingActionButton fabNewPortfolio, @NonNull ImageView imgAddPortfolioGroup,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgHorizontal2,
      @NonNull ImageView imgPorfolioInfo1, @NonNull ImageView imgPorfolioInfo2,
      @NonNull ImageView imgPorfolioInfo3, @NonNull ImageView imgRunStrategy,
      @NonNull LinearLayout linearPorfolioInfo1, @NonNull LinearLayout linearPorfolioInfo2,
      @NonNull LinearLayout linearPorfolioInfo3, @NonNull LinearLayout linearPortfolioGroups,
      @NonNull LinearLayout linearPortfolioGroupsScroll,
      @NonNull RelativeLayout linearPortfolioSettings, @NonNull LinearLayout linearRunStrategy,
      @NonNull LoadingBinding loading, @NonNull RecyclerView recyclerPortfolio,
      @NonNull HorizontalScrollView scrollPortfolioGroups, @NonNull TextView txtEmpty,
      @NonNull TextView txtPorfolioInfo1, @NonNull TextView txtPorfolioInfo2,
      @NonNull TextView txtPorfolioInfo3, @NonNull TextView txtPorfolioInfoHeader1,
      @NonNull TextView txtPorfolioInfoHeader2, @NonNull TextView txtPorfolioInfoHeader3,
      @NonNull TextView txtRunStrategy) {
    this.rootView = rootView;
    this.btnCollapse = btnCollapse;
    this.btnMove = btnMove;
    this.btnPercent = btnPercent;
    this.btnPortfolioGroups = btnPortfolioGroups;
    this.btnRunStrategy = btnRunStrategy;
    this.error = error;
    this.fabNewPortfolio = fabNewPortfolio;
    this.imgAddPortfolioGroup = imgAddPortfolioGroup;
    this.imgHorizontal = imgHorizontal;
    this.imgHorizontal2 = imgHorizontal2;
    this.imgPorfolioInfo1 = imgPorfolioInfo1;
    this.imgPorfolioInfo2 = imgPorfolioInfo2;
    this.imgPorfolioInfo3 = imgPorfolioInfo3;
    this.imgRunStrategy = imgRunStrategy;
    this.linearPorfolioInfo1 = linearPorfolioInfo1;
    this.linearPorfolioInfo2 = linearPorfolioInfo2;
    this.linearPorfolioInfo3 = linearPorfolioInfo3;
    this.linearPortfolioGroups = linearPortfolioGroups;
    this.linearPortfolioGroupsScroll = linearPortfolioGroupsScroll;
    this.linearPortfolioSettings = linearPortfolioSettings;
    this.linearRunStrategy = linearRunStrategy;
    this.loading = loading;
    this.recyclerPortfolio = recyclerPortfolio;
    this.scrollPortfolioGroups = scrollPortfolioGroups;
    this.txtEmpty = txtEmpty;
    this.txtPorfolioInfo1 = txtPorfolioInfo1;
    this.txtPorfolioInfo2 = txtPorfolioInfo2;
    this.txtPorfolioInfo3 = txtPorfolioInfo3;
    this.txtPorfolioInfoHeader1 = txtPorfolioInfoHeader1;
    this.txtPorfolioInfoHeader2 = txtPorfolioInfoHeader2;
    this.txtPorfolioInfoHeader3 = txtPorfolioInfoHeader3;
    this.txtRunStrategy = txtRunStrategy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be created from the container, while the false
    // flag keeps the inflater from attaching it; addView below attaches it only when asked, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so on a missing view the root stays attached to parent even
    // though the call throws instead of returning a binding.
    return bind(root);
  }

  @NonNull
  public static FragmentPortfolioBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, which is then reported.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below with id still holding that
    // lookup's id, while a full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_collapse;
      // findChildViewById searches below rootView, and its result is cast to the declared type; a
      // view with this id but a different class fails with a ClassCastException rather than the
      // missing-view error.
      ImageButton btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order, so the reported id is the first absent one in that
      // order; with both btn_move and txt_empty absent, the break fires here and txt_empty is
      // never checked.
      id = R.id.btn_move;
      ImageButton btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btn_percent;
      ImageButton btnPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnPercent == null) {
        break missingId;
      }

      id = R.id.btn_portfolio_groups;
      ImageButton btnPortfolioGroups = ViewBindings.findChildViewById(rootView, id);
      if (btnPortfolioGroups == null) {
        break missingId;
      }

      id = R.id.btn_run_strategy;
      MaterialButton btnRunStrategy = ViewBindings.findChildViewById(rootView, id);
      if (btnRunStrategy == null) {
        break missingId;
      }

      id = R.id.error;
      // Looked up as plain View because only the binding built from it is kept; ErrorBinding.bind
      // runs at once, so anything it throws stops binding before fab_new_portfolio and later ids
      // are checked.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.fab_new_portfolio;
      FloatingActionButton fabNewPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (fabNewPortfolio == null) {
        break missingId;
      }

      id = R.id.img_add_portfolio_group;
      ImageView imgAddPortfolioGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPortfolioGroup == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_horizontal2;
      ImageView imgHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal2 == null) {
        break missingId;
      }

      id = R.id.img_porfolio_info_1;
      ImageView imgPorfolioInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPorfolioInfo1 == null) {
        break missingId;
      }

      id = R.id.img_porfolio_info_2;
      ImageView imgPorfolioInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPorfolioInfo2 == null) {
        break missingId;
      }

      id = R.id.img_porfolio_info_3;
      ImageView imgPorfolioInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPorfolioInfo3 == null) {
        break missingId;
      }

      id = R.id.img_run_strategy;
      ImageView imgRunStrategy = ViewBindings.findChildViewById(rootView, id);
      if (imgRunStrategy == null) {
        break missingId;
      }

      id = R.id.linear_porfolio_info_1;
      LinearLayout linearPorfolioInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (linearPorfolioInfo1 == null) {
        break missingId;
      }

      id = R.id.linear_porfolio_info_2;
      LinearLayout linearPorfolioInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (linearPorfolioInfo2 == null) {
        break missingId;
      }

      id = R.id.linear_porfolio_info_3;
      LinearLayout linearPorfolioInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (linearPorfolioInfo3 == null) {
        break missingId;
      }

      id = R.id.linear_portfolio_groups;
      LinearLayout linearPortfolioGroups = ViewBindings.findChildViewById(rootView, id);
      if (linearPortfolioGroups == null) {
        break missingId;
      }

      id = R.id.linear_portfolio_groups_scroll;
      LinearLayout linearPortfolioGroupsScroll = ViewBindings.findChildViewById(rootView, id);
      if (linearPortfolioGroupsScroll == null) {
        break missingId;
      }

      id = R.id.linear_portfolio_settings;
      RelativeLayout linearPortfolioSettings = ViewBindings.findChildViewById(rootView, id);
      if (linearPortfolioSettings == null) {
        break missingId;
      }

      id = R.id.linear_run_strategy;
      LinearLayout linearRunStrategy = ViewBindings.findChildViewById(rootView, id);
      if (linearRunStrategy == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as error: the found view is wrapped straight away, and only the wrapper is
      // passed to the constructor.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_portfolio;
      RecyclerView recyclerPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPortfolio == null) {
        break missingId;
      }

      id = R.id.scroll_portfolio_groups;
      HorizontalScrollView scrollPortfolioGroups = ViewBindings.findChildViewById(rootView, id);
      if (scrollPortfolioGroups == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_porfolio_info_1;
      TextView txtPorfolioInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPorfolioInfo1 == null) {
        break missingId;
      }

      id = R.id.txt_porfolio_info_2;
      TextView txtPorfolioInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPorfolioInfo2 == null) {
        break missingId;
      }

      id = R.id.txt_porfolio_info_3;
      TextView txtPorfolioInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (txtPorfolioInfo3 == null) {
        break missingId;
      }

      id = R.id.txt_porfolio_info_header_1;
      TextView txtPorfolioInfoHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPorfolioInfoHeader1 == null) {
        break missingId;
      }

      id = R.id.txt_porfolio_info_header_2;
      TextView txtPorfolioInfoHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPorfolioInfoHeader2 == null) {
        break missingId;
      }

      id = R.id.txt_porfolio_info_header_3;
      TextView txtPorfolioInfoHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (txtPorfolioInfoHeader3 == null) {
        break missingId;
      }

      id = R.id.txt_run_strategy;
      TextView txtRunStrategy = ViewBindings.findChildViewById(rootView, id);
      if (txtRunStrategy == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException even though every child was found. The argument order must match
      // the constructor's parameter order, which the compiler only partly checks because many
      // neighbouring parameters share a type.
      return new FragmentPortfolioBinding((ConstraintLayout) rootView, btnCollapse, btnMove,
          btnPercent, btnPortfolioGroups, btnRunStrategy, binding_error, fabNewPortfolio,
          imgAddPortfolioGroup, imgHorizontal, imgHorizontal2, imgPorfolioInfo1, imgPorfolioInfo2,
          imgPorfolioInfo3, imgRunStrategy, linearPorfolioInfo1, linearPorfolioInfo2,
          linearPorfolioInfo3, linearPortfolioGroups, linearPortfolioGroupsScroll,
          linearPortfolioSettings, linearRunStrategy, binding_loading, recyclerPortfolio,
          scrollPortfolioGroups, txtEmpty, txtPorfolioInfo1, txtPorfolioInfo2, txtPorfolioInfo3,
          txtPorfolioInfoHeader1, txtPorfolioInfoHeader2, txtPorfolioInfoHeader3, txtRunStrategy);
    }
    // Reached only through a break; getResourceName turns the int id into a full name such as
    // package:id/btn_move, which can be matched against the layout more easily than the number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers are not forced to catch it; it also propagates
    // out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
