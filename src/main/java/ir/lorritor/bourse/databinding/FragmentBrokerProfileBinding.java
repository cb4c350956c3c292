/*
 * Gives typed access to the views of the fragment_broker_profile layout, whose root is a
 * ConstraintLayout holding two buttons, an image, five GoldProfileRowComponent rows, a ScrollView
 * and three text views. Both inflate methods end in bind, and bind may also be called directly on
 * a view that is already inflated. bind looks up every child by id and calls the private
 * constructor only after all twelve are found. A binding that is returned therefore has no null
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;
import ir.lorritor.gold.components.GoldProfileRowComponent;

/**
 * The root is private and reached through getRoot. Each child view is a public final field, set
 * once by the constructor and never changed.
 */
public final class FragmentBrokerProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentAbout;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentDeposit;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentLogout;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentSupport;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentTransactions;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtUser;

  /**
   * Private, so bind is the only way to build one. It copies each reference as given and runs no
   * checks of its own, because bind has already refused null lookups.
   */
  private FragmentBrokerProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnRegister,
      @NonNull ImageView imgAvatar, @NonNull GoldProfileRowComponent profileRowComponentAbout,
      @NonNull GoldProfileRowComponent profileRowComponentDeposit,
      @NonNull GoldProfileRowComponent profileRowComponentLogout,
      @NonNull GoldProfileRowComponent profileRowComponentSupport,
      @NonNull GoldProfileRowComponent profileRowComponentTransactions,
      @NonNull ScrollView scrollView2, @NonNull TextView txtMessage, @NonNull TextView txtPhone,
      @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.imgAvatar = imgAvatar;
    this.profileRowComponentAbout = profileRowComponentAbout;
    this.profileRowComponentDeposit = profileRowComponentDeposit;
    this.profileRowComponentLogout = profileRowComponentLogout;
    this.profileRowComponentSupport = profileRowComponentSupport;
    this.profileRowComponentTransactions = profileRowComponentTransactions;
    this.scrollView2 = scrollView2;
    this.txtMessage = txtMessage;
    this.txtPhone = txtPhone;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type instead of plain View, so callers need no cast to use the
    // root.
    return rootView;
  }

  @NonNull
  public static FragmentBrokerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to be resolved against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // rather than the layout root, and bind must receive the root. Passing parent still lets the
    // root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.fragment_broker_profile, parent, false);
    // Attaching is done by hand after inflation, so attachToParent set to true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokerProfileBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // Lookups run in field order and stop at the first view that is absent. If both txt_phone and
    // txt_user are missing, only txt_phone is reported.
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.profile_row_component_about;
      GoldProfileRowComponent profileRowComponentAbout = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentAbout == null) {
        break missingId;
      }

      id = R.id.profile_row_component_deposit;
      GoldProfileRowComponent profileRowComponentDeposit = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentDeposit == null) {
        break missingId;
      }

      id = R.id.profile_row_component_logout;
      GoldProfileRowComponent profileRowComponentLogout = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentLogout == null) {
        break missingId;
      }

      id = R.id.profile_row_component_support;
      GoldProfileRowComponent profileRowComponentSupport = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentSupport == null) {
        break missingId;
      }

      id = R.id.profile_row_component_transactions;
      GoldProfileRowComponent profileRowComponentTransactions = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentTransactions == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // id above was found beneath it.
      return new FragmentBrokerProfileBinding((ConstraintLayout) rootView, btnLogin, btnRegister,
          imgAvatar, profileRowComponentAbout, profileRowComponentDeposit,
          profileRowComponentLogout, profileRowComponentSupport, profileRowComponentTransactions,
          scrollView2, txtMessage, txtPhone, txtUser);
    }
    // Reached only through a break. getResourceName turns the int id into the package:id/entry
    // form, so a missing txt_user ends in ":id/txt_user" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
