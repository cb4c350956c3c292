/*
 * Binds the filtermodel_condition_footer_row layout: a MaterialCardView root holding a
 * LinearLayout container, the img_more ImageView and a name TextView. inflate builds the view
 * tree, bind looks up all three children in turn, and the first one missing ends the process with
 * an exception that names its id.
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

public final class FiltermodelConditionFooterRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Unlike the other row bindings' containers, this one is a LinearLayout, so layout code written
   * for a ConstraintLayout container does not apply here.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView txtName;

  private FiltermodelConditionFooterRowBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgMore, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.container = container;
    this.imgMore = imgMore;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltermodelConditionFooterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltermodelConditionFooterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens just below and only when
    // requested, and a requested attach needs a non-null parent.
    View root = inflater.inflate(R.layout.filtermodel_condition_footer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltermodelConditionFooterRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so leaving the block always carries the id of the view
    // that was not found.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast fails if the layout's root is not a
      // MaterialCardView.
      return new FiltermodelConditionFooterRowBinding((MaterialCardView) rootView, container,
          imgMore, txtName);
    }
    // With img_more absent, the search for container succeeds, the next one breaks, and the
    // message names img_more's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
