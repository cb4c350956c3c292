/*
 * Binds a carousel item rooted at a MaskableFrameLayout to its single ImageView, and exposes the
 * root again as carouselItemContainer. inflate creates the tree and bind checks the one required
 * child. With only one lookup no labeled block is needed: a missing image throws at once with its
 * resource name.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.carousel.MaskableFrameLayout;

import ir.lorritor.bourse.R;

public final class BannerRowBinding implements ViewBinding {
  @NonNull
  private final MaskableFrameLayout rootView;

  /**
   * The same object as rootView, taken by cast in bind.
   */
  @NonNull
  public final MaskableFrameLayout carouselItemContainer;

  @NonNull
  public final ImageView listItemImage;

  private BannerRowBinding(@NonNull MaskableFrameLayout rootView,
      @NonNull MaskableFrameLayout carouselItemContainer, @NonNull ImageView listItemImage) {
    this.rootView = rootView;
    this.carouselItemContainer = carouselItemContainer;
    this.listItemImage = listItemImage;
  }

  @Override
  @NonNull
  public MaskableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false keeps the inflater returning the item root.
    View root = inflater.inflate(R.layout.banner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerRowBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before the lookup if the root is not a MaskableFrameLayout.
    MaskableFrameLayout carouselItemContainer = (MaskableFrameLayout) rootView;

    int id = R.id.list_item_image;
    ImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
    if (listItemImage == null) {
      // The message ends with a name of the form package:id/list_item_image.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BannerRowBinding((MaskableFrameLayout) rootView, carouselItemContainer,
        listItemImage);
  }
}
