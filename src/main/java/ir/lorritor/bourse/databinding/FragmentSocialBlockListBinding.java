/*
 * Binds the fragment_social_block_list layout to typed fields. inflate creates the view tree and
 * passes its root to bind, while bind can also wrap a root inflated elsewhere. bind looks up seven
 * required children in a fixed order: card, container, error, loading, progress bar, recycler and
 * empty text. The error child becomes an ErrorBinding and the loading child a
 * LoadingSocialBinding. If any lookup fails, bind throws, so a returned binding never has a null
 * field.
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

public final class FragmentSocialBlockListBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. The container field is a separate ConstraintLayout
   * found among its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ErrorBinding error;

  /**
   * The social variant of the loading binding, built in bind from the child with id loading.
   */
  @NonNull
  public final LoadingSocialBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerBlockedUsers;

  @NonNull
  public final TextView txtEmpty;

  /**
   * The constructor is private, so instances come only from bind, once all seven lookups have
   * passed.
   */
  private FragmentSocialBlockListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout container,
      @NonNull ErrorBinding error, @NonNull LoadingSocialBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerBlockedUsers,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.error = error;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerBlockedUsers = recyclerBlockedUsers;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is built without layout params from a ViewGroup.
   */
  @NonNull
  public static FragmentSocialBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only helps the inflater create the root's layout params. With attachToRoot false the
    // returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_social_block_list, parent, false);
    // attachToParent true requires a non-null parent for this add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBlockListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    // Example: if card is present but container is absent, id is R.id.container at the break, and
    // the message names that view.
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
      // The error child is looked up as a plain View and then given to ErrorBinding.bind as its
      // root.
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

      id = R.id.recycler_blocked_users;
      RecyclerView recyclerBlockedUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBlockedUsers == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new FragmentSocialBlockListBinding((ConstraintLayout) rootView, card, container,
          binding_error, binding_loading, progressLoading, recyclerBlockedUsers, txtEmpty);
    }
    // Reached only through a break, with id naming the first missing child, which is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
