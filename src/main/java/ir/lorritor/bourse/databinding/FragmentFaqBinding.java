/*
 * Binds the fragment_faq layout, giving typed access to a search EditText, a RecyclerView, and
 * error and loading sections wrapped in nested bindings under a ConstraintLayout root. Callers get
 * an instance from either inflate overload or from bind on an already inflated view. Both paths go
 * through bind, which checks the four children in order and throws NullPointerException naming the
 * first missing one.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearchFaq;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerFaq;

  private FragmentFaqBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editSearchFaq,
      @NonNull ErrorBinding error, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerFaq) {
    this.rootView = rootView;
    this.editSearchFaq = editSearchFaq;
    this.error = error;
    this.loading = loading;
    this.recyclerFaq = recyclerFaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when asked; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Unlike the other bindings here, the search field is checked first, so a layout missing both
    // it and error reports edit_search_faq.
    missingId: {
      id = R.id.edit_search_faq;
      EditText editSearchFaq = ViewBindings.findChildViewById(rootView, id);
      if (editSearchFaq == null) {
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
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_faq;
      RecyclerView recyclerFaq = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFaq == null) {
        break missingId;
      }

      return new FragmentFaqBinding((ConstraintLayout) rootView, editSearchFaq, binding_error,
          binding_loading, recyclerFaq);
    }
    // Reached only by a break, with id holding the lookup that failed; getResourceName throws
    // Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
