/*
 * Builds and shows a bottom-sheet dialog that lists the signals fetched for one instrument. A
 * caller constructs the class and then calls show with an inflated layout. show binds the views,
 * opens the dialog fully expanded and starts loadAlarms. loadAlarms first requests the signal
 * types if AppState lacks any of the three type lists, and otherwise fetches the instrument's
 * signals directly. Both requests hand this object to their callbacks, and showAlarms fills the
 * list. The view fields are assigned only in show, so every other method needs show to have run
 * first.
 */
package ir.lorritor.bourse.ui.instrument

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.AlarmAdapter
import ir.lorritor.bourse.calls.CallMySignals
import ir.lorritor.bourse.calls.CallMySignals.MySignal
import ir.tapsell.plus.MySignalsCallback
import ir.tapsell.plus.SignalTypesCallback

class AlarmsBottomSheet(
    private val context: Context,
    private val root: View,
    private val navController: NavController,
    private val instrumentId: String,
    private val instrumentName: String,
    private val listener: InstrumentFragment.CountListener
) {

    /**
     * AlarmAdapter receives this as a callback; closing the sheet is all it does here.
     */
    fun editAlarm(instrumentId: String) {

        dialog.dismiss()

    }

    /**
     * Each lateinit field below is assigned in show, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sheetView: View
    lateinit var loading: View
    lateinit var error: View
    lateinit var txt_empty: TextView
    lateinit var txt_title: TextView
    lateinit var txt_new: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var viewManager: LinearLayoutManager
    lateinit var dialog: BottomSheetDialog

    /**
     * Each call builds a new adapter instead of updating the old one, so the list matches the
     * passed collection. An empty list (size 0) makes txt_empty visible, while a size of 3, for
     * example, hides it.
     */
    fun showAlarms(
        mysignals: ArrayList<MySignal>
    ) {

        val adapter = AlarmAdapter(
            mysignals,
            navController,
            ::editAlarm,
            listener
        )

        recyclerView.adapter = adapter

        if (mysignals.size == 0)
            txt_empty.visibility = View.VISIBLE
        else
            txt_empty.visibility = View.GONE

    }

    /**
     * Hides the error and empty views and shows loading before the request, so a retry starts from
     * a clean screen. The response goes to MySignalsCallback, which is given this sheet.
     */
    fun fetchAlarms() {

        error.visibility = View.GONE
        txt_empty.visibility = View.GONE
        loading.visibility = View.VISIBLE

        RetrofitClient.factory.createService(CallMySignals::class.java).fetchMySignals(
            instrumentId
        ).enqueue(
            MySignalsCallback(this)
        )

    }

    fun loadAlarms() {

        // If even one of the three type lists is null, the types are requested and the return
        // skips fetchAlarms on this pass. Only when all three are present are the signals fetched
        // at once.
        if (AppState.indicatorSignals == null || AppState.parameterSignals == null || AppState.generalSignals == null) {

            error.visibility = View.GONE
            txt_empty.visibility = View.GONE
            loading.visibility = View.VISIBLE

            val call = RetrofitClient.factory.createService(CallMySignals::class.java).types()
            call.enqueue(SignalTypesCallback(this))

            return

        }

        fetchAlarms()

    }

    fun show(sheetView: View) {

        this.sheetView = sheetView
        // The cast requires the layout root to be a ViewGroup, or it throws ClassCastException.
        Helpers.setRtlLayoutRecursively(sheetView as ViewGroup)
        error = sheetView.findViewById(R.id.error)
        txt_empty = sheetView.findViewById(R.id.txt_empty)
        loading = sheetView.findViewById(R.id.loading)
        val linearSignals = sheetView.findViewById<RelativeLayout>(R.id.linear_alarms)

        txt_title = sheetView.findViewById(R.id.txt_title)
        txt_new = sheetView.findViewById(R.id.txt_new)

        viewManager = LinearLayoutManager(context)
        recyclerView = sheetView.findViewById<RecyclerView>(R.id.recycler_alarms).apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        txt_title.text = "هشدارهای $instrumentName"

        // A new dialog is created on each call to show, replacing the field's previous value.
        dialog = BottomSheetDialog(
            context,
            R.style.AppBottomSheetDialogTheme
        )
        dialog.setContentView(sheetView)

        Helpers.applyDialogWindowFlags(dialog)

        dialog.show()

        dialog.setDismissWithAnimation(true)
        // Setting STATE_EXPANDED after show opens the sheet at full height instead of its peek
        // height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Runs after dialog is assigned, so the adapter's editAlarm callback always has a dialog
        // to dismiss.
        loadAlarms()

        Helpers.setButtonIcon(context, sheetView.findViewById(R.id.btn_retry), R.drawable.ic_refresh_black_24dp)

        sheetView.findViewById<Button>(R.id.btn_retry).setOnClickListener {
            // Retry goes straight to fetchAlarms and skips the type check in loadAlarms.
            fetchAlarms()
        }

        txt_new.setOnClickListener {
            dialog.dismiss()
            // The new-alarm screen prefills the instrument from its "name".
            val bundle = bundleOf("name" to instrumentName)
            navController.navigate(R.id.navigation_new_signal, bundle)
        }

        Helpers.applyLightFontToView(txt_title, false)
        Helpers.applyBoldFontToView(txt_new, false)

    }

}
