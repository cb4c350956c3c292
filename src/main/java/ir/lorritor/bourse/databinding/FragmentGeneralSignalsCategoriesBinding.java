/*
 * Binds the fragment_general_signals_categories layout, whose root is a ConstraintLayout, to typed
 * fields. inflate inflates the layout, optionally adds it to a parent, then calls bind. bind finds
 * each required child by id, wraps the included error and loading layouts in their binding
 * classes, and only then calls the private constructor. Here the SwipeRefreshLayout is an ordinary
 * child found by id, not the root. If any child is missing, bind throws a NullPointerException
 * naming the first missing id in lookup order, so no partly filled object is returned.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;

public final class FragmentGeneralSignalsCategoriesBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCollapse;

  @NonNull
  public final MaterialButton btnLatestAnalysis;

  @NonNull
  public final MaterialButton btnMarketFlow;

  @NonNull
  public final MaterialButton btnMarketmap;

  @NonNull
  public final ImageButton btnMove;

  /**
   * Comes from ErrorBinding.bind on the included view with id error; without that include, bind
   * fails before this object exists.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LinearLayout linearBanners;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same pattern as error, built by LoadingBinding.bind from the view with id loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerGeneralSignalsCategory;

  @NonNull
  public final ImageSlider sliderBanners;

  /**
   * Found by lookup as a child of the root, so its absence triggers the missing-view error like
   * any other child.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtHeader;

  /**
   * Called only from bind after every lookup has returned a view; it stores references and does no
   * checks of its own.
   */
  private FragmentGeneralSignalsCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCollapse, @NonNull MaterialButton btnLatestAnalysis,
      @NonNull MaterialButton btnMarketFlow, @NonNull MaterialButton btnMarketmap,
      @NonNull ImageButton btnMove, @NonNull ErrorBinding error,
      @NonNull LinearLayout linearBanners, @NonNull LinearLayout linearLayout,
      @NonNull LoadingBinding loading, @NonNull RecyclerView recyclerGeneralSignalsCategory,
      @NonNull ImageSlider sliderBanners, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtEmpty, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnCollapse = btnCollapse;
    this.btnLatestAnalysis = btnLatestAnalysis;
    this.btnMarketFlow = btnMarketFlow;
    this.btnMarketmap = btnMarketmap;
    this.btnMove = btnMove;
    this.error = error;
    this.linearBanners = linearBanners;
    this.linearLayout = linearLayout;
    this.loading = loading;
    this.recyclerGeneralSignalsCategory = recyclerGeneralSignalsCategory;
    this.sliderBanners = sliderBanners;
    this.swiperefresh = swiperefresh;
    this.txtEmpty = txtEmpty;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSignalsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and its root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static FragmentGeneralSignalsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and never attaches; the explicit addView
    // below does that, before bind runs.
    View root = inflater.inflate(R.layout.fragment_general_signals_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root; after all lookups succeed it is cast to ConstraintLayout,
   * so a different root type throws ClassCastException.
   */
  @NonNull
  public static FragmentGeneralSignalsCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the first null leaves id naming that view; order decides
    // which id is reported. If btn_move and txt_header are both absent, btn_move is named, since
    // it is searched first.
    missingId: {
      id = R.id.btn_collapse;
      ImageButton btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.btn_latest_analysis;
      MaterialButton btnLatestAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnLatestAnalysis == null) {
        break missingId;
      }

      id = R.id.btn_market_flow;
      MaterialButton btnMarketFlow = ViewBindings.findChildViewById(rootView, id);
      if (btnMarketFlow == null) {
        break missingId;
      }

      id = R.id.btn_marketmap;
      MaterialButton btnMarketmap = ViewBindings.findChildViewById(rootView, id);
      if (btnMarketmap == null) {
        break missingId;
      }

      id = R.id.btn_move;
      ImageButton btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.linear_banners;
      LinearLayout linearBanners = ViewBindings.findChildViewById(rootView, id);
      if (linearBanners == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_general_signals_category;
      RecyclerView recyclerGeneralSignalsCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGeneralSignalsCategory == null) {
        break missingId;
      }

      id = R.id.slider_banners;
      ImageSlider sliderBanners = ViewBindings.findChildViewById(rootView, id);
      if (sliderBanners == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      // Unlike a layout whose root is the SwipeRefreshLayout, this one needs a lookup, because
      // findChildViewById searches below the root.
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new FragmentGeneralSignalsCategoriesBinding((ConstraintLayout) rootView, btnCollapse,
          btnLatestAnalysis, btnMarketFlow, btnMarketmap, btnMove, binding_error, linearBanners,
          linearLayout, binding_loading, recyclerGeneralSignalsCategory, sliderBanners, swiperefresh,
          txtEmpty, txtHeader);
    }
    // getResourceName gives the full resource name, so a missing btn_move yields a message ending
    // in id/btn_move.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; the only ways out are a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
