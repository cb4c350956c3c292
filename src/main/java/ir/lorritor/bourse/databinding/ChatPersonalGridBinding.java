/*
 * Binds the chat_personal_grid layout, whose ConstraintLayout root also serves as the container
 * field, to an image and a text view. The inflate overloads produce the root and pass it to bind.
 * bind needs only two child lookups, because the container is taken from the root itself.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class ChatPersonalGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot and container are interchangeable.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtText;

  private ChatPersonalGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView img, @NonNull TextView txtText) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPersonalGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPersonalGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not parent, is returned. addView attaches it afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_personal_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPersonalGridBinding bind(@NonNull View rootView) {
    // The root view itself is the container; the other children are looked up in turn.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Holds the id of the current lookup, so the exception below names whichever of img or
    // txt_text is missing first.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_text;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // Both casts act on the same root and throw ClassCastException if it is not a
      // ConstraintLayout.
      return new ChatPersonalGridBinding((ConstraintLayout) rootView, container, img, txtText);
    }
    // If img is absent, txt_text is never checked, and the message names only img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
