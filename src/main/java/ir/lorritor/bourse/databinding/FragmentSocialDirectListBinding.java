/*
 * Holds typed references to the views of the fragment_social_direct_list layout, whose root is a
 * SwipeRefreshLayout. The inflate overloads inflate that layout and delegate to bind. bind checks
 * each required ID in a fixed order, wraps the included error and loading layouts in their own
 * bindings, and builds the instance through the private constructor. The first missing ID stops
 * the process with a NullPointerException that names it.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentSocialDirectListBinding implements ViewBinding {
  /**
   * Same object as swiperefresh, because bind uses a cast of its argument for both fields.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the included error layout's own binding rather than its root view.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingSocialBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerDirectList;

  /**
   * Always identical to getRoot(); bind takes it from the root by cast, not by ID lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtEmpty;

  private FragmentSocialDirectListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ErrorBinding error,
      @NonNull LoadingSocialBinding loading, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerDirectList, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.container = container;
    this.error = error;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerDirectList = recyclerDirectList;
    this.swiperefresh = swiperefresh;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialDirectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialDirectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; any attaching is done just
    // below.
    View root = inflater.inflate(R.layout.fragment_social_direct_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialDirectListBinding bind(@NonNull View rootView) {
    // Stays set to the last ID tried, so a break from the labeled block carries the missing view's
    // ID out to the error message.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingSocialBinding binding_loading = LoadingSocialBinding.bind(loading);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_direct_list;
      RecyclerView recyclerDirectList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDirectList == null) {
        break missingId;
      }

      // The lookup only searches descendants, so the root is obtained by cast. A root of another
      // type fails here with ClassCastException once the earlier IDs have all been found.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      return new FragmentSocialDirectListBinding((SwipeRefreshLayout) rootView, container,
          binding_error, binding_loading, progressLoading, recyclerDirectList, swiperefresh,
          txtEmpty);
    }
    // Only reached by break. A missing recycler_direct_list, for example, produces "Missing
    // required view with ID: <package>:id/recycler_direct_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
