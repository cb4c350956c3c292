/*
 * Holds typed references to the views of the fragment_social_followers layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and hand the result to bind. bind
 * looks up each required child in a fixed order, starting with card, and wraps the included error
 * and loading layouts in their own bindings. Any missing ID ends binding with a
 * NullPointerException naming it, and no partial instance is returned.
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

public final class FragmentSocialFollowersBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. Unlike the SwipeRefreshLayout-rooted bindings, no
   * public field exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  /**
   * Found by ID among the root's descendants, so it is a different view from the root even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Wraps the included view with ID error via ErrorBinding.bind, giving access to that layout's
   * children.
   */
  @NonNull
  public final ErrorBinding error;

  /**
   * Wraps the included view with ID loading via LoadingSocialBinding.bind.
   */
  @NonNull
  public final LoadingSocialBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerFollowers;

  @NonNull
  public final TextView txtEmpty;

  private FragmentSocialFollowersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout container,
      @NonNull ErrorBinding error, @NonNull LoadingSocialBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerFollowers,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.error = error;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerFollowers = recyclerFollowers;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root pick up parent-derived layout params
    // while inflate still returns the layout's own root.
    View root = inflater.inflate(R.layout.fragment_social_followers, parent, false);
    // A true flag with a null parent fails on addView, so callers attaching must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialFollowersBinding bind(@NonNull View rootView) {
    // On a failed lookup, break leaves this set to the ID that was missing, which the throw after
    // the block reports.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first in this
      // sequence is reported.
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

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type raises ClassCastException only after every
      // required child was found.
      return new FragmentSocialFollowersBinding((ConstraintLayout) rootView, card, container,
          binding_error, binding_loading, progressLoading, recyclerFollowers, txtEmpty);
    }
    // getResourceName turns the numeric ID into "<package>:id/<name>"; for example, a missing card
    // gives a message ending in ":id/card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
