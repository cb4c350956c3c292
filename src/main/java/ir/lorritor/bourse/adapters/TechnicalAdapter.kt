/*
 * Fills each RecyclerView row with an instrument's title, its market in parentheses and up to six
 * technical divergence lines, and sends a row tap to the instrument screen with the signal's id
 * and title. onBindViewHolder sets the name and market, then populateTechnical decides for each
 * indicator whether its group is shown and calls bindSignal for the shown ones. bindSignal builds
 * one styled line from spans: a muted lead-in, the getShortStatus text, a green or red
 * getSignLabel text, a muted connector and the formatted date. Only the volume indicator passes
 * isVolumeIndex, which switches each helper to its volume mapping.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher9
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.ApiCallbacks
import ir.lorritor.bourse.databinding.TechnicalRowBinding
import java.util.Date

/**
 * navController is a constructor property because onRowClick reads it through the adapter passed
 * to it; the item count follows myDataset's size.
 */
class TechnicalAdapter(private val myDataset: List<ApiCallbacks.GeneralSignal>, private val navController: NavController)
    : RecyclerView.Adapter<TechnicalAdapter.TechnicalViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder; as a lateinit property, reading it before the
     * first holder is created throws.
     */
    private lateinit var context: Context
    class TechnicalViewHolder(val binding: TechnicalRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each indicator is shown only when its value is not 0 and its date is not null. If
     * technicalSignals is null, every date check yields null, so all six groups are hidden. Every
     * branch sets visibility either way because rows are recycled and would otherwise keep a
     * previous row's state.
     */
    private fun populateTechnical(signalRow: TechnicalRowBinding, signal: ApiCallbacks.GeneralSignal) {
        // MACD
        if(signal.technicalSignals?.macd != 0 && signal.technicalSignals?.macdDate != null) {
            bindSignal(
                signal.technicalSignals?.macd!!,
                signal.technicalSignals?.macdDate!!,
                signalRow.txtMacd,
                signalRow.txtMacdHeader
            )
            signalRow.groupMacd.visibility = View.VISIBLE
        } else {
            signalRow.groupMacd.visibility = View.GONE
        }

        // RSI
        if(signal.technicalSignals?.rsi != 0 && signal.technicalSignals?.rsiDate != null) {
            bindSignal(
                signal.technicalSignals?.rsi!!,
                signal.technicalSignals?.rsiDate!!,
                signalRow.txtRsi,
                signalRow.txtRsiHeader
            )
            signalRow.groupRsi.visibility = View.VISIBLE
        } else {
            signalRow.groupRsi.visibility = View.GONE
        }

        // VOLUME
        if(signal.technicalSignals?.volume != 0 && signal.technicalSignals?.volumeDate != null) {
            // Volume is the only indicator passed isVolumeIndex = true, so its text uses the
            // volume mappings in the helpers below.
            bindSignal(
                signal.technicalSignals?.volume!!,
                signal.technicalSignals?.volumeDate!!,
                signalRow.txtVolume,
                signalRow.txtVolumeHeader, true
            )
            signalRow.groupVolume.visibility = View.VISIBLE
        } else {
            signalRow.groupVolume.visibility = View.GONE
        }

        /**
         * Stoch, CCI and MFI follow the same shown-or-gone pattern as the three above.
         */
        if(signal.technicalSignals?.stoch != 0 && signal.technicalSignals?.stochDate != null) {
            bindSignal(
                signal.technicalSignals?.stoch!!,
                signal.technicalSignals?.stochDate!!,
                signalRow.txtStoch,
                signalRow.txtStochHeader
            )
            signalRow.groupStoch.visibility = View.VISIBLE
        } else {
            signalRow.groupStoch.visibility = View.GONE
        }

        if(signal.technicalSignals?.cci != 0 && signal.technicalSignals?.cciDate != null) {
            bindSignal(
                signal.technicalSignals?.cci!!,
                signal.technicalSignals?.cciDate!!,
                signalRow.txtCci,
                signalRow.txtCciHeader
            )
            signalRow.groupCci.visibility = View.VISIBLE
        } else {
            signalRow.groupCci.visibility = View.GONE
        }

        if(signal.technicalSignals?.mfi != 0 && signal.technicalSignals?.mfiDate != null) {
            bindSignal(
                signal.technicalSignals?.mfi!!,
                signal.technicalSignals?.mfiDate!!,
                signalRow.txtMfi,
                signalRow.txtMfiHeader
            )
            signalRow.groupMfi.visibility = View.VISIBLE
        } else {
            signalRow.groupMfi.visibility = View.GONE
        }

    }

    companion object {
        // A row's tap (also run by ClickDispatcher9 type 0).
        fun onRowClick(signal: ApiCallbacks.GeneralSignal, adapter: TechnicalAdapter, view: View) {
            // The instrument destination receives the keys id and title, both taken straight from
            // the tapped signal.
            val bundle = Bundle()
            bundle.putString("id", signal.id)
            bundle.putString("title", signal.title)
            adapter.navController.navigate(R.id.navigation_instrument, bundle)
        }


        /**
         * A null value, a zero value or a null date gives only the muted fallback label. Otherwise
         * the first piece is assigned and four more are appended, so the order of steps is the
         * order on screen. Example: value -2 with isVolumeIndex false gives the lead-in, the -2
         * short status, the negative label in red, the connector, then the date.
         */
        fun bindSignal(
            value: Int?,
            revertedAt: Date?,
            txtValue: TextView,
            txtHeader: TextView,
            isVolumeIndex: Boolean = false
        ) {
            if (value == null || value == 0 || revertedAt == null) {
                val notSeenText = SpannableString("عدم مشاهده واگرایی")
                // Gray colour and 0.8 relative size mark this as secondary text. Each span covers
                // the whole string with exclusive bounds, so it does not spread onto text appended
                // later.
                notSeenText.setSpan(ForegroundColorSpan(ContextCompat.getColor(txtValue.context, R.color.newUIGray3)), 0, notSeenText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                notSeenText.setSpan(RelativeSizeSpan(0.8f), 0, notSeenText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                txtValue.text = notSeenText
            } else {
                val watchText = SpannableString("مشاهده ")
                watchText.setSpan(ForegroundColorSpan(ContextCompat.getColor(txtValue.context, R.color.newUIGray3)), 0, watchText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                watchText.setSpan(RelativeSizeSpan(0.8f), 0, watchText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Assigning the text here, rather than appending, replaces whatever a recycled row
                // held before the appends begin.
                txtValue.text = watchText

                val indexStatusText = SpannableString(getShortStatus(value, isVolumeIndex))
                indexStatusText.setSpan(ForegroundColorSpan(ContextCompat.getColor(txtValue.context, R.color.newUIGray1)), 0, indexStatusText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                txtValue.append(indexStatusText)

                val signStatusText = SpannableString(getSignLabel(value, isVolumeIndex))
                // The colour follows the raw sign, not the label. For the volume index a negative
                // value still gets the positive label from getSignLabel but is coloured red.
                signStatusText.setSpan(ForegroundColorSpan(if(value > 0) ContextCompat.getColor(txtValue.context, R.color.newUIGreen) else ContextCompat.getColor(txtValue.context, R.color.newUIRed)), 0, signStatusText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                txtValue.append(signStatusText)

                val daysCountText = SpannableString(" در تاریخ ")
                daysCountText.setSpan(ForegroundColorSpan(ContextCompat.getColor(txtValue.context, R.color.newUIGray3)), 0, daysCountText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                daysCountText.setSpan(RelativeSizeSpan(0.8f), 0, daysCountText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                txtValue.append(daysCountText)

                val sRevertedText = SpannableString(Helpers.Factory.formatDate(revertedAt, "y/m/d"))
                sRevertedText.setSpan(ForegroundColorSpan(ContextCompat.getColor(txtValue.context, R.color.newUIGray1)), 0, sRevertedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                txtValue.append(sRevertedText)
            }
        }

        /**
         * Without isVolumeIndex, each of -3..3 maps to its own long label, 0 has its own text, and
         * any other value gives "-". For the volume index, only 1, 2 and 3 give a label, all three
         * the same one; zero, negative and out-of-range values give "-".
         */
        fun getStatusText(value: Int, isVolumeIndex: Boolean = false): String {
            if(!isVolumeIndex) {
                return when (value) {
                    -3 -> "واگرایی شدید منفی"
                    -2 -> "واگرایی منفی"
                    -1 -> "واگرایی خفیف منفی"
                    0 -> "ندارد"
                    1 -> "واگرایی خفیف مثبت"
                    2 -> "واگرایی مثبت"
                    3 -> "واگرایی شدید مثبت"
                    else -> "-"
                }
            }
            return when (value) {
                -3 -> "-"
                -2 -> "-"
                -1 -> "-"
                0 -> "-"
                1 -> "واگرایی مثبت"
                2 -> "واگرایی مثبت"
                3 -> "واگرایی مثبت"
                else -> "-"
            }
        }

        /**
         * Unlike getStatusText, this drops the sign: -3 and 3 share a text, as do -2 and 2, and -1
         * and 1, because bindSignal appends getSignLabel right after it. The trailing space keeps
         * the two apart. With isVolumeIndex, 1..3 share one text and everything else gives "-".
         */
        fun getShortStatus(value: Int, isVolumeIndex: Boolean = false): String {
            if(!isVolumeIndex) {
                return when (value) {
                    -3 -> "واگرایی عادی "
                    -2 -> "واگرایی "
                    -1 -> "واگرایی مخفی "
                    0 -> "ندارد"
                    1 -> "واگرایی مخفی "
                    2 -> "واگرایی "
                    3 -> "واگرایی عادی "
                    else -> "-"
                }
            }

            return when (value) {
                -3 -> "-"
                -2 -> "-"
                -1 -> "-"
                0 -> "-"
                1 -> "واگرایی "
                2 -> "واگرایی "
                3 -> "واگرایی "
                else -> "-"
            }
        }

        /**
         * A negative value gives the negative label, a positive value the positive one, and zero
         * an empty string. With isVolumeIndex, the positive label is returned for any value,
         * including zero and negatives.
         */
        fun getSignLabel(value: Int, isVolumeIndex: Boolean = false): String {
            if(!isVolumeIndex) {
                return when {
                    value < 0 -> "منفی"
                    value > 0 -> "مثبت"
                    else -> ""
                }
            }

            return "مثبت"
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TechnicalViewHolder {
        // create a new view
        context = parent.context
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        val binding = TechnicalRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TechnicalViewHolder(binding)
    }
    // replace the contents of a view
    override fun onBindViewHolder(holder: TechnicalViewHolder, position: Int) {
        val signal = myDataset[position]

        holder.binding.txtName.text = signal.title
        // The else branch clears the market text so a recycled row does not show an earlier
        // instrument's market.
        if(signal.bazar.isNotEmpty())
            holder.binding.txtBazar.text = "(" + signal.bazar + ")"
        else
            holder.binding.txtBazar.text = ""

        populateTechnical(holder.binding, signal)

        // A new listener is set on every bind so that a tap carries the signal now shown in this
        // row, together with type 0 and this adapter.
        holder.binding.root.setOnClickListener(ClickDispatcher9(0, signal, this))

        // Fonts are reapplied on each bind, after the text is set. The bold call on txtName comes
        // after the group-wide call, so the name's font is the last one set.
        Helpers.Factory.applyFontToViewGroup(holder.binding.root as ViewGroup)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtName, false)
    }
}
