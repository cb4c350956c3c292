/*
 * Shows one shared filter model found by its share code. The user can copy the code, rate the
 * model with one to five stars, add or buy it, start a validation run for paid models and preview
 * its comments. onCreateView reads the "code" argument and starts two separate Retrofit requests.
 * The code check fills globalFilterModel and the comment search fills comments, and both stay
 * cached in fields so a recreated view redraws from them without new requests. Every callback
 * first checks detached and _binding, because a reply can arrive after the view is gone. Rating,
 * adding and validation all read globalFilterModel, so they depend on a successful code check.
 */
package ir.lorritor.bourse.ui.filtermodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.calls.CallFilterModel.VerifyCodeResult
import ir.lorritor.bourse.calls.FilterModelStoreApi
import ir.lorritor.bourse.databinding.FragmentFiltermodelDetailsBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Date

class FilterModelDetailsFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window,
     * which is why every async callback tests _binding first.
     */
    private var _binding: FragmentFiltermodelDetailsBinding? = null
    private val binding get() = _binding!!

    /**
     * Set from the required "code" argument; it is the key for both the model request and the
     * comment search, and onRetryClick sends it again.
     */
    private var filterModelCode: String = ""
    private var instrumentName: String = ""
    /**
     * Public so the nested callback classes can read it; this class sets it to true in onDetach
     * and never sets it back to false.
     */
    var detached = false
    /**
     * Copied from the code-check reply; the validation button of a paid model refuses to run while
     * it is false.
     */
    private var validation = false

    private lateinit var recyclerView: RecyclerView
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private var viewManager: RecyclerView.LayoutManager? = null
    /**
     * Null means comments were never loaded; an empty list means they were loaded and there are
     * none.
     */
    private var comments: ArrayList<BourseApi.Chat>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        _binding = FragmentFiltermodelDetailsBinding.inflate(inflater, container, false)
        val root = binding.root

        // Get filter model code
        filterModelCode = requireArguments().getString("code")!!

        // If a model is already cached, this draws it at once; otherwise it shows the loading view
        // and waits for the reply.
        loadFilterModel(filterModelCode)

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener { onRetryClick() }
        // The retry box fills this page, so it takes the page's colour and touches to hide the page under it.
        binding.error.root.setBackgroundColor(MaterialColors.getColor(root, android.R.attr.colorBackground))
        binding.error.root.isClickable = true
        binding.btnCopyCode.setOnClickListener { onCopyCodeClick() }
        binding.btnRate.setOnClickListener { onRateSubmitClick() }
        binding.btnStar1.setOnClickListener { onStar1Click() }
        binding.btnStar2.setOnClickListener { onStar2Click() }
        binding.btnStar3.setOnClickListener { onStar3Click() }
        binding.btnStar4.setOnClickListener { onStar4Click() }
        binding.btnStar5.setOnClickListener { onStar5Click() }
        binding.btnAddFiltermodel.setOnClickListener { onAddFilterClick() }
        binding.relativeCommentsHeader.setOnClickListener { onSocialCommentsClick() }

        // The list is set up before loadFilterModelComments, because a cached comment list is
        // attached to recyclerView.adapter straight away.
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerComments.apply {
            setHasFixedSize(true)
            layoutManager = viewManager!!
        }
        loadFilterModelComments()

        Helpers.applyFontToViewGroup(root, false)
        // Assigned after applyFontToViewGroup, so this later typeface is the one the share code
        // ends up with.
        binding.txtShareCode.typeface = App.fontEnglish

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the view binding is dropped; globalFilterModel and comments survive and are reused
        // when the view is created again.
        _binding = null
    }

    override fun onDetach() {
        // Set before super so any reply that lands afterwards returns early instead of touching
        // views.
        detached = true
        super.onDetach()
    }

    /**
     * The three menu ids are consumed with no action; any other id falls through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_signal -> {
                true
            }
            R.id.action_note -> {
                true
            }
            R.id.action_star -> {
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds a centred, wrap-content, 11sp TextView with TableRow params; color is a colour
     * resource id, resolved through ContextCompat.
     */
    private fun createTextView(text: String, color: Int = R.color.colorTextGray2): TextView {
        val textView = TextView(requireContext())
        textView.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(requireContext(), color))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        textView.text = text
        return textView
    }

    /**
     * Wraps a percent label in a centred horizontal LinearLayout with TableRow params. For
     * example, 12.5 is shown as "%12.5" in green, -3.0 as "%-3.0" in red and 0.0 in black. The
     * left margin of 8 is in pixels, since setMargins takes raw pixels.
     */
    private fun createTextViewEfficiency(efficiency: Float): LinearLayout {
        val layout = LinearLayout(requireContext())
        layout.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER

        val textView = TextView(requireContext())
        val layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(8, 0, 0, 0)
        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER
        textView.text = ("%${efficiency}")
        if (efficiency > 0) {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGreen))
        } else if (efficiency < 0) {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
        } else {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextBlack))
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        layout.addView(textView)

        return layout
    }

    /**
     * Null until a valid code-check reply; onRetryClick resets it to null to force a fresh
     * request.
     */
    private var globalFilterModel: CallFilterModel.FilterModelsShare? = null
    /**
     * 0 means no star is picked, and onRateSubmitClick refuses to send it; setRateStars sets it.
     */
    private var selectedRate: Int = 0

    private fun loadFilterModel(code: String) {
        // A cached model is redrawn without a request; any exception while drawing is swallowed so
        // view creation goes on.
        if (globalFilterModel != null) {
            try {
                showFilterModel(globalFilterModel!!)
            } catch (ex: Exception) { }
            return
        }

        // The loading and retry views swap places: loading shows now and is replaced by the retry
        // box on the failure paths below.
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        val service = RetrofitClient.factory.createService(CallFilterModel::class.java)
        // The same endpoint is called from addFilterModel with the code alone; here the extra true
        // is passed, and this reply carries the info and validation fields read below.
        val call = service.verifyFilterModelCode(code, true)
        call.enqueue(object : Callback<VerifyCodeResult> {
            override fun onFailure(call: Call<VerifyCodeResult>, t: Throwable) {
                if (detached || _binding == null)
                    return

                // A network failure swaps the loading view for the retry box.
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(call: Call<VerifyCodeResult>, response: Response<VerifyCodeResult>) {
                if (detached || _binding == null)
                    return

                try {
                    val result = response.body()
                    if (result != null) {
                        // result means the server handled the request. valid and
                        // duplicate then say whether the code can be shown. Only the valid
                        // branch stores the model and hides the loading view.
                        if (result.result) {
                            if (result.valid) {
                                globalFilterModel = result.info
                                validation = result.validation
                                showFilterModel(globalFilterModel!!)
                                binding.loading.root.visibility = View.GONE
                                return
                            } else if (result.duplicate) {
                                SnackbarHelper.messenger.showWarningLong(binding.root, "این کد قبلاً ثبت شده است!")
                                return
                            } else {
                                SnackbarHelper.messenger.showWarningLong(binding.root, "کد نامعتبر است!")
                                return
                            }
                        } else {
                            // When result is false, a non-blank server message is shown as an
                            // error and the loading view stays up; only a blank message switches
                            // to the retry box.
                            val message = result.message
                            if (!message.isNullOrBlank())
                                SnackbarHelper.messenger.showErrorLong(binding.root, message)
                            else {
                                binding.loading.root.visibility = View.GONE
                                binding.error.root.visibility = View.VISIBLE
                            }
                            return
                        }
                    } else {
                        // A null body, which Retrofit gives for non-success HTTP codes, also
                        // switches to the retry box.
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                } catch (ignore: Exception) { }

                return
            }
        })
    }

    /**
     * Fetches comments from the social service at AppState.socialUrl, or reuses the cached list.
     */
    private fun loadFilterModelComments() {
        // A cached list is redrawn without a request; drawing errors are swallowed.
        if (comments != null) {
            try {
                showFilterModelComments()
            } catch (ex: Exception) { }
            return
        }

        // The spinner shows and the empty text hides while the request runs.
        binding.loadingComments.visibility = View.VISIBLE
        binding.txtCommentsEmpty.visibility = View.GONE

        //Create api service
        val service = RetrofitClient.factory.createService(BourseApi::class.java, AppState.socialUrl)

        //Call api service to get comments
        val filterModelEncoded = "فیلتر $filterModelCode"

        // The search key joins a fixed prefix with filterModelCode, so comments are found per
        // share code.
        val call = service.getPostsOrdered(filterModelEncoded, 5, 0, "", Date())
        call.enqueue(object : Callback<BourseApi.ChatResult> {
            override fun onFailure(call: Call<BourseApi.ChatResult>, t: Throwable) {
                if (detached || _binding == null)
                    return

                //Change status
                binding.txtCommentsEmpty.visibility = View.VISIBLE
                binding.loadingComments.visibility = View.GONE
            }

            override fun onResponse(call: Call<BourseApi.ChatResult>, response: Response<BourseApi.ChatResult>) {
                if (detached || _binding == null)
                    return

                val chatResult = response.body()
                // A null body or null result list with HTTP 403 keeps the spinner visible and the
                // empty text hidden; any other code shows the empty text.
                if (chatResult == null || chatResult?.results == null) {
                    if (response.code() == 403) {
                        binding.loadingComments.visibility = View.VISIBLE
                    } else {
                        binding.txtCommentsEmpty.visibility = View.VISIBLE
                        binding.loadingComments.visibility = View.GONE
                    }
                } else {
                    // Cached so a recreated view skips this request.
                    comments = chatResult.results

                    showFilterModelComments()

                    //Change status
                    binding.loadingComments.visibility = View.GONE
                }
            }
        })
    }

    private fun onRetryClick() {
        // Clearing the cache makes loadFilterModel send a new request instead of redrawing the old
        // model.
        globalFilterModel = null
        loadFilterModel(filterModelCode)
    }

    private fun onCopyCodeClick() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the text now on screen, which showFilterModel set from share_code; the first
        // argument is only the clip's label.
        val clip = ClipData.newPlainText("Tahlilgare Bourse Filter Code", binding.txtShareCode.text)
        clipboard.setPrimaryClip(clip)
        Helpers.showToast(requireContext(), "کد فیلتر کپی شد")
    }

    private fun onSocialCommentsClick() {
        //Create social comments bundle
        val bundle: Bundle = Bundle()
        // Both values come from the cached model; with none loaded, id is null and title is the
        // text "null", because toString on a null receiver returns that.
        bundle.putString("id", globalFilterModel?.shareCodeTitle)
        bundle.putString("title", globalFilterModel?.name.toString())
        bundle.putBoolean("strategy_comments", true)

        //Navigate to social comments
        findNavController().navigate(R.id.navigation_social, bundle)
    }

    /**
     * Sends the picked star count only when a star is chosen and the current user has a phone
     * number.
     */
    private fun onRateSubmitClick() {
        //Validate input
        if (selectedRate <= 0) {
            SnackbarHelper.messenger.showWarningLong(binding.root, "رای خود را انتخاب نکرده\u200cاید!")
            return
        }

        if (AppState.currentUser?.phoneNumber.isNullOrBlank()) {
            SnackbarHelper.messenger.showWarningShort(binding.root, "برای ثبت رای باید ثبت نام کنید")
            return
        }

        //Show loading progress
        binding.btnRate.isEnabled = false
        binding.progressRate.visibility = View.VISIBLE

        //Create api service
        val service = RetrofitClient.factory.createService(FilterModelStoreApi::class.java)
        // The `!!` throws if no model has been loaded.
        val call = service.rateFilterModel(globalFilterModel?._id!!, selectedRate)
        // A named callback holds the fragment and reads its fields when the reply arrives.
        call.enqueue(RateResponseCallback(this))
    }


    /**
     * On success it updates the shown average and voter count locally instead of reloading the
     * model.
     */
    class RateResponseCallback(private val fragment: FilterModelDetailsFragment) : Callback<AlarmApi.TestResult> {
        override fun onFailure(call: Call<AlarmApi.TestResult>, t: Throwable) {
            if (fragment.detached || fragment._binding == null)
                return

            //Show error message
            SnackbarHelper.messenger.showErrorLong(fragment.binding.root, "مشکلی در ثبت رای به وجود آمد!")

            fragment.binding.btnRate.isEnabled = true
            fragment.binding.progressRate.visibility = View.INVISIBLE
        }

        override fun onResponse(call: Call<AlarmApi.TestResult>, response: Response<AlarmApi.TestResult>) {
            if (fragment.detached || fragment._binding == null)
                return

            //Get result
            val testResult = response.body()

            //Check result
            if (testResult != null && testResult.result) {
                //Change rates
                //Calculate average
                if (fragment.globalFilterModel!!.rated > 0) {
                    // rated > 0 means the user voted before, so the old vote is swapped for the
                    // new one and the count stays the same; rate 4.0, raters 3, old vote 2, new
                    // vote 5 gives (12 - 2 + 5) / 3 = 5.0.
                    fragment.globalFilterModel!!.rate = (fragment.globalFilterModel!!.rate * fragment.globalFilterModel!!.raters - fragment.globalFilterModel!!.rated + fragment.selectedRate) / fragment.globalFilterModel!!.raters
                } else {
                    // A first vote adds one voter: rate 4.0, raters 3, new vote 5 gives (12 + 5) /
                    // 4 = 4.25.
                    fragment.globalFilterModel!!.rate = (fragment.globalFilterModel!!.rate * fragment.globalFilterModel!!.raters + fragment.selectedRate) / (fragment.globalFilterModel!!.raters + 1)
                }

                // The result is clamped to the range 1 to 5.
                if (fragment.globalFilterModel!!.rate < 1)
                    fragment.globalFilterModel!!.rate = 1f

                if (fragment.globalFilterModel!!.rate > 5)
                    fragment.globalFilterModel!!.rate = 5f

                // Two decimals, for example 4.25; the format uses the device's default locale.
                fragment.binding.txtRate.text = String.format("%.2f", fragment.globalFilterModel!!.rate)
                // The voter count grows only on a first vote; this test must run before rated is
                // overwritten below, or the count would never change.
                if (fragment.globalFilterModel!!.rated == 0) {
                    fragment.globalFilterModel?.raters = fragment.globalFilterModel?.raters!! + 1
                    fragment.binding.txtRaters.text = "(${fragment.globalFilterModel?.raters} رای)"
                    fragment.binding.txtRaters.visibility = View.VISIBLE
                }
                // Stores the vote so a later submit takes the replace branch above.
                fragment.globalFilterModel!!.rated = fragment.selectedRate

                // Stays hidden until another star tap calls setRateStars, which shows it again.
                fragment.binding.btnRate.visibility = View.GONE

                //Show message
                SnackbarHelper.messenger.showSuccess(fragment.binding.root, "رای ثبت شد")
            } else {
                // A false result or null body shows the server message briefly, or a fixed error
                // for longer when the message is blank.
                val message = testResult?.message
                if (!message.isNullOrBlank())
                    SnackbarHelper.messenger.showErrorShort(fragment.binding.root, message)
                else
                    SnackbarHelper.messenger.showErrorLong(fragment.binding.root, "مشکلی در ثبت رای به وجود آمد!")
            }

            // Runs after both the success and error branches.
            fragment.binding.btnRate.isEnabled = true
            fragment.binding.progressRate.visibility = View.INVISIBLE
        }
    }

    private fun onStar1Click() {
        setRateStars(1)
    }

    private fun onStar2Click() {
        setRateStars(2)
    }

    private fun onStar3Click() {
        setRateStars(3)
    }

    private fun onStar4Click() {
        setRateStars(4)
    }

    private fun onStar5Click() {
        setRateStars(5)
    }

    /**
     * Fills stars 1 through rate and outlines the rest. Values above 5 fill all five stars, and
     * values of 1 or below, including 0, fill only the first. The raw value is still stored, so 7
     * becomes selectedRate 7.
     */
    private fun setRateStars(rate: Int) {
        if (rate >= 5) {
            setStar(binding.btnStar5, true)
            setStar(binding.btnStar4, true)
            setStar(binding.btnStar3, true)
            setStar(binding.btnStar2, true)
            setStar(binding.btnStar1, true)
        } else if (rate == 4) {
            setStar(binding.btnStar5, false)
            setStar(binding.btnStar4, true)
            setStar(binding.btnStar3, true)
            setStar(binding.btnStar2, true)
            setStar(binding.btnStar1, true)
        } else if (rate == 3) {
            setStar(binding.btnStar5, false)
            setStar(binding.btnStar4, false)
            setStar(binding.btnStar3, true)
            setStar(binding.btnStar2, true)
            setStar(binding.btnStar1, true)
        } else if (rate == 2) {
            setStar(binding.btnStar5, false)
            setStar(binding.btnStar4, false)
            setStar(binding.btnStar3, false)
            setStar(binding.btnStar2, true)
            setStar(binding.btnStar1, true)
        } else if (rate <= 1) {
            setStar(binding.btnStar5, false)
            setStar(binding.btnStar4, false)
            setStar(binding.btnStar3, false)
            setStar(binding.btnStar2, false)
            setStar(binding.btnStar1, true)
        }

        selectedRate = rate
        // Shows the submit button; this also happens when showFilterModel restores an earlier
        // vote.
        binding.btnRate.visibility = View.VISIBLE
    }


    private fun setStar(image: ImageView, filled: Boolean) {
        if (filled)
            image.setImageResource(R.drawable.newic_star)
        else
            image.setImageResource(R.drawable.newic_star_outline)
    }


    /**
     * Runs after the user confirms a purchase; if the cached model is gone by then, nothing is
     * sent.
     */
    class PurchaseConfirmListener(private val fragment: FilterModelDetailsFragment) : SocialActions2.ConfirmListener {
        override fun onConfirm() {
            if (fragment.globalFilterModel != null) {
                fragment.addFilterModel(fragment.globalFilterModel!!)
            }
        }

        override fun onCancel() {
            //ignore
        }

    }

    /**
     * Public so PurchaseConfirmListener can call it. For a paid model the agreement must already
     * be remembered; otherwise only the agreement dialog opens and the user has to tap again.
     */
    fun addFilterModel(filterModel: CallFilterModel.FilterModelsShare) {
        if (detached || _binding == null)
            return

        if (filterModel.price > 0 && !FilterModelDialogs.rememberAgreement(requireContext())) {
            FilterModelDialogs.showAgreementDialog(requireContext())
            return
        }

        binding.btnAddFiltermodel.isEnabled = false
        binding.progressVerify.visibility = View.VISIBLE

        // The request uses the model's share_code; the `!!` below throws if it is null.
        val filterCode = filterModel.share_code

        val service = RetrofitClient.factory.createService(CallFilterModel::class.java)
        val call = service.verifyFilterModelCode(filterCode!!)
        call.enqueue(object : Callback<VerifyCodeResult> {
            override fun onFailure(call: Call<VerifyCodeResult>, t: Throwable) {
                if (detached || _binding == null)
                    return

                binding.btnAddFiltermodel.isEnabled = true
                binding.progressVerify.visibility = View.GONE
            }

            override fun onResponse(call: Call<VerifyCodeResult>, response: Response<VerifyCodeResult>) {
                if (detached || _binding == null)
                    return

                try {
                    val result = response.body()
                    if (result != null) {
                        if (result.result) {
                            if (result.valid) {
                                // The agreement flag is set only after a successful add.
                                FilterModelDialogs.agreementAccepted = true
                                SnackbarHelper.messenger.showSuccess(binding.root, "فیلتر ثبت شد")
                                findNavController().popBackStack()

                                // The user's credit is replaced by the value in the reply; with no
                                // current user the `!!` throws, and the catch below swallows it
                                // after the message and navigation have run.
                                AppState.currentUser!!.credit = result.credit
                            } else if (result.duplicate) {
                                SnackbarHelper.messenger.showWarningLong(binding.root, "قبلاً این فیلتر را ثبت کرده\u200cاید!")
                            } else if (result.credit_needed > 0) {
                                SnackbarHelper.messenger.showWarningLong(binding.root, "اعتبار کافی برای خرید این فیلتر ندارید!")
                                binding.btnAddCredit.visibility = View.VISIBLE
                                binding.btnAddCredit.setOnClickListener {
                                    val dialog = AddCreditDialog(requireContext(), result, this@FilterModelDetailsFragment)
                                    dialog.show()
                                }
                                binding.relativeBtnConfirm.visibility = View.GONE
                            }
                        } else {
                            val message = result.message
                            if (!message.isNullOrBlank())
                                SnackbarHelper.messenger.showErrorLong(binding.root, message)
                            else
                                SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ثبت کد فیلتر به وجود آمد!")
                        }
                    } else {
                        SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ثبت کد فیلتر به وجود آمد!")
                    }
                } catch (ex: Exception) { }

                // Reached after every branch, including a swallowed exception, whenever the
                // fragment is still attached.
                binding.btnAddFiltermodel.isEnabled = true
                binding.progressVerify.visibility = View.GONE
            }
        })
    }

    /**
     * Requires a phone number; a free model is added at once, and a paid one first goes through a
     * confirmation dialog.
     */
    private fun onAddFilterClick() {
        //Check user is logged in
        if (AppState.currentUser?.phoneNumber.isNullOrBlank()) {
            SnackbarHelper.messenger.showWarningShort(binding.root, "برای ثبت فیلتر باید ثبت نام کنید")
            return
        }

        //Check if free or paid
        if (globalFilterModel?.price!! == 0) {
            addFilterModel(globalFilterModel!!)
        } else {
            //Show confirmation dialog
            SocialActions2.showConfirmDialog(requireContext(),
                    "خرید فیلتر",
                    "آیا از خرید فیلتر مطمئن هستید؟",
                    "خرید",
                    "انصراف",
                    PurchaseConfirmListener(this))
        }
    }

    /**
     * Fills the views from the model and sets listeners that capture this model instance.
     */
    private fun showFilterModel(filterModel: CallFilterModel.FilterModelsShare) {
        //Show data
        binding.txtUsername.text = filterModel.username
        binding.txtDate.text = filterModel.createdDateText
        binding.txtName.text = filterModel.name
        binding.txtConditions.text = "${filterModel.filters.size} شرط"
        binding.txtShareCode.text = filterModel.share_code

        if (filterModel.price > 0) {
            binding.txtPrice.text = "${Helpers.formatNumber(filterModel.price)} تومان\u0621"

            // Paid models hide the conditions link and show the validation row instead.
            binding.txtViewConditions.visibility = View.GONE
            binding.imgViewConditions.visibility = View.GONE
            binding.linearValidation.visibility = View.VISIBLE

            binding.imgValidationHint.setOnClickListener {
                val context = requireContext()
                Helpers.showAlertDialog(context,
                    "حتماً قبل از خرید هر فیلتر با دیدن خروجی فیلتر در تاریخ\u200cهای گذشته آن را اعتبارسنجی کنید. برای هر فیلتر حداکثر 10 بار می\u200cتوانید این کار را انجام دهید.")
            }

            binding.btnValidation.setOnClickListener {
                if (AppState.currentUser?.phoneNumber.isNullOrBlank()) {
                    SnackbarHelper.messenger.showWarningShort(binding.root, "برای اعتبارسنجی فیلتر باید ثبت نام کنید")
                    return@setOnClickListener
                }

                // validation comes from the last code check and is not refreshed here, so a retry
                // is needed to pick up a new value.
                if (!validation) {
                    val context = requireContext()
                    Helpers.showAlertDialog(context,
                            "سقف تعداد اعتبارسنجی این فیلتر برای شما تمام شده است.")
                    return@setOnClickListener
                }

                //Create new filter model bundle
                val newFilterModel = CallFilterModel.FilterModels(filterModel._id, filterModel.name!!, filterModel.filters, "")
                newFilterModel.hide_conditions = true
                newFilterModel.price = 1

                val bundle: Bundle = Bundle()
                bundle.putParcelable("filterModels", newFilterModel)
                bundle.putString("title", "اعتبارسنجی ${filterModel.name}")
                bundle.putString("instrument_name", instrumentName)
                bundle.putBoolean("validation", true)

                //Navigate to new filter model
                findNavController().navigate(R.id.navigation_new_filtermodel, bundle)
            }
        }

        binding.txtDef.text = filterModel.def

        // This also hides the link for free models, and shows the hidden-conditions text.
        if (filterModel.hide_conditions) {
            binding.txtViewConditions.visibility = View.GONE
            binding.imgViewConditions.visibility = View.GONE
            binding.txtHideConditions.visibility = View.VISIBLE
        }

        //Set rates
        if (filterModel.rate > 0) {
            binding.txtRate.text = filterModel.rate.toString()
        } else {
            binding.txtRate.text = "-"
        }

        // When raters is 0, the label keeps whatever visibility it already had.
        if (filterModel.raters > 0) {
            binding.txtRaters.text = "(${filterModel.raters} رای)"
            binding.txtRaters.visibility = View.VISIBLE
        }

        // An earlier vote fills in the stars and renames the button; setRateStars also makes the
        // button visible.
        if (filterModel.rated > 0) {
            setRateStars(filterModel.rated)
            binding.btnRate.text = "ویرایش رای"
        }

        // When runs is null, the template prints "null" in place of the count.
        binding.txtRunCount.text = "${filterModel.runs?.toInt()?.let { FilterModelDialogs.formatCount(it) }} اجرا"

        binding.txtUsername.setOnClickListener { onUserProfileClick(filterModel) }
        // The text link goes through onBuyClick, which shows the conditions only for users with an
        // active membership.
        binding.txtViewConditions.setOnClickListener { onBuyClick(filterModel) }
        binding.imgViewConditions.setOnClickListener { onViewConditionsClick() }
    }

    private fun onUserProfileClick(filterModel: CallFilterModel.FilterModelsShare) {
        //Create new profile bundle
        val userProfileBundle = Bundle()
        userProfileBundle.putString("title", filterModel.username)
        userProfileBundle.putString("user_id", filterModel.user_id)
        userProfileBundle.putString("username", filterModel.username)

        //Navigate to user profile
        findNavController().navigate(R.id.navigation_social_profile, userProfileBundle)
    }

    private fun onBuyClick(filterModel: CallFilterModel.FilterModelsShare) {
        if (AppState.currentUser?.hasActiveMembership() == true) {
            FilterModelDialogs.showConditionsDialog(requireContext(), filterModel)
        } else {
            SnackbarHelper.messenger.showWarningLong(binding.root, "این ویژگی نیازمند خرید اشتراک می باشد")
        }
    }

    private fun onViewConditionsClick() {
        // The image reuses the text link's handler, so both follow the same membership check.
        binding.txtViewConditions.performClick()
    }

    /**
     * Builds a new adapter over the cached list on every call. An empty list turns the empty text
     * on, but a non-empty one does not turn it off here.
     */
    private fun showFilterModelComments() {
        if (comments != null) {
            //Initialize recycler dependencies and adapter
            viewAdapter = SocialCommentAdapter(comments!!, binding.root, findNavController(), true)
            recyclerView.adapter = viewAdapter

            //Check empty
            if (comments!!.size == 0) {
                binding.txtCommentsEmpty.visibility = View.VISIBLE
            }
        }
    }
}
