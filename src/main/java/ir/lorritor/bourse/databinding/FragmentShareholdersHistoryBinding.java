/*
 * Wraps the shareholders-history fragment layout, holding typed references to its root
 * ConstraintLayout and nine descendant views, two of which are kept as nested ErrorBinding and
 * LoadingBinding objects. Callers either use inflate, which builds the view tree from
 * R.layout.fragment_shareholders_history and then binds it, or call bind directly on a tree they
 * already hold. bind resolves every id in a fixed order and passes the results to the private
 * constructor, so an instance exists only once all ten references are non-null. The fields are
 * final, so a binding never changes which views it points to, and a re-inflated layout needs a new
 * binding.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentShareholdersHistoryBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which is typed as ConstraintLayout so callers get
     * the concrete layout class without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding built by ErrorBinding.bind over the view found at R.id.error, not
     * the raw view itself.
     */
    @NonNull
    public final ErrorBinding error;

    @NonNull
    public final ImageView imgHorizontal;

    @NonNull
    public final LoadingBinding loading;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final RecyclerView recyclerShareholdersHistory;

    @NonNull
    public final RelativeLayout relativeSearch;

    @NonNull
    public final TextView txtEmpty;

    @NonNull
    public final TextView txtFilterSettings;

    @NonNull
    public final TextView txtShowChart;

    /**
     * Private, so bind is the only path to an instance; it stores the arguments as given and
     * relies on bind having checked each one for null.
     */
    private FragmentShareholdersHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorBinding error,
            @NonNull ImageView imgHorizontal, @NonNull LoadingBinding loading,
            @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerShareholdersHistory,
            @NonNull RelativeLayout relativeSearch, @NonNull TextView txtEmpty,
            @NonNull TextView txtFilterSettings, @NonNull TextView txtShowChart) {
        this.rootView = rootView;
        this.error = error;
        this.imgHorizontal = imgHorizontal;
        this.loading = loading;
        this.progressLoading = progressLoading;
        this.recyclerShareholdersHistory = recyclerShareholdersHistory;
        this.relativeSearch = relativeSearch;
        this.txtEmpty = txtEmpty;
        this.txtFilterSettings = txtFilterSettings;
        this.txtShowChart = txtShowChart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareholdersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the layout is built with no parent, so its root
        // gets no parent-supplied layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareholdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself, which bind needs; the
        // parent only supplies layout params, and any attaching is done explicitly just below.
        View root = inflater.inflate(R.layout.fragment_shareholders_history, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; a null parent here
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShareholdersHistoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.error;
            // Each lookup searches the root's descendants by id; id is assigned before the search
            // so that a break leaves it naming the view that failed.
            View error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }
            // The nested bind runs at once, so any exception it raises surfaces before the later
            // ids are checked.
            ErrorBinding binding_error = ErrorBinding.bind(error);

            id = R.id.img_horizontal;
            ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (imgHorizontal == null) {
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

            id = R.id.recycler_shareholders_history;
            RecyclerView recyclerShareholdersHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerShareholdersHistory == null) {
                break missingId;
            }

            id = R.id.relative_search;
            RelativeLayout relativeSearch = ViewBindings.findChildViewById(rootView, id);
            if (relativeSearch == null) {
                break missingId;
            }

            id = R.id.txt_empty;
            TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
            if (txtEmpty == null) {
                break missingId;
            }

            id = R.id.txt_filter_settings;
            TextView txtFilterSettings = ViewBindings.findChildViewById(rootView, id);
            if (txtFilterSettings == null) {
                break missingId;
            }

            id = R.id.txt_show_chart;
            TextView txtShowChart = ViewBindings.findChildViewById(rootView, id);
            if (txtShowChart == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast requires the root to be a
            // ConstraintLayout, and any other root type throws ClassCastException rather than the
            // missing-view error.
            return new FragmentShareholdersHistoryBinding((ConstraintLayout) rootView, binding_error,
                    imgHorizontal, binding_loading, progressLoading, recyclerShareholdersHistory,
                    relativeSearch, txtEmpty, txtFilterSettings, txtShowChart);
        }
        // getResourceName returns the "package:type/entry" form, e.g.
        // "ir.lorritor.bourse:id/txt_empty" when txt_empty is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, and only the first missing id in
        // lookup order is named: if both loading and txt_empty are absent, the message names
        // loading.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
