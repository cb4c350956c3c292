/*
 * Gives screen code typed access to the widgets of the fragment_new_strategy layout, whose root is
 * a ConstraintLayout. inflate builds the tree detached, optionally adds it to a parent by hand,
 * and passes the root to bind; bind can also be called on a root inflated elsewhere. bind resolves
 * twenty-five child ids in sequence and builds the binding only if each one is present, otherwise
 * it throws with the name of the first absent id. Besides platform widgets the fields hold a
 * RecyclerView, a MaterialButton and three project view classes, all found through the same
 * lookup.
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
import ir.lorritor.bourse.SegmentedComponent;
import ir.lorritor.bourse.SelectDateComponent;
import ir.lorritor.bourse.TimeFrameComponent;

/**
 * Because the constructor is private and only bind calls it, every instance holds non-null
 * references to all twenty-five child views of one inflated tree.
 */
public final class FragmentNewStrategyBinding implements ViewBinding {
  /**
   * Returned by getRoot; its ConstraintLayout type relies on the cast in bind succeeding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddCondition;

  @NonNull
  public final MaterialButton btnRunStrategy;

  @NonNull
  public final ImageButton btnShareStrategy;

  @NonNull
  public final TimeFrameComponent componentTimeframe;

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
  public final SegmentedComponent segmentedFilterType;

  @NonNull
  public final TextView txtConditions;

  /**
   * Typed as SelectDateComponent, the same class as txtDateStart, rather than a TextView like the
   * date headers; bind casts the view under txt_date_end to that class.
   */
  @NonNull
  public final SelectDateComponent txtDateEnd;

  @NonNull
  public final TextView txtDateHeaderFrom;

  @NonNull
  public final TextView txtDateHeaderTo;

  @NonNull
  public final SelectDateComponent txtDateStart;

  @NonNull
  public final TextView txtDenyTimeframe;

  @NonNull
  public final EditText txtExp;

  @NonNull
  public final TextView txtExpHeader;

  /**
   * An EditText here, while the signal layout binds txt_instrument as an AutoCompleteTextView;
   * code meant for both screens can treat the two only as EditText, the class the other extends.
   */
  @NonNull
  public final EditText txtInstrument;

  @NonNull
  public final TextView txtInstrumentHeader;

  @NonNull
  public final EditText txtName;

  @NonNull
  public final TextView txtTimeframeHeader;

