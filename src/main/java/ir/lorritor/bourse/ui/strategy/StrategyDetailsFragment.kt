package ir.lorritor.bourse.ui.strategy

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.SocialCommentAdapter
import ir.lorritor.bourse.calls.AlarmApi
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.calls.StrategyStoreApi
import ir.lorritor.bourse.databinding.FragmentStrategyDetailsBinding
import ir.tapsell.plus.StrategyDetailsClickListener
import ir.tapsell.plus.FragmentClickListener3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * A shared strategy opened by its share code (argument "code", from the strategy list's code
 * dialog and from strategy tags in chat): its owner, conditions, price, efficiency on its best
 * instruments, rating and comments, and the button that adds it to the user's strategies.
 */
class StrategyDetailsFragment : Fragment() {

    private var _binding: FragmentStrategyDetailsBinding? = null
    private val binding get() = _binding!!

    private var strategyCode: String = ""
    private var instrumentName: String = ""
    var detached = false
    private var validation = false

    private lateinit var recyclerView: RecyclerView
    private var comments: ArrayList<BourseApi.Chat>? = null

    /** Kept on the instance so a recreated view redraws without a new request. */
    private var globalStrategy: CallStrategy.StrategyShare? = null
    private var efficientInstruments: ArrayList<CallStrategy.EfficientInstrument>? = null
    private var selectedRate: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentStrategyDetailsBinding.inflate(inflater, container, false)
        val root = binding.root

        strategyCode = requireArguments().getString("code")!!
        instrumentName = requireArguments().getString("instrument_name", "")

        loadStrategy(strategyCode)

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(FragmentClickListener3(this, 10))
        // The retry box fills this page, so it takes the page's colour and touches to hide the page under it.
        binding.error.root.setBackgroundColor(MaterialColors.getColor(root, android.R.attr.colorBackground))
        binding.error.root.isClickable = true
        binding.btnCopyCode.setOnClickListener(FragmentClickListener3(this, 11))
        binding.btnRate.setOnClickListener(FragmentClickListener3(this, 12))
        binding.btnStar1.setOnClickListener(FragmentClickListener3(this, 1))
        binding.btnStar2.setOnClickListener(FragmentClickListener3(this, 2))
        binding.btnStar3.setOnClickListener(FragmentClickListener3(this, 3))
        binding.btnStar4.setOnClickListener(FragmentClickListener3(this, 4))
        binding.btnStar5.setOnClickListener(FragmentClickListener3(this, 5))
        binding.btnAddStrategy.setOnClickListener(FragmentClickListener3(this, 6))
        binding.relativeCommentsHeader.setOnClickListener(FragmentClickListener3(this, 7))

        recyclerView = binding.recyclerComments.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
        loadStrategyComments()

