/*
 * Routes one click to one of many screen actions, chosen by the integer kind, and passes four
 * untyped slots that each branch casts to the types it expects. The primary constructor takes the
 * kind and the slots directly, while the two secondary constructors fix kind 12 or 11 and place
 * their arguments into the slots. onClick switches on kind, and most branches hand off to a
 * handler on another class. Kinds 3, 11 and 14 run their logic inline. A caller must give each
 * kind the exact slot order its branch reads, because a mismatched slot throws ClassCastException
 * only when the view is clicked.
 */
package ir.tapsell.plus

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.CustomNumberPicker
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.lorritor.bourse.adapters.ChatAdapter
import ir.lorritor.bourse.adapters.SocialAdapter
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.FragmentChatBinding
import ir.lorritor.bourse.ui.ETFFragment
import ir.lorritor.bourse.ui.SettingsDialogs
import ir.lorritor.bourse.ui.TimeFrameTemplateListener
import ir.lorritor.bourse.ui.XChartActivity
import ir.lorritor.bourse.ui.XChartFunctions
import ir.lorritor.bourse.ui.chat.ChatFragment
import ir.lorritor.bourse.ui.chat.FollowChat
import ir.lorritor.bourse.ui.fundamental.FundDetailPages
import ir.lorritor.bourse.ui.ressup.ResSupSettings
import ir.lorritor.bourse.ui.ressup.AnalysisSheet
import ir.lorritor.bourse.ui.signal.BuySignalsFragment
import ir.lorritor.bourse.ui.user.CreditFragment
import ir.lorritor.gold.ui.DrawSheetListener
import ir.lorritor.gold.ui.GoldChartActivity
import ir.lorritor.gold.ui.ChartSheetHelper
import ir.lorritor.gold.ui.IndicatorSheetListener
import ir.prirarel.XChartView
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens; [kind] selects which action runs and
 * [target], [extra1], [extra2] and [extra3] carry the values that action needs.
 */
