/*
 * One click listener class serving many buttons of a PortfolioFragment. The action code given at
 * construction picks which static fragment handler receives the fragment and the clicked view.
 * Codes 0 to 16 each go to one handler, and every other code goes to onStrategiesClick.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.ui.portfolio.PortfolioFragment;

public final class PortfolioClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each button needs its own listener built with its own code.
     */
    public final int action;
    public final PortfolioFragment fragment;

    /**
     * Takes the fragment first and the code second, the reverse of the field order.
     */
    public PortfolioClickListener(PortfolioFragment portfolioFragment, int i) {
        this.action = i;
        this.fragment = portfolioFragment;
    }

    @Override
    public final void onClick(View view) {
        // For example, code 2 calls onGroupsClick while 11 calls onGroupsButtonClick; the info
        // handlers are spread over codes 4 to 10 and 13, in the order B, H, A, E, C, F, G, D.
        switch (this.action) {
            case 0:
                PortfolioFragment.onRunStrategyClick(this.fragment, view);
                return;
            case 1:
                PortfolioFragment.onRetryClick(this.fragment, view);
                return;
            case 2:
                PortfolioFragment.onGroupsClick(this.fragment, view);
                return;
            case 3:
                PortfolioFragment.onProfitClick(this.fragment, view);
                return;
            case 4:
                PortfolioFragment.onInfoClickB(this.fragment, view);
                return;
            case 5:
                PortfolioFragment.onInfoClickH(this.fragment, view);
                return;
            case 6:
                PortfolioFragment.onInfoClickA(this.fragment, view);
                return;
            case 7:
                PortfolioFragment.onInfoClickE(this.fragment, view);
                return;
            case 8:
                PortfolioFragment.onInfoClickC(this.fragment, view);
                return;
            case 9:
                PortfolioFragment.onInfoClickF(this.fragment, view);
                return;
            case 10:
                PortfolioFragment.onInfoClickG(this.fragment, view);
                return;
            case 11:
                PortfolioFragment.onGroupsButtonClick(this.fragment, view);
                return;
            case 12:
                PortfolioFragment.onNewPortfolioClick(this.fragment, view);
                return;
            case 13:
                PortfolioFragment.onInfoClickD(this.fragment, view);
                return;
            case 14:
                PortfolioFragment.onMoveClick(this.fragment, view);
                return;
            case 15:
                PortfolioFragment.onPercentClick(this.fragment, view);
                return;
            case 16:
                PortfolioFragment.onCollapseClick(this.fragment, view);
                return;
            // Any code outside 0 to 16, including negative ones, ends up here, so a wrong code
            // opens strategies instead of failing.
            default:
                PortfolioFragment.onStrategiesClick(this.fragment, view);
                return;
        }
    }
}
