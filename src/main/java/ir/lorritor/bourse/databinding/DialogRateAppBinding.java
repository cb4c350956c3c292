/*
 * Holds typed references to the fifteen child views of the dialog_rate_app layout, whose root must
 * be a CardView. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or hand an already inflated view straight to bind. bind looks up every view by
 * ID in a fixed order and builds the object only when all of them are found. Otherwise it throws,
 * naming the first missing ID. The fields are final and set once by the private constructor, so a
 * binding never changes after creation.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogRateAppBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot, unlike the child view
   * fields, which are public.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * The five star buttons are separate fields, btnStar1 to btnStar5, and bind looks each one up by
   * its own ID in ascending order.
   */
  @NonNull
  public final ImageButton btnStar1;

  @NonNull
  public final ImageButton btnStar2;

  @NonNull
  public final ImageButton btnStar3;

  @NonNull
  public final ImageButton btnStar4;

  @NonNull
  public final ImageButton btnStar5;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final LinearLayout linearRate;

  @NonNull
  public final LinearLayout linearRateTxt;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before it is stored.
   */
  private DialogRateAppBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ImageButton btnStar1, @NonNull ImageButton btnStar2,
      @NonNull ImageButton btnStar3, @NonNull ImageButton btnStar4, @NonNull ImageButton btnStar5,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText editComment,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgVertical,
      @NonNull LinearLayout linearRate, @NonNull LinearLayout linearRateTxt,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnStar1 = btnStar1;
    this.btnStar2 = btnStar2;
    this.btnStar3 = btnStar3;
    this.btnStar4 = btnStar4;
    this.btnStar5 = btnStar5;
    this.constraintLayout = constraintLayout;
    this.editComment = editComment;
    this.imgHorizontal = imgHorizontal;
    this.imgVertical = imgVertical;
    this.linearRate = linearRate;
    this.linearRateTxt = linearRateTxt;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the CardView itself, narrowing the ViewBinding return type so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attachment
    // is always left to the next step, so the inflater never adds the view itself. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that failed.
    // Example: if btn_star_3 is absent, the first four checks pass and id becomes R.id.btn_star_3.
    // That lookup returns null, and control jumps past the block carrying that value.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches beneath rootView, so an ID on the root itself would not match
      // here.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_star_1;
      ImageButton btnStar1 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar1 == null) {
        break missingId;
      }

      id = R.id.btn_star_2;
      ImageButton btnStar2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar2 == null) {
        break missingId;
      }

      id = R.id.btn_star_3;
      ImageButton btnStar3 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar3 == null) {
        break missingId;
      }

      id = R.id.btn_star_4;
      ImageButton btnStar4 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar4 == null) {
        break missingId;
      }

      id = R.id.btn_star_5;
      ImageButton btnStar5 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar5 == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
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

      id = R.id.linear_rate;
      LinearLayout linearRate = ViewBindings.findChildViewById(rootView, id);
      if (linearRate == null) {
        break missingId;
      }

      id = R.id.linear_rate_txt;
      LinearLayout linearRateTxt = ViewBindings.findChildViewById(rootView, id);
      if (linearRateTxt == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast throws ClassCastException if the
      // given root is not a CardView.
      return new DialogRateAppBinding((CardView) rootView, btnCancel, btnConfirm, btnStar1, btnStar2,
          btnStar3, btnStar4, btnStar5, constraintLayout, editComment, imgHorizontal, imgVertical,
          linearRate, linearRateTxt, txtMessage, txtTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
