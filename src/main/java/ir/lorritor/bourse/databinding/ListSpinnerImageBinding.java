/*
 * Wraps a list_spinner_image layout consisting of a single ImageView, which is both the root and
 * imgSpinner. inflate builds it, adds it to a non-null parent only when asked, and passes it to
 * bind; bind rejects a null root and casts it, with no ID lookups.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lorritor.bourse.R;

public final class ListSpinnerImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgSpinner;

  private ListSpinnerImageBinding(@NonNull ImageView rootView, @NonNull ImageView imgSpinner) {
    this.rootView = rootView;
    this.imgSpinner = imgSpinner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSpinnerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSpinnerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_spinner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSpinnerImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting rather than searching by ID means any ImageView root is accepted whatever its ID; a
    // root of another type throws ClassCastException.
    ImageView imgSpinner = (ImageView) rootView;

    return new ListSpinnerImageBinding((ImageView) rootView, imgSpinner);
  }
}
