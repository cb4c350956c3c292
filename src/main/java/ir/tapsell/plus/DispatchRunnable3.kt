/*
 * Routes a numbered case to one of several screen callbacks, using receiver as the target and
 * payload as its input. Most branches take an API result, store it on a fragment field, redraw the
 * fragment, then hide its loading views. A few branches only forward both objects to a static
 * helper on the target class. One branch starts an HTTP request on a new thread. The runnable
 * keeps no state of its own, so every effect lands on the receiver.
 */
package ir.tapsell.plus

import android.content.SharedPreferences
import android.view.View
import android.widget.RelativeLayout
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RequestExecutor
import ir.lorritor.bourse.adapters.MembershipTypeAdapter
import ir.lorritor.bourse.calls.ApiCallbacks
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.calls.CallShareholder
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.calls.IndustryService
import ir.lorritor.bourse.calls.InstrumentService
import ir.lorritor.bourse.calls.NewsApi
import ir.lorritor.bourse.calls.StockGroupApi
import ir.lorritor.bourse.calls.WatcherApi
import ir.lorritor.bourse.ui.GroupFragment
import ir.lorritor.bourse.ui.IndustriesGroupFragment
import ir.lorritor.bourse.ui.NewsFragment
import ir.lorritor.bourse.ui.PutOptionFragment
import ir.lorritor.bourse.ui.SahameEdalatFragment
import ir.lorritor.bourse.ui.filtermodel.LiveFilterModelHistoryFragment
import ir.lorritor.bourse.ui.instrument.InstrumentFragment
import ir.lorritor.bourse.ui.instrument.ShareholdersFragment
import ir.lorritor.bourse.ui.instrument.ShareholdersHistoryFragment
import ir.lorritor.bourse.ui.portfolio.PortfolioFragment
import ir.lorritor.bourse.ui.ressup.ResSupFragment
import ir.lorritor.bourse.ui.search.GlobalSearchFragment
import ir.lorritor.bourse.ui.search.SearchFragment
import ir.lorritor.bourse.ui.signal.GeneralSignalsFragment
import ir.lorritor.bourse.ui.strategy.LiveStrategyHistoryFragment
import ir.lorritor.gold.ui.GoldOrdersFragment
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Runs one of the app's actions chosen by caseIndex. receiver and payload are untyped and cast by the
 * chosen branch.
 */
