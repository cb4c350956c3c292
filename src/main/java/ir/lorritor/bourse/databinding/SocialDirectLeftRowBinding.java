/*
 * Wraps an inflated social_direct_left_row tree in a holder that keeps its RelativeLayout root and
 * five required children. inflate builds the tree and passes the root to bind. bind finds each
 * child by id, checking container first, and throws on the first one absent, so a returned holder
 * has no null field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SocialDirectLeftRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike holders whose container is the root, this container is a LinearLayout child found by
   * its own id, a different object from rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  private SocialDirectLeftRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgNew, @NonNull ImageView imgStatus,
      @NonNull TextView txtDate, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.container = container;
    this.imgNew = imgNew;
    this.imgStatus = imgStatus;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialDirectLeftRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived from one and nothing is attached, so the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialDirectLeftRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the row's own top view, which bind needs. The parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.social_direct_left_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialDirectLeftRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      // Because container is checked first, a layout missing both container and img_new reports
      // container.
      if (container == null) {
        break missingId;
      }

      id = R.id.img_new;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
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

      // The root cast runs only after all five children were found, and it throws
      // ClassCastException if the top view is not a RelativeLayout.
      return new SocialDirectLeftRowBinding((RelativeLayout) rootView, container, imgNew, imgStatus,
          txtDate, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:type/entry name from getResourceName for the id that was
    // tried last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
