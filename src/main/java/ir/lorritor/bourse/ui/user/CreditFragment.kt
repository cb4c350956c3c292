package ir.lorritor.bourse.ui.user

import android.widget.RadioButton
import android.widget.LinearLayout
import ir.tapsell.plus.ClickDispatcher2
import ir.tapsell.plus.ClickDispatcher7
import ir.tapsell.plus.ClickDispatcher8
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.GateAdapter
import ir.lorritor.bourse.calls.CreditApi
import ir.lorritor.bourse.calls.MembershipApi
import ir.lorritor.bourse.calls.PurchaseApi
import ir.lorritor.bourse.databinding.FragmentCreditBinding
import ir.lorritor.bourse.databinding.SheetAddCreditBinding
import ir.lorritor.bourse.databinding.SheetCreditCheckoutBinding
import ir.lorritor.bourse.databinding.SheetCreditExchangeBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.SerializableHolders
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * The credit wallet (navigation_credit): the user's credit in toman, topped up through the bank
 * gateway the server names (the store payment buttons go through store billing, which is not
 * here: it answers unpaid), paid out to a bank account (checkout), or exchanged for a membership
 * package. Callers may pass "credit_needed" (and "force_payment"): the add-credit sheet then opens
 * with the missing amount.
 */
class CreditFragment : Fragment() {

    var _binding: FragmentCreditBinding? = null
    val binding get() = _binding
    var detached = false

    var creditPackages: ArrayList<CreditApi.CreditPackage>? = null
    var membershipPackages: ArrayList<MembershipApi.MembershipPackage>? = null
    var tax: String? = null

    /** The gateway payment under way, checked when the browser returns (REQUEST_GATEWAY). */
    private var creditRequest: CreditApi.Result? = null
    private var forced = false

