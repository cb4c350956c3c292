/*
 * Gives typed access to the views of the filtermodel_row layout, whose LinearLayout root holds a
 * card, four image buttons, two images, a RecyclerView, four text views, a ConstraintLayout Group
 * and a Guideline. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id in a fixed order and stops at the first one that is absent, reporting it by
 * name. It builds the binding only when every lookup succeeds, so all public fields of an instance
 * are non-null.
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

public final class FiltermodelRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnLive;

  @NonNull
  public final ImageButton btnRun;

  @NonNull
  public final MaterialCardView card;

  /**
   * Holds the same object as rootView, since bind casts the root rather than searching for a
   * child, so container and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * A ConstraintLayout Group sets visibility for the views it references, so changing this one
   * view shows or hides them all together.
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
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FiltermodelRowBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnEdit, @NonNull ImageButton btnLive, @NonNull ImageButton btnRun,
      @NonNull MaterialCardView card, @NonNull LinearLayout container, @NonNull Group groupBuy,
      @NonNull Guideline guideline3, @NonNull ImageView imgInfo, @NonNull ImageView imgVertical,
      @NonNull RecyclerView recyclerLive, @NonNull TextView txtConditions,
      @NonNull TextView txtFilterName, @NonNull TextView txtFilterPrice,
      @NonNull TextView txtHideConditions) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnLive = btnLive;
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
  public static FiltermodelRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated for any container and may need
    // setting by whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltermodelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than passed on, so the root is attached only after it
    // is inflated. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.filtermodel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltermodelRowBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order of the fields, so only the first missing id is reported; e.g. if
    // btn_edit and card are both absent, the message names btn_edit and the later lookups never
    // run.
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

      id = R.id.btn_live;
      ImageButton btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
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

      // The root is taken as the container without a lookup; findChildViewById searches below
      // rootView and not rootView itself. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups.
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

      // rootView is cast again for the root field, which gives the same object already stored in
      // container.
      return new FiltermodelRowBinding((LinearLayout) rootView, btnDelete, btnEdit, btnLive, btnRun,
          card, container, groupBuy, guideline3, imgInfo, imgVertical, recyclerLive, txtConditions,
          txtFilterName, txtFilterPrice, txtHideConditions);
    }
    // id still holds the value from the failed lookup, e.g. R.id.txt_conditions, which
    // getResourceName renders as a name ending in id/txt_conditions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
