/*
 * A FrameLayout row that inflates its own layout, reads a title and icon from XML attributes, and
 * shows an optional status badge. Each colour setter sets its background drawable, then hands off
 * to setStatus, which fills in the text and makes the badge visible.
 */
package ir.lorritor.gold.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.GoldProfileRowComponentBinding

class GoldProfileRowComponent @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
  /**
   * Inflated and attached to this view during construction. Nothing shown sets it back to null, so
   * the binding getter's !! holds.
   */
  private var _binding: GoldProfileRowComponentBinding? = GoldProfileRowComponentBinding.inflate(LayoutInflater.from(context), this, true)
  val binding: GoldProfileRowComponentBinding
    get() = _binding!!

  init {
    // The icon falls back to resource id 0 when the attribute is missing. The TypedArray is
    // recycled once both values have been read.
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GoldProfileRowComponent, defStyle, 0)
    val title = typedArray.getString(R.styleable.GoldProfileRowComponent_title)
    val icon = typedArray.getResourceId(R.styleable.GoldProfileRowComponent_icon, 0)
    typedArray.recycle()

    binding.txtTitle.text = title
    binding.imgIcon.setImageResource(icon)
  }

  /**
   * The badge becomes visible only through one of the colour setters, and no shown code hides it
   * again.
   */
  private fun setStatus(status: String) {
    binding.txtStatus.text = status
    binding.txtStatus.isVisible = true
  }

  fun reset() {}

  fun setStatusBlue(status: String) {
    binding.txtStatus.setBackgroundResource(R.drawable.bg_gold_profile_row_status_blue)
    setStatus(status)
  }

  fun setStatusGray(status: String) {
    binding.txtStatus.setBackgroundResource(R.drawable.bg_gold_profile_row_status_gray)
    setStatus(status)
  }

  fun setStatusGreen(status: String) {
    binding.txtStatus.setBackgroundResource(R.drawable.bg_gold_profile_row_status_green)
    setStatus(status)
  }

  fun setStatusOrange(status: String) {
    binding.txtStatus.setBackgroundResource(R.drawable.bg_gold_profile_row_status_orange)
    setStatus(status)
  }

  fun setStatusRed(status: String) {
    binding.txtStatus.setBackgroundResource(R.drawable.bg_gold_profile_row_status_red)
    setStatus(status)
  }
}
