package ir.tapsell.plus

import android.app.Activity
import android.app.Dialog
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.PrefsStore
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.PollApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The poll MainActivity offers once the user has loaded (v2/poll): an open poll whose minimum
 * open count the app has reached is shown as a dialog with one row per option, a radio button
 * ("radio" options, one choice) or a check box, plus a text field for options that take a custom
 * text. The text field shows only while its option is checked (showInputs, also CheckedChangeListener
 * mode 5). The submit button sends the votes (PollVoteSubmit, also SharedClickListener kind 2).
 */
class PollDialog {
    class Row(
        @JvmField val button: CompoundButton?,
        @JvmField val input: EditText?,
        @JvmField val requestsRating: Boolean
    )

    @JvmField
    val rows = ArrayList<Row>()

    @JvmField
    var poll: PollApi.Poll? = null

    fun load(activity: Activity) {
        RetrofitClient.createService(PollApi::class.java).getPoll()
            .enqueue(object : Callback<PollApi.PollResult> {
                override fun onResponse(
                    call: Call<PollApi.PollResult>,
                    response: Response<PollApi.PollResult>
                ) {
                    val found = response.body()?.pollItem ?: return
                    if (!found.isPollOpen) return
                    if (PrefsStore.openCount < (found.openCountThreshold ?: 0)) return
                    if (activity.isFinishing) return
                    show(activity, found)
                }

                override fun onFailure(call: Call<PollApi.PollResult>, t: Throwable) {
                }
            })
    }

    private fun show(activity: Activity, found: PollApi.Poll) {
        poll = found
        rows.clear()
        val dialog = Dialog(activity, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val pad = Helpers.dpToPx(16)
        val content = LinearLayout(activity)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(pad, pad, pad, pad)
        content.setBackgroundResource(R.color.colorDialogBackground)

        val title = TextView(activity)
        title.text = found.titleText
        content.addView(title)
        if (found.image.isNotBlank()) {
            val image = ImageView(activity)
            image.adjustViewBounds = true
            Picasso.get().load(found.image).into(image)
            content.addView(image)
        }
        val message = TextView(activity)
        message.text = found.messageText
        content.addView(message)

        val radios = RadioGroup(activity)
        content.addView(radios)
        for (option in found.optionList) {
            val button: CompoundButton = if (option.optionType == "radio") RadioButton(activity) else CheckBox(activity)
            button.text = option.optionName
            var input: EditText? = null
            if (option.optionType == "radio") {
                radios.addView(button)
            } else {
                content.addView(button)
            }
            if (option.hasCustomText) {
                input = EditText(activity)
                input.hint = option.hint
                input.inputType = InputType.TYPE_CLASS_TEXT
                input.visibility = View.GONE
                content.addView(input)
            }
            rows.add(Row(button, input, option.isRated))
            button.setOnCheckedChangeListener { _, _ -> showInputs() }
        }

        val submit = Button(activity)
        submit.text = "ارسال"
        submit.setOnClickListener { PollVoteSubmit.submit(this, activity, dialog) }
        content.addView(submit)

        val scroll = ScrollView(activity)
        scroll.addView(content)
        dialog.setContentView(scroll, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        Helpers.applyFontToViewGroup(content)
        dialog.show()
    }

    /**
     * Content shows when its toggle is checked or missing, and hides when the toggle is unchecked.
     * Rows without content are skipped.
     */
    fun showInputs() {
        for (row in rows) {
            if (row.button != null && row.button!!.isChecked && row.input != null) {
                row.input!!.visibility = View.VISIBLE
            } else if (row.button == null && row.input != null) {
                row.input!!.visibility = View.VISIBLE
            } else if (row.input != null) {
                row.input!!.visibility = View.GONE
            }
        }
    }
}
