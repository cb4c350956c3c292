/*
 * Binds R.layout.error, a FrameLayout root with a retry button and an error TextView. inflate
 * builds the tree and calls bind, which resolves btn_retry and txt_error by id. bind returns the
 * binding only when both are present.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class ErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  /**
   * The same FrameLayout as the root: bind fills this from the root, so showing or hiding it
   * affects the whole inflated layout.
   */
  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final TextView txtError;

  private ErrorBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnRetry,
      @NonNull FrameLayout progressOverlay, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.progressOverlay = progressOverlay;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, addView below attaches
    // the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id and reports it below.
    int id;
    missingId: {
      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // No id lookup here; the root is cast, so a root that is not a FrameLayout throws
      // ClassCastException, and only after btn_retry was found.
      FrameLayout progressOverlay = (FrameLayout) rootView;

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      return new ErrorBinding((FrameLayout) rootView, btnRetry, progressOverlay, txtError);
    }
    // id still holds btn_retry or txt_error, whichever lookup failed first, and it is named in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
