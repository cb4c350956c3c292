/*
 * Gives a fragment typed handles to the views of the prediction contest info layout: the start
 * button, the back and header images, the countdown texts for days, hours, minutes and seconds,
 * the rules and title texts, a progress bar, and nested bindings for the included error and
 * loading layouts. Callers either inflate the layout through inflate, which ends in bind, or call
 * bind on a view tree that already exists. bind resolves every child before building the object
 * and fails at once if one is absent, so each field of a returned instance refers to a view found
 * in the tree.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentPredictionContestInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it is given to ConstraintLayout, so the
   * layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStart;

  /**
   * Binding for the included error layout, built by ErrorBinding.bind from the child with ID error
   * rather than kept as a raw view.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LinearLayout linearCountdown;

  @NonNull
  public final LinearLayout linearRules;

  /**
   * Binding for the included loading layout, built the same way from the child with ID loading; it
   * is separate from progressLoading, which is a plain ProgressBar in this layout.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RelativeLayout relativeCountdownHeader;

  @NonNull
  public final TextView txtCountdownDays;

  @NonNull
  public final TextView txtCountdownHeader;

  @NonNull
  public final TextView txtCountdownHours;

  @NonNull
  public final TextView txtCountdownMinutes;

  @NonNull
  public final TextView txtCountdownSeconds;

  @NonNull
  public final TextView txtRulesHeader;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind after every view has been found; it just stores the
   * references.
   */
  private FragmentPredictionContestInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStart, @NonNull ErrorBinding error, @NonNull ImageView imgBack,
      @NonNull ImageView imgHeader, @NonNull ImageView imgHorizontal,
      @NonNull LinearLayout linearCountdown, @NonNull LinearLayout linearRules,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressLoading,
      @NonNull RelativeLayout relativeCountdownHeader, @NonNull TextView txtCountdownDays,
      @NonNull TextView txtCountdownHeader, @NonNull TextView txtCountdownHours,
      @NonNull TextView txtCountdownMinutes, @NonNull TextView txtCountdownSeconds,
      @NonNull TextView txtRulesHeader, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.error = error;
    this.imgBack = imgBack;
    this.imgHeader = imgHeader;
    this.imgHorizontal = imgHorizontal;
    this.linearCountdown = linearCountdown;
    this.linearRules = linearRules;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.relativeCountdownHeader = relativeCountdownHeader;
    this.txtCountdownDays = txtCountdownDays;
    this.txtCountdownHeader = txtCountdownHeader;
    this.txtCountdownHours = txtCountdownHours;
    this.txtCountdownMinutes = txtCountdownMinutes;
    this.txtCountdownSeconds = txtCountdownSeconds;
    this.txtRulesHeader = txtRulesHeader;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Returned as ConstraintLayout rather than View, so callers get the concrete layout type without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPredictionContestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPredictionContestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout params here and the add happens below; passing attachToParent true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_prediction_contest_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in declaration order and stops at the first absent one; for example, if
   * btn_start is found but the error include is missing, id still holds R.id.error when the block
   * is left, and the exception names that resource.
   */
  @NonNull
  public static FragmentPredictionContestInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labeled block on the first missing view, keeping its ID in id.
    int id;
    missingId: {
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding now, before the later lookups, so this
      // nested binding is discarded if a later view turns out to be missing.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.linear_countdown;
      LinearLayout linearCountdown = ViewBindings.findChildViewById(rootView, id);
      if (linearCountdown == null) {
        break missingId;
      }

      id = R.id.linear_rules;
      LinearLayout linearRules = ViewBindings.findChildViewById(rootView, id);
      if (linearRules == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.relative_countdown_header;
      RelativeLayout relativeCountdownHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeCountdownHeader == null) {
        break missingId;
      }

      id = R.id.txt_countdown_days;
      TextView txtCountdownDays = ViewBindings.findChildViewById(rootView, id);
      if (txtCountdownDays == null) {
        break missingId;
      }

      id = R.id.txt_countdown_header;
      TextView txtCountdownHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCountdownHeader == null) {
        break missingId;
      }

      id = R.id.txt_countdown_hours;
      TextView txtCountdownHours = ViewBindings.findChildViewById(rootView, id);
      if (txtCountdownHours == null) {
        break missingId;
      }

      id = R.id.txt_countdown_minutes;
      TextView txtCountdownMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txtCountdownMinutes == null) {
        break missingId;
      }

      id = R.id.txt_countdown_seconds;
      TextView txtCountdownSeconds = ViewBindings.findChildViewById(rootView, id);
      if (txtCountdownSeconds == null) {
        break missingId;
      }

      id = R.id.txt_rules_header;
      TextView txtRulesHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRulesHeader == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new FragmentPredictionContestInfoBinding((ConstraintLayout) rootView, btnStart,
          binding_error, imgBack, imgHeader, imgHorizontal, linearCountdown, linearRules,
          binding_loading, progressLoading, relativeCountdownHeader, txtCountdownDays,
          txtCountdownHeader, txtCountdownHours, txtCountdownMinutes, txtCountdownSeconds,
          txtRulesHeader, txtSubtitle, txtTitle);
    }
    // Turns the numeric ID into its full resource name so the message identifies the view in
    // readable form; this local shares its name with the block label, which Java allows because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
