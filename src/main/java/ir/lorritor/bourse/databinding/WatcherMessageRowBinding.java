/*
 * Gives typed access to the views of the watcher_message_row layout: a card root, its container
 * and three text views. Both inflate overloads end in bind, which can also wrap a view inflated
 * elsewhere. bind looks up each child by id and either builds the binding or throws, so no
 * instance is built with a missing view.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class WatcherMessageRowBinding implements ViewBinding {
  /**
   * The root card is returned by getRoot. It stays private while the child views are public, so
   * callers reach it only through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private WatcherMessageRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView txtDate, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.container = container;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WatcherMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatcherMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps root as the card itself rather than the
    // parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.watcher_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatcherMessageRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed. If txt_date
      // and txt_title are both absent, the message names txt_date because it is checked first.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a MaterialCardView throws
      // ClassCastException here.
      return new WatcherMessageRowBinding((MaterialCardView) rootView, container, txtDate,
          txtMessage, txtTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
