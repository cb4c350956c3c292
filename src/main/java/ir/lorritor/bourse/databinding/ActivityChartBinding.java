/*
 * Gives typed access to the activity_chart layout, whose root is a single FrameLayout. inflate
 * inflates the layout and passes the root to bind, which wraps it. rootView and frameFullscreen
 * are the same view.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lorritor.bourse.R;

public final class ActivityChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameFullscreen;

  private ActivityChartBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameFullscreen) {
    this.rootView = rootView;
    this.frameFullscreen = frameFullscreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added afterwards, so the binding receives the
    // layout's own root and not the parent. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as frameFullscreen, so no child lookup is needed. A root of another
    // type throws ClassCastException.
    FrameLayout frameFullscreen = (FrameLayout) rootView;

    return new ActivityChartBinding((FrameLayout) rootView, frameFullscreen);
  }
}
