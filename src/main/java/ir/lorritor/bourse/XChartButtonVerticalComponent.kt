/*
 * A vertical variant of the chart toggle button: the title and optional icon come from XML
 * attributes, and each toggle switches between white-on-active and label-coloured-on-inactive
 * looks with vertical backgrounds. onContainerClick flips the state through activate or
 * deactivate, then tells the single listener, if one is set, about the new state. Calling activate
 * or deactivate from code changes only the look and tells the listener nothing. Without an icon,
 * the title is centred on its own.
 */
package ir.lorritor.bourse

import ir.tapsell.plus.ClickDispatcher5
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import ir.lorritor.bourse.databinding.XchartButtonVerticalComponentBinding

class XChartButtonVerticalComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var _binding: XchartButtonVerticalComponentBinding? = null
    val binding: XchartButtonVerticalComponentBinding
        get() = _binding!!
    /**
     * init never calls updateAppearance, so the layout's own colours stay until activate or
     * deactivate is first called.
     */
    private var isActive: Boolean = false
    private var clickListener: ActiveChangeListener? = null

    init {
        _binding = XchartButtonVerticalComponentBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

        val a = context.obtainStyledAttributes(
            attrs, R.styleable.XChartButtonVerticalComponent, defStyle, NO_VALUE
        )

        val titleAttr = a.getString(R.styleable.XChartButtonVerticalComponent_title)
        // Is 0 when no icon attribute is given, and that 0 is what the check below uses to hide
        // the icon.
        val iconAttr = a.getResourceId(R.styleable.XChartButtonVerticalComponent_icon, NO_VALUE)
        a.recycle()

        binding.txtTitle.text = titleAttr

        binding.imgIcon.setImageResource(iconAttr)

        // Built with this component and kind 23, which differs from the 22 used by the horizontal
        // button.
        binding.container.setOnClickListener(ClickDispatcher5(this, 23))

        if (iconAttr == NO_VALUE) {
            binding.imgIcon.visibility = GONE

            // Without an icon the title wraps its content, has its margins cleared and is centred
            // by layout gravity in its parent instead of being stretched.
            val txtTitleLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            txtTitleLayoutParams.setMargins(0, 0, 0, 0)
            txtTitleLayoutParams.gravity = Gravity.CENTER

            binding.txtTitle.layoutParams = txtTitleLayoutParams
        }
        // Applied to the whole container after the title text is set.
        Helpers.applyBoldFontToView(binding.container)
    }

    fun activate() {
        isActive = true
        updateAppearance()
    }

    fun deactivate() {
        isActive = false
        updateAppearance()
    }

    private fun updateAppearance() {
        if (isActive) {
            binding.txtTitle.setTextColor(Color.WHITE)
            ImageViewCompat.setImageTintList(binding.imgIcon, ColorStateList.valueOf(Color.WHITE))
            binding.container.setBackgroundResource(R.drawable.bg_xchart_button_vertical_active)
        } else {
            binding.txtTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.newUILabelPrimary
                )
            )
            ImageViewCompat.setImageTintList(
                binding.imgIcon, ContextCompat.getColorStateList(
                    context,
                    R.color.newUILabelPrimary
                )
            )
            binding.container.setBackgroundResource(R.drawable.bg_xchart_button_vertical_inactive)
        }
    }

    fun setXChartButtonClickListener(listener: ActiveChangeListener) {
        clickListener = listener
    }

    companion object {
        // Toggles the button and reports the new state (also run by ClickDispatcher5 kind 23).
        fun onContainerClick(component: XChartButtonVerticalComponent, view: View) {
            with(component) {
                if (isActive)
                    deactivate()
                else
                    activate()

                // isActive is read after the toggle, so the listener receives the state that is
                // now shown.
                clickListener?.onActiveChanged(isActive)
            }
        }

        private const val NO_VALUE = 0
    }

    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda; the horizontal button's
     * plain interface needs an object expression instead.
     */
    fun interface ActiveChangeListener {
        fun onActiveChanged(isActive: Boolean)
    }
}
