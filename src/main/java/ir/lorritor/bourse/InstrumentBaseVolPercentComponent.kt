/*
 * Shows how much of a base volume has traded, both as a rounded percent label and as a guideline
 * position. Both methods divide tradeVol by baseVol and cap the ratio at 1.
 */
package ir.lorritor.bourse

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import ir.lorritor.bourse.databinding.InstrumentBaseVolPercentComponentBinding
import kotlin.math.roundToInt

class InstrumentBaseVolPercentComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    val binding: InstrumentBaseVolPercentComponentBinding =
        InstrumentBaseVolPercentComponentBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private var constraintSet: ConstraintSet? = null

    fun formatBaseVolPercent(tradeVol: Long, baseVol: Long): String {
        var persentNumber = tradeVol.toFloat() / baseVol
        // 0/0 gives NaN and a zero baseVol gives infinity; both read 0%. Traded 150 over 100 is
        // capped at 1 and reads 100%.
        persentNumber =
            if (persentNumber.isNaN() || persentNumber.isInfinite() || persentNumber.isNaN()) 0f
            else if (persentNumber > 1f) 1f
            else persentNumber
        return "${(persentNumber * 100).roundToInt()}% حجم مبنا"
    }

    fun updateGuideline(tradeVol: Long, baseVol: Long) {
        // The first call snapshots the constraints, and later calls restore that snapshot.
        if (constraintSet == null)
            constraintSet = ConstraintSet().also { it.clone(binding.constraintBaseVolPercent) }
        else
            constraintSet?.applyTo(binding.constraintBaseVolPercent)

        var persent = tradeVol.toFloat() / baseVol
        if (persent.isNaN() || persent.isInfinite() || persent.isNaN())
            return
        persent = if (persent > 1f) 1f else persent
        // The guideline sits at 1 minus the ratio, so 0.25 places it at 0.75. NaN or infinite
        // ratios returned early above.
        binding.guidelinePriceUp.setGuidelinePercent(1 - persent)
    }
}
