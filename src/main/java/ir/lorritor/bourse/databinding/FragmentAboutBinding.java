/*
 * Binds the views of the fragment_about layout to typed fields, so callers can reach them without
 * repeating lookups. Callers inflate the layout through either inflate method, or pass an already
 * inflated root to bind. Both paths end in bind, which finds seven child views by id and hands
 * them, with the root, to the private constructor. A missing child stops construction with a
 * NullPointerException, so any binding that is returned holds every view.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView txtAbout1;

  @NonNull
  public final TextView txtAbout3;

  @NonNull
  public final TextView txtWebsite;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgEmail, @NonNull ImageView imgInstagram, @NonNull ImageView imgShare,
      @NonNull TextView txtAbout1, @NonNull TextView txtAbout3, @NonNull TextView txtWebsite) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgEmail = imgEmail;
    this.imgInstagram = imgInstagram;
    this.imgShare = imgShare;
    this.txtAbout1 = txtAbout1;
    this.txtAbout3 = txtAbout3;
    this.txtWebsite = txtWebsite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's XML layout attributes have no container to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the parent here only supplies layout params.
    // The addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that failed.
    // Example: if img_email and txt_website are both absent, divider passes, img_email breaks
    // first, and only img_email is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_instagram;
      ImageView imgInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.txt_about_1;
      TextView txtAbout1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout1 == null) {
        break missingId;
      }

      id = R.id.txt_about_3;
      TextView txtAbout3 = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout3 == null) {
        break missingId;
      }

      id = R.id.txt_website;
      TextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentAboutBinding((ConstraintLayout) rootView, divider, imgEmail, imgInstagram,
          imgShare, txtAbout1, txtAbout3, txtWebsite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
