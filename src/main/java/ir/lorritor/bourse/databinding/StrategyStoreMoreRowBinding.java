/*
 * Binds the strategy_store_more_row layout, whose root is a MaterialCardView, to typed fields for
 * its icons, efficiency section and text views, sparing callers repeated lookups. Both inflate
 * overloads inflate the layout and pass the result to bind, and a caller with an existing view can
 * call bind directly. bind first takes the root itself as container, then looks up each required
 * child by id in a fixed order and throws at the first one absent, naming its resource. Only when
 * every lookup succeeds does it call the private constructor, so all fields of an instance are
 * non-null. The root and container fields refer to the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

/**
 * ViewBinding implementation for {@code R.layout.strategy_store_more_row}. This layout has a {@link #getRoot()}
 * method that can directly be used as root view in
 * methods where a layout needs to be inflated.
 *
 * <p>This generated class allows you to access views with a direct reference instead of having to call
 * {@link View#findViewById} every time your layout needs to access a view.
 */
public final class StrategyStoreMoreRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root view here and as container, so the two fields
   * are one object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView imgConditions;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgRun;

  @NonNull
  public final ImageView imgVerticalConditions;

  @NonNull
  public final ImageView imgVerticalLike;

  @NonNull
  public final ImageView imgVerticalRun;

  @NonNull
  public final ImageView imgVerticalUsername;

  /**
   * Typed as LinearLayout, so the view found under linear_efficiency must be one; bind relies on
   * that type when it assigns the lookup result.
   */
  @NonNull
  public final LinearLayout linearEfficiency;

  @NonNull
  public final TextView txtConditionsCount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEfficiency;

  @NonNull
  public final TextView txtEfficiencyHeader;

  @NonNull
  public final TextView txtFilterName;

  @NonNull
  public final TextView txtLikes;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRaters;

  @NonNull
  public final TextView txtRunCount;

  @NonNull
  public final TextView txtUsername;

  /**
   * Private, so the only way to build an instance is through bind, after every view has been
   * found.
   */
  private StrategyStoreMoreRowBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull ImageView imgConditions,
      @NonNull ImageView imgLike, @NonNull ImageView imgRun,
      @NonNull ImageView imgVerticalConditions, @NonNull ImageView imgVerticalLike,
      @NonNull ImageView imgVerticalRun, @NonNull ImageView imgVerticalUsername,
      @NonNull LinearLayout linearEfficiency, @NonNull TextView txtConditionsCount,
      @NonNull TextView txtDate, @NonNull TextView txtEfficiency,
      @NonNull TextView txtEfficiencyHeader, @NonNull TextView txtFilterName,
      @NonNull TextView txtLikes, @NonNull TextView txtPrice, @NonNull TextView txtRaters,
      @NonNull TextView txtRunCount, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.container = container;
    this.imgConditions = imgConditions;
    this.imgLike = imgLike;
    this.imgRun = imgRun;
    this.imgVerticalConditions = imgVerticalConditions;
    this.imgVerticalLike = imgVerticalLike;
    this.imgVerticalRun = imgVerticalRun;
    this.imgVerticalUsername = imgVerticalUsername;
    this.linearEfficiency = linearEfficiency;
    this.txtConditionsCount = txtConditionsCount;
    this.txtDate = txtDate;
    this.txtEfficiency = txtEfficiency;
    this.txtEfficiencyHeader = txtEfficiencyHeader;
    this.txtFilterName = txtFilterName;
    this.txtLikes = txtLikes;
    this.txtPrice = txtPrice;
    this.txtRaters = txtRaters;
    this.txtRunCount = txtRunCount;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategyStoreMoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card root takes no layout params from one and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategyStoreMoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, since inflate is told not to attach; attaching
    // happens below. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.strategy_store_more_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategyStoreMoreRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after it, and id still holds the id
    // that was not found. Example: if img_conditions is found but img_like is not, id is
    // R.id.img_like and the message names img_like.
    missingId: {
      // findChildViewById does not check rootView itself, so the root is cast directly; a root
      // that is not a MaterialCardView throws ClassCastException here, before any child is looked
      // up.
      MaterialCardView container = (MaterialCardView) rootView;

      // Lookups run in this fixed order, and only the first missing id is reported even when
      // several are absent.
      id = R.id.img_conditions;
      ImageView imgConditions = ViewBindings.findChildViewById(rootView, id);
      if (imgConditions == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_run;
      ImageView imgRun = ViewBindings.findChildViewById(rootView, id);
      if (imgRun == null) {
        break missingId;
      }

      id = R.id.img_vertical_conditions;
      ImageView imgVerticalConditions = ViewBindings.findChildViewById(rootView, id);
      if (imgVerticalConditions == null) {
        break missingId;
      }

      id = R.id.img_vertical_like;
      ImageView imgVerticalLike = ViewBindings.findChildViewById(rootView, id);
      if (imgVerticalLike == null) {
        break missingId;
      }

      id = R.id.img_vertical_run;
      ImageView imgVerticalRun = ViewBindings.findChildViewById(rootView, id);
      if (imgVerticalRun == null) {
        break missingId;
      }

      id = R.id.img_vertical_username;
      ImageView imgVerticalUsername = ViewBindings.findChildViewById(rootView, id);
      if (imgVerticalUsername == null) {
        break missingId;
      }

      id = R.id.linear_efficiency;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a LinearLayout throws ClassCastException on this line rather than being
      // reported as missing.
      LinearLayout linearEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (linearEfficiency == null) {
        break missingId;
      }

      id = R.id.txt_conditions_count;
      TextView txtConditionsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtConditionsCount == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_efficiency;
      TextView txtEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (txtEfficiency == null) {
        break missingId;
      }

      id = R.id.txt_efficiency_header;
      TextView txtEfficiencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtEfficiencyHeader == null) {
        break missingId;
      }

      id = R.id.txt_filter_name;
      TextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterName == null) {
        break missingId;
      }

      id = R.id.txt_likes;
      TextView txtLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikes == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_raters;
      TextView txtRaters = ViewBindings.findChildViewById(rootView, id);
      if (txtRaters == null) {
        break missingId;
      }

      id = R.id.txt_run_count;
      TextView txtRunCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRunCount == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Reached only when every local is non-null; rootView is cast again for the root field,
      // giving the same object as container.
      return new StrategyStoreMoreRowBinding((MaterialCardView) rootView, container, imgConditions,
          imgLike, imgRun, imgVerticalConditions, imgVerticalLike, imgVerticalRun,
          imgVerticalUsername, linearEfficiency, txtConditionsCount, txtDate, txtEfficiency,
          txtEfficiencyHeader, txtFilterName, txtLikes, txtPrice, txtRaters, txtRunCount,
          txtUsername);
    }
    // Turns the failed numeric id into its full resource name so the exception message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
