/*
 * Wraps one inflated instance of the instrument_signals2 layout and exposes its six ImageView and
 * six TextView children as final fields. Either inflate overload inflates the layout and hands the
 * root to bind, and bind can also be called directly on an existing tree. bind finds each child in
 * a fixed order and builds the binding only when all twelve are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Every field is final and assigned once by the private constructor, which bind calls only after
 * checking every view.
 */
public final class InstrumentSignals2Binding implements ViewBinding {
  /**
   * The root, obtained in bind by casting the given view to ConstraintLayout; unlike the other
   * fields, it is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHammer;

  @NonNull
  public final ImageView imgMaxVolume;

  @NonNull
  public final ImageView imgPattern;

  @NonNull
  public final ImageView imgPullback;

  @NonNull
  public final ImageView imgQueueGone;

  @NonNull
  public final ImageView imgTomorrowQueue;

  @NonNull
  public final TextView txtHeaderHammer;

  @NonNull
  public final TextView txtHeaderMaxVolume;

  @NonNull
  public final TextView txtHeaderPattern;

  @NonNull
  public final TextView txtHeaderPullback;

  @NonNull
  public final TextView txtHeaderQueueGone;

  @NonNull
  public final TextView txtHeaderTomorrowQueue;

  /**
   * Stores the references without checks; bind has already confirmed that each one is non-null.
   */
  private InstrumentSignals2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHammer, @NonNull ImageView imgMaxVolume, @NonNull ImageView imgPattern,
      @NonNull ImageView imgPullback, @NonNull ImageView imgQueueGone,
      @NonNull ImageView imgTomorrowQueue, @NonNull TextView txtHeaderHammer,
      @NonNull TextView txtHeaderMaxVolume, @NonNull TextView txtHeaderPattern,
      @NonNull TextView txtHeaderPullback, @NonNull TextView txtHeaderQueueGone,
      @NonNull TextView txtHeaderTomorrowQueue) {
    this.rootView = rootView;
    this.imgHammer = imgHammer;
    this.imgMaxVolume = imgMaxVolume;
    this.imgPattern = imgPattern;
    this.imgPullback = imgPullback;
    this.imgQueueGone = imgQueueGone;
    this.imgTomorrowQueue = imgTomorrowQueue;
    this.txtHeaderHammer = txtHeaderHammer;
    this.txtHeaderMaxVolume = txtHeaderMaxVolume;
    this.txtHeaderPattern = txtHeaderPattern;
    this.txtHeaderPullback = txtHeaderPullback;
    this.txtHeaderQueueGone = txtHeaderQueueGone;
    this.txtHeaderTomorrowQueue = txtHeaderTomorrowQueue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root comes back detached for the caller to place.
   */
  @NonNull
  public static InstrumentSignals2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static InstrumentSignals2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters. Attachment happens
    // through addView below, so the root passed to bind is the inflated view itself.
    View root = inflater.inflate(R.layout.instrument_signals2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout because it is cast once all lookups succeed; a root of
   * another type that has all twelve children throws ClassCastException at that cast.
   */
  @NonNull
  public static InstrumentSignals2Binding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup reassigns id first, so a break leaves id at the first missing view. With
      // img_hammer present and img_max_volume absent, the error names img_max_volume and the text
      // view lookups are skipped.
      id = R.id.img_hammer;
      ImageView imgHammer = ViewBindings.findChildViewById(rootView, id);
      if (imgHammer == null) {
        break missingId;
      }

      id = R.id.img_max_volume;
      ImageView imgMaxVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgMaxVolume == null) {
        break missingId;
      }

      id = R.id.img_pattern;
      ImageView imgPattern = ViewBindings.findChildViewById(rootView, id);
      if (imgPattern == null) {
        break missingId;
      }

      id = R.id.img_pullback;
      ImageView imgPullback = ViewBindings.findChildViewById(rootView, id);
      if (imgPullback == null) {
        break missingId;
      }

      id = R.id.img_queue_gone;
      ImageView imgQueueGone = ViewBindings.findChildViewById(rootView, id);
      if (imgQueueGone == null) {
        break missingId;
      }

      id = R.id.img_tomorrow_queue;
      ImageView imgTomorrowQueue = ViewBindings.findChildViewById(rootView, id);
      if (imgTomorrowQueue == null) {
        break missingId;
      }

      id = R.id.txt_header_hammer;
      TextView txtHeaderHammer = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderHammer == null) {
        break missingId;
      }

      id = R.id.txt_header_max_volume;
      TextView txtHeaderMaxVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderMaxVolume == null) {
        break missingId;
      }

      id = R.id.txt_header_pattern;
      TextView txtHeaderPattern = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderPattern == null) {
        break missingId;
      }

      id = R.id.txt_header_pullback;
      TextView txtHeaderPullback = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderPullback == null) {
        break missingId;
      }

      id = R.id.txt_header_queue_gone;
      TextView txtHeaderQueueGone = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderQueueGone == null) {
        break missingId;
      }

      id = R.id.txt_header_tomorrow_queue;
      TextView txtHeaderTomorrowQueue = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTomorrowQueue == null) {
        break missingId;
      }

      return new InstrumentSignals2Binding((ConstraintLayout) rootView, imgHammer, imgMaxVolume,
          imgPattern, imgPullback, imgQueueGone, imgTomorrowQueue, txtHeaderHammer,
          txtHeaderMaxVolume, txtHeaderPattern, txtHeaderPullback, txtHeaderQueueGone,
          txtHeaderTomorrowQueue);
    }
    // Reached only through a break; the numeric id is converted to its resource name so the
    // message shows the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
