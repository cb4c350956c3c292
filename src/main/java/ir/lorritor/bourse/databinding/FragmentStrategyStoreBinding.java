/*
 * Binds the fragment_strategy_store layout to typed fields so calling code reaches its views
 * without id lookups of its own. An inflate overload builds the view tree and passes its root to
 * bind, which finds every required view under that root, wraps the views with ids error and
 * loading in their own ErrorBinding and LoadingBinding, and builds the object through the private
 * constructor. Every field is final and set once, so an instance points at the views of exactly
 * one inflated tree. By name the views form four sets (efficient, frequent, new, popular), each
 * with a header RelativeLayout, a header TextView, an ImageView and a RecyclerView; only the
 * efficient set adds a second header text, txtEfficientHeaderTime.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Instances come only from bind, since the constructor is private, and bind either returns an
 * object whose fields are all non-null or throws.
 */
public final class FragmentStrategyStoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind; a layout whose root is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view with id error, so that layout's own views are reached
   * through this object rather than looked up here.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgEfficientMore;

  @NonNull
  public final ImageView imgFrequentMore;

  @NonNull
  public final ImageView imgNewMore;

  @NonNull
  public final ImageView imgPopularMore;

  /**
   * Nested binding for the view with id loading, built the same way as error.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerStrategyshareEfficient;

  @NonNull
  public final RecyclerView recyclerStrategyshareFrequent;

  @NonNull
  public final RecyclerView recyclerStrategyshareNew;

  @NonNull
  public final RecyclerView recyclerStrategysharePopular;

  @NonNull
  public final RelativeLayout relativeEfficientHeader;

  @NonNull
  public final RelativeLayout relativeFrequentHeader;

  @NonNull
  public final RelativeLayout relativeNewHeader;

  @NonNull
  public final RelativeLayout relativePopularHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtEfficientHeader;

  @NonNull
  public final TextView txtEfficientHeaderTime;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtFrequentHeader;

  @NonNull
  public final TextView txtNewHeader;

  @NonNull
  public final TextView txtPopularHeader;

  /**
   * Private so that only bind, after all its null checks, can create an instance; the arguments
   * are stored as given, with no checks of their own.
   */
  private FragmentStrategyStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull ImageView imgEfficientMore,
      @NonNull ImageView imgFrequentMore, @NonNull ImageView imgNewMore,
      @NonNull ImageView imgPopularMore, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerStrategyshareEfficient,
      @NonNull RecyclerView recyclerStrategyshareFrequent,
      @NonNull RecyclerView recyclerStrategyshareNew,
      @NonNull RecyclerView recyclerStrategysharePopular,
      @NonNull RelativeLayout relativeEfficientHeader,
      @NonNull RelativeLayout relativeFrequentHeader, @NonNull RelativeLayout relativeNewHeader,
      @NonNull RelativeLayout relativePopularHeader, @NonNull ScrollView scrollView,
      @NonNull TextView txtEfficientHeader, @NonNull TextView txtEfficientHeaderTime,
      @NonNull TextView txtEmpty, @NonNull TextView txtFrequentHeader,
      @NonNull TextView txtNewHeader, @NonNull TextView txtPopularHeader) {
    this.rootView = rootView;
    this.error = error;
    this.imgEfficientMore = imgEfficientMore;
    this.imgFrequentMore = imgFrequentMore;
    this.imgNewMore = imgNewMore;
    this.imgPopularMore = imgPopularMore;
    this.loading = loading;
    this.recyclerStrategyshareEfficient = recyclerStrategyshareEfficient;
    this.recyclerStrategyshareFrequent = recyclerStrategyshareFrequent;
    this.recyclerStrategyshareNew = recyclerStrategyshareNew;
    this.recyclerStrategysharePopular = recyclerStrategysharePopular;
    this.relativeEfficientHeader = relativeEfficientHeader;
    this.relativeFrequentHeader = relativeFrequentHeader;
    this.relativeNewHeader = relativeNewHeader;
    this.relativePopularHeader = relativePopularHeader;
    this.scrollView = scrollView;
    this.txtEfficientHeader = txtEfficientHeader;
    this.txtEfficientHeaderTime = txtEfficientHeaderTime;
    this.txtEmpty = txtEmpty;
    this.txtFrequentHeader = txtFrequentHeader;
    this.txtNewHeader = txtNewHeader;
    this.txtPopularHeader = txtPopularHeader;
  }

  /**
   * Returns the root handed to bind, with the ViewBinding return type narrowed to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build the root's layout params from, so those
   * params are ignored until the root is added to some container.
   */
  @NonNull
  public static FragmentStrategyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and passes parent only so the root's layout params
   * can be built from it; when attachToParent is true the root is then added with parent.addView,
   * which needs a non-null parent. Adding happens before bind, so a missing view throws with the
   * root already attached.
   */
  @NonNull
  public static FragmentStrategyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_strategy_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required ids in a fixed order and stops at the first one missing, so when several
   * views are missing only the earliest in this order is named. Each lookup's result is cast to
   * the declared field type, so a view of the wrong class throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public static FragmentStrategyStoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw; the block never runs
    // off its end because its last statement returns.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The error view is wrapped at once, before the remaining lookups, so ErrorBinding.bind runs
      // even when a later id turns out to be missing.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_efficient_more;
      ImageView imgEfficientMore = ViewBindings.findChildViewById(rootView, id);
      if (imgEfficientMore == null) {
        break missingId;
      }

      id = R.id.img_frequent_more;
      ImageView imgFrequentMore = ViewBindings.findChildViewById(rootView, id);
      if (imgFrequentMore == null) {
        break missingId;
      }

      id = R.id.img_new_more;
      ImageView imgNewMore = ViewBindings.findChildViewById(rootView, id);
      if (imgNewMore == null) {
        break missingId;
      }

      id = R.id.img_popular_more;
      ImageView imgPopularMore = ViewBindings.findChildViewById(rootView, id);
      if (imgPopularMore == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // As with error, LoadingBinding.bind runs before the remaining lookups.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_strategyshare_efficient;
      RecyclerView recyclerStrategyshareEfficient = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStrategyshareEfficient == null) {
        break missingId;
      }

      id = R.id.recycler_strategyshare_frequent;
      RecyclerView recyclerStrategyshareFrequent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStrategyshareFrequent == null) {
        break missingId;
      }

      id = R.id.recycler_strategyshare_new;
      RecyclerView recyclerStrategyshareNew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStrategyshareNew == null) {
        break missingId;
      }

      id = R.id.recycler_strategyshare_popular;
      RecyclerView recyclerStrategysharePopular = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStrategysharePopular == null) {
        break missingId;
      }

      id = R.id.relative_efficient_header;
      RelativeLayout relativeEfficientHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeEfficientHeader == null) {
        break missingId;
      }

      id = R.id.relative_frequent_header;
      RelativeLayout relativeFrequentHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeFrequentHeader == null) {
        break missingId;
      }

      id = R.id.relative_new_header;
      RelativeLayout relativeNewHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeNewHeader == null) {
        break missingId;
      }

      id = R.id.relative_popular_header;
      RelativeLayout relativePopularHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativePopularHeader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_efficient_header;
      TextView txtEfficientHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtEfficientHeader == null) {
        break missingId;
      }

      id = R.id.txt_efficient_header_time;
      TextView txtEfficientHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEfficientHeaderTime == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_frequent_header;
      TextView txtFrequentHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFrequentHeader == null) {
        break missingId;
      }

      id = R.id.txt_new_header;
      TextView txtNewHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNewHeader == null) {
        break missingId;
      }

      id = R.id.txt_popular_header;
      TextView txtPopularHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPopularHeader == null) {
        break missingId;
      }

      // rootView is cast only here, so with a wrong root type a missing child is still reported
      // first; with all views present a non-ConstraintLayout root throws ClassCastException.
      return new FragmentStrategyStoreBinding((ConstraintLayout) rootView, binding_error,
          imgEfficientMore, imgFrequentMore, imgNewMore, imgPopularMore, binding_loading,
          recyclerStrategyshareEfficient, recyclerStrategyshareFrequent, recyclerStrategyshareNew,
          recyclerStrategysharePopular, relativeEfficientHeader, relativeFrequentHeader,
          relativeNewHeader, relativePopularHeader, scrollView, txtEfficientHeader,
          txtEfficientHeaderTime, txtEmpty, txtFrequentHeader, txtNewHeader, txtPopularHeader);
    }
    // Reached only through a break, with id holding the view that was not found; for example, a
    // missing txt_empty leaves id equal to R.id.txt_empty, and getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
