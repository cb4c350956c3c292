/*
 * Wraps an inflated limit layout, a FrameLayout root holding a MaterialButton and three TextViews,
 * and exposes them as final fields. Either inflate overload builds the tree and passes it to bind,
 * which finds the four children by ID and aborts with a NullPointerException naming the first
 * missing one.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;

public final class LimitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnPurchase;

  /**
   * Not a separate child: bind assigns the root itself here, so progressOverlay and getRoot()
   * return the same FrameLayout, and hiding one hides the whole layout.
   */
  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final TextView txtAdLimit;

  @NonNull
  public final TextView txtLimit;

  @NonNull
  public final TextView txtShowAd;

  private LimitBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnPurchase,
      @NonNull FrameLayout progressOverlay, @NonNull TextView txtAdLimit, @NonNull TextView txtLimit,
      @NonNull TextView txtShowAd) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.progressOverlay = progressOverlay;
    this.txtAdLimit = txtAdLimit;
    this.txtLimit = txtLimit;
    this.txtShowAd = txtShowAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and leaves id at the ID that failed; success
    // returns from inside it.
    missingId: {
      id = R.id.btn_purchase;
      MaterialButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      // No lookup is needed because the overlay is the root, so this step cannot hit the
      // missing-ID path; the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout progressOverlay = (FrameLayout) rootView;

      id = R.id.txt_ad_limit;
      TextView txtAdLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtAdLimit == null) {
        break missingId;
      }

      id = R.id.txt_limit;
      TextView txtLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtLimit == null) {
        break missingId;
      }

      id = R.id.txt_show_ad;
      TextView txtShowAd = ViewBindings.findChildViewById(rootView, id);
      if (txtShowAd == null) {
        break missingId;
      }

      return new LimitBinding((FrameLayout) rootView, btnPurchase, progressOverlay, txtAdLimit,
          txtLimit, txtShowAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
