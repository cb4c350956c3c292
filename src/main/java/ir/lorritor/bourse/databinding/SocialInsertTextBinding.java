/*
 * Binds the social_insert_text layout's thirteen required children (a send button, an edit field,
 * images, a progress bar, text views and two plain views) to typed final fields. The inflate
 * overloads create the tree and pass it to bind. bind looks up each child by ID in a fixed order,
 * then either builds the binding through the private constructor or throws a NullPointerException
 * that names the first absent ID. No public field holds the root; it is kept only in the private
 * field that getRoot returns.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SocialInsertTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ConstraintLayout constraintAction;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final ImageView imgAnalysis;

  @NonNull
  public final ImageView imgAttach;

  @NonNull
  public final ImageView imgClearText;

  @NonNull
  public final ImageView imgDenyAction;

  @NonNull
  public final ProgressBar progressSend;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtText;

  /**
   * Typed as a plain View, as is viewBlue, so only base View methods are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBlue;

  private SocialInsertTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSend, @NonNull ConstraintLayout constraintAction,
      @NonNull EditText editText, @NonNull ImageView imgAction, @NonNull ImageView imgAnalysis,
      @NonNull ImageView imgAttach, @NonNull ImageView imgClearText,
      @NonNull ImageView imgDenyAction, @NonNull ProgressBar progressSend,
      @NonNull TextView txtAction, @NonNull TextView txtText, @NonNull View view,
      @NonNull View viewBlue) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.constraintAction = constraintAction;
    this.editText = editText;
    this.imgAction = imgAction;
    this.imgAnalysis = imgAnalysis;
    this.imgAttach = imgAttach;
    this.imgClearText = imgClearText;
    this.imgDenyAction = imgDenyAction;
    this.progressSend = progressSend;
    this.txtAction = txtAction;
    this.txtText = txtText;
    this.view = view;
    this.viewBlue = viewBlue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialInsertTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialInsertTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can derive layout params from it, while attaching
    // is always left to the next step. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.social_insert_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialInsertTextBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout only in the constructor call, after all thirteen
    // lookups succeed. A root of another type therefore passes every lookup and only then fails
    // with ClassCastException.
    int id;
    // Labeled block: the lookups run in the order written, and any null breaks out with id still
    // set to that child's ID. If btn_send and view_blue were both absent, only btn_send would be
    // reported, since the block exits at the first failure.
    missingId: {
      id = R.id.btn_send;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.constraint_action;
      ConstraintLayout constraintAction = ViewBindings.findChildViewById(rootView, id);
      if (constraintAction == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.img_action;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.img_analysis;
      ImageView imgAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (imgAnalysis == null) {
        break missingId;
      }

      id = R.id.img_attach;
      ImageView imgAttach = ViewBindings.findChildViewById(rootView, id);
      if (imgAttach == null) {
        break missingId;
      }

      id = R.id.img_clear_text;
      ImageView imgClearText = ViewBindings.findChildViewById(rootView, id);
      if (imgClearText == null) {
        break missingId;
      }

      id = R.id.img_deny_action;
      ImageView imgDenyAction = ViewBindings.findChildViewById(rootView, id);
      if (imgDenyAction == null) {
        break missingId;
      }

      id = R.id.progress_send;
      ProgressBar progressSend = ViewBindings.findChildViewById(rootView, id);
      if (progressSend == null) {
        break missingId;
      }

      id = R.id.txt_action;
      TextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txt_text;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // The child whose ID is named view must exist like the others; a missing one fails the bind
      // even though the field is only a plain View.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_blue;
      View viewBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewBlue == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each @NonNull field really holds a
      // view.
      return new SocialInsertTextBinding((ConstraintLayout) rootView, btnSend, constraintAction,
          editText, imgAction, imgAnalysis, imgAttach, imgClearText, imgDenyAction, progressSend,
          txtAction, txtText, view, viewBlue);
    }
    // Reached only through a break; getResourceName turns the numeric ID into readable
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
