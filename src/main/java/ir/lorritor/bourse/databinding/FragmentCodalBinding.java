/*
 * Holds typed references to the views of the fragment_codal layout, whose root must be a
 * ConstraintLayout. Both inflate methods inflate the layout and pass its root to bind, and bind
 * can also take a root inflated elsewhere. bind looks up each required child in field order and
 * wraps the included error and loading layouts in their own bindings. It builds the instance only
 * when every lookup succeeds, and otherwise throws with the name of the first missing id.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;

public final class FragmentCodalBinding implements ViewBinding {
  /**
   * No public field holds the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final EditText editInstrumentName;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerCodal;

  @NonNull
  public final ImageView spinnerArrowDown;

  @NonNull
  public final Spinner spinnerLetterType;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Private, and bind is its only caller. bind passes the included layouts already wrapped as
   * ErrorBinding and LoadingBinding.
   */
  private FragmentCodalBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSearch,
      @NonNull EditText editInstrumentName, @NonNull ErrorBinding error,
      @NonNull ImageView imgHorizontal, @NonNull LinearLayout linearSearch,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerCodal, @NonNull ImageView spinnerArrowDown,
      @NonNull Spinner spinnerLetterType, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.editInstrumentName = editInstrumentName;
    this.error = error;
    this.imgHorizontal = imgHorizontal;
    this.linearSearch = linearSearch;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerCodal = recyclerCodal;
    this.spinnerArrowDown = spinnerArrowDown;
    this.spinnerLetterType = spinnerLetterType;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while attachToRoot stays false. When attachToParent is
    // true, parent must be non-null or the addView on the next line throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_codal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edit_instrument_name;
      EditText editInstrumentName = ViewBindings.findChildViewById(rootView, id);
      if (editInstrumentName == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // ErrorBinding.bind runs immediately and can throw for a view missing inside the included
      // layout, before the later lookups here are tried.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.linear_search;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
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

      id = R.id.recycler_codal;
      RecyclerView recyclerCodal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCodal == null) {
        break missingId;
      }

      id = R.id.spinner_arrow_down;
      ImageView spinnerArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrowDown == null) {
        break missingId;
      }

      id = R.id.spinner_letter_type;
      Spinner spinnerLetterType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLetterType == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a root of the wrong type with all
      // children present fails with ClassCastException rather than the missing-view exception.
      return new FragmentCodalBinding((ConstraintLayout) rootView, btnSearch, editInstrumentName,
          binding_error, imgHorizontal, linearSearch, binding_loading, progressLoading,
          recyclerCodal, spinnerArrowDown, spinnerLetterType, txtEmpty);
    }
    // Reached only through a break, with id still holding the failed lookup's id, which
    // getResourceName turns into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
