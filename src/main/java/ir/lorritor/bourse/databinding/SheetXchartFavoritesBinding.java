/*
 * Connects the sheet_xchart_favorites layout to typed final fields, among them the add button, the
 * favorites grid and the AutoCompleteTextView txtInstrument. Both inflate overloads build the
 * layout and pass its root to bind. bind finds eleven children by id in a fixed order, uses the
 * root itself as the CoordinatorLayout, and hands all the views to the private constructor. An
 * absent child stops bind with a NullPointerException naming its id, so an instance exists only
 * when every view is found.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;

public final class SheetXchartFavoritesBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as coordinatorLayout, since bind casts the one root
   * view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final GridLayout gridFavorites;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final AutoCompleteTextView txtInstrument;

  @NonNull
  public final View viewBgContent;

  /**
   * Arguments are positional and bind must pass them in this order. imgHandle and imgHorizontal
   * share a type, as do txtCancel and txtHeader, so swapping either pair still compiles but binds
   * the wrong views.
   */
  private SheetXchartFavoritesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull GridLayout gridFavorites,
      @NonNull ImageView imgHandle, @NonNull ImageView imgHorizontal,
      @NonNull LinearLayout linearHeader, @NonNull ScrollView scroll, @NonNull TextView txtCancel,
      @NonNull TextView txtHeader, @NonNull AutoCompleteTextView txtInstrument,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.gridFavorites = gridFavorites;
    this.imgHandle = imgHandle;
    this.imgHorizontal = imgHorizontal;
    this.linearHeader = linearHeader;
    this.scroll = scroll;
    this.txtCancel = txtCancel;
    this.txtHeader = txtHeader;
    this.txtInstrument = txtInstrument;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetXchartFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot turn the root element's layout_ attributes into layout
    // params, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetXchartFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_xchart_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetXchartFavoritesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first child not found, so when several ids are
      // missing only the earliest appears in the error.
      id = R.id.btn_add;
      // Assignment casts the found view to the declared class, so a child with this id of another
      // class throws ClassCastException rather than breaking out.
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another class throws
      // ClassCastException here, but only once btn_add and container have both been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.grid_favorites;
      GridLayout gridFavorites = ViewBindings.findChildViewById(rootView, id);
      if (gridFavorites == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.linear_header;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_instrument;
      AutoCompleteTextView txtInstrument = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrument == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      return new SheetXchartFavoritesBinding((CoordinatorLayout) rootView, btnAdd, container,
          coordinatorLayout, gridFavorites, imgHandle, imgHorizontal, linearHeader, scroll,
          txtCancel, txtHeader, txtInstrument, viewBgContent);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // txt_header is missing, getResourceName gives the full resource name ending in id/txt_header,
    // and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
