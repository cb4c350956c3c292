/*
 * Binds the searchable_list_layout view tree and exposes its LinearLayout root together with the
 * RecyclerView and AppCompat SearchView inside it. Callers get an instance only through inflate or
 * bind, because the constructor is private. inflate always ends in bind, so the lookup and its
 * failure handling are the same whichever way the binding is made.
 */
package com.lanvara.searchablemultiselectspinner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvara.searchablemultiselectspinner.R;

/**
 * View binding for the searchable_list_layout layout.
 */
public final class SearchableListLayoutBinding implements ViewBinding {

    /**
     * bind casts the passed root to LinearLayout, so a layout with a different root type fails
     * there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    private SearchableListLayoutBinding(@NonNull LinearLayout rootView,
                                        @NonNull RecyclerView recyclerView, @NonNull SearchView searchView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves recyclerView before searchView. If both are found the binding is built; otherwise
     * id still holds the id that failed. For example, a missing recyclerView reports
     * R.id.recyclerView even if searchView is missing as well.
     */
    @NonNull
    public static SearchableListLayoutBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // Throws ClassCastException when the root view is not a LinearLayout.
            return new SearchableListLayoutBinding((LinearLayout) rootView, recyclerView, searchView
            );
        }
        // getResourceName gives the readable package:type/name form of the failing id for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchableListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params, for callers that attach the view
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchableListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with attachToRoot false so it returns the inflated root rather than
        // parent, and bind searches the right tree. The root is then added to parent by hand only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.searchable_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