        Helpers.applyFontToViewGroup(root, false)
        binding.txtShareCode.typeface = App.fontEnglish

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    private fun loadStrategy(code: String) {
        if (globalStrategy != null) {
            showStrategy(globalStrategy!!)
            return
        }

        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        val service = RetrofitClient.factory.createService(CallStrategy::class.java)
        service.verifyStrategyCode(code, true).enqueue(object : Callback<CallStrategy.VerifyCodeResult> {
            override fun onFailure(call: Call<CallStrategy.VerifyCodeResult>, t: Throwable) {
                if (detached || _binding == null)
                    return
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(call: Call<CallStrategy.VerifyCodeResult>, response: Response<CallStrategy.VerifyCodeResult>) {
                if (detached || _binding == null)
                    return
                binding.loading.root.visibility = View.GONE
                val result = response.body()
                if (result == null) {
                    binding.error.root.visibility = View.VISIBLE
                } else if (!result.result) {
                    if (!result.message.isNullOrBlank())
                        SnackbarHelper.messenger.showErrorLong(binding.root, result.message!!)
                    else
                        binding.error.root.visibility = View.VISIBLE
                } else if (result.valid && result.info != null) {
                    globalStrategy = result.info
                    efficientInstruments = result.efficientInstruments
                    validation = result.validation
                    showStrategy(result.info!!)
                } else if (result.duplicate) {
                    SnackbarHelper.messenger.showWarningLong(binding.root, "این کد قبلاً ثبت شده است!")
                } else {
                    SnackbarHelper.messenger.showWarningLong(binding.root, "کد نامعتبر است!")
                }
            }
        })
    }

    private fun showStrategy(strategy: CallStrategy.StrategyShare) {
        binding.txtUsername.text = strategy.username
        binding.txtDate.text = strategy.getCreatedDateText()
        binding.txtName.text = strategy.name
        binding.txtBuyConditions.text = "${strategy.buy_filters.size} شرط"
        binding.txtSellConditions.text = "${strategy.sell_filters.size} شرط"
        binding.txtShareCode.text = strategy.share_code
        binding.txtDef.text = strategy.def
        binding.txtTrades.text = "${strategy.trades}"
        binding.txtEfficiency.text = strategy.efficiency?.let { "%$it" } ?: "-"
        binding.txtRunCount.text = "${strategy.runs?.let { ir.lorritor.bourse.ui.filtermodel.FilterModelDialogs.formatCount(it) } ?: 0} اجرا"

        if (strategy.price > 0) {
            binding.txtPrice.text = "${Helpers.formatNumber(strategy.price)} تومان"
            // Paid strategies keep their conditions hidden and offer validation runs instead.
            binding.txtViewBuyConditions.visibility = View.GONE
            binding.imgViewBuyConditions.visibility = View.GONE
            binding.txtViewSellConditions.visibility = View.GONE
            binding.imgViewSellConditions.visibility = View.GONE
            binding.linearValidation.visibility = View.VISIBLE
            binding.imgValidationHint.setOnClickListener(FragmentClickListener3(this, 0))
            binding.btnValidation.setOnClickListener(StrategyDetailsClickListener(this, strategy, 2))
        }

        if (strategy.hide_conditions) {
            binding.txtViewBuyConditions.visibility = View.GONE
            binding.imgViewBuyConditions.visibility = View.GONE
            binding.txtViewSellConditions.visibility = View.GONE
            binding.imgViewSellConditions.visibility = View.GONE
            binding.txtHideBuyConditions.visibility = View.VISIBLE
            binding.txtHideSellConditions.visibility = View.VISIBLE
        }

        binding.txtRate.text = if (strategy.rate > 0) strategy.rate.toString() else "-"
        if (strategy.raters > 0) {
            binding.txtRaters.text = "(${strategy.raters} رای)"
            binding.txtRaters.visibility = View.VISIBLE
        }
        if (strategy.rated > 0) {
            setRateStars(strategy.rated)
            binding.btnRate.text = "ویرایش رای"
        }

        showEfficientInstruments()

        binding.txtUsername.setOnClickListener(StrategyDetailsClickListener(this, strategy, 1))
        binding.txtViewBuyConditions.setOnClickListener(StrategyDetailsClickListener(this, strategy, 3))
        binding.imgViewBuyConditions.setOnClickListener(FragmentClickListener3(this, 8))
        binding.txtViewSellConditions.setOnClickListener(StrategyDetailsClickListener(this, strategy, 0))
        binding.imgViewSellConditions.setOnClickListener(FragmentClickListener3(this, 9))
    }

    /** One row per instrument the strategy did best on: name, efficiency, trades. */
    private fun showEfficientInstruments() {
        val table = binding.tableEfficientInstruments
        table.removeAllViews()
        val instruments = efficientInstruments
        if (instruments.isNullOrEmpty()) {
            binding.txtEfficientInstrumentHeader.visibility = View.GONE
            return
        }
        for (instrument in instruments) {
            val row = TableRow(requireContext())
            row.addView(createTextView(instrument.instrument_name))
            row.addView(createTextView("%${instrument.efficiency}", when {
                instrument.efficiency > 0 -> R.color.colorGreen
                instrument.efficiency < 0 -> R.color.colorRed
                else -> R.color.colorTextBlack
            }))
            row.addView(createTextView("${instrument.trades}"))
            table.addView(row)
        }
    }

    private fun createTextView(text: String, color: Int = R.color.colorTextGray2): TextView {
        val textView = TextView(requireContext())
        textView.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT).apply { marginStart = Helpers.dpToPx(8) }
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(requireContext(), color))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        textView.text = text
        return textView
    }

    private fun loadStrategyComments() {
        if (comments != null) {
            showStrategyComments()
            return
        }

        binding.loadingComments.visibility = View.VISIBLE
        binding.txtCommentsEmpty.visibility = View.GONE

        val service = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)
        val call = service.getPostsOrdered("${CallStrategy.titlePrefix}$strategyCode", 5, 0, "", Date())
        call.enqueue(object : Callback<BourseApi.ChatResult> {
            override fun onFailure(call: Call<BourseApi.ChatResult>, t: Throwable) {
                if (detached || _binding == null)
                    return
                binding.txtCommentsEmpty.visibility = View.VISIBLE
                binding.loadingComments.visibility = View.GONE
            }

            override fun onResponse(call: Call<BourseApi.ChatResult>, response: Response<BourseApi.ChatResult>) {
                if (detached || _binding == null)
                    return
                val chatResult = response.body()
                if (chatResult?.results == null) {
                    binding.txtCommentsEmpty.visibility = View.VISIBLE
                } else {
                    comments = chatResult.results
                    showStrategyComments()
                }
                binding.loadingComments.visibility = View.GONE
            }
        })
    }

    private fun showStrategyComments() {
        recyclerView.adapter = SocialCommentAdapter(comments!!, binding.root, findNavController(), true)
        if (comments!!.isEmpty()) {
            binding.txtCommentsEmpty.visibility = View.VISIBLE
        }
    }

    private fun onSocialCommentsClick() {
        val bundle = Bundle()
        bundle.putString("id", globalStrategy?.getDisplayTitle())
        bundle.putString("title", globalStrategy?.name.toString())
        bundle.putBoolean("strategy_comments", true)
        findNavController().navigate(R.id.navigation_social, bundle)
    }

    private fun onCopyCodeClick() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Tahlilgare Bourse Strategy Code", binding.txtShareCode.text))
        Helpers.showToast(requireContext(), "کد استراتژی کپی شد")
    }

    private fun onRateSubmitClick() {
        if (selectedRate <= 0) {
            SnackbarHelper.messenger.showWarningLong(binding.root, "رای خود را انتخاب نکرده\u200cاید!")
            return
        }
        if (AppState.currentUser?.phoneNumber.isNullOrBlank()) {
            SnackbarHelper.messenger.showWarningShort(binding.root, "برای ثبت رای باید ثبت نام کنید")
            return
        }
        val strategy = globalStrategy ?: return

        binding.btnRate.isEnabled = false
        binding.progressRate.visibility = View.VISIBLE

        val service = RetrofitClient.factory.createService(StrategyStoreApi::class.java)
        service.rateStrategy(strategy._id!!, selectedRate).enqueue(object : Callback<AlarmApi.TestResult> {
            override fun onFailure(call: Call<AlarmApi.TestResult>, t: Throwable) {
                if (detached || _binding == null)
                    return
                SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ثبت رای به وجود آمد!")
                binding.btnRate.isEnabled = true
                binding.progressRate.visibility = View.INVISIBLE
            }

            override fun onResponse(call: Call<AlarmApi.TestResult>, response: Response<AlarmApi.TestResult>) {
                if (detached || _binding == null)
                    return
                val testResult = response.body()
                if (testResult != null && testResult.result) {
                    // The earlier vote, if any, is replaced; a first vote adds a voter.
                    strategy.rate = if (strategy.rated > 0)
                        (strategy.rate * strategy.raters - strategy.rated + selectedRate) / strategy.raters
                    else
                        (strategy.rate * strategy.raters + selectedRate) / (strategy.raters + 1)
                    strategy.rate = strategy.rate.coerceIn(1f, 5f)
                    binding.txtRate.text = String.format("%.2f", strategy.rate)
                    if (strategy.rated == 0) {
                        strategy.raters += 1
                        binding.txtRaters.text = "(${strategy.raters} رای)"
                        binding.txtRaters.visibility = View.VISIBLE
                    }
                    strategy.rated = selectedRate
                    binding.btnRate.visibility = View.GONE
                    SnackbarHelper.messenger.showSuccess(binding.root, "رای ثبت شد")
                } else {
                    SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ثبت رای به وجود آمد!")
                }
                binding.btnRate.isEnabled = true
                binding.progressRate.visibility = View.INVISIBLE
            }
        })
    }

    /** Fills the stars up to rate (at least the first, at most all five). */
    private fun setRateStars(rate: Int) {
        val stars = listOf(binding.btnStar1, binding.btnStar2, binding.btnStar3, binding.btnStar4, binding.btnStar5)
        for ((index, star) in stars.withIndex()) {
            setStar(star, index == 0 || index < rate)
        }
        selectedRate = rate
        binding.btnRate.visibility = View.VISIBLE
    }

    private fun setStar(image: ImageView, filled: Boolean) {
        image.setImageResource(if (filled) R.drawable.newic_star else R.drawable.newic_star_outline)
    }

    companion object {
        // The conditions icons do what their labels do.
        @JvmStatic
        fun onImgBuyConditionsClick(fragment: StrategyDetailsFragment, view: View) {
            fragment.binding.txtViewBuyConditions.performClick()
        }

        @JvmStatic
        fun onImgSellConditionsClick(fragment: StrategyDetailsFragment, view: View) {
            fragment.binding.txtViewSellConditions.performClick()
        }

        @JvmStatic
        fun onRetryClick(fragment: StrategyDetailsFragment, view: View) {
            with(fragment) {
                globalStrategy = null
                loadStrategy(strategyCode)
            }
        }

        @JvmStatic
        fun onCopyCodeClick(fragment: StrategyDetailsFragment, view: View) {
            with(fragment) { onCopyCodeClick() }
        }

        @JvmStatic
        fun onRateClick(fragment: StrategyDetailsFragment, view: View) {
            with(fragment) { onRateSubmitClick() }
        }

        @JvmStatic
        fun onStar1Click(fragment: StrategyDetailsFragment, view: View) {
            with(fragment) { setRateStars(1) }
        }

        @JvmStatic
        fun onStar2Click(fragment: StrategyDetailsFragment, view: View) {
            with(fragment) { setRateStars(2) }
        }

        @JvmStatic
        fun onStar3Click(fragment: StrategyDetailsFragment, view: View) {
            with(fragment) { setRateStars(3) }
        }

        @JvmStatic
        fun onStar4Click(fragment: StrategyDetailsFragment, view: View) {
            with(fragment) { setRateStars(4) }
        }

        @JvmStatic
        fun onStar5Click(fragment: StrategyDetailsFragment, view: View) {
            with(fragment) { setRateStars(5) }
        }

        @JvmStatic
        fun onBuyClick(fragment: StrategyDetailsFragment, view: View) {
            with(fragment) {
                StrategyDialogs.addStrategy(requireContext(), binding.root, findNavController(), strategyCode,
                    parentFragmentManager, instrumentName)
            }
        }

        @JvmStatic
        fun onCommentsHeaderClick(fragment: StrategyDetailsFragment, view: View) {
            with(fragment) { onSocialCommentsClick() }
        }

        @JvmStatic
        fun onValidationHintClick(fragment: StrategyDetailsFragment, view: View) {
            with(fragment) {
                Helpers.showAlertDialog(requireContext(),
                    "حتماً قبل از خرید هر استراتژی با اجرای آن در تاریخ\u200cهای گذشته آن را اعتبارسنجی کنید. برای هر استراتژی حداکثر 10 بار می\u200cتوانید این کار را انجام دهید.")
            }
        }

        /** The sell conditions, for members only (as the filter-model details screen does). */
        @JvmStatic
        fun onSellConditionsClick(strategy: CallStrategy.StrategyShare, fragment: StrategyDetailsFragment, view: View) {
            showConditions(fragment, strategy.sell_filters, view)
        }

        @JvmStatic
        fun onBuyConditionsClick(strategy: CallStrategy.StrategyShare, fragment: StrategyDetailsFragment, view: View) {
            showConditions(fragment, strategy.buy_filters, view)
        }

        private fun showConditions(fragment: StrategyDetailsFragment, filters: ArrayList<ir.lorritor.bourse.calls.CallFilterModel.FilterModel>, view: View) {
            if (AppState.currentUser?.hasActiveMembership() == true) {
                StrategyDialogs.showConditionsDialog(fragment.requireContext(), filters)
            } else {
                SnackbarHelper.messenger.showWarningLong(view, "این ویژگی نیازمند خرید اشتراک می باشد")
            }
        }

        @JvmStatic
        fun onUsernameClick(strategy: CallStrategy.StrategyShare, fragment: StrategyDetailsFragment, view: View) {
            val bundle = Bundle()
            bundle.putString("title", strategy.username)
            bundle.putString("user_id", strategy.user_id)
            bundle.putString("username", strategy.username)
            fragment.findNavController().navigate(R.id.navigation_social_profile, bundle)
        }

        /** Runs the strategy's hidden conditions over past dates, within the user's validation allowance. */
        @JvmStatic
        fun onValidateClick(strategy: CallStrategy.StrategyShare, fragment: StrategyDetailsFragment, view: View) {
            if (AppState.currentUser?.phoneNumber.isNullOrBlank()) {
                SnackbarHelper.messenger.showWarningShort(view, "برای اعتبارسنجی استراتژی باید ثبت نام کنید")
                return
            }
            if (!fragment.validation) {
                Helpers.showAlertDialog(fragment.requireContext(), "سقف تعداد اعتبارسنجی این استراتژی برای شما تمام شده است.")
                return
            }
            val newStrategy = CallStrategy.Strategy(strategy._id, strategy.name, strategy.buy_filters, strategy.sell_filters,
                0, 0, strategy.buy_exp, strategy.sell_exp)
            newStrategy.hide_conditions = true
            newStrategy.price = 1
            val bundle = Bundle()
            bundle.putParcelable("strategy", newStrategy)
            bundle.putString("title", "اعتبارسنجی ${strategy.name}")
            bundle.putString("instrument_name", fragment.instrumentName)
            bundle.putBoolean("validation", true)
            fragment.findNavController().navigate(R.id.navigation_new_strategy, bundle)
        }
    }
}
