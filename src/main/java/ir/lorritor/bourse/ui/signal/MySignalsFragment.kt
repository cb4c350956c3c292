/*
 * Shows the signed-in user's list of alarms ("signals") and the switches for IPO and SMS alerts,
 * and offers a bottom sheet for background-delivery settings and a test alarm. onCreateView sets
 * up the list, then calls loadSignalTypes, which fills the three signal-type caches in AppState
 * when any is missing and then chains into loadMySignals; showMySignals installs a fresh
 * MySignalAdapter for each result. loadIPONotif seeds the two switches from AppState.currentUser.
 * A switch change goes to setIPONotif or setAlarmSMS, which disable the switch, send the new state
 * to the server and use restoreSwitch to put it back if the call fails. Every Retrofit callback
 * first checks detached and _binding, because a reply can arrive after the view is gone.
 */
package ir.lorritor.bourse.ui.signal

import ir.tapsell.plus.ClickDispatcher6
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.NotifService
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.MySignalAdapter
import ir.lorritor.bourse.calls.AlarmApi
import ir.lorritor.bourse.calls.CallMySignals
import ir.lorritor.bourse.calls.UserApi
import ir.lorritor.bourse.databinding.FragmentMySignalsBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.ContextApiCalls
import ir.tapsell.plus.ScreenHelpers
import com.judemanutd.autostarter.AutoStartPermissionHelper

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MySignalsFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; asynchronous callbacks test this field
     * directly instead of going through binding.
     */
    private var _binding: FragmentMySignalsBinding? = null
    /**
     * Throws if read while _binding is null, so code that may run after onDestroyView must check
     * _binding first.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onCreateView; clearMySignals and showMySignals both assume it is already set.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Never updated in place: each load builds a new adapter around the returned list and replaces
     * this one.
     */
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var viewManager: RecyclerView.LayoutManager

    // Check if the view/fragment is detached, so we don't touch dead references
    private var detached = false

    /**
     * These helpers take the fragment as a parameter; the instance listeners below only forward to
     * them with this.
     */
    companion object {
        /**
         * z is the switch's new checked state, and it goes to the server unchanged.
         */
        private fun ipoSwitchChanged(fragment: MySignalsFragment, compoundButton: CompoundButton, z: Boolean) {
            fragment.setIPONotif(z)
        }

        private fun ipoLabelClick(fragment: MySignalsFragment, view: View) {
            // performClick toggles the switch, so ipoListener fires just as it would for a touch
            // on the switch itself.
            fragment.binding.checkIpo.performClick()
        }

        private fun smsSwitchChanged(fragment: MySignalsFragment, compoundButton: CompoundButton, z: Boolean) {
            // With a null currentUser, the null result is not equal to false, so that case takes
            // the else branch and calls setAlarmSMS.
            if (AppState.currentUser?.hasGold() == false) {
                SnackbarHelper.messenger.showWarningLong(
                    fragment.binding.root,
                    "فقط کاربران سطح طلایی قادر به دریافت هشدار با پیامک هستند!")
                // Only a switch turned on is reverted. Unchecking it here runs this listener again
                // once with z = false, and that run changes nothing more.
                if (z) {
                    fragment.binding.checkSms.isChecked = false
                }
            } else {
                fragment.setAlarmSMS(z)
            }
        }

        private fun smsLabelClick(fragment: MySignalsFragment, view: View) {
            fragment.binding.checkSms.performClick()
        }

        private fun newSignalClick(fragment: MySignalsFragment, view: View) {
            // A null user or a null phone number becomes "", which counts as blank, so both cases
            // are sent to registration instead of the new-alarm screen.
            if (AppState.currentUser != null && !(AppState.currentUser?.phoneNumber ?: "").isBlank()) {
                // The destination receives its title through the "title" key of this bundle.
                val bundle = bundleOf("title" to "هشدار جدید")
                fragment.findNavController().navigate(R.id.navigation_new_signal, bundle)
            } else {
                fragment.findNavController().navigate(R.id.navigation_register)
                SnackbarHelper.messenger.showWarningShort(fragment.binding.root, "برای ثبت هشدار باید ثبت نام کنید")
                // Logged only on the unregistered path, after the navigation and the warning.
                Helpers.logEvent("Instrument Add Alarm Register Alert")
            }
        }

        private fun retryClick(fragment: MySignalsFragment, view: View) {
            // loadSignalTypes skips the types request when all three caches are already filled, so
            // a retry may go straight to reloading the list.
            fragment.loadSignalTypes()
            fragment.loadIPONotif()
        }

        private fun alarmTestClick(fragment: MySignalsFragment, dialog: BottomSheetDialog, view: View) {
            // The confirm dialog opens first and the bottom sheet closes after it; the sheet is
            // not needed to send the test.
            fragment.showAlarmTestDialog()
            dialog.dismiss()
        }

        private fun foregroundServiceChanged(fragment: MySignalsFragment, compoundButton: CompoundButton, z: Boolean) {
            // z = true starts NotifService and z = false stops it; each branch builds its own
            // Intent for the service class.
            if (z) {
                // From API 26 (O) the start goes through ContextApiCalls.startForegroundService; older releases call startService
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextApiCalls.startForegroundService(fragment.requireContext(),
                        Intent(fragment.requireContext(), NotifService::class.java))
                } else {
                    fragment.requireContext()
                        .startService(Intent(fragment.requireContext(), NotifService::class.java))
                }
            } else {
                fragment.requireContext()
                    .stopService(Intent(fragment.requireContext(), NotifService::class.java))
            }
        }

        // The label's tap toggles the switch (ClickDispatcher6 kind 10).
        @JvmStatic
        fun onSwitchClicked(checkForegroundService: SwitchCompat, view: View) {
            // Clicking the switch this way also fires its checked-change listener, so the service
            // starts or stops just as with a direct toggle.
            checkForegroundService.performClick()
        }

        @JvmStatic
        fun dismissDialog(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Runs from the sheet's confirm label. The sheet closes whether or not a settings screen
         * was found.
         */
        private fun autoStartCheckClick(fragment: MySignalsFragment, dialog: BottomSheetDialog, view: View) {
            // Any exception counts as unsupported; the event is logged only when
            // getAutoStartPermission returns without throwing.
            val supported = try {
                // The Boolean result decides the snackbar below: false means no matching settings
                // screen was opened for this device.
                AutoStartPermissionHelper.getInstance().getAutoStartPermission(
                    fragment.requireContext())
                    .also { Helpers.logEvent("AutoStartPermissionHelper") }
            } catch (_: Exception) {
                false
            }
            // Reached both when the helper returns false and when it throws.
            if (!supported) {
                SnackbarHelper.messenger.showErrorLong(
                    fragment.binding.root,
                    "صفحه تنظیمات مربوط به دستگاه شما پیدا نشد!")
            }

            dialog.dismiss()
        }
    }

    /**
     * Replaces the adapter with one around an empty list, so the rows disappear while the
     * RecyclerView and its layout manager stay as they are.
     */
    private fun clearMySignals() {

        viewAdapter = MySignalAdapter(ArrayList(), findNavController())
        recyclerView.adapter = viewAdapter
    }

    /**
     * Kept in fields so that loadIPONotif and restoreSwitch can reattach the same listener object
     * after muting it.
     */
    private val ipoListener = CompoundButton.OnCheckedChangeListener { c, z -> ipoSwitchChanged(this, c, z) }
    private val smsListener = CompoundButton.OnCheckedChangeListener { c, z -> smsSwitchChanged(this, c, z) }

    /**
     * Muting the listener stops a programmatic revert from calling the server again. Example: SMS
     * is turned on, the request fails, and restoreSwitch(checkSms, false, smsListener) unchecks
     * the switch without calling setAlarmSMS(false).
     */
    private fun restoreSwitch(button: CompoundButton, checked: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
        button.setOnCheckedChangeListener(null)
        button.isChecked = checked
        button.setOnCheckedChangeListener(listener)
    }

    private fun loadIPONotif() {

        // Both listeners are removed before the switches are seeded, so restoring the saved state
        // sends no request.
        binding.checkIpo.setOnCheckedChangeListener(null)
        binding.checkSms.setOnCheckedChangeListener(null)
        // This only ever sets the switch on; when the flag is false or the user is null, the
        // switch keeps whatever state it already had.
        if (AppState.currentUser?.ipoNotif == true) {
            binding.checkIpo.isChecked = true
        }
        binding.checkIpo.setOnCheckedChangeListener(ipoListener)
        binding.txtCheckIpo.setOnClickListener { view -> ipoLabelClick(this, view) }

        // SMS shows as on only when the user is gold and has alarmSms set; a non-gold user with
        // alarmSms set sees the switch off.
        if (AppState.currentUser?.hasGold() == true && AppState.currentUser?.alarmSms == true) {
            binding.checkSms.isChecked = true
        }
        binding.checkSms.setOnCheckedChangeListener(smsListener)
        binding.txtCheckSms.setOnClickListener { view -> smsLabelClick(this, view) }
    }

    private fun loadMySignals() {

        // Error and empty views are hidden and the spinner is shown, so a retry starts from a
        // clean loading state.
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        val service = RetrofitClient.createService(CallMySignals::class.java)

        // enqueue does not block; on Android, Retrofit delivers the callbacks on the main thread,
        // where the views can be touched.
        service.fetchMySignals().enqueue(object : Callback<ArrayList<CallMySignals.MySignal>> {
            override fun onFailure(call: Call<ArrayList<CallMySignals.MySignal>>, t: Throwable) {
                // The fragment may have been detached or its view destroyed while the request was
                // in flight.
                if (detached || _binding == null) return
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(
                call: Call<ArrayList<CallMySignals.MySignal>>,
                response: Response<ArrayList<CallMySignals.MySignal>>
            ) {
                if (detached || _binding == null) return
                // Any exception while rendering the response is swallowed, and the loading views
                // stay as they were.
                try {
                    val dResults = response.body()

                    // Retrofit returns a null body for a non-2xx response, so a server error ends
                    // in the error view, just as a network failure does.
                    if (dResults != null) {
                        showMySignals(dResults)

                        // The spinner is hidden only after the adapter and the empty state are
                        // set.
                        binding.loading.root.visibility = View.GONE
                    } else {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                } catch (_: Exception) {
                }
            }
        })
    }

    private fun loadSignalTypes() {

        // All three caches must be present to skip the request; if any one is null, all three are
        // fetched again.
        if (AppState.indicatorSignals != null && AppState.parameterSignals != null && AppState.generalSignals != null) {
            loadMySignals()
            return
        }

        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        val service = RetrofitClient.createService(CallMySignals::class.java)

        service.types().enqueue(object : Callback<CallMySignals.SignalTypes> {

            override fun onFailure(call: Call<CallMySignals.SignalTypes>, t: Throwable) {
                if (detached || _binding == null) return
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(
                call: Call<CallMySignals.SignalTypes>,
                response: Response<CallMySignals.SignalTypes>
            ) {
                if (detached || _binding == null) return
                val signalResult = response.body()

                if (signalResult != null) {
                    // The three type lists are cached in AppState, so later loads on this screen
                    // skip the types request.
                    AppState.indicatorSignals = signalResult.indicatorTypes
                    AppState.parameterSignals = signalResult.parameterTypes
                    AppState.generalSignals = signalResult.generalTypes
                    // The list request starts only after the types are stored, so the spinner
                    // stays up through both requests.
                    loadMySignals()
                } else {
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Asks the server to send a test alarm. The reply's result flag chooses between the success
     * and error snackbars.
     */
    private fun sendAlarmTest() {

        val service = RetrofitClient.createService(AlarmApi::class.java)

        service.fetchTestAlarm().enqueue(object : Callback<AlarmApi.TestResult> {
            override fun onFailure(call: Call<AlarmApi.TestResult>, t: Throwable) {
                if (detached || _binding == null) return
                SnackbarHelper.messenger.showErrorLong(
                    binding.root,
                    "مشکلی در ارسال هشدار آزمایشی به وجود آمد!"
                )
            }

            override fun onResponse(
                call: Call<AlarmApi.TestResult>,
                response: Response<AlarmApi.TestResult>
            ) {
                if (detached || _binding == null) return
                val testResult = response.body()

                if (testResult != null) {
                    if (testResult.result) {
                        SnackbarHelper.messenger.showSuccess(binding.root, "هشدار آزمایشی تا 30 ثانیه دیگر ارسال خواهد شد")
                    } else {
                        // The server's own message is shown when it has one; otherwise the generic
                        // error text is used.
                        SnackbarHelper.messenger.showErrorLong(
                            binding.root,
                            testResult.message ?: "مشکلی در ارسال هشدار آزمایشی به وجود آمد!"
                        )
                    }
                } else {
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "مشکلی در ارسال هشدار آزمایشی به وجود آمد!"
                    )
                }
            }
        })
    }

    /**
     * b is the requested SMS-alert state. The switch stays disabled until a reply arrives, so
     * another toggle cannot start a second request.
     */
    private fun setAlarmSMS(b: Boolean) {

        binding.checkSms.isEnabled = false

        val service = RetrofitClient.createService(UserApi::class.java)

        service.setAlarmSms(b).enqueue(object : Callback<UserApi.Result> {
            override fun onFailure(call: Call<UserApi.Result>, t: Throwable) {
                try {
                    if (detached || _binding == null) return
                    SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی به وجود آمد!")
                    // A failed request puts the switch back to !b without firing smsListener.
                    restoreSwitch(binding.checkSms, !b, smsListener)
                    binding.checkSms.isEnabled = true
                } catch (e: Exception) {

                }
            }

            override fun onResponse(call: Call<UserApi.Result>, response: Response<UserApi.Result>) {
                try {
                    if (detached || _binding == null) return
                    val passResult = response.body()
                    // Success needs both a body and result == true; any other reply counts as
                    // failure and reverts the switch.
                    if (passResult != null && passResult.result) {
                        if (b) {
                            SnackbarHelper.messenger.showSuccess(binding.root, "دریافت هشدار با پیامک فعال شد")
                        } else {
                            SnackbarHelper.messenger.showWarningLong(binding.root, "دریافت هشدار با پیامک غیر فعال شد")
                        }
                        // The local flag changes only when the server reports success; on failure
                        // the switch returns to its previous position.
                        AppState.currentUser!!.alarmSms = b
                    } else {
                        SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی به وجود آمد!")
                        restoreSwitch(binding.checkSms, !b, smsListener)
                    }
                    // Re-enabled on both branches, but only if the view is still alive.
                    binding.checkSms.isEnabled = true
                } catch (e: Exception) {

                }
            }
        })
    }

    /**
     * Works like setAlarmSMS for the IPO switch; on success it also calls
     * AppState.subscribeIpoTopic once the local flag is set.
     */
    private fun setIPONotif(b: Boolean) {

        binding.checkIpo.isEnabled = false

        val service = RetrofitClient.createService(UserApi::class.java)

        service.setIpoNotif(b).enqueue(object : Callback<UserApi.Result> {
            override fun onFailure(call: Call<UserApi.Result>, t: Throwable) {
                try {
                    if (detached || _binding == null) return
                    SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی به وجود آمد!")
                    // The switch goes back to !b with ipoListener muted, so the revert sends no
                    // opposite request.
                    restoreSwitch(binding.checkIpo, !b, ipoListener)
                    binding.checkIpo.isEnabled = true
                } catch (e: Exception) {

                }
            }

            override fun onResponse(call: Call<UserApi.Result>, response: Response<UserApi.Result>) {
                try {
                    if (detached || _binding == null) return
                    val passResult = response.body()
                    if (passResult != null && passResult.result) {
                        if (b) {
                            SnackbarHelper.messenger.showSuccess(binding.root, "دریافت هشدار عرضه اولیه فعال شد")
                        } else {
                            SnackbarHelper.messenger.showWarningLong(binding.root, "دریافت هشدار عرضه اولیه غیر فعال شد")
                        }
                        AppState.currentUser!!.ipoNotif = b
                        // Runs only on a confirmed success, after ipoNotif has been given the new
                        // value.
                        AppState.subscribeIpoTopic()
                    } else {
                        SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی به وجود آمد!")
                        restoreSwitch(binding.checkIpo, !b, ipoListener)
                    }
                    binding.checkIpo.isEnabled = true
                } catch (e: Exception) {

                }
            }
        })
    }

    /**
     * The test request is sent only on confirm, and it is logged then too; cancel does nothing.
     */
    private fun showAlarmTestDialog() {

        SocialActions2.showConfirmDialog(requireContext(),
            "ارسال هشدار آزمایشی",
            "برای اطمینان از صحت دریافت هشدار در زمان بسته بودن برنامه، پس از فشردن دکمه ارسال برنامه را کاملاً ببندید. پس از حدود 30 ثانیه هشداری آزمایشی برای شما ارسال خواهد شد و اگر آن را دریافت کردید مشکلی در این زمینه وجود ندارد، در غیر اینصورت باید بر روی دکمه علامت سوال بزنید و طبق توضیحات عمل نمایید.",
            "ارسال",
            "بستن",
            object : SocialActions2.ConfirmListener {
                override fun onConfirm() {
                    sendAlarmTest()
                    Helpers.logEvent("Alarm Test")
                }

                override fun onCancel() {

                }
            })
    }

    private fun showBackgroundRestrictedDialog() {

        // The sheet's layout is inflated with a null parent because the BottomSheetDialog provides
        // its own container.
        val dialogView = layoutInflater.inflate(R.layout.sheet_background_restricted, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)

        dialog.setContentView(dialogView)
        ScreenHelpers.showSheet(Helpers, dialog, true, 3)

        val container = dialogView.findViewById<ViewGroup>(R.id.container)
        // The font is applied to the whole container first; the calls below then apply bold or
        // regular fonts to particular views by id.
        Helpers.applyFontToView(container, false)

        ScreenHelpers.applyBoldFontById(dialogView, R.id.txt_title, "findViewById(...)", Helpers, false)
        ScreenHelpers.applyFontById(dialogView, R.id.txt_confirm, "findViewById(...)", Helpers, false)
        ScreenHelpers.applyFontById(dialogView, R.id.check_foreground_service, "findViewById(...)", Helpers, false)
        ScreenHelpers.applyFontById(dialogView, R.id.btn_alarm_test, "findViewById(...)", Helpers, false)

        val txtConfirm = dialogView.findViewById<TextView>(R.id.txt_confirm)
        txtConfirm.setOnClickListener { view -> autoStartCheckClick(this, dialog, view) }
        val txtCancel = dialogView.findViewById<TextView>(R.id.txt_cancel)
        txtCancel.setOnClickListener { view -> dismissDialog(dialog, view) }
        val btnAlarmTest = dialogView.findViewById<Button>(R.id.btn_alarm_test)
        btnAlarmTest.setOnClickListener { view -> alarmTestClick(this, dialog, view) }

        val checkForegroundService = dialogView.findViewById<SwitchCompat>(R.id.check_foreground_service)
        val txtCheckForegroundService = dialogView.findViewById<TextView>(R.id.txt_check_foreground_service)

        // The switch shows NotifService.running as it is when the sheet opens. It is set before
        // the listener is attached, so this first value does not start or stop the service.
        checkForegroundService.isChecked = NotifService.running
        checkForegroundService.setOnCheckedChangeListener { compoundButton, z ->
            foregroundServiceChanged(this, compoundButton, z)
        }
        txtCheckForegroundService.setOnClickListener(ClickDispatcher6(checkForegroundService, 10))

        dialog.show()
    }

    /**
     * Also called from a network callback, so it repeats the lifecycle guard before touching the
     * views.
     */
    private fun showMySignals(mySignalsResults: ArrayList<CallMySignals.MySignal>) {

        if (detached || _binding == null) return
        viewAdapter = MySignalAdapter(mySignalsResults, findNavController())
        recyclerView.adapter = viewAdapter

        // An empty list still gets an adapter, so any rows from an earlier load are cleared before
        // the empty message shows.
        if (mySignalsResults.size == 0) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.mysignals_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMySignalsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Without this call the fragment does not take part in the options menu, and
        // onCreateOptionsMenu is not called.
        setHasOptionsMenu(true)

        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerMySignals.apply {
            // Marks the RecyclerView's own size as independent of its adapter's contents, which
            // lets it skip some layout passes when items change.
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling down (dy > 0) hides the new-signal button and scrolling up shows it;
                // dy == 0 leaves it as it is.
                if (dy > 0) {
                    binding.fabNewSignal.hide()
                } else if (dy < 0) {
                    binding.fabNewSignal.show()
                }
            }
        })

        binding.fabNewSignal.setOnClickListener { view -> newSignalClick(this, view) }

        // loadSignalTypes only starts the network requests, while loadIPONotif seeds the switches
        // at once from AppState.currentUser.
        loadSignalTypes()
        loadIPONotif()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener { view -> retryClick(this, view) }

        // For a null user the phone number is null, so isNullOrBlank() is true and the alert is
        // not shown; it is shown only for a registered user flagged noFt.
        if (AppState.currentUser?.phoneNumber.isNullOrBlank() == false && AppState.currentUser?.noFt == true) {
            Helpers.showAlertDialog(requireContext(),
                "دستگاه شما به دلیل عدم پشتیبانی از سرویس ارسال پیام گوگل قادر به دریافت هشدار نمی\u200cباشد.\n" +
                        "برای اطمینان از این مورد در بالای صفحه بر روی علامت سوال بزنید و یک هشدار آزمایشی برای خود ارسال کنید، اگر هشدار آزمایشی را دریافت نکردید دستگاه شما نمی\u200cتواند از ویژگی هشدار استفاده کند.")
        }

        // Applied after all views are set up, so the font reaches every view in the inflated tree.
        Helpers.applyFontToView(root, false)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, pending callbacks see a null _binding and return without touching the
        // destroyed views.
        _binding = null
    }

    override fun onDetach() {
        // Set before super.onDetach; callbacks check this flag as well as _binding, because a
        // callback may run after the fragment has been detached.
        detached = true
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both handled items return true to mark the selection as consumed; any other id goes to
        // the superclass.
        return when (item.itemId) {
            R.id.action_alarm_guide -> {
                showBackgroundRestrictedDialog()
                true
            }
            R.id.action_signal_history -> {
                findNavController().navigate(R.id.navigation_signals_history)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
