/*
 * Binds the strategy_row layout, whose root is a LinearLayout, to typed fields so callers reach
 * its buttons, card, list and text views without repeated lookups. Both inflate overloads end in
 * bind, and a caller holding an already inflated view can call bind directly. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name. On success it hands every view to the private constructor, so each
 * instance holds only non-null references. The root view itself also serves as the container
 * field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

/**
 * ViewBinding implementation for {@code R.layout.strategy_row}. This layout has a {@link #getRoot()}
 * method that can directly be used as root view in
 * methods where a layout needs to be inflated.
 *
 * <p>This generated class allows you to access views with a direct reference instead of having to call
 * {@link View#findViewById} every time your layout needs to access a view.
 */
public final class StrategyRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as container, because bind casts the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnRun;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout container;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of all the views it
   * references together.
   */
  @NonNull
  public final Group groupBuy;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final RecyclerView recyclerLive;

  @NonNull
  public final TextView txtConditions;

  @NonNull
  public final TextView txtFilterName;

  @NonNull
  public final TextView txtFilterPrice;

  @NonNull
  public final TextView txtHideConditions;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private StrategyRowBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnEdit, @NonNull ImageButton btnRun, @NonNull MaterialCardView card,
      @NonNull LinearLayout container, @NonNull Group groupBuy, @NonNull Guideline guideline3,
      @NonNull ImageView imgInfo, @NonNull ImageView imgVertical,
      @NonNull RecyclerView recyclerLive, @NonNull TextView txtConditions,
      @NonNull TextView txtFilterName, @NonNull TextView txtFilterPrice,
      @NonNull TextView txtHideConditions) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnRun = btnRun;
    this.card = card;
    this.container = container;
    this.groupBuy = groupBuy;
    this.guideline3 = guideline3;
    this.imgInfo = imgInfo;
    this.imgVertical = imgVertical;
    this.recyclerLive = recyclerLive;
    this.txtConditions = txtConditions;
    this.txtFilterName = txtFilterName;
    this.txtFilterPrice = txtFilterPrice;
    this.txtHideConditions = txtHideConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategyRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params apply to the root; false keeps inflate from
    // attaching it, and attaching is done below instead. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.strategy_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategyRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below while id still holds the id
    // that failed. Example: if btn_delete and btn_edit are found but btn_run is not, id is
    // R.id.btn_run and the message names btn_run.
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_run;
      ImageButton btnRun = ViewBindings.findChildViewById(rootView, id);
      if (btnRun == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, never rootView itself, so the root is
      // taken directly as container; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.group_buy;
      Group groupBuy = ViewBindings.findChildViewById(rootView, id);
      if (groupBuy == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_vertical;
      ImageView imgVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical == null) {
        break missingId;
      }

      id = R.id.recycler_live;
      RecyclerView recyclerLive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLive == null) {
        break missingId;
      }

      id = R.id.txt_conditions;
      TextView txtConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtConditions == null) {
        break missingId;
      }

      id = R.id.txt_filter_name;
      TextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterName == null) {
        break missingId;
      }

      id = R.id.txt_filter_price;
      TextView txtFilterPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterPrice == null) {
        break missingId;
      }

      id = R.id.txt_hide_conditions;
      TextView txtHideConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtHideConditions == null) {
        break missingId;
      }

      return new StrategyRowBinding((LinearLayout) rootView, btnDelete, btnEdit, btnRun, card,
          container, groupBuy, guideline3, imgInfo, imgVertical, recyclerLive, txtConditions,
          txtFilterName, txtFilterPrice, txtHideConditions);
    }
    // Turns the numeric id into its full resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
