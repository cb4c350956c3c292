/*
 * Wraps an inflated layout that shows a date text next to a cancel icon. setDateText shows a date
 * and, when the view is cancelable, reveals the icon and indents the text. Tapping the icon
 * notifies the listener and writes emptyText back. emptyText is both the text shown when there is
 * no date and the marker that hasDateSelected compares against.
 */
package ir.lorritor.bourse

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import ir.lorritor.bourse.databinding.SelectDateComponentBinding

class SelectDateComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnDateCancelListener {
        fun onCancel()
    }

    private var emptyText = "\u0627\u0645\u0631\u0648\u0632"
    private var cancelable = true
    private var cancelListener: OnDateCancelListener? = null

    /**
     * Inflating with attachToParent true makes the layout child 0 of this FrameLayout.
     */
    private var _binding: SelectDateComponentBinding? = SelectDateComponentBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * After onDetachedFromWindow clears _binding, the getter binds child 0 again, so the view
     * still works when it is reattached.
     */
    val binding: SelectDateComponentBinding get() = _binding ?: SelectDateComponentBinding.bind(getChildAt(0)).also { _binding = it }

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SelectDateComponent, defStyleAttr, 0)

        val compact = typedArray.getBoolean(R.styleable.SelectDateComponent_compact, false)
        val hint = typedArray.getString(R.styleable.SelectDateComponent_hint)
        cancelable = typedArray.getBoolean(R.styleable.SelectDateComponent_cancelable, true)
        typedArray.recycle()

        if (compact) {
            binding.container.setBackgroundResource(R.drawable.bg_timeframe_component_small)
        }

        // A blank hint keeps the layout's own text. A hint is the text with no date, so cancel
        // writes it back and hasDateSelected compares against it.
        if (hint != null && !hint.isBlank()) {
            emptyText = hint
            binding.txtDate.text = hint
        }

        // The listener is called before the text is reset, so getDateText inside onCancel still
        // returns the old date.
        binding.imgDateCancel.setOnClickListener {
            cancelListener?.onCancel()
            binding.txtDate.text = emptyText
            binding.imgDateCancel.visibility = View.GONE
            binding.txtDate.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Stays true for any text other than emptyText. setDefaultEmptyText changes what this compares
     * against without changing the text on screen.
     */
    fun hasDateSelected(): Boolean = binding.txtDate.text != emptyText

    fun setDateCancelListener(listener: OnDateCancelListener) {
        cancelListener = listener
    }

    fun setDefaultEmptyText(default: String) {
        this.emptyText = default
    }

    fun setDateText(date: String) {
        binding.txtDate.text = date
        if (cancelable) {
            binding.imgDateCancel.visibility = View.VISIBLE
            // The 16dp left indent applies only while the icon is shown. Cancel resets all four
            // padding sides to zero.
            binding.txtDate.setPadding(Helpers.dpToPx(16), 0, 0, 0)
        }
    }

    fun getDateText(): String = binding.txtDate.text.toString()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
