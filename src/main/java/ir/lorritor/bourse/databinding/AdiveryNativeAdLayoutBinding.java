/*
 * Binds a native ad layout built on the Adivery SDK: advertiser, headline and description texts, a
 * call-to-action button, an icon and an AdiveryNativeAdMediaView. The inflate overloads inflate
 * unattached, optionally add the view to a parent, and hand the root to bind. bind requires all
 * six children and throws a NullPointerException naming the first missing id. The root
 * LinearLayout is reachable only through getRoot; no public field aliases it.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adivery.sdk.AdiveryNativeAdMediaView;

import ir.lorritor.bourse.R;

public final class AdiveryNativeAdLayoutBinding implements ViewBinding {
  /**
   * Root LinearLayout; bind casts the passed view to this type when constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adiveryAdvertiser;

  @NonNull
  public final Button adiveryCallToAction;

  @NonNull
  public final TextView adiveryDescription;

  @NonNull
  public final TextView adiveryHeadline;

  @NonNull
  public final ImageView adiveryIcon;

  /**
   * Media slot of the ad, typed as the SDK's media view. If the view under this id has another
   * type, the assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AdiveryNativeAdMediaView adiveryImage;

  private AdiveryNativeAdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adiveryAdvertiser, @NonNull Button adiveryCallToAction,
      @NonNull TextView adiveryDescription, @NonNull TextView adiveryHeadline,
      @NonNull ImageView adiveryIcon, @NonNull AdiveryNativeAdMediaView adiveryImage) {
    this.rootView = rootView;
    this.adiveryAdvertiser = adiveryAdvertiser;
    this.adiveryCallToAction = adiveryCallToAction;
    this.adiveryDescription = adiveryDescription;
    this.adiveryHeadline = adiveryHeadline;
    this.adiveryIcon = adiveryIcon;
    this.adiveryImage = adiveryImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdiveryNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdiveryNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adivery_native_ad_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdiveryNativeAdLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Lookups run in field order. The first null leaves the block with id set to that view's id.
    missingId: {
      id = R.id.adivery_advertiser;
      TextView adiveryAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adiveryAdvertiser == null) {
        break missingId;
      }

      id = R.id.adivery_call_to_action;
      Button adiveryCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adiveryCallToAction == null) {
        break missingId;
      }

      id = R.id.adivery_description;
      TextView adiveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (adiveryDescription == null) {
        break missingId;
      }

      id = R.id.adivery_headline;
      TextView adiveryHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adiveryHeadline == null) {
        break missingId;
      }

      id = R.id.adivery_icon;
      ImageView adiveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (adiveryIcon == null) {
        break missingId;
      }

      id = R.id.adivery_image;
      AdiveryNativeAdMediaView adiveryImage = ViewBindings.findChildViewById(rootView, id);
      if (adiveryImage == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all six lookups. A root of the wrong
      // type therefore surfaces as ClassCastException at this point.
      return new AdiveryNativeAdLayoutBinding((LinearLayout) rootView, adiveryAdvertiser,
          adiveryCallToAction, adiveryDescription, adiveryHeadline, adiveryIcon, adiveryImage);
    }
    // getResourceName gives the full package:type/entry name, for example
    // ir.lorritor.bourse:id/adivery_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
