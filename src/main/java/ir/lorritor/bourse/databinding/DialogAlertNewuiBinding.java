/*
 * Binds the dialog_alert_newui layout, which has a title, a scrolling message, a horizontal image
 * and a close button, to typed fields. inflate creates the view tree and hands its root to bind.
 * bind searches for the five child views in a fixed order and stops at the first one it cannot
 * find. The root ConstraintLayout fills both the rootView and constraintLayout fields, so callers
 * can keep one binding and never call findViewById.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogAlertNewuiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * All seven arguments are non-null because bind calls this constructor only after every lookup
   * has succeeded.
   */
  private DialogAlertNewuiBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgHorizontal,
      @NonNull ScrollView scroll, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constraintLayout = constraintLayout;
    this.imgHorizontal = imgHorizontal;
    this.scroll = scroll;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertNewuiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_ attributes have no parent
    // to resolve against until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertNewuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attachment, when requested, goes through addView;
    // a null parent is only acceptable when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_alert_newui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertNewuiBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Casting the root, not finding a child, gives constraintLayout; a non-ConstraintLayout root
      // passes the btn_close check and then fails here with ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in field order (img_horizontal, scroll, txt_message, txt_title), so if scroll
      // and txt_title are both absent, the message names scroll.
      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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

      return new DialogAlertNewuiBinding((ConstraintLayout) rootView, btnClose, constraintLayout,
          imgHorizontal, scroll, txtMessage, txtTitle);
    }
    // getResourceName turns the failing numeric id into its package-qualified resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
