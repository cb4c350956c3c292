/*
 * Shows the user's stock holdings for one selected group in a RecyclerView, with a rotating
 * three-row summary header and a profit sheet. loadPortfolio fetches a PortfolioResult over
 * Retrofit and keeps it in globalPortfolioResult. showPortfolio filters that result by the chosen
 * group, builds the group button row once, refreshes the summary through calcProfit and replaces
 * the adapter and drag helper. User choices are read from default SharedPreferences in
 * onCreateView and written back when toggled, and BourseHub streaming updates the shown items'
 * prices while the fragment is visible and started. Async callbacks and posted runnables check
 * detached and _binding, because they can run after the view is gone.
 */
package ir.lorritor.bourse.ui.portfolio

import ir.tapsell.plus.DispatchRunnable3
import ir.tapsell.plus.AnimatorUpdateDispatcher
import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.BourseHub
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.MySignalAdapter
import ir.lorritor.bourse.adapters.PortfolioAdapter
import ir.lorritor.bourse.calls.CallPortfolio
import ir.lorritor.bourse.calls.CallPortfolio.Portfolio
import ir.lorritor.bourse.calls.CallPortfolio.PortfolioResult
import ir.lorritor.bourse.databinding.FragmentPortfolioBinding
import ir.lorritor.bourse.itemtouchhelper.SimpleItemTouchHelperCallback
import ir.tapsell.plus.c61
import ir.tapsell.plus.PortfolioClickListener
import ir.tapsell.plus.PortfolioGroupSheet
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.OnStartDragListener
import ir.tapsell.plus.StrategyBottomSheet
import ir.tapsell.plus.o43
import ir.tapsell.plus.TextHelpers
import java.util.Date
import kotlin.math.abs
import kotlin.math.floor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PortfolioFragment : Fragment(), OnStartDragListener {

    /**
     * Replaced on every showPortfolio; the old helper is detached from the list before the new one
     * is attached.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * Persisted under "portfolio_percent" and passed to the adapter; it also picks the btnPercent
     * icon and tint.
     */
    private var percent: Boolean = true
    /**
     * Persisted under "portfolio_collapse" and passed to the adapter on every render.
     */
    private var collapse: Boolean = false
    /**
     * Index into the group button row. 0 is the default group, meaning items whose groupId is
     * null, and n > 0 maps to portfolioGroupsValue[n - 1]. Persisted under "portfolio_selected".
     */
    private var selectedSpinnerPortfolioGroup: Int = 0
    /**
     * While false, the next showPortfolio rebuilds the group button row. onCreateView and
     * reloadPortfolio2 reset it.
     */
    private var initSpinnerPortfolioGroup: Boolean = false
    /**
     * Set in onDetach and never cleared again; every callback that touches views returns early
     * once it is true.
     */
    private var detached: Boolean = false

    private var streamUpdateUITime: Long = System.currentTimeMillis()

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>

    /**
     * Items of the current group, rebuilt on each showPortfolio and null before the first one.
     * calcProfit, the stream listener, reordering and the strategy sheet all read this same list.
     */
    private var selectedPortfolio: ArrayList<Portfolio>? = null
    /**
     * Id of the group that selectedSpinnerPortfolioGroup resolves to, or null for the default
     * group; new holdings are created in this group.
     */
    private var selectedPortfolioGroupId: String? = null

    /**
     * Only the first build of the group row animates txtRunStrategy away; later builds hide it at
     * once.
     */
    private var firstLoad: Boolean = true
    /**
     * Drives the header cycle. Whether it is null also tells startAnimationLoop whether the four
     * runnables exist yet.
     */
    private var animationRunnable: Runnable? = null
    private var animationRunnable1: Runnable? = null
    private var animationRunnable2: Runnable? = null
    private var animationRunnable3: Runnable? = null

    /**
     * Each runnable has its own main-looper handler so stopAnimationLoop can cancel each one on
     * its own handler.
     */
    private val animationHandler = Handler(Looper.getMainLooper())
    private val animationHandler1 = Handler(Looper.getMainLooper())
    private val animationHandler2 = Handler(Looper.getMainLooper())
    private val animationHandler3 = Handler(Looper.getMainLooper())

    /**
     * 0 values holdings at instrumentLtp in calcProfit; any other value uses instrumentFp.
     * Persisted under "portfolio_price_type".
     */
    private var priceType: Int = 0
    /**
     * When false, calcProfit reports current value with no commission deducted.
     */
    private var commission: Boolean = false
    /**
     * Reorder mode. While it is on, the percent and collapse toggles are ignored and the adapter
     * receives the drag listener.
     */
    private var move: Boolean = false

    private lateinit var prefs: SharedPreferences

    /**
     * Kept so the same listener object can be passed to BourseHub when unsubscribing.
     */
    private var streamListener: o43? = null
    private var streamSubscribed: Boolean = false
    /**
     * Instrument ids of the current subscription, capped at 250, reused to unsubscribe exactly
     * what was subscribed.
     */
    private var streamTags: ArrayList<String> = ArrayList()

    /**
     * Last successful response; toggles and group changes re-render from it without refetching.
     */
    private var globalPortfolioResult: PortfolioResult? = null

    /**
     * Mirrors setMenuVisibility; streaming is only started while this is true.
     */
    private var menuVisible: Boolean = false

    private var _binding: FragmentPortfolioBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Click, animation and layout handlers that take the fragment as a parameter, plus two values
     * held at companion level, so every instance shares them.
     */
    companion object Factory {
        /** The run-strategy label shrinks with the animation and hides at width 0 (AnimatorUpdateDispatcher kind 2). */
        @JvmStatic
        fun onInfoAnimationUpdate(fragment: PortfolioFragment, animation: ValueAnimator) {
            if (fragment.detached || fragment._binding == null) {
                return
            }
            val params = fragment.binding.txtRunStrategy.layoutParams
            params.width = animation.animatedValue as Int
            fragment.binding.txtRunStrategy.requestLayout()
            // Compares against the animator's end value of 0, so the label is removed only when
            // the animation finishes.
            if (animation.animatedValue == 0) {
                fragment.binding.txtRunStrategy.visibility = View.GONE
            }
        }

        // The summary sheet's confirm (also run by DialogClickListener).
        @JvmStatic
        fun onSummaryConfirmClick(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        // Scrolls the group row to the selected button once it is laid out (also run by DispatchRunnable3 case 16).
        fun onViewReady(fragment: PortfolioFragment, vi: View) {
            with(fragment) {
                if (detached || _binding == null) {
                    return
                }
                binding.scrollPortfolioGroups.scrollTo((vi).left, 0)
            }
        }

        // A portfolio-group button's tap (also run by IndexedClickListener selector 26).
        fun onGroupButtonSelect(btn: Button, fragment: PortfolioFragment, view: View) {
            with(fragment) {
                val index = btn.tag as Int
                if (selectedSpinnerPortfolioGroup == index) {
                    return
                }
                selectedSpinnerPortfolioGroup = index

                if (globalPortfolioResult != null) {
                    // subscribeAgain re-subscribes the stream to the new group's instruments even
                    // if a subscription already exists.
                    showPortfolio(globalPortfolioResult, subscribeAgain = true)
                }

                prefs.edit().putInt("portfolio_selected", index).apply()

                // The untagged child is the row's fixed first view, which removeViews keeps. All
                // tagged buttons are reset to gray, and then only the tapped one gets the blue
                // border.
                for (vi in binding.linearPortfolioGroupsScroll.children) {
                    if (vi.tag == null) {
                        continue
                    }
                    val curBtn = vi as Button
                    curBtn.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.newUILabelTertiary
                        )
                    )
                    curBtn.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable
                            .bg_button_newui_secondary_gray_8dp_padding
                    )
                }
                btn.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.newUILabelBlue
                    )
                )
                btn.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable
                        .bg_button_newui_secondary_border_8dp_padding
                )
            }
        }

        /**
         * Overwritten with the latest response's list in loadPortfolio. Because it sits in the
         * companion, every instance shares it.
         */
        var portfolio = ArrayList<Portfolio>()
        /**
         * Fallback rate in calcProfit when an item's commissionValue is not positive. Example: a
         * current value of 1,000,000 becomes 1,000,000 - 8,800 = 991,200.
         */
        var commissionPercent = 0.0088

        @JvmStatic
        fun onNewPortfolioClick(fragment: PortfolioFragment, view: View) {
            with(fragment) {
                if (AppState.currentUser != null && !AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
                    val newPortfolioFragment = NewPortfolioFragment(
                        null,
                        selectedPortfolioGroupId,
                        binding.root,
                        ReloadListener(this)
                    )
                    newPortfolioFragment.show(
                        (context as FragmentActivity).supportFragmentManager,
                        newPortfolioFragment.tag
                    )
                } else {
                    findNavController().navigate(R.id.navigation_register)

                    SnackbarHelper.showWarningShort(
                        binding.root,
                        "برای ثبت سهام باید ثبت نام کنید"
                    )

                    Helpers.logEvent("Instrument Add Portfolio Register Alert")
                }
            }
        }

        @JvmStatic
        fun onGroupsClick(fragment: PortfolioFragment, view: View) {
            with(fragment) { showPortfolioGroupsDialog() }
        }

        @JvmStatic
        fun onProfitClick(fragment: PortfolioFragment, view: View) {
            with(fragment) { calcProfit() }
        }

        @JvmStatic
        fun onInfoClickA(fragment: PortfolioFragment, view: View) {
            with(fragment) { binding.txtPorfolioInfo1.performClick() }
        }

        @JvmStatic
        fun onInfoClickB(fragment: PortfolioFragment, view: View) {
            with(fragment) { binding.txtPorfolioInfo1.performClick() }
        }

        @JvmStatic
        fun onInfoClickC(fragment: PortfolioFragment, view: View) {
            with(fragment) { binding.txtPorfolioInfo1.performClick() }
        }

        @JvmStatic
        fun onInfoClickD(fragment: PortfolioFragment, view: View) {
            with(fragment) { binding.txtPorfolioInfo1.performClick() }
        }

        @JvmStatic
        fun onInfoClickE(fragment: PortfolioFragment, view: View) {
            with(fragment) { binding.txtPorfolioInfo1.performClick() }
        }

        @JvmStatic
        fun onInfoClickF(fragment: PortfolioFragment, view: View) {
            with(fragment) { binding.txtPorfolioInfo1.performClick() }
        }

        @JvmStatic
        fun onInfoClickG(fragment: PortfolioFragment, view: View) {
            with(fragment) { binding.txtPorfolioInfo1.performClick() }
        }

        @JvmStatic
        fun onInfoClickH(fragment: PortfolioFragment, view: View) {
            with(fragment) { binding.txtPorfolioInfo1.performClick() }
        }

        @JvmStatic
        fun onMoveClick(fragment: PortfolioFragment, view: View) {
            with(fragment) {
                move = !move
                if (move) {
                    ImageViewCompat.setImageTintList(
                        binding.btnMove,
                        ContextCompat.getColorStateList(requireContext(), R.color.newUIBlue)
                    )

                    Helpers.showToast(
                        requireContext(),
                        "با کشیدن ردیف‌ها می‌توانید آنها را جابجا کنید",
                        true
                    )
                } else {
                    ImageViewCompat.setImageTintList(binding.btnMove, null)
                    // Removing the group's items and appending them in selectedPortfolio's order
                    // moves them to the end and keeps other groups' items in place. Example: full
                    // list [A, X, B] with the group's list now [B, A] becomes [X, B, A].
                    globalPortfolioResult?.portfolioValue?.removeAll(selectedPortfolio!!)
                    val ids = arrayListOf<String>()
                    for (p in selectedPortfolio!!) {
                        globalPortfolioResult?.portfolioValue?.add(p)
                        ids.add(p.id!!)
                    }
                    // The result is ignored; the local list has already been reordered whatever
                    // the server replies.
                    RetrofitClient.createService(CallPortfolio::class.java)
                        .createOrder(ids.toTypedArray()).enqueue(NoopPortfolioCallback())
                }
                // Passing move means the adapter gets the drag listener only while reorder mode is
                // on.
                showPortfolio(globalPortfolioResult, move)
            }
        }

        @JvmStatic
        fun onPercentClick(fragment: PortfolioFragment, view: View) {
            with(fragment) {
                if (move) {
                    return@with
                }
                percent = !percent
                prefs.edit().putBoolean("portfolio_percent", percent).apply()
                showPortfolio(globalPortfolioResult)
                if (!percent) {
                    binding.btnPercent.setImageResource(R.drawable.newic_portfolio_value)
                    ImageViewCompat.setImageTintList(
                        binding.btnPercent,
                        ContextCompat.getColorStateList(requireContext(), R.color.newUIBlue)
                    )
                } else {
                    binding.btnPercent.setImageResource(R.drawable.newic_portfolio_percent)
                    ImageViewCompat.setImageTintList(binding.btnPercent, null)
                }
            }
        }

        @JvmStatic
        fun onCollapseClick(fragment: PortfolioFragment, view: View) {
            with(fragment) {
                if (move) {
                    return@with
                }
                collapse = !collapse
                prefs.edit().putBoolean("portfolio_collapse", collapse).apply()
                showPortfolio(globalPortfolioResult)
            }
        }

        @JvmStatic
        fun onStrategiesClick(fragment: PortfolioFragment, view: View) {
            with(fragment) { showStrategiesDialog() }
        }

        @JvmStatic
        fun onRunStrategyClick(fragment: PortfolioFragment, view: View) {
            with(fragment) { binding.btnRunStrategy.performClick() }
        }

        @JvmStatic
        fun onRetryClick(fragment: PortfolioFragment, view: View) {
            with(fragment) { loadPortfolio() }
        }

        @JvmStatic
        fun onGroupsButtonClick(fragment: PortfolioFragment, view: View) {
            with(fragment) { binding.btnPortfolioGroups.performClick() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.portfolio_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search action opens global search; any other item goes to the default handling.
        if (item.itemId == R.id.action_search) {
            findNavController().navigate(R.id.navigation_global_search)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is valid only until onDestroyView sets it to null, and every async path
        // checks it before use.
        _binding = FragmentPortfolioBinding.inflate(inflater, container, false)
        val root = binding.root

        setHasOptionsMenu(true)

        viewManager = LinearLayoutManager(context)

        recyclerView = binding.recyclerPortfolio.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        // Saved settings are read before loadPortfolio so the first render uses them. Defaults:
        // price type 0, commission off, default group, not collapsed, percent on.
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        priceType = prefs.getInt("portfolio_price_type", 0)
        commission = prefs.getBoolean("portfolio_commission", false)
        selectedSpinnerPortfolioGroup = prefs.getInt("portfolio_selected", 0)
        collapse = prefs.getBoolean("portfolio_collapse", false)
        percent = prefs.getBoolean("portfolio_percent", true)
        // Sets the initial percent icon to match the saved state, using the same two looks
        // onPercentClick toggles between.
        if (!percent) {
            binding.btnPercent.setImageResource(R.drawable.newic_portfolio_value)
            ImageViewCompat.setImageTintList(
                binding.btnPercent,
                ContextCompat.getColorStateList(requireContext(), R.color.newUIBlue)
            )
        } else {
            binding.btnPercent.setImageResource(R.drawable.newic_portfolio_percent)
            ImageViewCompat.setImageTintList(binding.btnPercent, null)
        }

        binding.fabNewPortfolio.setOnClickListener(PortfolioClickListener(this, 12))

        // A newly inflated view holds only its layout's children, so the group row must be rebuilt
        // on the first render.
        initSpinnerPortfolioGroup = false

        // Starts the fetch; its callback calls showPortfolio later, by which time the listeners
        // below are set.
        loadPortfolio()

        binding.btnPortfolioGroups.setOnClickListener(PortfolioClickListener(this, 2))

        binding.txtPorfolioInfo1.setOnClickListener(PortfolioClickListener(this, 3))
        binding.txtPorfolioInfoHeader1.setOnClickListener(PortfolioClickListener(this, 6))
        binding.imgPorfolioInfo1.setOnClickListener(PortfolioClickListener(this, 4))
        binding.txtPorfolioInfo2.setOnClickListener(PortfolioClickListener(this, 8))
        binding.txtPorfolioInfoHeader2.setOnClickListener(PortfolioClickListener(this, 13))
        binding.imgPorfolioInfo2.setOnClickListener(PortfolioClickListener(this, 7))
        binding.txtPorfolioInfo3.setOnClickListener(PortfolioClickListener(this, 9))
        binding.txtPorfolioInfoHeader3.setOnClickListener(PortfolioClickListener(this, 10))
        binding.imgPorfolioInfo3.setOnClickListener(PortfolioClickListener(this, 5))
        binding.btnMove.setOnClickListener(PortfolioClickListener(this, 14))
        binding.btnPercent.setOnClickListener(PortfolioClickListener(this, 15))
        binding.btnCollapse.setOnClickListener(PortfolioClickListener(this, 16))
        binding.btnRunStrategy.setOnClickListener(PortfolioClickListener(this, 17))
        binding.linearRunStrategy.setOnClickListener(PortfolioClickListener(this, 0))

        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        binding.error.btnRetry.setOnClickListener(PortfolioClickListener(this, 1))

        Helpers.applyFontToViewGroup(root, false)
        Helpers.applyBoldFontToView(binding.txtPorfolioInfoHeader1, false)
        Helpers.applyLightFontToView(binding.txtPorfolioInfo1, false)
        Helpers.applyBoldFontToView(binding.txtPorfolioInfoHeader2, false)
        Helpers.applyLightFontToView(binding.txtPorfolioInfo2, false)
        Helpers.applyBoldFontToView(binding.txtPorfolioInfoHeader3, false)
        Helpers.applyLightFontToView(binding.txtPorfolioInfo3, false)
        Helpers.applyBoldFontToView(binding.btnRunStrategy, false)

        // Raised elevation draws the error view above its siblings, such as the list.
        binding.error.root.elevation = 20f

        return root
    }

    private fun showPortfolio(
        pr: PortfolioResult?,
        move: Boolean = false,
        subscribeAgain: Boolean = false
    ) {
        if (detached || _binding == null) {
            return
        }
        if (pr == null) {
            loadPortfolio()
            return
        }

        // The group is looked up by the name at index - 1, and the first group with that name
        // supplies the id, so duplicate names resolve to the earliest one. Example: index 2 with
        // groups [G1, G2] gives G2's id. An index past the list end is reset to 0 and persisted.
        val selectedPortfolioGroupId: String? = if (selectedSpinnerPortfolioGroup > 0) {
            if (pr.portfolioGroupsValue.size > selectedSpinnerPortfolioGroup - 1) {
                val gName = pr.portfolioGroupsValue[selectedSpinnerPortfolioGroup - 1].nameValue
                val portfolioGroups = pr.portfolioGroupsValue.filter { it.nameValue == gName }
                if (portfolioGroups.isNotEmpty()) {
                    portfolioGroups[0].idValue
                } else {
                    null
                }
            } else {
                selectedSpinnerPortfolioGroup = 0
                prefs.edit().putInt("portfolio_selected", selectedSpinnerPortfolioGroup).apply()
                null
            }
        } else {
            null
        }
        this.selectedPortfolioGroupId = selectedPortfolioGroupId

        // A new list each time. For the default group the filter key is null, so it keeps items
        // with no groupId.
        val selectedPortfolio =
            pr.portfolioValue.filterTo(ArrayList()) { it.groupId == selectedPortfolioGroupId }

        this.selectedPortfolio = selectedPortfolio

        if (!initSpinnerPortfolioGroup) {
            initSpinnerPortfolioGroup = true

            // The first label is for the default group, so a label's position equals its
            // selectedSpinnerPortfolioGroup index.
            val tags = ArrayList<String?>()
            tags.add("پیش‌فرض")

            for (g in pr.portfolioGroupsValue) {
                tags.add(g.nameValue)
            }

            // Keeps child 0, the layout's own untagged view, and drops any buttons from an earlier
            // build.
            binding.linearPortfolioGroupsScroll.removeViews(
                1,
                binding.linearPortfolioGroupsScroll.childCount - 1
            )
            for ((i, tag) in tags.withIndex()) {
                val btn = Button(
                    requireContext(),
                    null,
                    R.style.MyButtonStyle
                )

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                val lrMarg = Helpers.dpToPx(8)
                val tbMarg = lrMarg

                // Margins are 2 dp on the left and 8 dp on top and bottom; button 0 gets an 8 dp
                // right margin and the others 2 dp.
                if (i > 0) {
                    params.setMargins(lrMarg / 4, tbMarg, lrMarg / 4, tbMarg)
                } else {
                    params.setMargins(lrMarg / 4, tbMarg, lrMarg, tbMarg)
                }

                params.gravity = Gravity.CENTER

                btn.layoutParams = params
                btn.gravity = Gravity.CENTER

                btn.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable
                        .bg_button_newui_secondary_gray_8dp_padding
                )
                btn.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.newUILabelTertiary
                    )
                )
                if (i == selectedSpinnerPortfolioGroup) {
                    btn.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable
                            .bg_button_newui_secondary_border_8dp_padding
                    )
                    btn.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.newUILabelBlue
                        )
                    )
                }

                // Sets 12 dp, then rounds the resulting pixel size down to a whole pixel. Example:
                // 12 dp at density 2.625 is 31.5 px, which becomes 31 px.
                btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                btn.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, floor(btn.textSize.toDouble()).toFloat()
                )
                btn.text = tag

                btn.tag = i
                Helpers.applyBoldFontToView(btn, false)
                btn.setOnClickListener { onGroupButtonSelect(btn, this, it) }

                // Each button is inserted at position 1, right after the fixed child, so the row
                // ends up in reverse label order. Example: labels [default, G1, G2] give children
                // [fixed, G2, G1, default].
                binding.linearPortfolioGroupsScroll.addView(btn, 1)
            }

            for (vi in binding.linearPortfolioGroupsScroll.children) {
                if (vi.tag == null) {
                    continue
                }
                val index = vi.tag as Int
                // The click itself returns early in onGroupButtonSelect; the real effect here is
                // the delayed scroll to this button.
                if (index == selectedSpinnerPortfolioGroup) {
                    vi.performClick()

                    binding.scrollPortfolioGroups.postDelayed(DispatchRunnable3(16, this, vi), 100L)
                }
            }
            // After a 2 s delay, shrinks the label from its current width to 0 over 500 ms.
            if (firstLoad) {
                firstLoad = false

                // create a width value animator
                val anim = ValueAnimator.ofInt(binding.txtRunStrategy.width, 0)
                anim.duration = 500
                anim.startDelay = 2000L
                anim.interpolator = DecelerateInterpolator()

                // set a listener to update the view values
                anim.addUpdateListener(AnimatorUpdateDispatcher(this, 2))
                anim.start()
            } else {
                binding.txtRunStrategy.visibility = View.GONE
            }
            binding.imgAddPortfolioGroup.setOnClickListener(PortfolioClickListener(this, 11))
        }

        // false refreshes the header rows without showing the sheet.
        calcProfit(false)

        // A new adapter on every render, built from the same selectedPortfolio list.
        viewAdapter = PortfolioAdapter(
            selectedPortfolio,
            findNavController(),
            this::deletePortfolio,
            priceType,
            commission,
            if (move) this else null,
            collapse,
            percent,
            binding.root,
            this::reloadPortfolio,
            this::newPortfolio,
            layoutInflater
        )
        // Detaching first keeps a single touch helper on the list.
        mItemTouchHelper?.attachToRecyclerView(null)
        mItemTouchHelper =
            ItemTouchHelper(SimpleItemTouchHelperCallback(viewAdapter as PortfolioAdapter))
        mItemTouchHelper!!.attachToRecyclerView(recyclerView)

        recyclerView.adapter = viewAdapter

        if (selectedPortfolio.isEmpty()) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }

        // Subscribes only while visible, and only if nothing is subscribed yet or the caller asks
        // for a new group's tags.
        if (menuVisible && (!streamSubscribed || subscribeAgain)) {
            subscribeStream()
        }
    }

    private fun showPortfolioGroupsDialog() {
        // Same registration gate as adding a holding. The sheet gets reshowPortfolio to re-render
        // with new display settings and reloadPortfolio2 to refetch after group changes.
        if (AppState.currentUser != null && !AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
            @SuppressLint("InflateParams") val view: View =
                layoutInflater.inflate(R.layout.sheet_portfolio_group, null)
            PortfolioGroupSheet(
                requireContext(),
                binding.root,
                findNavController(),
                this::reshowPortfolio,
                this::reloadPortfolio2
            ).showSheet(view)
        } else {
            findNavController().navigate(R.id.navigation_register)

            SnackbarHelper.showWarningShort(
                binding.root,
                "برای افزودن پرتفوی جدید باید ثبت نام کنید"
            )

            Helpers.logEvent("Portfolio Group Register Alert")
        }
    }

    /**
     * Updates the display settings in memory only (not prefs) and re-renders; it throws if no
     * response has loaded yet.
     */
    fun reshowPortfolio(priceType: Int, commission: Boolean) {
        this.priceType = priceType
        this.commission = commission

        showPortfolio(globalPortfolioResult!!)
    }

    /**
     * Forces a rebuild of the group row and re-reads the saved index before fetching.
     */
    fun reloadPortfolio2() {
        AppState.configLoaded = true
        this.initSpinnerPortfolioGroup = false
        this.selectedSpinnerPortfolioGroup = prefs.getInt("portfolio_selected", 0)

        loadPortfolio()
    }

    /**
     * With visible false, the view slides up by its own height and becomes INVISIBLE at the end.
     * With visible true, it slides in from one height below and becomes VISIBLE at the start.
     * Example: height 40 px moves 0 → -40 when leaving and 40 → 0 when entering.
     */
    private fun slideToTopAnimation(view: View, visible: Boolean = false) {
        if (detached || _binding == null) {
            return
        }
        val animation: Animation = TranslateAnimation(
            0f,
            0f,
            if (!visible) 0f else view.height.toFloat(),
            if (!visible) -view.height.toFloat() else 0f
        )

        // animation duration
        animation.duration = 500

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(anim: Animation?) {
                if (detached || _binding == null) {
                    return
                }
                if (visible) {
                    view.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(anim: Animation?) {
                if (detached || _binding == null) {
                    return
                }
                if (!visible) {
                    view.visibility = View.INVISIBLE
                }
            }

            override fun onAnimationRepeat(anim: Animation?) {}
        })

        // start animation
        view.startAnimation(animation)
    }

    private fun startAnimationLoop() {
        // On the first call it creates the runnables. The driver posts the three steps at 2,750,
        // 5,500 and 8,250 ms and re-posts itself at 8,250 ms, so rows go 1→2, 2→3, 3→1 every 8.25
        // s. On later calls it cancels and resets first, so the cycle restarts from row 1.
        if (animationRunnable == null) {
            animationRunnable1 = Runnable {
                if (detached || _binding == null) {
                    return@Runnable
                }
                slideToTopAnimation(binding.linearPorfolioInfo1)
                slideToTopAnimation(binding.linearPorfolioInfo2, true)
            }
            animationRunnable2 = Runnable {
                if (detached || _binding == null) {
                    return@Runnable
                }
                slideToTopAnimation(binding.linearPorfolioInfo2)
                slideToTopAnimation(binding.linearPorfolioInfo3, true)
            }
            animationRunnable3 = Runnable {
                if (detached || _binding == null) {
                    return@Runnable
                }
                slideToTopAnimation(binding.linearPorfolioInfo3)
                slideToTopAnimation(binding.linearPorfolioInfo1, true)
            }
            animationRunnable = Runnable {
                if (detached || _binding == null) {
                    return@Runnable
                }
                val interval = 2750L
                animationHandler1.postDelayed(animationRunnable1!!, interval)
                animationHandler2.postDelayed(animationRunnable2!!, interval * 2)
                animationHandler3.postDelayed(animationRunnable3!!, interval * 3)
                animationHandler.postDelayed(animationRunnable!!, interval * 3)
            }
        } else {
            stopAnimationLoop()
        }
        animationHandler.postDelayed(animationRunnable!!, 0)
    }

    private fun stopAnimationLoop() {
        // Cancels pending posts on each handler, stops running slides and restores the start state
        // (row 1 shown, rows 2 and 3 invisible) that the cycle expects. It needs a live binding.
        if (animationRunnable1 != null) {
            animationHandler1.removeCallbacks(animationRunnable1!!)
        }
        if (animationRunnable2 != null) {
            animationHandler2.removeCallbacks(animationRunnable2!!)
        }
        if (animationRunnable3 != null) {
            animationHandler3.removeCallbacks(animationRunnable3!!)
        }
        if (animationRunnable != null) {
            animationHandler.removeCallbacks(animationRunnable!!)
        }
        binding.linearPorfolioInfo1.clearAnimation()
        binding.linearPorfolioInfo2.clearAnimation()
        binding.linearPorfolioInfo3.clearAnimation()
        binding.linearPorfolioInfo1.visibility = View.VISIBLE
        binding.linearPorfolioInfo2.visibility = View.INVISIBLE
        binding.linearPorfolioInfo3.visibility = View.INVISIBLE
    }

    private fun subscribeStream() {
        // Any exception is swallowed, which leaves streamSubscribed false so a later visibility
        // change or onStart tries again.
        try {
            // Skips streaming when a loaded profile turns it off. With no profile it continues,
            // and a null config or flag throws into the catch.
            if (AppState.profile != null && !AppState.profile?.config?.streamPortfolio!!) {
                return
            }
            // Unsubscribes the previous tags with the previous listener before replacing both.
            if (streamSubscribed) {
                BourseHub.subscribeToTags(
                    streamTags,
                    streamListener,
                    unsubscribe = true
                )
            }
            streamSubscribed = false

            streamListener = object : o43 {
                // Finds the first shown item whose instrument id matches the event and updates its
                // fields in place; nothing here notifies the adapter.
                override fun onData(streamEvent: c61?) {
                    val instrument =
                        selectedPortfolio?.firstOrNull { it.instrumentIrid == streamEvent!!.a() }

                    if (instrument != null) {
                        for (i in streamEvent!!.b()) {
                            val s = i.a
                            val data = i.c
                            // Values arrive as strings. ltp and fp are parsed as floats and
                            // truncated, so "1234.0" becomes 1234; ttv is parsed straight to Long.
                            when (s) {
                                "ltp" -> {
                                    instrument.instrumentLtp = data.toFloat().toInt()
                                }
                                "fp" -> {
                                    instrument.instrumentFp = data.toFloat().toInt()
                                }
                                "ttv" -> {
                                    instrument.instrumentVolume = data.toLong()
                                }
                            }
                        }
                    }
                }

                override fun onNewMessages(messages: String?) {
                }
            }

            streamTags.clear()

            if (selectedPortfolio != null) {
                for (s in selectedPortfolio!!) {
                    // At most the first 250 items are subscribed; items after that get no live
                    // updates.
                    if (streamTags.size < 250) {
                        streamTags.add(s.instrumentIrid)
                    }
                }

                BourseHub.subscribeTagsWithListener(
                    streamTags,
                    streamListener!!,
                    connectToHubIfConnected = true
                )

                streamSubscribed = true
            }
        } catch (_: Exception) {
        }
    }

    @SuppressLint("SetTextI18n")
    private fun calcProfit(show: Boolean = true) {
        @SuppressLint("InflateParams") val view: View =
            layoutInflater.inflate(R.layout.sheet_portfolio_info, null)

        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(view)

        Helpers.applyDialogWindowFlags(dialog)

        dialog.setDismissWithAnimation(true)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val txtProfitHeader1 = view.findViewById<View>(R.id.txt_portfolio_profit_today_header) as TextView
        val txtProfit1 = view.findViewById<View>(R.id.txt_portfolio_profit_today) as TextView
        val txtPercent1 = view.findViewById<View>(R.id.txt_portfolio_profit_today_percent) as TextView
        val img1 = view.findViewById<View>(R.id.img_arrow_profit_today) as ImageView

        val txtProfitHeader2 = view.findViewById<View>(R.id.txt_portfolio_profit_header) as TextView
        val txtProfit2 = view.findViewById<View>(R.id.txt_portfolio_profit) as TextView
        val txtPercent2 = view.findViewById<View>(R.id.txt_portfolio_profit_percent) as TextView
        val img2 = view.findViewById<View>(R.id.img_arrow_profit) as ImageView

        val txtValue = view.findViewById<View>(R.id.txt_portfolio_value) as TextView
        val txtDate = view.findViewById<View>(R.id.txt_portfolio_date) as TextView
        val btnConfirm = view.findViewById<View>(R.id.txt_confirm) as TextView
        val vg = view.findViewById<ViewGroup>(R.id.container)

        Helpers.applyFontToViewGroup(vg, false)
        Helpers.applyBoldFontToView(txtProfit1, false)
        Helpers.applyBoldFontToView(txtProfit2, false)
        Helpers.applyBoldFontToView(txtValue, false)
        Helpers.applyBoldFontToView(txtDate, false)
        Helpers.applyBoldFontToView(btnConfirm, false)

        // day profit, and the previous-day value it is measured against
        var profitLas: Long = 0
        var nomProfitLas: Long = 0

        // current value and cost basis
        var nomTotal: Long = 0
        var valueLas: Long = 0

        var valueWithCommission: Long = 0

        // Requires showPortfolio to have set selectedPortfolio.
        for (ins in selectedPortfolio!!) {
            val valueLoc = ins.priceValue * ins.countValue.toLong()
            val valueFavLoc = if (priceType == 0) {
                ins.instrumentLtp * ins.countValue.toLong()
            } else {
                ins.instrumentFp * ins.countValue.toLong()
            }
            val valueLasLoc = ins.instrumentP * ins.countValue.toLong()

            valueLas += valueLoc
            nomTotal += valueFavLoc

            val commissionRate = if (ins.commissionValue > 0) {
                ins.commissionValue
            } else {
                commissionPercent
            }

            // Commission is deducted per item and truncated to Long. Example: 110,000 - 968.0 =
            // 109,032.
            valueWithCommission += (valueFavLoc - (commissionRate * valueFavLoc)).toLong()

            nomProfitLas += valueLasLoc
        }
        profitLas = nomTotal - nomProfitLas

        var balance1 = 0f
        // With no previous value the day percent stays 0, which avoids dividing by zero.
        if (nomProfitLas > 0) {
            balance1 = ScreenHelpers.roundScaled(profitLas, nomProfitLas, 10000f) / 100f
        }

        ScreenHelpers.setTextConcat("(%", balance1, ')', txtPercent1)

        // With commission off, the reported value is the plain current total.
        if (!commission) {
            valueWithCommission = nomTotal
        }
        val balance2 = valueWithCommission - valueLas

        TextHelpers.setFormattedNumber(valueWithCommission, Helpers, txtValue)

        TextHelpers.setFormattedNumber(balance2, Helpers, txtProfit2)
        TextHelpers.setFormattedNumber(profitLas, Helpers, txtProfit1)

        var balance3 = 0f
        if (valueLas > 0) {
            balance3 = ScreenHelpers.roundScaled(balance2, valueLas, 10000f) / 100f
        }

        ScreenHelpers.setTextConcat("(%", balance3, ')', txtPercent2)

        // The sign of the percent, not of the amount, picks the label, color and arrow. When the
        // cost basis is 0, the percent stays 0 and the neutral style is used even for a nonzero
        // amount.
        if (balance3 > 0) {
            txtProfitHeader2.text = "بازده کلی (سود)"
            txtProfit2.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGreen))
            txtPercent2.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGreen))
            img2.setImageResource(R.drawable.newic_arrow_up_green)
        } else if (balance3 < 0) {
            txtProfitHeader2.text = "بازده کلی (زیان)"
            txtProfit2.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIRed))
            txtPercent2.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIRed))
            img2.setImageResource(R.drawable.newic_arrow_down_red)
        } else {
            txtProfitHeader2.text = "بازده کلی"
            txtProfit2.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary))
            txtPercent2.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary))
            img2.setImageResource(0)
        }

        if (balance1 > 0) {
            txtProfitHeader1.text = "بازده روز (سود)"
            txtProfit1.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGreen))
            txtPercent1.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGreen))
            img1.setImageResource(R.drawable.newic_arrow_up_green)
        } else if (balance1 < 0) {
            txtProfitHeader1.text = "بازده روز (زیان)"
            txtProfit1.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIRed))
            txtPercent1.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIRed))
            img1.setImageResource(R.drawable.newic_arrow_down_red)
        } else {
            txtProfitHeader1.text = "بازده روز"
            txtProfit1.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary))
            txtPercent1.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary))
            img1.setImageResource(0)
        }

        // Shows the user's install date, replaced by the group's creation date when a non-default
        // group is selected and still exists.
        txtDate.text = AppState.currentUser?.let { Helpers.formatDate(it.installed_date, "Y/m/d") }
        if (selectedSpinnerPortfolioGroup > 0) {
            if (globalPortfolioResult?.portfolioGroupsValue!!.size > selectedSpinnerPortfolioGroup - 1) {
                txtDate.text = Helpers.formatDate(
                    globalPortfolioResult!!.portfolioGroupsValue[selectedSpinnerPortfolioGroup - 1].createdDateValue,
                    "Y/m/d"
                )
            }
        }

        btnConfirm.setOnClickListener { onSummaryConfirmClick(dialog, it) }

        // The header rows show absolute amounts, so gain or loss is conveyed only by the color
        // copied from the sheet's fields.
        binding.txtPorfolioInfo1.text = Helpers.formatCount(abs(profitLas)) + " (%" + balance1 + ")"
        binding.txtPorfolioInfo1.setTextColor(txtPercent1.currentTextColor)
        binding.txtPorfolioInfo2.text = Helpers.formatCount(abs(balance2)) + " (%" + balance3 + ")"
        binding.txtPorfolioInfo2.setTextColor(txtPercent2.currentTextColor)
        binding.txtPorfolioInfo3.text = Helpers.formatCount(abs(valueWithCommission))
        binding.txtPorfolioInfo3.setTextColor(txtValue.currentTextColor)
        // When show is false, the dialog is built only to compute and color the header values.
        if (show) {
            dialog.show()
        }
    }

    fun deletePortfolio(_id: String?) {
        // Removes the item locally by id and re-renders; nothing here calls the server.
        globalPortfolioResult?.portfolioValue?.removeAll { it.id == _id }
        showPortfolio(globalPortfolioResult!!)
    }

    fun reloadWatcher() {
    }

    private fun clearMySignals() {
        // Replaces the list's adapter with an empty MySignalAdapter.
        viewAdapter = MySignalAdapter(
            ArrayList(),
            findNavController()
        )
        recyclerView.adapter = viewAdapter
    }

    fun newPortfolio() {
        // Reuses the FAB's listener, so the registration gate applies here too.
        binding.fabNewPortfolio.performClick()
    }

    fun reloadPortfolio() {
        this@PortfolioFragment.loadPortfolio()
    }

    /**
     * Ignores both outcomes; the reorder request is fire-and-forget.
     */
    class NoopPortfolioCallback : Callback<CallPortfolio.Result> {
        override fun onResponse(call: Call<CallPortfolio.Result>, response: Response<CallPortfolio.Result>) {
        }

        override fun onFailure(call: Call<CallPortfolio.Result>, t: Throwable) {
        }
    }

    private fun showStrategiesDialog() {
        // Same registration gate; the strategy sheet receives the current group's items.
        if (AppState.currentUser != null && !AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
            @SuppressLint("InflateParams") val view: View =
                layoutInflater.inflate(R.layout.sheet_watcher_strategy, null)
            StrategyBottomSheet(
                requireContext(),
                binding.root,
                findNavController(),
                this@PortfolioFragment::reloadWatcher,
                parentFragmentManager,
                selectedPortfolio = selectedPortfolio
            ).bindViews(view)
        } else {
            findNavController().navigate(R.id.navigation_register)

            SnackbarHelper.showWarningShort(
                binding.root,
                "برای اجرای استراتژی باید ثبت نام کنید"
            )

            Helpers.logEvent("Portfolio Strategy Register Alert")
        }
    }

    interface PortfolioReloadListener {
        fun reload()
    }

    /**
     * Holds the fragment so a dialog can ask it to refetch; loadPortfolio itself returns if the
     * view is gone.
     */
    class ReloadListener constructor(val fragment: PortfolioFragment) :
        PortfolioReloadListener {
        override fun reload() {
            fragment.loadPortfolio()
        }
    }

    override fun onStart() {
        // Restarts the header cycle and resubscribes if the fragment is visible but not
        // subscribed.
        startAnimationLoop()
        if (menuVisible && !streamSubscribed) {
            subscribeStream()
        }
        super.onStart()
    }

    override fun onStop() {
        // Unsubscribes and clears the flag, so the next onStart or visibility change subscribes
        // again.
        Helpers.hideKeyboard(activity, binding.root)

        stopAnimationLoop()

        if (streamSubscribed) {
            BourseHub.subscribeToTags(
                streamTags,
                streamListener,
                unsubscribe = true
            )
        }
        streamSubscribed = false
        super.onStop()
    }

    override fun onDetach() {
        // Permanent: after this, every guarded callback returns without touching views.
        this.detached = true
        super.onDetach()
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // Called through the adapter, which only has this listener in move mode; the view holder
        // must not be null.
        mItemTouchHelper?.startDrag(viewHolder!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so pending responses and runnables see null and skip UI work.
        _binding = null
    }

    override fun setMenuVisibility(visible: Boolean) {
        // Subscribes when becoming visible and unsubscribes when hidden, keeping streamSubscribed
        // in step with BourseHub.
        this.menuVisible = visible
        if (!this.streamSubscribed && visible) {
            subscribeStream()
        }
        if (this.streamSubscribed && !visible) {
            BourseHub.subscribeToTags(
                streamTags,
                streamListener,
                unsubscribe = true
            )
            this.streamSubscribed = false
        }
        super.setMenuVisibility(visible)
    }

    private fun loadPortfolio() {
        // Shows loading and hides the error and empty views, then requests the portfolio for the
        // current Date. A body is stored and rendered; a null body or a failure shows the error
        // view with its retry button.
        if (detached || _binding == null) {
            return
        }
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        RetrofitClient.createService(CallPortfolio::class.java).getPortfolio(Date())
            .enqueue(object : Callback<PortfolioResult> {
                override fun onResponse(
                    call: Call<PortfolioResult>,
                    response: Response<PortfolioResult>
                ) {
                    if (detached || _binding == null) {
                        return
                    }
                    try {
                        val pr = response.body()
                        if (pr != null) {
                            globalPortfolioResult = pr
                            // Also published to the companion-level list, which all instances
                            // share.
                            portfolio = pr.portfolioValue
                            showPortfolio(globalPortfolioResult)
                            // Loading is hidden only after showPortfolio returns; an exception
                            // inside it is swallowed and skips this line.
                            binding.loading.root.visibility = View.GONE
                        } else {
                            binding.loading.root.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onFailure(call: Call<PortfolioResult>, t: Throwable) {
                    if (detached || _binding == null) {
                        return
                    }
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            })
    }
}
