/*
 * Runs one of a fixed set of UI actions on a stored target, chosen by an integer mode, so one
 * Runnable class can stand in for many small deferred callbacks. Each case casts the target to the
 * type it expects. A target of the wrong type for its mode throws ClassCastException when run
 * executes, not when the task is built.
 */
package ir.tapsell.plus;




import ir.lorritor.bourse.adapters.ChatAdapter;
import ir.lorritor.bourse.adapters.FAQAdapter;
import ir.lorritor.bourse.adapters.InboxAdapter;
import ir.lorritor.bourse.adapters.NoteAdapter;
import ir.lorritor.bourse.ui.MarketFlowFragment;
import ir.lorritor.bourse.ui.PredictionContestFragment;
import ir.lorritor.bourse.ui.PredictionContestInfoFragment;
import ir.lorritor.bourse.ui.filtermodel.CreateFilterModelFragment;
import ir.lorritor.bourse.ui.search.GlobalSearchFragment;
import ir.lorritor.bourse.ui.user.MembershipFragment;
import ir.lorritor.broker.ui.BrokerSearchFragment;
import ir.lorritor.gold.ui.GoldOrdersFragment;


public final class DispatchRunnable2 implements Runnable {

    public final int mode;

    /**
     * Held as Object, so the match between target type and mode is checked only by the cast inside
     * each case.
     */
    public final Object target;

    /**
     * The argument order is target first, then mode.
     */
    public DispatchRunnable2(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode numbers are fixed when the task is built. Renumbering a case changes which action
        // every existing construction site runs. A mode not listed does nothing.
        switch (this.mode) {
            case 3:
                BrokerSearchFragment.requestSearchFocus((BrokerSearchFragment) this.target);
                return;
            case 5:
                // Modes 5, 12, 19 and 23 take a view holder of an adapter rather than a fragment,
                // so the object passed in must be the holder itself, not the adapter.
                ChatAdapter.resetTextLayout((ChatAdapter.ChatViewHolder) this.target);
                return;
            case 9:
                CreateFilterModelFragment.onScrollToTopClick((CreateFilterModelFragment) this.target);
                return;
            case 12:
                FAQAdapter.hideAnswer((FAQAdapter.FAQViewHolder) this.target);
                return;
            case 16:
                GlobalSearchFragment.runDelayedAction((GlobalSearchFragment) this.target);
                return;
            case 17:
                // Modes 17, 20, 25 and 26 each call a tick method once per run. This class keeps
                // no schedule of its own, so any repeat comes from the task being posted again.
                GoldOrdersFragment.runRefreshTick((GoldOrdersFragment) this.target);
                return;
            case 19:
                InboxAdapter.resetCollapsedViews((InboxAdapter.InboxViewHolder) this.target);
                return;
            case 20:
                MarketFlowFragment.refreshTick((MarketFlowFragment) this.target);
                return;
            case 22:
                MembershipFragment.fetchMembershipStatus((MembershipFragment) this.target);
                return;
            case 23:
                NoteAdapter.runHolderUpdate((NoteAdapter.NoteViewHolder) this.target);
                return;
            case 25:
                PredictionContestFragment.onRefreshTick((PredictionContestFragment) this.target);
                return;
            case 26:
                PredictionContestInfoFragment.onRefreshTick((PredictionContestInfoFragment) this.target);
                return;
        }
    }
}
