/*
 * Gives typed, final references to the views of the sheet_xchart_draw_line layout. inflate always
 * inflates unattached, adds the root to parent itself when asked, then hands the root to bind.
 * bind searches under the root for twenty-three ids in field order and throws on the first one
 * that is absent, so no field of a returned instance is null. Button fields use either the
 * horizontal or the vertical custom component class, and each search is typed to match. The root
 * must be a CoordinatorLayout, which is cast rather than searched for and serves both as getRoot
 * and as coordinatorLayout.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.XChartButtonHorizontalComponent;
import ir.lorritor.bourse.XChartButtonVerticalComponent;

/**
 * The private constructor leaves bind as the only factory, so any instance reflects a layout in
 * which every required view was found.
 */
public final class SheetXchartDrawLineBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as coordinatorLayout; both names refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final XChartButtonHorizontalComponent btnArrow;

  @NonNull
  public final XChartButtonHorizontalComponent btnArrowBottom;

  @NonNull
  public final XChartButtonHorizontalComponent btnArrowLeft;

  @NonNull
  public final XChartButtonHorizontalComponent btnArrowRight;

  @NonNull
  public final XChartButtonHorizontalComponent btnArrowTop;

  /**
   * One of three vertical-component buttons, with btnLine and btnText; the other buttons use the
   * horizontal class, and changing a view's class in the layout needs the matching change here.
   */
  @NonNull
  public final XChartButtonVerticalComponent btnChannel;

  @NonNull
  public final XChartButtonHorizontalComponent btnExtline;

  @NonNull
  public final XChartButtonHorizontalComponent btnFibEx;

  @NonNull
  public final XChartButtonHorizontalComponent btnFibRet;

  @NonNull
  public final XChartButtonHorizontalComponent btnFibTz;

  @NonNull
  public final XChartButtonHorizontalComponent btnHline;

  @NonNull
  public final XChartButtonVerticalComponent btnLine;

  @NonNull
  public final XChartButtonHorizontalComponent btnPitch;

  @NonNull
  public final XChartButtonHorizontalComponent btnRec;

  @NonNull
  public final XChartButtonHorizontalComponent btnRuler;

  @NonNull
  public final XChartButtonVerticalComponent btnText;

  @NonNull
  public final XChartButtonHorizontalComponent btnVline;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not the result of an id search: bind assigns the cast root, so this equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDeleteAll;

  @NonNull
  public final View viewBgContent;

  /**
   * Assigns fields without checks, because bind has already rejected any null.
   */
  private SheetXchartDrawLineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XChartButtonHorizontalComponent btnArrow,
      @NonNull XChartButtonHorizontalComponent btnArrowBottom,
      @NonNull XChartButtonHorizontalComponent btnArrowLeft,
      @NonNull XChartButtonHorizontalComponent btnArrowRight,
      @NonNull XChartButtonHorizontalComponent btnArrowTop,
      @NonNull XChartButtonVerticalComponent btnChannel,
      @NonNull XChartButtonHorizontalComponent btnExtline,
      @NonNull XChartButtonHorizontalComponent btnFibEx,
      @NonNull XChartButtonHorizontalComponent btnFibRet,
      @NonNull XChartButtonHorizontalComponent btnFibTz,
      @NonNull XChartButtonHorizontalComponent btnHline,
      @NonNull XChartButtonVerticalComponent btnLine,
      @NonNull XChartButtonHorizontalComponent btnPitch,
      @NonNull XChartButtonHorizontalComponent btnRec,
      @NonNull XChartButtonHorizontalComponent btnRuler,
      @NonNull XChartButtonVerticalComponent btnText,
      @NonNull XChartButtonHorizontalComponent btnVline, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgHandle,
      @NonNull ScrollView scroll, @NonNull TextView txtCancel, @NonNull TextView txtDeleteAll,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.btnArrowBottom = btnArrowBottom;
    this.btnArrowLeft = btnArrowLeft;
    this.btnArrowRight = btnArrowRight;
    this.btnArrowTop = btnArrowTop;
    this.btnChannel = btnChannel;
    this.btnExtline = btnExtline;
    this.btnFibEx = btnFibEx;
    this.btnFibRet = btnFibRet;
    this.btnFibTz = btnFibTz;
    this.btnHline = btnHline;
    this.btnLine = btnLine;
    this.btnPitch = btnPitch;
    this.btnRec = btnRec;
    this.btnRuler = btnRuler;
    this.btnText = btnText;
    this.btnVline = btnVline;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.scroll = scroll;
    this.txtCancel = txtCancel;
    this.txtDeleteAll = txtDeleteAll;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Covariant override: the declared CoordinatorLayout type spares callers a cast from View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetXchartDrawLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, so its layout size
    // attributes from XML are ignored and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetXchartDrawLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the returned view is the inflated root, not parent, yet parent
    // still supplies the type of layout params generated for it.
    View root = inflater.inflate(R.layout.sheet_xchart_draw_line, parent, false);
    // The add is done by hand after inflation; passing true for attachToParent with a null parent
    // fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetXchartDrawLineBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    // The first missing id in field order wins: with btn_ruler and txt_cancel both absent, id
    // still holds R.id.btn_ruler when the block is left, so only that id is reported.
    missingId: {
      id = R.id.btn_arrow;
      // The lookup's generic result is checked against this variable's type at assignment, so a
      // view of another class with this id throws ClassCastException rather than breaking out.
      XChartButtonHorizontalComponent btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.btn_arrow_bottom;
      XChartButtonHorizontalComponent btnArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowBottom == null) {
        break missingId;
      }

      id = R.id.btn_arrow_left;
      XChartButtonHorizontalComponent btnArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowLeft == null) {
        break missingId;
      }

      id = R.id.btn_arrow_right;
      XChartButtonHorizontalComponent btnArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowRight == null) {
        break missingId;
      }

      id = R.id.btn_arrow_top;
      XChartButtonHorizontalComponent btnArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowTop == null) {
        break missingId;
      }

      id = R.id.btn_channel;
      XChartButtonVerticalComponent btnChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnChannel == null) {
        break missingId;
      }

      id = R.id.btn_extline;
      XChartButtonHorizontalComponent btnExtline = ViewBindings.findChildViewById(rootView, id);
      if (btnExtline == null) {
        break missingId;
      }

      id = R.id.btn_fib_ex;
      XChartButtonHorizontalComponent btnFibEx = ViewBindings.findChildViewById(rootView, id);
      if (btnFibEx == null) {
        break missingId;
      }

      id = R.id.btn_fib_ret;
      XChartButtonHorizontalComponent btnFibRet = ViewBindings.findChildViewById(rootView, id);
      if (btnFibRet == null) {
        break missingId;
      }

      id = R.id.btn_fib_tz;
      XChartButtonHorizontalComponent btnFibTz = ViewBindings.findChildViewById(rootView, id);
      if (btnFibTz == null) {
        break missingId;
      }

      id = R.id.btn_hline;
      XChartButtonHorizontalComponent btnHline = ViewBindings.findChildViewById(rootView, id);
      if (btnHline == null) {
        break missingId;
      }

      id = R.id.btn_line;
      XChartButtonVerticalComponent btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btn_pitch;
      XChartButtonHorizontalComponent btnPitch = ViewBindings.findChildViewById(rootView, id);
      if (btnPitch == null) {
        break missingId;
      }

      id = R.id.btn_rec;
      XChartButtonHorizontalComponent btnRec = ViewBindings.findChildViewById(rootView, id);
      if (btnRec == null) {
        break missingId;
      }

      id = R.id.btn_ruler;
      XChartButtonHorizontalComponent btnRuler = ViewBindings.findChildViewById(rootView, id);
      if (btnRuler == null) {
        break missingId;
      }

      id = R.id.btn_text;
      XChartButtonVerticalComponent btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btn_vline;
      XChartButtonHorizontalComponent btnVline = ViewBindings.findChildViewById(rootView, id);
      if (btnVline == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, which is reached
      // only after the eighteen searches above succeed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      // Typed as ScrollView, so the view with this id must be a ScrollView or a subclass of it.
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

      id = R.id.txt_delete_all;
      TextView txtDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteAll == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      // This is the last search; as plain View it accepts any view class, and after it no break is
      // possible.
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Reached only when all twenty-three searches succeed; the root fills both rootView and
      // coordinatorLayout.
      return new SheetXchartDrawLineBinding((CoordinatorLayout) rootView, btnArrow, btnArrowBottom,
          btnArrowLeft, btnArrowRight, btnArrowTop, btnChannel, btnExtline, btnFibEx, btnFibRet,
          btnFibTz, btnHline, btnLine, btnPitch, btnRec, btnRuler, btnText, btnVline, container,
          coordinatorLayout, imgHandle, scroll, txtCancel, txtDeleteAll, viewBgContent);
    }
    // getResourceName yields package:type/entry, for example
    // "ir.lorritor.bourse:id/btn_fib_ret", so the message names the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id still naming the failed search; the exception is unchecked,
    // so bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
