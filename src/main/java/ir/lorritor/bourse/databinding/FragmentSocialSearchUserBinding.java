/*
 * Collects typed references to the views of the fragment_social_search_user layout, whose root
 * must be a ConstraintLayout. The inflate methods inflate that layout and pass its root to bind.
 * bind looks up ten views by ID in a fixed order, wraps the error and loading includes in their
 * own bindings, and throws on the first view that is missing.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class FragmentSocialSearchUserBinding implements ViewBinding {
    /**
     * The root that bind received; container is a separate descendant found by ID, not this view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final EditText editUsername;

    /**
     * error and loading are nested bindings over included layouts; the views inside them are
     * reached through these objects.
     */
    @NonNull
    public final ErrorBinding error;

    @NonNull
    public final LinearLayout linearSearch;

    @NonNull
    public final LoadingSocialBinding loading;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final RecyclerView recyclerUsers;

    @NonNull
    public final TextView txtEmpty;

    @NonNull
    public final TextView txtSearch;

    /**
     * Private: only bind calls it, after all ten lookups have returned non-null views.
     */
    private FragmentSocialSearchUserBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull MaterialCardView card, @NonNull ConstraintLayout container,
                                            @NonNull EditText editUsername, @NonNull ErrorBinding error,
                                            @NonNull LinearLayout linearSearch, @NonNull LoadingSocialBinding loading,
                                            @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerUsers,
                                            @NonNull TextView txtEmpty, @NonNull TextView txtSearch) {
        this.rootView = rootView;
        this.card = card;
        this.container = container;
        this.editUsername = editUsername;
        this.error = error;
        this.linearSearch = linearSearch;
        this.loading = loading;
        this.progressLoading = progressLoading;
        this.recyclerUsers = recyclerUsers;
        this.txtEmpty = txtEmpty;
        this.txtSearch = txtSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSocialSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSocialSearchUserBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_social_search_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSocialSearchUserBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report that view's ID.
        int id;
        // id is set before each lookup so it still names the failing view when a break leaves the
        // block.
        missingId: {
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.edit_username;
            EditText editUsername = ViewBindings.findChildViewById(rootView, id);
            if (editUsername == null) {
                break missingId;
            }

            id = R.id.error;
            // The include is first checked by its ID, then ErrorBinding.bind checks its contents;
            // any exception it throws passes straight through.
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
            LoadingSocialBinding binding_loading = LoadingSocialBinding.bind(loading);

            id = R.id.progress_loading;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.recycler_users;
            RecyclerView recyclerUsers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerUsers == null) {
                break missingId;
            }

            id = R.id.txt_empty;
            TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
            if (txtEmpty == null) {
                break missingId;
            }

            id = R.id.txt_search;
            TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
            if (txtSearch == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view is not a ConstraintLayout; it
            // runs only after every lookup has succeeded.
            return new FragmentSocialSearchUserBinding((ConstraintLayout) rootView, card, container,
                    editUsername, binding_error, linearSearch, binding_loading, progressLoading,
                    recyclerUsers, txtEmpty, txtSearch);
        }
        // Reached only by a break; getResourceName turns id into its package:id/name form for the
        // exception message, so no partial binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
