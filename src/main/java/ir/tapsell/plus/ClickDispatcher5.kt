package ir.tapsell.plus

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.slider.Slider
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.TableHeaderSortableComponent
import ir.lorritor.bourse.TimeFrameComponent
import ir.lorritor.bourse.UploadImageComponent
import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.lorritor.bourse.adapters.SocialBlockedUserAdapter
import ir.lorritor.bourse.adapters.SocialCommentAdapter
import ir.lorritor.bourse.adapters.SocialFollowerAdapter
import ir.lorritor.bourse.adapters.SocialStoryCreatePollOptionAdapter
import ir.lorritor.bourse.adapters.StrategyAdapter
import ir.lorritor.bourse.adapters.WatcherAdapter
import ir.lorritor.bourse.adapters.WatcherTableAdapter
import ir.lorritor.bourse.ui.TradingHistoryFragment
import ir.lorritor.bourse.ui.WarrantFragment
import ir.lorritor.bourse.ui.WatcherMessageFragment
import ir.lorritor.bourse.ui.social.SocialDirectListFragment
import ir.lorritor.bourse.ui.social.SocialFollowersFragment
import ir.lorritor.bourse.ui.strategy.StrategyShareFragment
import ir.lorritor.bourse.ui.strategy.StrategyStoreMoreFragment
import ir.lorritor.gold.adapters.UserCreditOptionAdapter

/**
 * Picks one click handler by kind and casts target to the type that branch expects, so a target
 * that does not match its kind throws ClassCastException only when the view is clicked.
 */
