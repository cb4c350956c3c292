/*
 * Binds the user search screen's layout to typed fields: either inflate overload builds the view
 * tree and passes it to bind, which finds each required child by id, wraps the included error and
 * loading layouts in their own bindings, and calls the private constructor only once all are
 * found. A missing id stops bind with a NullPointerException naming it.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText editUsername;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerFollowUsers;

  @NonNull
  public final TextView txtEmpty;

  private FragmentSearchUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText editUsername, @NonNull ErrorBinding error,
      @NonNull LinearLayout linearSearch, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerFollowUsers,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.editUsername = editUsername;
    this.error = error;
    this.linearSearch = linearSearch;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerFollowUsers = recyclerFollowUsers;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned root is the layout's own; attachment is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_search_user, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in this order and the first absent id is the one reported.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edit_username;
      EditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.error;
      // Taken as a plain View and handed to ErrorBinding.bind for the included layout's children.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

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
      // The included loading layout gets its own binding here, separate from the progressLoading
      // view found next.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_follow_users;
      RecyclerView recyclerFollowUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFollowUsers == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than earlier.
      return new FragmentSearchUserBinding((ConstraintLayout) rootView, btnSearch, editUsername,
          binding_error, linearSearch, binding_loading, progressLoading, recyclerFollowUsers,
          txtEmpty);
    }
    // For example, if recycler_follow_users were absent, id holds that id at the break and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
