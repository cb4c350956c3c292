/*
 * Binds the views of the shareholders layout to typed, final fields: a RecyclerView, a progress
 * bar, an image, five text views, and two included sub-layouts wrapped as ErrorBinding and
 * LoadingBinding. inflate loads the layout and passes its root to bind, which looks up ten
 * required ids in a fixed order and builds the binding only when every one exists. The first
 * missing id ends the search with a NullPointerException naming it. The root must be a
 * ConstraintLayout, because bind casts to that type.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Immutable once built; each field is final and is set only by the private constructor, which only
 * bind calls.
 */
public final class FragmentShareholdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a view: bind finds the sub-layout with the error id and wraps it with
   * ErrorBinding.bind.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerShareholders;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtSharesAll;

  @NonNull
  public final TextView txtSharesAllHeader;

  @NonNull
  public final TextView txtSharesFree;

  @NonNull
  public final TextView txtSharesFreeHeader;

  /**
   * Private so every instance passes through bind's null checks; the argument order must match the
   * call in bind, since five TextView parameters sit next to each other and a swap would still
   * compile.
   */
  private FragmentShareholdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull ImageView imgHorizontal,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerShareholders, @NonNull TextView txtEmpty,
      @NonNull TextView txtSharesAll, @NonNull TextView txtSharesAllHeader,
      @NonNull TextView txtSharesFree, @NonNull TextView txtSharesFreeHeader) {
    this.rootView = rootView;
    this.error = error;
    this.imgHorizontal = imgHorizontal;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerShareholders = recyclerShareholders;
    this.txtEmpty = txtEmpty;
    this.txtSharesAll = txtSharesAll;
    this.txtSharesAllHeader = txtSharesAllHeader;
    this.txtSharesFree = txtSharesFree;
    this.txtSharesFreeHeader = txtSharesFreeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareholdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareholdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shareholders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareholdersBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.error;
      // The error sub-layout is looked up first, so if it is absent the message names error even
      // when later ids are also missing.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Bound at once, so any failure inside ErrorBinding.bind comes out before img_horizontal is
      // searched.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading sub-layout gets the same treatment as error: a null check on the plain view
      // first, then wrapping in its own binding.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_shareholders;
      RecyclerView recyclerShareholders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShareholders == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_shares_all;
      TextView txtSharesAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSharesAll == null) {
        break missingId;
      }

      id = R.id.txt_shares_all_header;
      TextView txtSharesAllHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSharesAllHeader == null) {
        break missingId;
      }

      id = R.id.txt_shares_free;
      TextView txtSharesFree = ViewBindings.findChildViewById(rootView, id);
      if (txtSharesFree == null) {
        break missingId;
      }

      id = R.id.txt_shares_free_header;
      TextView txtSharesFreeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSharesFreeHeader == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentShareholdersBinding((ConstraintLayout) rootView, binding_error,
          imgHorizontal, binding_loading, progressLoading, recyclerShareholders, txtEmpty,
          txtSharesAll, txtSharesAllHeader, txtSharesFree, txtSharesFreeHeader);
    }
    // Reached only through a break; getResourceName turns the stored id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping bind's @NonNull contract; only the first missing
    // id in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
