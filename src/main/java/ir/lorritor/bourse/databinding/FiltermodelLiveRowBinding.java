/*
 * Binds the filtermodel_live_row layout, a MaterialCardView holding a stop ImageButton, a
 * ConstraintLayout container, two ImageViews and five TextViews. The two inflate overloads create
 * the views; bind then resolves all nine children in a fixed order and builds an immutable holder,
 * or throws on the first one not found. Callers keep the binding for the row's life and reach the
 * card through getRoot.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class FiltermodelLiveRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnStop;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgLive;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final TextView txtFrequency;

  /**
   * txt_frequency_header and txt_timeframe_header have their own fields beside txt_frequency and
   * txt_timeframe, so header and value texts can be set separately.
   */
  @NonNull
  public final TextView txtFrequencyHeader;

  @NonNull
  public final TextView txtLive;

  @NonNull
  public final TextView txtTimeframe;

  @NonNull
  public final TextView txtTimeframeHeader;

  private FiltermodelLiveRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnStop, @NonNull ConstraintLayout container,
      @NonNull ImageView imgLive, @NonNull ImageView imgVertical, @NonNull TextView txtFrequency,
      @NonNull TextView txtFrequencyHeader, @NonNull TextView txtLive,
      @NonNull TextView txtTimeframe, @NonNull TextView txtTimeframeHeader) {
    this.rootView = rootView;
    this.btnStop = btnStop;
    this.container = container;
    this.imgLive = imgLive;
    this.imgVertical = imgVertical;
    this.txtFrequency = txtFrequency;
    this.txtFrequencyHeader = txtFrequencyHeader;
    this.txtLive = txtLive;
    this.txtTimeframe = txtTimeframe;
    this.txtTimeframeHeader = txtTimeframeHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltermodelLiveRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltermodelLiveRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params; attachToParent true with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.filtermodel_live_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltermodelLiveRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btn_stop to txt_timeframe_header; a break from any step lands on the error
    // path with id naming the failed view.
    missingId: {
      id = R.id.btn_stop;
      // findChildViewById looks below rootView, not at rootView itself, and returns null when
      // nothing matches, which the check below turns into a break.
      ImageButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_live;
      ImageView imgLive = ViewBindings.findChildViewById(rootView, id);
      if (imgLive == null) {
        break missingId;
      }

      id = R.id.img_vertical;
      ImageView imgVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical == null) {
        break missingId;
      }

      id = R.id.txt_frequency;
      TextView txtFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtFrequency == null) {
        break missingId;
      }

      id = R.id.txt_frequency_header;
      TextView txtFrequencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFrequencyHeader == null) {
        break missingId;
      }

      id = R.id.txt_live;
      TextView txtLive = ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.txt_timeframe;
      TextView txtTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframe == null) {
        break missingId;
      }

      id = R.id.txt_timeframe_header;
      TextView txtTimeframeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframeHeader == null) {
        break missingId;
      }

      // Nine references plus the cast root go into the private constructor; the many ImageView and
      // TextView arguments of matching type must keep this exact order, or fields end up pointing
      // at the wrong views without any compile error.
      return new FiltermodelLiveRowBinding((MaterialCardView) rootView, btnStop, container, imgLive,
          imgVertical, txtFrequency, txtFrequencyHeader, txtLive, txtTimeframe,
          txtTimeframeHeader);
    }
    // getResourceName turns the numeric id into its resource name; if btn_stop and img_live were
    // both missing, the message would name only btn_stop, which is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
