package ir.tapsell.plus;

import ir.lorritor.bourse.ui.fundamental.FundDetailPages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FundamentalUpdateAction extends LambdaBase implements ReloadCallback {
    public final FundDetailPages fragment;
    public final FundamentalApi.StatementRow labelSource;
    public final ArrayList items;
    public final List labels;
    public final List values;
    public final UpdateListener onUpdate;

    public FundamentalUpdateAction(FundDetailPages fundDetailPages, FundamentalApi.StatementRow statementRow, ArrayList arrayList, List list, List list2, UpdateListener updateListener) {
        super(0);
        this.fragment = fundDetailPages;
        this.labelSource = statementRow;
        this.items = arrayList;
        this.labels = list;
        this.values = list2;
        this.onUpdate = updateListener;
    }

    @Override
    public final Object invoke() {
        String labelRef = this.labelSource.getLabelRef();
        if (labelRef == null) {
            labelRef = "";
        }
        IndexRange indices = ListUtils.indices((Collection) this.labels);
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(indices, 10));
        IndexIterator it = indices.iterator();
        while (((IndexIteratorImpl) it).hasNext) {
            arrayList.add((Double) CollectionUtils.getOrNull(this.values, it.nextInt()));
        }
        FundDetailPages.addBarChart(this.fragment, labelRef, null, this.items, arrayList, new UpdateWrapper(this.onUpdate, 1));
        return UnitResult.INSTANCE;
    }
}
