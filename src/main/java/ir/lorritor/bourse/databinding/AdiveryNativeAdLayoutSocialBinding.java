/*
 * Binds the views of a native ad layout rooted at a ConstraintLayout to typed final fields, so
 * callers can read them without their own lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind finds each required descendant by id in a fixed order and either throws on
 * the first absent one, naming it, or passes every view to the private constructor. After
 * construction a binding never changes, and getRoot returns the same root that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class AdiveryNativeAdLayoutSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Holds the same object as rootView: bind fills it by casting the root rather than by a child
   * search, so it has no null check and can never be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout linearUsername;

  private AdiveryNativeAdLayoutSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adiveryAdvertiser, @NonNull Button adiveryCallToAction,
      @NonNull TextView adiveryDescription, @NonNull TextView adiveryHeadline,
      @NonNull ImageView adiveryIcon, @NonNull ConstraintLayout container,
      @NonNull LinearLayout linearUsername) {
    this.rootView = rootView;
    this.adiveryAdvertiser = adiveryAdvertiser;
    this.adiveryCallToAction = adiveryCallToAction;
    this.adiveryDescription = adiveryDescription;
    this.adiveryHeadline = adiveryHeadline;
    this.adiveryIcon = adiveryIcon;
    this.container = container;
    this.linearUsername = linearUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdiveryNativeAdLayoutSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params against, so the root's layout
    // attributes from the XML are not applied; use the three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdiveryNativeAdLayoutSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that fit it. Passing
    // false keeps the inflater from attaching, so it returns the inflated root itself, which is
    // what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.adivery_native_ad_layout_social, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException
      // before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdiveryNativeAdLayoutSocialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.adivery_advertiser;
      // Lookups run in this fixed order, and each break leaves the block at the first null, so
      // later ids are never checked. If both adivery_headline and linear_username are absent, only
      // adivery_headline is reported. A view that has the id but is not a TextView fails the
      // assignment with a ClassCastException instead.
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, but only after
      // the five lookups above have all succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.linear_username;
      LinearLayout linearUsername = ViewBindings.findChildViewById(rootView, id);
      if (linearUsername == null) {
        break missingId;
      }

      return new AdiveryNativeAdLayoutSocialBinding((ConstraintLayout) rootView,
          adiveryAdvertiser, adiveryCallToAction, adiveryDescription, adiveryHeadline, adiveryIcon,
          container, linearUsername);
    }
    // Reached only by a break. id then holds the lookup that returned null, and getResourceName
    // turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
