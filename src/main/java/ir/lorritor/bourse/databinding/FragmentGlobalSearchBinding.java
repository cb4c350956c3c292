/*
 * Binds the fragment_global_search layout, rooted in a ConstraintLayout, to typed fields,
 * including the included error and loading layouts wrapped in their own binding objects. inflate
 * inflates the layout, optionally attaches it to a parent, then calls bind. bind resolves each
 * child by id and calls the private constructor only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentGlobalSearchBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills it by casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardBg;

  /**
   * Built by ErrorBinding.bind from the included view with id error; loading is made the same way
   * with LoadingBinding.bind.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerSearchResult;

  /**
   * This is the androidx.appcompat SearchView, so code using this field needs the appcompat API
   * rather than android.widget.SearchView.
   */
  @NonNull
  public final SearchView searchIndex;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Only bind calls this, once every lookup has found its view.
   */
  private FragmentGlobalSearchBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the layout is inflated unattached and then
   * added with parent.addView before bind runs.
   */
  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A normal finish returns from inside the block, so the code after it runs only after a break,
    // with id at the first lookup that returned null.
    missingId: {
      id = R.id.card_bg;
      MaterialCardView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.error;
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

      return new FragmentGlobalSearchBinding((ConstraintLayout) rootView, cardBg, binding_error,
          linearSearch, binding_loading, recyclerSearchResult, searchIndex, txtEmpty);
    }
    // Without txt_empty, for example, the message ends in id/txt_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
