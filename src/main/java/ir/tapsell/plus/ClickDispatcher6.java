/*
 * Routes clicks from many screens and list adapters through one listener class. Each instance
 * stores a kind and a target, and onClick casts the target to the type that kind's branch expects
 * before passing it on with the clicked view. Because the cast happens only at click time, a
 * mismatched kind and target pair is created without complaint and fails with a ClassCastException
 * on the first click. Most branches call a retry handler on a fragment; the rest go to adapter,
 * activity and switch handlers.
 */
package ir.tapsell.plus;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;


import ir.lorritor.bourse.MainActivity;
import ir.lorritor.bourse.SelectDateComponent;
import ir.lorritor.bourse.adapters.InboxAdapter;
import ir.lorritor.bourse.adapters.MembershipPackageAdapter;
import ir.lorritor.bourse.adapters.MembershipTypeAdapter;
import ir.lorritor.bourse.adapters.MultipleSearchFilterModelAdvancePresetChipAdapter;
import ir.lorritor.bourse.adapters.PortfolioAdapter;
import ir.lorritor.bourse.ui.GroupFragment;
import ir.lorritor.bourse.ui.IndustriesGroupFragment;
import ir.lorritor.bourse.ui.NewsFragment;
import ir.lorritor.bourse.ui.NotesFragment;
import ir.lorritor.bourse.ui.PutOptionFragment;
import ir.lorritor.bourse.ui.SahameEdalatFragment;
import ir.lorritor.bourse.ui.SettingsFragment;
import ir.lorritor.bourse.ui.filtermodel.LiveFilterModelHistoryFragment;
import ir.lorritor.bourse.ui.instrument.ShareholdersFragment;
import ir.lorritor.bourse.ui.instrument.ShareholdersInfoFragment;
import ir.lorritor.bourse.ui.instrument.ShareholdersInfoHistoryFragment;
import ir.lorritor.bourse.ui.pishro.PishroFragment;
import ir.lorritor.bourse.ui.pishro.PishroScoreHistoryFragment;
import ir.lorritor.bourse.ui.signal.MySignalsFragment;
import ir.lorritor.bourse.ui.signal.SignalsHistoryFragment;
import ir.lorritor.bourse.ui.social.SocialBestUsersFragment;
import ir.lorritor.bourse.ui.social.SocialBlockListFragment;
import ir.lorritor.bourse.ui.strategy.LiveStrategyHistoryFragment;

/** Shared click listener; {@code kind} selects which handler receives the click. */
public final class ClickDispatcher6 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 that are listed have their own case, and any other value
     * falls to the default case.
     */
    public final int kind;
    /**
     * Receives the click through its handler; its runtime type must be the one named in the case
     * for kind, such as GroupFragment for 0.
     */
    public final Object target;

    /**
     * Stores the pair without checking that kind and target agree.
     */
    public ClickDispatcher6(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * No branch inspects the view itself; each passes it on, and the handler decides what the
     * click means.
     */
    @Override
    public final void onClick(View view) {
        // Each case forwards the clicked view to a static handler together with the target.
        switch (this.kind) {
            case 0:
                GroupFragment.onRetryClick((GroupFragment) this.target, view);
                return;
            case 1:
                InboxAdapter.onViewClicked((InboxAdapter) this.target, view);
                return;
            case 2:
                IndustriesGroupFragment.onRetryClick((IndustriesGroupFragment) this.target, view);
                return;
            case 3:
                LiveFilterModelHistoryFragment.onRetryClick((LiveFilterModelHistoryFragment) this.target, view);
                return;
            case 4:
                LiveStrategyHistoryFragment.onRetryClick((LiveStrategyHistoryFragment) this.target, view);
                return;
            case 5:
                // Here the target is a Button rather than a fragment, handed to a MainActivity
                // handler.
                MainActivity.onButtonClicked((Button) this.target, view);
                return;
            // The target is a view holder inside the adapter, not the adapter itself.
            case 7:
                MembershipPackageAdapter.onViewClicked((MembershipPackageAdapter.MembershipPackageViewHolder) this.target, view);
                return;
            case 8:
                MembershipTypeAdapter.onViewClicked((MembershipTypeAdapter) this.target, view);
                return;
            case 9:
                MultipleSearchFilterModelAdvancePresetChipAdapter.onViewClicked((MultipleSearchFilterModelAdvancePresetChipAdapter) this.target, view);
                return;
            case 10:
                // The target is the SwitchCompat itself.
                MySignalsFragment.onSwitchClicked((SwitchCompat) this.target, view);
                return;
            case 12:
                NewsFragment.onRetryClick((NewsFragment) this.target, view);
                return;
            // This is the only branch that calls an instance method on its target instead of a
            // static handler.
            case 13:
                ((NotesFragment) this.target).onRetry(view);
                return;
            case 15:
                PishroFragment.onViewClicked((PishroFragment) this.target, view);
                return;
            case 16:
                PishroScoreHistoryFragment.onRetryClick((PishroScoreHistoryFragment) this.target, view);
                return;
            case 17:
                PortfolioAdapter.onViewClicked((PortfolioAdapter) this.target, view);
                return;
            case 18:
                PutOptionFragment.onRetryClick((PutOptionFragment) this.target, view);
                return;
            case 19:
                SahameEdalatFragment.onRetryClick((SahameEdalatFragment) this.target, view);
                return;
            case 22:
                SettingsFragment.onViewClicked((SettingsFragment) this.target, view);
                return;
            case 23:
                ShareholdersFragment.onRetryClick((ShareholdersFragment) this.target, view);
                return;
            case 24:
                ShareholdersInfoFragment.onRetryClick((ShareholdersInfoFragment) this.target, view);
                return;
            case 25:
                ShareholdersInfoHistoryFragment.onRetryClick((ShareholdersInfoHistoryFragment) this.target, view);
                return;
            case 27:
                SignalsHistoryFragment.onRetryClick((SignalsHistoryFragment) this.target, view);
                return;
            case 28:
                SocialBestUsersFragment.onRetryClick((SocialBestUsersFragment) this.target, view);
                return;
            // Catches every kind without its own case, including 6, 11, 14, 20, 21, 26 and
            // anything above 28 or below 0; for example, kind 6 needs a SocialBlockListFragment
            // target.
            default:
                SocialBlockListFragment.onRetryClick((SocialBlockListFragment) this.target, view);
                return;
        }
    }
}
