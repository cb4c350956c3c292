/*
 * Wraps the dialog_live_info layout: a ConstraintLayout root holding a confirm button, an image, a
 * scroll view and six text views. Either inflate overload builds the tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order and throws on the first one
 * missing; otherwise it hands all of them to the private constructor. The resulting fields are
 * final and point into the tree returned by getRoot.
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

public final class DialogLiveInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Holds the root itself rather than a child, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtDurationHeader;

  @NonNull
  public final TextView txtMaxUser;

  @NonNull
  public final TextView txtMaxUserHeader;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUniqueUser;

  @NonNull
  public final TextView txtUniqueUserHeader;

  /**
   * Called only from bind after every lookup has succeeded; the parameter order must match that
   * call.
   */
  private DialogLiveInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgHorizontal,
      @NonNull ScrollView scroll, @NonNull TextView txtDuration,
      @NonNull TextView txtDurationHeader, @NonNull TextView txtMaxUser,
      @NonNull TextView txtMaxUserHeader, @NonNull TextView txtTitle,
      @NonNull TextView txtUniqueUser, @NonNull TextView txtUniqueUserHeader) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.constraintLayout = constraintLayout;
    this.imgHorizontal = imgHorizontal;
    this.scroll = scroll;
    this.txtDuration = txtDuration;
    this.txtDurationHeader = txtDurationHeader;
    this.txtMaxUser = txtMaxUser;
    this.txtMaxUserHeader = txtMaxUserHeader;
    this.txtTitle = txtTitle;
    this.txtUniqueUser = txtUniqueUser;
    this.txtUniqueUserHeader = txtUniqueUserHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled by addView below, so the returned root is
    // the layout's own root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so breaking out leaves the failing id in place. For
    // example, if scroll is absent, btn_confirm and img_horizontal pass, the scroll check breaks,
    // and the later text views are never looked up.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Cast instead of looked up because the child search skips the root; the cast throws
      // ClassCastException for a root of another type, after btn_confirm has already been checked.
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

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_duration_header;
      TextView txtDurationHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDurationHeader == null) {
        break missingId;
      }

      id = R.id.txt_max_user;
      TextView txtMaxUser = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxUser == null) {
        break missingId;
      }

      id = R.id.txt_max_user_header;
      TextView txtMaxUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxUserHeader == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_unique_user;
      TextView txtUniqueUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUniqueUser == null) {
        break missingId;
      }

      id = R.id.txt_unique_user_header;
      TextView txtUniqueUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtUniqueUserHeader == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and constraintLayout end up
      // as one object.
      return new DialogLiveInfoBinding((ConstraintLayout) rootView, btnConfirm, constraintLayout,
          imgHorizontal, scroll, txtDuration, txtDurationHeader, txtMaxUser, txtMaxUserHeader,
          txtTitle, txtUniqueUser, txtUniqueUserHeader);
    }
    // Converts the failing numeric id back to its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
