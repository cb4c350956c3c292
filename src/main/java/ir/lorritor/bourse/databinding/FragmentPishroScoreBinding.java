/*
 * Holds typed references to the views of the fragment_pishro_score layout that are listed as
 * fields, so callers use fields instead of repeated id lookups. A caller gets an instance either
 * from inflate, which builds the layout and then binds it, or from bind, when the view tree
 * already exists. bind resolves each id below the root and wraps the two included sub-layouts,
 * error and loading, in ErrorBinding and LoadingBinding. It fails with a NullPointerException
 * naming the first id it cannot find. All fields are final and set once in the private
 * constructor, so a caller that holds an instance holds every view.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

/**
 * Instances come only from bind, since the constructor is private, so no caller can build one with
 * missing views; nothing in it changes after construction.
 */
public final class FragmentPishroScoreBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and handed out through getRoot; bind casts the
   * view it is given to RelativeLayout, so the layout's root element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHistory;

  /**
   * Five tiers, bronze, gold, noads, option and silver, each have a parallel set of views: a
   * btnMembership button, a linearMembership row, a txtMembership text, a txtScoreMembership text
   * and a txtScoreRemainedMembership text. Adding or removing a tier means changing all five
   * fields, the matching constructor parameters and assignments, and the lookups in bind.
   */
  @NonNull
  public final Button btnMembershipBronze;

  @NonNull
  public final Button btnMembershipGold;

  @NonNull
  public final Button btnMembershipNoads;

  @NonNull
  public final Button btnMembershipOption;

  @NonNull
  public final Button btnMembershipSilver;

  @NonNull
  public final MaterialCardView cardScore;

  /**
   * A binding for the included layout with id error, not a raw view; the views inside it are
   * reached through this object's own fields.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgPishro;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearCardScore;

  /**
   * linearMembership and linearMembershipDate carry no tier suffix, so they sit outside the five
   * per-tier view sets.
   */
  @NonNull
  public final LinearLayout linearMembership;

  @NonNull
  public final LinearLayout linearMembershipBronze;

  @NonNull
  public final LinearLayout linearMembershipDate;

  @NonNull
  public final LinearLayout linearMembershipGold;

  @NonNull
  public final LinearLayout linearMembershipNoads;

  @NonNull
  public final LinearLayout linearMembershipOption;

  @NonNull
  public final LinearLayout linearMembershipSilver;

  /**
   * A binding for the included layout with id loading, resolved the same way as error.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtMembershipBronze;

  @NonNull
  public final TextView txtMembershipGold;

  @NonNull
  public final TextView txtMembershipNoads;

  @NonNull
  public final TextView txtMembershipOption;

  @NonNull
  public final TextView txtMembershipSilver;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtScoreHeader;

  @NonNull
  public final TextView txtScoreMembershipBronze;

  @NonNull
  public final TextView txtScoreMembershipGold;

  @NonNull
  public final TextView txtScoreMembershipNoads;

  @NonNull
  public final TextView txtScoreMembershipOption;

  @NonNull
  public final TextView txtScoreMembershipSilver;

  @NonNull
  public final TextView txtScoreRemainedMembershipBronze;

  @NonNull
  public final TextView txtScoreRemainedMembershipGold;

  @NonNull
  public final TextView txtScoreRemainedMembershipNoads;

  @NonNull
  public final TextView txtScoreRemainedMembershipOption;

  @NonNull
  public final TextView txtScoreRemainedMembershipSilver;

  /**
   * Parameters follow the field declaration order, and bind passes its locals in that same order.
   * Many parameters share a type, so swapping two Buttons or two TextViews still compiles but
   * wires the wrong view to a field.
   */
  private FragmentPishroScoreBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHistory,
      @NonNull Button btnMembershipBronze, @NonNull Button btnMembershipGold,
      @NonNull Button btnMembershipNoads, @NonNull Button btnMembershipOption,
      @NonNull Button btnMembershipSilver, @NonNull MaterialCardView cardScore,
      @NonNull ErrorBinding error, @NonNull ImageView imageView4, @NonNull ImageView imgPishro,
      @NonNull LinearLayout linearButtons, @NonNull LinearLayout linearCardScore,
      @NonNull LinearLayout linearMembership, @NonNull LinearLayout linearMembershipBronze,
      @NonNull LinearLayout linearMembershipDate, @NonNull LinearLayout linearMembershipGold,
      @NonNull LinearLayout linearMembershipNoads, @NonNull LinearLayout linearMembershipOption,
      @NonNull LinearLayout linearMembershipSilver, @NonNull LoadingBinding loading,
      @NonNull TextView txtContact, @NonNull TextView txtMembershipBronze,
      @NonNull TextView txtMembershipGold, @NonNull TextView txtMembershipNoads,
      @NonNull TextView txtMembershipOption, @NonNull TextView txtMembershipSilver,
      @NonNull TextView txtMessage, @NonNull TextView txtScore, @NonNull TextView txtScoreHeader,
      @NonNull TextView txtScoreMembershipBronze, @NonNull TextView txtScoreMembershipGold,
      @NonNull TextView txtScoreMembershipNoads, @NonNull TextView txtScoreMembershipOption,
      @NonNull TextView txtScoreMembershipSilver,
      @NonNull TextView txtScoreRemainedMembershipBronze,
      @NonNull TextView txtScoreRemainedMembershipGold,
      @NonNull TextView txtScoreRemainedMembershipNoads,
      @NonNull TextView txtScoreRemainedMembershipOption,
      @NonNull TextView txtScoreRemainedMembershipSilver) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnMembershipBronze = btnMembershipBronze;
    this.btnMembershipGold = btnMembershipGold;
    this.btnMembershipNoads = btnMembershipNoads;
    this.btnMembershipOption = btnMembershipOption;
    this.btnMembershipSilver = btnMembershipSilver;
    this.cardScore = cardScore;
    this.error = error;
    this.imageView4 = imageView4;
    this.imgPishro = imgPishro;
    this.linearButtons = linearButtons;
    this.linearCardScore = linearCardScore;
    this.linearMembership = linearMembership;
    this.linearMembershipBronze = linearMembershipBronze;
    this.linearMembershipDate = linearMembershipDate;
    this.linearMembershipGold = linearMembershipGold;
    this.linearMembershipNoads = linearMembershipNoads;
    this.linearMembershipOption = linearMembershipOption;
    this.linearMembershipSilver = linearMembershipSilver;
    this.loading = loading;
    this.txtContact = txtContact;
    this.txtMembershipBronze = txtMembershipBronze;
    this.txtMembershipGold = txtMembershipGold;
    this.txtMembershipNoads = txtMembershipNoads;
    this.txtMembershipOption = txtMembershipOption;
    this.txtMembershipSilver = txtMembershipSilver;
    this.txtMessage = txtMessage;
    this.txtScore = txtScore;
    this.txtScoreHeader = txtScoreHeader;
    this.txtScoreMembershipBronze = txtScoreMembershipBronze;
    this.txtScoreMembershipGold = txtScoreMembershipGold;
    this.txtScoreMembershipNoads = txtScoreMembershipNoads;
    this.txtScoreMembershipOption = txtScoreMembershipOption;
    this.txtScoreMembershipSilver = txtScoreMembershipSilver;
    this.txtScoreRemainedMembershipBronze = txtScoreRemainedMembershipBronze;
    this.txtScoreRemainedMembershipGold = txtScoreRemainedMembershipGold;
    this.txtScoreRemainedMembershipNoads = txtScoreRemainedMembershipNoads;
    this.txtScoreRemainedMembershipOption = txtScoreRemainedMembershipOption;
    this.txtScoreRemainedMembershipSilver = txtScoreRemainedMembershipSilver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that was passed to bind, the top of the bound tree; every call
    // returns the same instance.
    return rootView;
  }

  @NonNull
  public static FragmentPishroScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPishroScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Here the parent
    // only supplies layout params, and the add happens explicitly below. This keeps root as the
    // layout's own view, because LayoutInflater returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.fragment_pishro_score, parent, false);
    // parent is nullable, but attachToParent true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPishroScoreBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so when the block is left early it still holds the
    // id of the view that was not found.
    int id;
    // The labeled block gives failures a single exit. Each lookup that returns null breaks
    // straight to the throw after the block, skipping the later lookups and the constructor.
    missingId: {
      id = R.id.btn_history;
      // findChildViewById looks below rootView for a view with this id and returns null when none
      // matches. The result is assigned to the declared type without a check, so a view of another
      // class under this id fails with ClassCastException, not through the null path.
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      // Lookups run in field order. Every id is required, so the order only decides which id is
      // reported when several are missing.
      id = R.id.btn_membership_bronze;
      Button btnMembershipBronze = ViewBindings.findChildViewById(rootView, id);
      if (btnMembershipBronze == null) {
        break missingId;
      }

      id = R.id.btn_membership_gold;
      Button btnMembershipGold = ViewBindings.findChildViewById(rootView, id);
      if (btnMembershipGold == null) {
        break missingId;
      }

      id = R.id.btn_membership_noads;
      Button btnMembershipNoads = ViewBindings.findChildViewById(rootView, id);
      if (btnMembershipNoads == null) {
        break missingId;
      }

      id = R.id.btn_membership_option;
      Button btnMembershipOption = ViewBindings.findChildViewById(rootView, id);
      if (btnMembershipOption == null) {
        break missingId;
      }

      id = R.id.btn_membership_silver;
      Button btnMembershipSilver = ViewBindings.findChildViewById(rootView, id);
      if (btnMembershipSilver == null) {
        break missingId;
      }

      id = R.id.card_score;
      MaterialCardView cardScore = ViewBindings.findChildViewById(rootView, id);
      if (cardScore == null) {
        break missingId;
      }

      id = R.id.error;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Only the container's presence is checked here; ErrorBinding.bind checks the views inside
      // it and can throw its own missing-view error.
      ErrorBinding error = ErrorBinding.bind(errorView);

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_pishro;
      ImageView imgPishro = ViewBindings.findChildViewById(rootView, id);
      if (imgPishro == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linear_card_score;
      LinearLayout linearCardScore = ViewBindings.findChildViewById(rootView, id);
      if (linearCardScore == null) {
        break missingId;
      }

      id = R.id.linear_membership;
      LinearLayout linearMembership = ViewBindings.findChildViewById(rootView, id);
      if (linearMembership == null) {
        break missingId;
      }

      id = R.id.linear_membership_bronze;
      LinearLayout linearMembershipBronze = ViewBindings.findChildViewById(rootView, id);
      if (linearMembershipBronze == null) {
        break missingId;
      }

      id = R.id.linear_membership_date;
      LinearLayout linearMembershipDate = ViewBindings.findChildViewById(rootView, id);
      if (linearMembershipDate == null) {
        break missingId;
      }

      id = R.id.linear_membership_gold;
      LinearLayout linearMembershipGold = ViewBindings.findChildViewById(rootView, id);
      if (linearMembershipGold == null) {
        break missingId;
      }

      id = R.id.linear_membership_noads;
      LinearLayout linearMembershipNoads = ViewBindings.findChildViewById(rootView, id);
      if (linearMembershipNoads == null) {
        break missingId;
      }

      id = R.id.linear_membership_option;
      LinearLayout linearMembershipOption = ViewBindings.findChildViewById(rootView, id);
      if (linearMembershipOption == null) {
        break missingId;
      }

      id = R.id.linear_membership_silver;
      LinearLayout linearMembershipSilver = ViewBindings.findChildViewById(rootView, id);
      if (linearMembershipSilver == null) {
        break missingId;
      }

      id = R.id.loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // As with error, the included layout's inner views are checked by LoadingBinding.bind, not
      // here.
      LoadingBinding loading = LoadingBinding.bind(loadingView);

      id = R.id.txt_contact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_membership_bronze;
      TextView txtMembershipBronze = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipBronze == null) {
        break missingId;
      }

      id = R.id.txt_membership_gold;
      TextView txtMembershipGold = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipGold == null) {
        break missingId;
      }

      id = R.id.txt_membership_noads;
      TextView txtMembershipNoads = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipNoads == null) {
        break missingId;
      }

      id = R.id.txt_membership_option;
      TextView txtMembershipOption = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipOption == null) {
        break missingId;
      }

      id = R.id.txt_membership_silver;
      TextView txtMembershipSilver = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipSilver == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txt_score_header;
      TextView txtScoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreHeader == null) {
        break missingId;
      }

      id = R.id.txt_score_membership_bronze;
      TextView txtScoreMembershipBronze = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreMembershipBronze == null) {
        break missingId;
      }

      id = R.id.txt_score_membership_gold;
      TextView txtScoreMembershipGold = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreMembershipGold == null) {
        break missingId;
      }

      id = R.id.txt_score_membership_noads;
      TextView txtScoreMembershipNoads = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreMembershipNoads == null) {
        break missingId;
      }

      id = R.id.txt_score_membership_option;
      TextView txtScoreMembershipOption = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreMembershipOption == null) {
        break missingId;
      }

      id = R.id.txt_score_membership_silver;
      TextView txtScoreMembershipSilver = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreMembershipSilver == null) {
        break missingId;
      }

      id = R.id.txt_score_remained_membership_bronze;
      TextView txtScoreRemainedMembershipBronze = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreRemainedMembershipBronze == null) {
        break missingId;
      }

      id = R.id.txt_score_remained_membership_gold;
      TextView txtScoreRemainedMembershipGold = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreRemainedMembershipGold == null) {
        break missingId;
      }

      id = R.id.txt_score_remained_membership_noads;
      TextView txtScoreRemainedMembershipNoads = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreRemainedMembershipNoads == null) {
        break missingId;
      }

      id = R.id.txt_score_remained_membership_option;
      TextView txtScoreRemainedMembershipOption = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreRemainedMembershipOption == null) {
        break missingId;
      }

      id = R.id.txt_score_remained_membership_silver;
      TextView txtScoreRemainedMembershipSilver = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreRemainedMembershipSilver == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast throws ClassCastException if the
      // view passed in is not a RelativeLayout.
      return new FragmentPishroScoreBinding((RelativeLayout) rootView, btnHistory,
          btnMembershipBronze, btnMembershipGold, btnMembershipNoads, btnMembershipOption,
          btnMembershipSilver, cardScore, error, imageView4, imgPishro, linearButtons,
          linearCardScore, linearMembership, linearMembershipBronze, linearMembershipDate,
          linearMembershipGold, linearMembershipNoads, linearMembershipOption,
          linearMembershipSilver, loading, txtContact, txtMembershipBronze, txtMembershipGold,
          txtMembershipNoads, txtMembershipOption, txtMembershipSilver, txtMessage, txtScore,
          txtScoreHeader, txtScoreMembershipBronze, txtScoreMembershipGold, txtScoreMembershipNoads,
          txtScoreMembershipOption, txtScoreMembershipSilver, txtScoreRemainedMembershipBronze,
          txtScoreRemainedMembershipGold, txtScoreRemainedMembershipNoads,
          txtScoreRemainedMembershipOption, txtScoreRemainedMembershipSilver);
    }
    // Example: if btn_membership_gold is absent, the block breaks with id equal to
    // R.id.btn_membership_gold. getResourceName turns it into a name of the form
    // package:id/btn_membership_gold, which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no catch; views already found by earlier lookups are
    // simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
