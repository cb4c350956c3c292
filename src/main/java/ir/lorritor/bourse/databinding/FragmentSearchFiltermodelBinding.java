/*
 * Binds the views of the fragment_search_filtermodel layout to typed final fields so callers can
 * use them without repeated id lookups. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind finds each required child by id, wraps the roots of the
 * error, limit and loading sub-layouts in their own binding classes, and hands everything to the
 * private constructor. If any required id cannot be found, bind throws instead of returning. The
 * root must be a CoordinatorLayout, because it is cast both for rootView and for the coordinator
 * field.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class FragmentSearchFiltermodelBinding implements ViewBinding {
  /**
   * Holds the same object as coordinator. getRoot returns this field, so callers reach the whole
   * tree through it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final MaterialCardView cardCount;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not looked up as a child: bind fills this field by casting the root view itself.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Nested binding built by ErrorBinding.bind from the view with id error. The same pattern is
   * used for limit and loading.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LinearLayout linearHeader1;

  @NonNull
  public final LinearLayout linearHeader2;

  @NonNull
  public final LinearLayout linearLimitRemained;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerSearchFiltermodel;

  @NonNull
  public final AppBarLayout toVisitAppBar;

  @NonNull
  public final CollapsingToolbarLayout toVisitCollapsingLayout;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtCountHeader;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLimitRemained;

  @NonNull
  public final TextView txtLimitRemainedHeader;

  @NonNull
  public final TextView txtOfflineMessage;

  @NonNull
  public final TextView txtTimeframe;

  @NonNull
  public final TextView txtTimeframeHeader;

  /**
   * Private, so bind is the only way to get an instance. bind calls this only after every lookup
   * has succeeded, so no field is ever left null.
   */
  private FragmentSearchFiltermodelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierHeader, @NonNull MaterialCardView cardCount,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull ErrorBinding error, @NonNull ImageView imgHorizontal, @NonNull ImageView imgVertical,
      @NonNull LimitBinding limit, @NonNull LinearLayout linearHeader1,
      @NonNull LinearLayout linearHeader2, @NonNull LinearLayout linearLimitRemained,
      @NonNull LoadingBinding loading, @NonNull RecyclerView recyclerSearchFiltermodel,
      @NonNull AppBarLayout toVisitAppBar,
      @NonNull CollapsingToolbarLayout toVisitCollapsingLayout, @NonNull TextView txtCount,
      @NonNull TextView txtCountHeader, @NonNull TextView txtDate,
      @NonNull TextView txtLimitRemained, @NonNull TextView txtLimitRemainedHeader,
      @NonNull TextView txtOfflineMessage, @NonNull TextView txtTimeframe,
      @NonNull TextView txtTimeframeHeader) {
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.cardCount = cardCount;
    this.container = container;
    this.coordinator = coordinator;
    this.error = error;
    this.imgHorizontal = imgHorizontal;
    this.imgVertical = imgVertical;
    this.limit = limit;
    this.linearHeader1 = linearHeader1;
    this.linearHeader2 = linearHeader2;
    this.linearLimitRemained = linearLimitRemained;
    this.loading = loading;
    this.recyclerSearchFiltermodel = recyclerSearchFiltermodel;
    this.toVisitAppBar = toVisitAppBar;
    this.toVisitCollapsingLayout = toVisitCollapsingLayout;
    this.txtCount = txtCount;
    this.txtCountHeader = txtCountHeader;
    this.txtDate = txtDate;
    this.txtLimitRemained = txtLimitRemained;
    this.txtLimitRemainedHeader = txtLimitRemainedHeader;
    this.txtOfflineMessage = txtOfflineMessage;
    this.txtTimeframe = txtTimeframe;
    this.txtTimeframeHeader = txtTimeframeHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received as its root view.
    return rootView;
  }

  @NonNull
  public static FragmentSearchFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout parameters therefore are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater's return value is the layout's own
    // root rather than the parent. When parent is non-null, it is still used to resolve the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_search_filtermodel, parent, false);
    // The root is added by hand only when attachToParent is true. In that case parent must not be
    // null, or addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root in both branches, so the attached and unattached cases produce
    // the same binding.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFiltermodelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below it. Only a run with no breaks
    // reaches the return at the end of the block.
    missingId: {
      // Each lookup overwrites id before searching, so after a break id holds the id of the view
      // that was missing.
      id = R.id.barrier_header;
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.card_count;
      MaterialCardView cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root serves as the coordinator without a lookup. If the root is not a
      // CoordinatorLayout, this cast throws ClassCastException before any of the later ids are
      // checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Runs only after the error view is known to exist. Any ids that ErrorBinding itself
      // requires are checked inside that call.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_vertical;
      ImageView imgVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical == null) {
        break missingId;
      }

      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      // Same pattern as error: the included view must exist before LimitBinding.bind wraps it.
      LimitBinding binding_limit = LimitBinding.bind(limit);

      id = R.id.linear_header_1;
      LinearLayout linearHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader1 == null) {
        break missingId;
      }

      id = R.id.linear_header_2;
      LinearLayout linearHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader2 == null) {
        break missingId;
      }

      id = R.id.linear_limit_remained;
      LinearLayout linearLimitRemained = ViewBindings.findChildViewById(rootView, id);
      if (linearLimitRemained == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as error and limit, here for the loading sub-layout.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_search_filtermodel;
      RecyclerView recyclerSearchFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchFiltermodel == null) {
        break missingId;
      }

      id = R.id.to_visit_app_bar;
      AppBarLayout toVisitAppBar = ViewBindings.findChildViewById(rootView, id);
      if (toVisitAppBar == null) {
        break missingId;
      }

      id = R.id.to_visit_collapsing_layout;
      CollapsingToolbarLayout toVisitCollapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (toVisitCollapsingLayout == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_count_header;
      TextView txtCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCountHeader == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_limit_remained;
      TextView txtLimitRemained = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitRemained == null) {
        break missingId;
      }

      id = R.id.txt_limit_remained_header;
      TextView txtLimitRemainedHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitRemainedHeader == null) {
        break missingId;
      }

      id = R.id.txt_offline_message;
      TextView txtOfflineMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtOfflineMessage == null) {
        break missingId;
      }

      id = R.id.txt_timeframe;
      TextView txtTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframe == null) {
        break missingId;
      }

      id = R.id.txt_timeframe_header;
      TextView txtTimeframeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframeHeader == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null. The root is cast again here for
      // rootView, so rootView and coordinator refer to the same view.
      return new FragmentSearchFiltermodelBinding((CoordinatorLayout) rootView, barrierHeader,
          cardCount, container, coordinator, binding_error, imgHorizontal, imgVertical,
          binding_limit, linearHeader1, linearHeader2, linearLimitRemained, binding_loading,
          recyclerSearchFiltermodel, toVisitAppBar, toVisitCollapsingLayout, txtCount,
          txtCountHeader, txtDate, txtLimitRemained, txtLimitRemainedHeader, txtOfflineMessage,
          txtTimeframe, txtTimeframeHeader);
    }
    // Turns the saved id into its full resource name, in the form package:type/entry. For example,
    // if txt_date is the first id not found, the chain stops there and this yields the name ending
    // in id/txt_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view. Later ids in the chain are never checked once a lookup
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
