/*
 * Binds the views of the dialog_start_live_strategy layout to typed final fields, including an
 * AutoCompleteTextView for txt_instrument and a LoadingBinding for the included loading layout.
 * The inflate methods inflate the layout and pass its root to bind, and bind can also be called on
 * a root inflated elsewhere. bind looks up each required child in a fixed order and stops at the
 * first one missing, reporting its resource name in a NullPointerException. Otherwise it hands all
 * the views to the private constructor. The root ConstraintLayout doubles as the constraintLayout
 * field and as getRoot's result.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.TimeFrameComponent;

/**
 * A view binding class for the {@code dialog_start_live_strategy.xml} layout file.
 *
 * <p>This class provides access to all views in the layout file with appropriate types
 * and includes a static {@code inflate} method for creating instances of the layout.</p>
 */
public final class DialogStartLiveStrategyBinding implements ViewBinding {

    /**
     * The root view of the layout file.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The button for cancel the action.
     */
    @NonNull
    public final Button btnCancel;

    /**
     * The button for confirm the action.
     */
    @NonNull
    public final Button btnConfirm;

    /**
     * Returned from the component_timeframe lookup as a TimeFrameComponent; a view of another
     * class under that id makes bind throw ClassCastException instead.
     */
    @NonNull
    public final TimeFrameComponent componentTimeframe;

    /**
     * The ConstraintLayout contain all parts of the popup.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * The loading progress embedded in the {@code loading.xml} layout file.
     */
    @NonNull
    public final LoadingBinding loading;

    @NonNull
    public final ProgressBar progressVerify;

    /**
     * The layout contain confirm button.
     */
    @NonNull
    public final RelativeLayout relativeBtnConfirm;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final TextView txtFrequency;

    /**
     * The instrument dropdown.
     */
    @NonNull
    public final AutoCompleteTextView txtInstrument;

    /**
     * The message for inform some data to user.
     */
    @NonNull
    public final TextView txtMessage;

    /**
     * The title of the dialog.
     */
    @NonNull
    public final TextView txtTitle;

    /**
     * Only bind calls this, and only once every lookup has found its view, so no field is ever
     * null.
     */
    private DialogStartLiveStrategyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnConfirm,
            @NonNull TimeFrameComponent componentTimeframe,
            @NonNull ConstraintLayout constraintLayout, @NonNull LoadingBinding loading,
            @NonNull ProgressBar progressVerify, @NonNull RelativeLayout relativeBtnConfirm,
            @NonNull ScrollView scroll, @NonNull TextView txtFrequency,
            @NonNull AutoCompleteTextView txtInstrument, @NonNull TextView txtMessage,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.componentTimeframe = componentTimeframe;
        this.constraintLayout = constraintLayout;
        this.loading = loading;
        this.progressVerify = progressVerify;
        this.relativeBtnConfirm = relativeBtnConfirm;
        this.scroll = scroll;
        this.txtFrequency = txtFrequency;
        this.txtInstrument = txtInstrument;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStartLiveStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, leaving the inflated root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStartLiveStrategyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here; the parent only lends layout params, and attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.dialog_start_live_strategy, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStartLiveStrategyBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // id is assigned before each lookup so that, after a break, it holds the failing view's
        // id. For example, if txt_instrument and txt_title are both absent, txt_instrument is
        // checked first and is the one reported.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.component_timeframe;
            TimeFrameComponent componentTimeframe = ViewBindings.findChildViewById(rootView, id);
            if (componentTimeframe == null) {
                break missingId;
            }

            // The root is taken directly as constraintLayout; this cast is not guarded by a
            // lookup, so a root that is not a ConstraintLayout ends in ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // The included loading layout is found as a plain View and wrapped by
            // LoadingBinding.bind before the remaining lookups run.
            LoadingBinding binding_loading = LoadingBinding.bind(loading);

            id = R.id.progress_verify;
            ProgressBar progressVerify = ViewBindings.findChildViewById(rootView, id);
            if (progressVerify == null) {
                break missingId;
            }

            id = R.id.relative_btn_confirm;
            RelativeLayout relativeBtnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (relativeBtnConfirm == null) {
                break missingId;
            }

            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.txt_frequency;
            TextView txtFrequency = ViewBindings.findChildViewById(rootView, id);
            if (txtFrequency == null) {
                break missingId;
            }

            id = R.id.txt_instrument;
            // Typed as AutoCompleteTextView, so the view under txt_instrument must be that class
            // or a subclass of it.
            AutoCompleteTextView txtInstrument = ViewBindings.findChildViewById(rootView, id);
            if (txtInstrument == null) {
                break missingId;
            }

            id = R.id.txt_message;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // rootView is cast again for the rootView field, so getRoot and constraintLayout share
            // one object.
            return new DialogStartLiveStrategyBinding((ConstraintLayout) rootView, btnCancel,
                    btnConfirm, componentTimeframe, constraintLayout, binding_loading,
                    progressVerify, relativeBtnConfirm, scroll, txtFrequency, txtInstrument,
                    txtMessage, txtTitle);
        }
        // Turns the numeric id into its package:id/name form, so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
