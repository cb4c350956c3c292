/*
 * Wraps one inflated shareholder_history_row card and holds typed references to its sixteen child
 * views, so row-filling code can set texts and the arrow image without repeated lookups. Either
 * inflate overload builds the layout and passes the root to bind. bind resolves every child by id
 * in a fixed order and creates the instance through the private constructor. bind can also wrap a
 * card inflated elsewhere, as long as it is a MaterialCardView containing all the ids. An instance
 * holds nothing beyond these final references.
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

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class ShareholderHistoryRowBinding implements ViewBinding {
  /**
   * The card itself, kept private and reached only through getRoot; bind fills it by casting the
   * view it was given.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field and every view field below are found by id under the card, and none is null in a
   * built instance, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtEnterExit;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPercentNew;

  @NonNull
  public final TextView txtPercentOld;

  @NonNull
  public final TextView txtPercentTrade;

  @NonNull
  public final TextView txtValueTrade;

  @NonNull
  public final TextView txtValueTradeHeader;

  @NonNull
  public final TextView txtVolumeNew;

  @NonNull
  public final TextView txtVolumeNewHeader;

  @NonNull
  public final TextView txtVolumeOld;

  @NonNull
  public final TextView txtVolumeOldHeader;

  @NonNull
  public final TextView txtVolumeTrade;

  @NonNull
  public final TextView txtVolumeTradeHeader;

  /**
   * Only bind calls this, after all sixteen lookups have succeeded, so each field is assigned a
   * non-null view exactly once.
   */
  private ShareholderHistoryRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgArrow,
      @NonNull TextView txtDatetime, @NonNull TextView txtEnterExit, @NonNull TextView txtName,
      @NonNull TextView txtPercentNew, @NonNull TextView txtPercentOld,
      @NonNull TextView txtPercentTrade, @NonNull TextView txtValueTrade,
      @NonNull TextView txtValueTradeHeader, @NonNull TextView txtVolumeNew,
      @NonNull TextView txtVolumeNewHeader, @NonNull TextView txtVolumeOld,
      @NonNull TextView txtVolumeOldHeader, @NonNull TextView txtVolumeTrade,
      @NonNull TextView txtVolumeTradeHeader) {
    this.rootView = rootView;
    this.container = container;
    this.imgArrow = imgArrow;
    this.txtDatetime = txtDatetime;
    this.txtEnterExit = txtEnterExit;
    this.txtName = txtName;
    this.txtPercentNew = txtPercentNew;
    this.txtPercentOld = txtPercentOld;
    this.txtPercentTrade = txtPercentTrade;
    this.txtValueTrade = txtValueTrade;
    this.txtValueTradeHeader = txtValueTradeHeader;
    this.txtVolumeNew = txtVolumeNew;
    this.txtVolumeNewHeader = txtVolumeNewHeader;
    this.txtVolumeOld = txtVolumeOld;
    this.txtVolumeOldHeader = txtVolumeOldHeader;
    this.txtVolumeTrade = txtVolumeTrade;
    this.txtVolumeTradeHeader = txtVolumeTradeHeader;
  }

  /**
   * Returns the same card that bind received, which is the view a caller places into a list or
   * parent.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the card's layout width and height attributes are not turned into layout
   * parameters until some container later supplies its own.
   */
  @NonNull
  public static ShareholderHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareholderHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that parent type, while
    // false keeps the view detached at this point.
    View root = inflater.inflate(R.layout.shareholder_history_row, parent, false);
    // Attaching is done by hand afterwards and only when asked; with attachToParent true, parent
    // must not be null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind throws on any absent id, a layout change that drops or renames one of these
    // views fails here at inflate time rather than later when a field is used.
    return bind(root);
  }

  /**
   * On success the root is cast to MaterialCardView, so a layout whose top view is another type
   * fails with ClassCastException even when every child id is present.
   */
  @NonNull
  public static ShareholderHistoryRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Leaving this labeled block by break skips the return, so the code after the block runs only
    // when some lookup came back null, and id then still holds that lookup's id.
    missingId: {
      id = R.id.container;
      // Order matters only for which id gets reported: if txt_name and txt_volume_new were both
      // absent, txt_name, checked earlier, is the one named.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txt_datetime;
      TextView txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
        break missingId;
      }

      id = R.id.txt_enter_exit;
      TextView txtEnterExit = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterExit == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_percent_new;
      TextView txtPercentNew = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentNew == null) {
        break missingId;
      }

      id = R.id.txt_percent_old;
      TextView txtPercentOld = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentOld == null) {
        break missingId;
      }

      id = R.id.txt_percent_trade;
      TextView txtPercentTrade = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentTrade == null) {
        break missingId;
      }

      id = R.id.txt_value_trade;
      TextView txtValueTrade = ViewBindings.findChildViewById(rootView, id);
      if (txtValueTrade == null) {
        break missingId;
      }

      id = R.id.txt_value_trade_header;
      TextView txtValueTradeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtValueTradeHeader == null) {
        break missingId;
      }

      id = R.id.txt_volume_new;
      TextView txtVolumeNew = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeNew == null) {
        break missingId;
      }

      id = R.id.txt_volume_new_header;
      TextView txtVolumeNewHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeNewHeader == null) {
        break missingId;
      }

      id = R.id.txt_volume_old;
      TextView txtVolumeOld = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeOld == null) {
        break missingId;
      }

      id = R.id.txt_volume_old_header;
      TextView txtVolumeOldHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeOldHeader == null) {
        break missingId;
      }

      id = R.id.txt_volume_trade;
      TextView txtVolumeTrade = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeTrade == null) {
        break missingId;
      }

      id = R.id.txt_volume_trade_header;
      TextView txtVolumeTradeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeTradeHeader == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; most of the arguments are
      // TextViews, so two swapped arguments would still compile and show data in the wrong view.
      return new ShareholderHistoryRowBinding((MaterialCardView) rootView, container, imgArrow,
          txtDatetime, txtEnterExit, txtName, txtPercentNew, txtPercentOld, txtPercentTrade,
          txtValueTrade, txtValueTradeHeader, txtVolumeNew, txtVolumeNewHeader, txtVolumeOld,
          txtVolumeOldHeader, txtVolumeTrade, txtVolumeTradeHeader);
    }
    // Example: if txt_datetime is absent, container and img_arrow pass, id is set to
    // R.id.txt_datetime, that lookup returns null, and getResourceName turns the id into its full
    // name ending in id/txt_datetime.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name and signals a layout that does not match
    // these fields, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
