/*
 * Kotlin one-argument function that maps a FundamentalApi.Holding to a double share. It reads the
 * portfolio share when ofPortfolio is true and the live share otherwise, and a missing share
 * becomes 0.0.
 */
package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoubleSelector extends Lambda implements Function1 {

    public final boolean ofPortfolio;

    public DoubleSelector(boolean ofPortfolio) {
        super(1);
        this.ofPortfolio = ofPortfolio;
    }

    @Override
    public final Object invoke(Object obj) {
        FundamentalApi.Holding holding = (FundamentalApi.Holding) obj;
        // A null holding throws here before either share is read.
        Intrinsics.checkNotNullParameter(holding, "h");
        Double shareOfPortfolio = this.ofPortfolio ? holding.readShareOfPortfolio() : holding.readShareLive();
        return shareOfPortfolio != null ? shareOfPortfolio.doubleValue() : 0.0d;
    }
}
