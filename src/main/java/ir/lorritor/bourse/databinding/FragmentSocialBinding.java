/*
 * Binds the fragment_social layout, whose top view is a SwipeRefreshLayout, to seventeen typed
 * fields. inflate creates the view tree and passes its root to bind, which can also wrap a root
 * that already exists. bind looks up sixteen required children in a fixed order and throws on the
 * first one that is absent. The error and loading children are wrapped in ErrorBinding and
 * LoadingSocialBinding. The swiperefresh field is not looked up at all but is the root itself, so
 * it and getRoot return the same object.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.ui.social.SocialInsertTextComponent;

public final class FragmentSocialBinding implements ViewBinding {
  /**
   * The top view, held as a SwipeRefreshLayout rather than a ConstraintLayout as in most of these
   * bindings. getRoot returns this type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final FloatingActionButton fabSendPost;

  @NonNull
  public final ImageView imgReply;

  @NonNull
  public final ImageView imgReplyClose;

  @NonNull
  public final LinearLayout linearInsertChat;

  /**
   * Here loading is a LoadingSocialBinding, built in bind from the child with id loading.
   */
  @NonNull
  public final LoadingSocialBinding loading;

  /**
   * A PhotoView from the PhotoView library, found by id like the other children.
   */
  @NonNull
  public final PhotoView photoPreview;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerSocial;

  @NonNull
  public final RelativeLayout relativePreview;

  @NonNull
  public final RelativeLayout relativeReply;

  @NonNull
  public final SocialInsertTextComponent socialInsertText;

  /**
   * This holds the same object as rootView, because bind assigns it from the root instead of
   * searching the children.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtReplyHeader;

  @NonNull
  public final TextView txtReplyUser;

  /**
   * The constructor is private and takes rootView and swiperefresh as separate arguments, although
   * bind passes the same view for both.
   */
  private FragmentSocialBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ErrorBinding error,
      @NonNull FloatingActionButton fabSendPost, @NonNull ImageView imgReply,
      @NonNull ImageView imgReplyClose, @NonNull LinearLayout linearInsertChat,
      @NonNull LoadingSocialBinding loading, @NonNull PhotoView photoPreview,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerSocial,
      @NonNull RelativeLayout relativePreview, @NonNull RelativeLayout relativeReply,
      @NonNull SocialInsertTextComponent socialInsertText,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView txtEmpty,
      @NonNull TextView txtReplyHeader, @NonNull TextView txtReplyUser) {
    this.rootView = rootView;
    this.container = container;
    this.error = error;
    this.fabSendPost = fabSendPost;
    this.imgReply = imgReply;
    this.imgReplyClose = imgReplyClose;
    this.linearInsertChat = linearInsertChat;
    this.loading = loading;
    this.photoPreview = photoPreview;
    this.progressLoading = progressLoading;
    this.recyclerSocial = recyclerSocial;
    this.relativePreview = relativePreview;
    this.relativeReply = relativeReply;
    this.socialInsertText = socialInsertText;
    this.swiperefresh = swiperefresh;
    this.txtEmpty = txtEmpty;
    this.txtReplyHeader = txtReplyHeader;
    this.txtReplyUser = txtReplyUser;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a ViewGroup, so the caller must set them
   * when adding the view.
   */
  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. attachToRoot
    // is false so the returned view is the SwipeRefreshLayout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    // When attachToParent is true, parent must be non-null for this add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    // Example: if every view through photo_preview exists but progress_loading does not, id is
    // R.id.progress_loading at the break. recycler_social and the later views are not looked up.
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

      id = R.id.fab_send_post;
      FloatingActionButton fabSendPost = ViewBindings.findChildViewById(rootView, id);
      if (fabSendPost == null) {
        break missingId;
      }

      id = R.id.img_reply;
      ImageView imgReply = ViewBindings.findChildViewById(rootView, id);
      if (imgReply == null) {
        break missingId;
      }

      id = R.id.img_reply_close;
      ImageView imgReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (imgReplyClose == null) {
        break missingId;
      }

      id = R.id.linear_insert_chat;
      LinearLayout linearInsertChat = ViewBindings.findChildViewById(rootView, id);
      if (linearInsertChat == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // This is the social variant of the loading binding, wrapped around the found loading view.
      LoadingSocialBinding binding_loading = LoadingSocialBinding.bind(loading);

      id = R.id.photo_preview;
      PhotoView photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_social;
      RecyclerView recyclerSocial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSocial == null) {
        break missingId;
      }

      id = R.id.relative_preview;
      RelativeLayout relativePreview = ViewBindings.findChildViewById(rootView, id);
      if (relativePreview == null) {
        break missingId;
      }

      id = R.id.relative_reply;
      RelativeLayout relativeReply = ViewBindings.findChildViewById(rootView, id);
      if (relativeReply == null) {
        break missingId;
      }

      id = R.id.social_insert_text;
      // This field has the app's own SocialInsertTextComponent type. The lookup succeeds at
      // runtime only if the view with that id is of this type.
      SocialInsertTextComponent socialInsertText = ViewBindings.findChildViewById(rootView, id);
      if (socialInsertText == null) {
        break missingId;
      }

      // The root is not among its own children, so it cannot be found by id there; it is cast
      // directly. No id is set and there is no break, because the root is always present, and id
      // still holds R.id.social_insert_text.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_reply_header;
      TextView txtReplyHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyHeader == null) {
        break missingId;
      }

      id = R.id.txt_reply_user;
      TextView txtReplyUser = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyUser == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. A root that is not a SwipeRefreshLayout
      // would already have failed at the earlier cast.
      return new FragmentSocialBinding((SwipeRefreshLayout) rootView, container, binding_error,
          fabSendPost, imgReply, imgReplyClose, linearInsertChat, binding_loading, photoPreview,
          progressLoading, recyclerSocial, relativePreview, relativeReply, socialInsertText,
          swiperefresh, txtEmpty, txtReplyHeader, txtReplyUser);
    }
    // Reached only through a break, with id naming the first absent child. getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
