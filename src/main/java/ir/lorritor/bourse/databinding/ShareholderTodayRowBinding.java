/*
 * Wraps the views of the shareholder_today_row layout, a card whose root is a MaterialCardView, in
 * typed final fields. Both inflate overloads create the view tree and then hand it to bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind looks up each child id in a
 * fixed order and stops at the first one that is absent. It then throws a NullPointerException
 * carrying that id's resource name, so any binding it returns has every field filled. Fields are
 * set once in the private constructor and never reassigned.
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

/**
 * Implementing ViewBinding lets generic code reach the card through getRoot without knowing this
 * type, while the child views are public fields used directly.
 */
public final class ShareholderTodayRowBinding implements ViewBinding {
  /**
   * The card itself, kept private and exposed only through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView txtBazar;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtEnterExit;

  @NonNull
  public final TextView txtHolder;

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
   * Only bind calls this, and only after every lookup has returned a view, so none of the
   * arguments is null when it runs.
   */
  private ShareholderTodayRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgArrow,
      @NonNull TextView textView14, @NonNull TextView txtBazar, @NonNull TextView txtDatetime,
      @NonNull TextView txtEnterExit, @NonNull TextView txtHolder, @NonNull TextView txtName,
      @NonNull TextView txtPercentNew, @NonNull TextView txtPercentOld,
      @NonNull TextView txtPercentTrade, @NonNull TextView txtValueTrade,
      @NonNull TextView txtValueTradeHeader, @NonNull TextView txtVolumeNew,
      @NonNull TextView txtVolumeNewHeader, @NonNull TextView txtVolumeOld,
      @NonNull TextView txtVolumeOldHeader, @NonNull TextView txtVolumeTrade,
      @NonNull TextView txtVolumeTradeHeader) {
    this.rootView = rootView;
    this.container = container;
    this.imgArrow = imgArrow;
    this.textView14 = textView14;
    this.txtBazar = txtBazar;
    this.txtDatetime = txtDatetime;
    this.txtEnterExit = txtEnterExit;
    this.txtHolder = txtHolder;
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
   * Returns the outer card, not the container ConstraintLayout nested inside it, so this is the
   * view a caller attaches to a parent.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card's layout_ attributes have no parent to build LayoutParams
   * from. Use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static ShareholderTodayRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it
   * directly. When it is false, parent may be null and only informs inflation.
   */
  @NonNull
  public static ShareholderTodayRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the card itself rather than the
    // parent, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.shareholder_today_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each id up among the descendants of rootView. rootView must be the card from this
   * layout, since it is cast to MaterialCardView once every lookup succeeds.
   */
  @NonNull
  public static ShareholderTodayRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that failed and
    // falls through to the throw below, and only a full pass reaches the return inside. For
    // example, if container through txt_name are found but txt_percent_new is not, id is
    // R.id.txt_percent_new when the block exits, and the later ids are never checked.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.txt_bazar;
      TextView txtBazar = ViewBindings.findChildViewById(rootView, id);
      if (txtBazar == null) {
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

      id = R.id.txt_holder;
      TextView txtHolder = ViewBindings.findChildViewById(rootView, id);
      if (txtHolder == null) {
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

      // The cast runs only after all nineteen child lookups pass. A tree with the right children
      // but a different root type therefore throws ClassCastException here rather than the
      // NullPointerException below.
      return new ShareholderTodayRowBinding((MaterialCardView) rootView, container, imgArrow,
          textView14, txtBazar, txtDatetime, txtEnterExit, txtHolder, txtName, txtPercentNew,
          txtPercentOld, txtPercentTrade, txtValueTrade, txtValueTradeHeader, txtVolumeNew,
          txtVolumeNewHeader, txtVolumeOld, txtVolumeOldHeader, txtVolumeTrade,
          txtVolumeTradeHeader);
    }
    // getResourceName returns the full package:type/entry form, so a missing txt_holder yields a
    // name ending in :id/txt_holder rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. Callers that catch this see a
    // NullPointerException, not a resource or inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
