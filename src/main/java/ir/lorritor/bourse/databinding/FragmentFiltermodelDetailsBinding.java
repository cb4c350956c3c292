/*
 * Connects the views of the fragment_filtermodel_details layout to typed, final fields so callers
 * never look up ids themselves. Both inflate methods create the view tree with a LayoutInflater
 * and pass its root to bind. bind searches that root for every required id and wraps the error and
 * loading children in their own binding classes. It then hands everything to the private
 * constructor, or throws a NullPointerException naming the first id it could not find, so a
 * returned binding never has a null field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

/**
 * An instance holds one set of view references for one inflated tree; a second inflate or bind
 * call yields a separate binding with its own views.
 */
public final class FragmentFiltermodelDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root view itself to ConstraintLayout and stores that
     * same object here and in container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAddCredit;

    @NonNull
    public final Button btnAddFiltermodel;

    @NonNull
    public final ImageButton btnCopyCode;

    @NonNull
    public final ImageButton btnLike;

    @NonNull
    public final MaterialButton btnRate;

    /**
     * The five star buttons are looked up separately, in order btn_star_1 to btn_star_5, and each
     * one is required, so a layout with only four stars makes bind throw on btn_star_5.
     */
    @NonNull
    public final ImageButton btnStar1;

    @NonNull
    public final ImageButton btnStar2;

    @NonNull
    public final ImageButton btnStar3;

    @NonNull
    public final ImageButton btnStar4;

    @NonNull
    public final ImageButton btnStar5;

    @NonNull
    public final MaterialButton btnValidation;

    /**
     * Not found by id: bind fills it with the root view cast to ConstraintLayout, so container and
     * getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Built by ErrorBinding.bind from the child found under R.id.error, so the views inside that
     * part are reached through this nested binding rather than through fields here.
     */
    @NonNull
    public final ErrorBinding error;

    @NonNull
    public final ImageView imgHorizontal;

    @NonNull
    public final ImageView imgHorizontal1;

    @NonNull
    public final ImageView imgHorizontal2;

    @NonNull
    public final ImageView imgNewMore;

    @NonNull
    public final ImageView imgValidationHint;

    @NonNull
    public final ImageView imgVertical1;

    @NonNull
    public final ImageView imgVerticalLike;

    @NonNull
    public final ImageView imgViewConditions;

    @NonNull
    public final LinearLayout linearInfo;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final LinearLayout linearRate;

    /**
     * Declared as a MaterialCardView, so the view bearing R.id.linear_validation in the layout
     * must be a MaterialCardView or its subclass, or the typed lookup in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final MaterialCardView linearValidation;

    /**
     * Built by LoadingBinding.bind from the child under R.id.loading; like error, its inner views
     * are reached through the nested binding.
     */
    @NonNull
    public final LoadingBinding loading;

    @NonNull
    public final FrameLayout loadingComments;

    /**
     * The three progress bars are stored only as references; nothing in this class shows, hides or
     * updates them.
     */
    @NonNull
    public final ProgressBar progressRate;

    @NonNull
    public final ProgressBar progressRefresh;

    @NonNull
    public final ProgressBar progressVerify;

    /**
     * Only the reference is held here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerComments;

    @NonNull
    public final RelativeLayout relativeBtnConfirm;

    @NonNull
    public final RelativeLayout relativeCommentsHeader;

    @NonNull
    public final NestedScrollView scrollFiltermodel;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView txtCommentsEmpty;

    @NonNull
    public final TextView txtCommentsHeader;

    @NonNull
    public final TextView txtConditions;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDef;

    @NonNull
    public final TextView txtHideConditions;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final TextView txtRate;

    @NonNull
    public final TextView txtRateDesc;

    @NonNull
    public final TextView txtRateHeader;

    @NonNull
    public final TextView txtRaters;

    @NonNull
    public final TextView txtRunCount;

    @NonNull
    public final TextView txtShareCode;

    @NonNull
    public final TextView txtShareCodeHeader;

    @NonNull
    public final TextView txtUsername;

    @NonNull
    public final TextView txtValidation;

    @NonNull
    public final TextView txtValidationDesc;

    @NonNull
    public final TextView txtViewConditions;

    /**
     * Private, so bind is the only way to build an instance; it copies each argument into the
     * field of the same name without checks and relies on bind having already rejected every null
     * lookup.
     */
    private FragmentFiltermodelDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAddCredit, @NonNull Button btnAddFiltermodel,
            @NonNull ImageButton btnCopyCode, @NonNull ImageButton btnLike,
            @NonNull MaterialButton btnRate, @NonNull ImageButton btnStar1,
            @NonNull ImageButton btnStar2, @NonNull ImageButton btnStar3,
            @NonNull ImageButton btnStar4, @NonNull ImageButton btnStar5,
            @NonNull MaterialButton btnValidation, @NonNull ConstraintLayout container,
            @NonNull ErrorBinding error, @NonNull ImageView imgHorizontal,
            @NonNull ImageView imgHorizontal1, @NonNull ImageView imgHorizontal2,
            @NonNull ImageView imgNewMore, @NonNull ImageView imgValidationHint,
            @NonNull ImageView imgVertical1, @NonNull ImageView imgVerticalLike,
            @NonNull ImageView imgViewConditions, @NonNull LinearLayout linearInfo,
            @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
            @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearRate,
            @NonNull MaterialCardView linearValidation, @NonNull LoadingBinding loading,
            @NonNull FrameLayout loadingComments, @NonNull ProgressBar progressRate,
            @NonNull ProgressBar progressRefresh, @NonNull ProgressBar progressVerify,
            @NonNull RecyclerView recyclerComments, @NonNull RelativeLayout relativeBtnConfirm,
            @NonNull RelativeLayout relativeCommentsHeader,
            @NonNull NestedScrollView scrollFiltermodel, @NonNull TextView textView10,
            @NonNull TextView txtCommentsEmpty, @NonNull TextView txtCommentsHeader,
            @NonNull TextView txtConditions, @NonNull TextView txtDate, @NonNull TextView txtDef,
            @NonNull TextView txtHideConditions, @NonNull TextView txtName,
            @NonNull TextView txtPrice, @NonNull TextView txtRate, @NonNull TextView txtRateDesc,
            @NonNull TextView txtRateHeader, @NonNull TextView txtRaters,
            @NonNull TextView txtRunCount, @NonNull TextView txtShareCode,
            @NonNull TextView txtShareCodeHeader, @NonNull TextView txtUsername,
            @NonNull TextView txtValidation, @NonNull TextView txtValidationDesc,
            @NonNull TextView txtViewConditions) {
        this.rootView = rootView;
        this.btnAddCredit = btnAddCredit;
        this.btnAddFiltermodel = btnAddFiltermodel;
        this.btnCopyCode = btnCopyCode;
        this.btnLike = btnLike;
        this.btnRate = btnRate;
        this.btnStar1 = btnStar1;
        this.btnStar2 = btnStar2;
        this.btnStar3 = btnStar3;
        this.btnStar4 = btnStar4;
        this.btnStar5 = btnStar5;
        this.btnValidation = btnValidation;
        this.container = container;
        this.error = error;
        this.imgHorizontal = imgHorizontal;
        this.imgHorizontal1 = imgHorizontal1;
        this.imgHorizontal2 = imgHorizontal2;
        this.imgNewMore = imgNewMore;
        this.imgValidationHint = imgValidationHint;
        this.imgVertical1 = imgVertical1;
        this.imgVerticalLike = imgVerticalLike;
        this.imgViewConditions = imgViewConditions;
        this.linearInfo = linearInfo;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout5 = linearLayout5;
        this.linearRate = linearRate;
        this.linearValidation = linearValidation;
        this.loading = loading;
        this.loadingComments = loadingComments;
        this.progressRate = progressRate;
        this.progressRefresh = progressRefresh;
        this.progressVerify = progressVerify;
        this.recyclerComments = recyclerComments;
        this.relativeBtnConfirm = relativeBtnConfirm;
        this.relativeCommentsHeader = relativeCommentsHeader;
        this.scrollFiltermodel = scrollFiltermodel;
        this.textView10 = textView10;
        this.txtCommentsEmpty = txtCommentsEmpty;
        this.txtCommentsHeader = txtCommentsHeader;
        this.txtConditions = txtConditions;
        this.txtDate = txtDate;
        this.txtDef = txtDef;
        this.txtHideConditions = txtHideConditions;
        this.txtName = txtName;
        this.txtPrice = txtPrice;
        this.txtRate = txtRate;
        this.txtRateDesc = txtRateDesc;
        this.txtRateHeader = txtRateHeader;
        this.txtRaters = txtRaters;
        this.txtRunCount = txtRunCount;
        this.txtShareCode = txtShareCode;
        this.txtShareCodeHeader = txtShareCodeHeader;
        this.txtUsername = txtUsername;
        this.txtValidation = txtValidation;
        this.txtValidationDesc = txtValidationDesc;
        this.txtViewConditions = txtViewConditions;
    }

    /**
     * Satisfies ViewBinding; the object returned is the root passed to bind, which is also stored
     * in container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false; with no parent ViewGroup the inflater
     * has nothing to build LayoutParams from, so the root's layout_ attributes are not applied
     * until a caller attaches it.
     */
    @NonNull
    public static FragmentFiltermodelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because the method calls
     * parent.addView itself and a null parent would throw there.
     */
    @NonNull
    public static FragmentFiltermodelDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent so the inflater can build LayoutParams of the parent's type, but
        // always with attachToRoot false, so inflate returns the layout's own root view rather
        // than the parent and bind gets the right tree.
        View root = inflater.inflate(R.layout.fragment_filtermodel_details, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, adds the root with the LayoutParams already built
            // from the parent, which matches what inflating with attachToRoot true would have
            // done.
            parent.addView(root);
        }
        // bind runs after the root has been attached, so if a required view is missing the
        // exception is thrown while the root stays added to the parent.
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout: the cast for container comes after the eleven button
     * lookups, so a non-ConstraintLayout root whose buttons are all present throws
     * ClassCastException there, while one missing btn_add_credit throws the missing-view
     * NullPointerException first.
     */
    @NonNull
    public static FragmentFiltermodelDetailsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // The labelled block lets any failed lookup break straight to the code after it; because
        // id is assigned just before each lookup, it still holds the failing id when control lands
        // there, and the return inside the block is reached only when every lookup succeeds.
        missingId: {
            id = R.id.btn_add_credit;
            // findChildViewById is generic, so the found view is cast to the declared type on
            // assignment; a view with the right id but a different class gives a
            // ClassCastException instead of the missing-view message.
            Button btnAddCredit = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCredit == null) {
                break missingId;
            }

            id = R.id.btn_add_filtermodel;
            Button btnAddFiltermodel = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFiltermodel == null) {
                break missingId;
            }

            id = R.id.btn_copy_code;
            ImageButton btnCopyCode = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyCode == null) {
                break missingId;
            }

            id = R.id.btn_like;
            ImageButton btnLike = ViewBindings.findChildViewById(rootView, id);
            if (btnLike == null) {
                break missingId;
            }

            id = R.id.btn_rate;
            MaterialButton btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.btn_star_1;
            ImageButton btnStar1 = ViewBindings.findChildViewById(rootView, id);
            if (btnStar1 == null) {
                break missingId;
            }

            id = R.id.btn_star_2;
            ImageButton btnStar2 = ViewBindings.findChildViewById(rootView, id);
            if (btnStar2 == null) {
                break missingId;
            }

            id = R.id.btn_star_3;
            ImageButton btnStar3 = ViewBindings.findChildViewById(rootView, id);
            if (btnStar3 == null) {
                break missingId;
            }

            id = R.id.btn_star_4;
            ImageButton btnStar4 = ViewBindings.findChildViewById(rootView, id);
            if (btnStar4 == null) {
                break missingId;
            }

            id = R.id.btn_star_5;
            ImageButton btnStar5 = ViewBindings.findChildViewById(rootView, id);
            if (btnStar5 == null) {
                break missingId;
            }

            id = R.id.btn_validation;
            MaterialButton btnValidation = ViewBindings.findChildViewById(rootView, id);
            if (btnValidation == null) {
                break missingId;
            }

            // No lookup and no break: the root itself is used, and this cast is where a root of
            // another type fails.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.error;
            // Fetched as a plain View because ErrorBinding.bind takes the included layout's root
            // and does its own lookups inside it.
            View error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }
            // Called immediately, so any exception from ErrorBinding.bind propagates out of this
            // method directly and does not pass through the missingId path below.
            ErrorBinding binding_error = ErrorBinding.bind(error);

            id = R.id.img_horizontal;
            ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (imgHorizontal == null) {
                break missingId;
            }

            id = R.id.img_horizontal_1;
            ImageView imgHorizontal1 = ViewBindings.findChildViewById(rootView, id);
            if (imgHorizontal1 == null) {
                break missingId;
            }

            id = R.id.img_horizontal_2;
            ImageView imgHorizontal2 = ViewBindings.findChildViewById(rootView, id);
            if (imgHorizontal2 == null) {
                break missingId;
            }

            id = R.id.img_new_more;
            ImageView imgNewMore = ViewBindings.findChildViewById(rootView, id);
            if (imgNewMore == null) {
                break missingId;
            }

            id = R.id.img_validation_hint;
            ImageView imgValidationHint = ViewBindings.findChildViewById(rootView, id);
            if (imgValidationHint == null) {
                break missingId;
            }

            id = R.id.img_vertical_1;
            ImageView imgVertical1 = ViewBindings.findChildViewById(rootView, id);
            if (imgVertical1 == null) {
                break missingId;
            }

            id = R.id.img_vertical_like;
            ImageView imgVerticalLike = ViewBindings.findChildViewById(rootView, id);
            if (imgVerticalLike == null) {
                break missingId;
            }

            id = R.id.img_view_conditions;
            ImageView imgViewConditions = ViewBindings.findChildViewById(rootView, id);
            if (imgViewConditions == null) {
                break missingId;
            }

            id = R.id.linear_info;
            LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
            if (linearInfo == null) {
                break missingId;
            }

            // The resource id here is camelCase (linearLayout2, and likewise linearLayout3,
            // linearLayout5 and textView10) rather than snake_case, and the field name follows it
            // as written.
            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.linear_rate;
            LinearLayout linearRate = ViewBindings.findChildViewById(rootView, id);
            if (linearRate == null) {
                break missingId;
            }

            id = R.id.linear_validation;
            MaterialCardView linearValidation = ViewBindings.findChildViewById(rootView, id);
            if (linearValidation == null) {
                break missingId;
            }

            id = R.id.loading;
            // Same pattern as error: found as a plain View, then wrapped by its own binding class.
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // As with binding_error, failures inside LoadingBinding.bind escape directly rather
            // than through the missingId label.
            LoadingBinding binding_loading = LoadingBinding.bind(loading);

            id = R.id.loading_comments;
            // Typed as FrameLayout, so the view with id loading_comments must be a FrameLayout or
            // a subclass of it.
            FrameLayout loadingComments = ViewBindings.findChildViewById(rootView, id);
            if (loadingComments == null) {
                break missingId;
            }

            id = R.id.progress_rate;
            ProgressBar progressRate = ViewBindings.findChildViewById(rootView, id);
            if (progressRate == null) {
                break missingId;
            }

            id = R.id.progress_refresh;
            ProgressBar progressRefresh = ViewBindings.findChildViewById(rootView, id);
            if (progressRefresh == null) {
                break missingId;
            }

            id = R.id.progress_verify;
            ProgressBar progressVerify = ViewBindings.findChildViewById(rootView, id);
            if (progressVerify == null) {
                break missingId;
            }

            id = R.id.recycler_comments;
            RecyclerView recyclerComments = ViewBindings.findChildViewById(rootView, id);
            if (recyclerComments == null) {
                break missingId;
            }

            id = R.id.relative_btn_confirm;
            RelativeLayout relativeBtnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (relativeBtnConfirm == null) {
                break missingId;
            }

            id = R.id.relative_comments_header;
            RelativeLayout relativeCommentsHeader = ViewBindings.findChildViewById(rootView, id);
            if (relativeCommentsHeader == null) {
                break missingId;
            }

            id = R.id.scroll_filtermodel;
            // Typed as NestedScrollView; the lookup searches beneath the root, so the scroll view
            // must sit inside the root ConstraintLayout rather than be the root itself.
            NestedScrollView scrollFiltermodel = ViewBindings.findChildViewById(rootView, id);
            if (scrollFiltermodel == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.txt_comments_empty;
            TextView txtCommentsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (txtCommentsEmpty == null) {
                break missingId;
            }

            id = R.id.txt_comments_header;
            TextView txtCommentsHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtCommentsHeader == null) {
                break missingId;
            }

            id = R.id.txt_conditions;
            TextView txtConditions = ViewBindings.findChildViewById(rootView, id);
            if (txtConditions == null) {
                break missingId;
            }

            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_def;
            TextView txtDef = ViewBindings.findChildViewById(rootView, id);
            if (txtDef == null) {
                break missingId;
            }

            id = R.id.txt_hide_conditions;
            TextView txtHideConditions = ViewBindings.findChildViewById(rootView, id);
            if (txtHideConditions == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_price;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txt_rate;
            TextView txtRate = ViewBindings.findChildViewById(rootView, id);
            if (txtRate == null) {
                break missingId;
            }

            id = R.id.txt_rate_desc;
            TextView txtRateDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtRateDesc == null) {
                break missingId;
            }

            id = R.id.txt_rate_header;
            TextView txtRateHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtRateHeader == null) {
                break missingId;
            }

            id = R.id.txt_raters;
            TextView txtRaters = ViewBindings.findChildViewById(rootView, id);
            if (txtRaters == null) {
                break missingId;
            }

            id = R.id.txt_run_count;
            TextView txtRunCount = ViewBindings.findChildViewById(rootView, id);
            if (txtRunCount == null) {
                break missingId;
            }

            id = R.id.txt_share_code;
            TextView txtShareCode = ViewBindings.findChildViewById(rootView, id);
            if (txtShareCode == null) {
                break missingId;
            }

            id = R.id.txt_share_code_header;
            TextView txtShareCodeHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtShareCodeHeader == null) {
                break missingId;
            }

            id = R.id.txt_username;
            TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
            if (txtUsername == null) {
                break missingId;
            }

            id = R.id.txt_validation;
            TextView txtValidation = ViewBindings.findChildViewById(rootView, id);
            if (txtValidation == null) {
                break missingId;
            }

            id = R.id.txt_validation_desc;
            TextView txtValidationDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtValidationDesc == null) {
                break missingId;
            }

            id = R.id.txt_view_conditions;
            // This is the last lookup; reaching the return below means all fifty-six required
            // lookups succeeded and the error and loading bindings were built.
            TextView txtViewConditions = ViewBindings.findChildViewById(rootView, id);
            if (txtViewConditions == null) {
                break missingId;
            }

            // The root is cast again here, so the rootView field and the container argument end up
            // holding the same object.
            return new FragmentFiltermodelDetailsBinding((ConstraintLayout) rootView, btnAddCredit,
                    btnAddFiltermodel, btnCopyCode, btnLike, btnRate, btnStar1, btnStar2, btnStar3,
                    btnStar4, btnStar5, btnValidation, container, binding_error, imgHorizontal,
                    imgHorizontal1, imgHorizontal2, imgNewMore, imgValidationHint, imgVertical1,
                    imgVerticalLike, imgViewConditions, linearInfo, linearLayout2, linearLayout3,
                    linearLayout5, linearRate, linearValidation, binding_loading, loadingComments,
                    progressRate, progressRefresh, progressVerify, recyclerComments,
                    relativeBtnConfirm, relativeCommentsHeader, scrollFiltermodel, textView10,
                    txtCommentsEmpty, txtCommentsHeader, txtConditions, txtDate, txtDef,
                    txtHideConditions, txtName, txtPrice, txtRate, txtRateDesc, txtRateHeader,
                    txtRaters, txtRunCount, txtShareCode, txtShareCodeHeader, txtUsername,
                    txtValidation, txtValidationDesc, txtViewConditions);
        }
        // Reached only by a break; getResourceName turns the numeric id into its package:type/name
        // form. For example, a missing btn_rate gives the package name followed by ":id/btn_rate".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly filled binding;
        // each missing view fails with this one message format, and only the first missing id in
        // lookup order is named even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
