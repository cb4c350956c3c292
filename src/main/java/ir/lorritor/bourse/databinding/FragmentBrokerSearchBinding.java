/*
 * Gives typed access to the views of the fragment_broker_search layout, whose root is a
 * ConstraintLayout. It holds a card, a LinearLayout, an AppCompat SearchView, a RecyclerView and
 * an empty-state text view. Two included layouts are exposed as nested ErrorBinding and
 * LoadingBinding objects rather than as views. Both inflate paths end in bind, which finds each
 * view by id, wraps each include in its own binding, and only then calls the private constructor.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class FragmentBrokerSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardBg;

  /**
   * Holds the binding built from the included error layout, not the View. The include's root is
   * reached only through this nested binding.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerSearchResult;

  @NonNull
  public final SearchView searchIndex;

  @NonNull
  public final TextView txtEmpty;

  private FragmentBrokerSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardBg, @NonNull ErrorBinding error,
      @NonNull LinearLayout linearSearch, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerSearchResult, @NonNull SearchView searchIndex,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.error = error;
    this.linearSearch = linearSearch;
    this.loading = loading;
    this.recyclerSearchResult = recyclerSearchResult;
    this.searchIndex = searchIndex;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrokerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the layout root, not the parent, comes back for bind. Attaching
    // happens afterwards, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_broker_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokerSearchBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.card_bg;
      MaterialCardView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.error;
      // The include's root is looked up as a plain View and then handed to ErrorBinding.bind.
      // Because that call runs before the later lookups, anything it throws comes before checks on
      // linear_search and the views after it.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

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
      // Same pattern as for error. The include's View is found first, and only a non-null one is
      // wrapped.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_search_result;
      RecyclerView recyclerSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchResult == null) {
        break missingId;
      }

      id = R.id.search_index;
      SearchView searchIndex = ViewBindings.findChildViewById(rootView, id);
      if (searchIndex == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new FragmentBrokerSearchBinding((ConstraintLayout) rootView, cardBg, binding_error,
          linearSearch, binding_loading, recyclerSearchResult, searchIndex, txtEmpty);
    }
    // Only reached through a break, so id names the first view not found. Its resource name, in
    // package:id/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
