/*
 * Binds the views of the dialog_start_live_filtermodel layout to typed final fields, so callers
 * can reach them without their own lookups. Callers start at one of the inflate methods, which
 * inflate the layout and pass its root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up each required child by id in a fixed order, wraps the included
 * loading view in its own LoadingBinding, and hands everything to the private constructor. The
 * first id that is not found ends the lookups and is reported in a NullPointerException. The root
 * ConstraintLayout is exposed both through getRoot and through the constraintLayout field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * A view binding class for the {@code dialog_start_live_filtermodel.xml} layout file.
 *
 * <p>This class provides access to all views in the layout file with appropriate types
 * and includes a static {@code inflate} method for creating instances of the layout.</p>
 */
public final class DialogStartLiveFiltermodelBinding implements ViewBinding {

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
     * The child with id component_timeframe is returned as a TimeFrameComponent, so if the layout
     * gave that id to a view of another class, bind would fail with a ClassCastException rather
     * than the missing-view error.
     */
    @NonNull
    public final TimeFrameComponent componentTimeframe;

    /**
     * The ConstraintLayout contain all parts of the popup.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final EditText editFrequency;

    /**
     * The ImageView for show the hint of the frequency field to user.
     */
    @NonNull
    public final ImageView imgFrequencyHint;

    @NonNull
    public final LinearLayout linearFrequency;

    /**
     * The loading progress embedded in the {@code loading.xml} layout file.
     */
    @NonNull
    public final LoadingBinding loading;

    @NonNull
    public final ProgressBar progressVerify;

    /**
     * radioAllTimeframe and radioEndTimeframe are each found by their own id, not read out of
     * radiogroupEndTimeframe, so both ids must be present under the root for bind to succeed.
     */
    @NonNull
    public final RadioButton radioAllTimeframe;

    @NonNull
    public final RadioButton radioEndTimeframe;

    /**
     * The radio group that contain radio button options.
     */
    @NonNull
    public final RadioGroup radiogroupEndTimeframe;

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
     * Private, so the only way to get an instance is bind, which calls this only after every
     * lookup returned a view; each public field is therefore non-null.
     */
    private DialogStartLiveFiltermodelBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnConfirm,
            @NonNull TimeFrameComponent componentTimeframe,
            @NonNull ConstraintLayout constraintLayout, @NonNull EditText editFrequency,
            @NonNull ImageView imgFrequencyHint, @NonNull LinearLayout linearFrequency,
            @NonNull LoadingBinding loading, @NonNull ProgressBar progressVerify,
            @NonNull RadioButton radioAllTimeframe, @NonNull RadioButton radioEndTimeframe,
            @NonNull RadioGroup radiogroupEndTimeframe, @NonNull RelativeLayout relativeBtnConfirm,
            @NonNull ScrollView scroll, @NonNull TextView txtFrequency,
            @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.componentTimeframe = componentTimeframe;
        this.constraintLayout = constraintLayout;
        this.editFrequency = editFrequency;
        this.imgFrequencyHint = imgFrequencyHint;
        this.linearFrequency = linearFrequency;
        this.loading = loading;
        this.progressVerify = progressVerify;
        this.radioAllTimeframe = radioAllTimeframe;
        this.radioEndTimeframe = radioEndTimeframe;
        this.radiogroupEndTimeframe = radiogroupEndTimeframe;
        this.relativeBtnConfirm = relativeBtnConfirm;
        this.scroll = scroll;
        this.txtFrequency = txtFrequency;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object as the constraintLayout field, since bind casts the inflated root for
        // both.
        return rootView;
    }

    @NonNull
    public static DialogStartLiveFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStartLiveFiltermodelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root from it;
        // attaching is always deferred to the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_start_live_filtermodel, parent, false);
        if (attachToParent) {
            // When attachToParent is true the caller must supply a non-null parent, because
            // addView is called on it directly.
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view still throws after the root has already
        // been added to the parent.
        return bind(root);
    }

    /**
     * Accepts any already inflated root; it must be a ConstraintLayout and must hold every
     * required child id.
     */
    @NonNull
    public static DialogStartLiveFiltermodelBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Each step stores the id before looking it up, so after a break id still names the view
        // that failed. Because the lookups run in this fixed order, if both edit_frequency and
        // loading are absent the error names edit_frequency.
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

            // The root itself is the constraintLayout view and needs no lookup; because id is not
            // updated here, a root of another class fails with a ClassCastException instead of the
            // missing-view message.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.edit_frequency;
            EditText editFrequency = ViewBindings.findChildViewById(rootView, id);
            if (editFrequency == null) {
                break missingId;
            }

            id = R.id.img_frequency_hint;
            ImageView imgFrequencyHint = ViewBindings.findChildViewById(rootView, id);
            if (imgFrequencyHint == null) {
                break missingId;
            }

            id = R.id.linear_frequency;
            LinearLayout linearFrequency = ViewBindings.findChildViewById(rootView, id);
            if (linearFrequency == null) {
                break missingId;
            }

            id = R.id.loading;
            // The included loading layout is fetched as a plain View and then wrapped by
            // LoadingBinding.bind, which exposes that layout's own views through the loading
            // field.
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            LoadingBinding binding_loading = LoadingBinding.bind(loading);

            id = R.id.progress_verify;
            ProgressBar progressVerify = ViewBindings.findChildViewById(rootView, id);
            if (progressVerify == null) {
                break missingId;
            }

            id = R.id.radio_all_timeframe;
            RadioButton radioAllTimeframe = ViewBindings.findChildViewById(rootView, id);
            if (radioAllTimeframe == null) {
                break missingId;
            }

            id = R.id.radio_end_timeframe;
            RadioButton radioEndTimeframe = ViewBindings.findChildViewById(rootView, id);
            if (radioEndTimeframe == null) {
                break missingId;
            }

            id = R.id.radiogroup_end_timeframe;
            RadioGroup radiogroupEndTimeframe = ViewBindings.findChildViewById(rootView, id);
            if (radiogroupEndTimeframe == null) {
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

            // Passes the cast root twice, once as rootView for getRoot and once as
            // constraintLayout.
            return new DialogStartLiveFiltermodelBinding((ConstraintLayout) rootView, btnCancel,
                    btnConfirm, componentTimeframe, constraintLayout, editFrequency,
                    imgFrequencyHint, linearFrequency, binding_loading, progressVerify,
                    radioAllTimeframe, radioEndTimeframe, radiogroupEndTimeframe,
                    relativeBtnConfirm, scroll, txtFrequency, txtMessage, txtTitle);
        }
        // getResourceName turns the numeric id into its package:id/name form, so a missing
        // txt_title is reported by its name rather than by its number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result true on every path that
        // returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
