/*
 * Gives typed, final references to the views of the sheet_xchart_add layout, so callers reach them
 * by field instead of repeating id searches. Both inflate overloads end in bind, which searches
 * under the root for each required id in field order and stops at the first one that is absent. It
 * calls the private constructor only when all twenty-four searches succeed, so a returned instance
 * never holds a null field. The root view must itself be a CoordinatorLayout: bind casts it rather
 * than searching for it, and it is exposed both through getRoot and as coordinatorLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.XChartButtonVerticalComponent;

/**
 * The constructor is private, so every instance comes from bind, and holding one means every
 * required view was present when it was built.
 */
public final class SheetXchartAddBinding implements ViewBinding {
  /**
   * Private and read through getRoot; bind stores the same object in coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final XChartButtonVerticalComponent btnDrawLine;

  @NonNull
  public final XChartButtonVerticalComponent btnIndicator;

  @NonNull
  public final ConstraintLayout constraintInfo;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled by casting the root rather than by an id search, so it is the very object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and similar changes to
   * the views it references.
   */
  @NonNull
  public final Group groupWatcherNote;

  @NonNull
  public final ImageView imgAnalysis;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgHorizontal0;

  @NonNull
  public final ImageView imgHorizontal1;

  @NonNull
  public final ImageView imgHorizontal2;

  @NonNull
  public final ImageView imgHorizontal3;

  @NonNull
  public final ImageView imgHorizontal4;

  @NonNull
  public final ImageView imgNote;

  @NonNull
  public final ImageView imgScreenshot;

  @NonNull
  public final ImageView imgTemplate;

  @NonNull
  public final ImageView imgWatcher;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final TextView txtAnalysisHeader;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtNoteHeader;

  @NonNull
  public final TextView txtScreenshotHeader;

  @NonNull
  public final TextView txtTemplateHeader;

  @NonNull
  public final TextView txtWatcherHeader;

  @NonNull
  public final View viewBgContent;

  /**
   * Only stores its arguments, because bind has already done every check before this runs.
   */
  private SheetXchartAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XChartButtonVerticalComponent btnDrawLine,
      @NonNull XChartButtonVerticalComponent btnIndicator,
      @NonNull ConstraintLayout constraintInfo, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Group groupWatcherNote,
      @NonNull ImageView imgAnalysis, @NonNull ImageView imgHandle, @NonNull ImageView imgHorizontal0,
      @NonNull ImageView imgHorizontal1, @NonNull ImageView imgHorizontal2,
      @NonNull ImageView imgHorizontal3, @NonNull ImageView imgHorizontal4,
      @NonNull ImageView imgNote, @NonNull ImageView imgScreenshot, @NonNull ImageView imgTemplate,
      @NonNull ImageView imgWatcher, @NonNull LinearLayout linearButtons,
      @NonNull TextView txtAnalysisHeader, @NonNull TextView txtConfirm,
      @NonNull TextView txtNoteHeader, @NonNull TextView txtScreenshotHeader,
      @NonNull TextView txtTemplateHeader, @NonNull TextView txtWatcherHeader,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.btnDrawLine = btnDrawLine;
    this.btnIndicator = btnIndicator;
    this.constraintInfo = constraintInfo;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.groupWatcherNote = groupWatcherNote;
    this.imgAnalysis = imgAnalysis;
    this.imgHandle = imgHandle;
    this.imgHorizontal0 = imgHorizontal0;
    this.imgHorizontal1 = imgHorizontal1;
    this.imgHorizontal2 = imgHorizontal2;
    this.imgHorizontal3 = imgHorizontal3;
    this.imgHorizontal4 = imgHorizontal4;
    this.imgNote = imgNote;
    this.imgScreenshot = imgScreenshot;
    this.imgTemplate = imgTemplate;
    this.imgWatcher = imgWatcher;
    this.linearButtons = linearButtons;
    this.txtAnalysisHeader = txtAnalysisHeader;
    this.txtConfirm = txtConfirm;
    this.txtNoteHeader = txtNoteHeader;
    this.txtScreenshotHeader = txtScreenshotHeader;
    this.txtTemplateHeader = txtTemplateHeader;
    this.txtWatcherHeader = txtWatcherHeader;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetXchartAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build layout params from, so the
    // root's layout size attributes from XML are ignored and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetXchartAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still builds layout params from parent's type,
    // while the manual add below keeps bind working on the inflated root; attaching here would
    // make inflate return parent instead.
    View root = inflater.inflate(R.layout.sheet_xchart_add, parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetXchartAddBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    // Searches run in field order, so if both img_note and txt_confirm are absent the break
    // happens at img_note, and only that id reaches the exception message.
    missingId: {
      id = R.id.btn_draw_line;
      // The generic return type is inferred from this variable, so a view of a different class
      // under this id fails with ClassCastException at this assignment instead of breaking out.
      XChartButtonVerticalComponent btnDrawLine = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawLine == null) {
        break missingId;
      }

      id = R.id.btn_indicator;
      XChartButtonVerticalComponent btnIndicator = ViewBindings.findChildViewById(rootView, id);
      if (btnIndicator == null) {
        break missingId;
      }

      id = R.id.constraint_info;
      ConstraintLayout constraintInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintInfo == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast, not searched for: a root of another class throws ClassCastException
      // here, but only after the first four searches succeed, since a missing earlier view breaks
      // out first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.group_watcher_note;
      Group groupWatcherNote = ViewBindings.findChildViewById(rootView, id);
      if (groupWatcherNote == null) {
        break missingId;
      }

      id = R.id.img_analysis;
      ImageView imgAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (imgAnalysis == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      // The five image views img_horizontal0 through img_horizontal4 are each required separately,
      // and a missing one reports its own id.
      id = R.id.img_horizontal0;
      ImageView imgHorizontal0 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal0 == null) {
        break missingId;
      }

      id = R.id.img_horizontal1;
      ImageView imgHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal1 == null) {
        break missingId;
      }

