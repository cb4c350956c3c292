/*
 * Holds typed references to the views of the fragment_social_image layout, whose root
 * ConstraintLayout is also exposed as container. The inflate overloads inflate that layout and
 * pass the result to bind. bind takes the root by cast and then looks up the remaining required
 * views in a fixed order. Those views are a PhotoView, four pairs of ImageViews and two plain
 * Views. If any is absent, binding stops with a NullPointerException naming the first missing ID;
 * otherwise bind builds the instance through the private constructor.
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

import com.github.chrisbanes.photoview.PhotoView;

import ir.lorritor.bourse.R;

public final class FragmentSocialImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it from the same cast as container, so the two fields hold one
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgClose2;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgDownload2;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView imgRotate2;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShare2;

  @NonNull
  public final PhotoView photoView;

  /**
   * Typed as plain View, so callers get only base View methods without a cast.
   */
  @NonNull
  public final View viewLandscape;

  @NonNull
  public final View viewPortrait;

  private FragmentSocialImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgClose,
      @NonNull ImageView imgClose2, @NonNull ImageView imgDownload, @NonNull ImageView imgDownload2,
      @NonNull ImageView imgRotate, @NonNull ImageView imgRotate2, @NonNull ImageView imgShare,
      @NonNull ImageView imgShare2, @NonNull PhotoView photoView, @NonNull View viewLandscape,
      @NonNull View viewPortrait) {
    this.rootView = rootView;
    this.container = container;
    this.imgClose = imgClose;
    this.imgClose2 = imgClose2;
    this.imgDownload = imgDownload;
    this.imgDownload2 = imgDownload2;
    this.imgRotate = imgRotate;
    this.imgRotate2 = imgRotate2;
    this.imgShare = imgShare;
    this.imgShare2 = imgShare2;
    this.photoView = photoView;
    this.viewLandscape = viewLandscape;
    this.viewPortrait = viewPortrait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs in order to
    // cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_social_image, parent, false);
    // A null parent combined with true fails on addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialImageBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked. A break out of the labeled block leaves it naming the missing
    // view for the message built after the block.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-ID check. It is needed because findChildViewById searches only
      // descendants.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_close2;
      ImageView imgClose2 = ViewBindings.findChildViewById(rootView, id);
      if (imgClose2 == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_download2;
      ImageView imgDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload2 == null) {
        break missingId;
      }

      id = R.id.img_rotate;
      ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.img_rotate2;
      ImageView imgRotate2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate2 == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_share2;
      ImageView imgShare2 = ViewBindings.findChildViewById(rootView, id);
      if (imgShare2 == null) {
        break missingId;
      }

      // The lookup is generic, so the result is typed from the declared PhotoView variable; a view
      // with this ID of another class would fail with ClassCastException here.
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.view_landscape;
      View viewLandscape = ViewBindings.findChildViewById(rootView, id);
      if (viewLandscape == null) {
        break missingId;
      }

      id = R.id.view_portrait;
      View viewPortrait = ViewBindings.findChildViewById(rootView, id);
      if (viewPortrait == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so getRoot() and container return the same
      // view.
      return new FragmentSocialImageBinding((ConstraintLayout) rootView, container, imgClose,
          imgClose2, imgDownload, imgDownload2, imgRotate, imgRotate2, imgShare, imgShare2,
          photoView, viewLandscape, viewPortrait);
    }
    // Only reached via break. A missing view_portrait, for example, yields "Missing required view
    // with ID: <package>:id/view_portrait".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
