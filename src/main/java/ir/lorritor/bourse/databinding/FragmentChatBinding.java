/*
 * Holds typed references to the views of the fragment_chat layout, so callers reach them through
 * fields instead of repeated id lookups. Both inflate methods inflate the layout and hand its root
 * to bind, and bind can also take a root that was inflated elsewhere. bind looks up each required
 * child by id, wraps the three included sub-layouts in their own binding classes, and only then
 * calls the private constructor, so every field of an instance is non-null. The root must be a
 * SwipeRefreshLayout, and a missing child stops binding with an exception that names its id.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import ir.lorritor.bourse.R;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind stores this same object in
   * swiperefresh, so both fields refer to one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Barrier barrierLinears;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final AppCompatButton btnUsersEducationMessage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editText;

  /**
   * Holds the binding of the included error layout, built by ErrorBinding.bind on the view found
   * under R.id.error, not the raw view.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgReply;

  @NonNull
  public final ImageView imgReplyClose;

  @NonNull
  public final ImageView imgVerified;

  /**
   * Holds the binding of the included follow layout, built by ChatFollowBinding.bind on the view
   * found under R.id.include_follow.
   */
  @NonNull
  public final ChatFollowBinding includeFollow;

  @NonNull
  public final LinearLayout linearFollow;

  @NonNull
  public final LinearLayout linearInsertChat;

  @NonNull
  public final LinearLayout linearUsersEducationMessage;

  /**
   * Holds the binding of the included loading layout, built by LoadingBinding.bind on the view
   * found under R.id.loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final PhotoView photoPreview;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ProgressBar progressSend;

  @NonNull
  public final RecyclerView recyclerChat;

  @NonNull
  public final RelativeLayout relativeFull;

  @NonNull
  public final RelativeLayout relativePreview;

  @NonNull
  public final RelativeLayout relativeReply;

  /**
   * bind does not look this up by id. It fills the field with the root view cast to
   * SwipeRefreshLayout, so it is the same object that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtReplyHeader;

  @NonNull
  public final TextView txtReplyUser;

  @NonNull
  public final TextView txtUsersEducationMessage;

  /**
   * bind looks this up only as a plain View, so a caller needs a cast before using any
   * widget-specific method.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * has succeeded. The constructor itself does no checks.
   */
  private FragmentChatBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Barrier barrierLinears,
      @NonNull ImageButton btnSend, @NonNull AppCompatButton btnUsersEducationMessage,
      @NonNull ConstraintLayout container, @NonNull EditText editText, @NonNull ErrorBinding error,
      @NonNull ImageView imgClose, @NonNull ImageView imgReply, @NonNull ImageView imgReplyClose,
      @NonNull ImageView imgVerified, @NonNull ChatFollowBinding includeFollow,
      @NonNull LinearLayout linearFollow, @NonNull LinearLayout linearInsertChat,
      @NonNull LinearLayout linearUsersEducationMessage, @NonNull LoadingBinding loading,
      @NonNull PhotoView photoPreview, @NonNull PhotoView photoView,
      @NonNull ProgressBar progressLoading, @NonNull ProgressBar progressSend,
      @NonNull RecyclerView recyclerChat, @NonNull RelativeLayout relativeFull,
      @NonNull RelativeLayout relativePreview, @NonNull RelativeLayout relativeReply,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView txtEmpty,
      @NonNull TextView txtReplyHeader, @NonNull TextView txtReplyUser,
      @NonNull TextView txtUsersEducationMessage, @NonNull View view) {
    this.rootView = rootView;
    this.barrierLinears = barrierLinears;
    this.btnSend = btnSend;
    this.btnUsersEducationMessage = btnUsersEducationMessage;
    this.container = container;
    this.editText = editText;
    this.error = error;
    this.imgClose = imgClose;
    this.imgReply = imgReply;
    this.imgReplyClose = imgReplyClose;
    this.imgVerified = imgVerified;
    this.includeFollow = includeFollow;
    this.linearFollow = linearFollow;
    this.linearInsertChat = linearInsertChat;
    this.linearUsersEducationMessage = linearUsersEducationMessage;
    this.loading = loading;
    this.photoPreview = photoPreview;
    this.photoView = photoView;
    this.progressLoading = progressLoading;
    this.progressSend = progressSend;
    this.recyclerChat = recyclerChat;
    this.relativeFull = relativeFull;
    this.relativePreview = relativePreview;
    this.relativeReply = relativeReply;
    this.swiperefresh = swiperefresh;
    this.txtEmpty = txtEmpty;
    this.txtReplyHeader = txtReplyHeader;
    this.txtReplyUser = txtReplyUser;
    this.txtUsersEducationMessage = txtUsersEducationMessage;
    this.view = view;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so the root gets layout parameters from parent but
    // is not added yet. When attachToParent is true, the add happens on the next line, and parent
    // must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the exception is thrown while
    // parent already holds the root.
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block returns at its end, so the code after it runs only when a break has skipped the
    // constructor call.
    missingId: {
      id = R.id.barrier_linears;
      Barrier barrierLinears = ViewBindings.findChildViewById(rootView, id);
      if (barrierLinears == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_users_education_message;
      AppCompatButton btnUsersEducationMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnUsersEducationMessage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // ErrorBinding.bind checks the included layout's own children at this point, so a gap inside
      // the error layout throws here, before any later lookup runs.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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

      id = R.id.img_verified;
      ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.include_follow;
      View includeFollow = ViewBindings.findChildViewById(rootView, id);
      if (includeFollow == null) {
        break missingId;
      }
      // The follow sub-layout is validated by ChatFollowBinding.bind here, in the same order as
      // the other lookups.
      ChatFollowBinding binding_includeFollow = ChatFollowBinding.bind(includeFollow);

      id = R.id.linear_follow;
      LinearLayout linearFollow = ViewBindings.findChildViewById(rootView, id);
      if (linearFollow == null) {
        break missingId;
      }

      id = R.id.linear_insert_chat;
      LinearLayout linearInsertChat = ViewBindings.findChildViewById(rootView, id);
      if (linearInsertChat == null) {
        break missingId;
      }

      id = R.id.linear_users_education_message;
      LinearLayout linearUsersEducationMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearUsersEducationMessage == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // A gap inside the loading sub-layout throws from LoadingBinding.bind here, before the photo
      // and text lookups are tried.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.photo_preview;
      PhotoView photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.progress_send;
      ProgressBar progressSend = ViewBindings.findChildViewById(rootView, id);
      if (progressSend == null) {
        break missingId;
      }

      id = R.id.recycler_chat;
      RecyclerView recyclerChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChat == null) {
        break missingId;
      }

      id = R.id.relative_full;
      RelativeLayout relativeFull = ViewBindings.findChildViewById(rootView, id);
      if (relativeFull == null) {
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

      // The root is cast instead of looked up. A root of another type throws ClassCastException
      // here, but only after all the lookups above have passed.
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

      id = R.id.txt_users_education_message;
      TextView txtUsersEducationMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtUsersEducationMessage == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The rootView cast here repeats the one made for swiperefresh, so the first argument and
      // swiperefresh are the same object.
      return new FragmentChatBinding((SwipeRefreshLayout) rootView, barrierLinears, btnSend,
          btnUsersEducationMessage, container, editText, binding_error, imgClose, imgReply,
          imgReplyClose, imgVerified, binding_includeFollow, linearFollow, linearInsertChat,
          linearUsersEducationMessage, binding_loading, photoPreview, photoView, progressLoading,
          progressSend, recyclerChat, relativeFull, relativePreview, relativeReply, swiperefresh,
          txtEmpty, txtReplyHeader, txtReplyUser, txtUsersEducationMessage, view);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so a missing send button reports the name of R.id.btn_send rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Any view missing from the layout fails here at bind time as a NullPointerException, rather
    // than later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
