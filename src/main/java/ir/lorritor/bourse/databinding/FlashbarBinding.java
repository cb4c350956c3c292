/*
 * Binds the flashbar layout, whose root is a LinearLayout, to typed fields for its icon, content
 * layout, action text and message text. inflate builds the tree and passes it to bind. bind
 * resolves the four children in order and throws, naming the first missing id. getRoot returns the
 * root for placing on screen.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FlashbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtMessage;

  private FlashbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout linearContent, @NonNull TextView txtAction,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.linearContent = linearContent;
    this.txtAction = txtAction;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so the inflated root is returned and then bound. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.flashbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashbarBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block; id then holds the id that was not found.
    int id;
    // The ids are checked in the order img_icon, linear_content, txt_action, txt_message. A layout
    // missing both txt_action and txt_message reports only txt_action.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.txt_action;
      TextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast happens after all four lookups pass. A root that is not a LinearLayout still
      // fails here with ClassCastException.
      return new FlashbarBinding((LinearLayout) rootView, imgIcon, linearContent, txtAction,
          txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
