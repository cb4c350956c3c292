/*
 * Binds the views of the fragment_create_filtermodel layout to typed fields, so callers can reach
 * them without repeated lookups. Callers get an instance from either inflate overload, or from
 * bind on a view that is already inflated; inflate builds the view hierarchy and then hands it to
 * bind. bind looks up thirty-six child views by id in a fixed order and passes them, with the root
 * cast to RelativeLayout, to the private constructor, so every instance holds all of them. If any
 * lookup returns null, no instance is made and a NullPointerException names the absent id. The
 * fields are final and are set only in the constructor.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Warnings are suppressed for the whole class; the annotation affects compilation only and changes
 * nothing at run time.
 */
@SuppressWarnings("all")
public final class FragmentCreateFiltermodelBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fulfils the ViewBinding contract; it is
   * the same view that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These public view fields are non-null because bind builds an instance only after every lookup
   * has succeeded.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSave2;

  @NonNull
  public final EditText editValue1;

  @NonNull
  public final EditText editValue2;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgInfoHint;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearFiltermodelButtons;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final LinearLayout linearLevel1;

  @NonNull
  public final LinearLayout linearLevel2;

  @NonNull
  public final LinearLayout linearLevel3;

  @NonNull
  public final LinearLayout linearLevel4;

  @NonNull
  public final LinearLayout linearLevel5;

  @NonNull
  public final LinearLayout linearLevel6;

  /**
   * Declared as ConstraintLayout, unlike the other linear-prefixed fields, which are LinearLayout.
   * The layout's view with this id must be a ConstraintLayout, or the assignment in bind fails
   * with a ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final ConstraintLayout linearLevels;

  @NonNull
  public final LinearLayout linearValue2;

  @NonNull
  public final LinearLayout linearValues;

  @NonNull
  public final RelativeLayout relativeValue2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerValue2;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtLevel1;

  @NonNull
  public final TextView txtLevel2;

  @NonNull
  public final TextView txtLevel3;

  @NonNull
  public final TextView txtLevel4;

  @NonNull
  public final TextView txtLevel5;

  @NonNull
  public final TextView txtLevel6;

  @NonNull
  public final TextView txtSelectedLevel1;

  @NonNull
  public final TextView txtSelectedLevel2;

  @NonNull
  public final TextView txtSelectedLevel3;

  @NonNull
  public final TextView txtSelectedLevel4;

  @NonNull
  public final TextView txtSelectedLevel5;

  @NonNull
  public final TextView txtSelectedLevel6;

  /**
   * Private, so bind is the only way to build an instance. The arguments are stored without
   * checks, so the non-null guarantee rests on bind having rejected nulls first. The parameter
   * order must match the call at the end of bind, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private FragmentCreateFiltermodelBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnPrevious, @NonNull Button btnSave,
      @NonNull Button btnSave2, @NonNull EditText editValue1, @NonNull EditText editValue2,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgInfoHint,
      @NonNull LinearLayout linearButtons, @NonNull LinearLayout linearFiltermodelButtons,
      @NonNull LinearLayout linearInfo, @NonNull LinearLayout linearLevel1,
      @NonNull LinearLayout linearLevel2, @NonNull LinearLayout linearLevel3,
      @NonNull LinearLayout linearLevel4, @NonNull LinearLayout linearLevel5,
      @NonNull LinearLayout linearLevel6, @NonNull ConstraintLayout linearLevels,
      @NonNull LinearLayout linearValue2, @NonNull LinearLayout linearValues,
      @NonNull RelativeLayout relativeValue2, @NonNull ScrollView scrollView,
      @NonNull Spinner spinnerValue2, @NonNull TextView txtInfo, @NonNull TextView txtLevel1,
      @NonNull TextView txtLevel2, @NonNull TextView txtLevel3, @NonNull TextView txtLevel4,
      @NonNull TextView txtLevel5, @NonNull TextView txtLevel6, @NonNull TextView txtSelectedLevel1,
      @NonNull TextView txtSelectedLevel2, @NonNull TextView txtSelectedLevel3,
      @NonNull TextView txtSelectedLevel4, @NonNull TextView txtSelectedLevel5,
      @NonNull TextView txtSelectedLevel6) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPrevious = btnPrevious;
    this.btnSave = btnSave;
    this.btnSave2 = btnSave2;
    this.editValue1 = editValue1;
    this.editValue2 = editValue2;
    this.imgHorizontal = imgHorizontal;
    this.imgInfoHint = imgInfoHint;
    this.linearButtons = linearButtons;
    this.linearFiltermodelButtons = linearFiltermodelButtons;
    this.linearInfo = linearInfo;
    this.linearLevel1 = linearLevel1;
    this.linearLevel2 = linearLevel2;
    this.linearLevel3 = linearLevel3;
    this.linearLevel4 = linearLevel4;
    this.linearLevel5 = linearLevel5;
    this.linearLevel6 = linearLevel6;
    this.linearLevels = linearLevels;
    this.linearValue2 = linearValue2;
    this.linearValues = linearValues;
    this.relativeValue2 = relativeValue2;
    this.scrollView = scrollView;
    this.spinnerValue2 = spinnerValue2;
    this.txtInfo = txtInfo;
    this.txtLevel1 = txtLevel1;
    this.txtLevel2 = txtLevel2;
    this.txtLevel3 = txtLevel3;
    this.txtLevel4 = txtLevel4;
    this.txtLevel5 = txtLevel5;
    this.txtLevel6 = txtLevel6;
    this.txtSelectedLevel1 = txtSelectedLevel1;
    this.txtSelectedLevel2 = txtSelectedLevel2;
    this.txtSelectedLevel3 = txtSelectedLevel3;
    this.txtSelectedLevel4 = txtSelectedLevel4;
    this.txtSelectedLevel5 = txtSelectedLevel5;
    this.txtSelectedLevel6 = txtSelectedLevel6;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, and narrows the return type of
   * ViewBinding.getRoot so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container from which to build layout
   * parameters for the root. The root is not attached anywhere, and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static FragmentCreateFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; since attachToParent is false, the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentCreateFiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false, so LayoutInflater uses it only to build
    // layout parameters for the root. Attachment, when asked for, happens separately below, so
    // bind receives the inflated layout root rather than the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.fragment_create_filtermodel, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if a required view is missing, the exception is
      // thrown after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from the matching layout. rootView must be a RelativeLayout, or the
   * cast in the constructor call throws a ClassCastException once all the lookups have passed.
   */
  @NonNull
  public static FragmentCreateFiltermodelBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    // The labelled block lets each failed check jump to the error after the block with a single
    // break. When all checks pass, control reaches the return inside the block, so the code after
    // the block runs only on failure.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id of the lookup
      // that failed. For example, if btn_save is absent, btn_cancel and btn_previous are found
      // first, id equals R.id.btn_save at the break, and the message names that resource.
      id = R.id.btn_cancel;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // Its result is cast to the declared type at the assignment, so a view with the right id but
      // a different class throws a ClassCastException here rather than being reported as missing.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_save2;
      Button btnSave2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSave2 == null) {
        break missingId;
      }

      id = R.id.edit_value1;
      EditText editValue1 = ViewBindings.findChildViewById(rootView, id);
      if (editValue1 == null) {
        break missingId;
      }

      id = R.id.edit_value2;
      EditText editValue2 = ViewBindings.findChildViewById(rootView, id);
      if (editValue2 == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_info_hint;
      ImageView imgInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoHint == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linear_filtermodel_buttons;
      LinearLayout linearFiltermodelButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearFiltermodelButtons == null) {
        break missingId;
      }

      id = R.id.linear_info;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.linear_level_1;
      LinearLayout linearLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLevel1 == null) {
        break missingId;
      }

      id = R.id.linear_level_2;
      LinearLayout linearLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLevel2 == null) {
        break missingId;
      }

      id = R.id.linear_level_3;
      LinearLayout linearLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLevel3 == null) {
        break missingId;
      }

      id = R.id.linear_level_4;
      LinearLayout linearLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLevel4 == null) {
        break missingId;
      }

      id = R.id.linear_level_5;
      LinearLayout linearLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLevel5 == null) {
        break missingId;
      }

      id = R.id.linear_level_6;
      LinearLayout linearLevel6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLevel6 == null) {
        break missingId;
      }

      id = R.id.linear_levels;
      ConstraintLayout linearLevels = ViewBindings.findChildViewById(rootView, id);
      if (linearLevels == null) {
        break missingId;
      }

      id = R.id.linear_value2;
      LinearLayout linearValue2 = ViewBindings.findChildViewById(rootView, id);
      if (linearValue2 == null) {
        break missingId;
      }

      id = R.id.linear_values;
      LinearLayout linearValues = ViewBindings.findChildViewById(rootView, id);
      if (linearValues == null) {
        break missingId;
      }

      id = R.id.relative_value2;
      RelativeLayout relativeValue2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeValue2 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner_value2;
      Spinner spinnerValue2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerValue2 == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_level_1;
      TextView txtLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel1 == null) {
        break missingId;
      }

      id = R.id.txt_level_2;
      TextView txtLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel2 == null) {
        break missingId;
      }

      id = R.id.txt_level_3;
      TextView txtLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel3 == null) {
        break missingId;
      }

      id = R.id.txt_level_4;
      TextView txtLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel4 == null) {
        break missingId;
      }

      id = R.id.txt_level_5;
      TextView txtLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel5 == null) {
        break missingId;
      }

      id = R.id.txt_level_6;
      TextView txtLevel6 = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel6 == null) {
        break missingId;
      }

      id = R.id.txt_selected_level_1;
      TextView txtSelectedLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLevel1 == null) {
        break missingId;
      }

      id = R.id.txt_selected_level_2;
      TextView txtSelectedLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLevel2 == null) {
        break missingId;
      }

      id = R.id.txt_selected_level_3;
      TextView txtSelectedLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLevel3 == null) {
        break missingId;
      }

      id = R.id.txt_selected_level_4;
      TextView txtSelectedLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLevel4 == null) {
        break missingId;
      }

      id = R.id.txt_selected_level_5;
      TextView txtSelectedLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLevel5 == null) {
        break missingId;
      }

      // Last of the checks; control reaches the return below only when all thirty-six lookups have
      // found a view.
      id = R.id.txt_selected_level_6;
      TextView txtSelectedLevel6 = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLevel6 == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has passed, so a root of
      // another type fails with a ClassCastException rather than a missing-view message. The
      // argument order mirrors the constructor's parameter list.
      return new FragmentCreateFiltermodelBinding((RelativeLayout) rootView, btnCancel, btnPrevious,
          btnSave, btnSave2, editValue1, editValue2, imgHorizontal, imgInfoHint, linearButtons,
          linearFiltermodelButtons, linearInfo, linearLevel1, linearLevel2, linearLevel3,
          linearLevel4, linearLevel5, linearLevel6, linearLevels, linearValue2, linearValues,
          relativeValue2, scrollView, spinnerValue2, txtInfo, txtLevel1, txtLevel2, txtLevel3,
          txtLevel4, txtLevel5, txtLevel6, txtSelectedLevel1, txtSelectedLevel2, txtSelectedLevel3,
          txtSelectedLevel4, txtSelectedLevel5, txtSelectedLevel6);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, with package, type and entry, so the message identifies the view in the layout rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so callers of bind and of both inflate overloads
    // get either a complete binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
