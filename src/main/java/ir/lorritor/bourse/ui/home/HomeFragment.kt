/*
 * Hosts a tab strip and view pager of section pages, adds the dollar-value and global-search menu
 * actions, and on the first menu creation after an app update spotlights the dollar-value action.
 * onCreateView builds the binding and pager, onCreateOptionsMenu inflates both menus and then
 * starts the showcase, and onOptionsItemSelected navigates. The binding is set only between
 * onCreateView and onDestroyView, and the delayed showcase task checks it before touching
 * anything. AppState.adManager is a global shared with other code, so a showcase already on screen
 * blocks a new one.
 */
package ir.lorritor.bourse.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.FragmentHomeBinding
import ir.lorritor.bourse.ui.InfoFragment
import ir.lorritor.bourse.ui.fundamental.DollarValueFragment
import ir.lorritor.bourse.ui.main.SectionsPagerAdapter
import ir.tapsell.plus.ShowcaseGravity
import ir.tapsell.plus.ShowcaseView
import ir.tapsell.plus.ShowcaseDismissType

class HomeFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    // After an app update the dollar value action is highlighted once; fresh installs only mark it as seen.
    private fun showShowCaseDollarValue(menu: Menu) {
        val sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Once this preference is true the method returns at once, so the showcase is never built
        // again.
        val key = "showcase_dollar_value_market"
        if (sharedPreferences.getBoolean(key, false)) {
            return
        }
        // A fresh install has equal install and update times, so only a later update counts; any
        // lookup failure is treated as no update.
        val isUpdate = try {
            val packageName = requireContext().packageName
            val packageInfo = requireContext().packageManager.getPackageInfo(packageName, 0)
            packageInfo.lastUpdateTime > packageInfo.firstInstallTime
        } catch (_: Exception) {
            false
        }
        if (isUpdate) {
            // The showcase waits 750 ms on the main thread and runs after this method has
            // returned, so it rechecks the fragment's state itself.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    try {
                        // If the view was destroyed in the meantime, nothing is shown and the
                        // preference stays false.
                        if (_binding == null) {
                            return@postDelayed
                        }
                        // If the fragment is not resumed, the run is skipped without setting the
                        // preference, so a later menu creation tries again.
                        if (isResumed) {
                            // While the current AppState.adManager is showing, this run is skipped
                            // and the flag stays unset, so it is retried later.
                            if (AppState.adManager?.isShowing == true) {
                                return@postDelayed
                            }
                            menu.findItem(R.id.action_dollar_value)?.let {
                                val imageView = ImageView(context)
                                imageView.setImageResource(R.drawable.newic_dollar)
                                // The icon gets 12 dp of horizontal padding on each side.
                                imageView.setPadding(
                                    Helpers.dpToPx(12),
                                    0,
                                    Helpers.dpToPx(12),
                                    0,
                                )
                                // The item's action view is replaced by this ImageView. The dismiss
                                // callback clears it again, restoring the normal menu icon.
                                it.actionView = imageView
                                // The new instance is stored globally, so later runs check its isShowing
                                // before building another.
                                AppState.adManager =
                                    ShowcaseView.Builder(context)
                                        .apply {
                                            title = "ارزش دلاری کل بورس"
                                            message =
                                                "نمودار ارزش کل سهام بورس، فرابورس و پایه به دلار و ریال در سال\u200Cهای گذشته"
                                            gravity =
                                                ShowcaseGravity.auto
                                            // A tap anywhere on the screen dismisses the showcase
                                            // and runs the dismiss listener.
                                            dismissType =
                                                ShowcaseDismissType.anywhere
                                            target = imageView
                                            messageSize = 12
                                            titleSize = 14
                                            titleFont = App.fontPersian
                                            messageFont = App.fontPersian
                                            dismissListener = View.OnClickListener { _ ->
                                                it.actionView = null
                                                io.netty.util.internal.SharedHelpers.putBoolean(sharedPreferences, key, true)
                                            }
                                        }
                                        .build()
                                // Shows the instance just stored in the global, which later runs
                                // check before building another.
                                AppState.adManager?.show()
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                },
                750,
            )
        } else {
            io.netty.util.internal.SharedHelpers.putBoolean(sharedPreferences, key, true)
        }
    }

    fun loadSummaries() {
        // Pager pages are added through childFragmentManager, so they appear here; only
        // InfoFragment instances reload their summary.
        for (f in childFragmentManager.fragments) {
            if (f is InfoFragment) {
                (f).loadSummary()
            }
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.dollar_value_menu, menu)
        inflater.inflate(R.menu.global_search_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Called after both menus are inflated so findItem can locate the dollar-value item; this
        // runs on every menu creation, and the stored key keeps it from repeating.
        showShowCaseDollarValue(menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        val sectionsPagerAdapter =
            SectionsPagerAdapter(requireContext(), childFragmentManager)
        binding.viewPager.adapter = sectionsPagerAdapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.tabs.setSelectedTabIndicator(R.drawable.tab_indicator_80)
        // Index 4 is used for both the tab scroll and the pager item, so the screen opens on the
        // fifth tab; the adapter must have at least five pages.
        binding.tabs.setScrollPosition(4, 0.0f, true)
        binding.viewPager.currentItem = 4
        // Runs after the tabs are set up so the font reaches the tab views as well.
        Helpers.applyFontToViewGroup(root as ViewGroup, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view, and the pending showcase task reads this null as
        // a sign to stop.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Opens the dollar-value screen with title arguments, logs the event, and returns true
            // to mark the item handled.
            R.id.action_dollar_value -> {
                findNavController()
                    .navigate(
                        R.id.navigation_dollar_value,
                        DollarValueFragment.createTitleArguments(),
                    )
                Helpers.logEvent("Dollar Value Market")
                true
            }

            R.id.action_global_search -> {
                findNavController()
                    .navigate(R.id.navigation_global_search)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
}
