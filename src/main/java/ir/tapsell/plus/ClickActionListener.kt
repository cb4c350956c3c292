/*
 * Routes a click to one of five actions chosen by an integer kind: verifying a filter-model share
 * code, confirming a gold sell delivery, confirming a strategy share, saving an instrument note,
 * or picking a time frame. Each constructor stores its arguments into the same eight loosely typed
 * fields. onClick casts them back to the types its branch expects. The argument order and types
 * given at construction must therefore match the kind, or a cast throws at click time. The first
 * constructor fixes kind to 0; the other two take it as a parameter.
 */
package ir.tapsell.plus

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.TimeFrameComponent
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.calls.NoteApi
import ir.lorritor.bourse.ui.filtermodel.FilterModelDialogs
import ir.lorritor.bourse.ui.filtermodel.RegisterFilterModelCallback
import ir.lorritor.bourse.ui.instrument.NoteSaveCallback
import ir.lorritor.bourse.ui.instrument.NotesBottomSheet
import ir.lorritor.bourse.ui.strategy.NewStrategyFragment
import ir.lorritor.gold.ui.GoldDeliveriesFragment

class ClickActionListener : View.OnClickListener {
    // Selects which click action onClick runs
    private val kind: Int
    /**
     * The fields below hold different things per kind, and their names fit only some branches. For
     * example, in kind 3 button is the progress view and context is the save button.
     */
    private val owner: Any?
    private val filterState: Any?
    private val context: Any?
    private val button: View
    /**
     * Typed as KeyEvent.Callback so it can hold either a View or a Dialog, since both implement
     * that interface.
     */
    private val secondaryView: KeyEvent.Callback
    private val extra: Any?
    private val view: View
    /**
     * Holds a NavController for kind 0, a BottomSheetDialog for kinds 1 to 3, and a TextView for
     * the time-frame branch.
     */
    private val navigationTarget: Any?

    constructor(owner: Dialog, filterState: CallFilterModel.FilterModelsShare, context: Context, button: Button, secondaryView: Dialog, extra: Function0<Unit>, view: View, navigationTarget: NavController) {
        kind = 0
        this.owner = owner
        this.filterState = filterState
        this.context = context
        this.button = button
        this.secondaryView = secondaryView
        this.extra = extra
        this.view = view
        this.navigationTarget = navigationTarget
    }

    /**
     * The parameter types fit kind 2 and the time-frame branch: CheckBox and EditText are
     * TextViews, and a BottomSheetDialog is a KeyEvent.Callback. Here secondaryView comes second,
     * unlike in the other constructors.
     */
    constructor(
        owner: Any?,
        secondaryView: View,
        filterState: View,
        context: TextView,
        button: TextView,
        extra: TextView,
        view: View,
        navigationTarget: KeyEvent.Callback,
        kind: Int
    ) {
        this.kind = kind
        this.owner = owner
        this.secondaryView = secondaryView
        this.filterState = filterState
        this.context = context
        this.button = button
        this.extra = extra
        this.view = view
        this.navigationTarget = navigationTarget
    }

    /**
     * The parameter types fit kinds 1 and 3, whose secondaryView is an EditText and whose
     * navigationTarget is a BottomSheetDialog.
     */
    constructor(owner: Any?, view: View, secondaryView: EditText, filterState: Any?, context: Any?, button: View, extra: Any?, navigationTarget: BottomSheetDialog, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.view = view
        this.secondaryView = secondaryView
        this.filterState = filterState
        this.context = context
        this.button = button
        this.extra = extra
        this.navigationTarget = navigationTarget
    }
    
