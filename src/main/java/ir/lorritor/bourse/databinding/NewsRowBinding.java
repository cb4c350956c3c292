package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adivery.sdk.AdiveryNativeAdView;
import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

/**
 * Binding for news_row. The root card is also card; a row shows either the news item in
 * container or a native ad in adTapsell or adiveryWrapper.
 */
public final class NewsRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout adTapsell;

  @NonNull
  public final AdiveryNativeAdView adiveryWrapper;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtTitle;

  private NewsRowBinding(@NonNull MaterialCardView rootView, @NonNull FrameLayout adTapsell,
      @NonNull AdiveryNativeAdView adiveryWrapper, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout container, @NonNull TextView txtDate,
      @NonNull TextView txtDescription, @NonNull TextView txtSource, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.adTapsell = adTapsell;
    this.adiveryWrapper = adiveryWrapper;
    this.card = card;
    this.container = container;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtSource = txtSource;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_tapsell;
      FrameLayout adTapsell = ViewBindings.findChildViewById(rootView, id);
      if (adTapsell == null) {
        break missingId;
      }

      id = R.id.adivery_wrapper;
      AdiveryNativeAdView adiveryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adiveryWrapper == null) {
        break missingId;
      }

      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_source;
      TextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new NewsRowBinding((MaterialCardView) rootView, adTapsell, adiveryWrapper, card,
          container, txtDate, txtDescription, txtSource, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
