/*
 * Binds the fragment_inbox layout: a segmented control, a RecyclerView with an empty-state
 * TextView and a ProgressBar, a close ImageView, a RelativeLayout and a PhotoView, plus two
 * included sub-layouts wrapped as ErrorBinding and LoadingBinding. inflate builds the view tree
 * and hands its root to bind. bind resolves the views in a fixed order and stops at the first one
 * that is absent. All fields are final and set once in the constructor, so an instance stays tied
 * to the single tree it was bound from.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SegmentedComponent;

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerInbox;

  @NonNull
  public final RelativeLayout relativeFull;

  @NonNull
  public final SegmentedComponent segmentedInbox;

  @NonNull
  public final TextView txtEmpty;

  private FragmentInboxBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorBinding error,
      @NonNull ImageView imgClose, @NonNull LoadingBinding loading, @NonNull PhotoView photoView,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerInbox,
      @NonNull RelativeLayout relativeFull, @NonNull SegmentedComponent segmentedInbox,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.imgClose = imgClose;
    this.loading = loading;
    this.photoView = photoView;
    this.progressLoading = progressLoading;
    this.recyclerInbox = recyclerInbox;
    this.relativeFull = relativeFull;
    this.segmentedInbox = segmentedInbox;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only on request. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and break out on the first null, so only the first missing view
    // is reported, even when several are absent.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // An included layout is found as a plain View and then handed to its own binding class,
      // which gives typed access to the views inside it.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_inbox;
      RecyclerView recyclerInbox = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInbox == null) {
        break missingId;
      }

      id = R.id.relative_full;
      RelativeLayout relativeFull = ViewBindings.findChildViewById(rootView, id);
      if (relativeFull == null) {
        break missingId;
      }

      id = R.id.segmented_inbox;
      SegmentedComponent segmentedInbox = ViewBindings.findChildViewById(rootView, id);
      if (segmentedInbox == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a ConstraintLayout throws a
      // ClassCastException only after every lookup has succeeded.
      return new FragmentInboxBinding((ConstraintLayout) rootView, binding_error, imgClose,
          binding_loading, photoView, progressLoading, recyclerInbox, relativeFull,
          segmentedInbox, txtEmpty);
    }
    // Worked case: if error and img_close are found but loading is absent, id is left at
    // R.id.loading, and the message ends with its resource name in the form package:id/loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
