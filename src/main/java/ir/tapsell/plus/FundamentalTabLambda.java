package ir.tapsell.plus;

import ir.lorritor.bourse.ui.fundamental.FundamentalCards;

public final class FundamentalTabLambda extends LambdaBase implements ReloadAction {
    public final FundamentalCards host;
    public final int index;

    public FundamentalTabLambda(FundamentalCards host, int i) {
        super(0);
        this.index = i;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Index 0 opens statements and 1 opens ratios; any other value opens the EPS history page.
        switch (this.index) {
            case 0:
                this.host.openPage.invoke("statements");

                // Returns the unit value to satisfy ReloadAction's Object result.
                return UnitValue.INSTANCE;
            case 1:
                this.host.openPage.invoke("ratios");

                return UnitValue.INSTANCE;
            default:
                this.host.openPage.invoke("eps_history");

                return UnitValue.INSTANCE;
        }
    }
}
