/*
 * Binds a view tree rooted at a CoordinatorLayout to nine typed fields. These are the root itself,
 * seven descendants found by id, and a LoadingBinding built from the view with id loading. Both
 * inflate overloads end in bind, which checks each id in order. It returns an instance only if
 * none is missing, and otherwise throws with the name of the first absent one.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetChatReportBinding implements ViewBinding {
    /**
     * Returned by getRoot and identical to coordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final EditText editText;

    @NonNull
    public final LinearLayout linearNewNote;

    /**
     * A wrapper produced by LoadingBinding.bind, not the loading view itself.
     */
    @NonNull
    public final LoadingBinding loading;

    @NonNull
    public final RadioGroup radiogroupReport;

    @NonNull
    public final TextView txtTitle;

    /**
     * Reached only from bind, once every argument is known to be non-null.
     */
    private SheetChatReportBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSave, @NonNull ConstraintLayout container,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editText,
            @NonNull LinearLayout linearNewNote, @NonNull LoadingBinding loading,
            @NonNull RadioGroup radiogroupReport, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.container = container;
        this.coordinatorLayout = coordinatorLayout;
        this.editText = editText;
        this.linearNewNote = linearNewNote;
        this.loading = loading;
        this.radiogroupReport = radiogroupReport;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetChatReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetChatReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the layout root; attachment, if
        // requested, happens on the next lines.
        View root = inflater.inflate(R.layout.sheet_chat_report, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetChatReportBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw can read which lookup failed.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Cast rather than looked up, so a root that is not a CoordinatorLayout gives
            // ClassCastException, not the missing-view error.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.linear_new_note;
            LinearLayout linearNewNote = ViewBindings.findChildViewById(rootView, id);
            if (linearNewNote == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Wraps the loading view only after its null check; the field stores the wrapper.
            LoadingBinding binding_loading = LoadingBinding.bind(loading);

            id = R.id.radiogroup_report;
            RadioGroup radiogroupReport = ViewBindings.findChildViewById(rootView, id);
            if (radiogroupReport == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new SheetChatReportBinding((CoordinatorLayout) rootView, btnCancel, btnSave,
                    container, coordinatorLayout, editText, linearNewNote, binding_loading,
                    radiogroupReport, txtTitle);
        }
        // Example: with every view present except radiogroup_report, the break leaves id at that
        // resource, and this line yields its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get either a fully populated binding or this exception, never null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
