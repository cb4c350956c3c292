/*
 * Binds the dialog_filter_agreement layout: a ConstraintLayout root holding a title, a message
 * inside a ScrollView, an agreement checkbox, a close button and an image. The inflate overloads
 * inflate the layout and pass its root to bind. bind reuses the root as constraintLayout, looks up
 * the other six children by id and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogFilterAgreementBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as constraintLayout, since bind passes the same view for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final CheckBox checkAgreement;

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
   * Only bind calls this, after confirming each child exists.
   */
  private DialogFilterAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull CheckBox checkAgreement, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgHorizontal, @NonNull ScrollView scroll, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.checkAgreement = checkAgreement;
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
  public static DialogFilterAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects;
    // attaching, if requested, follows separately.
    View root = inflater.inflate(R.layout.dialog_filter_agreement, parent, false);
    // parent must not be null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterAgreementBinding bind(@NonNull View rootView) {
    // Set to each id before its lookup, so after a break it still holds the one that failed.
    int id;
    // Every break jumps past the return to the throw; checks run in order, so if both scroll and
    // txt_message are missing, scroll is reported.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.check_agreement;
      CheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      // The root itself serves as constraintLayout, with no child lookup or null check. A root of
      // another type throws ClassCastException here, before img_horizontal and the later views are
      // checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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

      return new DialogFilterAgreementBinding((ConstraintLayout) rootView, btnClose, checkAgreement,
          constraintLayout, imgHorizontal, scroll, txtMessage, txtTitle);
    }
    // getResourceName maps the failing id to its full resource name, for example one ending in
    // id/check_agreement, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
