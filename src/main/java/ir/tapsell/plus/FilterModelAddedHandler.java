/*
 * One-argument callback bound to a NewFilterModelFragment that appends an incoming filter model to
 * the fragment's filter list, then refreshes the shown conditions and the run button. If no list
 * exists, an empty one is created first. A model is added only when it is non-null, differs from
 * the last added model and the fragment's addToFilter flag is set. The flag is cleared on every
 * call.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.calls.CallFilterModel;
import ir.lorritor.bourse.ui.filtermodel.NewFilterModelFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterModelAddedHandler extends Lambda implements Function1 {
    public final NewFilterModelFragment this$0;

    public FilterModelAddedHandler(NewFilterModelFragment newFilterModelFragment) {
        super(1);
        this.this$0 = newFilterModelFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CallFilterModel.FilterModel filterModel = (CallFilterModel.FilterModel) obj;
        NewFilterModelFragment newFilterModelFragment = this.this$0;
        if (newFilterModelFragment.getFilters() == null) {
            newFilterModelFragment.setFilters(new ArrayList());
        }
        // The comparison with the last added model drops a repeat. For example, if model A is
        // added and A arrives again with the flag set once more, A is still stored only once.
        if (filterModel != null && !Intrinsics.areEqual(newFilterModelFragment.getLastAddedFilter(), filterModel) && newFilterModelFragment.getAddToFilter()) {
            newFilterModelFragment.setLastAddedFilter(filterModel);
            ArrayList arrayList = newFilterModelFragment.getFilters();
            Intrinsics.checkNotNull(arrayList);
            arrayList.add(filterModel);
        }
        newFilterModelFragment.showConditions();

        View btnRunFiltermodel = newFilterModelFragment.getBinding().btnRunFiltermodel;
        ArrayList arrayList2 = newFilterModelFragment.getFilters();
        Intrinsics.checkNotNull(arrayList2);
        // The run button is enabled exactly when at least one filter is stored, so an empty list
        // leaves it disabled.
        btnRunFiltermodel.setEnabled(!arrayList2.isEmpty());
        newFilterModelFragment.setAddToFilter(false);
        return Unit.INSTANCE;
    }
}
