/*
 * Inflates a membership row into this FrameLayout and, during construction, fills its title,
 * subtitle, icon, icon tint and colour swatch from XML attributes; the marquee methods hand the
 * title view to Helpers.
 */
package ir.lorritor.bourse

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.widget.ImageViewCompat

import ir.lorritor.bourse.databinding.MembershipMoreComponentBinding

class MembershipMoreComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(
    context, attrs, defStyle
) {
    private var _binding: MembershipMoreComponentBinding? =
        MembershipMoreComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Non-null view of _binding, which is set at construction and never cleared here.
     */
    val binding: MembershipMoreComponentBinding
        get() = _binding!!

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.MembershipMoreComponent, defStyle, 0
        )


        val title = typedArray.getString(R.styleable.MembershipMoreComponent_title)
        val subtitle = typedArray.getString(R.styleable.MembershipMoreComponent_subtitle)

        // A missing icon gives 0, and a missing colour gives 0, a transparent colour int rather
        // than a resource id; the tint list may be null.
        val iconResource = typedArray.getResourceId(R.styleable.MembershipMoreComponent_icon, 0)
        val colorResource = typedArray.getColor(R.styleable.MembershipMoreComponent_color, 0)
        val tintStateList = typedArray.getColorStateList(R.styleable.MembershipMoreComponent_tint)
        // Recycled once every value has been read; only the locals are used afterwards.
        typedArray.recycle()


        binding.txtTitle.text = title
        binding.txtSubtitle.text = subtitle
        binding.imgIcon.setImageResource(iconResource)
        ImageViewCompat.setImageTintList(binding.imgIcon, tintStateList)
        binding.imgColor.setBackgroundColor(colorResource)

        // The subtitle view is removed from the layout when the attribute is absent or empty, so
        // the title keeps the space.
        if (subtitle == null || subtitle.isEmpty()) {
            binding.txtSubtitle.visibility = GONE
        }

    }

    fun startTitleMarquee() {
        Helpers.startMarquee(binding.txtTitle)
    }
    fun stopTitleMarquee() {
        Helpers.stopMarquee(binding.txtTitle)
    }

}
