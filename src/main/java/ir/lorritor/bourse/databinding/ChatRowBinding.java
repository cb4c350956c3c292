/*
 * Holds typed references to the views of the chat_row layout, whose root is a LinearLayout
 * containing a RecyclerView, a VoteComponent and many text and image views. Callers either call
 * inflate, which builds the layout and passes its root to bind, or call bind directly on a view
 * they already have. bind looks up each of the 28 child views by id in a fixed order. It then
 * either passes all of them to the private constructor or throws, naming the first id it could not
 * find. Once built, the object holds only final fields, each set exactly once.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.VoteComponent;

/**
 * Instances come only from bind, because the constructor is private, and each public field is a
 * view found by its id under the root that getRoot returns.
 */
public final class ChatRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout, so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierImg;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgDoubleLike;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgReply;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final LinearLayout linearFiltermodel;

  @NonNull
  public final LinearLayout linearTag;

  @NonNull
  public final LinearLayout linearUsername;

  @NonNull
  public final RecyclerView recyclerReply;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEditDate;

  @NonNull
  public final TextView txtFiltermodelCode;

  @NonNull
  public final TextView txtLoadMoreReply;

  @NonNull
  public final TextView txtReplyOrder;

  @NonNull
  public final TextView txtReplyTo;

  @NonNull
  public final TextView txtSaveFiltermodel;

  @NonNull
  public final TextView txtShowReply;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final TextView txtTag2;

  @NonNull
  public final TextView txtText;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final VoteComponent vote;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores its arguments and does no
   * checks of its own.
   */
  private ChatRowBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierImg, @NonNull ImageButton btnMore, @NonNull CardView card,
      @NonNull ConstraintLayout container, @NonNull ImageView img, @NonNull ImageView imgArrow,
      @NonNull ImageView imgDoubleLike, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgReply, @NonNull ImageView imgVerified,
      @NonNull LinearLayout linearFiltermodel, @NonNull LinearLayout linearTag,
      @NonNull LinearLayout linearUsername, @NonNull RecyclerView recyclerReply,
      @NonNull TextView txtDate, @NonNull TextView txtEditDate,
      @NonNull TextView txtFiltermodelCode, @NonNull TextView txtLoadMoreReply,
      @NonNull TextView txtReplyOrder, @NonNull TextView txtReplyTo,
      @NonNull TextView txtSaveFiltermodel, @NonNull TextView txtShowReply,
      @NonNull TextView txtTag, @NonNull TextView txtTag2, @NonNull TextView txtText,
      @NonNull TextView txtUsername, @NonNull VoteComponent vote) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierImg = barrierImg;
    this.btnMore = btnMore;
    this.card = card;
    this.container = container;
    this.img = img;
    this.imgArrow = imgArrow;
    this.imgDoubleLike = imgDoubleLike;
    this.imgHorizontal = imgHorizontal;
    this.imgReply = imgReply;
    this.imgVerified = imgVerified;
    this.linearFiltermodel = linearFiltermodel;
    this.linearTag = linearTag;
    this.linearUsername = linearUsername;
    this.recyclerReply = recyclerReply;
    this.txtDate = txtDate;
    this.txtEditDate = txtEditDate;
    this.txtFiltermodelCode = txtFiltermodelCode;
    this.txtLoadMoreReply = txtLoadMoreReply;
    this.txtReplyOrder = txtReplyOrder;
    this.txtReplyTo = txtReplyTo;
    this.txtSaveFiltermodel = txtSaveFiltermodel;
    this.txtShowReply = txtShowReply;
    this.txtTag = txtTag;
    this.txtTag2 = txtTag2;
    this.txtText = txtText;
    this.txtUsername = txtUsername;
    this.vote = vote;
  }

  /**
   * Returns the same LinearLayout that bind received, which the caller must add to a hierarchy
   * itself unless inflate attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes from the XML are not turned into
   * layout params, and the root is not attached anywhere.
   */
  @NonNull
  public static ChatRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type, but leaves attaching to the explicit addView below. Inflating with true would
    // return the parent, so this keeps bind always receiving the row root.
    View root = inflater.inflate(R.layout.chat_row, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 28 ids. If every id is found but rootView is not a
   * LinearLayout, the cast at the end throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ChatRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup and breaks out on null, so the order of the steps
    // decides which name is reported. With both img and txt_date absent, the message names img,
    // because img is checked earlier.
    missingId: {
      id = R.id.barrier;
      // The found view is cast to the type of the variable it is assigned to. If the view with
      // this id exists but is not a Barrier, a ClassCastException is thrown here rather than the
      // missing-view error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_img;
      Barrier barrierImg = ViewBindings.findChildViewById(rootView, id);
      if (barrierImg == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.img_double_like;
      ImageView imgDoubleLike = ViewBindings.findChildViewById(rootView, id);
      if (imgDoubleLike == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_reply;
      ImageView imgReply = ViewBindings.findChildViewById(rootView, id);
      if (imgReply == null) {
        break missingId;
      }

      id = R.id.img_verified;
      ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.linear_filtermodel;
      LinearLayout linearFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (linearFiltermodel == null) {
        break missingId;
      }

      id = R.id.linear_tag;
      LinearLayout linearTag = ViewBindings.findChildViewById(rootView, id);
      if (linearTag == null) {
        break missingId;
      }

      id = R.id.linear_username;
      LinearLayout linearUsername = ViewBindings.findChildViewById(rootView, id);
      if (linearUsername == null) {
        break missingId;
      }

      id = R.id.recycler_reply;
      RecyclerView recyclerReply = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReply == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_edit_date;
      TextView txtEditDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEditDate == null) {
        break missingId;
      }

      id = R.id.txt_filtermodel_code;
      TextView txtFiltermodelCode = ViewBindings.findChildViewById(rootView, id);
      if (txtFiltermodelCode == null) {
        break missingId;
      }

      id = R.id.txt_load_more_reply;
      TextView txtLoadMoreReply = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMoreReply == null) {
        break missingId;
      }

      id = R.id.txt_reply_order;
      TextView txtReplyOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyOrder == null) {
        break missingId;
      }

      id = R.id.txt_reply_to;
      TextView txtReplyTo = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyTo == null) {
        break missingId;
      }

      id = R.id.txt_save_filtermodel;
      TextView txtSaveFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveFiltermodel == null) {
        break missingId;
      }

      id = R.id.txt_show_reply;
      TextView txtShowReply = ViewBindings.findChildViewById(rootView, id);
      if (txtShowReply == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      id = R.id.txt_tag2;
      TextView txtTag2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTag2 == null) {
        break missingId;
      }

      id = R.id.txt_text;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.vote;
      VoteComponent vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // The cast comes only after all lookups, so a root of the wrong type is detected last.
      return new ChatRowBinding((LinearLayout) rootView, barrier, barrierImg, btnMore, card,
          container, img, imgArrow, imgDoubleLike, imgHorizontal, imgReply, imgVerified,
          linearFiltermodel, linearTag, linearUsername, recyclerReply, txtDate, txtEditDate,
          txtFiltermodelCode, txtLoadMoreReply, txtReplyOrder, txtReplyTo, txtSaveFiltermodel,
          txtShowReply, txtTag, txtTag2, txtText, txtUsername, vote);
    }
    // Reached only through a break, so id holds the first missing view. getResourceName gives a
    // readable name, e.g. "ir.lorritor.bourse:id/txt_date" when txt_date is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout lacking one of these ids must catch
    // NullPointerException, the only exception type this path throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