class DispatchRunnable3(
    val caseIndex: Int,
    val receiver: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        // Any index not listed falls through to the shareholder-history branch. The index must
        // match the types stored in receiver and payload, or a cast throws.
        when (caseIndex) {
            1 -> {
                // Both casts sit outside the try, so a payload or receiver of the wrong type
                // throws out of run, while failures during display are swallowed silently.
                val result = payload as ApiCallbacks.GeneralSignalsResult
                val fragment = receiver as GeneralSignalsFragment
                try {
                    fragment.showGeneralSignals2(result)
                    // The loading overlay is hidden only when showGeneralSignals2 returns without
                    // throwing. If it throws, the spinner stays on screen.
                    fragment.binding.loading.root.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
            2 -> GlobalSearchFragment.previewResultLambda(receiver as GlobalSearchFragment, payload as View)
            3 -> {
                val orders = payload as ExchangeApi.GoldOrdersResult
                val fragment = receiver as GoldOrdersFragment
                try {
                    // The result is stored before it is drawn, so the fragment keeps the data even
                    // when showGold throws.
                    fragment.globalGoldOrders = orders
                    fragment.showGold(orders)
                } catch (e: Exception) {
                }
                // This check runs after the try whether or not showing succeeded. The spinners are
                // hidden and the event is logged only while the fragment is attached and still
                // holds a binding.
                if (!fragment.detached && fragment._binding != null) {
                    fragment.binding.loading.root.visibility = View.GONE
                    fragment.binding.progressRefresh.visibility = View.GONE
                    Helpers.logEvent("Gold Info")
                }
            }
            4 -> GroupFragment.onGroupLoaded(receiver as GroupFragment, payload as StockGroupApi.GroupResult)
            6 -> {
                val result = payload as IndustryService.IndustryGroupResult
                val fragment = receiver as IndustriesGroupFragment
                try {
                    fragment.globalGroup = result.group
                    fragment.showGroup()
                    fragment.binding.loading.root.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
            // Both casts are nullable, so a null receiver or payload reaches the helper as null
            // instead of failing here.
            7 -> InstrumentFragment.onStartLambda(receiver as InstrumentFragment?, payload as RelativeLayout?)
            8 -> {
                val instrument = payload as InstrumentService.Instrument
                val fragment = receiver as InstrumentFragment
                try {
                    fragment.showInstrument(instrument)
                } catch (e: Exception) {
                }
                // As in case 3, this cleanup and logging run even when showInstrument threw,
                // provided the view still exists.
                if (!fragment.detached && fragment._binding != null) {
                    fragment.binding.loading.root.visibility = View.GONE
                    fragment.binding.progressRefresh.visibility = View.GONE
                    Helpers.logEvent("Instrument")
                }
            }
            11 -> {
                val fragment = receiver as LiveFilterModelHistoryFragment
                val previous = fragment.globalLiveFilterModelHistory
                val result = payload as CallFilterModel.LiveFilterModelHistoryResult
                try {
                    // The first result becomes the stored history. Each later result adds its
                    // notifications to that stored list, so 20 stored plus 20 new gives 40.
                    // showLiveFilterModelHistory is passed only the new page.
                    if (previous == null) {
                        fragment.globalLiveFilterModelHistory = result
                    } else {
                        fragment.globalLiveFilterModelHistory!!.notifications.addAll(result.notifications)
                    }
                    fragment.showLiveFilterModelHistory(result)
                    fragment.binding.loading.root.visibility = View.GONE
                    // Both the full-screen loader and the paging progress bar are cleared, because
                    // this branch serves the first load and later pages alike.
                    fragment.binding.progressLoading.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
            12 -> {
                // Same store-or-append pattern as case 11, applied to strategy history.
                val fragment = receiver as LiveStrategyHistoryFragment
                val previous = fragment.globalLiveStrategyHistory
                val result = payload as CallStrategy.LiveStrategyHistoryResult
                try {
                    if (previous == null) {
                        fragment.globalLiveStrategyHistory = result
                    } else {
                        fragment.globalLiveStrategyHistory!!.notifications.addAll(result.notifications)
                    }
                    fragment.showLiveStrategyHistory(result)
                    fragment.binding.loading.root.visibility = View.GONE
                    fragment.binding.progressLoading.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
            14 -> MembershipTypeAdapter.itemViewLambda(receiver as MembershipTypeAdapter.GroupViewHolder, payload as MembershipTypeAdapter)
            15 -> {
                // Same store-or-append pattern, applied to news. Only the new page is passed to
                // showNews.
                val fragment = receiver as NewsFragment
                val previous = fragment.globalNews
                val result = payload as NewsApi.NewsResult
                try {
                    if (previous == null) {
                        fragment.globalNews = result
                    } else {
                        fragment.globalNews!!.news.addAll(result.news)
                    }
                    fragment.showNews(result)
                    fragment.binding.loading.root.visibility = View.GONE
                    fragment.binding.progressLoading.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
            16 -> PortfolioFragment.onViewReady(receiver as PortfolioFragment, payload as View)
            18 -> {
                val result = payload as PutOptionService.PutOptionResult
                val fragment = receiver as PutOptionFragment
                try {
                    // Here the list replaces the field instead of appending, so each result
                    // overwrites the previous put options.
                    fragment.globalPutOption = result.putOptions
                    fragment.showPutOptions()
                    fragment.binding.loading.root.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
            // Nullable casts let a null fragment or null preferences pass through to the helper.
            22 -> ResSupFragment.onPreferencesReady(receiver as ResSupFragment?, payload as SharedPreferences?)
            24 -> {
                val client = receiver as OkHttpClient
                val builder = payload as Request.Builder
                // The request runs on a new plain thread, so run returns at once and does not wait
                // for the response.
                thread { RequestExecutor(client, builder).invoke() }
            }
            25 -> {
                val result = payload as SahameEdalatApi.SahameEdalatResult
                val fragment = receiver as SahameEdalatFragment
                try {
                    // The field is replaced wholesale before showSahameEdalat reads it. Nothing is
                    // accumulated across calls.
                    fragment.globalSahameEdalat = result.sahameEdalat
                    fragment.showSahameEdalat()
                    fragment.binding.loading.root.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
            28 -> {
                val result = payload as CallShareholder.ShareholderResult
                val fragment = receiver as ShareholdersFragment
                try {
                    // The shareholder list is overwritten on each call, then showShareholders
                    // redraws it from the field.
                    fragment.globalShareholders = result.shareholders
                    fragment.showShareholders()
                    fragment.binding.loading.root.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
            else -> {
                // Unlisted indices such as 5, 13 or 30 all land here. Each of them needs a
                // ShareholderHistoryResult payload and a ShareholdersHistoryFragment receiver.
                val result = payload as CallShareholder.ShareholderHistoryResult
                val fragment = receiver as ShareholdersHistoryFragment
                try {
                    fragment.globalShareholdersHistory = result.shareholderHistories
                    fragment.showShareholders()
                    fragment.binding.loading.root.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        }
    }
}
