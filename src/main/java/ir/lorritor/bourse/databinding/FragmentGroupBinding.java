/*
 * Wraps fragment_group, exposing a ScrollView, two TableLayouts, two Spinners, a LinearLayout, an
 * ImageView and the bindings of two included layouts. Both inflate overloads pass the inflated
 * root to bind. bind resolves all nine children in field order, wrapping the error and loading
 * children in their own bindings as it goes, and constructs the object only when every one is
 * found. A missing id raises a NullPointerException naming it, and a non-ConstraintLayout root
 * raises a ClassCastException.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView activityScrollView1;

  /**
   * Binding built from the child with id error by ErrorBinding.bind; the raw view is not kept in a
   * field of its own.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LinearLayout linearSort;

  /**
   * Binding built from the child with id loading by LoadingBinding.bind. Like error, it is created
   * during bind, before the later lookups run.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final Spinner spinnerSort;

  @NonNull
  public final Spinner spinnerSortAsc;

  @NonNull
  public final TableLayout tableGroup;

  @NonNull
  public final TableLayout tableGroup2;

  /**
   * Reachable only from bind, which passes every reference after its null check. The constructor
   * stores them without further checks.
   */
  private FragmentGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView activityScrollView1, @NonNull ErrorBinding error,
      @NonNull ImageView imgHorizontal, @NonNull LinearLayout linearSort,
      @NonNull LoadingBinding loading, @NonNull Spinner spinnerSort,
      @NonNull Spinner spinnerSortAsc, @NonNull TableLayout tableGroup,
      @NonNull TableLayout tableGroup2) {
    this.rootView = rootView;
    this.activityScrollView1 = activityScrollView1;
    this.error = error;
    this.imgHorizontal = imgHorizontal;
    this.linearSort = linearSort;
    this.loading = loading;
    this.spinnerSort = spinnerSort;
    this.spinnerSortAsc = spinnerSortAsc;
    this.tableGroup = tableGroup;
    this.tableGroup2 = tableGroup2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root for the caller to
    // add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root rather than parent. A true
    // attachToParent then relies on a non-null parent at addView.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Nine lookups run in field order: activity_scrollView1, error, img_horizontal, linear_sort,
    // loading, spinner_sort, spinner_sort_asc, table_group, table_group2. If img_horizontal and
    // table_group2 are both missing, the third lookup breaks out, and only img_horizontal appears
    // in the message.
    missingId: {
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
      // The included child is wrapped immediately. Because this runs before img_horizontal is
      // searched, id still reads error while ErrorBinding.bind executes.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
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

      id = R.id.table_group2;
      TableLayout tableGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (tableGroup2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // bound tree's root is not a ConstraintLayout.
      return new FragmentGroupBinding((ConstraintLayout) rootView, activityScrollView1,
          binding_error, imgHorizontal, linearSort, binding_loading, spinnerSort, spinnerSortAsc,
          tableGroup, tableGroup2);
    }
    // id holds the id of the lookup that broke out of the block. getResourceName turns it into the
    // full resource name carried by the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
