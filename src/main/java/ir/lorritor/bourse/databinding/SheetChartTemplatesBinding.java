/*
 * Checks a view tree rooted at a CoordinatorLayout for fifteen descendants by id and keeps them,
 * together with the root, in final fields. Two of them are wrapped in further binding objects
 * rather than held as raw views. The inflate overloads both lead to bind, which does the lookups
 * in a fixed order and either returns a complete instance or throws an exception naming the first
 * absent id. The error and loading views are located like any other view, then handed to
 * ErrorBinding.bind and LoadingBinding.bind, so those fields expose the resulting objects instead
 * of the views themselves.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;

public final class SheetChartTemplatesBinding implements ViewBinding {
    /**
     * Same object as coordinatorLayout; bind casts the root once for each field.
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
    public final EditText editName;

    /**
     * Holds the wrapper that ErrorBinding.bind produced from the view with id error, not that view
     * itself.
     */
    @NonNull
    public final ErrorBinding error;

    @NonNull
    public final ImageView imgHandle;

    @NonNull
    public final RelativeLayout linearChartTemplates;

    @NonNull
    public final LinearLayout linearNewWatcherGroup;

    /**
     * Likewise holds the result of LoadingBinding.bind on the view with id loading.
     */
    @NonNull
    public final LoadingBinding loading;

    @NonNull
    public final RecyclerView recyclerChartTemplates;

    @NonNull
    public final RelativeLayout relativeTitle;

    @NonNull
    public final TextView txtClose;

    @NonNull
    public final TextView txtEmpty;

    @NonNull
    public final MaterialButton txtNew;

    @NonNull
    public final TextView txtTitle;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private SheetChartTemplatesBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSave, @NonNull ConstraintLayout container,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editName,
            @NonNull ErrorBinding error, @NonNull ImageView imgHandle,
            @NonNull RelativeLayout linearChartTemplates,
            @NonNull LinearLayout linearNewWatcherGroup, @NonNull LoadingBinding loading,
            @NonNull RecyclerView recyclerChartTemplates, @NonNull RelativeLayout relativeTitle,
            @NonNull TextView txtClose, @NonNull TextView txtEmpty,
            @NonNull MaterialButton txtNew, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.container = container;
        this.coordinatorLayout = coordinatorLayout;
        this.editName = editName;
        this.error = error;
        this.imgHandle = imgHandle;
        this.linearChartTemplates = linearChartTemplates;
        this.linearNewWatcherGroup = linearNewWatcherGroup;
        this.loading = loading;
        this.recyclerChartTemplates = recyclerChartTemplates;
        this.relativeTitle = relativeTitle;
        this.txtClose = txtClose;
        this.txtEmpty = txtEmpty;
        this.txtNew = txtNew;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetChartTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root takes no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetChartTemplatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, which would otherwise return the parent
        // rather than the inflated root that bind needs; when attaching is asked for, it is done
        // next.
        View root = inflater.inflate(R.layout.sheet_chart_templates, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent makes this line throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetChartTemplatesBinding bind(@NonNull View rootView) {
        int id;
        // Every break in this block jumps to the throw below with id holding the lookup that just
        // failed; only a run with no nulls reaches the return.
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

            // Casting the root needs no id; a root of another type raises ClassCastException
            // rather than the missing-view exception.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.edit_name;
            EditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.error;
            // Typed as plain View because the field will hold a binding built from it, not the
            // view itself.
            View error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }
            // Built only after the null check above, so ErrorBinding.bind never receives a null
            // view from this method.
            ErrorBinding binding_error = ErrorBinding.bind(error);

            id = R.id.img_handle;
            ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
            if (imgHandle == null) {
                break missingId;
            }

            id = R.id.linear_chart_templates;
            RelativeLayout linearChartTemplates = ViewBindings.findChildViewById(rootView, id);
            if (linearChartTemplates == null) {
                break missingId;
            }

            id = R.id.linear_new_watcher_group;
            LinearLayout linearNewWatcherGroup = ViewBindings.findChildViewById(rootView, id);
            if (linearNewWatcherGroup == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Same pattern as error: the view is checked for null first and only then wrapped.
            LoadingBinding binding_loading = LoadingBinding.bind(loading);

            id = R.id.recycler_chart_templates;
            RecyclerView recyclerChartTemplates = ViewBindings.findChildViewById(rootView, id);
            if (recyclerChartTemplates == null) {
                break missingId;
            }

            id = R.id.relative_title;
            RelativeLayout relativeTitle = ViewBindings.findChildViewById(rootView, id);
            if (relativeTitle == null) {
                break missingId;
            }

            id = R.id.txt_close;
            TextView txtClose = ViewBindings.findChildViewById(rootView, id);
            if (txtClose == null) {
                break missingId;
            }

            id = R.id.txt_empty;
            TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
            if (txtEmpty == null) {
                break missingId;
            }

            id = R.id.txt_new;
            // Looked up as MaterialButton; a view with this id but an incompatible type fails at
            // this assignment with ClassCastException, not with a null result.
            MaterialButton txtNew = ViewBindings.findChildViewById(rootView, id);
            if (txtNew == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new SheetChartTemplatesBinding((CoordinatorLayout) rootView, btnCancel, btnSave,
                    container, coordinatorLayout, editName, binding_error, imgHandle,
                    linearChartTemplates, linearNewWatcherGroup, binding_loading,
                    recyclerChartTemplates, relativeTitle, txtClose, txtEmpty, txtNew, txtTitle);
        }
        // Resolves the failed id to its package:type/entry name; for example, a layout that has
        // every earlier view but lacks txt_empty yields a message ending in that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers never see a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
