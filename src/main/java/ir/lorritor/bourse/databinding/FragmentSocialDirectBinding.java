/*
 * Holds typed references to the views of the fragment_social_direct layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads inflate that layout and pass the result to bind. bind
 * looks up every required child by ID in a fixed order and builds the instance through the private
 * constructor. The error and loading entries are included sub-layouts, so they are kept as
 * ErrorBinding and LoadingSocialBinding objects rather than as plain views. All fields are final
 * and set once, so an instance always reflects the one view tree it was bound to.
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

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.ui.social.SocialInsertTextComponent;

public final class FragmentSocialDirectBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind fills it by casting its argument, so it is
   * the same object as swiperefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * This is the ErrorBinding that ErrorBinding.bind builds from the view with ID error, not that
   * view itself; reach the included layout's children through this object.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgReply;

  @NonNull
  public final ImageView imgReplyClose;

  @NonNull
  public final LinearLayout linearInsertChat;

  /**
   * Like error, this wraps the included view with ID loading in its own LoadingSocialBinding.
   */
  @NonNull
  public final LoadingSocialBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerDirect;

  @NonNull
  public final RelativeLayout relativeReply;

  @NonNull
  public final SocialInsertTextComponent socialInsertText;

  /**
   * Never looked up by ID: bind casts the root itself, so this field and getRoot() refer to one
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtReplyHeader;

  @NonNull
  public final TextView txtReplyUser;

  private FragmentSocialDirectBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ErrorBinding error, @NonNull ImageView imgReply,
      @NonNull ImageView imgReplyClose, @NonNull LinearLayout linearInsertChat,
      @NonNull LoadingSocialBinding loading, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerDirect, @NonNull RelativeLayout relativeReply,
      @NonNull SocialInsertTextComponent socialInsertText, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtEmpty, @NonNull TextView txtReplyHeader, @NonNull TextView txtReplyUser) {
    this.rootView = rootView;
    this.container = container;
    this.error = error;
    this.imgReply = imgReply;
    this.imgReplyClose = imgReplyClose;
    this.linearInsertChat = linearInsertChat;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerDirect = recyclerDirect;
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

  @NonNull
  public static FragmentSocialDirectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML get no parent to resolve against,
    // and the view is attached nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, because a true flag would
    // make inflate return parent instead of the layout root that bind needs. The parent, when
    // given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_social_direct, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialDirectBinding bind(@NonNull View rootView) {
    // Holds the ID being checked. A failed lookup breaks out of the labeled block with id still
    // naming that view, and the code after the block reports it.
    int id;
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
      // The included view is checked here only for existence; its children are bound by
      // ErrorBinding.bind.
      ErrorBinding binding_error = ErrorBinding.bind(error);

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
      LoadingSocialBinding binding_loading = LoadingSocialBinding.bind(loading);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_direct;
      RecyclerView recyclerDirect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDirect == null) {
        break missingId;
      }

      id = R.id.relative_reply;
      RelativeLayout relativeReply = ViewBindings.findChildViewById(rootView, id);
      if (relativeReply == null) {
        break missingId;
      }

      id = R.id.social_insert_text;
      SocialInsertTextComponent socialInsertText = ViewBindings.findChildViewById(rootView, id);
      if (socialInsertText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only the root's
      // descendants. A root of another type fails here with ClassCastException, but only after all
      // earlier IDs were found.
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

      // The root is cast a second time for the rootView field, so rootView and swiperefresh end up
      // as the same object.
      return new FragmentSocialDirectBinding((SwipeRefreshLayout) rootView, container,
          binding_error, imgReply, imgReplyClose, linearInsertChat, binding_loading,
          progressLoading, recyclerDirect, relativeReply, socialInsertText, swiperefresh, txtEmpty,
          txtReplyHeader, txtReplyUser);
    }
    // Reached only through a break. getResourceName gives the full name, so a missing img_reply
    // yields a message ending in "<package>:id/img_reply", thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
