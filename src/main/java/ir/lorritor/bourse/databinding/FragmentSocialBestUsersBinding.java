/*
 * Binds the fragment_social_best_users layout to typed fields. inflate creates the view tree and
 * passes its root to bind, while bind can also wrap a root inflated elsewhere. bind looks up eight
 * required children in a fixed order: card, container, error, loading, progress bar, recycler,
 * segmented control and empty text. The error child is wrapped in ErrorBinding and the loading
 * child in LoadingSocialBinding. A missing child makes bind throw, so a returned binding has every
 * field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SegmentedComponent;

public final class FragmentSocialBestUsersBinding implements ViewBinding {
  /**
   * The top view, returned by getRoot. It is a separate object from the container field, which is
   * a ConstraintLayout found among the root's children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingSocialBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerFollowers;

  /**
   * This field has the app's own SegmentedComponent type. The lookup in bind only succeeds at
   * runtime if the view with that id is of this type.
   */
  @NonNull
  public final SegmentedComponent segmentedType;

  @NonNull
  public final TextView txtEmpty;

  /**
   * The constructor is private, so instances are made only by bind, once all eight lookups have
   * passed.
   */
  private FragmentSocialBestUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout container,
      @NonNull ErrorBinding error, @NonNull LoadingSocialBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerFollowers,
      @NonNull SegmentedComponent segmentedType, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.error = error;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerFollowers = recyclerFollowers;
    this.segmentedType = segmentedType;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build the root's layout params from.
   */
  @NonNull
  public static FragmentSocialBestUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBestUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. attachToRoot stays false so the
    // returned view is the layout's root, and attaching is done below if asked.
    View root = inflater.inflate(R.layout.fragment_social_best_users, parent, false);
    // A non-null parent is needed whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBestUsersBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    // Example: if card and container are present but error is absent, id is R.id.error at the
    // break, and loading and the later views are never looked up.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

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
      // This layout uses LoadingSocialBinding, not LoadingBinding. The view with id loading must
      // match whatever that class's bind requires.
      LoadingSocialBinding binding_loading = LoadingSocialBinding.bind(loading);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_followers;
      RecyclerView recyclerFollowers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFollowers == null) {
        break missingId;
      }

      id = R.id.segmented_type;
      SegmentedComponent segmentedType = ViewBindings.findChildViewById(rootView, id);
      if (segmentedType == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentSocialBestUsersBinding((ConstraintLayout) rootView, card, container,
          binding_error, binding_loading, progressLoading, recyclerFollowers, segmentedType,
          txtEmpty);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
