/*
 * Binds the chat_comment_inbox layout to typed references over a LinearLayout root. The root holds
 * a send button, a text input, a reply row, a send progress bar and six text views for left and
 * right messages, usernames and post links. Both inflate overloads end in bind, which looks up ten
 * children in a fixed order. bind returns an object only when all ten exist, so callers never see
 * a partly filled binding.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class ChatCommentInboxBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as LinearLayout so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearReplyPost;

  @NonNull
  public final ProgressBar progressSend;

  @NonNull
  public final TextView txtChatLeft;

  @NonNull
  public final TextView txtChatRight;

  @NonNull
  public final TextView txtReplyPost;

  @NonNull
  public final TextView txtShowPost;

  @NonNull
  public final TextView txtUsernameLeft;

  @NonNull
  public final TextView txtUsernameRight;

  /**
   * Private: bind is the only caller, and it passes only views it has already checked for null.
   */
  private ChatCommentInboxBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnSend,
      @NonNull EditText editText, @NonNull LinearLayout linearReplyPost,
      @NonNull ProgressBar progressSend, @NonNull TextView txtChatLeft,
      @NonNull TextView txtChatRight, @NonNull TextView txtReplyPost, @NonNull TextView txtShowPost,
      @NonNull TextView txtUsernameLeft, @NonNull TextView txtUsernameRight) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editText = editText;
    this.linearReplyPost = linearReplyPost;
    this.progressSend = progressSend;
    this.txtChatLeft = txtChatLeft;
    this.txtChatRight = txtChatRight;
    this.txtReplyPost = txtReplyPost;
    this.txtShowPost = txtShowPost;
    this.txtUsernameLeft = txtUsernameLeft;
    this.txtUsernameRight = txtUsernameRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCommentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCommentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root itself. addView performs
    // the attach afterwards and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.chat_comment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCommentInboxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup assigns id first, so when a break leaves the block, id names the view that was
    // missing. For example, if txt_chat_right is absent, the first five lookups succeed, id
    // becomes R.id.txt_chat_right, and the four later views are never checked. Only one missing
    // view is reported per call.
    missingId: {
      id = R.id.btn_send;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.linear_reply_post;
      LinearLayout linearReplyPost = ViewBindings.findChildViewById(rootView, id);
      if (linearReplyPost == null) {
        break missingId;
      }

      id = R.id.progress_send;
      ProgressBar progressSend = ViewBindings.findChildViewById(rootView, id);
      if (progressSend == null) {
        break missingId;
      }

      id = R.id.txt_chat_left;
      TextView txtChatLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtChatLeft == null) {
        break missingId;
      }

      id = R.id.txt_chat_right;
      TextView txtChatRight = ViewBindings.findChildViewById(rootView, id);
      if (txtChatRight == null) {
        break missingId;
      }

      id = R.id.txt_reply_post;
      TextView txtReplyPost = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyPost == null) {
        break missingId;
      }

      id = R.id.txt_show_post;
      TextView txtShowPost = ViewBindings.findChildViewById(rootView, id);
      if (txtShowPost == null) {
        break missingId;
      }

      id = R.id.txt_username_left;
      TextView txtUsernameLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtUsernameLeft == null) {
        break missingId;
      }

      id = R.id.txt_username_right;
      TextView txtUsernameRight = ViewBindings.findChildViewById(rootView, id);
      if (txtUsernameRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new ChatCommentInboxBinding((LinearLayout) rootView, btnSend, editText,
          linearReplyPost, progressSend, txtChatLeft, txtChatRight, txtReplyPost, txtShowPost,
          txtUsernameLeft, txtUsernameRight);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
