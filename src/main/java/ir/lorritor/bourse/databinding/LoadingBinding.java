/*
 * Wraps a loading layout: a FrameLayout root holding a ProgressBar. inflate builds the tree and
 * calls bind, which finds the ProgressBar by ID and reuses the root as progressOverlay. A missing
 * ProgressBar makes bind throw a NullPointerException that names the R.id.progress resource.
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

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as the private rootView, since bind assigns the root, cast to FrameLayout, to
   * both.
   */
  @NonNull
  public final FrameLayout progressOverlay;

  private LoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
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
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so on a break id is always R.id.progress.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // No search is done for the overlay; a root that is not a FrameLayout throws
      // ClassCastException here instead.
      FrameLayout progressOverlay = (FrameLayout) rootView;

      return new LoadingBinding((FrameLayout) rootView, progress, progressOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
