/*
 * Connects the upload_file_component layout to typed fields. inflate turns the layout into views
 * and passes the root to bind. bind looks up each required child by ID and either returns a
 * binding holding them all or throws, naming the first ID it could not find. container is the root
 * itself, cast, while the other four fields are children found below it.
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

public final class UploadFileComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgAttach;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final TextView txtFileName;

  private UploadFileComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgAttach,
      @NonNull ImageView imgCancel, @NonNull ImageView imgUpload, @NonNull TextView txtFileName) {
    this.rootView = rootView;
    this.container = container;
    this.imgAttach = imgAttach;
    this.imgCancel = imgCancel;
    this.imgUpload = imgUpload;
    this.txtFileName = txtFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadFileComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadFileComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching is done by
    // hand so that the layout's own root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.upload_file_component, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadFileComponentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.txt_file_name;
      TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      return new UploadFileComponentBinding((ConstraintLayout) rootView, container, imgAttach,
          imgCancel, imgUpload, txtFileName);
    }
    // Reached only through a break, so id holds the ID that failed; a layout lacking img_upload
    // yields a name ending in id/img_upload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
