/*
 * Builds the views for the fund screens in code: styled text, cards, badges, legends, progress
 * rows, two-column grids, proportion bars and a bottom sheet, all from the held context. Sizes are
 * passed in dp and turned into pixels here. Colours are passed as resource ids, except where a
 * @ColorInt is taken. Most builders start from createStyledText or one of the two LinearLayout
 * factories and attach LinearLayout params, so their results expect a LinearLayout parent unless
 * the caller replaces the params. Only showQuestionsSheet displays anything itself; every other
 * method just returns a view for the caller to add.
 */
package ir.lorritor.bourse.ui.fundamental

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.tapsell.plus.FlowLayout
import ir.tapsell.plus.RatioBar

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Holds nothing but the context, and each call builds new views, so one instance can serve a whole
 * screen.
 */
class FundViews(val context: Context) {

    fun getColor(@ColorRes res: Int): Int = ContextCompat.getColor(context, res)

    /**
     * Scales by screen density and rounds to whole pixels; at density 2.75, 12f gives 33.
     */
    fun dpToPx(v: Float): Int = (v * context.resources.displayMetrics.density).roundToInt()

    enum class FontWeight { REGULAR, MEDIUM, BOLD }

    @JvmOverloads
    fun createStyledText(
        s: CharSequence,
        sizeDp: Float,
        @ColorRes colorRes: Int = R.color.newUILabelPrimary,
        weight: FontWeight = FontWeight.REGULAR,
        ltr: Boolean = false
    ): TextView {
        return TextView(context).apply {
            setText(s)
            // The size is set in pixels from dpToPx, so it follows screen density only and is
            // rounded to a whole pixel.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(sizeDp).toFloat())
            setTextColor(getColor(colorRes))
            if (ltr) textDirection = View.TEXT_DIRECTION_LTR
            // The weight picks which Helpers.Factory font call styles the view. createToggleChip
            // and createBadge use BOLD for their emphasised state.
            when (weight) {
                FontWeight.REGULAR -> Helpers.Factory.applyFontToView(this, true)
                FontWeight.MEDIUM  -> Helpers.Factory.applyBoldFontToView(this, true)
                FontWeight.BOLD    -> Helpers.Factory.applyLightFontToView(this, true)
            }
        }
    }

    /**
     * Captions are forced right-to-left and carry their own top margin, so they are meant to be
     * added straight into a vertical LinearLayout.
     */
    fun createCaption(s: CharSequence): TextView = createStyledText(s, 11f, R.color.fundTextSecondary).apply {
        textDirection = View.TEXT_DIRECTION_RTL
        layoutParams = createVerticalParams(top = dpToPx(8f))
    }

    fun createSectionTitle(s: String): TextView = createStyledText(s, 12f, R.color.fundTextSecondary, FontWeight.MEDIUM).apply {
        layoutParams = createVerticalParams(top = dpToPx(14f), bottom = dpToPx(8f))
    }

    fun createDescription(s: CharSequence): TextView = createStyledText(s, 13f).apply {
        textDirection = View.TEXT_DIRECTION_RTL
        setLineSpacing(0f, 1.5f)
        layoutParams = createVerticalParams(bottom = dpToPx(10f))
    }

    @JvmOverloads
    fun createEmptyMessage(s: String = "داده\u200cای منتشر نشده است"): TextView = createStyledText(s, 13f, R.color.fundTextSecondary).apply {
        this.gravity = Gravity.CENTER
        setPadding(0, dpToPx(20f), 0, dpToPx(20f))
        layoutParams = createVerticalParams()
    }

