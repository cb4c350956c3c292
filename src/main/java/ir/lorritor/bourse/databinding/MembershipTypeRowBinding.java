/*
 * Wraps the views of the membership_type_row layout so callers get typed references instead of
 * looking views up by id. Either inflate overload creates the layout and hands its root to bind.
 * bind finds thirteen child views in a fixed order, fails fast on the first absent one, and only
 * then builds the instance through the private constructor. The object keeps nothing but final
 * view references, so it stays valid for as long as the inflated view tree is in use.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;

public final class MembershipTypeRowBinding implements ViewBinding {
  /**
   * The inflated layout's root, cast to FrameLayout in bind; it is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgCheck1;

  @NonNull
  public final ImageView imgCheck2;

  @NonNull
  public final ImageView imgCheck3;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final ImageView imgHorizontal;

  /**
   * A nested list inside the row; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerMembershipPackages;

  @NonNull
  public final TextView txtFeature1;

  @NonNull
  public final TextView txtFeature2;

  @NonNull
  public final TextView txtFeature3;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtName;

  /**
   * Private so that bind is the only way to build an instance, which means every field has already
   * been checked for null when it is assigned.
   */
  private MembershipTypeRowBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnBuy,
      @NonNull ConstraintLayout container, @NonNull ImageView imgCheck1,
      @NonNull ImageView imgCheck2, @NonNull ImageView imgCheck3, @NonNull ImageView imgColor,
      @NonNull ImageView imgHorizontal, @NonNull RecyclerView recyclerMembershipPackages,
      @NonNull TextView txtFeature1, @NonNull TextView txtFeature2, @NonNull TextView txtFeature3,
      @NonNull TextView txtMore, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.container = container;
    this.imgCheck1 = imgCheck1;
    this.imgCheck2 = imgCheck2;
    this.imgCheck3 = imgCheck3;
    this.imgColor = imgColor;
    this.imgHorizontal = imgHorizontal;
    this.recyclerMembershipPackages = recyclerMembershipPackages;
    this.txtFeature1 = txtFeature1;
    this.txtFeature2 = txtFeature2;
    this.txtFeature3 = txtFeature3;
    this.txtMore = txtMore;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root on every call: the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static MembershipTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container; use the three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, so parent only
    // supplies layout parameters and the attach is done explicitly below. When attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.membership_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static MembershipTypeRowBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id for the error message.
    int id;
    missingId: {
      // Ids are checked in this order. For example, if btn_buy is found but container is not, the
      // block is left with id set to R.id.container and the error names that resource.
      id = R.id.btn_buy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_check_1;
      ImageView imgCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck1 == null) {
        break missingId;
      }

      id = R.id.img_check_2;
      ImageView imgCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck2 == null) {
        break missingId;
      }

      id = R.id.img_check_3;
      ImageView imgCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck3 == null) {
        break missingId;
      }

      id = R.id.img_color;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.recycler_membership_packages;
      RecyclerView recyclerMembershipPackages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMembershipPackages == null) {
        break missingId;
      }

      id = R.id.txt_feature_1;
      TextView txtFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFeature1 == null) {
        break missingId;
      }

      id = R.id.txt_feature_2;
      TextView txtFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFeature2 == null) {
        break missingId;
      }

      id = R.id.txt_feature_3;
      TextView txtFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (txtFeature3 == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new MembershipTypeRowBinding((FrameLayout) rootView, btnBuy, container, imgCheck1,
          imgCheck2, imgCheck3, imgColor, imgHorizontal, recyclerMembershipPackages, txtFeature1,
          txtFeature2, txtFeature3, txtMore, txtName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message tells which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
