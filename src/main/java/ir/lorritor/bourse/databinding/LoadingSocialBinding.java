/*
 * Wraps a loading_social layout with the same shape as LoadingBinding's: a FrameLayout root
 * containing a ProgressBar with ID progress. The inflate overloads create the tree and call bind,
 * which requires that ProgressBar, throws a NullPointerException naming its resource if it is
 * absent, and uses the root as progressOverlay.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class LoadingSocialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout progressOverlay;

  private LoadingSocialBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
      @NonNull FrameLayout progressOverlay) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the parent's layout params, and addView below
    // attaches only on request; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.loading_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingSocialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The overlay is the root itself, so progressOverlay and getRoot() return one FrameLayout.
      FrameLayout progressOverlay = (FrameLayout) rootView;

      return new LoadingSocialBinding((FrameLayout) rootView, progress, progressOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