    override fun onClick(v: View) {
        when(kind){
            0 -> {
                val dialog = owner as Dialog
                // The dialog is dismissed before the agreement check, so it closes even when the
                // purchase stops at that check.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }

                val filter = filterState as CallFilterModel.FilterModelsShare
                // Only a paid model (price above zero) needs the agreement. If the agreement is
                // not yet remembered, the agreement dialog is shown and nothing is sent, and the
                // button stays enabled.
                if (filter.price > 0) {
                    val context = this.context as Context
                    if (!FilterModelDialogs.rememberAgreement(context)) {
                        FilterModelDialogs.showAgreementDialog(context)
                        return
                    }
                }

                // Disabling the button before the request keeps a second tap from sending another
                // verification. The button, the progress dialog, extra and the NavController all
                // go to RegisterFilterModelCallback.
                val purchaseButton = button as Button
                purchaseButton.isEnabled = false

                val progressDialog = secondaryView as Dialog
                (progressDialog.findViewById<View>(R.id.progress_verify) as View).visibility = View.VISIBLE
                val shareCode = filter.share_code

                // share_code!! throws if the filter has no code, and by then the button is already
                // disabled and progress is showing.
                val callback = RetrofitClient.createService(CallFilterModel::class.java).verifyFilterModelCode(shareCode!!)
                callback.enqueue(
                    RegisterFilterModelCallback(
                        progressDialog,
                        extra as Function0<Unit>,
                        view,
                        purchaseButton,
                        navigationTarget as NavController
                    )
                )
            }
            // The two holder values are read at click time, so changes made to the holders after
            // construction are used. loader!! requires that a dialog was given.
            1 -> {
                val callback = owner as GoldDeliveriesFragment
                val difference = secondaryView as EditText
                val context = filterState as SerializableHolders.DoubleHolder
                val buy = this.context as SerializableHolders.DoubleHolder
                val maxDifference = button as TextView
                val content = extra as View
                val loader = navigationTarget as BottomSheetDialog?
                callback.confirmSellDelivery(
                    view,
                    difference,
                    context.value,
                    buy.value,
                    maxDifference,
                    content,
                    loader!!
                )
            }
            // Forwards the views and the clicked view v to the fragment, which does the work;
            // dialog!! requires a non-null BottomSheetDialog.
            2 -> {
                val callback = owner as NewStrategyFragment
                val container = secondaryView as ConstraintLayout
                val nameInput = filterState as EditText
                val shareChart = context as CheckBox
                val shareJournal = button as EditText
                val note = extra as CheckBox
                val dialog = navigationTarget as BottomSheetDialog?
                
                callback.onShareConfirmClick(
                    container,
                    nameInput,
                    shareChart,
                    shareJournal,
                    note,
                    view,
                    dialog!!,
                    v
                )
            }
            3 -> {
                val callback = owner as NotesBottomSheet
                val title = secondaryView as EditText
                val comment = filterState as EditText
                val loginLoader = context as TextView
                val progress = button
                val dialog = navigationTarget as BottomSheetDialog

                // The fragment's context must be an Activity; a null context makes this cast
                // throw.
                Helpers.hideKeyboard(callback.context as Activity, view)

                // Both texts are trimmed before the check and before sending, so a comment of only
                // spaces counts as blank. The title may be empty.
                val submittedTitle = title.text.trim().toString()
                val submittedComment = comment.text.trim().toString()
                
                // A blank comment shows a snackbar, sends nothing and leaves the save button
                // enabled.
                if (submittedComment.isBlank()) {
                    SnackbarHelper.showMessage(view, "متن یادداشت را وارد نکرده\u200cاید!")
                } else {
                    // The save button is disabled and progress is shown before the request.
                    // NoteSaveCallback receives both views along with the trimmed texts.
                    loginLoader.isEnabled = false
                    progress.visibility = View.VISIBLE

                    val instrumentId = callback.instrumentId
                    // For kind 3, extra is the id of the note being edited, null for a new note.
                    val noteId = extra as String?
                    val note = NoteApi.Note(
                        _id = noteId,
                        instrument_id = instrumentId,
                        title = submittedTitle,
                        text = submittedComment
                    )

                    // The same createNote call is made whether noteId holds an id or is null.
                    val call = RetrofitClient.createService(NoteApi::class.java)
                        .createNote(note)
                    
                    val submitCallback = NoteSaveCallback(
                        note,
                        etNoteTitle = title,
                        etNoteText = comment,
                        notesBottomSheet = callback,
                        noteTitle = submittedTitle,
                        noteText = submittedComment,
                        bottomSheetDialog = dialog,
                        btnSaveNote = loginLoader,
                        progressSaveNote = progress
                    )

                    call.enqueue(submitCallback)
                }
            }
            else -> {
                val callback = TimeFrameComponent.initialFlag
                // Any kind other than 0 to 3 runs this branch. Its fields hold the chosen-value
                // holder, the slider label, the component that supplies a context, and five fixed
                // time-frame buttons.
                val selectedTimeFrame = owner as SerializableHolders.IntHolder
                val txtSliderSelected = secondaryView as TextView
                val loader = filterState as TimeFrameComponent

                val txtTimeframe1Hour = context as TextView
                val txtTimeframe2Hour = button as TextView
                val txtTimeframeDaily = extra as TextView
                val txtTimeframeWeekly = view as TextView
                val txtTimeframeMonthly = navigationTarget as TextView

                // The tag must equal a FilterTimeFrame constant name. A missing tag becomes "null",
                // finds no match, and the !! throws.
                val invalidRequestInput = v.tag.toString()
                val period = FilterTimeFrame.values().find { it.name == invalidRequestInput }!!
                // Stores the matching constant's minutes in the holder; because the holder is
                // shared by reference, its creator sees the new value.
                selectedTimeFrame.value = period.minutes

                // Resets the slider label and all five buttons to the unselected look first. The
                // clicked view is styled last, so if it is one of those buttons it ends up
                // highlighted while the others are cleared.
                txtSliderSelected.setTextColor(ContextCompat.getColor(loader.context, R.color.newUILabelTertiary))
                txtSliderSelected.setBackgroundResource(R.drawable.bg_slider_unselected)
                txtSliderSelected.text = "دقیقه"

                txtTimeframe1Hour.setTextColor(ContextCompat.getColor(loader.context, R.color.newUILabelPrimary))
                txtTimeframe1Hour.setBackgroundResource(R.drawable.bg_button_newui_secondary_white_border)

                txtTimeframe2Hour.setTextColor(ContextCompat.getColor(loader.context, R.color.newUILabelPrimary))
                txtTimeframe2Hour.setBackgroundResource(R.drawable.bg_button_newui_secondary_white_border)

                txtTimeframeDaily.setTextColor(ContextCompat.getColor(loader.context, R.color.newUILabelPrimary))
                txtTimeframeDaily.setBackgroundResource(R.drawable.bg_button_newui_secondary_white_border)

                txtTimeframeWeekly.setTextColor(ContextCompat.getColor(loader.context, R.color.newUILabelPrimary))
                txtTimeframeWeekly.setBackgroundResource(R.drawable.bg_button_newui_secondary_white_border)

                txtTimeframeMonthly.setTextColor(ContextCompat.getColor(loader.context, R.color.newUILabelPrimary))
                txtTimeframeMonthly.setBackgroundResource(R.drawable.bg_button_newui_secondary_white_border)

                // v must be a TextView; otherwise the cast throws after the other views were
                // already reset.
                val selected = v as TextView
                selected.setTextColor(Color.WHITE)
                selected.setBackgroundResource(R.drawable.bg_button_newui_8dp_padding)
            }
        }
    }
}
