/*
 * Binds the views of the fragment_assembly layout to typed fields: a recycler, two horizontal
 * scroll views, two spinners, header and sort rows, an empty-query label, and the included error
 * and loading layouts wrapped in their own bindings. inflate creates the layout and forwards its
 * root to bind. bind looks up each child by id in a fixed order and stops at the first one that is
 * missing. The object only keeps these references; it registers no listeners and loads no data.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentAssemblyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included error layout, built in bind from the child view with id error.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LinearLayout linearHeader1;

  @NonNull
  public final LinearLayout linearSort;

  /**
   * Nested binding for the included loading layout, built the same way as error.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerAssemblies;

  @NonNull
  public final HorizontalScrollView scrollHorizontal;

  @NonNull
  public final HorizontalScrollView scrollHorizontalHeader;

  @NonNull
  public final Spinner spinnerSort;

  @NonNull
  public final Spinner spinnerSortAsc;

  @NonNull
  public final TextView txtQueryEmpty;

  private FragmentAssemblyBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorBinding error,
      @NonNull LinearLayout linearHeader1, @NonNull LinearLayout linearSort,
      @NonNull LoadingBinding loading, @NonNull RecyclerView recyclerAssemblies,
      @NonNull HorizontalScrollView scrollHorizontal,
      @NonNull HorizontalScrollView scrollHorizontalHeader, @NonNull Spinner spinnerSort,
      @NonNull Spinner spinnerSortAsc, @NonNull TextView txtQueryEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.linearHeader1 = linearHeader1;
    this.linearSort = linearSort;
    this.loading = loading;
    this.recyclerAssemblies = recyclerAssemblies;
    this.scrollHorizontal = scrollHorizontal;
    this.scrollHorizontalHeader = scrollHorizontalHeader;
    this.spinnerSort = spinnerSort;
    this.spinnerSortAsc = spinnerSortAsc;
    this.txtQueryEmpty = txtQueryEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssemblyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssemblyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root is added only when the caller asks for it. A non-null
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_assembly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssemblyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in this order: error, linear_header_1, linear_sort, loading,
    // recycler_assemblies, the two scroll views, the two spinners, then txt_query_empty. The first
    // null lookup leaves id set to that view's id.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and passed to ErrorBinding.bind, which
      // resolves that layout's own children. Any exception it throws leaves this bind unchanged
      // and uncaught.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.linear_header_1;
      LinearLayout linearHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader1 == null) {
        break missingId;
      }

      id = R.id.linear_sort;
      LinearLayout linearSort = ViewBindings.findChildViewById(rootView, id);
      if (linearSort == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The included loading layout is wrapped the same way, and only after error and both linear
      // rows have been found.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_assemblies;
      RecyclerView recyclerAssemblies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAssemblies == null) {
        break missingId;
      }

      id = R.id.scroll_horizontal;
      HorizontalScrollView scrollHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (scrollHorizontal == null) {
        break missingId;
      }

      id = R.id.scroll_horizontal_header;
      HorizontalScrollView scrollHorizontalHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollHorizontalHeader == null) {
        break missingId;
      }

      id = R.id.spinner_sort;
      Spinner spinnerSort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSort == null) {
        break missingId;
      }

      id = R.id.spinner_sort_asc;
      Spinner spinnerSortAsc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortAsc == null) {
        break missingId;
      }

      id = R.id.txt_query_empty;
      TextView txtQueryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtQueryEmpty == null) {
        break missingId;
      }

      return new FragmentAssemblyBinding((ConstraintLayout) rootView, binding_error,
          linearHeader1, linearSort, binding_loading, recyclerAssemblies, scrollHorizontal,
          scrollHorizontalHeader, spinnerSort, spinnerSortAsc, txtQueryEmpty);
    }
    // Turns the numeric id into its full resource name, so the message names the view; for
    // example, recycler_assemblies when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
