/*
 * Shows the levels of a prediction contest as RecyclerView rows and runs the bottom sheets for
 * voting on a level and for buying a revive. onBindViewHolder resets each recycled row, builds its
 * state and result texts from isStarted, isExpired, vote, answer and winners, and may open a sheet
 * by itself. showLevel sends the chosen option through RetrofitClient and passes a success to the
 * vote callback. showRevive passes a confirmed revive to the revive callback. The context set in
 * onCreateViewHolder and the adapter-wide isShowingDialog and mustRevive flags are shared by all
 * three, so a view holder must be created before any bind or sheet runs.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher3
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.PredictionContestService
import ir.lorritor.bourse.databinding.PredictionContestLevelRowBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Displays myDataset in list order and never changes it, so each position is also the order of the
 * levels. Both callbacks receive a level id; vote also receives the chosen option id. forceRevive
 * makes an automatic revive prompt call revive directly instead of opening the revive sheet.
 */
class PredictionContestLevelAdapter(
    private val myDataset: List<PredictionContestService.PredictionContestLevel>,
    private val navController: NavController,
    private val root: View,
    private val layoutInflater: LayoutInflater,
    private val revive: (Int) -> Unit,
    val vote: (Int, Int) -> Unit,
    private val forceRevive: Boolean
) :
    RecyclerView.Adapter<PredictionContestLevelAdapter.PredictionContestLevelViewHolder>() {
    /**
     * Set the first time a bind opens a sheet by itself, or finds an unvoted started level, and
     * never cleared in this class, so onBindViewHolder opens the voting sheet by itself at most
     * once per adapter.
     */
    private var isShowingDialog = false
    /**
     * Set when a bind triggers the revive prompt without forceRevive. showLevel then reads it on a
     * vote tap and reopens the revive sheet for the previous level.
     */
    private var mustRevive = false
    /**
     * Assigned in onCreateViewHolder. Binding or opening any sheet before that throws, because the
     * lateinit value is not yet set.
     */
    private lateinit var context: Context

    private fun submitVote(number: Int, vote: Int) {

    }

    companion object {
        // The revive button's tap (ClickDispatcher3 kind 0).
        @JvmStatic
        fun onReviveClick(adapter: PredictionContestLevelAdapter, level: PredictionContestService.PredictionContestLevel, view: View) {
            // Opens the revive sheet for the tapped row's own level, quoting that level's
            // revive_amount.
            adapter.showRevive(level.id, level.revive_amount)
        }

        // The revive sheet's cancel (also run by DialogClickListener).
        @JvmStatic
        fun onReviveCancelClick(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        /** The waiting result's colour step (also run by TextColorAnimationListener mode 2). */
        fun onBlinkUpdate(textview: TextView, valueAnimator: ValueAnimator) {
            // The ArgbEvaluator in setBlinkAnimation produces packed colour ints, so the cast to
            // Int holds for that animator.
            textview.setTextColor(valueAnimator.animatedValue as Int)
        }
    }

    class PredictionContestLevelViewHolder(val binding: PredictionContestLevelRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Makes the waiting result text fade between its current colour and newUIGray7 and back,
     * without end. The animator is stored in a view tag so that cancelBlinkAnimation and
     * onViewRecycled can find it and stop it later.
     */
    private fun setBlinkAnimation(textview: TextView) {
        val anim = ValueAnimator()
        /**
         * The start value is read from the view at call time. The colour the text has when
         * blinking starts is therefore the one it returns to.
         */
        anim.setIntValues(
            textview.currentTextColor, ContextCompat.getColor(
                context,
                R.color.newUIGray7
            )
        )
        anim.setEvaluator(ArgbEvaluator())
        anim.addUpdateListener { valueAnimator -> onBlinkUpdate(textview, valueAnimator) }
        anim.setDuration(1200)
        anim.setRepeatCount(ValueAnimator.INFINITE)
        anim.setRepeatMode(ValueAnimator.REVERSE)
        /**
         * Stops any animator already stored on this view before storing the new one. Without this,
         * a rebind of the same row would leave two animators writing the colour.
         */
        cancelBlinkAnimation(textview)
        textview.setTag(R.id.txt_result, anim)
        anim.start()
    }

    /**
     * Does nothing when no animator is stored, so calling it on every bind and recycle is
     * harmless.
     */
    private fun cancelBlinkAnimation(textview: TextView) {
        val anim = textview.getTag(R.id.txt_result) as? ValueAnimator ?: return
        textview.setTag(R.id.txt_result, null)
        // Seeking to time 0 runs the update listener with the start colour, so the text gets back
        // its original colour before cancel freezes it.
        anim.currentPlayTime = 0
        anim.cancel()
    }

    /**
     * A recycled row may be bound to a level that does not blink, so its animator must stop here.
     * Otherwise it would keep recolouring the reused view.
     */
    override fun onViewRecycled(holder: PredictionContestLevelViewHolder) {
        cancelBlinkAnimation(holder.binding.txtResult)
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PredictionContestLevelViewHolder {
        val adapterLayout =
            PredictionContestLevelRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder is inflated from the same parent, so this keeps the RecyclerView's context
        // for binding and for building the sheets.
        context = parent.context
        return PredictionContestLevelViewHolder(adapterLayout)
    }


    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onBindViewHolder(holder: PredictionContestLevelViewHolder, position: Int) {
        // Rows are recycled, so this first resets everything an earlier bind may have changed.
        // That covers the question label, the 8dp start margin of the result text, any animations
        // and the state colour. The branches below then set only what differs.
        val contestLevelItem = myDataset[position]

        holder.binding.txtLevel.text = "مرحله " + contestLevelItem.id
        holder.binding.txtDay.text = "(" + contestLevelItem.day + ")"
        holder.binding.txtQuestion.visibility = View.GONE
        val set = ConstraintSet()
        set.clone(holder.binding.container)
        set.setMargin(R.id.txt_result, ConstraintSet.START, Helpers.dpToPx(8))
        set.applyTo(holder.binding.container)
        holder.binding.txtState.clearAnimation()
        cancelBlinkAnimation(holder.binding.txtResult)
        holder.binding.txtState.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.newUIGray1
            )
        )
        // Started levels show the result text instead of the state text. An unvoted level gets the
        // waiting text, which blinks and has its start margin removed. A voted level gets the blue
        // registered text. Levels that have not started show only the grey state text.
        if (contestLevelItem.isStarted) {
            if (contestLevelItem.vote == null) {
                holder.binding.txtState.visibility = View.GONE
                holder.binding.txtQuestion.visibility = View.VISIBLE
                holder.binding.txtDetails.visibility = View.GONE
                holder.binding.txtResult.visibility = View.VISIBLE
                holder.binding.txtResult.text =
                    "در انتظار پاسخ به سوال"
                holder.binding.txtResult.setBackgroundResource(R.drawable.bg_predict_gray)
                val wrongDrawable: Drawable? =
                    ContextCompat.getDrawable(context, R.drawable.newic_predict_wait)
                holder.binding.txtResult.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    wrongDrawable,
                    null
                )
                setBlinkAnimation(holder.binding.txtResult)
                set.clone(holder.binding.container)
                set.setMargin(R.id.txt_result, ConstraintSet.START, 0)
                set.applyTo(holder.binding.container)
            } else {
                holder.binding.txtState.visibility = View.GONE
                holder.binding.txtResult.visibility = View.VISIBLE
                holder.binding.txtResult.text = "پاسخ شما ثبت شده است"
                holder.binding.txtResult.setBackgroundResource(R.drawable.bg_predict_blue)
                val wrongDrawable: Drawable? =
                    ContextCompat.getDrawable(context, R.drawable.newic_predict_ok)
                holder.binding.txtResult.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    wrongDrawable,
                    null
                )
            }
        } else {
            holder.binding.txtDetails.visibility = View.GONE
            holder.binding.txtResult.visibility = View.GONE
            holder.binding.txtState.visibility = View.VISIBLE
            holder.binding.txtState.text = "هنوز شروع نشده"
            holder.binding.txtState.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.newUIGray2
                )
            )
        }
        // Details are shown for expired or voted levels. The not-started and waiting branches
        // above hid them.
        if (contestLevelItem.isExpired || contestLevelItem.vote != null) {
            holder.binding.txtDetails.visibility = View.VISIBLE
        }
        // For expired levels, answer 0 means no correct option has been published yet, so the
        // state shows the yellow waiting-for-result text. Otherwise the state is green and names
        // the winners count when winners is not null.
        if (contestLevelItem.isExpired) {
            if (contestLevelItem.answer == 0) {
                holder.binding.txtState.text = "پایان یافته (در انتظار نتیجه)"
                holder.binding.txtState.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.newUIYellow
                    )
                )
            } else {
                if(contestLevelItem.winners==null){
                    holder.binding.txtState.text = "پایان یافته"
                    holder.binding.txtState.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.newUIGreen
                        )
                    )
                }
                else {
                    holder.binding.txtState.text =
                        "پایان یافته (" + contestLevelItem.winners + " نفر برنده)"
                    holder.binding.txtState.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.newUIGreen
                        )
                    )
                }
            }
            // With no published answer, the result only tells whether the user voted: red when
            // vote is null, blue otherwise. The revive button stays hidden either way.
            if (contestLevelItem.answer == 0) {
                holder.binding.btnRevive.visibility = View.GONE
                holder.binding.txtResult.visibility = View.VISIBLE
                if (contestLevelItem.vote == null) {
                    holder.binding.txtResult.text =
                        "شما به این مرحله پاسخ نداده\u200cاید"
                    holder.binding.txtResult.setBackgroundResource(R.drawable.bg_predict_red)
                    val wrongDrawable: Drawable? =
                        ContextCompat.getDrawable(context, R.drawable.newic_predict_incorrect)
                    holder.binding.txtResult.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        wrongDrawable,
                        null
                    )
                } else {
                    holder.binding.txtResult.text = "پاسخ شما ثبت شده است"
                    holder.binding.txtResult.setBackgroundResource(R.drawable.bg_predict_blue)
                    val wrongDrawable: Drawable? =
                        ContextCompat.getDrawable(context, R.drawable.newic_predict_ok)
                    holder.binding.txtResult.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        wrongDrawable,
                        null
                    )
                }
            } else if (contestLevelItem.vote == null || contestLevelItem.vote != contestLevelItem.answer) {
                // True for the last level, or when AppState.now() has reached the next level's
                // open_time. With three levels, position 2 is always true. Position 0 is true only
                // once level 1 has opened.
                val hasNextStarted: Boolean =
                    (position >= myDataset.size - 1 || AppState.now()
                        .compareTo(myDataset[position + 1].open_time) >= 0)
                if (contestLevelItem.hasRevive && !hasNextStarted) {
                    holder.binding.btnRevive.visibility = View.VISIBLE
                } else {
                    holder.binding.btnRevive.visibility = View.GONE
                }
                holder.binding.txtResult.visibility = View.VISIBLE
                if (contestLevelItem.vote == null) {
                    holder.binding.txtResult.text =
                        "شما به این مرحله پاسخ نداده\u200cاید"
                } else {
                    holder.binding.txtResult.text = "پاسخ شما غلط بوده است"
                }
                holder.binding.txtResult.setBackgroundResource(R.drawable.bg_predict_red)
                val wrongDrawable: Drawable? =
                    ContextCompat.getDrawable(context, R.drawable.newic_predict_incorrect)
                holder.binding.txtResult.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    wrongDrawable,
                    null
                )
            } else {
                // Reached only when vote equals a published answer. A revived level keeps the
                // green style but shows the revive message instead of the congratulation.
                holder.binding.btnRevive.visibility = View.GONE
                holder.binding.txtResult.visibility = View.VISIBLE
                holder.binding.txtResult.text = "تبریک! پاسخ شما صحیح بوده است"
                if (contestLevelItem.revived == true) {
                    holder.binding.txtResult.text = "با خرید شانس مجدد از این مرحله عبور کردید!"
                }
                holder.binding.txtResult.setBackgroundResource(R.drawable.bg_predict_green)
                val wrongDrawable: Drawable? =
                    ContextCompat.getDrawable(context, R.drawable.newic_predict_correct)
                holder.binding.txtResult.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    wrongDrawable,
                    null
                )
            }
        } else {
            holder.binding.btnRevive.visibility = View.GONE
        }
        holder.binding.btnRevive.visibility = View.GONE
        // The listener is rebuilt on every bind with this row's item, so a recycled button always
        // refers to the level it now shows.
        holder.binding.btnRevive.setOnClickListener(ClickDispatcher3(0, this, contestLevelItem))
        // The click captures this bind's item and position. A row that has not started and has not
        // expired opens nothing.
        holder.binding.root.setOnClickListener{

            if (contestLevelItem.isStarted || contestLevelItem.isExpired) {
                showLevel(contestLevelItem,position)
            }
        }
        // The first level counts as completed. For any later level, the previous vote must be set
        // and equal the previous answer. For example, vote 2 with answer 2 gives true; vote null,
        // or answer 0 with vote 2, gives false.
        val prevCompleted: Boolean =
            if (position > 0) myDataset[position - 1].let {
                it.vote != null && it.vote == it.answer
            } else true
        // An automatic revive prompt needs all of these: this level has expired with a published
        // answer, the user missed or got it wrong, a revive is available, a next level exists and
        // has not opened yet, and the previous level was passed. This check does not read
        // isShowingDialog, so it is tested on every bind.
        if (contestLevelItem.isExpired == true && contestLevelItem.hasRevive && contestLevelItem.answer != 0 && (contestLevelItem.vote == null || contestLevelItem.vote != contestLevelItem.answer) && position < myDataset.size - 1 && AppState.now()
                .compareTo(myDataset[position + 1].open_time) < 0 && prevCompleted
        ) {
            isShowingDialog = true
            if (forceRevive) {
                revive(contestLevelItem.id)
            } else {
                mustRevive = true
                // performClick runs the ClickDispatcher3 listener set just above for this item,
                // whether or not the button is visible.
                holder.binding.btnRevive.performClick()
            }
        }
        // Opens the voting sheet for the first started, unvoted level bound while no sheet has
        // opened by itself, but only if the previous level was passed. The flag is set either way,
        // so later binds skip this block.
        if (!isShowingDialog && contestLevelItem.isStarted && contestLevelItem.vote == null) {
            if (prevCompleted) {
                showLevel(contestLevelItem,position);
            }
            isShowingDialog = true
        }
        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup, false);
        Helpers.applyBoldFontToView(holder.binding.txtLevel, false);
        Helpers.applyBoldFontToView(holder.binding.txtResult, false);
        Helpers.applyBoldFontToView(holder.binding.txtDetails, false);
        Helpers.applyBoldFontToView(holder.binding.txtState, false);
    }

    /**
     * Builds a sheet showing the level's question with one radio button per option. While the
     * level is started and unvoted the sheet sends a vote; otherwise it only shows the user's
     * answer and the correct answer and closes on tap.
     */
    private fun showLevel(item:PredictionContestService.PredictionContestLevel,position: Int) {
        val sheetLayout =
            layoutInflater.inflate(R.layout.sheet_prediction_contest_level, null)
        val bottomSheetDialog =
            BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(sheetLayout)
        Helpers.applyDialogWindowFlags(bottomSheetDialog)
        bottomSheetDialog.show()
        bottomSheetDialog.dismissWithAnimation = true
        Helpers.applyFontToViewGroup(sheetLayout as ViewGroup, false)
        // Stays at -1 until the radio group listener stores a chosen option id, so a tap without a
        // choice hits the warning below.
        var selectedOption = -1
        val btnVote = sheetLayout.findViewById<TextView>(R.id.txt_vote)
        val prgVote = sheetLayout.findViewById<View>(R.id.progress_vote)
        btnVote.setOnClickListener {
            if (item.isStarted && item.vote == null
            ) {
                // Users without a phone number are sent to the register screen instead of voting,
                // and the sheet is closed.
                if (AppState.currentUser?.phoneNumber.isNullOrBlank()) {
                    navController.navigate(R.id.navigation_register)
                    SnackbarHelper.showWarningShort(root, "برای شرکت در مسابقه باید ثبت نام کنید")
                    Helpers.logEvent("Prediction Contest Register Alert")
                    if (bottomSheetDialog.isShowing) bottomSheetDialog.dismiss()
                    return@setOnClickListener
                }
                if (selectedOption <=0) {
                    SnackbarHelper.showWarningLong(sheetLayout, "هیچ گزینه\u200cای انتخاب نکرده\u200cاید!")
                    return@setOnClickListener
                }
                if (mustRevive&&position > 0) {
                    showRevive(myDataset[position-1].id,myDataset[position-1].revive_amount)
                    if (bottomSheetDialog.isShowing) bottomSheetDialog.dismiss()
                }
                // Disabling the button and showing progress blocks a second request until one of
                // the callbacks below re-enables it.
                btnVote.isEnabled = false
                prgVote.visibility = View.VISIBLE
                val service = RetrofitClient.createService(
                    PredictionContestService::class.java
                )
                val call = service.predictLevel(
                    item.id,
                    selectedOption
                )
                // The vote call reports back with a Result, read only for success and
                // message.
                call.enqueue(object : Callback<PredictionContestService.Result> {
                    override fun onFailure(call: Call<PredictionContestService.Result>, t: Throwable) {
                        btnVote.isEnabled = true
                        prgVote.visibility = View.GONE
                        SnackbarHelper.showErrorLong(sheetLayout, "مشکلی در ثبت رای به وجود آمد!")
                    }

                    override fun onResponse(
                        call: Call<PredictionContestService.Result>,
                        response: Response<PredictionContestService.Result>
                    ) {
                        try {
                            val result = response.body();
                            // Only a body whose result is true counts as success. The return skips
                            // re-enabling the button, because the sheet has already been
                            // dismissed.
                            if (result != null && result.result) {
                                if (bottomSheetDialog.isShowing) bottomSheetDialog.dismiss()
                                vote(item.id, selectedOption)
                                return
                            } else {
                                // A server message is shown when it is present and not blank;
                                // otherwise the generic error text is shown. Any exception raised
                                // here is swallowed, and the button is still re-enabled below.
                                val msg = if (result != null) result.message else null
                                if (msg.isNullOrBlank()) SnackbarHelper
                                    .showErrorLong(sheetLayout, "مشکلی در ثبت رای به وجود آمد!")
                                else
                                    SnackbarHelper
                                        .showErrorLong(sheetLayout, msg)
                            }
                        } catch (ignored: Exception) {
                        }
                        btnVote.isEnabled = true
                        prgVote.visibility = View.GONE
                    }
                })

            } else {
                if (bottomSheetDialog.isShowing) bottomSheetDialog.dismiss()
            }
        }
        // When the level cannot be voted on, the button turns into an always-enabled
        // acknowledgement, which the else branch of its listener uses to dismiss. The result panel
        // shows "no answer" for a null vote. It shows the waiting text until answer is above 0.
        if (!(item.isStarted && item.vote == null)) {
            btnVote.text = "متوجه شدم"
            btnVote.isEnabled = true
            btnVote.setTextColor(Color.WHITE)
            btnVote.setBackgroundResource(R.drawable.social_bottom_sheet_confirm)
            val lvResult = sheetLayout.findViewById<LinearLayout>(R.id.linear_result)
            lvResult.visibility = View.VISIBLE
            val option = if (item.vote == null) "بدون پاسخ"
            else "گزینه " + item.vote
            sheetLayout.findViewById<TextView>(R.id.txt_option)
                .setText("پاسخ شما: " + option)
            val correctOption = if (item.answer > 0) "گزینه " + item.answer
            else "منتظر بمانید..."
            sheetLayout.findViewById<TextView>(R.id.txt_answer)
                .setText("پاسخ صحیح: " + correctOption)
        } else {
            val lvResult = sheetLayout.findViewById<LinearLayout>(R.id.linear_result)
            lvResult.visibility = View.GONE
        }
        sheetLayout.findViewById<TextView>(R.id.txt_title)
            .setText("مرحله " + item.id)
        sheetLayout.findViewById<TextView>(R.id.txt_question)
            .setText(item.question)
        var counter = 0
        // Each option id is stored as the button's tag so the radio group listener can turn a
        // checked button back into an option id.
        for (option in item.options) {
            val optionsRadioGroup = sheetLayout.findViewById<RadioGroup>(R.id.radiogroup_options)
            val radioButton = RadioButton(context)
            radioButton.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Helpers.dpToPx(48))
            radioButton.gravity = Gravity.CENTER_VERTICAL
            radioButton.setTextColor(ContextCompat.getColor(context!!, R.color.newUIGray1))
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            radioButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
            val itemText = "" + option.id + ") " + option.text
            radioButton.text = itemText
            radioButton.setTag(option.id)
            // Expired or voted levels show read-only buttons. The user's vote is checked in the
            // primary colour. The correct option is coloured green afterwards, so green wins when
            // the two are the same option.
            if (item.isExpired || item.vote != null) {
                radioButton.isEnabled = false
                val current = option.id
                val answer = item.vote
                if (answer != null && current == answer) {
                    radioButton.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.newUIPrimary
                        )
                    )
                    radioButton.isChecked = true
                }
                if (option.id == item.answer) radioButton.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.newUIGreen
                    )
                )
            }
            // Gives the rounded backgrounds by place in the list. With 4 options the order is top,
            // middle, middle, bottom. A single option gets only the top background, because the
            // counter 0 check comes first.
            if (counter == 0) radioButton.setBackgroundResource(R.drawable.social_bottom_sheet_text_top)
            else if (counter == item.options.size - 1) radioButton.setBackgroundResource(R.drawable.social_bottom_sheet_text_bottom)
            else radioButton.setBackgroundResource(R.drawable.social_bottom_sheet_text_middle)
            radioButton.setButtonDrawable(R.drawable.radio_button_inset)
            optionsRadioGroup.addView(radioButton)
            counter++
        }
        // RadioGroup gives an id to each added button that lacks one, so checkedId finds the
        // button. Its tag then gives the option id, which enables the vote button when it is above
        // 0.
        sheetLayout.findViewById<RadioGroup>(R.id.radiogroup_options)
            .setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
                val selectedRadioButton =
                    sheetLayout.findViewById<RadioButton>(checkedId)
                val optionId =
                    selectedRadioButton.tag.toString().toInt()
                selectedOption = optionId
                if (selectedOption > 0) {
                    btnVote.isEnabled = true
                    btnVote.setTextColor(Color.WHITE)
                    btnVote.setBackgroundResource(R.drawable.social_bottom_sheet_confirm)
                }
            }
        Helpers.applyFontToViewGroup(sheetLayout.findViewById<RadioGroup>(R.id.radiogroup_options) as ViewGroup)
        Helpers.applyBoldFontToView(btnVote, false)
        Helpers.applyBoldFontToView(
            sheetLayout.findViewById(R.id.txt_question),
            false
        )
        Helpers.applyBoldFontToView(
            sheetLayout.findViewById(R.id.txt_title),
            false
        )
        bottomSheetDialog.show()
    }



    /**
     * One row per level in myDataset.
     */
    override fun getItemCount(): Int {
        return myDataset.size
    }

    /**
     * Shows the revive offer for level number with the given amount. Confirming passes number to
     * the revive callback and closes the sheet, and cancelling only closes it.
     */
    internal fun showRevive(number: Int,amount: String?) {
        val sheetLayout =
            layoutInflater.inflate(R.layout.sheet_prediction_contest_revive, null)

        val bottomSheetDialog =
            BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(sheetLayout)
        Helpers.applyDialogWindowFlags(bottomSheetDialog)
        bottomSheetDialog.show()
        bottomSheetDialog.dismissWithAnimation = true

        sheetLayout.findViewById<TextView>(R.id.txt_message).text =
            "متاسفانه شما موفق به پاسخ صحیح به مرحله " + number + " نشده\u200cاید ولی می\u200cتوانید با پرداخت مبلغ " + amount + " از اعتبارتان به مسابقه بازگردید، آیا تمایل به انجام این کار دارید؟"
        sheetLayout.findViewById<TextView>(R.id.txt_confirm).setOnClickListener {
            revive(number)
            bottomSheetDialog.dismiss()
        }
        sheetLayout.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { onReviveCancelClick(bottomSheetDialog, it) }
        Helpers.applyFontToViewGroup(sheetLayout as ViewGroup, false)
        Helpers.applyBoldFontToView(
            sheetLayout.findViewById(R.id.txt_confirm),
            false
        )
        Helpers.applyBoldFontToView(
            sheetLayout.findViewById(R.id.txt_cancel),
            false
        )
        bottomSheetDialog.show()
    }

}
