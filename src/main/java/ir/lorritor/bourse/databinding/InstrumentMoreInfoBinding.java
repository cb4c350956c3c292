/*
 * Inflates or binds the instrument_more_info layout and exposes its seventeen TextViews and its
 * ConstraintLayout root as typed fields. Both inflate overloads end in bind, and bind can also be
 * called directly on a view that was inflated elsewhere. bind looks up each required view by id in
 * a fixed order and builds an instance only once all of them are found. The first id it cannot
 * find stops the work with a NullPointerException that names that resource. The resulting object
 * holds no mutable state: every view is set at construction and read through the public fields or
 * getRoot.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * The constructor is private, so instances come only from bind, and every field refers to a view
 * that bind found under the same root.
 */
public final class InstrumentMoreInfoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to it, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCodal;

  @NonNull
  public final TextView txtEps;

  @NonNull
  public final TextView txtFloatPer;

  @NonNull
  public final TextView txtGpe;

  @NonNull
  public final TextView txtHeaderEps;

  @NonNull
  public final TextView txtHeaderFloatPer;

  @NonNull
  public final TextView txtHeaderGpe;

  @NonNull
  public final TextView txtHeaderMarketCap;

  @NonNull
  public final TextView txtHeaderPe;

  @NonNull
  public final TextView txtHeaderPs;

  @NonNull
  public final TextView txtHeaderStockCount;

  @NonNull
  public final TextView txtMarketCap;

  @NonNull
  public final TextView txtPe;

  @NonNull
  public final TextView txtPs;

  @NonNull
  public final TextView txtStockCount;

  @NonNull
  public final TextView txtTsetmc;

  @NonNull
  public final TextView txtWatcherMessage;

  /**
   * Stores its arguments without checking them and relies on bind having already rejected any null
   * view, which is why callers cannot reach it.
   */
  private InstrumentMoreInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtCodal,
      @NonNull TextView txtEps, @NonNull TextView txtFloatPer, @NonNull TextView txtGpe,
      @NonNull TextView txtHeaderEps, @NonNull TextView txtHeaderFloatPer,
      @NonNull TextView txtHeaderGpe, @NonNull TextView txtHeaderMarketCap,
      @NonNull TextView txtHeaderPe, @NonNull TextView txtHeaderPs,
      @NonNull TextView txtHeaderStockCount, @NonNull TextView txtMarketCap, @NonNull TextView txtPe,
      @NonNull TextView txtPs, @NonNull TextView txtStockCount, @NonNull TextView txtTsetmc,
      @NonNull TextView txtWatcherMessage) {
    this.rootView = rootView;
    this.txtCodal = txtCodal;
    this.txtEps = txtEps;
    this.txtFloatPer = txtFloatPer;
    this.txtGpe = txtGpe;
    this.txtHeaderEps = txtHeaderEps;
    this.txtHeaderFloatPer = txtHeaderFloatPer;
    this.txtHeaderGpe = txtHeaderGpe;
    this.txtHeaderMarketCap = txtHeaderMarketCap;
    this.txtHeaderPe = txtHeaderPe;
    this.txtHeaderPs = txtHeaderPs;
    this.txtHeaderStockCount = txtHeaderStockCount;
    this.txtMarketCap = txtMarketCap;
    this.txtPe = txtPe;
    this.txtPs = txtPs;
    this.txtStockCount = txtStockCount;
    this.txtTsetmc = txtTsetmc;
    this.txtWatcherMessage = txtWatcherMessage;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and attachToParent false, so the view gets
   * no parent-specific LayoutParams and is added nowhere.
   */
  @NonNull
  public static InstrumentMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static InstrumentMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the returned view is the layout's own top view;
    // passing parent still lets the inflater build LayoutParams that suit that parent.
    View root = inflater.inflate(R.layout.instrument_more_info, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view rather than
    // at the parent, which inflate returns when it attaches the view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the freshly inflated layout surfaces here as the NullPointerException
    // thrown by bind.
    return bind(root);
  }

  /**
   * The lookups search below rootView, and rootView must itself be a ConstraintLayout or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static InstrumentMoreInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding its resource id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if txt_codal is present but txt_eps is not, id
      // holds R.id.txt_eps at the break and the message names that resource.
      id = R.id.txt_codal;
      TextView txtCodal = ViewBindings.findChildViewById(rootView, id);
      if (txtCodal == null) {
        break missingId;
      }

      id = R.id.txt_eps;
      TextView txtEps = ViewBindings.findChildViewById(rootView, id);
      if (txtEps == null) {
        break missingId;
      }

      id = R.id.txt_float_per;
      TextView txtFloatPer = ViewBindings.findChildViewById(rootView, id);
      if (txtFloatPer == null) {
        break missingId;
      }

      id = R.id.txt_gpe;
      TextView txtGpe = ViewBindings.findChildViewById(rootView, id);
      if (txtGpe == null) {
        break missingId;
      }

      id = R.id.txt_header_eps;
      TextView txtHeaderEps = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderEps == null) {
        break missingId;
      }

      id = R.id.txt_header_float_per;
      TextView txtHeaderFloatPer = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderFloatPer == null) {
        break missingId;
      }

      id = R.id.txt_header_gpe;
      TextView txtHeaderGpe = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderGpe == null) {
        break missingId;
      }

      id = R.id.txt_header_market_cap;
      TextView txtHeaderMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderMarketCap == null) {
        break missingId;
      }

      id = R.id.txt_header_pe;
      TextView txtHeaderPe = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderPe == null) {
        break missingId;
      }

      id = R.id.txt_header_ps;
      TextView txtHeaderPs = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderPs == null) {
        break missingId;
      }

      id = R.id.txt_header_stock_count;
      TextView txtHeaderStockCount = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderStockCount == null) {
        break missingId;
      }

      id = R.id.txt_market_cap;
      TextView txtMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketCap == null) {
        break missingId;
      }

      id = R.id.txt_pe;
      TextView txtPe = ViewBindings.findChildViewById(rootView, id);
      if (txtPe == null) {
        break missingId;
      }

      id = R.id.txt_ps;
      TextView txtPs = ViewBindings.findChildViewById(rootView, id);
      if (txtPs == null) {
        break missingId;
      }

      id = R.id.txt_stock_count;
      TextView txtStockCount = ViewBindings.findChildViewById(rootView, id);
      if (txtStockCount == null) {
        break missingId;
      }

      id = R.id.txt_tsetmc;
      TextView txtTsetmc = ViewBindings.findChildViewById(rootView, id);
      if (txtTsetmc == null) {
        break missingId;
      }

      id = R.id.txt_watcher_message;
      TextView txtWatcherMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtWatcherMessage == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the arguments follow the
      // constructor's parameter order.
      return new InstrumentMoreInfoBinding((ConstraintLayout) rootView, txtCodal, txtEps,
          txtFloatPer, txtGpe, txtHeaderEps, txtHeaderFloatPer, txtHeaderGpe, txtHeaderMarketCap,
          txtHeaderPe, txtHeaderPs, txtHeaderStockCount, txtMarketCap, txtPe, txtPs, txtStockCount,
          txtTsetmc, txtWatcherMessage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // can be read without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // The text is the fixed prefix followed by that resource name; NullPointerException is
    // unchecked, so callers of bind and inflate need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