class ClickDispatcher8(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra1: Any?,
    @JvmField val extra2: Any?,
    @JvmField val extra3: Any?
) : View.OnClickListener {

    /**
     * Builds kind 12 with rating in target, activity in extra1, prefs in extra2 and dialog in
     * extra3; branch 12 puts them back into the order (dialog, rating, activity, prefs) for
     * onRateSubmitClick.
     */
    constructor(dialog: Dialog?, rating: Ref.IntRef?, activity: MainActivity?, prefs: SharedPreferences?) :
        this(12, rating, activity, prefs, dialog)

    /**
     * Builds kind 11 with activity, chartView, items and listener in target through extra3; branch
     * 11 reads only the first three of these.
     */
    constructor(activity: GoldChartActivity?, chartView: XChartView?, items: ArrayList<*>?, listener: ChartSheetHelper.Companion.ChartSettingsListener?, s: String?, s1: String?, s2: String?) :
        this(11, activity, chartView, items, listener)

    /**
     * The clicked view is passed on only by kinds 0, 1, 2, 4, 5, 8, 12 and 15; the other branches
     * act only on their slots.
     */
    override fun onClick(view: View) {
        // Kind 10 has no branch, so it falls to else along with any kind above 15, and else casts
        // the slots as template-header arguments for the chart screen.
        when (kind) {
            0 -> BuySignalsFragment.onDatePickerConfirm(
                target as BuySignalsFragment,
                extra1 as CustomNumberPicker,
                extra2 as CustomNumberPicker,
                extra3 as Dialog,
                view,
            )
            // The LongRef in target is a mutable cell shared by reference, so the handler can read
            // and update a value that lasts across clicks on this same listener.
            1 -> ChatAdapter.onImageDoubleClick(
                target as kotlin.jvm.internal.Ref.LongRef,
                extra1 as ChatAdapter,
                extra2 as ChatAdapter.ChatViewHolder,
                extra3 as BourseApi.Chat,
                view,
            )
            2 -> ChatFragment.onNewEducationSaveClick(
                target as ChatFragment,
                extra1 as EditText,
                extra2 as View,
                extra3 as Int?,
                view,
            )
            // Toggles whether the user uid is muted; the BooleanHolder keeps the current mute
            // state between clicks because the listener itself holds no mutable field.
            3 -> {
                val cb = target as SerializableHolders.BooleanHolder
                val ctx = extra1 as Context
                val binding = extra2 as FragmentChatBinding
                val uid = extra3 as String
                // Not muted yet -> mute; muted -> unmute
                if (!cb.value) {
                    // Both paths do the same three steps in the same order: persist the state
                    // through FollowChat.helper, swap the mute icon, then show a snackbar on the
                    // binding root.
                    FollowChat.helper.setMuted(ctx, binding.root, uid, true)
                    binding.includeFollow.imageMute.setImageResource(R.drawable.ic_baseline_volume_off_24)
                    SnackbarHelper.showMessage(binding.root, "\u062a\u062d\u0644\u06cc\u0644\u200c\u0647\u0627\u06cc \u0627\u06cc\u0646 \u06a9\u0627\u0631\u0628\u0631 \u0628\u06cc\u200c\u0635\u062f\u0627 \u0634\u062f")
                } else {
                    FollowChat.helper.setMuted(ctx, binding.root, uid, false)
                    binding.includeFollow.imageMute.setImageResource(R.drawable.ic_baseline_volume_on_24)
                    SnackbarHelper.showMessage(binding.root, "\u062a\u062d\u0644\u06cc\u0644\u200c\u0647\u0627\u06cc \u0627\u06cc\u0646 \u06a9\u0627\u0631\u0628\u0631 \u0635\u062f\u0627\u062f\u0627\u0631 \u0634\u062f")
                }
                // The flip comes after both paths so the next click takes the other branch: false
                // mutes and stores true, and the next click then unmutes; if setMuted throws, the
                // holder is left unchanged.
                cb.value = !cb.value
            }
            // The GenericHolder in target carries the selection made in the bottom sheet, so the
            // confirm handler can read what was picked before it closes extra3.
            4 -> CreditFragment.confirmExchangeSelection(
                target as SerializableHolders.GenericHolder<*>,
                extra1 as View,
                extra2 as CreditFragment,
                extra3 as BottomSheetDialog,
                view,
            )
            5 -> CreditFragment.submitAddCredit(
                target as CreditFragment,
                extra1 as Spinner,
                extra2 as EditText,
                extra3 as BottomSheetDialog,
                view,
            )
            // The indicator settings sheet's reset and confirm (SettingsDialogs runs the same).
            6 -> {
                // The cast checks only that target is an ArrayList, since generics are erased, so
                // a list holding non-TableRow items fails later inside the handler and not here.
                @Suppress("UNCHECKED_CAST")
                SettingsDialogs.resetIndicatorRows(target as ArrayList<TableRow>, extra1 as TableLayout, extra2 as IndicatorConfig, extra3 as Context)
            }
            7 -> {
                // Unlike kind 6, this apply step receives the sheet dialog and a callback, so
                // after reading the rows the handler can report the change and close the sheet.
                @Suppress("UNCHECKED_CAST")
                SettingsDialogs.applyIndicatorRows(target as ArrayList<TableRow>, extra1 as IndicatorConfig, extra2 as SettingsDialogs.SettingsApplyCallback, extra3 as BottomSheetDialog)
            }
            8 -> ETFFragment.onSettingsConfirmClick(
                target as ETFFragment,
                extra1 as Spinner,
                extra2 as Spinner,
                extra3 as BottomSheetDialog,
                view,
            )
            // The two callbacks sit in ObjectRefs and are read only at click time, so they can be
            // assigned after this listener is built; target holds the current period and extra1
            // holds the period this click selects.
            9 -> FundDetailPages.selectPeriod(
                target as Ref.ObjectRef<FundamentalApi.Period>,
                extra1 as FundamentalApi.Period,
                extra2 as Ref.ObjectRef<() -> Unit>,
                extra3 as Ref.ObjectRef<() -> Unit>,
            )
            // Builds and shows the chart add-tools bottom sheet inline and wires its buttons to
            // the chart in extra1 and the bars in extra2.
            11 -> {
                val e = target as GoldChartActivity
                val c = extra1 as XChartView
                @Suppress("UNCHECKED_CAST") val items = extra2 as ArrayList<GoldChartApi.Bar>

                // The layout is inflated with no parent, and its root is cast to ViewGroup both
                // for the bold-font pass and for the child-index walk below.
                val sheetView = e.layoutInflater.inflate(R.layout.sheet_xchart_add, null)
                val group = sheetView as ViewGroup
                Helpers.applyBoldFontToViewGroup(group)
                val dialog = BottomSheetDialog(e, R.style.AppBottomSheetDialogTheme)
                dialog.setCancelable(true)
                dialog.setContentView(sheetView)
                ChartSheetHelper.limitSheetWidth(e, dialog)
                Helpers.applyDialogWindowFlags(dialog)
                dialog.show()
                dialog.setDismissWithAnimation(true)
                // Setting the state to expanded after show opens the sheet at full height and not
                // at its collapsed peek height.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                val chartAdd = sheetView.findViewById<View>(R.id.btn_draw_line) as XChartButtonVerticalComponent
                // Both tool listeners get the same activity, chart, bar list and dialog, so each
                // can change the chart and close this sheet.
                chartAdd.setXChartButtonClickListener(DrawSheetListener(e, c, items, dialog))

                val indicator = sheetView.findViewById<View>(R.id.btn_indicator) as XChartButtonVerticalComponent
                indicator.setXChartButtonClickListener(IndicatorSheetListener(e, c, items, dialog))

                val link = sheetView.findViewById<View>(R.id.txt_screenshot_header) as TextView
                val image: View = sheetView.findViewById<View>(R.id.img_screenshot) as ImageView
                // The header gets an indexed listener over the activity and dialog, and the
                // screenshot image gets a listener built around that header view.
                link.setOnClickListener(IndexedClickListener(0, e, dialog))
                image.setOnClickListener(ViewProxyClickListener(link, 0))

                // The walk takes the root's first child and then that child's third child (index
                // 2) as the button container, and every nested let passes along the same
                // container. Children 2–11, 15 and 16 become GONE, 14 becomes INVISIBLE, and 0, 1,
                // 12 and 13 are left as they are. The walk relies on the child order in
                // sheet_xchart_add, so adding or reordering children changes which buttons are
                // hidden.
                group.getChildAt(0).let {val icontainer = (it as ViewGroup).getChildAt(2) as ViewGroup
                    icontainer.getChildAt(2).visibility = View.GONE
                    icontainer.let {
                        it.getChildAt(3).visibility = View.GONE
                        it.let {
                            it.getChildAt(4).visibility = View.GONE
                            it.let {
                                it.getChildAt(5).visibility = View.GONE
                                it.let {
                                    it.getChildAt(6).visibility = View.GONE
                                    it.let {
                                        it.getChildAt(7).visibility = View.GONE
                                        it.let {
                                            it.getChildAt(8).visibility = View.GONE
                                            it.let {
                                                it.getChildAt(9).visibility = View.GONE
                                                it.let {
                                                    it.getChildAt(10).visibility = View.GONE
                                                    it.let {
                                                        it.getChildAt(11).visibility = View.GONE
                                                        it.let {
                                                            // INVISIBLE keeps the child's space in the layout,
                                                            // unlike the GONE calls around it.
                                                            it.getChildAt(14).visibility = View.INVISIBLE
                                                            it.let {
                                                                it.getChildAt(15).visibility = View.GONE
                                                                it.let {
                                                                    it.getChildAt(16).visibility = View.GONE
                                                                    val f = sheetView.findViewById<View>(R.id.txt_confirm) as TextView
                                                                    // The confirm text is wired only after the hiding is
                                                                    // done, using a DialogClickListener over this
                                                                    // sheet's dialog.
                                                                    f.setOnClickListener(DialogClickListener(dialog, 22))
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            12 -> MainActivity.onRateSubmitClick(
                extra3 as Dialog,
                target as Ref.IntRef,
                extra1 as MainActivity,
                extra2 as SharedPreferences,
                view,
            )
            // This handler gets no view; the context, input field, a second view and a string id
            // come from the four slots in order.
            13 -> AnalysisSheet.SheetHelper.onSendAnalysisClick(
                target as Context,
                extra1 as EditText,
                extra2 as View,
                extra3 as String,
            )
            // Saves the settings of a resistance/support indicator to preferences, then reloads
            // and closes the dialog. rows holds one TableRow per parameter, followed by one per
            // color, and each row's editor is its child at index 1.
            14 -> {
                val type = target as ResSupIndicator
                val rows = extra1 as ArrayList<*>
                @Suppress("UNCHECKED_CAST") val reload = extra2 as () -> Unit
                val dialog = extra3 as Dialog
                // paramTitles and paramValues are read as parallel arrays, and rows must have at
                // least paramTitles.size + colorTitles.size entries, or indexing throws.
                for (i in 0 until type.paramTitles.size) {
                    val title = type.paramTitles[i]
                    var value = type.paramValues[i]
                    val child = (rows[i] as TableRow).getChildAt(1)
                    if (child is EditText) {
                        val parsed = child.text.toString().toFloatOrNull()
                        // Only a positive number replaces the default: "14.5" stores 14.5f, while
                        // "0", "-3", "abc" or an empty field keep paramValues[i].
                        if (parsed != null && parsed > 0.0f) {
                            value = parsed
                        }
                    } else {
                        // A Spinner row stores its selected position, so the third item saves
                        // 2.0f; any other widget saves -1.0f and replaces the default.
                        value = if (child is Spinner) child.selectedItemPosition.toFloat() else -1.0f
                    }
                    // Keys follow the pattern indicator_<name>_<title>, and each entry gets its
                    // own editor with an asynchronous apply.
                    ResSupSettings.prefs.edit().putFloat("indicator_" + type.name + "_" + title, value).apply()
                }
                for (i in 0 until type.colorTitles.size) {
                    val title = type.colorTitles[i]
                    var colorValue = type.colorValues[i]
                    // Color rows come after the parameter rows, so with 3 parameters, color i=0
                    // reads rows[3].
                    val cell = (rows[type.paramTitles.size + i] as TableRow).getChildAt(1) as RelativeLayout
                    val swatch = cell.getChildAt(0)
                    // A color is taken only from an ImageView whose background is a ColorDrawable;
                    // otherwise -1 marks it as not found.
                    val color = if (swatch is ImageView) {
                        val background: Drawable = swatch.background
                        if (background is ColorDrawable) background.color else -1
                    } else {
                        -1
                    }
                    // When no color was found, the default colorValues[i] is kept and still
                    // written back below.
                    if (color != -1) {
                        colorValue = color
                    }
                    // Color keys use the same pattern as parameters, with _color added so they
                    // don't clash with a parameter of the same title.
                    ResSupSettings.prefs.edit().putInt("indicator_" + type.name + "_" + title + "_color", colorValue).apply()
                }
                // The reload runs after every write has been queued, and the dialog is dismissed
                // last.
                reload.invoke()
                dialog.dismiss()
            }
            // Same slot layout as kind 1, with the shared LongRef cell passed to the SocialAdapter
            // handler.
            15 -> SocialAdapter.onDoubleClickImage(
                target as kotlin.jvm.internal.Ref.LongRef,
                extra1 as SocialAdapter,
                extra2 as SocialAdapter.ChatViewHolder,
                extra3 as BourseApi.Chat,
                view,
            )
            else -> XChartFunctions.onTemplateHeaderClick(
                target as XChartActivity,
                extra1 as XChartView,
                extra2 as BottomSheetDialog,
                extra3 as XChartFunctions.Factory.ChartSettingsListener,
            )
        }
    }
}
