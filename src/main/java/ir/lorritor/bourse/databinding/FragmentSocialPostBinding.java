/*
 * Binds the views of the fragment_social_post layout, inflated here or passed in, to typed fields
 * through bind. bind looks up each required ID under the root and throws an exception naming the
 * first one that is missing. Two entries, error and loading, are included layouts: bind finds
 * their root views by ID and wraps each in its own binding class, so those fields hold nested
 * bindings rather than views. The root must be a ConstraintLayout and serves both as getRoot and
 * as container.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.ui.social.SocialInsertTextComponent;

public final class FragmentSocialPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardComments;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A nested binding built by ErrorBinding.bind on the view with ID error, not the view itself;
   * reach the included layout's views through this object.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgLoadComments;

  /**
   * Also a nested binding, built by LoadingBinding.bind; the ProgressBar of this layout is the
   * separate progressLoading field, not part of this object.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerComments;

  @NonNull
  public final RecyclerView recyclerPost;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SocialInsertTextComponent socialInsertText;

  @NonNull
  public final TextView txtCommentsHeader;

  @NonNull
  public final TextView txtFirstComment;

  /**
   * Called only from bind once every lookup succeeded; error and loading arrive here already
   * wrapped in their bindings.
   */
  private FragmentSocialPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardComments, @NonNull ConstraintLayout container,
      @NonNull ErrorBinding error, @NonNull ImageView imgLoadComments,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerComments, @NonNull RecyclerView recyclerPost,
      @NonNull NestedScrollView scroll, @NonNull SocialInsertTextComponent socialInsertText,
      @NonNull TextView txtCommentsHeader, @NonNull TextView txtFirstComment) {
    this.rootView = rootView;
    this.cardComments = cardComments;
    this.container = container;
    this.error = error;
    this.imgLoadComments = imgLoadComments;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerComments = recyclerComments;
    this.recyclerPost = recyclerPost;
    this.scroll = scroll;
    this.socialInsertText = socialInsertText;
    this.txtCommentsHeader = txtCommentsHeader;
    this.txtFirstComment = txtFirstComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the explicit addView decides attachment while parent still supplies
    // layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_social_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in field order and reports only the first absent one; for example, if both scroll
   * and txt_first_comment are missing, the message names scroll.
   */
  @NonNull
  public static FragmentSocialPostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.card_comments;
      MaterialCardView cardComments = ViewBindings.findChildViewById(rootView, id);
      if (cardComments == null) {
        break missingId;
      }

      // The root doubles as container; a root that is not a ConstraintLayout fails this cast after
      // card_comments has already been checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.error;
      // Looked up as a plain View because only its ID matters here; the nested bind that follows
      // reads the views inside the included layout.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so if ErrorBinding.bind fails, the views
      // after it are never checked.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_load_comments;
      ImageView imgLoadComments = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadComments == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_comments;
      RecyclerView recyclerComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComments == null) {
        break missingId;
      }

      id = R.id.recycler_post;
      RecyclerView recyclerPost = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPost == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.social_insert_text;
      SocialInsertTextComponent socialInsertText = ViewBindings.findChildViewById(rootView, id);
      if (socialInsertText == null) {
        break missingId;
      }

      id = R.id.txt_comments_header;
      TextView txtCommentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentsHeader == null) {
        break missingId;
      }

      id = R.id.txt_first_comment;
      TextView txtFirstComment = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstComment == null) {
        break missingId;
      }

      return new FragmentSocialPostBinding((ConstraintLayout) rootView, cardComments, container,
          binding_error, imgLoadComments, binding_loading, progressLoading, recyclerComments,
          recyclerPost, scroll, socialInsertText, txtCommentsHeader, txtFirstComment);
    }
    // Reached only through a break, with id still holding the ID that was not found;
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