    /** Shows the current credit, and the exchange option while there are packages to buy. */
    fun loadCredit() {
        val binding = _binding ?: return
        val credit = AppState.currentUser?.credit ?: 0
        binding.txtMembershipDate.text = "${Helpers.formatNumber(credit.toLong())} تومان"
        binding.txtCreditTax.text = tax ?: ""
        binding.txtCreditTax.visibility = if (tax.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.linearCreditExchange.visibility =
            if (membershipPackages.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Asks the server for the credit, its packages and the membership packages it sells for credit. */
    fun refreshCredit(showError: Boolean) {
        val binding = _binding ?: return
        binding.error.root.visibility = View.GONE
        binding.scrollCredit.visibility = View.VISIBLE
        binding.loading.root.visibility = View.VISIBLE
        binding.btnRefreshMembership.isEnabled = false
        binding.btnCreditExchange.isEnabled = false
        RetrofitClient.createService(CreditApi::class.java).refresh(Date())
            .enqueue(RefreshCreditCallback(this, showError))
    }

    /** Opens the add-credit sheet once, for the amount a caller said is missing. */
    fun forcePayment() {
        val args = arguments ?: return
        val needed = args.getInt("credit_needed", 0)
        val credit = AppState.currentUser?.credit ?: 0
        if (forced || (needed <= credit && !args.getBoolean("force_payment", false))) return
        forced = true
        showAddCreditSheet(maxOf(needed - credit, 0))
    }

    /** Store billing: there is no store here, so there is no unconsumed purchase to consume. */
    fun consumePreviousPurchase() {
        val binding = _binding ?: return
        SnackbarHelper.showErrorLong(binding.root, "پرداخت قبلی یافت نشد")
    }

    /** Asks the server to settle a gateway payment of this user that was never verified. */
    fun verifyPreviousPurchase() {
        val binding = _binding ?: return
        binding.loading.root.visibility = View.VISIBLE
        RetrofitClient.createService(CreditApi::class.java).fetchUnverified()
            .enqueue(object : Callback<CreditApi.ResultVerify> {
                override fun onResponse(call: Call<CreditApi.ResultVerify>, response: Response<CreditApi.ResultVerify>) {
                    if (detached || _binding == null) return
                    binding.loading.root.visibility = View.GONE
                    val result = response.body()
                    if (result != null && result.result) {
                        AppState.currentUser?.credit = result.credit
                        loadCredit()
                        SnackbarHelper.showSuccess(binding.root, "پرداخت قبلی تایید شد")
                    } else {
                        SnackbarHelper.showErrorLong(binding.root, result?.message ?: "پرداخت تایید نشده‌ای یافت نشد")
                    }
                }

                override fun onFailure(call: Call<CreditApi.ResultVerify>, t: Throwable) {
                    if (detached || _binding == null) return
                    binding.loading.root.visibility = View.GONE
                    SnackbarHelper.showErrorLong(binding.root, "خطا در بررسی پرداخت قبلی")
                }
            })
    }

    private fun showAddCreditSheet(amount: Int) {
        val sheet = SheetAddCreditBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(sheet.root)
        Helpers.applyDialogWindowFlags(dialog)
        Helpers.applyFontToViewGroup(sheet.root, false)
        if (amount > 0) sheet.editCredit.setText(amount.toString())
        sheet.btnCredit20000.setOnClickListener { sheet.editCredit.setText("20000") }
        sheet.btnCredit50000.setOnClickListener { sheet.editCredit.setText("50000") }
        sheet.btnCredit100000.setOnClickListener { sheet.editCredit.setText("100000") }
        sheet.txtCreditTax.text = tax ?: ""
        sheet.txtConfirm.setOnClickListener(ClickDispatcher8(5, this, sheet.spinnerCredit, sheet.editCredit, dialog))
        dialog.show()
    }

    private fun showCheckoutSheet() {
        val sheet = SheetCreditCheckoutBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(sheet.root)
        Helpers.applyDialogWindowFlags(dialog)
        Helpers.applyFontToViewGroup(sheet.root, false)
        sheet.editBirthDate.isFocusable = false
        sheet.editBirthDate.setOnClickListener(ClickDispatcher7(13, this, sheet.editBirthDate))
        sheet.txtCancel.setOnClickListener { dismissCheckoutSheet(dialog, it) }
        sheet.txtConfirm.setOnClickListener(
            ClickDispatcher2(
                this, sheet.root, sheet.editName, sheet.editMelliCode, sheet.editBirthDate,
                sheet.editShebaNumber, sheet.txtMessage, sheet.progressConfirm, dialog
            )
        )
        dialog.show()
    }

    /** Gold, silver and bronze packages of membershipPackages (by tier 3, 2, 1), bought with credit. */
    private fun showExchangeSheet() {
        val packages = membershipPackages ?: return
        val sheet = SheetCreditExchangeBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(sheet.root)
        Helpers.applyDialogWindowFlags(dialog)
        Helpers.applyFontToViewGroup(sheet.root, false)
        val selected = SerializableHolders.GenericHolder<MembershipApi.MembershipPackage>()
        // Each row's tap is ClickDispatcher2 of its kind: 0 the gold row, 2 the silver row, 1 the third (bronze) row.
        val rows = listOf(
            Triple(sheet.linearMembershipGold, sheet.radioMembershipGold, sheet.txtPriceMembershipGold) to 3,
            Triple(sheet.linearMembershipSilver, sheet.radioMembershipSilver, sheet.txtPriceMembershipSilver) to 2,
            Triple(sheet.linearMembershipBronze, sheet.radioMembershipBronze, sheet.txtPriceMembershipBronze) to 1,
        )
        for ((views, tier) in rows) {
            val pkg = packages.firstOrNull { it.tier == tier }
            views.first.visibility = if (pkg == null) View.GONE else View.VISIBLE
            if (pkg == null) continue
            views.third.text = pkg.price
            views.first.setOnClickListener(
                ClickDispatcher2(
                    selected, pkg, sheet.linearMembershipGold, this, sheet.linearMembershipSilver, sheet.linearMembershipBronze,
                    sheet.radioMembershipGold, sheet.radioMembershipSilver, sheet.radioMembershipBronze,
                    when (tier) { 3 -> 0; 2 -> 2; else -> 1 }
                )
            )
        }
        sheet.txtTax.text = tax ?: ""
        sheet.txtCancel.setOnClickListener { dismissExchangeSheet(dialog, it) }
        sheet.txtConfirm.setOnClickListener(ClickDispatcher8(4, selected, sheet.progressConfirm, this, dialog))
        dialog.show()
    }

    private fun showGatesDialog(gates: ArrayList<PurchaseApi.Gate>) {
        val view = layoutInflater.inflate(R.layout.sheet_gates, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(view)
        Helpers.applyDialogWindowFlags(dialog)
        Helpers.applyFontToViewGroup(view as ViewGroup, false)
        view.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { dismissGatesDialog(dialog, it) }
        view.findViewById<RecyclerView>(R.id.recycler_gates).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GateAdapter(gates, UrlClickListener(dialog, this@CreditFragment))
        }
        dialog.show()
    }

    /** The gateway payment is checked with the server when the browser comes back. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val request = creditRequest ?: return
        val binding = _binding ?: return
        if (requestCode != REQUEST_GATEWAY) return
        creditRequest = null
        binding.loading.root.visibility = View.VISIBLE
        RetrofitClient.createService(CreditApi::class.java).checkVerified(request.authority, request.amount)
            .enqueue(object : Callback<CreditApi.ResultVerify> {
                override fun onResponse(call: Call<CreditApi.ResultVerify>, response: Response<CreditApi.ResultVerify>) {
                    if (detached || _binding == null) return
                    binding.loading.root.visibility = View.GONE
                    val result = response.body()
                    if (result != null && result.result) {
                        AppState.currentUser?.credit = result.credit
                        loadCredit()
                        SnackbarHelper.showSuccess(binding.root, "اعتبار شما افزایش یافت")
                    } else {
                        SnackbarHelper.showErrorLong(binding.root, result?.message ?: "پرداخت انجام نشد")
                    }
                }

                override fun onFailure(call: Call<CreditApi.ResultVerify>, t: Throwable) {
                    if (detached || _binding == null) return
                    binding.loading.root.visibility = View.GONE
                    SnackbarHelper.showErrorLong(binding.root, "خطا در بررسی پرداخت")
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreditBinding.inflate(inflater, container, false)
        val binding = _binding!!
        binding.btnRefreshMembership.setOnClickListener { refreshCredit(false) }
        binding.error.btnRetry.setOnClickListener { refreshCredit(true) }
        binding.btnAddCredit.setOnClickListener { showAddCreditSheet(0) }
        binding.btnCheckout.setOnClickListener { showCheckoutSheet() }
        binding.btnCreditExchange.setOnClickListener { showExchangeSheet() }
        // Store billing is a stand-in here: every store purchase comes back unpaid.
        val storeUnpaid = View.OnClickListener { SnackbarHelper.showErrorLong(binding.root, "پرداخت انجام نشد") }
        binding.btnCreditPaymentCafebazaar.setOnClickListener(storeUnpaid)
        binding.btnCreditPaymentGoogle.setOnClickListener(storeUnpaid)
        binding.btnUnverified.setOnClickListener {
            showPreviousPaymentMessage(this, binding.editCreditAmount.text.toString(), it)
        }
        Helpers.applyFontToViewGroup(binding.root, false)
        loadCredit()
        refreshCredit(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    companion object {
        /** A membership row's tap chooses its package and checks only its own radio (ClickDispatcher2 kind 0). */
        @JvmStatic
        fun onGoldMembershipClick(
            selected: SerializableHolders.GenericHolder<*>, pkg: MembershipApi.MembershipPackage, goldRow: LinearLayout,
            fragment: CreditFragment, silverRow: LinearLayout, thirdRow: LinearLayout,
            goldRadio: RadioButton, silverRadio: RadioButton, thirdRadio: RadioButton, view: View
        ) = selectMembership(selected, pkg, goldRadio, goldRadio, silverRadio, thirdRadio)

        /** The third row (bronze in this sheet) (ClickDispatcher2 kind 1). */
        @JvmStatic
        fun onPlatinumMembershipClick(
            selected: SerializableHolders.GenericHolder<*>, pkg: MembershipApi.MembershipPackage, goldRow: LinearLayout,
            fragment: CreditFragment, silverRow: LinearLayout, thirdRow: LinearLayout,
            goldRadio: RadioButton, silverRadio: RadioButton, thirdRadio: RadioButton, view: View
        ) = selectMembership(selected, pkg, thirdRadio, goldRadio, silverRadio, thirdRadio)

        /** The silver row (ClickDispatcher2 kind 2). */
        @JvmStatic
        fun onSilverMembershipClick(
            selected: SerializableHolders.GenericHolder<*>, pkg: MembershipApi.MembershipPackage, goldRow: LinearLayout,
            fragment: CreditFragment, silverRow: LinearLayout, thirdRow: LinearLayout,
            goldRadio: RadioButton, silverRadio: RadioButton, thirdRadio: RadioButton, view: View
        ) = selectMembership(selected, pkg, silverRadio, goldRadio, silverRadio, thirdRadio)

        private fun selectMembership(
            selected: SerializableHolders.GenericHolder<*>, pkg: MembershipApi.MembershipPackage, own: RadioButton,
            vararg radios: RadioButton
        ) {
            @Suppress("UNCHECKED_CAST")
            (selected as SerializableHolders.GenericHolder<Any?>).value = pkg
            for (radio in radios) radio.isChecked = radio === own
        }

        const val REQUEST_GATEWAY = 1002

        @JvmStatic
        fun showPreviousPaymentMessage(fragment: CreditFragment, amount: String, view: View) {
            val message = if (amount.isBlank()) "اگر پرداختی انجام داده‌اید که به اعتبار شما اضافه نشده، آن را بررسی کنید."
            else "اگر پرداخت $amount تومانی شما به اعتبارتان اضافه نشده، آن را بررسی کنید."
            SocialActions2.showConfirmDialog(
                fragment.requireContext(), "پرداخت قبلی", message, "بررسی", "انصراف",
                PurchaseConfirmListener(fragment)
            )
        }

        @JvmStatic
        fun handleVerifyPreviousClick(fragment: CreditFragment, dialog: Dialog, view: View) {
            dialog.dismiss()
            fragment.verifyPreviousPurchase()
        }

        @JvmStatic
        fun onBirthDateClick(fragment: CreditFragment, editText: EditText, view: View) {
            val picker = PersianDatePickerDialog(fragment.requireContext())
            picker.setPositiveString("تایید")
            picker.setNegativeString("انصراف")
            picker.setMinYear(1300)
            picker.setMaxYear(-1)
            picker.setInitDate(1360, 1, 1)
            picker.setActionTextColor(Color.BLACK)
            picker.setTypeFace(App.fontPersian)
            picker.setListener(DatePickListener(editText))
            picker.show()
        }

        /** A payout request: every field must be filled; the answer goes to RegisterCallback. */
        @JvmStatic
        fun submitCheckout(
            fragment: CreditFragment, root: View, editName: EditText, editMelli: EditText,
            editBirth: EditText, editSheba: EditText, message: TextView, progress: View,
            dialog: BottomSheetDialog, view: View
        ) {
            val fields = listOf(editName, editMelli, editBirth, editSheba).map { it.text.toString().trim() }
            if (fields.any { it.isEmpty() }) {
                message.text = "لطفا همه موارد را وارد کنید"
                message.visibility = View.VISIBLE
                return
            }
            message.visibility = View.GONE
            view.isEnabled = false
            progress.visibility = View.VISIBLE
            RetrofitClient.createService(CreditApi::class.java)
                .checkout(fields[0], Helpers.convertPersianDigits(fields[1]), fields[2], Helpers.convertPersianDigits(fields[3]))
                .enqueue(RegisterCallback(dialog, fragment, root, view as TextView, progress))
        }

        /** Buys the chosen membership package with credit; the user's membership comes back from the server. */
        @JvmStatic
        fun confirmExchangeSelection(
            selected: SerializableHolders.GenericHolder<*>, progress: View, fragment: CreditFragment,
            dialog: BottomSheetDialog, view: View
        ) {
            val pkg = selected.value as? MembershipApi.MembershipPackage
            val binding = fragment._binding ?: return
            if (pkg == null) {
                SnackbarHelper.showWarning(binding.root, "یک اشتراک را انتخاب کنید")
                return
            }
            view.isEnabled = false
            progress.visibility = View.VISIBLE
            RetrofitClient.createService(CreditApi::class.java).exchange(pkg.sku)
                .enqueue(object : Callback<MembershipApi.MembershipResponse> {
                    override fun onResponse(
                        call: Call<MembershipApi.MembershipResponse>,
                        response: Response<MembershipApi.MembershipResponse>
                    ) {
                        view.isEnabled = true
                        progress.visibility = View.GONE
                        if (fragment.detached || fragment._binding == null) return
                        val result = response.body()
                        if (result != null && result.success) {
                            AppState.currentUser?.let {
                                it.membership = result.membership
                                it.membership_type = result.membershipType
                                it.membershipNoads = result.membershipNoads
                                it.membershipOption = result.membershipOption
                            }
                            dialog.dismiss()
                            SnackbarHelper.showSuccess(binding.root, result.message ?: "اشتراک شما فعال شد")
                            fragment.refreshCredit(false)
                        } else {
                            SnackbarHelper.showErrorLong(binding.root, result?.message ?: "اعتبار شما کافی نیست")
                        }
                    }

                    override fun onFailure(call: Call<MembershipApi.MembershipResponse>, t: Throwable) {
                        view.isEnabled = true
                        progress.visibility = View.GONE
                        if (fragment.detached || fragment._binding == null) return
                        SnackbarHelper.showErrorLong(binding.root, "خطا در خرید اشتراک")
                    }
                })
        }

        /** Tops up by the typed amount through the bank gateway the server names. */
        @JvmStatic
        fun submitAddCredit(fragment: CreditFragment, spinner: Spinner, editText: EditText, dialog: BottomSheetDialog, view: View) {
            val amount = Helpers.convertPersianDigits(editText.text.toString().trim()).toIntOrNull()
            val binding = fragment._binding ?: return
            if (amount == null || amount <= 0) {
                SnackbarHelper.showWarning(binding.root, "مبلغ را وارد کنید")
                return
            }
            dialog.dismiss()
            binding.loading.root.visibility = View.VISIBLE
            RetrofitClient.createService(CreditApi::class.java).requestCredit(amount)
                .enqueue(object : Callback<CreditApi.Result> {
                    override fun onResponse(call: Call<CreditApi.Result>, response: Response<CreditApi.Result>) {
                        if (fragment.detached || fragment._binding == null) return
                        binding.loading.root.visibility = View.GONE
                        val result = response.body()
                        if (result == null || !result.result) {
                            SnackbarHelper.showErrorLong(binding.root, "خطا در شروع پرداخت")
                            return
                        }
                        fragment.creditRequest = result
                        if (!result.gates.isNullOrEmpty()) {
                            fragment.showGatesDialog(result.gates!!)
                        } else {
                            try {
                                fragment.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(result.url)), REQUEST_GATEWAY)
                            } catch (e: Exception) {
                                Helpers.showToast(fragment.requireContext(), "مرورگری برای نمایش صفحه پرداخت نصب نیست!")
                            }
                        }
                    }

                    override fun onFailure(call: Call<CreditApi.Result>, t: Throwable) {
                        if (fragment.detached || fragment._binding == null) return
                        binding.loading.root.visibility = View.GONE
                        SnackbarHelper.showErrorLong(binding.root, "خطا در شروع پرداخت")
                    }
                })
        }

        @JvmStatic
        fun dismissExchangeSheet(dialog: BottomSheetDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun dismissCheckoutSheet(dialog: BottomSheetDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun dismissGatesDialog(dialog: BottomSheetDialog, view: View) = dialog.dismiss()
    }
}
