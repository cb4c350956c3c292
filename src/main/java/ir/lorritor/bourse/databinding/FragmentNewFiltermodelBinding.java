/*
 * Binds the views of the fragment_new_filtermodel layout to typed, final fields so callers can
 * reach them without repeated id lookups. Callers either use one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by id and stops at the first one that is absent. Otherwise it hands every view to the
 * private constructor. The resulting object holds nothing beyond those view references.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SelectDateComponent;
import ir.lorritor.bourse.TimeFrameComponent;

public final class FragmentNewFiltermodelBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is non-null, because bind
   * throws instead of building the object when any lookup returns null.
   */
  @NonNull
  public final Button btnAddCondition;

  @NonNull
  public final MaterialButton btnRunFiltermodel;

  @NonNull
  public final ImageButton btnShareFiltermodel;

  @NonNull
  public final TimeFrameComponent componentTimeframe;

  @NonNull
  public final ImageView imgDateHint;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgHorizontalTop;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearHideConditions;

  @NonNull
  public final ProgressBar progressRun;

  @NonNull
  public final RecyclerView recyclerConditions;

  @NonNull
  public final RelativeLayout relativeBtnConfirm;

  @NonNull
  public final TextView txtConditions;

  @NonNull
  public final SelectDateComponent txtDate;

  @NonNull
  public final TextView txtDateHeader;

  @NonNull
  public final TextView txtDenyTimeframe;

  @NonNull
  public final EditText txtExp;

  @NonNull
  public final TextView txtExpHeader;

  @NonNull
  public final EditText txtName;

  @NonNull
  public final TextView txtTimeframeHeader;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null. Parameter order must match the argument order in bind's constructor call, since
   * many parameters share a type and a swap would still compile.
   */
  private FragmentNewFiltermodelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddCondition, @NonNull MaterialButton btnRunFiltermodel,
      @NonNull ImageButton btnShareFiltermodel, @NonNull TimeFrameComponent componentTimeframe,
      @NonNull ImageView imgDateHint, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgHorizontalTop, @NonNull ImageView imgVertical,
      @NonNull LinearLayout linearButtons, @NonNull LinearLayout linearHideConditions,
      @NonNull ProgressBar progressRun, @NonNull RecyclerView recyclerConditions,
      @NonNull RelativeLayout relativeBtnConfirm, @NonNull TextView txtConditions,
      @NonNull SelectDateComponent txtDate, @NonNull TextView txtDateHeader,
      @NonNull TextView txtDenyTimeframe, @NonNull EditText txtExp, @NonNull TextView txtExpHeader,
      @NonNull EditText txtName, @NonNull TextView txtTimeframeHeader) {
    this.rootView = rootView;
    this.btnAddCondition = btnAddCondition;
    this.btnRunFiltermodel = btnRunFiltermodel;
    this.btnShareFiltermodel = btnShareFiltermodel;
    this.componentTimeframe = componentTimeframe;
    this.imgDateHint = imgDateHint;
    this.imgHorizontal = imgHorizontal;
    this.imgHorizontalTop = imgHorizontalTop;
    this.imgVertical = imgVertical;
    this.linearButtons = linearButtons;
    this.linearHideConditions = linearHideConditions;
    this.progressRun = progressRun;
    this.recyclerConditions = recyclerConditions;
    this.relativeBtnConfirm = relativeBtnConfirm;
    this.txtConditions = txtConditions;
    this.txtDate = txtDate;
    this.txtDateHeader = txtDateHeader;
    this.txtDenyTimeframe = txtDenyTimeframe;
    this.txtExp = txtExp;
    this.txtExpHeader = txtExpHeader;
    this.txtName = txtName;
    this.txtTimeframeHeader = txtTimeframeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so inflation can build matching layout parameters. Passing false
    // leaves attaching to the step below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_new_filtermodel, parent, false);
    // Requires a non-null parent whenever attachToParent is true; with a null parent the addView
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so the returned object refers to the same views whether or
    // not the root was added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewFiltermodelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and that order decides which id is reported when several are
    // absent. For example, if txt_date and txt_name were both missing, the break at txt_date fires
    // first and the message names txt_date.
    missingId: {
      id = R.id.btn_add_condition;
      Button btnAddCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCondition == null) {
        break missingId;
      }

      id = R.id.btn_run_filtermodel;
      MaterialButton btnRunFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (btnRunFiltermodel == null) {
        break missingId;
      }

      id = R.id.btn_share_filtermodel;
      ImageButton btnShareFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFiltermodel == null) {
        break missingId;
      }

      id = R.id.component_timeframe;
      // findChildViewById is generic, so this assignment casts the found view to
      // TimeFrameComponent. A view with this id but of another class raises ClassCastException
      // here rather than the missing-view error.
      TimeFrameComponent componentTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (componentTimeframe == null) {
        break missingId;
      }

      id = R.id.img_date_hint;
      ImageView imgDateHint = ViewBindings.findChildViewById(rootView, id);
      if (imgDateHint == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_horizontal_top;
      ImageView imgHorizontalTop = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontalTop == null) {
        break missingId;
      }

      id = R.id.img_vertical;
      ImageView imgVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linear_hide_conditions;
      LinearLayout linearHideConditions = ViewBindings.findChildViewById(rootView, id);
      if (linearHideConditions == null) {
        break missingId;
      }

      id = R.id.progress_run;
      ProgressBar progressRun = ViewBindings.findChildViewById(rootView, id);
      if (progressRun == null) {
        break missingId;
      }

      id = R.id.recycler_conditions;
      RecyclerView recyclerConditions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConditions == null) {
        break missingId;
      }

      id = R.id.relative_btn_confirm;
      RelativeLayout relativeBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeBtnConfirm == null) {
        break missingId;
      }

      id = R.id.txt_conditions;
      TextView txtConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtConditions == null) {
        break missingId;
      }

      id = R.id.txt_date;
      SelectDateComponent txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_header;
      TextView txtDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDateHeader == null) {
        break missingId;
      }

      id = R.id.txt_deny_timeframe;
      TextView txtDenyTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (txtDenyTimeframe == null) {
        break missingId;
      }

      id = R.id.txt_exp;
      EditText txtExp = ViewBindings.findChildViewById(rootView, id);
      if (txtExp == null) {
        break missingId;
      }

      id = R.id.txt_exp_header;
      TextView txtExpHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtExpHeader == null) {
        break missingId;
      }

      id = R.id.txt_name;
      EditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_timeframe_header;
      TextView txtTimeframeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframeHeader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast only now, so a layout missing a
      // view reports the missing id even if its root is not a ConstraintLayout. A wrong root type
      // with all views present fails here with ClassCastException.
      return new FragmentNewFiltermodelBinding((ConstraintLayout) rootView, btnAddCondition,
          btnRunFiltermodel, btnShareFiltermodel, componentTimeframe, imgDateHint, imgHorizontal,
          imgHorizontalTop, imgVertical, linearButtons, linearHideConditions, progressRun,
          recyclerConditions, relativeBtnConfirm, txtConditions, txtDate, txtDateHeader,
          txtDenyTimeframe, txtExp, txtExpHeader, txtName, txtTimeframeHeader);
    }
    // id still holds the value set just before the break that was taken, and getResourceName
    // expands it into the resource's full name, one ending in id/txt_date in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, so code that wants to
    // handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
