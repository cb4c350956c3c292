/*
 * Kotlin no-argument callback that opens one of three fundamental-data pages through the host's
 * openPage function. The page is chosen by the index fixed at construction.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.ui.fundamental.FundamentalCards;

import kotlin.jvm.functions.Function0;

public final class FundamentalTabLambda implements Function0<kotlin.Unit> {
    public final FundamentalCards host;
    public final int index;

    public FundamentalTabLambda(FundamentalCards host, int i) {
        this.index = i;
        this.host = host;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Index 0 opens "statements" and 1 opens "ratios"; any other value, including negatives,
        // opens "eps_history".
        switch (this.index) {
            case 0:
                this.host.openPage.invoke("statements");

                return kotlin.Unit.INSTANCE;
            case 1:
                this.host.openPage.invoke("ratios");

                return kotlin.Unit.INSTANCE;
            default:
                this.host.openPage.invoke("eps_history");

                return kotlin.Unit.INSTANCE;
        }
    }
}