  /**
   * Called only from bind once all lookups returned non-null. Many parameters share a type, for
   * example the three ImageViews and the three EditTexts, so a reordering here that isn't mirrored
   * in bind would still compile but wire fields to the wrong views.
   */
  private FragmentNewStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddCondition, @NonNull MaterialButton btnRunStrategy,
      @NonNull ImageButton btnShareStrategy, @NonNull TimeFrameComponent componentTimeframe,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgHorizontalTop,
      @NonNull ImageView imgVertical, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearHideConditions, @NonNull ProgressBar progressRun,
      @NonNull RecyclerView recyclerConditions, @NonNull RelativeLayout relativeBtnConfirm,
      @NonNull SegmentedComponent segmentedFilterType, @NonNull TextView txtConditions,
      @NonNull SelectDateComponent txtDateEnd, @NonNull TextView txtDateHeaderFrom,
      @NonNull TextView txtDateHeaderTo, @NonNull SelectDateComponent txtDateStart,
      @NonNull TextView txtDenyTimeframe, @NonNull EditText txtExp, @NonNull TextView txtExpHeader,
      @NonNull EditText txtInstrument, @NonNull TextView txtInstrumentHeader,
      @NonNull EditText txtName, @NonNull TextView txtTimeframeHeader) {
    this.rootView = rootView;
    this.btnAddCondition = btnAddCondition;
    this.btnRunStrategy = btnRunStrategy;
    this.btnShareStrategy = btnShareStrategy;
    this.componentTimeframe = componentTimeframe;
    this.imgHorizontal = imgHorizontal;
    this.imgHorizontalTop = imgHorizontalTop;
    this.imgVertical = imgVertical;
    this.linearButtons = linearButtons;
    this.linearHideConditions = linearHideConditions;
    this.progressRun = progressRun;
    this.recyclerConditions = recyclerConditions;
    this.relativeBtnConfirm = relativeBtnConfirm;
    this.segmentedFilterType = segmentedFilterType;
    this.txtConditions = txtConditions;
    this.txtDateEnd = txtDateEnd;
    this.txtDateHeaderFrom = txtDateHeaderFrom;
    this.txtDateHeaderTo = txtDateHeaderTo;
    this.txtDateStart = txtDateStart;
    this.txtDenyTimeframe = txtDenyTimeframe;
    this.txtExp = txtExp;
    this.txtExpHeader = txtExpHeader;
    this.txtInstrument = txtInstrument;
    this.txtInstrumentHeader = txtInstrumentHeader;
    this.txtName = txtName;
    this.txtTimeframeHeader = txtTimeframeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentNewStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root and attaches nothing; the
    // returned root must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value equal to the layout root, which bind needs; with
    // true it would return parent instead. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_new_strategy, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true; addView on a
    // null parent throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewStrategyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups follow the ids alphabetically and end at the first gap, so with both txt_exp and
    // txt_name absent the error reports txt_exp only, and adding that view alone would then
    // surface txt_name on the next run.
    missingId: {
      id = R.id.btn_add_condition;
      Button btnAddCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCondition == null) {
        break missingId;
      }

      id = R.id.btn_run_strategy;
      // The generic lookup result is cast here; if btn_run_strategy were a plain Button in the
      // layout, this line throws ClassCastException rather than taking the missing-view path.
      MaterialButton btnRunStrategy = ViewBindings.findChildViewById(rootView, id);
      if (btnRunStrategy == null) {
        break missingId;
      }

      id = R.id.btn_share_strategy;
      ImageButton btnShareStrategy = ViewBindings.findChildViewById(rootView, id);
      if (btnShareStrategy == null) {
        break missingId;
      }

      id = R.id.component_timeframe;
      TimeFrameComponent componentTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (componentTimeframe == null) {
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
      // This class sets no adapter or layout manager on the RecyclerView it binds; that is left to
      // the code using the binding.
      RecyclerView recyclerConditions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConditions == null) {
        break missingId;
      }

      id = R.id.relative_btn_confirm;
      RelativeLayout relativeBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeBtnConfirm == null) {
        break missingId;
      }

      id = R.id.segmented_filter_type;
      SegmentedComponent segmentedFilterType = ViewBindings.findChildViewById(rootView, id);
      if (segmentedFilterType == null) {
        break missingId;
      }

      id = R.id.txt_conditions;
      TextView txtConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtConditions == null) {
        break missingId;
      }

      id = R.id.txt_date_end;
      SelectDateComponent txtDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDateEnd == null) {
        break missingId;
      }

      id = R.id.txt_date_header_from;
      TextView txtDateHeaderFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtDateHeaderFrom == null) {
        break missingId;
      }

      id = R.id.txt_date_header_to;
      TextView txtDateHeaderTo = ViewBindings.findChildViewById(rootView, id);
      if (txtDateHeaderTo == null) {
        break missingId;
      }

      id = R.id.txt_date_start;
      SelectDateComponent txtDateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDateStart == null) {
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

      id = R.id.txt_instrument;
      EditText txtInstrument = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrument == null) {
        break missingId;
      }

      id = R.id.txt_instrument_header;
      TextView txtInstrumentHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrumentHeader == null) {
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

      // Runs only after all twenty-five lookups succeeded; the cast then requires the inflated
      // root to be a ConstraintLayout, or ClassCastException is thrown despite every child being
      // found.
      return new FragmentNewStrategyBinding((ConstraintLayout) rootView, btnAddCondition,
          btnRunStrategy, btnShareStrategy, componentTimeframe, imgHorizontal, imgHorizontalTop,
          imgVertical, linearButtons, linearHideConditions, progressRun, recyclerConditions,
          relativeBtnConfirm, segmentedFilterType, txtConditions, txtDateEnd, txtDateHeaderFrom,
          txtDateHeaderTo, txtDateStart, txtDenyTimeframe, txtExp, txtExpHeader, txtInstrument,
          txtInstrumentHeader, txtName, txtTimeframeHeader);
    }
    // Only a break reaches this line, with id left at the failed lookup; getResourceName expands
    // it to the package:type/entry name so the message matches the id written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception propagates out of bind and inflate without any throws
    // clause, to whatever code requested the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
