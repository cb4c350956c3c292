/*
 * Binds the social_report_bottom_sheet layout: a LinearLayout root holding a cancel text and five
 * numbered report texts. The inflate overloads create the tree and delegate to bind. bind checks
 * cancel first, then report options one through five, and returns the holder only when all six are
 * present. Otherwise it throws a NullPointerException naming the first one missing. The fields are
 * final, so one instance always points at the same views of one inflated sheet.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SocialReportBottomSheetBinding implements ViewBinding {
  /**
   * The sheet's root LinearLayout, only reachable through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  /**
   * txtReport1 through txtReport5 map one to one onto the ids txt_report_1 through txt_report_5.
   */
  @NonNull
  public final TextView txtReport1;

  @NonNull
  public final TextView txtReport2;

  @NonNull
  public final TextView txtReport3;

  @NonNull
  public final TextView txtReport4;

  @NonNull
  public final TextView txtReport5;

  /**
   * Private so that every instance comes from bind with all six text views already resolved.
   */
  private SocialReportBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCancel, @NonNull TextView txtReport1, @NonNull TextView txtReport2,
      @NonNull TextView txtReport3, @NonNull TextView txtReport4, @NonNull TextView txtReport5) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtReport1 = txtReport1;
    this.txtReport2 = txtReport2;
    this.txtReport3 = txtReport3;
    this.txtReport4 = txtReport4;
    this.txtReport5 = txtReport5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the sheet gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the sheet's own root; when attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.social_report_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialReportBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break from any step leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // The numbered options are searched in ascending order after cancel; a gap at option 3 stops
      // the search there, and options 4 and 5 are not checked.
      id = R.id.txt_report_1;
      TextView txtReport1 = ViewBindings.findChildViewById(rootView, id);
      if (txtReport1 == null) {
        break missingId;
      }

      id = R.id.txt_report_2;
      TextView txtReport2 = ViewBindings.findChildViewById(rootView, id);
      if (txtReport2 == null) {
        break missingId;
      }

      id = R.id.txt_report_3;
      TextView txtReport3 = ViewBindings.findChildViewById(rootView, id);
      if (txtReport3 == null) {
        break missingId;
      }

      id = R.id.txt_report_4;
      TextView txtReport4 = ViewBindings.findChildViewById(rootView, id);
      if (txtReport4 == null) {
        break missingId;
      }

      id = R.id.txt_report_5;
      TextView txtReport5 = ViewBindings.findChildViewById(rootView, id);
      if (txtReport5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SocialReportBottomSheetBinding((LinearLayout) rootView, txtCancel, txtReport1,
          txtReport2, txtReport3, txtReport4, txtReport5);
    }
    // Example: a missing txt_report_3 gives a resource name ending in id/txt_report_3, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
