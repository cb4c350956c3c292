/*
 * Routes every click from many screens through one View.OnClickListener: the integer selector set
 * at construction picks a branch, and that branch casts the stored target and argument to the
 * types it expects. Most branches only forward the pair and the clicked view to a static handler
 * on the owning screen or adapter. A few do the work inline: saving a chart screenshot, switching
 * the two filter-model panels between selection and results, saving a note and saving a portfolio
 * group. The object that registers the listener must pass target and argument in the order and
 * types its selector's branch expects.
 */
package ir.tapsell.plus

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.ImageDecoder
import android.os.Build
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.GroupAdapter
import ir.lorritor.bourse.adapters.MembershipTypeAdapter
import ir.lorritor.bourse.adapters.NewsAdapter
import ir.lorritor.bourse.adapters.NoteAllAdapter
import ir.lorritor.bourse.adapters.OptionStrategyAdapter
import ir.lorritor.bourse.adapters.PatternResultAdapter
import ir.lorritor.bourse.adapters.PortfolioAdapter
import ir.lorritor.bourse.adapters.PortfolioGroupAdapter
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.calls.CallPortfolio
import ir.lorritor.bourse.calls.IndustryService
import ir.lorritor.bourse.calls.MembershipApi
import ir.lorritor.bourse.calls.NewsApi
import ir.lorritor.bourse.calls.NoteApi
import ir.lorritor.bourse.calls.PatternsApi
import ir.lorritor.bourse.calls.StockGroupApi
import ir.lorritor.broker.adapters.OrderAdapter
import ir.lorritor.bourse.ui.GroupFragment
import ir.lorritor.bourse.ui.IndustriesGroupFragment
import ir.lorritor.bourse.ui.InfoFragment
import ir.lorritor.bourse.ui.MarketFlowFragment
import ir.lorritor.bourse.ui.MarketMapActivity
import ir.lorritor.bourse.ui.filtermodel.FilterModelFragment
import ir.lorritor.bourse.ui.filtermodel.FilterModelSheet
import ir.lorritor.bourse.ui.filtermodel.MultipleFilterModelAdvanceManager
import ir.lorritor.bourse.ui.filtermodel.NewFilterModelFragment
import ir.lorritor.bourse.ui.instrument.InstrumentFragment
import ir.lorritor.bourse.ui.instrument.NoteSaveCallback
import ir.lorritor.bourse.ui.instrument.NotesBottomSheet
import ir.lorritor.bourse.ui.portfolio.PortfolioFragment
import ir.lorritor.bourse.ui.strategy.NewStrategyFragment
import ir.lorritor.bourse.ui.user.MembershipFragment
import ir.lorritor.gold.ui.GoldChartActivity
import ir.lorritor.gold.ui.ChartSheetHelper
import ir.lorritor.gold.ui.GoldSupportFragment
import ir.lorritor.gold.ui.OpenImageListener
import java.util.ArrayList
import java.util.Date

