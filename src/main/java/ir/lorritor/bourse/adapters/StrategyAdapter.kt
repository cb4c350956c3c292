/*
 * Binds a list of strategies into RecyclerView rows and wires each row's actions: opening the
 * strategy editor, deleting, showing a details sheet and starting a live run on the screen's
 * instrument. The adapter owns `myDataset`, which StrategyDeleteConfirmListener and
 * StartLiveCallback change directly before calling the matching notify method. `context` is
 * captured in `onCreateViewHolder`, so every helper that shows a sheet or reads preferences
 * depends on at least one view holder having been created first. Requests go through
 * RetrofitClient services, and their replies are handled either by anonymous Callback objects or
 * by separate callback classes.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher5
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.TimeFrameComponent
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.databinding.StrategyRowBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.FilterTimeFrame
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/**
 * `instrumentId` and `instrumentName` are passed on to the editor, and `instrumentName` also
 * prefills the start-live sheet; `delete` receives a strategy id after the editor is opened.
 */
class StrategyAdapter(
    val myDataset: ArrayList<CallStrategy.Strategy>,
    private val navController: NavController,
    private val layoutInflater: LayoutInflater,
    private val delete: (String) -> Unit,
    private val instrumentId: String,
    private val instrumentName: String
) :
    RecyclerView.Adapter<StrategyAdapter.FilterModelViewHolder>() {
    /**
     * Holds the generated binding, so bind code and `performInfoClick` reach the row's views
     * without lookups.
     */
    class FilterModelViewHolder(val binding: StrategyRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Assigned from the parent in `onCreateViewHolder`; reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Sends the delete request and, once a response arrives, removes the two stored time
     * preferences keyed by this id; it leaves `myDataset` alone, so the caller must remove the row
     * itself.
     */
    fun deleteStrategy(id: String?) {
        // A null or blank id returns at once without a request.
        if (id == null || id.isBlank())
            return
        RetrofitClient.createService(CallStrategy::class.java).deleteStrategy(id)
            .enqueue(object : Callback<CallStrategy.Result> {
                override fun onResponse(
                    call: Call<CallStrategy.Result>,
                    response: Response<CallStrategy.Result>
                ) {
                    // Clear stored timestamps of this strategy
                    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                    // Retrofit calls `onResponse` for any HTTP reply, including error status
                    // codes, so both keys are removed whenever the server answers at all.
                    prefs.edit().remove("strategy_start_time_$id").apply()
                    prefs.edit().remove("strategy_end_time_$id").apply()
                }

                override fun onFailure(call: Call<CallStrategy.Result>, t: Throwable) {}
            })
    }

    /**
     * Inflates a new expanded bottom sheet on each call to show the strategy's read-only details;
     * nothing is reused between taps.
     */
    private fun showFilterModelInfo(strategy: CallStrategy.Strategy) {
        val sheetView = layoutInflater.inflate(R.layout.sheet_filtermodel_info, null)
        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(sheetView)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.setDismissWithAnimation(true);
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        Helpers.applyFontToViewGroup(sheetView.findViewById<ViewGroup>(R.id.container), false)

        // Initialize views
        val txtName = sheetView.findViewById<TextView>(R.id.txt_name)
        val txtUsername = sheetView.findViewById<TextView>(R.id.txt_username)
        val txtConditions = sheetView.findViewById<TextView>(R.id.txt_conditions)
        val txtShareCode = sheetView.findViewById<TextView>(R.id.txt_share_code)
        val txtBuyDate = sheetView.findViewById<TextView>(R.id.txt_buy_date)
        val txtConditionsDate = sheetView.findViewById<TextView>(R.id.txt_conditions_date)
        val txtPrice = sheetView.findViewById<TextView>(R.id.txt_price)
        val txtShareCodeHeader = sheetView.findViewById<TextView>(R.id.txt_share_code_header)
        val btnConfirm = sheetView.findViewById<TextView>(R.id.txt_confirm)

        // Apply fonts
        Helpers.applyLightFontToView(txtName, false)
        Helpers.applyBoldFontToView(txtUsername, false)
        Helpers.applyBoldFontToView(txtConditions, false)
        Helpers.applyBoldFontToView(txtShareCode, false)
        Helpers.applyBoldFontToView(txtBuyDate, false)
        Helpers.applyBoldFontToView(txtConditionsDate, false)
        Helpers.applyBoldFontToView(txtPrice, false)
        Helpers.applyBoldFontToView(btnConfirm, false)

        // Bind data
        txtShareCodeHeader.text = "کد استراتژی:"
        txtName.text = strategy.name
        txtUsername.text = strategy.username
        // With 2 buy filters and 3 sell filters, the text shows 2 and then 3 with their labels;
        // the hidden suffix is appended only when `hide_conditions` is true.
        txtConditions.text = "${strategy.buy_filters.size} شرط خرید ${strategy.sell_filters.size} شرط فروش${if (strategy.hide_conditions) " (پنهان)" else ""}"
        txtShareCode.text = strategy.share_code
        txtBuyDate.text = Helpers.formatDate(strategy.created_date, "Y/m/d")
        // Without a change date, this view keeps whatever text the layout gives it.
        if (strategy.change_condition_date != null)
            txtConditionsDate.text = Helpers.formatDate(strategy.change_condition_date!!, "Y/m/d")
        // A price of 0 or less shows a free label instead of a formatted amount.
        txtPrice.text =
            if (strategy.price > 0) Helpers.formatNumber(strategy.price) + " تومانء" else "رایگان"
        // Set up confirm button
        btnConfirm.setOnClickListener { onDetailsConfirmClick(dialog, it) }
        dialog.show()
    }

    override fun getItemCount() = myDataset.size
    /**
     * Every listener and the nested live list are rebuilt on each bind, and `position` is captured
     * in the closures, so clicks act on the position the row had when it was bound.
     */
    override fun onBindViewHolder(
        holder: FilterModelViewHolder,
        position: Int
    ) {
        // Handed to StrategyLiveAdapter as its delete callback; it uses neither argument and only
        // redraws this row.
        fun deleteLive(id: String, deleteType: String) {
            notifyItemChanged(position)
        }

        val row = myDataset[position]
        holder.binding.txtFilterName.text = "${row.name}"
        holder.binding.txtConditions.text =
            "${row.buy_filters.size} شرط خرید ${row.sell_filters.size} شرط فروش"
        holder.binding.groupBuy.visibility = if (row.share) View.VISIBLE else View.GONE
        // A null or empty lives list hides the nested list, so a recycled row never shows another
        // strategy's live runs.
        val live = row.lives
        if (live != null) {
            if (live.size > 0) {
                // A new layout manager and a new StrategyLiveAdapter are created on every bind.
                val layoutManager = LinearLayoutManager(context)
                holder.binding.recyclerLive.setHasFixedSize(true)
                holder.binding.recyclerLive.layoutManager = layoutManager
                val adapter = StrategyLiveAdapter(
                    live, ::deleteLive
                )
                holder.binding.recyclerLive.adapter = adapter
                holder.binding.recyclerLive.visibility = View.VISIBLE
            } else holder.binding.recyclerLive.visibility = View.GONE
        } else holder.binding.recyclerLive.visibility = View.GONE

        // Opens the editor with the strategy and the instrument, and prefixes the title unless the
        // name already starts with the prefix word; `_id` must be non-null here.
        holder.binding.btnEdit.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("strategy", row)
            bundle.putString("instrument_id", instrumentId)
            bundle.putString("instrument_name", instrumentName)
            bundle.putString(
                "title",
                if (row.name.startsWith(
                        "استراتژی"
                    )
                ) row.name
                else "استراتژی ${row.name}"
            )
            navController.navigate(R.id.navigation_new_strategy, bundle)
            delete(row._id!!)
        }


        // The row is deleted only after the user confirms, through StrategyDeleteConfirmListener
        // holding this row and its bound position.
        holder.binding.btnDelete.setOnClickListener {
            SocialActions2.showConfirmDialog(
                context,
                "حذف استراتژی",
                "آیا از حذف استراتژی مطمئن هستید؟",
                "حذف",
                "انصراف",
                StrategyDeleteConfirmListener(row, this, position)
            )
        }
        holder.binding.imgInfo.setOnClickListener {
            showFilterModelInfo(row)
        }
        holder.binding.txtFilterPrice.setOnClickListener(ClickDispatcher5(holder, 6))
        // Tapping the card navigates the same way as the edit button.
        holder.binding.card.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("strategy", row)
            bundle.putString("instrument_id", instrumentId)
            bundle.putString("instrument_name", instrumentName)
            bundle.putString(
                "title",
                if (row.name.startsWith(
                        "استراتژی"
                    )
                ) row.name
                else "استراتژی ${row.name}"
            )
            navController.navigate(R.id.navigation_new_strategy, bundle)
            delete(row._id!!)
        }
        // Starting a live run needs the row position, so StartLiveCallback can later redraw this
        // row.
        holder.binding.btnRun.setOnClickListener {
            showStartLiveSheet(row, position)
        }
        // Fonts are applied on every bind, because recycled views are not guaranteed to keep
        // earlier styling.
        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup)
        Helpers.applyBoldFontToView(holder.binding.txtConditions, false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterModelViewHolder {
        // Refreshes the shared `context` from the parent each time a holder is created.
        context = parent.context
        val binding = StrategyRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FilterModelViewHolder(binding)
    }

    /**
     * Shows the start-live sheet offering only the 7-day and 30-day time frames, with the
     * instrument field prefilled; the request itself is sent from the confirm listener.
     */
    private fun showStartLiveSheet(strategy: CallStrategy.Strategy, position: Int) {
        val sheetView = layoutInflater.inflate(R.layout.sheet_start_live_strategy, null)
        val dialog = BottomSheetDialog(
            context, R.style.AppBottomSheetDialogThemeAdjustResize
        )
        dialog.setContentView(sheetView)
        ScreenHelpers.showSheet(Helpers, dialog, true, 3)
        dialog.setDismissWithAnimation(true)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        Helpers.applyFontToViewGroup(sheetView.findViewById<ViewGroup>(R.id.container), false)

        val txtTitle = sheetView.findViewById<TextView>(R.id.txt_title)
        val txtConfirm = sheetView.findViewById<TextView>(R.id.txt_confirm)
        val txtCancel = sheetView.findViewById<TextView>(R.id.txt_cancel)
        Helpers.applyLightFontToView(txtTitle, false)
        Helpers.applyBoldFontToView(txtConfirm, false)
        Helpers.applyBoldFontToView(txtCancel, false)

        val spInstrument = sheetView.findViewById<AutoCompleteTextView>(R.id.txt_instrument)
        val timeFrameComponent = sheetView.findViewById<TimeFrameComponent>(R.id.component_timeframe)
        val rootLayout: View = sheetView.findViewById(R.id.container)
        val progressConfirm = sheetView.findViewById<View>(R.id.progress_confirm)

        spInstrument.setText(instrumentName)
        timeFrameComponent.updateTimeFrames(listOf(FilterTimeFrame.DAY_7, FilterTimeFrame.DAY_30))
        val txtFrequency = sheetView.findViewById<TextView>(R.id.txt_frequency)

        txtConfirm.setOnClickListener {
            // The cast requires `context` to be an Activity, or this throws ClassCastException.
            Helpers.hideKeyboard(context as Activity, rootLayout)
            val instrument = spInstrument.text.toString()

            if (instrument.isBlank()) {
                SnackbarHelper.messenger.showErrorLong(rootLayout, "نماد را وارد نکرده\u200cاید!")
                return@setOnClickListener
            }
            // A negative `timeFrameMinutes` is rejected with an error before any request is sent.
            val timeFrame = timeFrameComponent.timeFrameMinutes
            if (timeFrame < 0) {
                SnackbarHelper.messenger.showErrorLong(rootLayout, "تایم فریم دلخواه را وارد نکرده\u200cاید!")
                return@setOnClickListener
            }

            // The confirm button stays disabled and the progress view visible until
            // StartLiveCallback resets them on a failed start, which blocks duplicate requests in
            // the meantime.
            txtConfirm.isEnabled = false
            progressConfirm.visibility = View.VISIBLE
            // The typed instrument is sent as a one-element array together with the time frame in
            // minutes.
            val call = RetrofitClient.createService(CallStrategy::class.java)
                .liveStrategy(strategy._id!!, arrayOf(instrument), timeFrame)
            call.enqueue(
                StartLiveCallback(
                    dialog,
                    instrument,
                    strategy,
                    timeFrame,
                    this,
                    position,
                    rootLayout,
                    txtConfirm,
                    progressConfirm
                )
            )
        }
        txtCancel.setOnClickListener { onShareSheetCancelClick(dialog, it) }
    }

    companion object {
        // The details sheet's confirm (also run by DialogClickListener).
        @JvmStatic
        fun onDetailsConfirmClick(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        // The share sheet's cancel (also run by DialogClickListener).
        @JvmStatic
        fun onShareSheetCancelClick(dialog: BottomSheetDialog, view: View) {
            // The check avoids dismissing a sheet that is already closed.
            if (dialog.isShowing) dialog.dismiss()
        }

        // The price's tap (also run by ClickDispatcher5 kind 6).
        fun performInfoClick(holder: FilterModelViewHolder, view: View) {
            // Simulates a tap on the info icon, which runs the listener set in `onBindViewHolder`
            // and opens the details sheet for that row's strategy.
            holder.binding.imgInfo.performClick()
        }
    }
}
