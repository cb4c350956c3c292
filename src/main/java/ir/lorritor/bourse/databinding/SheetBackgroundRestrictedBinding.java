/*
 * Wraps a view tree whose root must be a CoordinatorLayout and exposes that root and thirteen of
 * its descendants as typed final fields, each found by resource id. Both inflate overloads end in
 * bind, and a caller can also call bind directly on a view it already holds. bind looks the views
 * up in a fixed order. It returns an instance only when every lookup succeeds, and otherwise
 * throws an exception naming the first id it could not find. Once built, an instance holds no
 * further state and never changes.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetBackgroundRestrictedBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as coordinatorLayout, because bind casts the one
     * root view for both.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnAlarmTest;

    @NonNull
    public final SwitchCompat checkForegroundService;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView imgHandle;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final TextView txtCancel;

    @NonNull
    public final TextView txtCheckForegroundService;

    @NonNull
    public final TextView txtConfirm;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtMessage2;

    @NonNull
    public final TextView txtMessageAuto;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final View viewBgContent;

    /**
     * Private, so bind is the only way to build an instance, and bind passes only views it has
     * already checked for null.
     */
    private SheetBackgroundRestrictedBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button btnAlarmTest, @NonNull SwitchCompat checkForegroundService,
            @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ImageView imgHandle, @NonNull ScrollView scroll, @NonNull TextView txtCancel,
            @NonNull TextView txtCheckForegroundService, @NonNull TextView txtConfirm,
            @NonNull TextView txtMessage, @NonNull TextView txtMessage2,
            @NonNull TextView txtMessageAuto, @NonNull TextView txtTitle,
            @NonNull View viewBgContent) {
        this.rootView = rootView;
        this.btnAlarmTest = btnAlarmTest;
        this.checkForegroundService = checkForegroundService;
        this.container = container;
        this.coordinatorLayout = coordinatorLayout;
        this.imgHandle = imgHandle;
        this.scroll = scroll;
        this.txtCancel = txtCancel;
        this.txtCheckForegroundService = txtCheckForegroundService;
        this.txtConfirm = txtConfirm;
        this.txtMessage = txtMessage;
        this.txtMessage2 = txtMessage2;
        this.txtMessageAuto = txtMessageAuto;
        this.txtTitle = txtTitle;
        this.viewBgContent = viewBgContent;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetBackgroundRestrictedBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout parameters from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetBackgroundRestrictedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because with attachment it would return the
        // parent instead of the layout root; here parent only supplies layout parameters for the
        // root.
        View root = inflater.inflate(R.layout.sheet_background_restricted, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this call
            // throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetBackgroundRestrictedBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Each lookup below sets id first and breaks on a null result, so control reaches the
        // throw after the block only when some view is missing; the return inside is reached only
        // when all thirteen are found.
        missingId: {
            id = R.id.btn_alarm_test;
            Button btnAlarmTest = ViewBindings.findChildViewById(rootView, id);
            if (btnAlarmTest == null) {
                break missingId;
            }

            // Example: if btn_alarm_test is found but check_foreground_service is absent, the
            // break happens here with id still set to check_foreground_service, and the exception
            // names it rather than any later missing view.
            id = R.id.check_foreground_service;
            SwitchCompat checkForegroundService = ViewBindings.findChildViewById(rootView, id);
            if (checkForegroundService == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root is cast, not looked up, so no id is set and no null check applies; a root
            // that is not a CoordinatorLayout fails here with ClassCastException instead of the
            // missing-view exception.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.img_handle;
            ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
            if (imgHandle == null) {
                break missingId;
            }

            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.txt_cancel;
            TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) {
                break missingId;
            }

            id = R.id.txt_check_foreground_service;
            TextView txtCheckForegroundService = ViewBindings.findChildViewById(rootView, id);
            if (txtCheckForegroundService == null) {
                break missingId;
            }

            id = R.id.txt_confirm;
            TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirm == null) {
                break missingId;
            }

            id = R.id.txt_message;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txt_message_2;
            TextView txtMessage2 = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage2 == null) {
                break missingId;
            }

            id = R.id.txt_message_auto;
            TextView txtMessageAuto = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageAuto == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.view_bg_content;
            View viewBgContent = ViewBindings.findChildViewById(rootView, id);
            if (viewBgContent == null) {
                break missingId;
            }

            return new SheetBackgroundRestrictedBinding((CoordinatorLayout) rootView, btnAlarmTest,
                    checkForegroundService, container, coordinatorLayout, imgHandle, scroll,
                    txtCancel, txtCheckForegroundService, txtConfirm, txtMessage, txtMessage2,
                    txtMessageAuto, txtTitle, viewBgContent);
        }
        // Turns the numeric id into its full resource name, of the form package:type/entry, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled by throwing instead of returning null, so every binding a caller
        // receives has all its fields set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
