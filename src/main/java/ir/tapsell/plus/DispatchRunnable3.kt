package ir.tapsell.plus

import android.app.job.JobParameters
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.location.Location
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import androidx.profileinstaller.ProfileInstallerInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.microsoft.clarity.k.G
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import ir.lorritor.bourse.AppState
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
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Runs one of 29 actions chosen by caseIndex. receiver and payload are untyped and cast by the
 * chosen branch.
 */
class DispatchRunnable3(
    val caseIndex: Int,
    val receiver: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        // Any index outside 0..28 falls through to the shareholder-history branch. The index must
        // match the types stored in receiver and payload, or a cast throws.
        when (caseIndex) {
            0 -> G.b(receiver as WebView?, payload as G?)
            1 -> {
                val result = payload as ApiCallbacks.GeneralSignalsResult
                val fragment = receiver as GeneralSignalsFragment
                try {
                    fragment.showGeneralSignals2(result)
                    // The hide call is inside the try, so if rendering throws, the loading view
                    // stays visible.
                    fragment.binding.loading.root.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
            2 -> GlobalSearchFragment.previewResultLambda(receiver as GlobalSearchFragment, payload as View)
            3 -> {
                val orders = payload as ExchangeApi.GoldOrdersResult
                val fragment = receiver as GoldOrdersFragment
                try {
                    // The orders are stored before showGold, so the field is set even if showGold
                    // throws.
                    fragment.globalGoldOrders = orders
                    fragment.showGold(orders)
                } catch (e: Exception) {
                }
                // The hide step runs even if rendering threw, but only while the fragment is
                // attached and its binding exists, since binding would throw otherwise.
                if (!fragment.detached && fragment._binding != null) {
                    fragment.binding.loading.root.visibility = View.GONE
                    fragment.binding.progressRefresh.visibility = View.GONE
                    Helpers.logEvent("Gold Info")
                }
            }
            4 -> GroupFragment.onGroupLoaded(receiver as GroupFragment, payload as StockGroupApi.GroupResult)
            5 -> {
                val callback = payload as ResultCallback5<Any?>
                val producer = receiver as ResultProducer
                try {
                    // Every outcome reaches the callback: either the produced value or the
                    // exception that produce threw.
                    callback.setResult(producer.produce())
                } catch (e: Exception) {
                    callback.setException(e)
                }
            }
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
            7 -> InstrumentFragment.onStartLambda(receiver as InstrumentFragment?, payload as RelativeLayout?)
            8 -> {
                val instrument = payload as InstrumentService.Instrument
                val fragment = receiver as InstrumentFragment
                try {
                    fragment.showInstrument(instrument)
                } catch (e: Exception) {
                }
                if (!fragment.detached && fragment._binding != null) {
                    fragment.binding.loading.root.visibility = View.GONE
                    fragment.binding.progressRefresh.visibility = View.GONE
                    Helpers.logEvent("Instrument")
                }
            }
            9 -> {
                JobInfoSchedulerService.a
                (receiver as JobInfoSchedulerService).jobFinished(payload as JobParameters?, false)
            }
            10 -> {
                val runnable = payload as Runnable?
                val queue = receiver as SerialTaskQueue
                val semaphore = queue.semaphore
                try {
                    // The permit is released and the next task scheduled in finally, so a throwing
                    // task, or a null payload failing at !!, cannot stall the queue.
                    runnable!!.run()
                } finally {
                    semaphore.release()
                    queue.scheduleNext()
                }
            }
            11 -> {
                val fragment = receiver as LiveFilterModelHistoryFragment
                val previous = fragment.globalLiveFilterModelHistory
                val result = payload as CallFilterModel.LiveFilterModelHistoryResult
                try {
                    // The first page becomes the stored result itself. Later pages append their
                    // items to it, while showLiveFilterModelHistory receives only the new page.
                    if (previous == null) {
                        fragment.globalLiveFilterModelHistory = result
                    } else {
                        fragment.globalLiveFilterModelHistory!!.notifications.addAll(result.notifications)
                    }
                    fragment.showLiveFilterModelHistory(result)
                    fragment.binding.loading.root.visibility = View.GONE
                    fragment.binding.progressLoading.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
            12 -> {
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
            13 -> {
                val location = payload as Location?
                @Suppress("UNCHECKED_CAST")
                (receiver as Consumer<Location?>).accept(location)
            }
            14 -> MembershipTypeAdapter.itemViewLambda(receiver as MembershipTypeAdapter.GroupViewHolder, payload as MembershipTypeAdapter)
            15 -> {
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
            17 -> ProfileInstallerInitializer.a(receiver as ProfileInstallerInitializer?, payload as Context?)
            18 -> {
                val result = payload as PutOptionService.PutOptionResult
                val fragment = receiver as PutOptionFragment
                try {
                    fragment.globalPutOption = result.putOptions
                    fragment.showPutOptions()
                    fragment.binding.loading.root.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
            19 -> {
                val layout = receiver as RadialPickerLayout
                layout.v = true
                // The payload must be a non-empty Boolean array; only its first element is used.
                // The value from b is adjusted by f, then applied and reported, so the listener
                // gets the adjusted value.
                layout.c_3 = layout.b(layout.x, (payload as Array<Boolean>)[0], false)
                layout.c_3 = layout.f(layout.c_3, layout.currentItemShowing)
                layout.e(layout.c_3, true, layout.currentItemShowing)
                layout.e.onValueSelected(layout.c_3)
            }
            20 -> RemovalListeners.a(receiver as RemovalListener<Any?, Any?>?, payload as RemovalNotification<Any?, Any?>?)
            21 -> {
                val watcher = receiver as WatcherHolder
                try {
                    PriorityDispatcher.dispatch(watcher.task, Priority.HIGHEST)
                } catch (e: Exception) {
                }
                (payload as CountDownLatch).countDown()
            }
            22 -> ResSupFragment.onPreferencesReady(receiver as ResSupFragment?, payload as SharedPreferences?)
            23 -> (receiver as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            24 -> {
                val client = receiver as OkHttpClient
                val builder = payload as Request.Builder
                // The request runs on a newly started thread, so the dispatching thread never
                // waits on the network call.
                thread { RequestExecutor(client, builder).invoke() }
            }
            25 -> {
                val result = payload as SahameEdalatApi.SahameEdalatResult
                val fragment = receiver as SahameEdalatFragment
                try {
                    fragment.globalSahameEdalat = result.sahameEdalat
                    fragment.showSahameEdalat()
                    fragment.binding.loading.root.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
            26 -> SearchFragment.onCreateOptionsMenuLambda(receiver as SearchFragment?, payload as View?)
            27 -> {
                val result = payload as WatcherApi.WatcherResult
                val fragment = receiver as SearchFragment
                // When detached, nothing is updated: the watcher key, globalWatcherResult and
                // AppState.watcherLoading keep their previous values.
                if (!fragment.detached && fragment._binding != null) {
                    try {
                        fragment.showWatcherResult(result)
                    } catch (e: Exception) {
                    }
                    // Key and token are stored together, and only when the result carries a key.
                    if (result.watcherKey != null) {
                        AppState.updateWatcherKey(result.watcherKey)
                        AppState.updateWatcherToken(result.watcherToken)
                    }
                    fragment.binding.loading.root.visibility = View.GONE
                    fragment.globalWatcherResult = result
                    AppState.watcherLoading = false
                }
            }
            28 -> {
                val result = payload as CallShareholder.ShareholderResult
                val fragment = receiver as ShareholdersFragment
                try {
                    fragment.globalShareholders = result.shareholders
                    fragment.showShareholders()
                    fragment.binding.loading.root.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
            else -> {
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