    @JvmOverloads
    fun createVerticalParams(top: Int = 0, bottom: Int = 0): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            this.topMargin = top
            this.bottomMargin = bottom
        }
    }

    /**
     * Zero width with weight 1 makes siblings share the row equally. The start margin separates a
     * column from the one before it.
     */
    fun createWeightedParams(start: Int = 0): LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
        marginStart = start
    }

    fun createVerticalLayout(): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }

    fun createHorizontalLayout(): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun createDivider(): View = View(context).apply {
        setBackgroundColor(getColor(R.color.fundBorder))
        // The height is at least one pixel, even on a density where 1dp would round to zero.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, dpToPx(1f)))
    }

    @JvmOverloads
    fun createRoundedDrawable(
        @ColorRes colorRes: Int,
        radiusDp: Float,
        @ColorRes strokeRes: Int? = null,
        strokeDp: Float = 0f,
        dashDp: Float = 0f
    ): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(getColor(colorRes))
        drawable.cornerRadius = dpToPx(radiusDp).toFloat()
        if (strokeRes != null) {
            // The stroke width is computed directly from the density and then floored at 1 px. For
            // example, 0.4dp at density 1 rounds to 0 and becomes 1.
            val strokeWidthPx = Math.max(1, (strokeDp * context.resources.displayMetrics.density).roundToInt())
            if (dashDp > 0f) {
                // The gap is 70% of the dash. At density 2 with dashDp 4, the dash is 8 px and the
                // gap is round(5.6) = 6 px.
                drawable.setStroke(strokeWidthPx, getColor(strokeRes), dpToPx(dashDp).toFloat(), dpToPx(dashDp * 0.7f).toFloat())
            } else {
                drawable.setStroke(strokeWidthPx, getColor(strokeRes))
            }
        }
        return drawable
    }

    fun createCard(): LinearLayout = createVerticalLayout().apply {
        background = createRoundedDrawable(R.color.newUIBG2, 8f, R.color.fundBorder, 1f)
        val pad = dpToPx(12f)
        setPadding(pad, pad, pad, pad)
    }

    fun createBarDrawable(@ColorRes fillRes: Int): Drawable {
        val background = ColorDrawable(getColor(R.color.fundBorder))
        val progress = ColorDrawable(getColor(fillRes))
        val layerDrawable = LayerDrawable(arrayOf(background, progress))
        // The fill layer is inset one pixel from the bottom, so a thin strip of the border colour
        // always shows under the fill.
        layerDrawable.setLayerInset(1, 0, 0, 0, Math.max(1, dpToPx(1f)))
        return layerDrawable
    }

    /**
     * A null iconColor means a plain entry gets no icon, while a dashed entry falls back to the
     * default dashed colour.
     */
    class LegendEntry(val iconColor: Int?, val label: CharSequence, val dashed: Boolean = false)

    fun createEntriesView(entries: List<LegendEntry>, vertical: Boolean = false): ViewGroup {
        /**
         * A vertical legend stacks one entry per row. Otherwise entries go into a FlowLayout given
         * 12dp and 6dp spacing.
         */
        val container: ViewGroup = if (vertical) createVerticalLayout() else FlowLayout(context, dpToPx(12f), dpToPx(6f))
        entries.forEach { entry ->
            val entryLayout = createHorizontalLayout()
            // let returns addView's Unit, so the elvis branch runs only when iconColor is null,
            // and then draws a dashed line in its default colour.
            if (entry.dashed) entry.iconColor?.let { entryLayout.addView(createDashedLine(it)) } ?: entryLayout.addView(createDashedLine())
            else entry.iconColor?.let { entryLayout.addView(createColorDot(it)) }
            entryLayout.addView(createStyledText(entry.label, 11f, R.color.fundTextSecondary))
            if (vertical) container.addView(entryLayout, createVerticalParams(bottom = dpToPx(4f))) else container.addView(entryLayout)
        }
        container.layoutParams = createVerticalParams(top = dpToPx(10f))
        return container
    }

    fun createColorDot(@ColorInt colorInt: Int): View = View(context).apply {
        background = GradientDrawable().apply {
            setColor(colorInt)
            cornerRadius = dpToPx(2f).toFloat()
        }
        layoutParams = LinearLayout.LayoutParams(dpToPx(10f), dpToPx(10f)).apply {
            marginEnd = dpToPx(4f)
        }
    }

    /**
     * The default colour is resolved on each call, through getColor on this class.
     */
    fun createDashedLine(@ColorInt lineColor: Int = getColor(R.color.fundTextSecondary)): View {
        return object : View(context) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = dpToPx(1.5f).toFloat()
                this.color = lineColor
                pathEffect = DashPathEffect(floatArrayOf(dpToPx(3f).toFloat(), dpToPx(2f).toFloat()), 0f)
            }

            // Dashed stroke through the vertical centre of the view
            override fun onDraw(canvas: Canvas) {
                canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
            }
        }.apply {
            layoutParams = LinearLayout.LayoutParams(dpToPx(14f), dpToPx(10f)).apply {
                marginEnd = dpToPx(4f)
            }
        }
    }

    fun createToggleChip(label: String, on: Boolean, onClick: () -> Unit): TextView = createStyledText(
        label, 13f,
        if (on) R.color.fundPrimary else R.color.fundTextSecondary,
        if (on) FontWeight.BOLD else FontWeight.REGULAR
    ).apply {
        gravity = Gravity.CENTER
        // The selected chip gets a filled container with no border. The unselected one gets the
        // card background with a 1dp control border, so both states keep the same 16dp corners.
        background = if (on) createRoundedDrawable(R.color.fundPrimaryContainer, 16f)
        else createRoundedDrawable(R.color.newUIBG2, 16f, R.color.fundControlBorder, 1f)
        setPadding(dpToPx(12f), 0, dpToPx(12f), 0)
        minHeight = dpToPx(34f)
        setOnClickListener { onClick() }
    }

    fun createActionButton(label: String, onClick: () -> Unit): TextView = createStyledText(
        label, 13f, R.color.newUILabelBlue, FontWeight.MEDIUM
    ).apply {
        gravity = Gravity.CENTER
        // The rounded blue drawable is the ripple's content. With a null mask, the ripple is
        // bounded by that content.
        background = RippleDrawable(
            ColorStateList.valueOf(getColor(R.color.newUIBlue20Percent)),
            createRoundedDrawable(R.color.newUIBlue10Percent, 6f),
            null
        )
        isClickable = true
        isFocusable = true
        setOnClickListener { onClick() }
        // These params fix a 36dp height across the full width, overriding any size the text would
        // ask for.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(36f)).apply {
            topMargin = dpToPx(12f)
        }
    }

    fun createProgressRow(label: String, length: Float, fill: Float, value: String, labelWidthDp: Float? = null): LinearLayout {
        return createHorizontalLayout().apply {
            val labelTextView = createStyledText(label, 12f, R.color.fundTextSecondary).apply {
                // With a fixed label width, the label may wrap to two lines. Without one, it stays
                // on one line between 34dp and 110dp wide, ellipsised at the end.
                maxLines = if (labelWidthDp != null) 2 else 1
                ellipsize = TextUtils.TruncateAt.END
                if (labelWidthDp == null) {
                    minWidth = dpToPx(34f)
                    maxWidth = dpToPx(110f)
                }
            }
            if (labelWidthDp != null) addView(labelTextView, LinearLayout.LayoutParams(dpToPx(labelWidthDp), LinearLayout.LayoutParams.WRAP_CONTENT))
            else addView(labelTextView)
            // The bar takes all width left between the label and the value, with 8dp on each side.
            // length and fill are passed to RatioBar unchanged.
            addView(RatioBar(context, length, fill), LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                marginStart = dpToPx(8f)
                marginEnd = dpToPx(8f)
            })
            // The value is drawn left-to-right and kept at least 48dp wide, so the bars of rows
            // with short values still line up.
            addView(createStyledText(value, 11f, R.color.fundTextSecondary, ltr = true).apply {
                minWidth = dpToPx(48f)
                gravity = Gravity.LEFT
            })
            layoutParams = createVerticalParams(top = dpToPx(6f), bottom = dpToPx(6f))
        }
    }

    enum class Tone { PLAIN, POSITIVE, NEGATIVE, INFO, WARNING, GOOD }

    fun createBadge(s: CharSequence, tone: Tone): TextView {
        // GOOD uses the same colours as POSITIVE and differs only by the BOLD weight chosen below.
        val (bgRes, textRes) = when (tone) {
            Tone.POSITIVE, Tone.GOOD -> R.color.fundPositiveContainer to R.color.fundPositive
            Tone.NEGATIVE -> R.color.fundNegativeContainer to R.color.fundNegative
            Tone.INFO -> R.color.fundPrimaryContainer to R.color.fundPrimary
            Tone.WARNING -> R.color.fundWarningContainer to R.color.fundWarning
            Tone.PLAIN -> R.color.fundSurfaceMuted to R.color.fundTextSecondary
        }
        return createStyledText(
            s, 11.5f, textRes,
            if (tone == Tone.GOOD) FontWeight.BOLD else FontWeight.REGULAR
        ).apply {
            background = createRoundedDrawable(bgRes, 6f)
            setPadding(dpToPx(8f), dpToPx(3f), dpToPx(8f), dpToPx(3f))
        }
    }

    fun createFlowLayout(vararg items: View?): FlowLayout = FlowLayout(context, dpToPx(6f), dpToPx(6f)).apply {
        // Missing items (a badge with no data) are left out.
        items.forEach { if (it != null) addView(it) }
        layoutParams = createVerticalParams(top = dpToPx(6f), bottom = dpToPx(10f))
    }

    fun createLabeledValue(label: String, value: CharSequence): LinearLayout = createVerticalLayout().apply {
        background = createRoundedDrawable(R.color.fundSurfaceMuted, 6f)
        setPadding(dpToPx(12f), dpToPx(10f), dpToPx(12f), dpToPx(10f))
        addView(createStyledText(label, 11f, R.color.fundTextSecondary).apply {
            textDirection = View.TEXT_DIRECTION_RTL
        })
        addView(createStyledText(value, 14f, weight = FontWeight.BOLD).apply {
            textDirection = View.TEXT_DIRECTION_RTL
        }, createVerticalParams(top = dpToPx(4f)))
    }

    fun createRowsGrid(views: List<View>): LinearLayout = createVerticalLayout().apply {
        // The list is cut into pairs, keeping a short tail. Five views give rows [0,1], [2,3] and
        // [4], and only rows after the first get an 8dp top margin.
        views.windowed(2, 2, true).forEachIndexed { rowIndex, rowViews ->
            val rowLayout = createHorizontalLayout().apply {
                gravity = Gravity.TOP
                rowViews.forEachIndexed { colIndex, view ->
                    addView(view, createWeightedParams(if (colIndex > 0) dpToPx(8f) else 0))
                }
                // A lone last item keeps half the row width
                if (rowViews.size == 1) addView(View(context), createWeightedParams(dpToPx(8f)))
            }
            addView(rowLayout, createVerticalParams(top = if (rowIndex > 0) dpToPx(8f) else 0))
        }
    }

    fun createValueWithSub(number: String, sub: String): LinearLayout = createHorizontalLayout().apply {
        gravity = Gravity.BOTTOM
        // Baseline alignment keeps the 20dp number and the 12dp sub text on one text baseline
        // despite their sizes.
        isBaselineAligned = true
        addView(createStyledText(number, 20f, weight = FontWeight.BOLD, ltr = true))
        addView(createStyledText(sub, 12f, R.color.fundTextSecondary), LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = dpToPx(6f)
        })
    }

    fun createProportionBar(parts: List<Pair<Double, Int>>): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        background = createRoundedDrawable(R.color.fundChartCompare, 5f)
        // The clipping follows the rounded background's outline, so the colour segments get its
        // 5dp corners.
        clipToOutline = true
        // Parts with zero or negative weight are dropped. Weights are relative: (3.0, a), (1.0,
        // b), (0.0, c) give 75% a and 25% b. If no part is positive, only the background colour
        // shows.
        val positiveParts = parts.filter { it.first > 0 }
        positiveParts.forEach { (weight, colorInt) ->
            addView(View(context).apply {
                setBackgroundColor(colorInt)
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight.toFloat()))
        }
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(10f)).apply {
            topMargin = dpToPx(10f)
            bottomMargin = dpToPx(6f)
        }
    }

    fun createPercentChange(r: Double?, suffix: String): TextView? {
        // A missing, NaN or infinite ratio yields no badge. createFlowLayout skips the resulting
        // null.
        if (r == null || r.isNaN() || r.isInfinite()) return null
        // Zero counts as growth and gets the up arrow and the positive tone.
        val isPositive = r >= 0
        val arrow = if (isPositive) "▲" else "▼"
        val action = if (isPositive) "رشد" else "افت"
        // The ratio is shown as a percentage: r = -0.125 yields abs 12.5 before formatting. It is
        // then wrapped by FundFormat.isolateLtr before joining the right-to-left words.
        val percentText = FundFormat.isolateLtr(FundFormat.formatDecimal(abs(r) * 100, 0) + "%")
        return createBadge("$arrow $percentText $action $suffix", if (isPositive) Tone.POSITIVE else Tone.NEGATIVE)
    }

    /**
     * Reuses the layout's title and cancel views but hides its message and list, showing the
     * caller's content instead. findViewById results are used as non-null, so the inflated layout
     * must contain all four ids.
     */
    fun showQuestionsSheet(title: String, content: View): () -> Unit {
        val dialogView = android.view.LayoutInflater.from(context).inflate(R.layout.sheet_shareholders_questions, null)
        val bottomSheetDialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme).apply {
            setCancelable(true)
            setContentView(dialogView)
        }
        Helpers.Factory.applyDialogWindowFlags(bottomSheetDialog)
        dialogView.findViewById<TextView>(R.id.txt_title).text = title
        val messageTextView = dialogView.findViewById<TextView>(R.id.txt_message)
        messageTextView.isVisible = false
        dialogView.findViewById<View>(R.id.recycler_questions).isVisible = false
        // The content is inserted at index 0 of the hidden message's parent, so it appears where
        // the message would be, ahead of the message's other siblings.
        content.layoutDirection = android.view.View.LAYOUT_DIRECTION_RTL
        (messageTextView.parent as android.view.ViewGroup).addView(content, 0, android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
        dialogView.findViewById<TextView>(R.id.txt_cancel).apply {
            text = "بستن"
            setOnClickListener { bottomSheetDialog.dismiss() }
        }
        // Opening expanded with skipCollapsed set means the sheet shows fully at once and does not
        // stop half-way when dragged down.
        bottomSheetDialog.behavior.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        Helpers.Factory.applyLightFontToView(dialogView.findViewById(R.id.txt_title), false)
        Helpers.Factory.applyBoldFontToView(dialogView.findViewById(R.id.txt_cancel), false)
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialog.show()
        // The returned lambda lets the caller close the sheet later, for example after an action
        // inside the content.
        return { bottomSheetDialog.dismiss() }
    }
}
