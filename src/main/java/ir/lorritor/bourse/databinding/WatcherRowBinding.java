/*
 * Gives typed access to every view in the watcher_row card layout, including a nested binding for
 * an included buy/sell header and the app's own InstrumentPricesComponent. Each instance is built
 * by bind, either directly on an existing view or through the inflate overloads. bind checks 24
 * child ids in a fixed order and passes the found views to the private constructor. The first id
 * that is not found stops the checks and is named in a NullPointerException, so the constructor
 * receives only views that were found.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.InstrumentPricesComponent;
import ir.lorritor.bourse.R;

public final class WatcherRowBinding implements ViewBinding {
  /**
   * The root card is returned by getRoot. It is the only private field, so callers reach the root
   * through getRoot and the children through the public fields.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnDelete;

  /**
   * This field is a binding object, not a view. Its root is the child with id buy_sell_header, and
   * the header's own children are reached through its fields.
   */
  @NonNull
  public final BuySellHeaderBinding buySellHeader;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ImageView imgAvgVolComplete;

  @NonNull
  public final ImageView imgBaseVolComplete;

  @NonNull
  public final ImageView imgDrag;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgStatus2;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final LinearLayout linearAvgVol;

  @NonNull
  public final LinearLayout linearBaseVol;

  @NonNull
  public final LinearLayout linearBuySellTable;

  @NonNull
  public final LinearLayout linearPrices;

  @NonNull
  public final LinearLayout linearVolume;

  @NonNull
  public final TextView txtAvgVol;

  @NonNull
  public final TextView txtAvgVolHeader;

  @NonNull
  public final TextView txtBaseVol;

  @NonNull
  public final TextView txtBaseVolHeader;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtName2;

  @NonNull
  public final TextView txtTtv;

  /**
   * This app-specific view is found by id like the standard widgets. A view with id view_prices of
   * any other class fails with a ClassCastException at the assignment in bind rather than with the
   * missing-view error.
   */
  @NonNull
  public final InstrumentPricesComponent viewPrices;

  private WatcherRowBinding(@NonNull MaterialCardView rootView, @NonNull ImageView btnDelete,
      @NonNull BuySellHeaderBinding buySellHeader, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout container2, @NonNull ImageView imgAvgVolComplete,
      @NonNull ImageView imgBaseVolComplete, @NonNull ImageView imgDrag,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgStatus, @NonNull ImageView imgStatus2,
      @NonNull ImageView imgVertical, @NonNull LinearLayout linearAvgVol,
      @NonNull LinearLayout linearBaseVol, @NonNull LinearLayout linearBuySellTable,
      @NonNull LinearLayout linearPrices, @NonNull LinearLayout linearVolume,
      @NonNull TextView txtAvgVol, @NonNull TextView txtAvgVolHeader, @NonNull TextView txtBaseVol,
      @NonNull TextView txtBaseVolHeader, @NonNull TextView txtName, @NonNull TextView txtName2,
      @NonNull TextView txtTtv, @NonNull InstrumentPricesComponent viewPrices) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.buySellHeader = buySellHeader;
    this.container = container;
    this.container2 = container2;
    this.imgAvgVolComplete = imgAvgVolComplete;
    this.imgBaseVolComplete = imgBaseVolComplete;
    this.imgDrag = imgDrag;
    this.imgHorizontal = imgHorizontal;
    this.imgStatus = imgStatus;
    this.imgStatus2 = imgStatus2;
    this.imgVertical = imgVertical;
    this.linearAvgVol = linearAvgVol;
    this.linearBaseVol = linearBaseVol;
    this.linearBuySellTable = linearBuySellTable;
    this.linearPrices = linearPrices;
    this.linearVolume = linearVolume;
    this.txtAvgVol = txtAvgVol;
    this.txtAvgVolHeader = txtAvgVolHeader;
    this.txtBaseVol = txtBaseVol;
    this.txtBaseVolHeader = txtBaseVolHeader;
    this.txtName = txtName;
    this.txtName2 = txtName2;
    this.txtTtv = txtTtv;
    this.viewPrices = viewPrices;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WatcherRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatcherRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so root is the card itself,
    // which bind casts. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.watcher_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatcherRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step first stores the id, then looks it up. On a break, id still holds the failing id
      // for the message below. The lookups run in alphabetical field order, and that order decides
      // which id is reported when several are missing.
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.buy_sell_header;
      // Only the header's root id is checked here. It is typed as View because it is handed on to
      // the header's own binding rather than stored.
      View buySellHeader = ViewBindings.findChildViewById(rootView, id);
      if (buySellHeader == null) {
        break missingId;
      }
      // Any checks for the header's inner views happen inside BuySellHeaderBinding.bind, before
      // the remaining ids of this layout are looked up.
      BuySellHeaderBinding binding_buySellHeader = BuySellHeaderBinding.bind(buySellHeader);

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.img_avg_vol_complete;
      ImageView imgAvgVolComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgAvgVolComplete == null) {
        break missingId;
      }

      id = R.id.img_base_vol_complete;
      ImageView imgBaseVolComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgBaseVolComplete == null) {
        break missingId;
      }

      id = R.id.img_drag;
      ImageView imgDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgDrag == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_status2;
      ImageView imgStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus2 == null) {
        break missingId;
      }

      id = R.id.img_vertical;
      ImageView imgVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical == null) {
        break missingId;
      }

      id = R.id.linear_avg_vol;
      LinearLayout linearAvgVol = ViewBindings.findChildViewById(rootView, id);
      if (linearAvgVol == null) {
        break missingId;
      }

      id = R.id.linear_base_vol;
      LinearLayout linearBaseVol = ViewBindings.findChildViewById(rootView, id);
      if (linearBaseVol == null) {
        break missingId;
      }

      id = R.id.linear_buy_sell_table;
      LinearLayout linearBuySellTable = ViewBindings.findChildViewById(rootView, id);
      if (linearBuySellTable == null) {
        break missingId;
      }

      id = R.id.linear_prices;
      LinearLayout linearPrices = ViewBindings.findChildViewById(rootView, id);
      if (linearPrices == null) {
        break missingId;
      }

      id = R.id.linear_volume;
      LinearLayout linearVolume = ViewBindings.findChildViewById(rootView, id);
      if (linearVolume == null) {
        break missingId;
      }

      id = R.id.txt_avg_vol;
      TextView txtAvgVol = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgVol == null) {
        break missingId;
      }

      id = R.id.txt_avg_vol_header;
      TextView txtAvgVolHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgVolHeader == null) {
        break missingId;
      }

      id = R.id.txt_base_vol;
      TextView txtBaseVol = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseVol == null) {
        break missingId;
      }

      id = R.id.txt_base_vol_header;
      TextView txtBaseVolHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseVolHeader == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_name2;
      TextView txtName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtName2 == null) {
        break missingId;
      }

      id = R.id.txt_ttv;
      TextView txtTtv = ViewBindings.findChildViewById(rootView, id);
      if (txtTtv == null) {
        break missingId;
      }

      id = R.id.view_prices;
      // The generic lookup returns whatever view has the id. The type on the left side is what
      // ties the id to InstrumentPricesComponent.
      InstrumentPricesComponent viewPrices = ViewBindings.findChildViewById(rootView, id);
      if (viewPrices == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast, not looked up, so the layout's
      // root must be a MaterialCardView.
      return new WatcherRowBinding((MaterialCardView) rootView, btnDelete, binding_buySellHeader,
          container, container2, imgAvgVolComplete, imgBaseVolComplete, imgDrag, imgHorizontal,
          imgStatus, imgStatus2, imgVertical, linearAvgVol, linearBaseVol, linearBuySellTable,
          linearPrices, linearVolume, txtAvgVol, txtAvgVolHeader, txtBaseVol, txtBaseVolHeader,
          txtName, txtName2, txtTtv, viewPrices);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
