/*
 * Binds the social_story_create_poll_option_row layout to five child views plus the
 * ConstraintLayout root, which is also exposed as container. Both inflate overloads end in bind.
 * bind looks each child up by id in order and throws a NullPointerException naming the first id it
 * cannot find; otherwise it returns a binding that holds final references.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SocialStoryCreatePollOptionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editOption;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView txtNewOption;

  @NonNull
  public final LinearLayout txtOption;

  private SocialStoryCreatePollOptionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText editOption,
      @NonNull ImageView imgCheck, @NonNull ImageView imgDelete, @NonNull TextView txtNewOption,
      @NonNull LinearLayout txtOption) {
    this.rootView = rootView;
    this.container = container;
    this.editOption = editOption;
    this.imgCheck = imgCheck;
    this.imgDelete = imgDelete;
    this.txtNewOption = txtNewOption;
    this.txtOption = txtOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialStoryCreatePollOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialStoryCreatePollOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row itself is returned; a non-null parent only supplies
    // the layout params. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.social_story_create_poll_option_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialStoryCreatePollOptionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // container is the root cast, not looked up, so it is the same ConstraintLayout as
      // getRoot(); a root of another type throws ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.edit_option;
      EditText editOption = ViewBindings.findChildViewById(rootView, id);
      if (editOption == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.txt_new_option;
      TextView txtNewOption = ViewBindings.findChildViewById(rootView, id);
      if (txtNewOption == null) {
        break missingId;
      }

      id = R.id.txt_option;
      // Declared as LinearLayout here; a view with this id that has another class fails the
      // assignment with ClassCastException rather than being reported as missing.
      LinearLayout txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      return new SocialStoryCreatePollOptionRowBinding((ConstraintLayout) rootView, container,
          editOption, imgCheck, imgDelete, txtNewOption, txtOption);
    }
    // Reached only through a break. For example, if img_delete is absent, edit_option and
    // img_check pass, id holds R.id.img_delete, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
