/*
 * Binds a list of saved filter models to RecyclerView rows and handles each row's actions: edit,
 * run, delete, info and starting a live search. Every row reads from the shared myDataset list,
 * and delete and live-start actions change that list or its items in place before notifying the
 * adapter so the row rebinds. Navigation goes through the injected NavController, with a Bundle
 * carrying the row or its id and a display title. Network work goes through RetrofitClient's
 * CallFilterModel service with async enqueue, so UI updates happen in callbacks. The context field
 * is only set in onCreateViewHolder, so dialogs and layout managers depend on at least one view
 * holder having been created first.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickHandler
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.TimeFrameComponent
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.databinding.FiltermodelRowBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.FilterTimeFrame
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Date
import ir.tapsell.plus.ScreenHelpers

class FilterModelAdapter(
    private val myDataset: ArrayList<CallFilterModel.FilterModels>,
    private val navController: NavController,
    private val layoutInflater: LayoutInflater,
    private val edit: (String) -> Unit,
    private val delete: (String) -> Unit
) :
    RecyclerView.Adapter<FilterModelAdapter.FilterModelViewHolder>() {
    /**
     * Taken from the parent in onCreateViewHolder; RecyclerView always creates a holder before
     * binding it, so onBindViewHolder and the click handlers can read it, but nothing here sets it
     * before then.
     */
    private lateinit var context: Context

    class FilterModelViewHolder(binding: FiltermodelRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept public so the companion's triggerInfoClick can reach imgInfo from outside the
         * holder.
         */
        val binding: FiltermodelRowBinding = binding
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: FilterModelViewHolder, position: Int) {
        val row = myDataset[position]

        // Handed to FilterModelLiveAdapter as its callback; whatever ids it passes, this only
        // rebinds the row at the position captured when this bind ran.
        fun deleteLive(liveId: String, filterModelId: String) {
            notifyItemChanged(position)
        }

        holder.binding.txtFilterName.text = "${row.name}"
        // The count is the size of row.filters, followed by a fixed suffix, e.g. three filters
        // give "3" plus that suffix.
        holder.binding.txtConditions.text = "${row.filters.size} شرط"
        // The buy group is shown only for shared filter models and is set on every bind so a
        // recycled row never keeps the previous row's state.
        holder.binding.groupBuy.visibility = if (row.share) View.VISIBLE else View.GONE
        // Setup live items if present
        if (row.lives != null && row.lives!!.size > 0) {
            // A fresh layout manager per bind, since a RecyclerView cannot share one and rows are
            // recycled across items.
            val layoutManager = LinearLayoutManager(context)
            holder.binding.recyclerLive.apply {
                setHasFixedSize(true)
                setLayoutManager(layoutManager)
                adapter = FilterModelLiveAdapter(
                    row.lives as ArrayList<CallFilterModel.FilterModelLive>,
                    ::deleteLive
                )
            }
            holder.binding.recyclerLive.visibility = View.VISIBLE
        } else {
            // Hiding the nested list when lives is null or empty keeps a recycled row from showing
            // another item's lives.
            holder.binding.recyclerLive.visibility = View.GONE
        }

        holder.binding.btnEdit.setOnClickListener {
            openEditFilterModel(row)
        }

        holder.binding.btnDelete.setOnClickListener {
            // The position captured here is the one current at bind time; the dialog's confirm
            // callback checks it against the list size before removing.
            confirmDeleteFilterModel(row, position)
        }

        holder.binding.imgInfo.setOnClickListener {
            onInfoClick(row)
        }

        holder.binding.txtFilterPrice.setOnClickListener(ClickHandler(holder, 18))
        holder.binding.card.setOnClickListener {
            openNewFilterModelEdit(row)
        }
        holder.binding.btnRun.setOnClickListener {
            openSearchFilterModel(row)
        }
        holder.binding.btnLive.setOnClickListener {
            // Open sheet to start live search
            openStartLiveSheet(row, position)
        }
        // Fonts are applied after the texts are set, and again on txtConditions, so the whole row
        // and its count use the app's font.
        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup, false)
        Helpers.applyFontToView(holder.binding.txtConditions, false)
    }

    private fun onInfoClick(row: CallFilterModel.FilterModels) {
        showFilterModelInfo(row)
    }

    private fun confirmDeleteFilterModel(row: CallFilterModel.FilterModels, position: Int) {
        // The delete only happens from onConfirm; onCancel leaves the list untouched.
        SocialActions2.instance.showConfirmDialog(
            context,
            "حذف فیلتر",
            "آیا از حذف فیلتر مطمئن هستید؟",
            "حذف",
            "انصراف",
            object : SocialActions2.ConfirmListener {
                override fun onConfirm() {
                    // Guards against a stale position, e.g. a list shrunk to 2 items while a
                    // dialog for position 3 was open, which would otherwise make removeAt throw.
                    if (myDataset.size > position) {
                        // The server delete is sent asynchronously and its result is not awaited,
                        // so the row disappears locally whatever the response.
                        deleteFilterModel(row._id)
                        myDataset.removeAt(position)
                        notifyItemRemoved(position)
                        // Rebinds every row from the removed position onward so their click
                        // listeners capture the shifted positions; e.g. removing index 1 of 4
                        // leaves 3 items and rows 1 and 2 get new positions.
                        notifyItemRangeChanged(position, myDataset.size)
                        Helpers.logEvent("FilterModel Delete")
                        // The delete callback runs after the local removal; the !! throws if the
                        // id is null, although deleteFilterModel above simply skipped a null or
                        // blank id.
                        delete(row._id!!)
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun showLiveTipMessage() {
        Helpers.showAlertDialog(
            context,
            "توجه: با هر بار اجرای فیلتر زنده در تایم فریم یا تناوب تعیین شده، یک عدد از تعداد اجرای روزانه فیلتر شما کسر خواهد شد.",
            false
        )
    }

    private fun openNewFilterModelEdit(row: CallFilterModel.FilterModels) {
        val bundle = Bundle()
        bundle.putParcelable("filterModels", row)
        // If the name already contains that word it is used as the title as is; otherwise the word
        // is prefixed, so the word never appears twice.
        if (row.name.contains("فیلتر")) {
            bundle.putString("title", row.name)
        } else {
            bundle.putString("title", "فیلتر ${row.name}")
        }

        navController.navigate(R.id.navigation_new_filtermodel, bundle)
        // The edit callback fires after navigation has been requested and throws if the row has no
        // id.
        edit(row._id!!)
    }

    private fun openSearchFilterModel(row: CallFilterModel.FilterModels) {
        val bundle = Bundle()
        bundle.putString("id", row._id)
        if (row.name.contains("فیلتر")) {
            bundle.putString("title", row.name)
        } else {
            bundle.putString("title", "فیلتر ${row.name}")
        }
        if (row.filters.size > 0) {
            // Only the first filter's time is passed, and only when at least one filter exists;
            // with no filters the destination gets no "time" key.
            bundle.putLong("time", row.filters[0].time)
        }
        navController.navigate(R.id.navigation_search_filtermodel, bundle)
    }

    private fun openEditFilterModel(row: CallFilterModel.FilterModels) {
        val bundle = Bundle()
        bundle.putParcelable("filterModels", row)
        if (row.name.contains("فیلتر")) {
            bundle.putString("title", row.name)
        } else {
            bundle.putString("title", "فیلتر ${row.name}")
        }

        // Navigates to the same destination with the same bundle as openNewFilterModelEdit, then
        // reports the id through edit.
        navController.navigate(R.id.navigation_new_filtermodel, bundle)
        edit(row._id!!)
    }

    private fun openStartLiveSheet(row: CallFilterModel.FilterModels, position: Int) {
        // Inflated with a null root because the BottomSheetDialog becomes the parent through
        // setContentView.
        val view = layoutInflater.inflate(R.layout.sheet_start_live_filtermodel, null)
        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogThemeAdjustResize)
        dialog.setContentView(view)
        ScreenHelpers.showSheet(Helpers, dialog, true, 3)
        dialog.setDismissWithAnimation(true)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val container: ViewGroup = view.findViewById(R.id.container)
        Helpers.applyFontToViewGroup(container, false)
        val txtTitle: TextView = view.findViewById(R.id.txt_title)
        val txtConfirm: TextView = view.findViewById(R.id.txt_confirm)
        val txtCancel: TextView = view.findViewById(R.id.txt_cancel)
        val timeframeComponent: TimeFrameComponent = view.findViewById(R.id.component_timeframe)
        val confirmProgress: View = view.findViewById(R.id.progress_confirm)
        Helpers.applyLightFontToView(txtTitle, false)
        Helpers.applyFontToView(txtConfirm, false)
        Helpers.applyFontToView(txtCancel, false)
        // Limits the timeframe picker in this sheet to the two listed choices.
        timeframeComponent.updateTimeFrames(
            listOf(
                FilterTimeFrame.DAY_7,
                FilterTimeFrame.DAY_30
            )
        )

        val imgFreqHint = view.findViewById<ImageView>(R.id.img_frequency_hint)
        imgFreqHint.setOnClickListener(ClickHandler(this, 17))

        val linearFrequency = view.findViewById<LinearLayout>(R.id.linear_frequency)
        val linearFreqWarning = view.findViewById<LinearLayout>(R.id.linear_frequency_warning)
        val txtFrequency = view.findViewById<TextView>(R.id.txt_frequency)
        val editFrequency = view.findViewById<EditText>(R.id.edit_frequency)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radiogroup_end_timeframe)
        val radioEndTimeframe = view.findViewById<RadioButton>(R.id.radio_end_timeframe)
        val radioDueIntervalTimeframe =
            view.findViewById<RadioButton>(R.id.radio_all_timeframe)

        // Selecting the interval radio shows the frequency input; any other choice hides it, and
        // the warning text is recomputed either way.
        radioGroup.setOnCheckedChangeListener { _, _ ->
            linearFrequency.visibility =
                if (radioDueIntervalTimeframe.isChecked) View.VISIBLE else View.GONE
            setAttentionText(
                linearFreqWarning, editFrequency, radioDueIntervalTimeframe, txtFrequency
            )
        }

        editFrequency.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // update warning for each character change
                setAttentionText(
                    linearFreqWarning, editFrequency, radioDueIntervalTimeframe, txtFrequency
                )
            }

            override fun afterTextChanged(s: Editable?) {
                // no-op
            }
        })

        txtConfirm.setOnClickListener {
            // The cast requires the adapter's context to be an Activity, which holds when the
            // RecyclerView sits in an activity's window.
            Helpers.hideKeyboard(context as Activity, container)

            val timeFrameMinutes = timeframeComponent.getTimeFrameMinutes()
            // A negative value from the timeframe component means no usable timeframe, so the
            // request is not sent.
            if (timeFrameMinutes < 0) {
                SnackbarHelper.messenger.showErrorLong(
                    container,
                    "تایم فریم دلخواه را وارد نکرده‌اید!"
                )
                return@setOnClickListener
            }

            // Non-numeric or empty input yields null rather than throwing.
            var due: Int? = editFrequency.text.toString().toIntOrNull()

            if (radioDueIntervalTimeframe.isChecked) {
                // Only the interval option needs a frequency: e.g. "15" passes, while "1", "61" or
                // empty show the range error and stop here.
                if (due == null || due < 2 || due > 60) {
                    SnackbarHelper.messenger.showErrorLong(
                        container,
                        "تناوب اجرا باید بین 2 تا 60 باشد!"
                    )
                    return@setOnClickListener
                }
            } else {
                // For the end-of-candle option the request is sent with a frequency of 0, whatever
                // the text field contains.
                due = 0
            }
            // Disable button while API call in progress
            txtConfirm.isEnabled = false
            // Disabling the button and showing progress prevents a second request while this one
            // is in flight; only the finally block or onFailure restore them.
            confirmProgress.visibility = View.VISIBLE
            val apiService = RetrofitClient.getApiService(CallFilterModel::class.java)
            val req = apiService.liveFilterModel(
                row._id!!, timeFrameMinutes, due
            )
            req.enqueue(object : Callback<CallFilterModel.Result> {
                override fun onResponse(
                    call: Call<CallFilterModel.Result>,
                    response: Response<CallFilterModel.Result>
                ) {
                    // Set only at the end of the success path, so every early return, failed
                    // result or exception falls through to finally and re-enables the button.
                    var callbackHandled = false
                    try {
                        val body = response.body()
                        if (body == null) {
                            // When the body is null, show generic error and re-enable UI
                            SnackbarHelper.messenger.showErrorLong(
                                container,
                                "مشکلی در شروع فیلتر زنده به وجود آمد!"
                            )
                            return
                        }

                        if (!body.result) {
                            if (!body.message.isNullOrBlank()) {
                                // A server-supplied message takes priority over the generic error
                                // when the result flag is false.
                                SnackbarHelper.messenger.showErrorLong(container, body.message!!)
                            } else {
                                SnackbarHelper.messenger.showErrorLong(
                                    container,
                                    "مشکلی در شروع فیلتر زنده به وجود آمد!"
                                )
                            }
                            return
                        }
                        // The sheet is dismissed only on success, so after errors it stays open
                        // with its inputs for another try.
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        // success
                        val live = CallFilterModel.FilterModelLive(
                            body.id,
                            row._id!!,
                            Date(),
                            timeFrameMinutes,
                            due!!
                        )
                        // Lives is created on first use so the new entry can be appended to the
                        // row that myDataset holds.
                        if (row.lives == null) {
                            row.lives = arrayListOf()
                        }
                        row.lives!!.add(live)
                        // Rebinding makes onBindViewHolder see the non-empty lives list and show
                        // the nested live list.
                        notifyItemChanged(position)
                        Helpers.logEvent("Live FilterModel Start")
                        callbackHandled = true
                    } catch (_: Exception) {
                        // on exception just re-enable the UI
                    } finally {
                        if (!callbackHandled) {
                            txtConfirm.isEnabled = true
                            confirmProgress.visibility = View.GONE
                        }
                    }
                }

                // Transport failures restore the button and progress directly since no finally
                // block runs here, then show the generic error.
                override fun onFailure(call: Call<CallFilterModel.Result>, t: Throwable) {
                    txtConfirm.isEnabled = true
                    confirmProgress.visibility = View.GONE
                    SnackbarHelper.messenger.showErrorLong(
                        container,
                        "مشکلی در شروع فیلتر زنده به وجود آمد!"
                    )
                }
            })

        }

        // The cancel button closes the sheet only if it is still showing.
        txtCancel.setOnClickListener { dismissIfShowing(dialog, it) }
    }

    private fun setAttentionText(
        linearFreqWarning: LinearLayout,
        editFrequency: EditText,
        radioDueIntervalTimeframe: RadioButton,
        txtFrequency: TextView
    ) {
        // Shown by default; hidden when the interval option has no value.
        linearFreqWarning.visibility = View.VISIBLE
        // A non-numeric or empty field parses to null, which hides the warning when the interval
        // option is on.
        val invertedVal = editFrequency.text.toString().toIntOrNull()
        if (radioDueIntervalTimeframe.isChecked) {
            if (invertedVal != null) {
                // e.g. the interval option with "10" in the field shows a message containing the
                // number 10; the number is not range-checked here, unlike on confirm.
                txtFrequency.setText("این فیلتر زنده هر $invertedVal دقیقه در تایم فریم انتخابی اجرا خواهد شد.")
            } else {
                linearFreqWarning.visibility = View.GONE
                return
            }
        } else {
            // With the end-of-candle option the frequency field is ignored and a fixed message is
            // shown.
            txtFrequency.setText("این فیلتر زنده پس از هر مرتبه بسته شدن کندل تایم فریم انتخابی اجرا خواهد شد.")
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterModelViewHolder {
        // The context is captured here for use in binds and dialogs; every holder comes from the
        // same parent, so later calls store the same context.
        this.context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val binding: FiltermodelRowBinding = FiltermodelRowBinding.inflate(inflater, parent, false)
        val viewHolder = FilterModelViewHolder(binding)

        return viewHolder
    }

    private fun deleteFilterModel(id: String?) {
        // Null or blank ids send no request at all.
        if (id.isNullOrBlank()) return
        // Call API to delete filter by id
        val apiService = RetrofitClient.getApiService(CallFilterModel::class.java)
        val callTarget = apiService.deleteFilterModel(id)
        // The response and failure are both ignored, so a server-side failure leaves the item
        // removed locally but not on the server.
        callTarget.enqueue(object : Callback<CallFilterModel.Result> {
            override fun onResponse(
                call: Call<CallFilterModel.Result>,
                response: Response<CallFilterModel.Result>
            ) {
                // intentionally empty
            }

            override fun onFailure(call: Call<CallFilterModel.Result>, t: Throwable) {
            }
        })
    }

    private fun showFilterModelInfo(row: CallFilterModel.FilterModels) {
        val view = layoutInflater.inflate(R.layout.sheet_filtermodel_info, null)
        // Uses the plain sheet theme, unlike the live sheet's adjust-resize theme, since this
        // sheet has no text input.
        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(view)
        ScreenHelpers.showSheet(Helpers, dialog, true, 3)
        dialog.setDismissWithAnimation(true)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val txtName = view.findViewById<TextView>(R.id.txt_name)
        val txtUsername = view.findViewById<TextView>(R.id.txt_username)
        val txtConditions = view.findViewById<TextView>(R.id.txt_conditions)
        val txtShareCode = view.findViewById<TextView>(R.id.txt_share_code)
        val txtDate = view.findViewById<TextView>(R.id.txt_buy_date)
        val txtChangeDate = view.findViewById<TextView>(R.id.txt_conditions_date)
        val txtPrice = view.findViewById<TextView>(R.id.txt_price)
        val txtConfirm = view.findViewById<TextView>(R.id.txt_confirm)
        val container = view.findViewById<ViewGroup>(R.id.container)

        Helpers.applyFontToViewGroup(container, false)

        Helpers.applyLightFontToView(txtName, false)
        Helpers.applyFontToView(txtUsername, false)
        Helpers.applyFontToView(txtConditions, false)
        Helpers.applyFontToView(txtShareCode, false)
        Helpers.applyFontToView(txtDate, false)
        Helpers.applyFontToView(txtChangeDate, false)
        Helpers.applyFontToView(txtPrice, false)
        Helpers.applyFontToView(txtConfirm, false)

        // Populate view fields from row
        txtName.text = row.name
        txtUsername.text = row.username
        txtConditions.text =
            "${row.filters.size} شرط" + (if (true == row.hide_conditions) " (پنهان)" else "")
        txtShareCode.text = row.share_code
        txtDate.text = Helpers.formatDate(row.created_date, "Y/m/d")
        // The change date is written only when present; otherwise the text view keeps whatever the
        // layout sets.
        row.change_condition_date?.let { txtChangeDate.text = Helpers.formatDate(it, "Y/m/d") }
        txtPrice.text =
            if (row.price > 0) "${Helpers.formatNumber(row.price)} تومانء" else "رایگان"

        txtConfirm.setOnClickListener { dismissSheet(dialog, it) }

        // Unlike openStartLiveSheet, this sheet is shown explicitly after its fields are filled.
        dialog.show()
    }

    companion object {
        // The price's tap (also run by ClickHandler 18): it behaves like tapping the info icon.
        @JvmStatic
        fun triggerInfoClick(holder: FilterModelViewHolder, view: View) {
            // Performing the click runs imgInfo's listener set during bind, which opens the info
            // sheet for that holder's row.
            holder.binding.imgInfo.performClick()
        }

        // The frequency hint's tap (also run by ClickHandler 17).
        @JvmStatic
        fun showLiveTipMessage(adapter: FilterModelAdapter, view: View) {
            adapter.showLiveTipMessage()
        }

        // The details sheet's confirm (also run by DialogClickListener2).
        @JvmStatic
        fun dismissSheet(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }
        // The sheet's cancel (also run by DialogClickListener2).
        @JvmStatic
        fun dismissIfShowing(dialog: BottomSheetDialog, view: View) {
            // Checking isShowing first keeps a second tap on an already closed sheet from
            // dismissing it again.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
