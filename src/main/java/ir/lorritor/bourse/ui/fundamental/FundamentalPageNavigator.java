/*
 * Opens a detail page for one fundamental item. Given a page name, it navigates the fragment's
 * NavController to the fundamental page destination. The arguments are built from the fragment's
 * instrument id, the page and the item's symbol, and afterwards an event naming the page is
 * logged.
 */
package ir.lorritor.bourse.ui.fundamental;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.R;
import ir.tapsell.plus.FundamentalApi;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FundamentalPageNavigator implements Function1<String, kotlin.Unit> {
    public final FundamentalFragment $fragment;
    public final FundamentalApi.Overview $item;

    public FundamentalPageNavigator(FundamentalFragment fundamentalFragment, FundamentalApi.Overview item) {
        this.$fragment = fundamentalFragment;
        this.$item = item;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(String page) {
        // A null page throws here, before any navigation or logging takes place.
        Intrinsics.checkNotNullParameter(page, "page");
        FundamentalFragment fundamentalFragment = this.$fragment;
        NavController navController = FragmentKt.findNavController(fundamentalFragment);
        int destinationId = R.id.navigation_fundamental_page;
        FundamentalDetailFragment.Companion argsFactory = FundamentalDetailFragment.Companion;
        String instrumentId = fundamentalFragment.getInstrumentId();
        String symbolValue = this.$item.getSymbol();
        // A missing symbol is passed as an empty string, so the argument builder is never given
        // null for it.
        if (symbolValue == null) {
            symbolValue = "";
        }
        navController.navigate(destinationId, argsFactory.newArguments(instrumentId, page, symbolValue));
        // The event name is the page appended to a fixed prefix, so page "balance" gives
        // "Fundamental Page balance".
        Helpers.Factory.logEvent("Fundamental Page ".concat(page));
        return Unit.INSTANCE;
    }
}
