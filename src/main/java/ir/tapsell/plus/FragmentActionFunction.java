/*
 * Implements many Kotlin no-argument function references in one class: caseIndex picks which
 * screen method runs on the stored receiver when invoke() is called. The receiver is cast to the
 * type each case expects, so pairing an index with a receiver of another type fails with
 * ClassCastException only at call time. Every case but one returns Unit.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.ui.filtermodel.FilterModelFragment;
import ir.lorritor.bourse.ui.filtermodel.FilterModelSheet;
import ir.lorritor.bourse.ui.filtermodel.MultipleFilterModelAdvanceManager;
import ir.lorritor.bourse.ui.filtermodel.NewFilterModelFragment;
import ir.lorritor.bourse.ui.portfolio.PortfolioFragment;
import ir.lorritor.bourse.ui.search.SearchFragment;
import ir.lorritor.bourse.ui.social.SocialTabsFragment;
import ir.lorritor.bourse.ui.strategy.NewStrategyFragment;
import ir.lorritor.broker.ui.BrokerTodayOrdersFragment;
import ir.lorritor.gold.ui.GoldProfileFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FragmentActionFunction extends FunctionReferenceImpl implements Function0 {
    /**
     * Fixed at construction; indexes 0 to 13 each map to one call, and any other value goes to the
     * default branch.
     */
    public final int caseIndex;

    public FragmentActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseIndex) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Several indexes lead to the same call: 1 and 2, 4 and 5, and 11 and 12 each run one
        // method on one receiver type.
        switch (this.caseIndex) {
            case 0:
                ((BrokerTodayOrdersFragment) this.receiver).reload$bourse();
                return Unit.INSTANCE;
            case 1:
                ((FilterModelFragment) this.receiver).reloadWatcher();
                return Unit.INSTANCE;
            case 2:
                ((FilterModelFragment) this.receiver).reloadWatcher();
                return Unit.INSTANCE;
            case 3:
                ((GoldProfileFragment) this.receiver).showShebaStatus();
                return Unit.INSTANCE;
            case 4:
                ((MultipleFilterModelAdvanceManager) this.receiver).setHidden();
                return Unit.INSTANCE;
            case 5:
                ((MultipleFilterModelAdvanceManager) this.receiver).setHidden();
                return Unit.INSTANCE;
            case 6:
                // This case passes the receiver to a static companion method instead of calling a
                // method on it.
                FilterModelSheet.Companion.hideDialog((FilterModelSheet) this.receiver);
                return Unit.INSTANCE;
            case 7:
                ((NewFilterModelFragment) this.receiver).newCondition();
                return Unit.INSTANCE;
            case 8:
                ((NewStrategyFragment) this.receiver).newCondition();
                return Unit.INSTANCE;
            case 9:
                ((PortfolioFragment) this.receiver).reloadPortfolio2();
                return Unit.INSTANCE;
            case 10:
                ((PortfolioFragment) this.receiver).reloadWatcher();
                return Unit.INSTANCE;
            case 11:
                ((SearchFragment) this.receiver).reloadWatcher();
                return Unit.INSTANCE;
            case 12:
                ((SearchFragment) this.receiver).reloadWatcher();
                return Unit.INSTANCE;
            case 13:
                // The only case that returns a value, the Boolean from existLive, boxed for the
                // Object return type.
                return Boolean.valueOf(((SocialTabsFragment) this.receiver).existLive());
            default:
                ((WatcherStrategyDialog) this.receiver).getClass();
                return Unit.INSTANCE;
        }
    }
}