// Shared click listener; the selector picks which handler runs with target and argument.
class IndexedClickListener(
    val selector: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {

    /**
     * Each branch casts target and argument without checking them, so a mismatched pair throws
     * ClassCastException at click time, not when the listener is built.
     */
    override fun onClick(view: View) {
        when (selector) {
            // Screenshots the chart container, saves it to the gallery, offers a snackbar action
            // to open it, and always closes the bottom sheet afterwards.
            0 -> {
                val activity = target as GoldChartActivity
                val dialog = argument as BottomSheetDialog
                val mainContainer = activity.findViewById<RelativeLayout>(R.id.relative)
                // The name is "TGB_" followed by the current date and time, formatted by
                // Helpers.formatDate with the pattern shown.
                val filename = "TGB_" + Helpers.formatDate(Date(), "Ymd_His")
                try {
                    val imageUri = Helpers.captureViewsToUri(mainContainer, null)
                    // ImageDecoder exists only from API 28, so older devices fall back to
                    // MediaStore.Images.Media.getBitmap on the same URI.
                    val bitmap = if (Build.VERSION.SDK_INT < 28) {
                        MediaStore.Images.Media.getBitmap(activity.contentResolver, imageUri)
                    } else {
                        // A null URI from the capture step throws here, and the catch below turns
                        // it into the error snackbar.
                        val source = ImageDecoder.createSource(activity.contentResolver, imageUri!!)
                        ImageDecoder.decodeBitmap(source)
                    }
                    val result = ChartSheetHelper.saveBitmapToGallery(activity, bitmap, filename)
                    // The success snackbar appears only when the first element of the helper's
                    // result is true. A false result shows neither snackbar.
                    if (result.first as Boolean) {
                        SnackbarHelper.messenger.showSuccessAction(mainContainer, "تصویر در پوشه TahlilgareBourse ذخیره شد", "مشاهده تصویر", ClickHandler(OpenImageListener(result, activity), 22))
                    }
                } catch (_: Exception) {
                    // Any exception from capture, decode or save ends here. The dialog is still
                    // dismissed after this.
                    SnackbarHelper.messenger.showErrorLong(mainContainer, "مشکلی در ذخیره تصویر پیش آمد!")
                }
                dialog.dismiss()
            }
            // Cases 1 to 14 only cast and forward, always passing the clicked view last. Which
            // object is target and which is argument differs from case to case.
            1 -> GoldSupportFragment.reloadPage(
                target as GoldSupportFragment,
                argument as WebView,
                view
            )
            2 -> GroupAdapter.onRowClicked(
                target as StockGroupApi.GroupInstrument,
                argument as GroupAdapter,
                view
            )
            3 -> GroupFragment.onInstrumentClick(
                target as StockGroupApi.GroupInstrument,
                argument as GroupFragment,
                view
            )
            4 -> IndustriesGroupFragment.onInstrumentClick(
                target as IndustryService.IndustryInstrument,
                argument as IndustriesGroupFragment,
                view
            )
            5 -> InfoFragment.openMembership(
                target as InfoFragment,
                argument as BottomSheetDialog,
                view
            )
            6 -> InstrumentFragment.onMarketCapClick(
                target as InstrumentFragment,
                argument as SerializableHolders.LongHolder,
                view
            )
            7 -> MarketFlowFragment.onHistoryActionClick(
                target as MarketFlowFragment,
                argument as MenuItem,
                view
            )
            // Here the dialog is the target and the activity is the argument, the reverse of the
            // next two cases.
            8 -> MarketMapActivity.onMapCloseClick(
                target as Dialog,
                argument as MarketMapActivity,
                view
            )
            9 -> MarketMapActivity.openIndustrySelector(
                target as MarketMapActivity,
                argument as TextView,
                view
            )
            // The BooleanRef itself is passed, not its value, so the handler works with the flag
            // as it stands at click time.
            10 -> MarketMapActivity.openFilterSheet(
                target as MarketMapActivity,
                argument as kotlin.jvm.internal.Ref.BooleanRef,
                view
            )
            // The string is read from the ref's element when the click happens, so a value
            // assigned to the ref after registration is the one used. The element must be a
            // String.
            11 -> MembershipFragment.onRefundNoticeClick(
                (target as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String,
                argument as MembershipFragment,
                view
            )
            12 -> MembershipFragment.onVerifyPreviousPurchaseClick(
                target as MembershipFragment,
                argument as Dialog,
                view
            )
            13 -> MembershipFragment.onMessageClick(
                target as MembershipFragment,
                argument as String,
                view
            )
            14 -> MembershipTypeAdapter.onBuyButtonClick(
                target as MembershipApi.MembershipGroup,
                argument as MembershipTypeAdapter,
                view
            )
            // Toggles the advanced multi-filter manager: when results are showing it goes back to
            // selection, otherwise it validates the selection and starts a search.
            15 -> {
                val manager = target as MultipleFilterModelAdvanceManager
                val view1 = argument as View
                // Leaving results restores the selection layout and the confirm-styled button, and
                // hides every status view.
                if (manager.isSearchExpanded) {
                    manager.selectFilterLayout!!.visibility = View.VISIBLE
                    manager.searchHeaderLayout!!.visibility = View.GONE
                    manager.searchHeaderTimeLayout!!.visibility = View.GONE
                    manager.searchRecycler!!.visibility = View.GONE
                    manager.searchButton!!.text = "اجرای فیلترها"
                    manager.searchButton!!.setTextColor(Color.WHITE)
                    manager.searchButton!!.setBackgroundResource(R.drawable.social_bottom_sheet_confirm)
                    manager.loadingView!!.visibility = View.GONE
                    manager.limitView!!.visibility = View.GONE
                    manager.errorView!!.visibility = View.GONE
                    manager.isSearchExpanded = false
                    // Clears the static result state shared through FilterModelFragment and the
                    // manager's own results, so the next search starts empty.
                    FilterModelFragment.isHiddenAdvance = false
                    FilterModelFragment.resultFilterModelsAdvance.clear()
                    manager.resultModels?.clear()
                } else if (manager.selectedModels.size < 2) {
                    SnackbarHelper.messenger.showWarning(view1, "حداقل باید دو فیلتر را انتخاب کنید!")
                } else if (manager.selectedModels.size > 20) {
                    SnackbarHelper.messenger.showWarning(view1, "حداکثر 20 فیلتر را می توانید انتخاب کنید!")
                } else {
                    manager.selectFilterLayout!!.visibility = View.GONE
                    manager.searchHeaderLayout!!.visibility = View.VISIBLE
                    manager.searchRecycler!!.visibility = View.VISIBLE
                    manager.searchButton!!.text = "بازگشت"
                    manager.searchButton!!.setTextColor(ContextCompat.getColor(manager.context, R.color.newUILabelPrimary))
                    manager.searchButton!!.setBackgroundResource(R.drawable.social_bottom_sheet_text)
                    // The expanded flag is set before the request returns, so a second press while
                    // loading takes the back branch above.
                    manager.isSearchExpanded = true
                    manager.errorView!!.visibility = View.GONE
                    manager.emptyText!!.visibility = View.GONE
                    manager.loadingView!!.visibility = View.VISIBLE
                    // Two parallel lists are filled in selection order, so index i in both refers
                    // to the same selected model.
                    val advanceIdValues = ArrayList<String>()
                    val timeFrameValues = ArrayList<Int>()
                    for (selected in manager.selectedModels) {
                        advanceIdValues.add(selected._id)
                        timeFrameValues.add(selected.timeFrame)
                    }
                    // If a preset is active and its stored filters differ from the current
                    // selection, the preset is overwritten under its existing name. A preset id
                    // that no longer matches any stored preset is skipped.
                    val presetId = manager.selectedPresetId
                    if (presetId != null) {
                        val existing = FilterPresetManager.loadPresets(manager.context)
                            .firstOrNull { it.id == presetId }
                        val models = manager.selectedModels
                        if (existing != null && existing.filters != models) {
                            FilterPresetManager.updatePreset(manager.context, presetId, existing.name, models)
                        }
                    }
                    // FilterSearchCallback holds the manager, so it can update the views this
                    // branch has just put into their loading state.
                    RetrofitClient.factory.createService(CallFilterModel::class.java)
                        .advanceFilterModel(advanceIdValues, timeFrameValues, manager.selectedDateMillis, "")
                        .enqueue(FilterSearchCallback(manager))
                }
            }
            // Toggles the simple filter sheet in the same way as case 15, but it reads the
            // selection from checkboxes, allows at most 5 and sends one request per filter.
            16 -> {
                val sheet = target as FilterModelSheet
                val view2 = argument as View
                if (sheet.searchMode) {
                    sheet.titleText!!.text = "خروجی مشترک فیلترها"
                    sheet.selectContainer!!.visibility = View.VISIBLE
                    sheet.searchHeader!!.visibility = View.GONE
                    sheet.searchRecycler!!.visibility = View.GONE
                    sheet.searchText!!.text = "اجرای فیلترها"
                    sheet.searchText!!.setTextColor(Color.WHITE)
                    sheet.searchText!!.setBackgroundResource(R.drawable.social_bottom_sheet_confirm)
                    sheet.loadingView!!.visibility = View.GONE
                    sheet.limitView!!.visibility = View.GONE
                    sheet.errorView!!.visibility = View.GONE
                    // Both this flag and the static FilterModelFragment.isHidden are reset.
                    // Results, selected models and selected names are cleared as well.
                    sheet.searchMode = false
                    FilterModelFragment.isHidden = false
                    FilterModelFragment.selectedFilterModels.clear()
                    FilterModelFragment.resultFilterModels.clear()
                    sheet.resultMap.clear()
                    sheet.selectedNames.clear()
                } else {
                    // The selection is rebuilt from the checkboxes on each press. Every child of
                    // the container must be a CheckBox whose tag is a String, or the cast throws.
                    sheet.selectedNames.clear()
                    val container = sheet.filterContainer!!
                    for (checkbox in container.children) {
                        val checkBox = checkbox as CheckBox
                        if (checkBox.isChecked) {
                            val selected = sheet.selectedNames
                            selected.add(checkBox.tag as String)
                        }
                    }
                    // The valid range is 2 to 5. For example, 6 checked boxes show a warning and
                    // no request is sent.
                    if (sheet.selectedNames.size < 2) {
                        SnackbarHelper.messenger.showWarning(view2, "حداقل باید دو فیلتر را انتخاب کنید!")
                    } else if (sheet.selectedNames.size > 5) {
                        SnackbarHelper.messenger.showWarning(view2, "حداکثر 5 فیلتر را می توانید انتخاب کنید!")
                    } else {
                        sheet.titleText!!.text = "خروجی مشترک فیلترها"
                        sheet.selectContainer!!.visibility = View.GONE
                        sheet.searchHeader!!.visibility = View.VISIBLE
                        sheet.searchRecycler!!.visibility = View.VISIBLE
                        sheet.searchText!!.text = "بازگشت"
                        sheet.searchText!!.setTextColor(ContextCompat.getColor(sheet.context, R.color.newUILabelPrimary))
                        sheet.searchText!!.setBackgroundResource(R.drawable.social_bottom_sheet_text)
                        sheet.searchMode = true
                        // One request is enqueued per selected name, so 3 names give 3 concurrent
                        // requests. Each callback is built with its own name, so each response can
                        // be matched to its filter. The status views are reset on every pass.
                        for (selectedName in sheet.selectedNames) {
                            sheet.errorView!!.visibility = View.GONE
                            sheet.emptyText!!.visibility = View.GONE
                            sheet.loadingView!!.visibility = View.VISIBLE
                            // The time frame in minutes is read once per request from the sheet's
                            // time-frame control.
                            val timeFrameMinutes = sheet.timeFrame!!.getTimeFrameMinutes()
                            RetrofitClient.factory.createService(
                                CallFilterModel::class.java
                            ).searchFilterModel(
                                selectedName, sheet.selectedDate, timeFrameMinutes
                            ).enqueue(sheet.searchCallback(selectedName))
                        }
                    }
                }
            }
            17 -> NewFilterModelFragment.onDeleteConfirmClick(
                target as NewFilterModelFragment,
                argument as Dialog,
                view
            )
            // Like cases 18 and 26, this forwards a view-typed target, here a View, to the
            // handler, with the fragment as the argument.
            18 -> NewStrategyFragment.onSaveChangesClick(
                target as View,
                argument as NewStrategyFragment,
                view
            )
            19 -> NewsAdapter.openNewsLink(
                target as NewsAdapter,
                argument as NewsApi.News,
                view
            )
            20 -> NoteAllAdapter.onNoteClick(
                target as NoteApi.Note,
                argument as NoteAllAdapter,
                view
            )
            // Saves the note typed into the notes sheet.
            21 -> {
                val sheet = target as NotesBottomSheet
                val view3 = argument as View
                // The sheet's context must be an Activity, because it is cast before the keyboard
                // is hidden.
                Helpers.hideKeyboard(sheet.context as Activity, sheet.root)
                val title = sheet.titleInput!!.text.toString()
                val content = sheet.contentInput!!.text.toString()
                // Only the content is required. An empty title is still sent.
                if (content.isEmpty()) {
                    SnackbarHelper.messenger.showErrorLong(view3, "یادداشت را وارد نکرده اید!")
                } else {
                    val id = sheet.noteId
                    // A half-transparent loading overlay covers the sheet while the request runs.
                    sheet.loadingView!!.alpha = 0.5f
                    sheet.loadingView!!.visibility = View.VISIBLE
                    // The note carries the sheet's current noteId and instrument id along with the
                    // typed text.
                    val note = NoteApi.Note(id, sheet.instrumentId, title, content)
                    // NoteSaveCallback receives the note, the sheet and both strings, so it can
                    // update the sheet once the request finishes.
                    RetrofitClient.factory.createService(NoteApi::class.java).createNote(note)
                        .enqueue(NoteSaveCallback(note, sheet, title, content))
                }
            }
            22 -> OptionStrategyAdapter.onStrategyClick(
                target as OptionStrategyAdapter,
                argument as String,
                view
            )
            23 -> OrderAdapter.onRowClick(
                target as BrokerHistoryOrder,
                argument as OrderAdapter,
                view
            )
            24 -> PatternResultAdapter.navigateToInstrument(
                target as PatternsApi.Pattern,
                argument as PatternResultAdapter,
                view
            )
            25 -> PortfolioAdapter.openInstrument(
                target as PortfolioAdapter,
                argument as CallPortfolio.Portfolio,
                view
            )
            26 -> PortfolioFragment.onGroupButtonSelect(
                target as Button,
                argument as PortfolioFragment,
                view
            )
            27 -> PortfolioGroupAdapter.onGroupClick(
                target as PortfolioGroupAdapter,
                argument as CallPortfolio.PortfolioGroup,
                view
            )
            // Cancels a group edit: the edited-name state and the input text are cleared before
            // the dialog closes.
            28 -> {
                val sheet = target as PortfolioGroupSheet
                val dialog = argument as Dialog
                sheet.editedName = null
                sheet.nameEdit!!.text!!.clear()
                dialog.dismiss()
            }
            else -> {
                val sheet = target as PortfolioGroupSheet
                val view4 = argument as View
                Helpers.hideKeyboard(sheet.context as Activity, sheet.rootView)
                val name = sheet.nameEdit!!.text.toString()
                if (name.isEmpty()) {
                    SnackbarHelper.messenger.showErrorLong(view4, "نام را وارد نکرده اید!")
                } else if (name.length > 50) {
                    SnackbarHelper.messenger.showErrorLong(view4, "نام حداکثر باید 50 کاراکتر باشد!")
                } else {
                    // The sheet's editedName becomes the group's id, so it is null after case 28
                    // has cleared it.
                    val id = sheet.editedName
                    sheet.loadingView!!.alpha = 0.5f
                    sheet.loadingView!!.visibility = View.VISIBLE
                    val group = CallPortfolio.PortfolioGroup(id, name)
                    // PortfolioAddCallback gets the group, the sheet and the name, so it can
                    // update the sheet and hide the overlay once the request ends.
                    RetrofitClient.factory.createService(CallPortfolio::class.java).createGroup(group)
                        .enqueue(PortfolioAddCallback(group, sheet, name))
                }
            }
        }
    }
}
