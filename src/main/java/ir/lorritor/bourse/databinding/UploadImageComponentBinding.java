/*
 * Holds typed references into the upload_image_component layout. inflate turns the layout into
 * views, and bind checks three required children by ID. bind either returns a binding with all
 * fields set or throws on the first missing child, so a returned binding never carries a null
 * view. The structure matches the file-upload binding, minus the file-name text.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class UploadImageComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgAttach;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgUpload;

  private UploadImageComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgAttach,
      @NonNull ImageView imgCancel, @NonNull ImageView imgUpload) {
    this.rootView = rootView;
    this.container = container;
    this.imgAttach = imgAttach;
    this.imgCancel = imgCancel;
    this.imgUpload = imgUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadImageComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere and the caller must add
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadImageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, so the view that gets
    // bound is always the inflated root. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.upload_image_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadImageComponentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Children are checked in the order attach, cancel, upload, and the first one absent decides
      // which ID the exception reports.
      id = R.id.img_attach;
      ImageView imgAttach = ViewBindings.findChildViewById(rootView, id);
      if (imgAttach == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_upload;
      ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
        break missingId;
      }

      return new UploadImageComponentBinding((ConstraintLayout) rootView, container, imgAttach,
          imgCancel, imgUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
