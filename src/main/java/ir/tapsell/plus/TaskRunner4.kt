/*
 * Runs one small task chosen by an integer code, using two captured values that each case casts to
 * the types it expects. The cases fall into several groups: starting ads, putting fetched results
 * into fragments and hiding their loading views, and completing futures. Others set thread
 * priority and policy, build a date-format error text, remove a window view, or scroll a strip to
 * its end. Because the casts come first, a value that does not match its code fails with
 * ClassCastException even in cases that wrap their later work in a try.
 */
package ir.tapsell.plus

import android.content.Context
import android.content.Intent
import android.os.StrictMode
import android.view.View
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.window.embedding.ExtensionEmbeddingBackend

import com.adivery.sdk.AdiveryBannerAdViewBase
import com.adivery.sdk.networks.adivery.AdActivity
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables

import ir.lorritor.bourse.calls.AssemblyService
import ir.lorritor.bourse.calls.FilterModelStoreApi
import ir.lorritor.bourse.calls.FilterService
import ir.lorritor.bourse.ui.AssemblyFragment
import ir.lorritor.bourse.ui.CryptoForexFragment
import ir.lorritor.bourse.ui.CurrencyBubblesFragment
import ir.lorritor.bourse.ui.CurrencyFragment
import ir.lorritor.bourse.ui.ETFFragment
import ir.lorritor.bourse.ui.filtermodel.FilterModelStoreMoreFragment
import ir.lorritor.bourse.ui.signal.FiltersFragment
import ir.lorritor.bourse.ui.user.CreditFragment
import ir.lorritor.broker.ui.BrokerSearchFragment

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Callable

