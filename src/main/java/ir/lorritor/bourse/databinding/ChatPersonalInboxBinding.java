/*
 * Binds the chat_personal_inbox layout, a LinearLayout root holding two text views, to typed
 * references. The inflate overloads inflate the layout detached and pass the root to bind. bind
 * returns a binding only when both text views are present, and otherwise throws naming the first
 * one missing.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class ChatPersonalInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtPersonalText;

  @NonNull
  public final TextView txtShowPersonal;

  /**
   * Private: instances come only from bind, after both text views were found.
   */
  private ChatPersonalInboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtPersonalText, @NonNull TextView txtShowPersonal) {
    this.rootView = rootView;
    this.txtPersonalText = txtPersonalText;
    this.txtShowPersonal = txtShowPersonal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPersonalInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPersonalInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what gets bound. When attachToParent is true,
    // addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_personal_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPersonalInboxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.txt_personal_text;
      TextView txtPersonalText = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonalText == null) {
        break missingId;
      }

      id = R.id.txt_show_personal;
      TextView txtShowPersonal = ViewBindings.findChildViewById(rootView, id);
      if (txtShowPersonal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ChatPersonalInboxBinding((LinearLayout) rootView, txtPersonalText, txtShowPersonal);
    }
    // id still holds the failed lookup. A missing txt_show_personal, for instance, is reported as
    // package:id/txt_show_personal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
