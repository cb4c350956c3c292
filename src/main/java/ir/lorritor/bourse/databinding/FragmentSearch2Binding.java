/*
 * Holds typed references to the views of the fragment_search2 layout, whose root is a
 * SwipeRefreshLayout. The inflate overloads build the tree and pass it to bind. bind finds each
 * required child by id, turns the included error and loading sublayouts into their own binding
 * objects, and reuses the root itself as the swiperefresh field. The private constructor then
 * stores the results. If any child is absent, bind throws with the name of the first missing id
 * instead of returning a partial binding.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;

public final class FragmentSearch2Binding implements ViewBinding {
  /**
   * The view given to bind; it is the same object as swiperefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageButton btnCollapse;

  @NonNull
  public final ImageButton btnMove;

  @NonNull
  public final MaterialButton btnRunStrategy;

  @NonNull
  public final ImageButton btnWatcherGroups;

  /**
   * Binding object for the included error sublayout, stored in place of the raw view found under
   * error_watcher.
   */
  @NonNull
  public final ErrorBinding errorWatcher;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LinearLayout linearSearch;

  /**
   * Binding object for the included loading sublayout.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerWatcher;

  @NonNull
  public final Spinner spinnerWatcherGroup;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by searching
   * for a child.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtEmptyWatcher;

  /**
   * Private, so instances come only from bind after every argument has been found.
   */
  private FragmentSearch2Binding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageButton btnCollapse, @NonNull ImageButton btnMove,
      @NonNull MaterialButton btnRunStrategy, @NonNull ImageButton btnWatcherGroups,
      @NonNull ErrorBinding errorWatcher, @NonNull ImageView imageView3,
      @NonNull ImageView imgHorizontal, @NonNull LinearLayout linearSearch,
      @NonNull LoadingBinding loading, @NonNull RecyclerView recyclerWatcher,
      @NonNull Spinner spinnerWatcherGroup, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtEmptyWatcher) {
    this.rootView = rootView;
    this.btnCollapse = btnCollapse;
    this.btnMove = btnMove;
    this.btnRunStrategy = btnRunStrategy;
    this.btnWatcherGroups = btnWatcherGroups;
    this.errorWatcher = errorWatcher;
    this.imageView3 = imageView3;
    this.imgHorizontal = imgHorizontal;
    this.linearSearch = linearSearch;
    this.loading = loading;
    this.recyclerWatcher = recyclerWatcher;
    this.spinnerWatcherGroup = spinnerWatcherGroup;
    this.swiperefresh = swiperefresh;
    this.txtEmptyWatcher = txtEmptyWatcher;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the correct LayoutParams while inflate still
    // returns the layout root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.fragment_search2, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearch2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the one reported if the block is left
    // early.
    int id;
    // Any break jumps past the return to the exception, so a binding is never built with a missing
    // view.
    missingId: {
      id = R.id.btn_collapse;
      ImageButton btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.btn_move;
      ImageButton btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btn_run_strategy;
      MaterialButton btnRunStrategy = ViewBindings.findChildViewById(rootView, id);
      if (btnRunStrategy == null) {
        break missingId;
      }

      id = R.id.btn_watcher_groups;
      ImageButton btnWatcherGroups = ViewBindings.findChildViewById(rootView, id);
      if (btnWatcherGroups == null) {
        break missingId;
      }

      id = R.id.error_watcher;
      // The error sublayout is located as a plain View and converted by ErrorBinding.bind before
      // the next lookup.
      View errorWatcher = ViewBindings.findChildViewById(rootView, id);
      if (errorWatcher == null) {
        break missingId;
      }
      ErrorBinding binding_errorWatcher = ErrorBinding.bind(errorWatcher);

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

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

      id = R.id.recycler_watcher;
      RecyclerView recyclerWatcher = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWatcher == null) {
        break missingId;
      }

      id = R.id.spinner_watcher_group;
      Spinner spinnerWatcherGroup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWatcherGroup == null) {
        break missingId;
      }

      // The swipe layout is the root itself, not one of its children, so it is taken by cast with
      // no id check; the cast throws ClassCastException if the root is another type, before
      // txt_empty_watcher is checked.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txt_empty_watcher;
      TextView txtEmptyWatcher = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyWatcher == null) {
        break missingId;
      }

      // Reached only after all twelve id lookups succeeded; rootView and swiperefresh receive the
      // same object.
      return new FragmentSearch2Binding((SwipeRefreshLayout) rootView, btnCollapse, btnMove,
          btnRunStrategy, btnWatcherGroups, binding_errorWatcher, imageView3, imgHorizontal,
          linearSearch, binding_loading, recyclerWatcher, spinnerWatcherGroup, swiperefresh,
          txtEmptyWatcher);
    }
    // The id left by the failed lookup is turned into its resource name; for example a missing
    // recycler_watcher yields a message ending in ":id/recycler_watcher".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
