/*
 * Wraps the watcher_group_select_row layout in typed fields: a MaterialCardView root with an add
 * button, a progress bar, a ConstraintLayout container, and name and count labels. inflate builds
 * the views and passes the root to bind. bind checks the five children by ID, stopping at the
 * first missing one to throw a NullPointerException carrying its resource name.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class WatcherGroupSelectRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Required just like btnAdd, so the layout must define both for binding to succeed.
   */
  @NonNull
  public final ProgressBar progressAdd;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  private WatcherGroupSelectRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnAdd, @NonNull ConstraintLayout container,
      @NonNull ProgressBar progressAdd, @NonNull TextView txtCount, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.container = container;
    this.progressAdd = progressAdd;
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WatcherGroupSelectRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; getRoot() must be added to a parent before the row can appear on
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatcherGroupSelectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told not to attach, so the returned view is the card root rather than the
    // parent. The flag is honoured by hand below.
    View root = inflater.inflate(R.layout.watcher_group_select_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatcherGroupSelectRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_add;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Sits between container and txt_count in lookup order. If it is absent, the exception names
      // progress_add and the labels are never searched.
      id = R.id.progress_add;
      ProgressBar progressAdd = ViewBindings.findChildViewById(rootView, id);
      if (progressAdd == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new WatcherGroupSelectRowBinding((MaterialCardView) rootView, btnAdd, container,
          progressAdd, txtCount, txtName);
    }
    // id holds the last ID assigned before the break, which is exactly the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
