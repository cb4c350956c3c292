/*
 * Routes a view click to one of many screens or adapters by an integer action id fixed at
 * construction. The stored target is cast to the type that id expects, and the click is forwarded
 * to a static handler, an instance method, a listener or a Kotlin function. One class serves every
 * id, so the id and the target's type must agree when a handler is built; a mismatch only shows up
 * as a ClassCastException when the view is clicked.
 */
package ir.tapsell.plus;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;


import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.Flashbar;
import ir.lorritor.bourse.adapters.FilterModelAdapter;
import ir.lorritor.bourse.adapters.FilterModelConditionAdapter;
import ir.lorritor.bourse.ui.AssemblyFragment;
import ir.lorritor.bourse.ui.CryptoForexFragment;
import ir.lorritor.bourse.ui.CurrencyBubblesFragment;
import ir.lorritor.bourse.ui.CurrencyFragment;
import ir.lorritor.bourse.ui.ETFFragment;
import ir.lorritor.bourse.ui.FAQFragment;
import ir.lorritor.bourse.ui.chat.FollowUsersFragment;
import ir.lorritor.bourse.ui.education.EducationArticlesFragment;
import ir.lorritor.bourse.ui.education.EducationCategoriesFragment;
import ir.lorritor.bourse.ui.education.EducationLatestArticlesFragment;
import ir.lorritor.bourse.ui.filtermodel.FilterModelShareFragment;
import ir.lorritor.bourse.ui.filtermodel.FilterModelStoreMoreFragment;
import ir.lorritor.bourse.ui.search.GlobalSearchFragment;
import ir.lorritor.broker.ui.BrokerForgetPasswordFragment;
import ir.lorritor.broker.ui.BrokerLoginFragment;
import ir.lorritor.broker.ui.BrokerOrdersFragment;
import ir.lorritor.broker.ui.BrokerSearchFragment;
import ir.lorritor.broker.ui.BrokerTransactionsFragment;
import ir.lorritor.gold.ui.GoldChartActivity;
import ir.lorritor.gold.ui.GoldDepositBottomSheetFragment;
import ir.lorritor.gold.ui.GoldFAQFragment;
import ir.lorritor.gold.ui.GoldRulesFragment;

import kotlin.jvm.functions.Function0;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Object the click acts on; its required type depends on actionId and is checked only by the
     * cast in onClick.
     */
    public final Object target;
    /**
     * Selects the branch taken in onClick; it never changes after construction.
     */
    public final int actionId;

    /**
     * Shortcut for a handler whose click just runs the given function, using id 24.
     */
    ClickHandler(Function0 reloadAction) {
        this.actionId = 24;
        this.target = reloadAction;
    }

    public ClickHandler(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any id without its own case, such as 0, 7, 11 or anything above 28, reaches the default
        // branch and then needs a GoldRulesFragment target.
        switch (this.actionId) {
            case 1:
                // Most ids pass both the target and the clicked view to a static method on the
                // target's class.
                AssemblyFragment.handleClick((AssemblyFragment) this.target, view);
                return;
            case 2:
                // Ids 2 and 3 expect the target to be a BrokerApi.CaptchaListener, not the
                // fragment whose static method is called.
                BrokerForgetPasswordFragment.refreshCaptcha((BrokerApi.CaptchaListener) this.target, view);
                return;
            case 3:
                BrokerLoginFragment.refreshCaptcha((BrokerApi.CaptchaListener) this.target, view);
                return;
            case 4:
                BrokerOrdersFragment.onRetryClick((BrokerOrdersFragment) this.target, view);
                return;
            case 5:
                BrokerSearchFragment.onRetrySearchClick((BrokerSearchFragment) this.target, view);
                return;
            // Id 6 calls the fragment's own instance method instead of a static helper.
            case 6:
                ((BrokerTransactionsFragment) this.target).onRetryClick(view);
                return;
            case 8:
                CryptoForexFragment.retryLoadCurrencies((CryptoForexFragment) this.target, view);
                return;
            case 9:
                CurrencyBubblesFragment.handleClick((CurrencyBubblesFragment) this.target, view);
                return;
            case 10:
                CurrencyFragment.onRetryClick((CurrencyFragment) this.target, view);
                return;
            case 12:
                ETFFragment.onRetryClick((ETFFragment) this.target, view);
                return;
            case 13:
                EducationArticlesFragment.onRetryClick((EducationArticlesFragment) this.target, view);
                return;
            case 14:
                EducationCategoriesFragment.onRetryClick((EducationCategoriesFragment) this.target, view);
                return;
            case 15:
                EducationLatestArticlesFragment.onRetryClick((EducationLatestArticlesFragment) this.target, view);
                return;
            case 16:
                FAQFragment.onRetryClick((FAQFragment) this.target, view);
                return;
            case 17:
                FilterModelAdapter.showLiveTipMessage((FilterModelAdapter) this.target, view);
                return;
            case 18:
                // Id 18 expects a view holder as target, not the adapter itself.
                FilterModelAdapter.triggerInfoClick((FilterModelAdapter.FilterModelViewHolder) this.target, view);
                return;
            case 19:
                FilterModelConditionAdapter.onAddClick((FilterModelConditionAdapter) this.target, view);
                return;
            case 20:
                FilterModelShareFragment.onRetryClick((FilterModelShareFragment) this.target, view);
                return;
            case 21:
                FilterModelStoreMoreFragment.onRetryClick((FilterModelStoreMoreFragment) this.target, view);
                return;
            case 22:
                Flashbar.ActionListener actionListener = (Flashbar.ActionListener) this.target;
                // Id 22 accepts a null target and then does nothing; the clicked view is not
                // passed to the listener.
                if (actionListener != null) {
                    actionListener.onAction();
                    return;
                }
                return;
            case 23:
                FollowUsersFragment.onRetryClick((FollowUsersFragment) this.target, view);
                return;
            case 24:
                Function0 reloadAction = (Function0) this.target;
                // Id 24 has no null check, so a null function throws NullPointerException on
                // click.
                reloadAction.invoke();
                return;
            case 25:
                GlobalSearchFragment.handleClick((GlobalSearchFragment) this.target, view);
                return;
            case 26:
                GoldChartActivity goldChartActivity = (GoldChartActivity) this.target;
                Helpers.Factory.showAlertDialog(goldChartActivity, "این گزینه ارتفاع نمودار قیمت را نسبت به نمودار اندیکاتورها تعیین می\u200cکند.", true, null);
                return;
            case 27:
                GoldDepositBottomSheetFragment.dismissOnClick((GoldDepositBottomSheetFragment) this.target, view);
                return;
            case 28:
                GoldFAQFragment.onRetryClick((GoldFAQFragment) this.target, view);
                return;
            default:
                GoldRulesFragment.onRetryClick((GoldRulesFragment) this.target, view);
                return;
        }
    }
}
