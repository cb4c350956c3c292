/*
 * Binds the views of the dialog_new_chart_template layout to typed final fields. The root is a
 * CardView, and the name field, two radio buttons with their group, a progress bar and two buttons
 * sit inside it. The inflate overloads inflate the layout and hand the root to bind. bind resolves
 * every child by id in a fixed order and returns a binding only when all eleven are present.
 * Otherwise it throws, naming the first id that was missing. Here constraintLayout is a child
 * found by its own id, so it is a different view from the root.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogNewChartTemplateBinding implements ViewBinding {
  /**
   * The CardView root; unlike constraintLayout, it is not found by id but taken as the view passed
   * to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Looked up by R.id.constraint_layout among the descendants of the root, so it is a view inside
   * the card, not the card itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final ProgressBar progressVerify;

  @NonNull
  public final RadioButton radioTemplateCurrent;

  @NonNull
  public final RadioButton radioTemplateEmpty;

  @NonNull
  public final RadioGroup radiogroupTemplate;

  @NonNull
  public final TextView txtTitle;

  private DialogNewChartTemplateBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText editName, @NonNull ImageView imgHorizontal, @NonNull ImageView imgVertical,
      @NonNull ProgressBar progressVerify, @NonNull RadioButton radioTemplateCurrent,
      @NonNull RadioButton radioTemplateEmpty, @NonNull RadioGroup radiogroupTemplate,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.constraintLayout = constraintLayout;
    this.editName = editName;
    this.imgHorizontal = imgHorizontal;
    this.imgVertical = imgVertical;
    this.progressVerify = progressVerify;
    this.radioTemplateCurrent = radioTemplateCurrent;
    this.radioTemplateEmpty = radioTemplateEmpty;
    this.radiogroupTemplate = radiogroupTemplate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewChartTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no layout params derived from a parent are applied
    // to the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewChartTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when a parent is given it only supplies layout params, and
    // attachment is done explicitly just below.
    View root = inflater.inflate(R.layout.dialog_new_chart_template, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The CardView cast runs only after every lookup succeeds. A root of another type that still
   * holds all the ids fails with ClassCastException at the return, not with the missing-view
   * exception.
   */
  @NonNull
  public static DialogNewChartTemplateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id left at that lookup. For example, if radio_template_empty
    // is missing, the eight views found before it are discarded, and the message names that id.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Found among descendants, so even a root that carried this id would not satisfy the lookup.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_vertical;
      ImageView imgVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical == null) {
        break missingId;
      }

      id = R.id.progress_verify;
      ProgressBar progressVerify = ViewBindings.findChildViewById(rootView, id);
      if (progressVerify == null) {
        break missingId;
      }

      id = R.id.radio_template_current;
      RadioButton radioTemplateCurrent = ViewBindings.findChildViewById(rootView, id);
      if (radioTemplateCurrent == null) {
        break missingId;
      }

      id = R.id.radio_template_empty;
      RadioButton radioTemplateEmpty = ViewBindings.findChildViewById(rootView, id);
      if (radioTemplateEmpty == null) {
        break missingId;
      }

      // The group is bound separately from its two buttons; both buttons must be present whether
      // or not the group holds them.
      id = R.id.radiogroup_template;
      RadioGroup radiogroupTemplate = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupTemplate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogNewChartTemplateBinding((CardView) rootView, btnCancel, btnConfirm,
          constraintLayout, editName, imgHorizontal, imgVertical, progressVerify,
          radioTemplateCurrent, radioTemplateEmpty, radiogroupTemplate, txtTitle);
    }
    // Converts the numeric id into its full resource name for the message; an id without a name
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Every view is required, so a layout change that drops any of these ids makes bind throw for
    // every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
