/*
 * Binds the discount-code layout, exposing two buttons, an image, a button row, five text views
 * and the error and loading includes as fields. Both inflate overloads inflate the layout without
 * attaching, optionally add it to the parent, and then call bind, so every path goes through the
 * same lookups. bind checks the ids one after another and returns only when all eleven are found.
 * The first missing id ends the labeled block and is turned into an exception.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentDiscountCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDiscountCopy;

  @NonNull
  public final Button btnDiscountSend;

  /**
   * Holds the wrapper built by ErrorBinding.bind for the included error view, not the view itself;
   * the same holds for loading.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView txtAttention;

  @NonNull
  public final TextView txtDiscountCode;

  @NonNull
  public final TextView txtExample;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, which passes a non-null value for every
   * parameter.
   */
  private FragmentDiscountCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDiscountCopy, @NonNull Button btnDiscountSend,
      @NonNull ErrorBinding error, @NonNull ImageView imgHorizontal,
      @NonNull LinearLayout linearButtons, @NonNull LoadingBinding loading,
      @NonNull TextView txtAttention, @NonNull TextView txtDiscountCode,
      @NonNull TextView txtExample, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnDiscountCopy = btnDiscountCopy;
    this.btnDiscountSend = btnDiscountSend;
    this.error = error;
    this.imgHorizontal = imgHorizontal;
    this.linearButtons = linearButtons;
    this.loading = loading;
    this.txtAttention = txtAttention;
    this.txtDiscountCode = txtDiscountCode;
    this.txtExample = txtExample;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: no layout params are generated for the root from a container, and
    // the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discount_code, parent, false);
    if (attachToParent) {
      // Attachment happens here rather than in inflater.inflate, and this call needs a non-null
      // parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The block ends in a return, so it can only be left by a break, and the code after it runs
    // only when a lookup returned null.
    missingId: {
      // Ids are checked in this fixed order and the first missing one is reported. If txt_example
      // and txt_title were both absent, the exception names txt_example, since it is checked
      // earlier.
      id = R.id.btn_discount_copy;
      Button btnDiscountCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscountCopy == null) {
        break missingId;
      }

      id = R.id.btn_discount_send;
      Button btnDiscountSend = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscountSend == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The error include is wrapped as soon as it is found, before the remaining lookups, so if a
      // later id is missing this wrapper is dropped.
      ErrorBinding errorBinding = ErrorBinding.bind(error);

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      id = R.id.txt_attention;
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
        break missingId;
      }

      id = R.id.txt_discount_code;
      TextView txtDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountCode == null) {
        break missingId;
      }

      id = R.id.txt_example;
      TextView txtExample = ViewBindings.findChildViewById(rootView, id);
      if (txtExample == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentDiscountCodeBinding((ConstraintLayout) rootView, btnDiscountCopy,
          btnDiscountSend, errorBinding, imgHorizontal, linearButtons, loadingBinding,
          txtAttention, txtDiscountCode, txtExample, txtMessage, txtTitle);
    }
    // id still holds the failed lookup. For example, R.id.txt_message gives a message ending in
    // "ir.lorritor.bourse:id/txt_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
