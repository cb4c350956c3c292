/*
 * Binds the sortable table layout: a ConstraintLayout root holding four TableLayouts, four header
 * TableRows, two fade ImageViews, one vertical and two horizontal scroll views, all exposed as
 * final public fields. inflate creates the tree and passes it to bind. bind looks up all thirteen
 * child views by id in a fixed order and either returns a fully populated binding or throws,
 * naming the first id it could not find. Because every field is resolved before the constructor
 * runs, callers may use any of them without null checks.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class TableSortableComponentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is reached through getRoot, whose return type
   * is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHeaderFade;

  @NonNull
  public final ImageView imgHeaderFade2;

  /**
   * bind only looks up the four header rows. It does not tie them to the tables that share their
   * suffix, so any coordination between a header row and a table is left to the caller.
   */
  @NonNull
  public final TableRow rowWarrantHeader;

  @NonNull
  public final TableRow rowWarrantHeader2;

  @NonNull
  public final TableRow rowWarrantHeader3;

  @NonNull
  public final TableRow rowWarrantHeader4;

  @NonNull
  public final HorizontalScrollView scrollHorizontal;

  @NonNull
  public final HorizontalScrollView scrollHorizontal3;

  @NonNull
  public final ScrollView scrollVertical;

  @NonNull
  public final TableLayout tableWarrant;

  @NonNull
  public final TableLayout tableWarrant2;

  @NonNull
  public final TableLayout tableWarrant3;

  @NonNull
  public final TableLayout tableWarrant4;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private TableSortableComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHeaderFade, @NonNull ImageView imgHeaderFade2,
      @NonNull TableRow rowWarrantHeader, @NonNull TableRow rowWarrantHeader2,
      @NonNull TableRow rowWarrantHeader3, @NonNull TableRow rowWarrantHeader4,
      @NonNull HorizontalScrollView scrollHorizontal,
      @NonNull HorizontalScrollView scrollHorizontal3, @NonNull ScrollView scrollVertical,
      @NonNull TableLayout tableWarrant, @NonNull TableLayout tableWarrant2,
      @NonNull TableLayout tableWarrant3, @NonNull TableLayout tableWarrant4) {
    this.rootView = rootView;
    this.imgHeaderFade = imgHeaderFade;
    this.imgHeaderFade2 = imgHeaderFade2;
    this.rowWarrantHeader = rowWarrantHeader;
    this.rowWarrantHeader2 = rowWarrantHeader2;
    this.rowWarrantHeader3 = rowWarrantHeader3;
    this.rowWarrantHeader4 = rowWarrantHeader4;
    this.scrollHorizontal = scrollHorizontal;
    this.scrollHorizontal3 = scrollHorizontal3;
    this.scrollVertical = scrollVertical;
    this.tableWarrant = tableWarrant;
    this.tableWarrant2 = tableWarrant2;
    this.tableWarrant3 = tableWarrant3;
    this.tableWarrant4 = tableWarrant4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableSortableComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableSortableComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets the inflater derive layout params from it and still
    // return the layout's own root for bind.
    View root = inflater.inflate(R.layout.table_sortable_component, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException, so the
      // parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableSortableComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, so the
    // exception below reports the first absent view in the order the lookups run.
    missingId: {
      // Lookups run in this order: both fade images, the four header rows, the two horizontal
      // scrolls, the vertical scroll, then the four tables. Reordering them changes which id is
      // reported when several are absent.
      id = R.id.img_header_fade;
      ImageView imgHeaderFade = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderFade == null) {
        break missingId;
      }

      id = R.id.img_header_fade2;
      ImageView imgHeaderFade2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderFade2 == null) {
        break missingId;
      }

      id = R.id.row_warrant_header;
      TableRow rowWarrantHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowWarrantHeader == null) {
        break missingId;
      }

      id = R.id.row_warrant_header2;
      TableRow rowWarrantHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (rowWarrantHeader2 == null) {
        break missingId;
      }

      id = R.id.row_warrant_header3;
      TableRow rowWarrantHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (rowWarrantHeader3 == null) {
        break missingId;
      }

      id = R.id.row_warrant_header4;
      TableRow rowWarrantHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (rowWarrantHeader4 == null) {
        break missingId;
      }

      id = R.id.scroll_horizontal;
      HorizontalScrollView scrollHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (scrollHorizontal == null) {
        break missingId;
      }

      id = R.id.scroll_horizontal3;
      HorizontalScrollView scrollHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollHorizontal3 == null) {
        break missingId;
      }

      id = R.id.scroll_vertical;
      ScrollView scrollVertical = ViewBindings.findChildViewById(rootView, id);
      if (scrollVertical == null) {
        break missingId;
      }

      id = R.id.table_warrant;
      TableLayout tableWarrant = ViewBindings.findChildViewById(rootView, id);
      if (tableWarrant == null) {
        break missingId;
      }

      id = R.id.table_warrant2;
      TableLayout tableWarrant2 = ViewBindings.findChildViewById(rootView, id);
      if (tableWarrant2 == null) {
        break missingId;
      }

      id = R.id.table_warrant3;
      TableLayout tableWarrant3 = ViewBindings.findChildViewById(rootView, id);
      if (tableWarrant3 == null) {
        break missingId;
      }

      id = R.id.table_warrant4;
      TableLayout tableWarrant4 = ViewBindings.findChildViewById(rootView, id);
      if (tableWarrant4 == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed. A missing id is therefore
      // reported before a wrong root type, which surfaces as ClassCastException.
      return new TableSortableComponentBinding((ConstraintLayout) rootView, imgHeaderFade,
          imgHeaderFade2, rowWarrantHeader, rowWarrantHeader2, rowWarrantHeader3, rowWarrantHeader4,
          scrollHorizontal, scrollHorizontal3, scrollVertical, tableWarrant, tableWarrant2,
          tableWarrant3, tableWarrant4);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