// Runs one of several deferred actions, selected by [type], on the two captured values.
class TaskRunner4(
    val type: Int,
    val first: Any,
    val second: Any,
) : Runnable {
    /**
     * Works under the PendingResults object's own lock. While results is still null, the future
     * itself is queued in pending. Once results exists, the future's value is read with get() and
     * appended directly.
     */
    private fun addResult() {
        val self = first as PendingResults
        val value = second as ValueFuture<Any?>
        synchronized(self) {
            if (self.results == null) {
                self.pending.add(value)
            } else {
                self.results!!.add(value.get())
            }
        }
    }

    private fun showInterstitial() {
        val first = first as AppLovinInterstitialAdDialog
        val second = second as InterstitialAdRequest
        AppLovinInterstitialHelper.showAd(first, second)
    }

    private fun loadIncentivized() {
        val first = first as AppLovinIncentivizedInterstitial
        val second = second as AppLovinAdLoadListener
        AppLovinRewardedHelper.loadAd(first, second)
    }

    /**
     * Any type not listed, including negative values, falls through to the final else branch.
     */
    override fun run() {
        when (type) {
            0 -> showInterstitial()
            1 -> loadIncentivized()
            2 -> {
                val first = first as com.adivery.sdk.e1
                val second = second as Context
                AdActivity.a.a(first, second)
            }

            3 -> {
                val first = first as AdiveryBannerAdViewBase
                val second = second as View
                AdiveryBannerAdViewBase.a(first, second)
            }

            // The result is stored before showAssembly runs, and the loading overlay is hidden
            // only after rendering succeeds. An exception in any step is ignored, which leaves the
            // overlay visible.
            4 -> {
                val self = first as AssemblyFragment
                val result = second as AssemblyService.AssemblyResult
                try {
                    self.globalAssembly = result.assemblyValue
                    self.showAssembly()
                    self.binding.loading.root.visibility = View.GONE
                } catch (_: Exception) {}
            }

            5 -> BrokerSearchFragment.showKeyboardDelayed(
                first as BrokerSearchFragment, second as View
            )

            6 -> Callables.a(first as Supplier<*>, second as Runnable)
            7 -> {
                val self = first as ProviderFuture
                val value = second as ValueFuture<Any?>
                // This allows a single provide. If delegate is no longer the UNSET sentinel, an
                // IllegalStateException with this message is thrown before any state changes.
                check(self.delegate === ProviderFuture.UNSET) { "provide() can be called only once." }
                val completer: DeferredProvider.Completer<Any?>?
                synchronized(self) {
                    completer = self.completer
                    self.completer = null
                    self.delegate = value
                }
                completer!!.complete(value)
            }

            8 -> addResult()
            9 -> (first as FlagStore).setFlag(second as String, false)
            10 -> (first as ReportController).core.userData.setIdentifier(second as String)
            11 -> (first as ReportController).core.userData.setKeys(second as Map<*, *>)
            12 -> CreditFragment.buyForcedPackage(
                first as CreditFragment, second as CreditPlans.TimeFrame
            )

            13 -> {
                val self = first as CryptoForexFragment
                val result = second as CurrencyService.CurrencyResult
                try {
                    self.globalCurrencies = result.currenciesList
                    self.showCurrencies()
                    self.showMarketHours(result.marketHoursValue)
                    self.binding.loading.root.visibility = View.GONE
                } catch (_: Exception) {}
            }

            // In this case the order is reversed: first holds the result and second holds the
            // fragment. Only currencies whose typeValue equals 4 reach the bubbles, copied into a
            // new ArrayList. For example, items typed 1, 4 and 4 yield a two-item list.
            14 -> {
                val result = first as CurrencyService.CurrencyResult
                val fragment = second as CurrencyBubblesFragment
                try {
                    val data = result.currenciesList.filter {
                        it.typeValue == 4
                    }
                    fragment.showBubbles(ArrayList(data))
                    fragment.binding.loading.root.visibility = View.GONE
                } catch (_: Exception) {}
            }

            15 -> {
                val self = first as CurrencyFragment
                val result = second as CurrencyService.CurrencyResult
                try {
                    self.globalCurrencies = result.currenciesList
                    self.showCurrencies()
                    self.binding.loading.root.visibility = View.GONE
                } catch (_: Exception) {}
            }

            // The priority is set and any stored thread policy installed before the wrapped task
            // runs, so the task executes under both. A null policy leaves the thread's current
            // StrictMode policy in place.
            16 -> {
                val first = first as PriorityThreadFactory
                val second = second as Runnable
                android.os.Process.setThreadPriority(first.priority)
                first.threadPolicy?.let(StrictMode::setThreadPolicy)
                second.run()
            }

            // Builds a three-line error: the invalid-format message, the expected pattern, and an
            // example based on today's date. Spaces in the pattern and the example become
            // non-breaking spaces (U+00A0), so a line cannot wrap inside either one.
            17 -> {
                val first = first as com.google.android.material.datepicker.f
                val second = second as String
                val textInputLayout = first.a
                val context = textInputLayout.context
                val invalidFormat =
                    context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format)
                val format = String.format(
                    context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format_use),
                    second.replace(' ', '\u00A0')
                )
                val invalidFormatExample =
                    context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format_example)
                val format2 =
                    first.b.format(Date(CalendarUtils.today().timeInMillis)).replace(' ', '\u00A0')
                val format3 = String.format(invalidFormatExample, format2)
                textInputLayout.error = "$invalidFormat\n$format\n$format3"
                first.a()
            }

            // Runs the callable and settles the adapter's future either way: with the returned
            // value on success, or with the caught exception otherwise. Errors that are not
            // Exceptions are not caught here.
            18 -> {
                val callable = first as Callable<*>
                val imageCacheStats = (second as MultiTargetAdapter).future as ResultFuture<Any?>
                try {
                    imageCacheStats.set(callable.call())
                } catch (e: Exception) {
                    imageCacheStats.setException(e)
                }
            }

            19 -> DispatchQueue.a(
                first as DispatchQueue, second as Runnable
            )

            // Both lists are stored before showETF is called. The loading view is hidden only if
            // rendering did not throw.
            20 -> {
                val self = first as ETFFragment
                val result = second as EtfService.EtfResult
                try {
                    self.globalETF = result.etfList
                    self.globalVolumes = result.volumeList
                    self.showETF()
                    self.binding.loading.root.visibility = View.GONE
                } catch (_: Exception) {}
            }

            21 -> {
                val first = first as Map.Entry<*, *>
                val second = second as ResultEvent
                // Only the entry's key is used, and its value is ignored. The key is subscribed
                // with the event.
                val resultSource = first.key as ResultSource
                resultSource.subscribe(second)
            }

            22 -> {
                val first = first as ExtensionEmbeddingBackend.SplitListenerWrapper
                val second = second as ArrayList<*>
                ExtensionEmbeddingBackend.SplitListenerWrapper.a(first, second)
            }

            23 -> (first as com.google.firebase.messaging.d).a(second as Intent)
            24 -> {
                val self = first as FilterModelStoreMoreFragment
                val result = second as FilterModelStoreApi.FilterModelStoreResult
                try {
                    self.showStrategies(result)
                    self.binding.loading.root.visibility = View.GONE
                    self.binding.progressLoading.visibility = View.GONE
                } catch (_: Exception) {}
            }

            25 -> {
                val self = first as FiltersFragment
                // If reading the current filters throws, the task stops without touching the
                // views.
                val current = try {
                    self.globalFilters
                } catch (_: Exception) {
                    return
                }
                val newFilters = second as FilterService.FiltersResult
                try {
                    // On the first load the result becomes the stored value. On later loads its
                    // items are appended to the existing list. In both cases showFilters receives
                    // only the newly arrived result, not the merged list.
                    if (current == null) {
                        self.globalFilters = newFilters
                    } else {
                        self.globalFilters!!.filterItems.addAll(newFilters.filterItems)
                    }
                    self.showFilters(newFilters)
                    self.binding.loading.root.visibility = View.GONE
                    self.binding.progressLoading.visibility = View.GONE
                } catch (_: Exception) {}
            }

            26 -> {
                val first = first as WindowManager
                val second = second as View
                try {
                    // Failures are ignored, such as the view not being attached through this
                    // window manager.
                    first.removeView(second)
                } catch (_: Exception) {}
            }

            27 -> {
                val first = first as FragmentStrictMode.Policy
                val second = second as Violation
                FragmentStrictMode.b(first, second)
            }

            28 -> {
                val first = first as String
                val second = second as Violation
                FragmentStrictMode.a(first, second)
            }

            else -> {
                // Scrolls by the layout's full width. HorizontalScrollView clamps scrollTo to its
                // range, so this lands at the right end. For example, a 1200-pixel strip in a
                // 400-pixel viewport stops at 800.
                val hsv = first as HorizontalScrollView
                val tl = second as LinearLayout
                hsv.scrollTo(tl.width, 0)
            }
        }

    }
}
