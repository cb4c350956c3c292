/*
 * Wraps an inflated row_multi_select_item view tree and exposes its LinearLayout root, CheckBox
 * and TextView. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.lanvara.searchablemultiselectspinner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvara.searchablemultiselectspinner.R;

/**
 * View binding for the row_multi_select_item layout.
 */
public final class RowMultiSelectItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the given root view to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView titleTextView;

    private RowMultiSelectItemBinding(@NonNull LinearLayout rootView,
                                      @NonNull CheckBox checkBox,
                                      @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Checks checkBox first, then titleTextView. For example, if only titleTextView is absent, id
     * still holds R.id.titleTextView at the break, so the message names that id.
     */
    @NonNull
    public static RowMultiSelectItemBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout.
            return new RowMultiSelectItemBinding((LinearLayout) rootView, checkBox, titleTextView);
        }
        // Turns the numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RowMultiSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMultiSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of parent, which is the
        // view bind expects. Attaching, when asked, is done by hand on the next line.
        View root = inflater.inflate(R.layout.row_multi_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
