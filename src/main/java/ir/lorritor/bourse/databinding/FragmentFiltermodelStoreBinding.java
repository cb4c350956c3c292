/*
 * Collects typed references to the eighteen views and two nested bindings of one inflated layout.
 * The two inflate methods create the tree and pass its root to bind, and an existing root can also
 * be passed to bind directly; either way bind is the only path to the private constructor. bind
 * checks every id in a fixed order and builds the object only when all are present, otherwise it
 * throws a NullPointerException naming the first missing id. The fields are final, so one object
 * always refers to the single tree it was bound from.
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
 * The bestseller, frequent, new and popular sections each contribute the same four fields: a
 * RelativeLayout header, a header TextView, an ImageView and a RecyclerView.
 */
public final class FragmentFiltermodelStoreBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout; every other field was found among its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding made by ErrorBinding.bind from the view with id error, not that view itself,
   * so its inner views are reached through this object.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgBestsellerMore;

  @NonNull
  public final ImageView imgFrequentMore;

  @NonNull
  public final ImageView imgNewMore;

  @NonNull
  public final ImageView imgPopularMore;

  /**
   * Same pattern as error: the view with id loading is wrapped by LoadingBinding.bind and only the
   * resulting binding is kept.
   */
  @NonNull
  public final LoadingBinding loading;

  /**
   * Each section's list arrives with no adapter or layout manager set by this class; the caller
   * must attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerFiltermodelshareBestseller;

  @NonNull
  public final RecyclerView recyclerFiltermodelshareFrequent;

  @NonNull
  public final RecyclerView recyclerFiltermodelshareNew;

  @NonNull
  public final RecyclerView recyclerFiltermodelsharePopular;

  @NonNull
  public final RelativeLayout relativeBestsellerHeader;

  @NonNull
  public final RelativeLayout relativeFrequentHeader;

  @NonNull
  public final RelativeLayout relativeNewHeader;

  @NonNull
  public final RelativeLayout relativePopularHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtBestsellerHeader;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtFrequentHeader;

  @NonNull
  public final TextView txtNewHeader;

  @NonNull
  public final TextView txtPopularHeader;

  private FragmentFiltermodelStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull ImageView imgBestsellerMore,
      @NonNull ImageView imgFrequentMore, @NonNull ImageView imgNewMore,
      @NonNull ImageView imgPopularMore, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerFiltermodelshareBestseller,
      @NonNull RecyclerView recyclerFiltermodelshareFrequent,
      @NonNull RecyclerView recyclerFiltermodelshareNew,
      @NonNull RecyclerView recyclerFiltermodelsharePopular,
      @NonNull RelativeLayout relativeBestsellerHeader,
      @NonNull RelativeLayout relativeFrequentHeader, @NonNull RelativeLayout relativeNewHeader,
      @NonNull RelativeLayout relativePopularHeader, @NonNull ScrollView scrollView,
      @NonNull TextView txtBestsellerHeader, @NonNull TextView txtEmpty,
      @NonNull TextView txtFrequentHeader, @NonNull TextView txtNewHeader,
      @NonNull TextView txtPopularHeader) {
    this.rootView = rootView;
    this.error = error;
    this.imgBestsellerMore = imgBestsellerMore;
    this.imgFrequentMore = imgFrequentMore;
    this.imgNewMore = imgNewMore;
    this.imgPopularMore = imgPopularMore;
    this.loading = loading;
    this.recyclerFiltermodelshareBestseller = recyclerFiltermodelshareBestseller;
    this.recyclerFiltermodelshareFrequent = recyclerFiltermodelshareFrequent;
    this.recyclerFiltermodelshareNew = recyclerFiltermodelshareNew;
    this.recyclerFiltermodelsharePopular = recyclerFiltermodelsharePopular;
    this.relativeBestsellerHeader = relativeBestsellerHeader;
    this.relativeFrequentHeader = relativeFrequentHeader;
    this.relativeNewHeader = relativeNewHeader;
    this.relativePopularHeader = relativePopularHeader;
    this.scrollView = scrollView;
    this.txtBestsellerHeader = txtBestsellerHeader;
    this.txtEmpty = txtEmpty;
    this.txtFrequentHeader = txtFrequentHeader;
    this.txtNewHeader = txtNewHeader;
    this.txtPopularHeader = txtPopularHeader;
  }

  /**
   * Returns the same root instance on every call; this is the view to add to a parent, since all
   * fields live inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is detached and its
   * layout_ attributes have no parent to resolve against.
   */
  @NonNull
  public static FragmentFiltermodelStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentFiltermodelStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than parent; parent, when
    // given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_filtermodel_store, parent, false);
    // Attaching by hand after inflation keeps the value passed to bind the same whichever way
    // attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id fails here with the exception thrown by bind, after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Succeeds only when all twenty ids are found under rootView, and rootView itself must be a
   * ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentFiltermodelStoreBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // A break skips every later lookup, so only the first absent id is ever reported. Example:
    // with img_new_more absent, error, img_bestseller_more and img_frequent_more pass, the third
    // image lookup breaks, and the message names img_new_more even if later ids are missing too.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The error view is wrapped at once, so its binding is made before any of the nineteen
      // remaining ids is looked up.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_bestseller_more;
      ImageView imgBestsellerMore = ViewBindings.findChildViewById(rootView, id);
      if (imgBestsellerMore == null) {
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
      // Likewise the loading view is wrapped before the recycler, header, scroll and text ids are
      // searched.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_filtermodelshare_bestseller;
      RecyclerView recyclerFiltermodelshareBestseller = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFiltermodelshareBestseller == null) {
        break missingId;
      }

      id = R.id.recycler_filtermodelshare_frequent;
      RecyclerView recyclerFiltermodelshareFrequent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFiltermodelshareFrequent == null) {
        break missingId;
      }

      id = R.id.recycler_filtermodelshare_new;
      RecyclerView recyclerFiltermodelshareNew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFiltermodelshareNew == null) {
        break missingId;
      }

      id = R.id.recycler_filtermodelshare_popular;
      RecyclerView recyclerFiltermodelsharePopular = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFiltermodelsharePopular == null) {
        break missingId;
      }

      id = R.id.relative_bestseller_header;
      RelativeLayout relativeBestsellerHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeBestsellerHeader == null) {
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

      id = R.id.txt_bestseller_header;
      TextView txtBestsellerHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBestsellerHeader == null) {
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

      // Reached only when every lookup succeeded; the arguments must stay in constructor order,
      // since several neighbours share a type and a swap would still compile.
      return new FragmentFiltermodelStoreBinding((ConstraintLayout) rootView, binding_error,
          imgBestsellerMore, imgFrequentMore, imgNewMore, imgPopularMore, binding_loading,
          recyclerFiltermodelshareBestseller, recyclerFiltermodelshareFrequent,
          recyclerFiltermodelshareNew, recyclerFiltermodelsharePopular,
          relativeBestsellerHeader, relativeFrequentHeader, relativeNewHeader,
          relativePopularHeader, scrollView, txtBestsellerHeader, txtEmpty,
          txtFrequentHeader, txtNewHeader, txtPopularHeader);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // one ending in id/img_new_more, and throws Resources.NotFoundException for an id these
    // resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
