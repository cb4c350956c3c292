/*
 * Wraps one inflated instrument_signals layout, whose root must be a ConstraintLayout, and exposes
 * its nine ImageViews and ten TextViews as final fields. Callers come in through either inflate
 * overload, which builds the view tree and hands it to bind, or they call bind directly on a tree
 * they already hold. bind resolves every required child by ID before the private constructor runs.
 * An instance therefore exists only when all nineteen views were found, and the first absent one
 * aborts with a NullPointerException naming its resource.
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

public final class InstrumentSignalsBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached through getRoot, which narrows the return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAssembly;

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
  public final ImageView imgRessup2;

  @NonNull
  public final ImageView imgTechnical;

  @NonNull
  public final ImageView imgTomorrowQueue;

  @NonNull
  public final TextView txtHeaderAssembly;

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
  public final TextView txtHeaderRessup;

  @NonNull
  public final TextView txtHeaderTechnical;

  @NonNull
  public final TextView txtHeaderTomorrowQueue;

  @NonNull
  public final TextView txtRessup2;

  private InstrumentSignalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAssembly, @NonNull ImageView imgHammer,
      @NonNull ImageView imgMaxVolume, @NonNull ImageView imgPattern,
      @NonNull ImageView imgPullback, @NonNull ImageView imgQueueGone,
      @NonNull ImageView imgRessup2, @NonNull ImageView imgTechnical,
      @NonNull ImageView imgTomorrowQueue, @NonNull TextView txtHeaderAssembly,
      @NonNull TextView txtHeaderHammer, @NonNull TextView txtHeaderMaxVolume,
      @NonNull TextView txtHeaderPattern, @NonNull TextView txtHeaderPullback,
      @NonNull TextView txtHeaderQueueGone, @NonNull TextView txtHeaderRessup,
      @NonNull TextView txtHeaderTechnical, @NonNull TextView txtHeaderTomorrowQueue,
      @NonNull TextView txtRessup2) {
    this.rootView = rootView;
    this.imgAssembly = imgAssembly;
    this.imgHammer = imgHammer;
    this.imgMaxVolume = imgMaxVolume;
    this.imgPattern = imgPattern;
    this.imgPullback = imgPullback;
    this.imgQueueGone = imgQueueGone;
    this.imgRessup2 = imgRessup2;
    this.imgTechnical = imgTechnical;
    this.imgTomorrowQueue = imgTomorrowQueue;
    this.txtHeaderAssembly = txtHeaderAssembly;
    this.txtHeaderHammer = txtHeaderHammer;
    this.txtHeaderMaxVolume = txtHeaderMaxVolume;
    this.txtHeaderPattern = txtHeaderPattern;
    this.txtHeaderPullback = txtHeaderPullback;
    this.txtHeaderQueueGone = txtHeaderQueueGone;
    this.txtHeaderRessup = txtHeaderRessup;
    this.txtHeaderTechnical = txtHeaderTechnical;
    this.txtHeaderTomorrowQueue = txtHeaderTomorrowQueue;
    this.txtRessup2 = txtRessup2;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind; the covariant return type spares
   * callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static InstrumentSignalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since parent.addView is then called on
   * it and a null parent throws NullPointerException.
   */
  @NonNull
  public static InstrumentSignalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the inflater's attach flag false lets the root pick up layout
    // params from the parent without being added yet. Adding happens below only on request, and
    // bind runs either way.
    View root = inflater.inflate(R.layout.instrument_signals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order, images first and then texts, and stops at the first
   * missing one. rootView itself is not looked up but is cast to ConstraintLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static InstrumentSignalsBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, while full success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // For example, if the first four images are found but img_pullback is not, the fifth check
      // breaks with id set to R.id.img_pullback. The remaining fourteen lookups never happen, and
      // the message names that resource.
      id = R.id.img_assembly;
      ImageView imgAssembly = ViewBindings.findChildViewById(rootView, id);
      if (imgAssembly == null) {
        break missingId;
      }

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

      id = R.id.img_ressup2;
      ImageView imgRessup2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRessup2 == null) {
        break missingId;
      }

      id = R.id.img_technical;
      ImageView imgTechnical = ViewBindings.findChildViewById(rootView, id);
      if (imgTechnical == null) {
        break missingId;
      }

      id = R.id.img_tomorrow_queue;
      ImageView imgTomorrowQueue = ViewBindings.findChildViewById(rootView, id);
      if (imgTomorrowQueue == null) {
        break missingId;
      }

      id = R.id.txt_header_assembly;
      TextView txtHeaderAssembly = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderAssembly == null) {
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

      id = R.id.txt_header_ressup;
      TextView txtHeaderRessup = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderRessup == null) {
        break missingId;
      }

      id = R.id.txt_header_technical;
      TextView txtHeaderTechnical = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTechnical == null) {
        break missingId;
      }

      id = R.id.txt_header_tomorrow_queue;
      TextView txtHeaderTomorrowQueue = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTomorrowQueue == null) {
        break missingId;
      }

      id = R.id.txt_ressup2;
      TextView txtRessup2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRessup2 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new InstrumentSignalsBinding((ConstraintLayout) rootView, imgAssembly, imgHammer,
          imgMaxVolume, imgPattern, imgPullback, imgQueueGone, imgRessup2, imgTechnical,
          imgTomorrowQueue, txtHeaderAssembly, txtHeaderHammer, txtHeaderMaxVolume,
          txtHeaderPattern, txtHeaderPullback, txtHeaderQueueGone, txtHeaderRessup,
          txtHeaderTechnical, txtHeaderTomorrowQueue, txtRessup2);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and itself
    // throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
