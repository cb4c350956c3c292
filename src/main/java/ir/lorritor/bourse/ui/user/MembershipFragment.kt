/*
 * Shows the user's current membership and the purchasable membership packages, and runs a purchase
 * through the channel picked by AppState.pollInterval: 1 for Bazaar, 2 for Myket, 4 for a server
 * purchase paid on a web page or through a gateway list. onCreateView fills the status from
 * AppState.currentUser, requests the packages for that channel and wires buttons to numbered click
 * listeners and to companion methods that take the fragment as their first argument. Purchase
 * results come back later through onActivityResult, Myket callbacks and background threads, so the
 * network callbacks check detached and _binding before touching views. Discount codes travel
 * through the editDiscountCode field, which the package request and the discount check read at the
 * moment they are sent.
 */
package ir.lorritor.bourse.ui.user

import ir.tapsell.plus.DispatchRunnable2
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.GateAdapter
import ir.lorritor.bourse.adapters.MembershipTypeAdapter
import ir.lorritor.bourse.calls.MembershipApi
import ir.lorritor.bourse.calls.PurchaseApi
import ir.lorritor.bourse.databinding.FragmentMembershipBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.MembershipClickListener
import ir.tapsell.plus.em3
import ir.tapsell.plus.iz1
import ir.tapsell.plus.x3
import java.util.ArrayList
import java.util.Date
import kotlin.concurrent.thread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Request code for payment pages opened with startActivityForResult, both the direct payment URL
 * in purchase and a gateway chosen from the gates sheet; onActivityResult reacts to this value
 * alone and then starts the purchase check.
 */
const val BAZAAR_REQUEST_CHECK_CODE = 1002

/**
 * Holds state shared between starting a purchase and checking it: purchaseRequest from the server
 * purchase call and myketHelper from initMyket. Both belong to the fragment instance rather than
 * its view, so they outlive onDestroyView.
 */
class MembershipFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; asynchronous callbacks test it for null
     * before using binding, because binding throws once it is cleared.
     */
    var _binding: FragmentMembershipBinding? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>

    /**
     * Result of the last requestPurchase call, stored whether or not it succeeded; when the call
     * failed this is null, and a later return from a payment page shows the code 42 error instead
     * of starting a check.
     */
    var purchaseRequest: PurchaseApi.Result? = null
    /**
     * Created once by initMyket and reused by buyMyket and consumePreviousPurchase; released and
     * set to null in onDestroy when the channel is 2.
     */
    var myketHelper: iz1? = null
    /**
     * Packages from the latest successful getPackages response, split into tier groups by
     * showMembershipPackages.
     */
    private var globalMembershipPackages: ArrayList<MembershipApi.MembershipPackage>? = null
    var source: String? = null
    /**
     * Comes from the "option" argument; when true the package list opens at position 0 instead of
     * at its last position.
     */
    private var option: Boolean = false

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!
    /**
     * Set in onDetach; together with the _binding null check it stops late network results from
     * updating a fragment that has left its activity.
     */
    var detached = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before loadMembershipDate and loadPackages run below, since both
        // write to its views at once.
        _binding = FragmentMembershipBinding.inflate(inflater, container, false)
        val root = binding.root

        // Horizontal list of membership groups; showMembershipPackages casts viewManager back to
        // LinearLayoutManager to scroll it.
        viewManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        recyclerView = binding.recyclerMembershipTypes.apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)

            // use a linear layout manager
            layoutManager = viewManager
        }

        // Both arguments are read before loadPackages, whose response handler reaches
        // showMembershipPackages and reads option.
        this.source = this.arguments?.getString("source")
        // A missing arguments bundle yields false, the same result as an absent key.
        option = this.arguments != null && this.requireArguments().getBoolean("option", false)

        // The status comes from the local AppState.currentUser and appears at once, while the
        // packages load asynchronously behind the loading overlay.
        loadMembershipDate()
        loadPackages()

        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        binding.error.btnRetry.setOnClickListener(MembershipClickListener(this, 6))
        // The overlay is half transparent so the content behind it stays visible while requests
        // run.
        binding.loading.root.alpha = .5f

        // Store billing setup starts here, before any package is tapped, so the Myket helper is
        // normally created by the time buyMyket or consumePreviousPurchase runs.
        if (AppState.pollInterval == 1) {
            initBazaar()
        } else if (AppState.pollInterval == 2) {
            initMyket()
        }

        binding.btnUnverified.setOnClickListener(MembershipClickListener(this, 0))

        // The refund phrase depends on the channel at this moment. If a free packages response
        // later switches the channel to 4, neither bank nor msg is rebuilt. Channels other than 1,
        // 2 and 4 get no channel phrase.
        var bank = ""
        when (AppState.pollInterval) {
            1 -> {
                bank = "مبلغ کسر شده به اعتبار کافه بازار شما"
            }
            2 -> {
                bank = "مبلغ کسر شده به اعتبار مایکت شما"
            }
            4 -> {
                bank = "حداکثر تا 72 ساعت دیگر مبلغ کسر شده به حساب شما"
            }
        }
        // The same explanation is shown in full as a toast from the hint icon; onRefundNoticeClick
        // builds a longer confirm text from the same bank phrase.
        val msg =
            "اگر پول از حساب شما کم شده است ولی خرید شما ناقص انجام شده و اشتراکتان فعال نشده است، با زدن دکمه تکمیل خرید قبلی، فرآیند خرید شما کامل و اشتراکتان فعال خواهد شد.\n" +
                    "در صورتی که پیغام \"خرید قبلی وجود ندارد\" را مشاهده کردید، " + bank + " بازگردانده می\u200cشود."
        binding.imgHintUnverified.setOnClickListener { onMessageClick(this, msg, it) }

        binding.moreComponentUnverified.setOnClickListener { onRefundNoticeClick(bank, this, it) }

        binding.btnDiscountCode.setOnClickListener(MembershipClickListener(this, 7))

        binding.moreComponentFreeMembership.setOnClickListener(MembershipClickListener(this, 1))
        binding.btnRefreshMembership.setOnClickListener(MembershipClickListener(this, 2))

        binding.btnVerifyDiscountCode.setOnClickListener(MembershipClickListener(this, 3))
        binding.moreComponentDiscountCode.setOnClickListener(MembershipClickListener(this, 4))
        // A code passed as an argument is put in the field and checked at once. This happens after
        // loadPackages has already read the field, so the first packages request goes out without
        // it. The check reads the text right away, so the onResume clear that follows does not
        // change the code it sends.
        val discountCode = if (this.arguments == null) null else this.requireArguments().getString("discount_code")
        if (discountCode != null && !discountCode.isBlank()) {
            binding.editDiscountCode.setText(discountCode)
            checkNewDiscountCode()
        }
        // Discount views are made visible only when the profile enables them; otherwise their
        // visibility stays as the layout defines it.
        val profile = AppState.profile
        if (profile != null) {
            if (profile.config.enableDiscountCode) {
                binding.moreComponentDiscountCode.visibility = View.VISIBLE
                binding.btnDiscountCode.visibility = View.VISIBLE
            }
        }
        binding.moreComponentPishro.setOnClickListener(MembershipClickListener(this, 5))

        // The group-wide font is applied first, and the three light-font texts override it
        // afterwards.
        Helpers.applyFontToViewGroup(root, false)
        Helpers.applyLightFontToView(binding.txtMembershipType, false)
        Helpers.applyLightFontToView(binding.txtMembershipRemainingDays, false)
        Helpers.applyLightFontToView(binding.txtOtherOptions, false)
        binding.moreComponentUnverified.startTitleMarquee()
        binding.moreComponentFreeMembership.startTitleMarquee()
        binding.moreComponentDiscountCode.startTitleMarquee()
        binding.moreComponentPishro.startTitleMarquee()

        // The code field uses App.fontEnglish, as does the code field in the discount sheet.
        binding.editDiscountCode.typeface = App.fontEnglish

        x3.a.c()
        return root
    }

    private fun refreshMembership() {
        binding.txtMembershipDate.text = "در حال بارگیری..."
        binding.btnRefreshMembership.isEnabled = false
        // The status request is sent after a 1-second delay. The button stays disabled here; only
        // MembershipLoadCallback receives the result.
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable2(this, 22), 1000)
    }

    /**
     * Returns true when the user has no active main membership, or when that membership ends
     * within diffDays days, where a null diffDays counts as 3. Example: with 2 days left,
     * remaining/1000 is 172800, below 3 * 86400 = 259200, so buying is allowed; with 5 days left
     * it is not. An expired membership gives a negative remaining and also returns true.
     */
    private fun canBuy(diffDays: Int? = 3): Boolean {
        if (AppState.currentUser != null && AppState.currentUser!!.hasMembership() &&
            AppState.currentUser!!.membership != null
        ) {
            val remaining: Long =
                AppState.currentUser!!.membership!!.time - AppState.now().time
            return remaining / 1000 < (diffDays ?: 3) * 86400
        }
        return true
    }

    /**
     * Fills the status area from AppState.currentUser, trying the main membership first, then the
     * no-ads membership, then the option membership, and returning after the first match. When the
     * main membership exists but has already expired, the else-if branches are skipped and the
     * view ends in the no-membership state at the bottom.
     */
    fun loadMembershipDate() {
        if (AppState.currentUser != null && AppState.currentUser!!.hasMembership() &&
            AppState.currentUser!!.membership != null
        ) {
            val userTime: Long =
                AppState.currentUser!!.membership!!.time - AppState.now().time
            if (userTime > 0) {
                val membershipDate =
                    Helpers.formatDate(AppState.currentUser!!.membership!!, "Y/m/d - H:i")
                binding.txtMembershipDate.text = membershipDate
                // The type label is the second space-separated word of the member type's title.
                binding.txtMembershipType.text =
                    AppState.currentUser!!.getMemberType().title.split(" ")[1]
                // Milliseconds become whole days by integer division: 90,000,000 ms gives 90000 s,
                // then 3750, 62 and 1, so 25 hours shows as 1 day.
                val days = ((userTime / 1000 / 24) / 60 / 60).toInt()
                binding.txtMembershipRemainingDays.text = "$days"
                binding.linearMembershipType.visibility = View.VISIBLE
                binding.txtMembershipDateHeader.visibility = View.VISIBLE
                // The options menu, which holds the upgrade action, is turned on only for a
                // current membership that is neither gold nor silver. showUpgradeMembershipDialog
                // relies on membership being non-null, which this branch has checked.
                if (AppState.currentUser!!.hasGold() || AppState.currentUser!!.hasSilver()) {
                    setHasOptionsMenu(false)
                } else {
                    setHasOptionsMenu(true)
                }

                return
            }
        } else if (AppState.currentUser != null && AppState.currentUser!!.hasMembershipNoads()) {
            binding.txtMembershipDate.text =
                Helpers.formatDate(AppState.currentUser!!.membershipNoads!!, "Y/m/d - H:i")
            binding.txtMembershipType.text =
                MembershipApi.MembershipType.MEMBER_NOADS.title
            val days =
                ((AppState.currentUser!!.membershipNoads!!.time - AppState.now().time) / 1000 /
                        24 / 60 / 60).toInt()
            binding.txtMembershipRemainingDays.text = "$days"
            binding.linearMembershipType.visibility = View.VISIBLE
            binding.txtMembershipDateHeader.visibility = View.VISIBLE
            binding.txtMembershipTypeHeader.visibility = View.GONE
            return
        } else if (AppState.currentUser != null && AppState.currentUser!!.hasOption()) {
            binding.txtMembershipDate.text =
                Helpers.formatDate(AppState.currentUser!!.membershipOption!!, "Y/m/d - H:i")
            binding.txtMembershipType.text =
                MembershipApi.MembershipType.MEMBER_OPTION.title
            val days =
                ((AppState.currentUser!!.membershipOption!!.time - AppState.now().time) / 1000 /
                        24 / 60 / 60).toInt()
            binding.txtMembershipRemainingDays.text = "$days"
            binding.linearMembershipType.visibility = View.VISIBLE
            binding.txtMembershipDateHeader.visibility = View.VISIBLE
            binding.txtMembershipTypeHeader.visibility = View.GONE
            return
        }

        // No-membership state: only the date line stays, showing a placeholder text, and the type
        // row, date header and attention text are hidden.
        binding.txtMembershipDate.text = "(فاقد اشتراک)"
        binding.linearMembershipType.visibility = View.GONE
        binding.txtMembershipDateHeader.visibility = View.GONE
        binding.txtAttention.visibility = View.GONE
    }

    /**
     * Requests the package list for the current channel along with the text of the discount field.
     * The response shows the packages, a message or the retry view. The channel code sent is "cb"
     * for 1, "mk" for 2 and "gp" for any other value, including 4.
     */
    fun loadPackages() {
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        binding.scrollMembershipPackages.visibility = View.VISIBLE

        val pollInterval = AppState.pollInterval
        val payment = when (pollInterval) {
            1 -> {
                "cb"
            }
            2 -> {
                "mk"
            }
            else -> {
                "gp"
            }
        }

        // Read at call time, so a code typed later only takes effect on another loadPackages call,
        // which onApplyDiscountClick makes for short codes.
        val discountCode = binding.editDiscountCode.text.toString()

        RetrofitClient.createService(MembershipApi::class.java)
            .getPackages(payment, discountCode, true)
            .enqueue(object : Callback<MembershipApi.PackagesResponse> {
                override fun onResponse(
                    call: Call<MembershipApi.PackagesResponse>,
                    response: Response<MembershipApi.PackagesResponse>
                ) {
                    // Responses can arrive after the view is destroyed or the fragment is
                    // detached, and touching binding then would throw.
                    if (detached || _binding == null) {
                        return
                    }
                    try {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            if (responseBody.isSuccess) {
                                globalMembershipPackages = responseBody.packages
                                // A free flag switches the channel to 4 before the packages are
                                // shown, so a tapped package then goes to purchase() instead of a
                                // store SDK.
                                if (responseBody.isFree == true){
                                    AppState.pollInterval = 4
                                }
                                showMembershipPackages()
                                // The tax row is only ever made visible here, and only for a
                                // non-blank tax text.
                                if (!responseBody.tax.isNullOrBlank()){
                                    binding.txtTax.text = responseBody.tax
                                    binding.relativeTax.visibility = View.VISIBLE
                                }
                                // isCodeRegistered reports that the code sent from the field was
                                // accepted, and the user sees a success message.
                                if (responseBody.isCodeRegistered){
                                    SnackbarHelper.messenger.showSuccess(
                                        binding.root,
                                        "کد معرف ثبت شد"
                                    )
                                }
                            } else {
                                // An unsuccessful body leaves any previously shown packages in
                                // place and shows the server's message, or a default one when that
                                // is blank.
                                if (!responseBody.errorMessage.isNullOrBlank()) {
                                    SnackbarHelper.messenger.showErrorLong(
                                        binding.root,
                                        responseBody.errorMessage!!
                                    )
                                } else {
                                    SnackbarHelper.messenger.showErrorLong(
                                        binding.root,
                                        "مشکلی در ثبت کد معرف به وجود آمد!"
                                    )
                                }
                            }
                        } else {
                            // A missing body shows the retry view in the packages' place. A body
                            // with isSuccess false only shows a message.
                            binding.error.root.visibility = View.VISIBLE
                            binding.scrollMembershipPackages.visibility = View.GONE
                        }
                        // Runs both for a present body and for a missing one.
                        binding.loading.root.visibility = View.GONE
                    } catch (ignored: Exception) {
                    }
                }

                // A network failure swaps the package list for the retry view.
                override fun onFailure(call: Call<MembershipApi.PackagesResponse>, t: Throwable) {
                    if (detached || _binding == null) {
                        return
                    }
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                    binding.scrollMembershipPackages.visibility = View.GONE
                }
            })
    }

    /**
     * Splits the packages by tier (0 no-ads, 1 bronze, 2 silver, 3 gold, 10 option) into fixed
     * groups, each with its title, three feature lines, title color and background. The no-ads and
     * option groups are created with hidden set to true.
     */
    private fun showMembershipPackages() {
        val noads = globalMembershipPackages?.filter { it.tier == 0 }
        val bronzes = globalMembershipPackages?.filter { it.tier == 1 }
        val silvers = globalMembershipPackages?.filter { it.tier == 2 }
        val golds = globalMembershipPackages?.filter { it.tier == 3 }
        val options = globalMembershipPackages?.filter { it.tier == 10 }

        val noadsGroup = MembershipApi.MembershipGroup(
            "حذف تبلیغات",
            0,
            arrayListOf("حذف تبلیغات داخل برنامه", "", ""),
            noads as ArrayList<MembershipApi.MembershipPackage>,
            R.color.newUIMembershipNoAdsTitle,
            R.drawable.bg_membership_noads,
            hidden = true
        )
        val bronzeGroup = MembershipApi.MembershipGroup(
            "اشتراک برنزی",
            1,
            arrayListOf(
                "مشاهده الگوها، واگرایی\u200cها، پولبک\u200cها، ...",
                "قابلیت شخصی سازی نقشه بازار",
                "شخصی سازی هشدار پیام ناظر بازار"
            ),
            bronzes as ArrayList<MembershipApi.MembershipPackage>,
            R.color.newUIMembershipBronzeTitle,
            R.drawable.bg_membership_bronze
        )
        val silverGroup = MembershipApi.MembershipGroup(
            "اشتراک نقره\u200cای",
            2,
            arrayListOf(
                "دسترسی کامل به روند بازار",
                "تغییر پارامتر اندیکاتورها در فیلتر و استراتژی",
                "کسب درآمد از فیلتر و استراتژی"
            ),
            silvers as ArrayList<MembershipApi.MembershipPackage>,
            R.color.newUIMembershipSilverTitle,
            R.drawable.bg_membership_silver
        )
        val goldGroup = MembershipApi.MembershipGroup(
            "اشتراک طلایی",
            3,
            arrayListOf(
                "هشدار با پیامک",
                "اجرای فیلتر زنده",
                "دسترسی کامل به اطلاعات سهامداران عمده"
            ),
            golds as ArrayList<MembershipApi.MembershipPackage>,
            R.color.newUIMembershipGoldTitle,
            R.drawable.bg_membership_gold
        )
        val optionGroup = MembershipApi.MembershipGroup(
            "اشتراک آپشن",
            10,
            arrayListOf("دسترسی کامل به بخش آپشن", "", ""),
            options as ArrayList<MembershipApi.MembershipPackage>,
            R.color.newUIMembershipOptionTitle,
            R.drawable.bg_membership_option,
            hidden = true
        )
        // The list runs option, gold, silver, bronze, and no-ads is appended last only when at
        // least one tier-0 package exists. With five groups the last position is no-ads; with four
        // it is bronze.
        val membershipGroups = if (!noads.isEmpty()) {
            arrayListOf(optionGroup, goldGroup, silverGroup, bronzeGroup, noadsGroup)
        } else {
            arrayListOf(optionGroup, goldGroup, silverGroup, bronzeGroup)
        }

        // The adapter receives the nav controller and reports the tapped package, which may be
        // null, to selectMembershipPackage.
        viewAdapter = MembershipTypeAdapter(
            membershipGroups,
            findNavController()
        ) { membershipPackage ->
            selectMembershipPackage(membershipPackage)
        }

        recyclerView.adapter = viewAdapter

        // Without the option argument the list opens at its last position; with it, the list opens
        // at the first position, where the option group sits.
        if (!option) {
            (viewManager as LinearLayoutManager).scrollToPosition(viewAdapter.itemCount - 1)
        } else {
            (viewManager as LinearLayoutManager).scrollToPosition(0)
        }
    }

    /**
     * A null package means no duration was chosen. Otherwise the channel picks the route: 1 goes
     * to buyBazaar, 2 to buyMyket and 4 to the server purchase; any other value does nothing.
     */
    fun selectMembershipPackage(membershipPackage: MembershipApi.MembershipPackage?) {
        if (membershipPackage == null) {
            SnackbarHelper.messenger.showErrorLong(
                binding.root,
                "زمان مورد نظر را انتخاب کنید!"
            )
            return
        }
        when (AppState.pollInterval) {
            1 -> buyBazaar(membershipPackage.sku)
            2 -> buyMyket(membershipPackage.sku)
            4 -> purchase(membershipPackage)
        }
    }

    /**
     * Starts a server-side purchase for the package's sku with an optional code. Users without a
     * non-blank phone number are sent to registration instead. A successful result either lists
     * payment gateways in a sheet or opens urlValue as the payment page, and the return from that
     * page lands in onActivityResult.
     */
    fun purchase(membershipPackage: MembershipApi.MembershipPackage, code: String? = null) {
        if (AppState.currentUser == null || AppState.currentUser!!.phoneNumber == null || AppState.currentUser!!.phoneNumber!!.isBlank()) {
            findNavController().navigate(R.id.navigation_register)
            SnackbarHelper.messenger.showWarningShort(
                binding.root,
                "برای خرید اشتراک باید ثبت نام کنید"
            )
            return
        }
        // The overlay stays up until the response or failure callback hides it.
        binding.loading.root.visibility = View.VISIBLE

        RetrofitClient.createService(PurchaseApi::class.java)
            .requestPurchase(membershipPackage.sku, code)
            .enqueue(object : Callback<PurchaseApi.Result?> {
                override fun onResponse(
                    call: Call<PurchaseApi.Result?>,
                    response: Response<PurchaseApi.Result?>
                ) {
                    if (detached || _binding == null) {
                        return
                    }
                    val responseBody = response.body()
                    if (responseBody != null && responseBody.isResultOk) {
                        if (responseBody.gateList != null && responseBody.gateList!!.size > 0) {
                            showGatesDialog(responseBody.gateList!!)
                        } else {
                            try {
                                // Opening the page with a request code makes onActivityResult run
                                // when the user comes back, and that starts the check against
                                // purchaseRequest. If no app can open the URL, only a toast is
                                // shown, provided the fragment still has a context.
                                val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(responseBody.urlValue))
                                startActivityForResult(urlIntent, BAZAAR_REQUEST_CHECK_CODE)
                            } catch (e: Exception) {
                                if (context != null) {
                                    Helpers.showToast(requireContext(), "مرورگری برای نمایش صفحه پرداخت نصب نیست!")
                                }
                            }
                        }
                        x3.a.d(membershipPackage.sku)
                    } else {
                        SnackbarHelper.messenger.showErrorLong(
                            binding.root,
                            "خطا در شروع خرید (کد 31)"
                        )
                    }
                    // Stored after the branches above, including when the body is null or not ok.
                    // Both this callback and onActivityResult run on the main thread, so the page
                    // opened above returns only after this value is set.
                    purchaseRequest = responseBody
                    binding.loading.root.visibility = View.GONE
                }

                override fun onFailure(call: Call<PurchaseApi.Result?>, t: Throwable) {
                    if (detached || _binding == null) {
                        return
                    }
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "خطا در شروع خرید (کد 32)"
                    )
                    binding.loading.root.visibility = View.GONE
                }
            })
    }

    /**
     * Shows the server's gateway list in a cancelable bottom sheet. The sheet is shown first and
     * then styled and filled, which works because its content view is already set.
     */
    private fun showGatesDialog(gates: ArrayList<PurchaseApi.Gate>) {
        val view = layoutInflater.inflate(R.layout.sheet_gates, null)

        Helpers.applyFontToViewGroup(view as ViewGroup)
        Helpers.applyFontToViewGroup(view, false)
        val gatesDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        gatesDialog.setCancelable(true)
        gatesDialog.setContentView(view)
        Helpers.applyDialogWindowFlags(gatesDialog)
        gatesDialog.show()
        gatesDialog.dismissWithAnimation = true

        view.findViewById<ViewGroup>(R.id.container).let {
            Helpers.applyFontToViewGroup(it, false)
        }

        view.findViewById<TextView>(R.id.txt_title).let {
            Helpers.applyLightFontToView(it, false)
        }

        view.findViewById<TextView>(R.id.txt_cancel).let {
            Helpers.applyBoldFontToView(it, false)
        }

        // Vertical list of gateways inside the sheet.
        val gateLayoutManager = LinearLayoutManager(context)
        val recyclerGates = view.findViewById<RecyclerView>(R.id.recycler_gates).apply {
            setHasFixedSize(true)
            layoutManager = gateLayoutManager
        }

        view.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { onGatesCancelClick(gatesDialog, it) }
        // Picking a gateway opens its page and reports back under BAZAAR_REQUEST_CHECK_CODE.
        recyclerGates.adapter =
            GateAdapter(
                gates, MembershipLinkClickListener(gatesDialog, this)
            )
    }

    /**
     * Called only after loadMembershipDate has turned the options menu on for a current membership
     * that is neither gold nor silver.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.membership_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_upgrade) {
            showUpgradeMembershipDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sheet offering to convert the remaining time of the current membership into silver or gold
     * days. It requires AppState.currentUser and its membership to be non-null, which holds when
     * loadMembershipDate turned the menu on.
     */
    private fun showUpgradeMembershipDialog() {
        val view = layoutInflater.inflate(R.layout.sheet_membership_upgrade, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(view)
        Helpers.showSheet(dialog, true)
        val linearUpgradeSilver = view.findViewById<View>(R.id.linear_upgrade_silver) as LinearLayout
        val linearUpgradeGold = view.findViewById<View>(R.id.linear_upgrade_gold) as LinearLayout
        val radioUpgradeSilver = view.findViewById<View>(R.id.radio_upgrade_silver) as RadioButton
        val radioUpgradeGold = view.findViewById<View>(R.id.radio_upgrade_gold) as RadioButton

        view.findViewById<ViewGroup>(R.id.container).let {
            Helpers.applyFontToViewGroup(it, false)
        }

        view.findViewById<TextView>(R.id.txt_title).let {
            Helpers.applyLightFontToView(it, false)
        }

        Helpers.applyBoldFontToView(radioUpgradeSilver, false)
        Helpers.applyBoldFontToView(radioUpgradeGold, false)


        view.findViewById<TextView>(R.id.txt_confirm).let {
            Helpers.applyBoldFontToView(it, false)
        }

        view.findViewById<TextView>(R.id.txt_cancel).let {
            Helpers.applyBoldFontToView(it, false)
        }

        // expire date of membership:
        val membershipExpireDate = AppState.currentUser!!.membership!!
        // Remaining time is measured against the device clock with Date(), clamped at zero, then
        // divided by 86,400,000 ms into whole days.
        var remaining = membershipExpireDate.time - Date().time
        if (remaining < 0) {
            remaining = 0
        }
        remaining /= (60 * 60 * 24 * 1000.toLong())

        val txtCurrentRemainingDaysSilver =
            view.findViewById<View>(R.id.txt_current_remaining_days_silver) as TextView
        val txtNewRemainingDaysSilver =
            view.findViewById<View>(R.id.txt_new_remaining_days_silver) as TextView
        val txtCurrentRemainingDaysGold =
            view.findViewById<View>(R.id.txt_current_remaining_days_gold) as TextView
        val txtNewRemainingDaysGold =
            view.findViewById<View>(R.id.txt_new_remaining_days_gold) as TextView
        // show old remaining days:
        txtCurrentRemainingDaysSilver.text = remaining.toString() + " روز اشتراک برنزی"
        // Both current-days labels start as bronze; for a user without bronze, the gold row's
        // current days are labelled as silver days instead.
        txtCurrentRemainingDaysGold.text = remaining.toString() + " روز اشتراک برنزی"
        if (!AppState.currentUser!!.hasBronze()) {
            txtCurrentRemainingDaysGold.text = remaining.toString() + " روز اشتراک نقره\u200cای"
        }

        // calculate new remaining days:
        val remainingSilver: Long = remaining / 2
        // Example: 30 days left gives 15 silver days; gold gets 15 days for a user without bronze
        // and 30 / 4 = 7 for a bronze user, because integer division drops the remainder.
        var remainingGold: Long = remainingSilver
        // with bronze, gold gets a quarter of the remaining days
        if (AppState.currentUser!!.hasBronze()) {
            remainingGold = remaining / 4
        }

        // show new remaining days:
        txtNewRemainingDaysSilver.text = remainingSilver.toString() + " روز اشتراک نقره\u200cای"
        txtNewRemainingDaysGold.text = remainingGold.toString() + " روز اشتراک طلایی"

        // Tapping a row selects it: its background turns blue, the other row turns white, and the
        // radio buttons follow. The padding is set again after each background change because a
        // new background drawable can replace a view's padding.
        linearUpgradeSilver.setOnClickListener {
            linearUpgradeSilver.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_attention_newui_blue
            )
            linearUpgradeSilver.setPadding(Helpers.dpToPx(8), Helpers.dpToPx(2), Helpers.dpToPx(2), Helpers.dpToPx(8))
            linearUpgradeGold.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_attention_newui_white
            )
            linearUpgradeGold.setPadding(Helpers.dpToPx(8), Helpers.dpToPx(2), Helpers.dpToPx(2), Helpers.dpToPx(8))
            radioUpgradeSilver.isChecked = true
            radioUpgradeGold.isChecked = false
        }
        linearUpgradeGold.setOnClickListener {
            linearUpgradeSilver.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_attention_newui_white
            )
            linearUpgradeSilver.setPadding(Helpers.dpToPx(8), Helpers.dpToPx(2), Helpers.dpToPx(2), Helpers.dpToPx(8))
            linearUpgradeGold.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_attention_newui_blue
            )
            linearUpgradeGold.setPadding(Helpers.dpToPx(8), Helpers.dpToPx(2), Helpers.dpToPx(2), Helpers.dpToPx(8))
            radioUpgradeSilver.isChecked = false
            radioUpgradeGold.isChecked = true
        }

        // hide silver option:
        if (!AppState.currentUser!!.hasBronze()) {
            // Without bronze only the gold row stays visible, so gold is the only upgrade offered.
            linearUpgradeSilver.visibility = View.GONE
        }


        // Confirm reads the radio states that the row taps set, so at least one row must be tapped
        // before confirming works.
        view.findViewById<TextView>(R.id.txt_confirm).setOnClickListener { onUpgradeConfirmClick(radioUpgradeSilver, radioUpgradeGold, view, this, dialog, it) }

        view.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { dismissUpgradeSheet(dialog, it) }
    }

    /**
     * Asks for a final confirmation; MembershipUpgradeConfirmListener receives the sheet view, the
     * sheet and the chosen type, and the upgrade itself happens there.
     */
    private fun showConfirmUpgradeMembershipDialog(
        newType: MembershipApi.MembershipType,
        membershipDialog: View,
        dialog: Dialog
    ) {
        SocialActions2.instance.showConfirmDialog(
            requireContext(),
            "تایید ارتقا اشتراک",
            "آیا از ارتقا اشتراک مطمئن هستید؟\nتوجه داشته باشید ارتقا اشتراک قابل برگشت نمی\u200cباشد.", "تایید", "انصراف",
            MembershipUpgradeConfirmListener(membershipDialog, dialog, newType, this)
        )
    }

    /**
     * Clearing the binding makes pending callbacks see null and return instead of writing to
     * destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Pan mode keeps the focused field in view without resizing the layout while this screen
     * shows; onStop and onDetach switch back to resize.
     */
    override fun onResume() {
        val window = activity?.window
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // The discount field is emptied on each resume. Requests already sent read the field
        // earlier, so this does not change what they sent.
        binding.editDiscountCode.text.clear()
        super.onResume()
    }

    /**
     * Restores resize mode and hides the keyboard; the try lets onStop continue if either step
     * throws.
     */
    override fun onStop() {
        try {
            val window = activity?.window
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            Helpers.hideKeyboard(activity, binding.root)
        } catch (ignored: Exception) {
        }
        super.onStop()
    }

    /**
     * Only the Myket channel holds a helper here: f() is called on it and the reference is
     * dropped. The Bazaar branch has nothing to release.
     */
    override fun onDestroy() {
        super.onDestroy()
        when (AppState.pollInterval) {
            1 -> {
            }
            2 -> {
                myketHelper?.f()
                myketHelper = null
            }
        }
    }

    /**
     * binding may already be cleared by onDestroyView at this point; the try lets detach go on and
     * still set detached.
     */
    override fun onDetach() {
        try {
            val window = activity?.window
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            Helpers.hideKeyboard(activity, binding.root)
        } catch (ignored: Exception) {
        }
        // Marks the fragment for the asynchronous callbacks before the superclass detaches it.
        detached = true
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }


    /**
     * Returns from payment pages arrive under BAZAAR_REQUEST_CHECK_CODE whatever the resultCode
     * is. Unless no purchase request was stored, the check runs on a new thread through
     * PurchaseCheckCallback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == BAZAAR_REQUEST_CHECK_CODE) {
            try {
                if (purchaseRequest == null) {
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "خطا در اعتبارسنجی خرید (کد 42)"
                    )
                    return
                }
                thread(block = PurchaseCheckCallback(this))
            } catch (ignored: Exception) {
            }
        }
    }

    private fun initBazaar(){

    }

    private fun buyBazaar(sku: String){
    }

    /**
     * Checks the code in the field with the server. Success asks the user to confirm, and only
     * that confirmation sends applyDiscount. The code is captured now, so the confirm dialog
     * applies exactly this text even if the field changes in between.
     */
    private fun checkNewDiscountCode() {
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        val code = binding.editDiscountCode.text.toString()
        RetrofitClient.createService(MembershipApi::class.java)
            .checkDiscount(code)
            .enqueue(object : Callback<MembershipApi.DiscountResponse> {

                override fun onResponse(
                    call: Call<MembershipApi.DiscountResponse>,
                    response: Response<MembershipApi.DiscountResponse>
                ) {
                    if (detached || _binding == null) {
                        return
                    }
                    try {
                        // A missing body and a body without success both end in an error message,
                        // the missing body with the default text.
                        response.body()?.let {
                            if (it.isSuccess) {
                                showConfirmNewDiscountCodeDialog(code, it.message, it.title)
                                Helpers.logEvent("New Discount Code Check")
                            } else {
                                if (!it.message.isNullOrBlank()) {
                                    SnackbarHelper.messenger.showErrorLong(
                                        binding.root,
                                        it.message!!
                                    )
                                } else {
                                    SnackbarHelper.messenger.showErrorLong(
                                        binding.root,
                                        "مشکلی در ثبت کد تخفیف به وجود آمد!"
                                    )
                                }
                            }
                        } ?: SnackbarHelper.messenger.showErrorLong(
                            binding.root,
                            "مشکلی در ثبت کد تخفیف به وجود آمد!"
                        )

                        binding.loading.root.visibility = View.GONE
                    } catch (ignored: Exception) {
                    }
                }

                override fun onFailure(call: Call<MembershipApi.DiscountResponse>, t: Throwable) {
                    if (detached || _binding == null) {
                        return
                    }
                }
            })

    }

    /**
     * Hands a store purchase to PurchaseCallback on a new thread. For channel 2 the variables are
     * filled from the purchase's d, h and g fields and the type is "mk"; channel 1 fills nothing
     * here. If building the callback throws, for example when channel 2 gets a null purchase, the
     * second block hides the overlay and shows error 66, provided the view still exists.
     */
    private fun verifyBazaarPurchase(myketPurchase: em3? = null) {
        try {
            var receipt = ""
            var signature = ""
            var purchaseData = ""
            var purchaseType = ""
            when (AppState.pollInterval) {
                1 -> {
                }
                2 -> {
                    receipt = myketPurchase!!.d
                    signature = myketPurchase.h
                    purchaseData = myketPurchase.g
                    purchaseType = "mk"
                }
            }
            // The early return skips the error block, so that block runs only when the first try
            // threw.
            thread(block = PurchaseCallback(signature, purchaseData, receipt, purchaseType, this, myketPurchase))
            return
        } catch (ignored: Exception) {
        }
        try {
            if (!detached && _binding != null) {
                binding.loading.root.visibility = View.GONE
                SnackbarHelper.messenger.showErrorLong(
                    binding.root,
                    "خطا در خرید (کد 66)"
                )
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Called from the confirm in onRefundNoticeClick and from the dialog built in
     * onPreviousPurchaseClick; the overlay is shown first, and the work runs on a new thread in
     * PreviousPurchaseVerifier.
     */
    fun verifyPreviousPurchase() {
        binding.loading.root.visibility = View.VISIBLE
        thread(block = PreviousPurchaseVerifier(this))
    }

    /**
     * Sheet for typing a code, using the AdjustResize variant of the sheet theme. An optional code
     * is prefilled, and confirming copies the text to the main field through
     * onApplyDiscountDialogClick.
     */
    private fun showDiscountCodeDialog(code: String? = null) {
        val view = layoutInflater.inflate(R.layout.sheet_discount_code, null)
        val sheetCoinReward = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogThemeAdjustResize)
        sheetCoinReward.setContentView(view)
        Helpers.showSheet(sheetCoinReward, true)
        view.findViewById<ViewGroup>(R.id.container).let {
            Helpers.applyFontToViewGroup(it, false)
        }
        view.findViewById<TextView>(R.id.txt_title).let {
            Helpers.applyLightFontToView(it, false)
        }
        view.findViewById<TextView>(R.id.txt_confirm).let {
            Helpers.applyBoldFontToView(it, false)
        }

        val editDiscountCode = (view.findViewById<View>(R.id.edit_discount_code) as EditText).apply {
            typeface = App.fontEnglish
        }
        if (code != null) {
            editDiscountCode.setText(code)
        }
        view.findViewById<TextView>(R.id.txt_confirm).setOnClickListener { onApplyDiscountDialogClick(this, editDiscountCode, sheetCoinReward, it) }
    }

    /**
     * Shows the server's message for a checked code. Cancel does nothing; confirm shows the
     * overlay and sends the apply request.
     */
    private fun showConfirmNewDiscountCodeDialog(
        code: String,
        message: String?,
        title: String?
    ) {
        SocialActions2.instance.showConfirmDialog(
            requireContext(),
            "تایید کد تخفیف",
            message,
            "تایید",
            "انصراف",
            object : SocialActions2.ConfirmListener {
                override fun onCancel() {}
                override fun onConfirm() {
                    binding.loading.root.visibility = View.VISIBLE
                    binding.error.root.visibility = View.GONE
                    // Applying the code is a separate request from the check. Its result is
                    // handled by DiscountCodeCallback, which receives the code and its title.
                    RetrofitClient.createService(
                        MembershipApi::class.java
                    )
                        .applyDiscount(code)
                        .enqueue(
                            DiscountCodeCallback(
                                this@MembershipFragment,
                                title,
                                code
                            )
                        )
                }
            }
        )
    }

    /**
     * Creates the helper once, and later calls return at once. The setup result arrives
     * asynchronously in onMyketSetupFinished, which reports only a failed setup.
     */
    private fun initMyket() {
        if (myketHelper != null) {
            return
        }
        val helper = iz1(requireContext(), "MYKET_PUBLIC_KEY_PLACEHOLDER")
        myketHelper = helper
        helper.x { result -> onMyketSetupFinished(this, result) }
    }

    /**
     * Makes sure a helper exists, then starts the Myket purchase with the sku and the user's id,
     * if there is one. The result comes to onMyketPurchaseResult; if the helper call itself
     * throws, the overlay is hidden and error 12 is shown.
     */
    private fun buyMyket(sku: String) {
        binding.loading.root.visibility = View.VISIBLE
        initMyket()
        try {
            myketHelper?.m(requireActivity(), sku, { result, purchase -> onMyketPurchaseResult(this, result, purchase) }, AppState.currentUser?.id)
        } catch (e1: Exception) {
            binding.loading.root.visibility = View.GONE
            SnackbarHelper.messenger.showErrorLong(
                binding.root,
                "خطا در شروع خرید مایکت (کد 12)"
            )
        }
    }
    /**
     * Queries the store for earlier purchases; only channel 2 does any work. With no helper yet,
     * it starts setup and stops, so the user must tap again after setup. Otherwise the query
     * result goes to onPreviousPurchasesLoaded.
     */
    fun consumePreviousPurchase() {
        binding.loading.root.visibility = View.VISIBLE
        when (AppState.pollInterval) {
            1 -> {
            }
            2 -> {
                val helper = myketHelper
                if (helper == null) {
                    initMyket()
                    binding.loading.root.visibility = View.GONE
                    return
                }
                try {
                    helper.u(true, null) { result, inventory -> onPreviousPurchasesLoaded(this, result, inventory) }
                } catch (e1: Exception) {
                    binding.loading.root.visibility = View.GONE
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "خطا در بررسی خرید قبلی (کد 81)"
                    )
                }
            }
        }
    }

    /**
     * The handlers take the fragment explicitly and run inside with(fragment), so listener objects
     * can hold them and still reach the fragment's private members.
     */
    companion object {
        /** The delayed membership status request; MembershipLoadCallback receives the result (DispatchRunnable2 mode 22). */
        @JvmStatic
        fun fetchMembershipStatus(fragment: MembershipFragment) {
            RetrofitClient.createService(MembershipApi::class.java)
                .membershipStatus()
                .enqueue(MembershipLoadCallback(fragment))
        }

        /**
         * Retry from the error view reloads the packages using the current field text.
         */
        @JvmStatic
        fun onRetryClick(fragment: MembershipFragment, view: View) {
            with(fragment) { loadPackages() }
        }

        /**
         * Channels 1 and 2 go straight to the store query; other channels first confirm in a plain
         * dialog, whose confirm runs the server-side previous purchase check.
         */
        @JvmStatic
        fun onPreviousPurchaseClick(fragment: MembershipFragment, view: View) {
            with(fragment) {
                if (AppState.pollInterval == 1 || AppState.pollInterval == 2) {
                    consumePreviousPurchase()
                } else {
                    val dialog = Dialog(requireContext(), R.style.DialogTheme)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_confirm)
                    dialog.setCancelable(true)
                    Helpers.setButtonIcon(
                        requireContext(),
                        dialog.findViewById<Button>(R.id.btn_confirm),
                        R.drawable.ic_done_black_24dp
                    )
                    Helpers.setButtonIcon(
                        requireContext(),
                        dialog.findViewById<Button>(R.id.btn_cancel),
                        R.drawable.ic_close_red_24dp
                    )

                    Helpers.applyFontToViewGroup(dialog.findViewById<ViewGroup>(R.id.constraint_layout), false)
                    dialog.findViewById<TextView>(R.id.txt_message).text =
                        "استفاده از این گزینه فقط زمانی کاربرد دارد که مبلغ از حساب شما کسر گردیده ولی اشتراکتان هنوز فعال نشده است. آیا از کسر مبلغ از حسابتان اطمینان دارید؟"
                    dialog.findViewById<Button>(R.id.btn_confirm).setOnClickListener { onVerifyPreviousPurchaseClick(this, dialog, it) }
                    // Cancel only closes the dialog; the isShowing check avoids dismissing it
                    // twice.
                    dialog.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                    dialog.show()
                }
            }
        }

        @JvmStatic
        fun onDiscountNavigationClick(fragment: MembershipFragment, view: View) {
            with(fragment) { findNavController().navigate(R.id.navigation_discount_code) }
        }

        @JvmStatic
        fun onDiscountButtonClick(fragment: MembershipFragment, view: View) {
            // Delegates to the discount button's own listener instead of repeating its action
            // here.
            with(fragment) { binding.btnDiscountCode.performClick() }
        }

        @JvmStatic
        fun onRefreshClick(fragment: MembershipFragment, view: View) {
            with(fragment) { refreshMembership() }
        }

        /**
         * Routes on the trimmed field text: 10 or more characters go to checkNewDiscountCode, and
         * a shorter non-blank code reloads the packages, which sends the field text unchanged to
         * getPackages, where isCodeRegistered reports acceptance. Example: " AB12 " trims to 4
         * characters and reloads; a blank field shows an error.
         */
        @JvmStatic
        fun onApplyDiscountClick(fragment: MembershipFragment, view: View) {
            with(fragment) {
                Helpers.hideKeyboard(activity, binding.root)
                val code = binding.editDiscountCode.text.trim()
                if (!code.isNullOrBlank()) {
                    if (code.length >= 10) {
                        checkNewDiscountCode()
                        return@with
                    }
                    loadPackages()
                    return@with
                }
                SnackbarHelper.messenger.showErrorLong(
                    binding.root,
                    "کد معرف را وارد نکرده اید!"
                )
            }
        }

        @JvmStatic
        fun onDiscountDialogClick(fragment: MembershipFragment, view: View) {
            with(fragment) { showDiscountCodeDialog() }
        }

        @JvmStatic
        fun onScoreClick(fragment: MembershipFragment, view: View) {
            with(fragment) { findNavController().navigate(R.id.navigation_pishro_score) }
        }

        // The upgrade sheet's confirm (also run by ClickHandler4 branch 3).
        @JvmStatic
        fun onUpgradeConfirmClick(radioUpgradeSilver: RadioButton, radioUpgradeGold: RadioButton, sheetView: View, fragment: MembershipFragment, dialog: BottomSheetDialog, v: View) {
            // With neither radio checked, the error is shown on the sheet view rather than the
            // fragment root, and nothing else happens.
            with(fragment) {
                if (!radioUpgradeSilver.isChecked && !radioUpgradeGold.isChecked) {
                    SnackbarHelper.messenger.showErrorLong(
                        sheetView,
                        "اشتراک مورد نظر را انتخاب کنید!"
                    )
                    return
                }
                if (radioUpgradeSilver.isChecked) {
                    // upgrade to Silver membership:
                    showConfirmUpgradeMembershipDialog(
                        MembershipApi.MembershipType.MEMBER_SILVER,
                        sheetView,
                        dialog
                    )
                } else {
                    // upgrade to Gold membership:
                    showConfirmUpgradeMembershipDialog(
                        MembershipApi.MembershipType.MEMBER_GOLD,
                        sheetView,
                        dialog
                    )
                }
            }
        }

        // The upgrade sheet's cancel (also run by DialogClickListener).
        @JvmStatic
        fun dismissUpgradeSheet(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        // The gates sheet's cancel (also run by DialogClickListener2).
        @JvmStatic
        fun onGatesCancelClick(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        /** Myket's answer to the billing setup. */
        @JvmStatic
        fun onMyketSetupFinished(fragment: MembershipFragment, result: iz1.Result) {
            // A false d() result shows error 11; otherwise nothing happens.
            with(fragment) {
                if (!result.d()) {
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "خطا در راه اندازی خرید مایکت (کد 11)"
                    )
                }
            }
        }

        /** Myket's answer to a purchase: a failure shows its code, a purchase is verified. */
        @JvmStatic
        fun onMyketPurchaseResult(fragment: MembershipFragment, result: iz1.Result, purchase: em3?) {
            with(fragment) {
                // A true c() result hides the overlay, and the text of b decides between message
                // 21 and message 22. Otherwise the purchase goes to verifyBazaarPurchase with the
                // overlay still shown.
                if (result.c()) {
                    binding.loading.root.visibility = View.GONE
                    if (result.b.contains("User canceled")) {
                        SnackbarHelper.messenger.showErrorLong(
                            binding.root,
                            "انصراف از خرید (کد 21)"
                        )
                    } else {
                        SnackbarHelper.messenger.showErrorLong(
                            binding.root,
                            "خطا در خرید (کد 22)"
                        )
                    }
                } else {
                    verifyBazaarPurchase(purchase)
                }
            }
        }

        /** Myket's list of earlier purchases: each is verified. */
        @JvmStatic
        fun onPreviousPurchasesLoaded(fragment: MembershipFragment, result: iz1.Result, inventory: iz1.Inventory) {
            // Each purchase from f() is sent to verifyBazaarPurchase, which starts its own thread
            // for each one. An empty inventory hides the overlay and shows warning 82.
            with(fragment) {
                if (result.c()) {
                    binding.loading.root.visibility = View.GONE
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "خطا در بررسی خرید قبلی (کد 85)"
                    )
                } else {
                    var hasPreviousPurchase = false
                    for (purchase in inventory.f()) {
                        verifyBazaarPurchase(purchase)
                        hasPreviousPurchase = true
                    }
                    if (!hasPreviousPurchase) {
                        binding.loading.root.visibility = View.GONE
                        SnackbarHelper.messenger.showWarningLong(
                            binding.root,
                            "خرید قبلی وجود ندارد (کد 82)"
                        )
                    }
                }
            }
        }

        // The discount sheet's confirm (also run by ClickHandler2 mode 24).
        fun onApplyDiscountDialogClick(fragment: MembershipFragment, editDiscountCode: EditText, sheetCoinReward: BottomSheetDialog, view: View) {
            // Copies the sheet's text into the main field and clicks the main verify button so the
            // same handling runs as for the field itself; the sheet closes afterwards.
            with(fragment) {
                binding.editDiscountCode.setText(editDiscountCode.text)
                binding.btnVerifyDiscountCode.performClick()
                sheetCoinReward.dismiss()
            }
        }

        // The previous-purchase row's tap (also run by IndexedClickListener selector 11).
        fun onRefundNoticeClick(bank: String, fragment: MembershipFragment, view: View) {
            // Builds the confirm text from the bank phrase chosen in onCreateView. Confirming runs
            // verifyPreviousPurchase whatever the current channel is.
            with(fragment) {
                val refundMsg =
                    "استفاده از این گزینه فقط زمانی کاربرد دارد که مبلغ از حساب شما کسر گردیده ولی اشتراکتان هنوز فعال نشده است. آیا از کسر مبلغ از حسابتان اطمینان دارید؟\n" +
                            "در صورتی که پیغام \"خرید قبلی وجود ندارد\" را مشاهده کردید، " + bank + " بازگردانده می\u200cشود."
                SocialActions2.instance.showConfirmDialog(requireContext(), "تکمیل خرید قبلی", refundMsg, "بله", "خیر",
                    object : SocialActions2.ConfirmListener {
                        override fun onCancel() {}
                        override fun onConfirm() {
                            verifyPreviousPurchase()
                        }
                    })
            }
        }

        // The previous-purchase hint's tap (also run by IndexedClickListener selector 13).
        fun onMessageClick(fragment: MembershipFragment, msg: String, view: View) {
            with(fragment) {
                Helpers.showToast(requireContext(), msg)
            }
        }

        // The previous-purchase dialog's confirm (also run by IndexedClickListener selector 12).
        fun onVerifyPreviousPurchaseClick(fragment: MembershipFragment, dialog: Dialog, view: View) {
            // The check starts before the dialog closes; the dialog is separate from the fragment
            // view, so closing it does not hide the overlay just shown.
            with(fragment) {
                verifyPreviousPurchase()
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }
}
