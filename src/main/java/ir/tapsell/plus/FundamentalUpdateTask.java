package ir.tapsell.plus;

import ir.lorritor.bourse.ui.fundamental.FundDetailPages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FundamentalUpdateTask extends LambdaBase implements ReloadAction {
    public final FundDetailPages fragment;
    public final FundamentalApi.RatioRow stockInfo;
    public final String symbol;
    public final ArrayList timestamps;
    public final List indices;
    public final List values;
    public final UpdateListener listener;

    public FundamentalUpdateTask(FundDetailPages fundDetailPages, FundamentalApi.RatioRow ratioRow, String str, ArrayList arrayList, List list, List list2, UpdateListener updateListener) {
        super(0);
        this.fragment = fundDetailPages;
        this.stockInfo = ratioRow;
        this.symbol = str;
        this.timestamps = arrayList;
        this.indices = list;
        this.values = list2;
        this.listener = updateListener;
    }

    @Override // ir.tapsell.plus.LambdaBase
    public final Object invoke() {
        FundDetailPages fundDetailPages = this.fragment;
        FundamentalApi.RatioRow ratioRow = this.stockInfo;
        String str = this.symbol;
        ArrayList arrayList = this.timestamps;
        List list = this.indices;
        List list2 = this.values;
        String labelAlias = ratioRow.getLabelAlias();
        if (labelAlias == null) {
            labelAlias = "";
        }
        IndexRange elements = ListUtils.indicesOf((Collection) list);
        ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(elements, 10));
        IndexIterator it = elements.iterator();
        while (((IndexRangeIterator) it).hasNext) {
            arrayList2.add((Double) CollectionUtils.getAt(list2, it.nextInt()));
        }
        FundDetailPages.addBarChart(fundDetailPages, labelAlias, str, arrayList, arrayList2, new ListenerAdapter(this.listener, 1));
        return VoidResult.INSTANCE;
    }
}
