/*
 * Wraps the shareholders-info-history layout with typed references to a ProgressBar, a
 * RecyclerView, a TextView and nested error and loading bindings under a ConstraintLayout root.
 * inflate builds the tree from R.layout.fragment_shareholders_info_history and then binds it; bind
 * looks up five ids in order and constructs the binding only if all of them are present.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentShareholdersInfoHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ErrorBinding error;

    @NonNull
    public final LoadingBinding loading;

    @NonNull
    public final ProgressBar progressLoading;

    /**
     * Shares its id name with the list in FragmentShareholdersHistoryBinding, but here it is found
     * in whatever tree is passed to this class's bind.
     */
    @NonNull
    public final RecyclerView recyclerShareholdersHistory;

    @NonNull
    public final TextView txtEmpty;

    /**
     * Private; only bind calls it, after checking each argument for null.
     */
    private FragmentShareholdersInfoHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ErrorBinding error, @NonNull LoadingBinding loading,
            @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerShareholdersHistory,
            @NonNull TextView txtEmpty) {
        this.rootView = rootView;
        this.error = error;
        this.loading = loading;
        this.progressLoading = progressLoading;
        this.recyclerShareholdersHistory = recyclerShareholdersHistory;
        this.txtEmpty = txtEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareholdersInfoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is left detached, with no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareholdersInfoHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root itself for bind; attaching is left to the next
        // step.
        View root = inflater.inflate(R.layout.fragment_shareholders_info_history, parent, false);
        if (attachToParent) {
            // A non-null parent is needed when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShareholdersInfoHistoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.error;
            View error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }
            // The nested bind runs here, before loading and the remaining ids are looked up.
            ErrorBinding binding_error = ErrorBinding.bind(error);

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

            id = R.id.recycler_shareholders_history;
            RecyclerView recyclerShareholdersHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerShareholdersHistory == null) {
                break missingId;
            }

            id = R.id.txt_empty;
            TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
            if (txtEmpty == null) {
                break missingId;
            }

            // Reached only when all five ids resolved; the root must be a ConstraintLayout, or the
            // cast throws ClassCastException.
            return new FragmentShareholdersInfoHistoryBinding((ConstraintLayout) rootView, binding_error,
                    binding_loading, progressLoading, recyclerShareholdersHistory, txtEmpty);
        }
        // Reported by resource name, e.g. "ir.lorritor.bourse:id/txt_empty".
        String missingId = rootView.getResources().getResourceName(id);
        // When several ids are absent, only the first in lookup order is reported, so a layout
        // missing both error and txt_empty yields a message naming error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