      id = R.id.img_horizontal2;
      ImageView imgHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal2 == null) {
        break missingId;
      }

      id = R.id.img_horizontal3;
      ImageView imgHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal3 == null) {
        break missingId;
      }

      id = R.id.img_horizontal4;
      ImageView imgHorizontal4 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal4 == null) {
        break missingId;
      }

      id = R.id.img_note;
      ImageView imgNote = ViewBindings.findChildViewById(rootView, id);
      if (imgNote == null) {
        break missingId;
      }

      id = R.id.img_screenshot;
      ImageView imgScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenshot == null) {
        break missingId;
      }

      id = R.id.img_template;
      ImageView imgTemplate = ViewBindings.findChildViewById(rootView, id);
      if (imgTemplate == null) {
        break missingId;
      }

      id = R.id.img_watcher;
      ImageView imgWatcher = ViewBindings.findChildViewById(rootView, id);
      if (imgWatcher == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.txt_analysis_header;
      TextView txtAnalysisHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAnalysisHeader == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_note_header;
      TextView txtNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteHeader == null) {
        break missingId;
      }

      id = R.id.txt_screenshot_header;
      TextView txtScreenshotHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenshotHeader == null) {
        break missingId;
      }

      id = R.id.txt_template_header;
      TextView txtTemplateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTemplateHeader == null) {
        break missingId;
      }

      id = R.id.txt_watcher_header;
      TextView txtWatcherHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtWatcherHeader == null) {
        break missingId;
      }

      // Declared as plain View, so any view class with this id passes; this is the last search,
      // and once it succeeds nothing can break out.
      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Reached only when no search broke out; the root is passed twice, as rootView and as
      // coordinatorLayout.
      return new SheetXchartAddBinding((CoordinatorLayout) rootView, btnDrawLine, btnIndicator,
          constraintInfo, container, coordinatorLayout, groupWatcherNote, imgAnalysis, imgHandle,
          imgHorizontal0, imgHorizontal1, imgHorizontal2, imgHorizontal3, imgHorizontal4, imgNote,
          imgScreenshot, imgTemplate, imgWatcher, linearButtons, txtAnalysisHeader, txtConfirm,
          txtNoteHeader, txtScreenshotHeader, txtTemplateHeader, txtWatcherHeader, viewBgContent);
    }
    // getResourceName yields package:type/entry, for example "ir.lorritor.bourse:id/img_note",
    // so the message names the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, with id still holding the id of the failed search;
    // NullPointerException is unchecked, so inflate and bind declare no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
