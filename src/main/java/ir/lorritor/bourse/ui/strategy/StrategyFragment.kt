/*
 * Shows a list of strategies in a RecyclerView, fetched through the CallStrategy service and
 * cached in globalStrategyResult. Later calls to loadStrategies redraw from that cache instead of
 * requesting again, and clearing the cache makes the next load fetch again. The floating button
 * opens a bottom sheet that either goes to the new-strategy screen or opens a dialog for a share
 * code. onConfirmClick sends that code to verifyStrategyCode and, when the server accepts it,
 * navigates to the strategy details screen. Network callbacks check detached and _binding before
 * touching views, because replies can arrive after the view is gone.
 */
package ir.lorritor.bourse.ui.strategy

import ir.tapsell.plus.ScreenHelpers
import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers.Factory
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.StrategyAdapter
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.databinding.FragmentStrategyBinding

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StrategyFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; async callbacks test this field directly,
     * because reading binding while it is null would throw.
     */
    private var _binding: FragmentStrategyBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private lateinit var recyclerView: RecyclerView
    /**
     * Replaced by a new StrategyAdapter every time showStrategies runs.
     */
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    /**
     * Passed unchanged to each StrategyAdapter and to the new-strategy screen as "instrument_id".
     */
    private var instrumentId: String = ""
    /**
     * Filled from the required "instrument_name" argument in onCreateView, then forwarded to the
     * adapter, the new-strategy screen and the details screen.
     */
    var instrumentName: String = ""

    /**
     * Set once in onDetach and never reset here; after that, network callbacks skip all view work.
     */
    private var detached: Boolean = false

    /**
     * Last non-null strategies response. It lives on the fragment instance, so it survives view
     * recreation; null means loadStrategies must fetch.
     */
    private var globalStrategyResult: CallStrategy.StrategyResult? = null
    /**
     * Last share code the server confirmed as valid; it is refilled into the code field the next
     * time the share dialog opens.
     */
    var strategyEnteredCode: String = ""

    private lateinit var prefs: SharedPreferences

    /**
     * The flag is set before super so that any reply arriving later sees it.
     */
    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Called only because onCreateView calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.strategy_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Each of the two menu items navigates with an empty bundle and reports the event as handled;
     * other items fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id: Int = item.itemId
        if (id == R.id.action_strategyshare) {
            val bundle = Bundle().apply {
            }
            findNavController().navigate(R.id.navigation_strategyshare, bundle)
            return true
        }
        if (id == R.id.action_live_strategy_history) {
            val bundle = Bundle().apply {
            }
            findNavController().navigate(R.id.navigation_live_strategy_history, bundle)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStrategyBinding.inflate(inflater, container, false)
        val root = binding.root

        setHasOptionsMenu(true)

        // requireArguments throws when no arguments were set, and !! throws when "instrument_name"
        // is missing or null.
        instrumentName = requireArguments().getString("instrument_name")!!

        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerStrategy.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        // Scrolling the content down (dy > 0) hides the button, scrolling up shows it, and dy == 0
        // leaves it unchanged.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    binding.fabNewStrategy.hide()
                } else if (dy < 0) {
                    binding.fabNewStrategy.show()
                }
            }
        })
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())

        binding.fabNewStrategy.setOnClickListener {
            // Adding a strategy needs a current user with a non-blank phone number; anyone else is
            // sent to the register screen with a warning and a logged event.
            if (AppState.currentUser != null && !AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
                showNewStrategyDialog()
            } else {
                findNavController().navigate(R.id.navigation_register)
                SnackbarHelper.messenger.showWarningShort(binding.root, "برای ثبت استراتژی باید ثبت نام کنید")
                Factory.logEvent("Add Strategy Register Alert")
            }
        }

        // The shared flag is consumed here (reset to false) and the cache dropped, so the
        // loadStrategies call below fetches a fresh list.
        if (StrategyDialogs.accepted) {
            StrategyDialogs.accepted = false
            globalStrategyResult = null
        }

        loadStrategies()

        val fac = Factory
        fac.setButtonIcon(
                requireContext(),
                binding.error.btnRetry,
                R.drawable.ic_refresh_black_24dp
        )
        // After a failure the cache is still null, so Retry always makes a new request.
        binding.error.btnRetry.setOnClickListener {
            loadStrategies()
        }


        fac.applyFontToViewGroup(root, false)
        return root
    }

    /**
     * Given to StrategyAdapter as a callback. It ignores the id and only drops the cache, so the
     * list is refetched on the next load and not redrawn right away.
     */
    fun deletePortfolio(id: String) {
        globalStrategyResult = null
    }

    /**
     * With a cached result this only redraws. Otherwise it hides the error and empty views, shows
     * loading and enqueues an async request whose callbacks run later.
     */
    private fun loadStrategies() {
        if (globalStrategyResult != null) {
            showStrategies()
        } else {

            binding.error.root.visibility = View.GONE
            binding.txtEmpty.visibility = View.GONE
            binding.loading.root.visibility = View.VISIBLE

            val service = RetrofitClient.createService(CallStrategy::class.java)
            val result = service.getStrategies(Date())
            result.enqueue(object : Callback<CallStrategy.StrategyResult> {
                override fun onResponse(
                        call: Call<CallStrategy.StrategyResult>,
                        response: Response<CallStrategy.StrategyResult>
                ) {
                    try {
                        if (!detached && _binding != null) {
                            val result = response.body()
                            if (result != null) {
                                // The cache must be set before showStrategies, which reads it;
                                // with a null cache showStrategies would call loadStrategies and
                                // request again.
                                globalStrategyResult = result
                                showStrategies()
                                binding.loading.root.visibility = View.GONE
                            } else {
                                binding.loading.root.visibility = View.GONE
                                binding.error.root.visibility = View.VISIBLE
                            }
                        }
                    } catch (e: Exception) {

                    }
                }

                // On a network or conversion failure only the error panel is shown; the cache
                // stays null.
                override fun onFailure(call: Call<CallStrategy.StrategyResult>, t: Throwable) {
                    if (!detached && _binding != null) {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    /**
     * Builds the bottom sheet with three actions: share code (opens the code dialog), new strategy
     * (navigates) and cancel. Each action closes the sheet.
     */
    private fun showNewStrategyDialog() {
        val view = layoutInflater.inflate(R.layout.sheet_new_strategy, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(view)
        ScreenHelpers.showSheet(Factory, dialog, true, 3)
        val txtStrategyShare = view.findViewById<TextView>(R.id.txt_new_strategyshare)
        val txtNewStrategy = view.findViewById<TextView>(R.id.txt_new_strategy)
        val txtCancel = view.findViewById<TextView>(R.id.txt_cancel)
        Factory.applyFontToViewGroup(view.findViewById<ViewGroup>(R.id.container), false)
        txtStrategyShare.setOnClickListener {
            showNewStrategyShareDialog()
            dialog.dismiss()
        }
        txtNewStrategy.setOnClickListener {
            val bundle = Bundle().apply {
                putString("title", "استراتژی جدید")
                putString("instrument_id", instrumentId)
                putString("instrument_name", instrumentName)
            }
            findNavController().navigate(R.id.navigation_new_strategy, bundle)
            // Dropping the cache means the list, including the new strategy, is fetched again when
            // this fragment's view is recreated.
            globalStrategyResult = null
            dialog.dismiss()
        }
        txtCancel.setOnClickListener { onNewSheetCancelClick(dialog, it) }
    }

    /**
     * A plain Dialog with no title bar that can be cancelled by back or an outside touch. Confirm
     * hands the dialog's own views to onConfirmClick; cancel dismisses only while the dialog is
     * showing.
     */
    private fun showNewStrategyShareDialog() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_new_strategyshare)
        Factory.applyDialogWindowFlags(dialog)
        dialog.setCancelable(true)
        Factory.applyFontToViewGroup(dialog.findViewById<ViewGroup>(R.id.constraint_layout), false)
        Factory.applyLightFontToView(dialog.findViewById<TextView>(R.id.txt_title), false)
        val v = dialog.findViewById<View>(R.id.constraint_layout)
        val editStrategyCode = dialog.findViewById<EditText>(R.id.edit_strategy_code)
        val btnConfirm = dialog.findViewById<Button>(R.id.btn_confirm)
        val progressConfirm = dialog.findViewById<ProgressBar>(R.id.progress_confirm)
        // Prefills the last confirmed code, so reopening the dialog after a success shows that
        // code again.
        if (strategyEnteredCode.isNotBlank()) {
            editStrategyCode.setText(strategyEnteredCode)
        }
        if (strategyEnteredCode.isNotBlank()) {
            editStrategyCode.setText(strategyEnteredCode)
        }
        // The fragment itself is passed so the static handler can read and update its state.
        btnConfirm.setOnClickListener { onConfirmClick(this, v, editStrategyCode, btnConfirm, progressConfirm, dialog, it) }

        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        btnCancel.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Builds a new adapter from the cached list on each call and gives it deletePortfolio as a
     * callback. If the cache is null it falls back to loadStrategies, which fetches.
     */
    private fun showStrategies() {
        if (!detached && _binding != null) {
            if (globalStrategyResult == null) {
                loadStrategies()
            } else {

                val list = globalStrategyResult!!.strategies
                viewAdapter = StrategyAdapter(
                        list,
                        findNavController(), layoutInflater,
                        ::deletePortfolio, instrumentId, instrumentName
                )
                recyclerView.adapter = viewAdapter

                // For example, a response with zero strategies shows txtEmpty over an empty list;
                // one or more hides it.
                if (globalStrategyResult!!.strategies.size == 0)
                    binding.txtEmpty.visibility = View.VISIBLE
                else
                    binding.txtEmpty.visibility = View.GONE
            }
        }
    }

    /**
     * Only the binding is released; the cache and detached keep their values for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        // The new-strategy sheet's cancel (also run by DialogClickListener).
        @JvmStatic
        fun onNewSheetCancelClick(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        // The share-code dialog's confirm (also run by DialogActionClickListener mode 4).
        fun onConfirmClick(fragment: StrategyFragment, v: View, editStrategyCode: EditText, btnConfirm: Button, progressConfirm: ProgressBar, dialog: Dialog, clicked: View) {
            // with(fragment) lets the body and both callbacks use detached, _binding,
            // instrumentName, strategyEnteredCode and findNavController as the fragment's own
            // members.
            with(fragment) {
                Factory.hideKeyboard(activity, v)
                var str: String? = editStrategyCode.text.toString()
                // A code is accepted only if it is non-blank and starts with an uppercase "S";
                // "s12" or " S12" with a leading space fails and gets the error at the end without
                // any request.
                if (!str.isNullOrBlank() && str!!.startsWith("S")) {
                    // The button stays disabled, with the progress bar shown, until a response or
                    // failure callback turns it back on; this blocks repeat submits.
                    btnConfirm.isEnabled = false
                    progressConfirm.visibility = View.VISIBLE
                    // Digit conversion happens after the "S" check. The converted string is what
                    // is sent, passed to the details screen and stored.
                    str = Factory.convertPersianDigits(str!!)
                    val service = RetrofitClient.createService(CallStrategy::class.java)
                    val result = service.verifyStrategyCode(str.toString(), true)
                    result.enqueue(object : Callback<CallStrategy.VerifyCodeResult> {
                        override fun onResponse(
                                call: Call<CallStrategy.VerifyCodeResult>,
                                response: Response<CallStrategy.VerifyCodeResult>
                        ) {
                            if (!detached && _binding != null) {
                                try {
                                    val result = response.body()
                                    // Outcomes: no body gives a generic error; result false shows
                                    // the server message or the generic error; result true with
                                    // valid false warns about a duplicate or an invalid code;
                                    // valid navigates to details.
                                    if (result == null) {
                                        SnackbarHelper.messenger.showErrorLong(
                                                v,
                                                "مشکلی در ثبت کد استراتژی به وجود آمد!"
                                        )
                                    } else {
                                        if (!result.result) {
                                            if (!result.message.isNullOrBlank()) {
                                                SnackbarHelper.messenger.showErrorLong(v, result.message!!)
                                            } else {
                                                SnackbarHelper.messenger.showErrorLong(
                                                        v,
                                                        "مشکلی در ثبت کد استراتژی به وجود آمد!"
                                                )
                                            }
                                        } else {
                                            if (!result.valid) {
                                                if (result.duplicate) {
                                                    SnackbarHelper.messenger.showWarningLong(
                                                            v,
                                                            "این کد قبلاً ثبت شده است!"
                                                    )
                                                } else {
                                                    SnackbarHelper.messenger.showWarningLong(
                                                            v,
                                                            "کد نامعتبر است!"
                                                    )
                                                }
                                            } else {
                                                val bundle = Bundle().apply {
                                                    putString("instrument_name", instrumentName)
                                                    putString("code", str)
                                                }
                                                findNavController().navigate(
                                                        R.id.navigation_strategy_details,
                                                        bundle
                                                )
                                                // The dialog is dismissed only after navigation has
                                                // been requested, and only while it is still
                                                // showing.
                                                if (dialog.isShowing) {
                                                    dialog.dismiss()
                                                }
                                                // Storing the code here, only on success, is what
                                                // prefills the next share dialog.
                                                strategyEnteredCode = str!!
                                            }
                                        }
                                    }
                                } catch (e: Exception) {

                                }
                                // Placed after the try/catch, so the button and progress bar are
                                // restored on every branch, including a caught exception.
                                btnConfirm.isEnabled = true
                                progressConfirm.visibility = View.GONE
                            }
                        }

                        // A failed request restores the controls but shows no message.
                        override fun onFailure(call: Call<CallStrategy.VerifyCodeResult>, t: Throwable) {
                            if (!detached && _binding != null) {
                                btnConfirm.isEnabled = true
                                progressConfirm.visibility = View.GONE
                            }
                        }
                    })
                } else {
                    SnackbarHelper.messenger.showErrorLong(
                            v,
                            "کد استراتژی وارد شده صحیح نیست!"
                    )
                }
            }
        }
    }
}
