/*
 * Ties the views of the fragment_shareholders_today layout to typed fields, so callers reach them
 * without their own lookups. A caller either calls inflate, which builds the layout and passes the
 * new root to bind, or calls bind on a root that already exists. bind looks up nine required
 * children by id in a fixed order and builds the object only when every one is found. The error
 * and loading children are wrapped in their own binding classes. All fields are final, so a
 * binding never points at different views after it is built.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentShareholdersTodayBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot. bind casts the given root to this type,
   * so the layout must have a ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the binding built from the child with id error, not the raw view. Its own fields give
   * access to the views inside that child.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LoadingBinding loading;

  /**
   * A plain ProgressBar child, kept apart from the loading binding above; both are required by
   * bind.
   */
  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerShareholdersToday;

  @NonNull
  public final Spinner spinnerFilterChange;

  @NonNull
  public final Spinner spinnerSort;

  @NonNull
  public final TextView txtFilterIndustry;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found
   * and checked for null.
   */
  private FragmentShareholdersTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull ImageView imgHorizontal,
      @NonNull LinearLayout linearSearch, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerShareholdersToday,
      @NonNull Spinner spinnerFilterChange, @NonNull Spinner spinnerSort,
      @NonNull TextView txtFilterIndustry) {
    this.rootView = rootView;
    this.error = error;
    this.imgHorizontal = imgHorizontal;
    this.linearSearch = linearSearch;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerShareholdersToday = recyclerShareholdersToday;
    this.spinnerFilterChange = spinnerFilterChange;
    this.spinnerSort = spinnerSort;
    this.txtFilterIndustry = txtFilterIndustry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater has no ViewGroup from which to build layout params for the
   * root. The caller must supply them when adding the view.
   */
  @NonNull
  public static FragmentShareholdersTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareholdersTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent create the root's layout params from
    // the XML. The returned view is still the layout's own root, which bind needs, and the add
    // below attaches it by hand.
    View root = inflater.inflate(R.layout.fragment_shareholders_today, parent, false);
    // Adding needs a non-null parent, so attachToParent true only works when a parent is passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareholdersTodayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    // Example: if img_horizontal is absent, the error lookup succeeds, the break leaves id set to
    // R.id.img_horizontal, and the message names that view. Views after it are never looked up.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The error child is looked up as a plain View and then handed to its binding class as that
      // binding's root.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.linear_search;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_shareholders_today;
      RecyclerView recyclerShareholdersToday = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShareholdersToday == null) {
        break missingId;
      }

      id = R.id.spinner_filter_change;
      Spinner spinnerFilterChange = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterChange == null) {
        break missingId;
      }

      id = R.id.spinner_sort;
      Spinner spinnerSort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSort == null) {
        break missingId;
      }

      id = R.id.txt_filter_industry;
      TextView txtFilterIndustry = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterIndustry == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Any other root type fails here with
      // ClassCastException, even after all children were found.
      return new FragmentShareholdersTodayBinding((ConstraintLayout) rootView, binding_error,
          imgHorizontal, linearSearch, binding_loading, progressLoading, recyclerShareholdersToday,
          spinnerFilterChange, spinnerSort, txtFilterIndustry);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
