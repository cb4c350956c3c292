package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;

/**
 * ViewBinding for sheet_portfolio_group.xml layout.
 * This class holds references to the views and the root view of the layout.
 */
public final class SheetPortfolioGroupBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Button for canceling an action.
   */
  @NonNull
  public final Button btnCancel;

  /**
   * Button for saving an action.
   */
  @NonNull
  public final Button btnSave;

  /**
   * CheckBox for selecting commission.
   */
  @NonNull
  public final CheckBox checkCommission;

  /**
   * Container view of the layout.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Coordinator layout that is the root of the layout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * EditText for editing name.
   */
  @NonNull
  public final EditText editName;

  /**
   * Error binding for error views.
   */
  @NonNull
  public final ErrorBinding error;

  /**
   * ImageView used in the layout.
   */
  @NonNull
  public final ImageView imageView3;

  /**
   * ImageView for the handle of the sheet.
   */
  @NonNull
  public final ImageView imgHandle;

  /**
   * Linear layout for adding a new portfolio group.
   */
  @NonNull
  public final LinearLayout linearNewPortfolioGroup;

  /**
   * Relative layout for portfolio groups.
   */
  @NonNull
  public final RelativeLayout linearPortfolioGroups;

  /**
   * Linear layout for price type selection.
   */
  @NonNull
  public final LinearLayout linearPriceType;

  /**
   * Loading binding for loading views.
   */
  @NonNull
  public final LoadingBinding loading;

  /**
   * Recycler view for portfolio groups.
   */
  @NonNull
  public final RecyclerView recyclerPortfolioGroups;

  /**
   * Relative layout for price type.
   */
  @NonNull
  public final RelativeLayout relativePriceType;

  /**
   * Relative layout for title.
   */
  @NonNull
  public final RelativeLayout relativeTitle;

  /**
   * Spinner for selecting price type.
   */
  @NonNull
  public final Spinner spinnerPriceType;

  /**
   * TextView for closing an action.
   */
  @NonNull
  public final TextView txtClose;

  /**
   * TextView for empty state.
   */
  @NonNull
  public final TextView txtEmpty;

  /**
   * TextView for moving an action.
   */
  @NonNull
  public final TextView txtMove;

  /**
   * MaterialButton for creating new.
   */
  @NonNull
  public final MaterialButton txtNew;

  /**
   * TextView for title.
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * Constructor for the SheetPortfolioGroupBinding class.
   *
   * @param rootView Root view of the layout.
   * @param btnCancel Button for canceling an action.
   * @param btnSave Button for saving an action.
   * @param checkCommission CheckBox for selecting commission.
   * @param container Container view of the layout.
   * @param coordinatorLayout Coordinator layout that is the root of the layout.
   * @param editName EditText for editing name.
   * @param error Error binding for error views.
   * @param imageView3 ImageView used in the layout.
   * @param imgHandle ImageView for the handle of the sheet.
   * @param linearNewPortfolioGroup Linear layout for adding a new portfolio group.
   * @param linearPortfolioGroups Relative layout for portfolio groups.
   * @param linearPriceType Linear layout for price type selection.
   * @param loading Loading binding for loading views.
   * @param recyclerPortfolioGroups Recycler view for portfolio groups.
   * @param relativePriceType Relative layout for price type.
   * @param relativeTitle Relative layout for title.
   * @param spinnerPriceType Spinner for selecting price type.
   * @param txtClose TextView for closing an action.
   * @param txtEmpty TextView for empty state.
   * @param txtMove TextView for moving an action.
   * @param txtNew MaterialButton for creating new.
   * @param txtTitle TextView for title.
   */
  private SheetPortfolioGroupBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull CheckBox checkCommission,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editName, @NonNull ErrorBinding error, @NonNull ImageView imageView3,
      @NonNull ImageView imgHandle, @NonNull LinearLayout linearNewPortfolioGroup,
      @NonNull RelativeLayout linearPortfolioGroups, @NonNull LinearLayout linearPriceType,
      @NonNull LoadingBinding loading, @NonNull RecyclerView recyclerPortfolioGroups,
      @NonNull RelativeLayout relativePriceType, @NonNull RelativeLayout relativeTitle,
      @NonNull Spinner spinnerPriceType, @NonNull TextView txtClose, @NonNull TextView txtEmpty,
      @NonNull TextView txtMove, @NonNull MaterialButton txtNew, @NonNull TextView txtTitle) {
    // Through bind, rootView and coordinatorLayout hold the same object. error and loading hold
    // bindings of included layouts, not plain views.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.checkCommission = checkCommission;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editName = editName;
    this.error = error;
    this.imageView3 = imageView3;
    this.imgHandle = imgHandle;
    this.linearNewPortfolioGroup = linearNewPortfolioGroup;
    this.linearPortfolioGroups = linearPortfolioGroups;
    this.linearPriceType = linearPriceType;
    this.loading = loading;
    this.recyclerPortfolioGroups = recyclerPortfolioGroups;
    this.relativePriceType = relativePriceType;
    this.relativeTitle = relativeTitle;
    this.spinnerPriceType = spinnerPriceType;
    this.txtClose = txtClose;
    this.txtEmpty = txtEmpty;
    this.txtMove = txtMove;
    this.txtNew = txtNew;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root view of the layout.
   *
   * @return Root view of the layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The returned CoordinatorLayout is the same instance as coordinatorLayout.
    return rootView;
  }

  /**
   * Inflates the SheetPortfolioGroupBinding layout.
   *
   * @param inflater LayoutInflater used to inflate the layout.
   * @return Inflated SheetPortfolioGroupBinding object.
   */
  @NonNull
  public static SheetPortfolioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_* attributes yield no layout params. They must
    // be set when the view is later added.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the SheetPortfolioGroupBinding layout.
   *
   * @param inflater LayoutInflater used to inflate the layout.
   * @param parent Parent view where the inflated layout should be attached.
   * @param attachToParent Whether the inflated layout should be attached to the parent view.
   * @return Inflated SheetPortfolioGroupBinding object.
   */
  @NonNull
  public static SheetPortfolioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. false makes the inflater return the inflated
    // root rather than the parent and leaves attachment to the check below.
    View root = inflater.inflate(R.layout.sheet_portfolio_group, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Binds the views in the rootView with the corresponding fields in the SheetPortfolioGroupBinding object.
   *
   * @param rootView Root view of the layout.
   * @return SheetPortfolioGroupBinding object.
   * @throws NullPointerException if any of the required views are missing in the layout
   */
  @NonNull
  public static SheetPortfolioGroupBinding bind(@NonNull View rootView) {
    // Each required view is looked up among the children of rootView in turn.
    // If a view is missing, a NullPointerException naming its id is thrown.

    int id;
    // Leaving this block by break means a lookup failed. Falling through to the return means all
    // of them succeeded.
    missingId:
    {
      // id is updated before every lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.btn_cancel;
      // Each cast must match the class of the view in the layout. A mismatch throws
      // ClassCastException instead of the NullPointerException below.
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.check_commission;
      CheckBox checkCommission = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkCommission == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself is the coordinator layout, so it is cast rather than searched for and has
      // no null check. A root of another class throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_name;
      EditText editName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.error;
      // Only the root of the included error layout is found here. The fields inside it are reached
      // through ErrorBinding.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // ErrorBinding.bind checks the views inside the include and can throw for one missing there,
      // before any later lookup in this method runs.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.linear_new_portfolio_group;
      LinearLayout linearNewPortfolioGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNewPortfolioGroup == null) {
        break missingId;
      }

      id = R.id.linear_portfolio_groups;
      // This id is bound as a RelativeLayout, so the layout must declare that class for the cast
      // to succeed.
      RelativeLayout linearPortfolioGroups = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearPortfolioGroups == null) {
        break missingId;
      }

      id = R.id.linear_price_type;
      LinearLayout linearPriceType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearPriceType == null) {
        break missingId;
      }

      id = R.id.loading;
      // As with error, only the included root is found here. LoadingBinding resolves the views
      // inside it.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // A view missing inside the loading include is reported by LoadingBinding.bind, not by the
      // message at the end of this method.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_portfolio_groups;
      RecyclerView recyclerPortfolioGroups = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerPortfolioGroups == null) {
        break missingId;
      }

      id = R.id.relative_price_type;
      RelativeLayout relativePriceType = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativePriceType == null) {
        break missingId;
      }

      id = R.id.relative_title;
      RelativeLayout relativeTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.spinner_price_type;
      Spinner spinnerPriceType = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerPriceType == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_move;
      TextView txtMove = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMove == null) {
        break missingId;
      }

      id = R.id.txt_new;
      // This view must be a MaterialButton; a plain TextView with this id fails the cast.
      MaterialButton txtNew = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (txtNew == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // class, so a swap would still compile but fill the wrong fields.
      return new SheetPortfolioGroupBinding((CoordinatorLayout) rootView, btnCancel, btnSave,
          checkCommission, container, coordinatorLayout, editName, binding_error, imageView3,
          imgHandle, linearNewPortfolioGroup, linearPortfolioGroups, linearPriceType, binding_loading,
          recyclerPortfolioGroups, relativePriceType, relativeTitle, spinnerPriceType, txtClose,
          txtEmpty, txtMove, txtNew, txtTitle);
    }
    // If a view is not found, this will be executed and a NullPointerException is thrown
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
