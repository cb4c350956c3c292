/*
 * Holds typed references to the views of the fragment_home layout: a TabLayout, an ImageView and a
 * LockableViewPager under a ConstraintLayout root. Callers either inflate the layout through
 * inflate, which ends in bind, or pass an already inflated root to bind. bind finds each required
 * child by id and throws a NullPointerException naming the first one it cannot find.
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

import com.google.android.material.tabs.TabLayout;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.ui.chat.LockableViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgHorizontalTabs;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LockableViewPager viewPager;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgHorizontalTabs,
      @NonNull TabLayout tabs, @NonNull LockableViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.imgHorizontalTabs = imgHorizontalTabs;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached, so parent only supplies layout params and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as container, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_horizontal_tabs;
      ImageView imgHorizontalTabs = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontalTabs == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      LockableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, container, imgHorizontalTabs,
          tabs, viewPager);
    }
    // id still holds the lookup that failed. For example, if the image is found but tabs is
    // absent, the message ends with the resource name of R.id.tabs, in the form package:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
