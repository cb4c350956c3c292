/*
 * Exposes the gold profile screen's views as typed fields: two buttons, an avatar image, three
 * text labels, a scroll view and twelve profile rows of a custom component type. Screen code gets
 * an instance from inflate or bind, then fills the labels and attaches a handler to each row
 * through these fields. bind resolves all twenty children under the given root in declaration
 * order. It succeeds only when every child exists with the expected type, so a layout change that
 * drops or renames a view shows up as an exception when the screen is created, not later when a
 * field is used.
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

public final class FragmentGoldProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The login and register buttons are MaterialButton, not a plain Button. The layout must declare
   * them with a matching type, or the cast in bind fails.
   */
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * Twelve fields share the custom row type GoldProfileRowComponent. They differ only in the id
   * used to find them, so each field is tied to its row through that id alone.
   */
  @NonNull
  public final GoldProfileRowComponent profileRowComponentAbout;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentAuthentication;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentBiometric;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentCredit;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentDelivery;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentDeposit;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentFaq;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentLogout;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentRules;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentSheba;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentSupport;

  @NonNull
  public final GoldProfileRowComponent profileRowComponentWithdraw;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtUser;

  /**
   * All twenty children arrive through this private constructor in a fixed order. Adding a view to
   * the layout means extending the fields, this parameter list, the assignments, the lookup
   * sequence in bind and the constructor call, all in step.
   */
  private FragmentGoldProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnRegister,
      @NonNull ImageView imgAvatar, @NonNull GoldProfileRowComponent profileRowComponentAbout,
      @NonNull GoldProfileRowComponent profileRowComponentAuthentication,
      @NonNull GoldProfileRowComponent profileRowComponentBiometric,
      @NonNull GoldProfileRowComponent profileRowComponentCredit,
      @NonNull GoldProfileRowComponent profileRowComponentDelivery,
      @NonNull GoldProfileRowComponent profileRowComponentDeposit,
      @NonNull GoldProfileRowComponent profileRowComponentFaq,
      @NonNull GoldProfileRowComponent profileRowComponentLogout,
      @NonNull GoldProfileRowComponent profileRowComponentRules,
      @NonNull GoldProfileRowComponent profileRowComponentSheba,
      @NonNull GoldProfileRowComponent profileRowComponentSupport,
      @NonNull GoldProfileRowComponent profileRowComponentWithdraw,
      @NonNull ScrollView scrollView2, @NonNull TextView txtMessage, @NonNull TextView txtPhone,
      @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.imgAvatar = imgAvatar;
    this.profileRowComponentAbout = profileRowComponentAbout;
    this.profileRowComponentAuthentication = profileRowComponentAuthentication;
    this.profileRowComponentBiometric = profileRowComponentBiometric;
    this.profileRowComponentCredit = profileRowComponentCredit;
    this.profileRowComponentDelivery = profileRowComponentDelivery;
    this.profileRowComponentDeposit = profileRowComponentDeposit;
    this.profileRowComponentFaq = profileRowComponentFaq;
    this.profileRowComponentLogout = profileRowComponentLogout;
    this.profileRowComponentRules = profileRowComponentRules;
    this.profileRowComponentSheba = profileRowComponentSheba;
    this.profileRowComponentSupport = profileRowComponentSupport;
    this.profileRowComponentWithdraw = profileRowComponentWithdraw;
    this.scrollView2 = scrollView2;
    this.txtMessage = txtMessage;
    this.txtPhone = txtPhone;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next line, so with attachToParent true the parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_gold_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldProfileBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the layout has no txt_phone, the first eighteen lookups succeed. The
    // nineteenth leaves the block with id set to R.id.txt_phone, and the exception names
    // txt_phone. txt_user is never looked up.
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
      // findChildViewById is generic, so the custom row type is checked when the result is
      // assigned. A view with this id of any other type throws ClassCastException rather than
      // breaking out to the missing-id error.
      GoldProfileRowComponent profileRowComponentAbout = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentAbout == null) {
        break missingId;
      }

      id = R.id.profile_row_component_authentication;
      GoldProfileRowComponent profileRowComponentAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentAuthentication == null) {
        break missingId;
      }

      id = R.id.profile_row_component_biometric;
      GoldProfileRowComponent profileRowComponentBiometric = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentBiometric == null) {
        break missingId;
      }

      id = R.id.profile_row_component_credit;
      GoldProfileRowComponent profileRowComponentCredit = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentCredit == null) {
        break missingId;
      }

      id = R.id.profile_row_component_delivery;
      GoldProfileRowComponent profileRowComponentDelivery = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentDelivery == null) {
        break missingId;
      }

      id = R.id.profile_row_component_deposit;
      GoldProfileRowComponent profileRowComponentDeposit = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentDeposit == null) {
        break missingId;
      }

      id = R.id.profile_row_component_faq;
      GoldProfileRowComponent profileRowComponentFaq = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentFaq == null) {
        break missingId;
      }

      id = R.id.profile_row_component_logout;
      GoldProfileRowComponent profileRowComponentLogout = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentLogout == null) {
        break missingId;
      }

      id = R.id.profile_row_component_rules;
      GoldProfileRowComponent profileRowComponentRules = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentRules == null) {
        break missingId;
      }

      id = R.id.profile_row_component_sheba;
      GoldProfileRowComponent profileRowComponentSheba = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentSheba == null) {
        break missingId;
      }

      id = R.id.profile_row_component_support;
      GoldProfileRowComponent profileRowComponentSupport = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentSupport == null) {
        break missingId;
      }

      id = R.id.profile_row_component_withdraw;
      GoldProfileRowComponent profileRowComponentWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (profileRowComponentWithdraw == null) {
        break missingId;
      }

      // This id is also looked up by the login layout's binding. Each bind searches only under its
      // own root, so the two views are never confused.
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

      // This point is reached only after every lookup has returned non-null, so the instance never
      // holds a null view. The root cast still assumes a ConstraintLayout.
      return new FragmentGoldProfileBinding((ConstraintLayout) rootView, btnLogin, btnRegister,
          imgAvatar, profileRowComponentAbout, profileRowComponentAuthentication,
          profileRowComponentBiometric, profileRowComponentCredit, profileRowComponentDelivery,
          profileRowComponentDeposit, profileRowComponentFaq, profileRowComponentLogout,
          profileRowComponentRules, profileRowComponentSheba, profileRowComponentSupport,
          profileRowComponentWithdraw, scrollView2, txtMessage, txtPhone, txtUser);
    }
    // Resolving the name happens only on the failure path, so successful binds never touch
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