class ClickDispatcher5(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        kind1(target, view)
    }

    private fun kind1(`v`: Any?, view: View) {
        // Kinds 0 to 24 are listed here; any other kind treats target as an Activity.
        when (kind) {
        0 -> SocialBlockedUserAdapter.clickUsername(v as ir.lorritor.bourse.adapters.SocialBlockedUserAdapter.BuySignalViewHolder, view)
        1 -> SocialCommentAdapter.onUsernameClick(v as ir.lorritor.bourse.adapters.SocialCommentAdapter.ChatViewHolder, view)
        2 -> SocialDirectListFragment.onListenerClick(v as ir.lorritor.bourse.ui.social.SocialDirectListFragment, view)
        3 -> SocialFollowerAdapter.clickAvatar(v as ir.lorritor.bourse.adapters.SocialFollowerAdapter.BuySignalViewHolder, view)
        4 -> SocialFollowersFragment.onListenerClick(v as ir.lorritor.bourse.ui.social.SocialFollowersFragment, view)
        5 -> SocialStoryCreatePollOptionAdapter.onAddOptionClick(v as ir.lorritor.bourse.adapters.SocialStoryCreatePollOptionAdapter, view)
        6 -> StrategyAdapter.performInfoClick(v as ir.lorritor.bourse.adapters.StrategyAdapter.FilterModelViewHolder, view)
        7 -> StrategyShareFragment.onCreateClick(v as ir.lorritor.bourse.ui.strategy.StrategyShareFragment, view)
        8 -> StrategyStoreMoreFragment.onCreateClick(v as ir.lorritor.bourse.ui.strategy.StrategyStoreMoreFragment, view)
        9 -> {
            // Cycles the sort state: none -> down -> up -> none
            val component = v as TableHeaderSortableComponent
            if (!component.sortDown && !component.sortUp) {
                component.sortDown = true
                component.sortUp = false
                component.binding.imgSort.setImageResource(R.drawable.newic_header_sort_down)
            } else if (!component.sortUp) {
                component.sortDown = false
                component.sortUp = true
                component.binding.imgSort.setImageResource(R.drawable.newic_header_sort_up)
            } else {
                component.sortDown = false
                component.sortUp = false
                component.binding.imgSort.setImageResource(R.drawable.newic_header_sort)
            }
            // The listener runs after both flags and the icon are set, so it sees the new state.
            // At most one of sortDown and sortUp is true, and if both were ever true the last
            // branch resets them.
            component.sortListener?.onSortChanged(component.sortKey, component.sortDown, component.sortUp)
        }
        10 -> {
            val sheet = v as TechnicalSheet
            // Clearing dialog after dismissing it means a second click calls nothing, and the
            // sheet keeps no reference to the dialog or callback.
            sheet.dialog?.dismiss()
            sheet.dialog = null
            sheet.callback = null
        }
        11 -> {
            val component = v as TimeFrameComponent
            // Each click builds a new dialog; no earlier one is reused.
            val dialog = Dialog(component.context, R.style.DialogTheme)
            dialog.requestWindowFeature(1)
            dialog.setContentView(R.layout.dialog_timeframe_component)
            Helpers.prepareDialog(dialog)
            dialog.setCancelable(true)
            Helpers.styleViewGroup(dialog.findViewById<ViewGroup>(R.id.constraint_layout), false)
            Helpers.styleView(dialog.findViewById<View>(R.id.txt_title), false)
            dialog.findViewById<View>(R.id.constraint_layout) as View
            val slider = dialog.findViewById<View>(R.id.slider) as Slider
            val selectedLabel = dialog.findViewById<View>(R.id.txt_slider_selected) as TextView
            val oneHour = dialog.findViewById<View>(R.id.txt_timeframe_1hour) as TextView
            val twoHours = dialog.findViewById<View>(R.id.txt_timeframe_2hour) as TextView
            val daily = dialog.findViewById<View>(R.id.txt_timeframe_daily) as TextView
            val weekly = dialog.findViewById<View>(R.id.txt_timeframe_weekly) as TextView
            val monthly = dialog.findViewById<View>(R.id.txt_timeframe_monthly) as TextView
            val confirmButton = dialog.findViewById<View>(R.id.btn_confirm) as Button
            val confirmProgress = dialog.findViewById<View>(R.id.progress_confirm) as ProgressBar
            val timeFrames = component.timeFrames
            // Hide the weekly and monthly options when they are not offered
            if (timeFrames.firstOrNull { it.name == weekly.tag.toString() } == null) {
                weekly.visibility = View.GONE
            }
            if (timeFrames.firstOrNull { it.name == monthly.tag.toString() } == null) {
                monthly.visibility = View.GONE
            }
            // The same selected holder goes to the slider listener, the option listener and the
            // confirm button, so all three share one choice.
            val selected = jp3.f(0)
            slider.z(TimeFrameSliderListener(selectedLabel, selected, component, oneHour, twoHours, daily, weekly, monthly))
            // All five option views share this single listener instance.
            val optionListener = OptionClickDispatcher(selected, selectedLabel, component, oneHour, twoHours, daily, weekly, monthly, 4)
            oneHour.setOnClickListener(optionListener)
            twoHours.setOnClickListener(optionListener)
            daily.setOnClickListener(optionListener)
            weekly.setOnClickListener(optionListener)
            monthly.setOnClickListener(optionListener)
            // When the selection is not the default, daily gets the secondary look first and the
            // matching option is highlighted after it. If the match is daily, it is highlighted
            // again.
            if (component.selectedMinutes != component.defaultTimeFrame.minutes) {
                daily.setTextColor(ContextCompat.getColor(component.context, R.color.newUILabelPrimary))
                daily.setBackgroundResource(R.drawable.bg_button_newui_secondary_white_border)
                val minutes = component.selectedMinutes
                if (minutes == uh2.DAY_30.minutes) {
                    monthly.setTextColor(-1)
                    monthly.setBackgroundResource(R.drawable.bg_button_newui_8dp_padding)
                } else if (minutes == uh2.DAY_7.minutes) {
                    weekly.setTextColor(-1)
                    weekly.setBackgroundResource(R.drawable.bg_button_newui_8dp_padding)
                } else if (minutes == uh2.DAY_1.minutes) {
                    daily.setTextColor(-1)
                    daily.setBackgroundResource(R.drawable.bg_button_newui_8dp_padding)
                } else if (minutes == uh2.HOUR_2.minutes) {
                    twoHours.setTextColor(-1)
                    twoHours.setBackgroundResource(R.drawable.bg_button_newui_8dp_padding)
                } else if (minutes == uh2.HOUR_1.minutes) {
                    oneHour.setTextColor(-1)
                    oneHour.setBackgroundResource(R.drawable.bg_button_newui_8dp_padding)
                } else {
                    // Values outside the slider range are clamped, but the label still shows the
                    // raw minutes. For example, with range 5..60 and 90 selected, the slider sits
                    // at 60 and the label reads 90.
                    if (component.selectedMinutes < slider.valueFrom) {
                        slider.value = slider.valueFrom
                    } else if (component.selectedMinutes > slider.valueTo) {
                        slider.value = slider.valueTo
                    } else {
                        slider.value = component.selectedMinutes.toFloat()
                    }
                    selectedLabel.setTextColor(-1)
                    selectedLabel.setBackgroundResource(R.drawable.bg_slider_selected)
                    selectedLabel.text = "${component.selectedMinutes} \u062f\u0642\u06cc\u0642\u0647"
                }
            }
            // Tapping the label sends the slider's current value out again through kind 12.
            selectedLabel.setOnClickListener(ClickDispatcher5(slider, 12))
            confirmButton.setOnClickListener(RefClickDispatcher(selected, 16, component, dialog))
            (dialog.findViewById<View>(R.id.btn_cancel) as Button).setOnClickListener(DialogClickDispatcher(dialog, 2))
            dialog.show()
        }
        12 -> {
            // Moves the value one step and back so the change listeners run again
            val slider = v as Slider
            // Stepping up at valueTo would leave the range, so at the top the value steps down
            // first. Either way it ends where it started, for example 60 of 60 becomes 59, then
            // 60.
            if (slider.value < slider.valueTo) {
                slider.value = slider.value + 1.0f
                slider.value = slider.value + -1.0f
            } else {
                slider.value = slider.value + -1.0f
                slider.value = slider.value + 1.0f
            }
        }
        13 -> TradingHistoryFragment.onRetryClick(v as ir.lorritor.bourse.ui.TradingHistoryFragment, view)
        14 -> {
            val component = v as UploadImageComponent
            component.binding.imgUpload.setImageResource(0)
            component.binding.imgUpload.setImageDrawable(null)
            component.binding.imgAttach.setImageResource(R.drawable.ic_baseline_image_24)
            component.binding.imgCancel.visibility = View.GONE
            // Uri, file and name are cleared together, so none of them still refers to the removed
            // image.
            component.imageUri = null
            component.imageFile = null
            component.imageName = null
        }
        15 -> UserCreditOptionAdapter.selectRadioOnClick(v as ir.lorritor.gold.adapters.UserCreditOptionAdapter.UserCreditOptionViewHolder, view)
        16 -> {
            // A null target makes this a no-op. The listener gets null, not the clicked view.
            val listener = v as OnViewClickListener?
            listener?.onClick(null)
        }
        17 -> WarrantFragment.onErrorStateClick(v as ir.lorritor.bourse.ui.WarrantFragment, view)
        18 -> WatcherAdapter.onListenerClick(v as ir.lorritor.bourse.adapters.WatcherAdapter, view)
        19 -> WatcherMessageFragment.onRetryClick(v as ir.lorritor.bourse.ui.WatcherMessageFragment, view)
        20 -> WatcherTableAdapter.onListenerClick(v as ir.lorritor.bourse.adapters.WatcherTableAdapter, view)
        21 -> WatcherTableAdapter.onHolderClick(v as ir.lorritor.bourse.adapters.WatcherTableAdapter.WatcherTableViewHolder, view)
        // Both buttons toggle and notify their listener with the new state.
        22 -> XChartButtonHorizontalComponent.onContainerClick(v as XChartButtonHorizontalComponent, view)
        23 -> XChartButtonVerticalComponent.onContainerClick(v as XChartButtonVerticalComponent, view)
        24 -> com.adivery.sdk.l1.a(v as com.adivery.sdk.l1, view)
        else -> com.adivery.sdk.y1.a(v as Activity, view)
        }
    }

}
