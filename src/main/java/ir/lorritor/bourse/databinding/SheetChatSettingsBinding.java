/*
 * Binds a view tree whose root must be a CoordinatorLayout to ten typed fields. These are the
 * root, eight descendants found by id, and a LoadingBinding wrapping the view with id loading. Its
 * lookup sequence matches the chat report binding, except that two TextViews, txt_attention and
 * txt_attention2, take the place of the radio group. Either inflate overload ends in bind, which
 * returns an instance only when all nine lookups succeed and otherwise throws an exception naming
 * the first missing id.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetChatSettingsBinding implements ViewBinding {
    /**
     * getRoot returns this; it is the same object stored in coordinatorLayout.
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
     * Holds the LoadingBinding built from the loading view, not the view itself.
     */
    @NonNull
    public final LoadingBinding loading;

    @NonNull
    public final TextView txtAttention;

    @NonNull
    public final TextView txtAttention2;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private; bind is the sole caller and passes only non-null values.
     */
    private SheetChatSettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSave, @NonNull ConstraintLayout container,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editText,
            @NonNull LinearLayout linearNewNote, @NonNull LoadingBinding loading,
            @NonNull TextView txtAttention, @NonNull TextView txtAttention2,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.container = container;
        this.coordinatorLayout = coordinatorLayout;
        this.editText = editText;
        this.linearNewNote = linearNewNote;
        this.loading = loading;
        this.txtAttention = txtAttention;
        this.txtAttention2 = txtAttention2;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root's layout parameters are not taken from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetChatSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of this call so that the inflater returns the layout root, which
        // is what bind must receive.
        View root = inflater.inflate(R.layout.sheet_chat_settings, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this line throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetChatSettingsBinding bind(@NonNull View rootView) {
        int id;
        // The first null result breaks out of this block with id naming that view; the return is
        // reached only when all lookups pass.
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

            // Not looked up by id; a root of another type throws ClassCastException here.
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
            // Built only after the null check, so LoadingBinding.bind gets a non-null view.
            LoadingBinding binding_loading = LoadingBinding.bind(loading);

            id = R.id.txt_attention;
            TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
            if (txtAttention == null) {
                break missingId;
            }

            // Example: if txt_attention is found but txt_attention2 is missing, id equals
            // txt_attention2 at the break, and the message names it even if txt_title is missing
            // too.
            id = R.id.txt_attention2;
            TextView txtAttention2 = ViewBindings.findChildViewById(rootView, id);
            if (txtAttention2 == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new SheetChatSettingsBinding((CoordinatorLayout) rootView, btnCancel, btnSave,
                    container, coordinatorLayout, editText, linearNewNote, binding_loading,
                    txtAttention, txtAttention2, txtTitle);
        }
        // Converts the int id into its package:type/entry resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is a thrown NullPointerException; bind never returns null or a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
