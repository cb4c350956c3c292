/*
 * Wraps the shareholders-info layout, exposing a PieChart, a RecyclerView, a LinearLayout, an
 * ImageView, a ProgressBar, seven text views and nested bindings for the error and loading
 * includes, all under a ConstraintLayout root. inflate creates the tree from
 * R.layout.fragment_shareholders_info and passes it to bind, while bind on its own works on a tree
 * the caller already holds. bind checks fourteen ids one after another, leaves the labelled block
 * at the first one that is absent, and calls the private constructor only when none is absent.
 * Every field is final and set once, so an instance keeps the same view references for its whole
 * life.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import ir.lorritor.bourse.R;

public final class FragmentShareholdersInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot and typed ConstraintLayout, so the cast in bind decides whether this
     * binding can be built at all.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A PieChart from the charting library, found by the same descendant search as the plain
     * widgets.
     */
    @NonNull
    public final PieChart chartShareholders;

    @NonNull
    public final ErrorBinding error;

    @NonNull
    public final ImageView imgHorizontal;

    @NonNull
    public final LinearLayout linearOtherShareholders;

    /**
     * Nested binding from LoadingBinding.bind on the view at R.id.loading, rather than the view
     * itself.
     */
    @NonNull
    public final LoadingBinding loading;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final RecyclerView recyclerShareholdersInfo;

    @NonNull
    public final TextView txtName;

    /**
     * Required like every other field here: bind throws if R.id.txt_shares_count is absent,
     * whether or not its header view is present.
     */
    @NonNull
    public final TextView txtSharesCount;

    @NonNull
    public final TextView txtSharesCountHeader;

    @NonNull
    public final TextView txtSharesValue;

    @NonNull
    public final TextView txtSharesValueHeader;

    @NonNull
    public final TextView txtShowHistory;

    @NonNull
    public final TextView txtVertical;

    /**
     * Private, so instances come only from bind, which has already rejected null for each
     * argument.
     */
    private FragmentShareholdersInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull PieChart chartShareholders, @NonNull ErrorBinding error,
            @NonNull ImageView imgHorizontal, @NonNull LinearLayout linearOtherShareholders,
            @NonNull LoadingBinding loading, @NonNull ProgressBar progressLoading,
            @NonNull RecyclerView recyclerShareholdersInfo, @NonNull TextView txtName,
            @NonNull TextView txtSharesCount, @NonNull TextView txtSharesCountHeader,
            @NonNull TextView txtSharesValue, @NonNull TextView txtSharesValueHeader,
            @NonNull TextView txtShowHistory, @NonNull TextView txtVertical) {
        this.rootView = rootView;
        this.chartShareholders = chartShareholders;
        this.error = error;
        this.imgHorizontal = imgHorizontal;
        this.linearOtherShareholders = linearOtherShareholders;
        this.loading = loading;
        this.progressLoading = progressLoading;
        this.recyclerShareholdersInfo = recyclerShareholdersInfo;
        this.txtName = txtName;
        this.txtSharesCount = txtSharesCount;
        this.txtSharesCountHeader = txtSharesCountHeader;
        this.txtSharesValue = txtSharesValue;
        this.txtSharesValueHeader = txtSharesValueHeader;
        this.txtShowHistory = txtShowHistory;
        this.txtVertical = txtVertical;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareholdersInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent set to false, so the new root is
        // detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareholdersInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the result as the layout root that bind needs; the parent, if any,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_shareholders_info, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShareholdersInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is updated before each search so that a break reports the view just looked up,
            // and the lookup order decides which view is named when several are absent.
            id = R.id.chart_shareholders;
            PieChart chartShareholders = ViewBindings.findChildViewById(rootView, id);
            if (chartShareholders == null) {
                break missingId;
            }

            id = R.id.error;
            View error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }
            // The nested bind runs immediately, before img_horizontal and the ids after it are
            // checked.
            ErrorBinding binding_error = ErrorBinding.bind(error);

            id = R.id.img_horizontal;
            ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (imgHorizontal == null) {
                break missingId;
            }

            id = R.id.linear_other_shareholders;
            LinearLayout linearOtherShareholders = ViewBindings.findChildViewById(rootView, id);
            if (linearOtherShareholders == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            LoadingBinding binding_loading = LoadingBinding.bind(loading);

            id = R.id.progress_loading;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.recycler_shareholders_info;
            RecyclerView recyclerShareholdersInfo = ViewBindings.findChildViewById(rootView, id);
            if (recyclerShareholdersInfo == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_shares_count;
            TextView txtSharesCount = ViewBindings.findChildViewById(rootView, id);
            if (txtSharesCount == null) {
                break missingId;
            }

            id = R.id.txt_shares_count_header;
            TextView txtSharesCountHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtSharesCountHeader == null) {
                break missingId;
            }

            id = R.id.txt_shares_value;
            TextView txtSharesValue = ViewBindings.findChildViewById(rootView, id);
            if (txtSharesValue == null) {
                break missingId;
            }

            id = R.id.txt_shares_value_header;
            TextView txtSharesValueHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtSharesValueHeader == null) {
                break missingId;
            }

            id = R.id.txt_show_history;
            TextView txtShowHistory = ViewBindings.findChildViewById(rootView, id);
            if (txtShowHistory == null) {
                break missingId;
            }

            id = R.id.txt_vertical;
            TextView txtVertical = ViewBindings.findChildViewById(rootView, id);
            if (txtVertical == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups passed; the cast then throws
            // ClassCastException if the layout root is some other type.
            return new FragmentShareholdersInfoBinding((ConstraintLayout) rootView,
                    chartShareholders, binding_error, imgHorizontal, linearOtherShareholders,
                    binding_loading, progressLoading, recyclerShareholdersInfo, txtName, txtSharesCount,
                    txtSharesCountHeader, txtSharesValue, txtSharesValueHeader, txtShowHistory,
                    txtVertical);
        }
        // Gives the readable name instead of the raw int, e.g.
        // "ir.lorritor.bourse:id/txt_vertical" when txt_vertical is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // With both chart_shareholders and txt_name absent, only chart_shareholders is named,
        // because it is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
