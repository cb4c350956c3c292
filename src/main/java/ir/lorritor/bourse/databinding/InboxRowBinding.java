/*
 * Holds references to the views of one inbox_row layout: a MaterialCardView root, buttons, images,
 * layouts, text views, a VoteComponent, and two nested bindings for included chat layouts. The
 * inflate overloads expand R.layout.inbox_row and delegate to bind, which can also bind a view
 * inflated elsewhere. bind resolves each id in declaration order. For the two included layouts, it
 * wraps the found view in that layout's own binding before moving on. The first id that cannot be
 * found stops the process with a NullPointerException naming it, so a binding is created only when
 * every required view exists.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.VoteComponent;

/**
 * Every field is assigned once by the private constructor from bind, so none of them can be null
 * or change after the binding is created.
 */
public final class InboxRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrierMembership;

  @NonNull
  public final Button btnCopyDiscountCode;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final Button btnExtendMembership;

  @NonNull
  public final Button btnUseDiscountCode;

  /**
   * A nested binding rather than a raw view: bind wraps the child found under R.id.chat with
   * ChatCommentInboxBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final ChatCommentInboxBinding chat;

  /**
   * Nested the same way as chat, from the child found under R.id.chat_personal.
   */
  @NonNull
  public final ChatPersonalInboxBinding chatPersonal;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerMessage;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LinearLayout linearDiscountCode;

  @NonNull
  public final LinearLayout linearLinks;

  @NonNull
  public final LinearLayout linearQuestion;

  @NonNull
  public final LinearLayout linearTags;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNotSeen;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtQuestionHeader;

  @NonNull
  public final TextView txtSupporterName;

  @NonNull
  public final TextView txtSupporterTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, so bind accepts any view class under view_line, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Project class VoteComponent; a view found under R.id.vote must be of this type for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final VoteComponent vote;

  /**
   * Private, so bind is the only path in, and it calls this only after all twenty-six lookups and
   * both nested binds have returned.
   */
  private InboxRowBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrierMembership,
      @NonNull Button btnCopyDiscountCode, @NonNull ImageButton btnDelete,
      @NonNull Button btnExtendMembership, @NonNull Button btnUseDiscountCode,
      @NonNull ChatCommentInboxBinding chat, @NonNull ChatPersonalInboxBinding chatPersonal,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout containerMessage,
      @NonNull ImageView img, @NonNull ImageView imgArrow, @NonNull ImageView imgHorizontal,
      @NonNull LinearLayout linearDiscountCode, @NonNull LinearLayout linearLinks,
      @NonNull LinearLayout linearQuestion, @NonNull LinearLayout linearTags,
      @NonNull TextView txtDate, @NonNull TextView txtMessage, @NonNull TextView txtNotSeen,
      @NonNull TextView txtQuestion, @NonNull TextView txtQuestionHeader,
      @NonNull TextView txtSupporterName, @NonNull TextView txtSupporterTitle,
      @NonNull TextView txtTitle, @NonNull View viewLine, @NonNull VoteComponent vote) {
    this.rootView = rootView;
    this.barrierMembership = barrierMembership;
    this.btnCopyDiscountCode = btnCopyDiscountCode;
    this.btnDelete = btnDelete;
    this.btnExtendMembership = btnExtendMembership;
    this.btnUseDiscountCode = btnUseDiscountCode;
    this.chat = chat;
    this.chatPersonal = chatPersonal;
    this.container = container;
    this.containerMessage = containerMessage;
    this.img = img;
    this.imgArrow = imgArrow;
    this.imgHorizontal = imgHorizontal;
    this.linearDiscountCode = linearDiscountCode;
    this.linearLinks = linearLinks;
    this.linearQuestion = linearQuestion;
    this.linearTags = linearTags;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtNotSeen = txtNotSeen;
    this.txtQuestion = txtQuestion;
    this.txtQuestionHeader = txtQuestionHeader;
    this.txtSupporterName = txtSupporterName;
    this.txtSupporterTitle = txtSupporterTitle;
    this.txtTitle = txtTitle;
    this.viewLine = viewLine;
    this.vote = vote;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params are generated for the card, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false even when attaching, because inflate with true would return the
    // parent; the explicit addView below keeps the returned root as the card itself.
    View root = inflater.inflate(R.layout.inbox_row, parent, false);
    // A true flag with a null parent is not guarded here; addView is called on parent as is.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the MaterialCardView at the top of inbox_row, because of the cast at the end.
   * Lookups run top to bottom, so the reported id is always the earliest missing one in this
   * order.
   */
  @NonNull
  public static InboxRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // and its resource name is reported.
    int id;
    // Exiting this block by break is the only way to reach the exception below; the success path
    // returns from inside it.
    missingId: {
      id = R.id.barrier_membership;
      Barrier barrierMembership = ViewBindings.findChildViewById(rootView, id);
      if (barrierMembership == null) {
        break missingId;
      }

      id = R.id.btn_copy_discount_code;
      Button btnCopyDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyDiscountCode == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_extend_membership;
      Button btnExtendMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnExtendMembership == null) {
        break missingId;
      }

      id = R.id.btn_use_discount_code;
      Button btnUseDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (btnUseDiscountCode == null) {
        break missingId;
      }

      id = R.id.chat;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested binding.
      View chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }
      // Bound at once so the nested binding is ready before the later lookups. Any problem inside
      // the included layout comes from this call, not from the missingId break.
      ChatCommentInboxBinding binding_chat = ChatCommentInboxBinding.bind(chat);

      id = R.id.chat_personal;
      View chatPersonal = ViewBindings.findChildViewById(rootView, id);
      if (chatPersonal == null) {
        break missingId;
      }
      // Same pattern as chat: check that the included root exists, then let
      // ChatPersonalInboxBinding resolve its contents.
      ChatPersonalInboxBinding binding_chatPersonal = ChatPersonalInboxBinding.bind(chatPersonal);

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_message;
      ConstraintLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.linear_discount_code;
      LinearLayout linearDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (linearDiscountCode == null) {
        break missingId;
      }

      id = R.id.linear_links;
      LinearLayout linearLinks = ViewBindings.findChildViewById(rootView, id);
      if (linearLinks == null) {
        break missingId;
      }

      id = R.id.linear_question;
      LinearLayout linearQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linearQuestion == null) {
        break missingId;
      }

      id = R.id.linear_tags;
      LinearLayout linearTags = ViewBindings.findChildViewById(rootView, id);
      if (linearTags == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_not_seen;
      TextView txtNotSeen = ViewBindings.findChildViewById(rootView, id);
      if (txtNotSeen == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txt_question_header;
      TextView txtQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionHeader == null) {
        break missingId;
      }

      id = R.id.txt_supporter_name;
      TextView txtSupporterName = ViewBindings.findChildViewById(rootView, id);
      if (txtSupporterName == null) {
        break missingId;
      }

      id = R.id.txt_supporter_title;
      TextView txtSupporterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSupporterTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Any view class satisfies this lookup, since the local is declared as View.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Final lookup. For example, if only vote were absent, id would equal R.id.vote at the
      // break, and the message would name that entry.
      id = R.id.vote;
      VoteComponent vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens only after every child and both nested bindings
      // succeeded, so a wrong root type surfaces as ClassCastException, not as a missing id.
      return new InboxRowBinding((MaterialCardView) rootView, barrierMembership,
          btnCopyDiscountCode, btnDelete, btnExtendMembership, btnUseDiscountCode,
          binding_chat, binding_chatPersonal, container, containerMessage, img, imgArrow,
          imgHorizontal, linearDiscountCode, linearLinks, linearQuestion, linearTags, txtDate,
          txtMessage, txtNotSeen, txtQuestion, txtQuestionHeader, txtSupporterName,
          txtSupporterTitle, txtTitle, viewLine, vote);
    }
    // id holds the value set just before the lookup that failed, and getResourceName expands it to
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException and carries the expanded name, for example one
    // ending in ir.lorritor.bourse:id/txt_title when that text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
