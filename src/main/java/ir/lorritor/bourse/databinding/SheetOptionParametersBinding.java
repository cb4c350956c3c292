package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * This class holds references to the views in the layout "sheet_option_parameters.xml".
 * It allows for easy access to the views and their properties.
 */
public final class SheetOptionParametersBinding implements ViewBinding {
  /**
   * The root view of the layout, a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The main container for the layout, a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The root CoordinatorLayout of the layout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * An ImageView for the handle of the bottom sheet.
   */
  @NonNull
  public final ImageView imgHandle;

  /**
   * This is included InstrumentOptionLeverage layout binding.
   */
  @NonNull
  public final InstrumentOptionLeverageBinding includeInstrumentOptionLeverage;

  /**
   * A ProgressBar that shows loading.
   */
  @NonNull
  public final ProgressBar progressLoading;

  /**
   * TextView for cancel action.
   */
  @NonNull
  public final TextView txtCancel;

  /**
   * TextView for the title of the bottom sheet.
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * A View that covers the content area.
   */
  @NonNull
  public final View viewBgContent;

  /**
   * The constructor for the binding class. It's called by {@link #bind(View)}.
   *
   * @param rootView The root view of the layout
   * @param container The main container of the layout
   * @param coordinatorLayout The root coordinator layout
   * @param imgHandle The image view handle of the bottom sheet
   * @param includeInstrumentOptionLeverage Included InstrumentOptionLeverage layout
   * @param progressLoading The progress bar showing loading
   * @param txtCancel The TextView for cancel action
   * @param txtTitle The TextView for the title of the bottom sheet
   * @param viewBgContent The view that covers the content area
   */
  private SheetOptionParametersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgHandle,
      @NonNull InstrumentOptionLeverageBinding includeInstrumentOptionLeverage,
      @NonNull ProgressBar progressLoading, @NonNull TextView txtCancel,
      @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    // Through bind, rootView and coordinatorLayout always receive the same CoordinatorLayout
    // instance, so either field reaches the layout root.
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.includeInstrumentOptionLeverage = includeInstrumentOptionLeverage;
    this.progressLoading = progressLoading;
    this.txtCancel = txtCancel;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  /**
   * This method returns the root view of the layout, which is the CoordinatorLayout.
   *
   * @return The rootView property of the SheetOptionParametersBinding class
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout, the same object as the public coordinatorLayout field.
    return rootView;
  }

  /**
   * Inflates the sheet_option_parameters layout without a parent.
   *
   * @param inflater LayoutInflater used to inflate the layout
   * @return A new instance of SheetOptionParametersBinding that holds references to the views in the layout
   */
  @NonNull
  public static SheetOptionParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the root element are not turned into layout
    // params. The caller must supply them when adding the view to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the sheet_option_parameters layout and returns a new instance of SheetOptionParametersBinding.
   * This method is used when the parent view for the new view is known, and a boolean value indicating
   * whether the new view should be attached to its parent view immediately is also known.
   *
   * @param inflater LayoutInflater used to inflate the layout
   * @param parent ViewGroup that is the parent for the new view
   * @param attachToParent boolean that decides whether the new view should be attached to its parent view immediately
   * @return new instance of SheetOptionParametersBinding
   */
  @NonNull
  public static SheetOptionParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Passing false
    // stops the inflater from adding the view itself and makes it return the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.sheet_option_parameters, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method binds the views from the provided root view into the SheetOptionParametersBinding object.
   *
   * @param rootView The root view of the layout. This view contains all the UI elements (buttons, text views, etc.)
   *                 that were declared in the XML file associated with this binding class.
   * @return A new instance of SheetOptionParametersBinding that holds references to all the views in the layout.
   *         This allows for easy access to these views.
   * @throws NullPointerException if any of the required views are missing in the layout
   */
  @NonNull
  public static SheetOptionParametersBinding bind(@NonNull View rootView) {
    // The id of the view in focus
    int id;

    // Missing view handle
    missingId:
    {
      // id is set before each lookup, so after a break it still holds the id that failed and the
      // message below can name that view.
      id = R.id.container;
      // A view with this id but of another class fails the cast with ClassCastException instead of
      // reaching the NullPointerException below.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is the coordinator layout itself, so it is cast rather than searched for and
      // needs no null check. A root of any other class throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.include_instrument_option_leverage;
      // The included layout's root is found first. Its own bind method then checks the views
      // inside it and can throw for any of them.
      View includeInstrumentOptionLeverage = ViewBindings.findChildViewById(rootView, id);
      if (includeInstrumentOptionLeverage == null) {
        break missingId;
      }
      InstrumentOptionLeverageBinding binding_includeInstrumentOptionLeverage = InstrumentOptionLeverageBinding.bind(includeInstrumentOptionLeverage);

      id = R.id.progress_loading;
      ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. rootView is cast again for the private field, so
      // it and coordinatorLayout are the same object.
      return new SheetOptionParametersBinding((CoordinatorLayout) rootView, container, coordinatorLayout,
          imgHandle, binding_includeInstrumentOptionLeverage, progressLoading, txtCancel, txtTitle,
          viewBgContent);
    }
    // If any View is not found, get its resource name
    String missingId = rootView.getResources().getResourceName(id);
    // Throw NullPointerException
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
