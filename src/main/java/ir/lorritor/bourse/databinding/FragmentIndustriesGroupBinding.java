/*
 * Binds the fragment_industries_group layout. Its views are a ScrollView, a TableLayout, a
 * LinearLayout holding two Spinners, and included error and loading layouts. The static inflate
 * methods inflate the layout and pass the root to bind. bind looks up each required view by id in
 * field order and returns a binding that holds all of them, or throws a NullPointerException
 * naming the first one missing.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentIndustriesGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView activityScrollView1;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LinearLayout linearSort;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final Spinner spinnerSort;

  @NonNull
  public final Spinner spinnerSortAsc;

  @NonNull
  public final TableLayout tableGroup;

  private FragmentIndustriesGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView activityScrollView1, @NonNull ErrorBinding error,
      @NonNull LinearLayout linearSort, @NonNull LoadingBinding loading,
      @NonNull Spinner spinnerSort, @NonNull Spinner spinnerSortAsc,
      @NonNull TableLayout tableGroup) {
    this.rootView = rootView;
    this.activityScrollView1 = activityScrollView1;
    this.error = error;
    this.linearSort = linearSort;
    this.loading = loading;
    this.spinnerSort = spinnerSort;
    this.spinnerSortAsc = spinnerSortAsc;
    this.tableGroup = tableGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustriesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustriesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens below only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_industries_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustriesGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is not stored in any public field, so every public field is a descendant found by
      // id, starting with this one.
      id = R.id.activity_scrollView1;
      ScrollView activityScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityScrollView1 == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // error and loading are included layouts. Each is found as a plain View and wrapped by its
      // own binding class before the next lookup runs.
      ErrorBinding binding_error = ErrorBinding.bind(error);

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
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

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

      id = R.id.table_group;
      TableLayout tableGroup = ViewBindings.findChildViewById(rootView, id);
      if (tableGroup == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown instead of the NullPointerException below.
      return new FragmentIndustriesGroupBinding((ConstraintLayout) rootView, activityScrollView1,
          binding_error, linearSort, binding_loading, spinnerSort, spinnerSortAsc, tableGroup);
    }
    // Worked case: if every lookup through spinner_sort succeeds but spinner_sort_asc is absent,
    // id is R.id.spinner_sort_asc, and the message names it in the form
    // package:id/spinner_sort_asc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
