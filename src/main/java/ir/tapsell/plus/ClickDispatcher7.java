/*
 * One View.OnClickListener class serves many screens: each instance stores a case index plus two
 * captured objects, and onClick switches on the index. Each case casts those objects to the types
 * it expects and hands them, with the clicked view, to the matching adapter or fragment routine.
 * The index is fixed at construction, so the creator must pair each index with objects of the
 * right types, or the cast in that case throws ClassCastException at click time. Most cases only
 * delegate; case 16 clears chart drawings itself, and case 21 navigates directly.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.navigation.fragment.FragmentKt;

import ir.jalrorio.DrawableChart;
import ir.lorritor.bourse.adapters.AlarmAdapter;
import ir.lorritor.bourse.adapters.AssemblyAdapter;
import ir.lorritor.bourse.adapters.BuySignalAdapter;
import ir.lorritor.bourse.adapters.ChatAdapter;
import ir.lorritor.bourse.adapters.ETFAdapter;
import ir.lorritor.bourse.adapters.EducationCategoriesAdapter;
import ir.lorritor.bourse.adapters.FilterAdapter;
import ir.lorritor.bourse.adapters.FilterModelShareAdapter;
import ir.lorritor.bourse.adapters.FilterModelStoreAdapter;
import ir.lorritor.bourse.adapters.FollowUserAdapter;
import ir.lorritor.bourse.adapters.GeneralSignalBigTradesAdapter;
import ir.lorritor.bourse.adapters.GeneralSignalMaxVolumeAdapter;
import ir.lorritor.bourse.adapters.GeneralSignalQueueGoneAdapter;
import ir.lorritor.bourse.adapters.GeneralSignalResSupAdapter;
import ir.lorritor.bourse.adapters.GeneralSignalTomorrowQueuesAdapter;
import ir.lorritor.bourse.calls.ApiCallbacks;
import ir.lorritor.bourse.calls.AssemblyService;
import ir.lorritor.bourse.calls.BourseApi;
import ir.lorritor.bourse.calls.CallFilterModel;
import ir.lorritor.bourse.calls.CallMySignals;
import ir.lorritor.bourse.calls.EducationApi;
import ir.lorritor.bourse.calls.FilterService;
import ir.lorritor.bourse.ui.ContactFragment;
import ir.lorritor.bourse.ui.chat.ChatTermsFragment;
import ir.lorritor.bourse.ui.filtermodel.CreateFilterModelFragment;
import ir.lorritor.bourse.ui.filtermodel.FilterModelDetailsFragment;
import ir.lorritor.bourse.ui.user.CompareMembershipFragment;
import ir.lorritor.bourse.ui.user.CreditFragment;
import ir.lorritor.broker.adapters.DailyPortfolioAdapter;
import ir.lorritor.broker.ui.BrokerDailyPortfolioFragment;
import ir.lorritor.gold.adapters.FAQAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher7 implements View.OnClickListener {
    /**
     * Selects the switch branch; any value without its own case, such as 11, 14 or anything above
     * 28, goes to the default branch.
     */
    public final int caseIndex;
    /**
     * First captured object, stored untyped; its real type depends on caseIndex and is checked
     * only by the cast inside that case.
     */
    public final Object item;
    /**
     * Second captured object, such as an adapter, a WebView, a Dialog, an EditText,
     * SharedPreferences or a String, depending on the case.
     */
    public final Object owner;

    public ClickDispatcher7(int index, Object item, Object targetRef) {
        this.caseIndex = index;
        this.item = item;
        this.owner = targetRef;
    }

    /**
     * Exactly one branch runs per click, and each returns right after its call, so no case falls
     * through into the next.
     */
    @Override
    public final void onClick(View clickedView) {
        Object clickedItem;
        Object boundInstance;

        // Adapter cases usually take the row data as item and the adapter as owner, and fragment
        // cases take the fragment as item. Cases 17 and 21 differ, so check the casts before
        // reusing an index.
        switch (this.caseIndex) {
            case 0:
                clickedItem = this.item;
                boundInstance = this.owner;
                AlarmAdapter.onEditClick((CallMySignals.MySignal) clickedItem, (AlarmAdapter) boundInstance, clickedView);
                return;
            case 1:
                clickedItem = this.item;
                boundInstance = this.owner;
                AssemblyAdapter.onRowClick((AssemblyService.AssemblyInstrument) clickedItem, (AssemblyAdapter) boundInstance, clickedView);
                return;
            case 2:
                clickedItem = this.item;
                boundInstance = this.owner;
                BuySignalAdapter.onRowClick((BuySignalApi.BuySignal) clickedItem, (BuySignalAdapter) boundInstance, clickedView);
                return;
            case 3:
                clickedItem = this.item;
                boundInstance = this.owner;
                ChatAdapter.onReplyClick((BourseApi.Chat) clickedItem, (ChatAdapter) boundInstance, clickedView);
                return;
            case 4:
                clickedItem = this.item;
                boundInstance = this.owner;
                ChatAdapter.onTagClick((ChatAdapter.ChatViewHolder) clickedItem, (ChatAdapter) boundInstance, clickedView);
                return;
            // Cases 5 and 6 both reload a WebView captured as owner; case 5 goes through a static
            // helper on ChatTermsFragment, and case 6 calls an instance method on
            // CompareMembershipFragment.
            case 5:
                WebView webView5 = (WebView) this.owner;
                ChatTermsFragment.reloadPage((ChatTermsFragment) this.item, webView5, clickedView);
                return;
            case 6:
                WebView webView6 = (WebView) this.owner;
                ((CompareMembershipFragment) this.item).reloadPage(webView6, clickedView);
                return;
            // The fragment is paired with a SharedPreferences instance captured at construction,
            // so the handler receives both together.
            case 7:
                clickedItem = this.item;
                boundInstance = this.owner;
                ContactFragment.onSendClick((ContactFragment) clickedItem, (SharedPreferences) boundInstance, clickedView);
                return;
            // Cases 8 and 9 pair the fragment with the option object captured for that button, a
            // MarketValueTier or a StockNumberOption, so one listener type serves every option
            // button.
            case 8:
                clickedItem = this.item;
                boundInstance = this.owner;
                CreateFilterModelFragment.onMarketValueClick((CreateFilterModelFragment) clickedItem, (MarketValueTier) boundInstance, clickedView);
                return;
            case 9:
                clickedItem = this.item;
                boundInstance = this.owner;
                CreateFilterModelFragment.onStockNumberClick((CreateFilterModelFragment) clickedItem, (StockNumberOption) boundInstance, clickedView);
                return;
            // Cases 10, 12 and 13 all target CreditFragment, each with a different owner: a String
            // amount, a Dialog, and an EditText.
            case 10:
                String amountValue = (String) this.owner;
                CreditFragment.showPreviousPaymentMessage((CreditFragment) this.item, amountValue, clickedView);
                return;
            case 12:
                Dialog dialog12 = (Dialog) this.owner;
                CreditFragment.handleVerifyPreviousClick((CreditFragment) this.item, dialog12, clickedView);
                return;
            case 13:
                EditText editText13 = (EditText) this.owner;
                CreditFragment.onBirthDateClick((CreditFragment) this.item, editText13, clickedView);
                return;
            case 15:
                clickedItem = this.item;
                boundInstance = this.owner;
                DailyPortfolioAdapter.onRowClick((BrokerDailyPortfolioFragment.DailyPortfolioStock) clickedItem, (DailyPortfolioAdapter) boundInstance, clickedView);
                return;
            // item must be the list of DrawableChart objects and owner the Dialog; both are
            // null-checked first, so a missing argument throws before any chart is touched.
            case 16:
                ArrayList<Object> chartListCopy = (ArrayList<Object>) this.item;
                Intrinsics.checkNotNullParameter(chartListCopy, "$charts");
                Dialog dialog16 = (Dialog) this.owner;
                Intrinsics.checkNotNullParameter(dialog16, "$dialog");

                // Remove every drawing from all charts, then close the dialog
                for (Object chartObj : chartListCopy) {
                    // Each element is null-checked and then cast, so a null or non-DrawableChart
                    // element throws partway through, after earlier charts have already been
                    // cleared.
                    Intrinsics.checkNotNullExpressionValue(chartObj, "next(...)");
                    DrawableChart dChart = (DrawableChart) chartObj;

                    dChart.getDrawings().clear();
                    // The active drawing is reset separately from the drawings list, and
                    // invalidate requests a redraw so the cleared state appears.
                    dChart.setActiveDrawing(null);
                    dChart.invalidate();
                }
                // Guarded by isShowing, so a click while the dialog is already closed only clears
                // the charts.
                if (dialog16.isShowing()) {
                    dialog16.dismiss();
                }
                return;
            case 17:
                ETFAdapter etfAdapter = (ETFAdapter) this.item;
                EtfService.EtfInstrument instrument = (EtfService.EtfInstrument) this.owner;
                // The static handler takes the adapter first and the instrument second, matching
                // this reversed storage.
                ETFAdapter.onInstrumentClick(etfAdapter, instrument, clickedView);
                return;
            case 18:
                EducationApi.EducationCategory categoryItem = (EducationApi.EducationCategory) this.item;
                clickedItem = this.owner;
                EducationCategoriesAdapter.onRowClick(categoryItem, (EducationCategoriesAdapter) clickedItem, clickedView);
                return;
            case 19:
                // Here the row's view holder is passed in place of an adapter.
                FAQAdapter.handleRowClick(
                        (ApiService.FAQ) this.item,
                        (FAQAdapter.FAQViewHolder) this.owner,
                        clickedView
                );
                return;
            case 20:
                clickedItem = this.item;
                boundInstance = this.owner;
                FilterAdapter.onRowClick((FilterService.Filter) clickedItem, (FilterAdapter) boundInstance, clickedView);
                return;
            case 21:
                // findNavController resolves the controller from this fragment, so the fragment
                // must sit inside a navigation host. The value from getCredit_needed() is carried
                // under "credit_needed": for example, a result reporting 50 gives a Bundle with
                // credit_needed=50 for the credit screen.
                FilterModelDetailsFragment modelDetailsFragment21 = (FilterModelDetailsFragment) this.owner;
                Intrinsics.checkNotNullParameter(modelDetailsFragment21, "this$0");
                Bundle creditBundle21 = new Bundle();
                creditBundle21.putInt("credit_needed", ((CallFilterModel.VerifyCodeResult) this.item).getCredit_needed());
                FragmentKt.findNavController(modelDetailsFragment21).navigate(ir.lorritor.bourse.R.id.navigation_credit, creditBundle21);
                return;
            case 22:
                clickedItem = this.item;
                boundInstance = this.owner;
                FilterModelShareAdapter.onShareClick((CallFilterModel.FilterModelsShare) clickedItem, (FilterModelShareAdapter) boundInstance, clickedView);
                return;
            case 23:
                clickedItem = this.item;
                boundInstance = this.owner;
                FilterModelStoreAdapter.onRowClick((CallFilterModel.FilterModelsShare) clickedItem, (FilterModelStoreAdapter) boundInstance, clickedView);
                return;
            case 24:
                clickedItem = this.item;
                boundInstance = this.owner;
                FollowUserAdapter.onItemClick((BourseApi.FollowUsersResult) clickedItem, (FollowUserAdapter) boundInstance, clickedView);
                return;
            // Cases 25 to 27 share the openInstrument entry point on three signal adapters, and
            // each casts owner to its own adapter type.
            case 25:
                clickedItem = this.item;
                boundInstance = this.owner;
                GeneralSignalBigTradesAdapter.openInstrument((ApiCallbacks.GeneralSignal) clickedItem, (GeneralSignalBigTradesAdapter) boundInstance, clickedView);
                return;
            case 26:
                clickedItem = this.item;
                boundInstance = this.owner;
                GeneralSignalMaxVolumeAdapter.openInstrument((ApiCallbacks.GeneralSignal) clickedItem, (GeneralSignalMaxVolumeAdapter) boundInstance, clickedView);
                return;
            case 27:
                clickedItem = this.item;
                boundInstance = this.owner;
                GeneralSignalQueueGoneAdapter.openInstrument((ApiCallbacks.GeneralSignal) clickedItem, (GeneralSignalQueueGoneAdapter) boundInstance, clickedView);
                return;
            case 28:
                clickedItem = this.item;
                boundInstance = this.owner;
                GeneralSignalResSupAdapter.onHammerChartClick((ApiCallbacks.GeneralSignal) clickedItem, (GeneralSignalResSupAdapter) boundInstance, clickedView);
                return;
            // Handles every index not listed above, including 11, 14 and 29, by treating item as a
            // GeneralSignal and owner as a GeneralSignalTomorrowQueuesAdapter; any other pairing
            // throws ClassCastException here.
            default:
                clickedItem = this.item;
                boundInstance = this.owner;
                GeneralSignalTomorrowQueuesAdapter.onQueueRowClick((ApiCallbacks.GeneralSignal) clickedItem, (GeneralSignalTomorrowQueuesAdapter) boundInstance, clickedView);
                return;
        }
    }
}
