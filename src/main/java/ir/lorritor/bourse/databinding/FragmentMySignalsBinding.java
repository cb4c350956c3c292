/*
 * Gives typed access to the views of the fragment_my_signals layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and hands its root to bind. bind looks up ten
 * required children in a fixed order, wraps the error and loading sub-layouts in their own
 * bindings, and throws naming the first ID it cannot find. The private constructor stores each
 * reference once, so a binding never changes after creation.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lorritor.bourse.R;

public final class FragmentMySignalsBinding implements ViewBinding {
  /**
   * The root ConstraintLayout returned by getRoot; no other field references it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat checkIpo;

  @NonNull
  public final SwitchCompat checkSms;

  /**
   * Nested binding built by ErrorBinding.bind from the view found under R.id.error.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final FloatingActionButton fabNewSignal;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerMySignals;

  @NonNull
  public final TextView txtCheckIpo;

  @NonNull
  public final TextView txtCheckSms;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Private, so bind is the only caller, and it passes a non-null reference for every parameter.
   */
  private FragmentMySignalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat checkIpo, @NonNull SwitchCompat checkSms, @NonNull ErrorBinding error,
      @NonNull FloatingActionButton fabNewSignal, @NonNull ImageView imgHorizontal,
      @NonNull LoadingBinding loading, @NonNull RecyclerView recyclerMySignals,
      @NonNull TextView txtCheckIpo, @NonNull TextView txtCheckSms, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.checkIpo = checkIpo;
    this.checkSms = checkSms;
    this.error = error;
    this.fabNewSignal = fabNewSignal;
    this.imgHorizontal = imgHorizontal;
    this.loading = loading;
    this.recyclerMySignals = recyclerMySignals;
    this.txtCheckIpo = txtCheckIpo;
    this.txtCheckSms = txtCheckSms;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySignalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attach set to false, so the layout's root is returned, not parent.
   * parent only supplies layout params, and it must be non-null when attachToParent is true
   * because addView is then called on it.
   */
  @NonNull
  public static FragmentMySignalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_signals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all ten IDs with matching view types. A missing
   * child throws NullPointerException naming it; a wrong type throws ClassCastException.
   */
  @NonNull
  public static FragmentMySignalsBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.check_ipo;
      // id is set before each lookup so that a break names this view. findChildViewById returns
      // null when the ID is absent below rootView.
      SwitchCompat checkIpo = ViewBindings.findChildViewById(rootView, id);
      if (checkIpo == null) {
        break missingId;
      }

      id = R.id.check_sms;
      SwitchCompat checkSms = ViewBindings.findChildViewById(rootView, id);
      if (checkSms == null) {
        break missingId;
      }

      id = R.id.error;
      // Looked up as a plain View because it is an included sub-layout; ErrorBinding.bind wraps it
      // only after the null check.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorBinding error = ErrorBinding.bind(errorView);

      id = R.id.fab_new_signal;
      FloatingActionButton fabNewSignal = ViewBindings.findChildViewById(rootView, id);
      if (fabNewSignal == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingBinding loading = LoadingBinding.bind(loadingView);

      id = R.id.recycler_my_signals;
      RecyclerView recyclerMySignals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMySignals == null) {
        break missingId;
      }

      id = R.id.txt_check_ipo;
      TextView txtCheckIpo = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckIpo == null) {
        break missingId;
      }

      id = R.id.txt_check_sms;
      TextView txtCheckSms = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckSms == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A root of another type
      // therefore fails with ClassCastException rather than a missing-view message.
      return new FragmentMySignalsBinding((ConstraintLayout) rootView, checkIpo, checkSms, error,
          fabNewSignal, imgHorizontal, loading, recyclerMySignals, txtCheckIpo, txtCheckSms,
          txtEmpty);
    }
    // Reached only through a break. getResourceName turns id into a "package:type/entry" name, so
    // if txt_empty is missing the message ends in "id/txt_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
