/*
 * Builds the rows of a settings table in code: each public create*Row method returns a TableRow
 * that starts with a right-aligned label, follows it with an editor cell (number field, text
 * field, spinner, check box or colour swatch), and pads the rest with blank labels. Private
 * helpers make the individual cells with shared text size, colour, margins and backgrounds, so
 * rows built by different methods look alike. A colour swatch opens showColorPicker when tapped,
 * and that dialog writes the confirmed colour back into the swatch's background. The rows return
 * no values of their own; a caller reads what the user entered from the views after the fact.
 */
package ir.lorritor.bourse.ui

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.github.norvebex.colorwheel.ColorWheel
import com.github.norvebex.colorwheel.gradientseekbar.GradientSeekBar
import com.google.android.material.imageview.ShapeableImageView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.Helpers.Factory.dpToPx
import ir.lorritor.bourse.R
import ir.tapsell.plus.StringSpinnerAdapter
import ir.tapsell.plus.IconSpinnerAdapter
import kotlin.math.floor

class XChartSettings {
    /**
     * The companion object is named Factory, so Java code reaches these builders as
     * XChartSettings.Factory; only applyDefaults is also exposed as a static on XChartSettings
     * itself.
     */
    companion object Factory {
        @JvmStatic
        fun applyDefaults(prefs: SharedPreferences) {}

        /**
         * Label cell: right-aligned text in the primary label colour, sized at 12sp and then
         * snapped to a whole pixel size.
         */
        private fun createLabel(context: Context, text: String): TextView {
            val t = TextView(context)
            t.layoutParams = TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            t.gravity = Gravity.RIGHT
            t.setTextColor(ContextCompat.getColor(context, R.color.newUILabelPrimary))
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            // Re-sets the size in raw pixels at the floor of what 12sp produced; with a scale
            // factor of 2.625, 12sp is 31.5px and the label ends up at 31px, so the size never has
            // a fractional part.
            t.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                floor(t.textSize.toDouble()).toFloat()
            )
            t.text = text
            return t
        }

        /**
         * Check box cell with an 8dp left margin; isCheck is only the starting tick state, and
         * each calling row chooses whether to pass its flag directly or negated.
         */
        private fun createCheckBox(context: Context, isCheck: Boolean): CheckBox {
            val e: CheckBox = CheckBox(context)
            val params: TableRow.LayoutParams = TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(Helpers.Factory.dpToPx(8), 0, 0, 0)
            e.setLayoutParams(params)
            e.setGravity(Gravity.LEFT)
            e.isChecked = isCheck
            return e
        }

        /**
         * Numeric input cell with a 12dp left margin, a 64dp minimum width, a bordered background
         * and the same whole-pixel 12sp text as createLabel.
         */
        private fun createEditField(
            context: Context, initialValue: String, isFloat: Boolean
        ): EditText {
            val e: EditText = EditText(context)
            val params: TableRow.LayoutParams = TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(
                Helpers.Factory.dpToPx(12), 0, 0, 0
            )
            e.setMinWidth(
                Helpers.Factory.dpToPx(64)
            )
            e.setLayoutParams(params)
            e.setGravity(Gravity.CENTER)
            e.setTextColor(
                ContextCompat.getColor(context, R.color.newUILabelPrimary)
            )
            e.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            // Same whole-pixel snapping as in createLabel, so edit fields and labels share an
            // exact text size.
            e.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                floor(e.getTextSize().toDouble()).toFloat()
            )
            e.setText(initialValue)
            // Float.toString always yields a decimal point, so integer fields strip a trailing
            // ".0": a value of 14.0 shows as 14, while 14.5 keeps its text because it does not end
            // in ".0".
            if (!isFloat && initialValue.endsWith(".0")) e.setText(
                initialValue.substring(
                    0, initialValue.length - 2
                )
            )
            // Integer fields accept digits only, with no sign and no decimal point; float fields
            // also allow a minus sign and a decimal point.
            e.setInputType(if (isFloat) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED else InputType.TYPE_CLASS_NUMBER)
            e.setBackgroundResource(R.drawable.bg_edit_border_newui)
            // Selecting all text on focus lets the user type a new number over the old one without
            // deleting it first.
            e.setSelectAllOnFocus(true)
            return e
        }

        /**
         * The RelativeLayout wrapper lets the swatch be centred inside its table cell. Tapping the
         * swatch opens the picker seeded with the swatch's current colour.
         */
        private fun createColorSwatch(context: Context, color: Int): RelativeLayout {
            // Swatch geometry in dp: a 26x18 box with an 8dp left margin and padding and 4dp
            // corners, all converted to pixels through dpToPx.
            val swatchWidth = 26
            val swatchHeight = 18
            val innerMargin = 8
            val cornerRadius = 4f
            val rl = RelativeLayout(context)
            val img = ShapeableImageView(context)
            val imgParams = RelativeLayout.LayoutParams(dpToPx(swatchWidth), dpToPx(swatchHeight))
            imgParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            imgParams.setMargins(dpToPx(innerMargin), 0, 0, 0)
            img.layoutParams = imgParams
            // The colour is kept only as the view's background; both the click handler below and
            // the picker's Confirm button read or write it there.
            img.setBackgroundColor(color)
            img.setPadding(dpToPx(innerMargin), 0, 0, 0)
            val shapeAppearanceModel = img.shapeAppearanceModel
            val builder = shapeAppearanceModel.toBuilder()
            // The radius passes through dpToPx as an Int and comes back as a Float, because the
            // shape model takes corner sizes in pixels.
            builder.setAllCornerSizes(dpToPx(cornerRadius.toInt()).toFloat())
            img.shapeAppearanceModel = builder.build()
            img.strokeColor = ContextCompat.getColorStateList(context, R.color.newUILabelSecondary)
            // strokeWidth is given in pixels, so the outline is half a pixel wide at any screen
            // density.
            img.strokeWidth = 0.5f
            // Seeds the picker from the current background, so a second tap starts from the last
            // confirmed colour; if the background is not a ColorDrawable, it falls back to the
            // colour the swatch was created with.
            img.setOnClickListener { _: View? ->
                showColorPicker(context, (img.background as? ColorDrawable)?.color ?: color, img)
            }
            rl.addView(img)
            return rl
        }

        /**
         * Shows a modal colour picker seeded with color: a wheel plus two gradient bars that run
         * from the picked colour to black and to white, and a preview that follows whichever
         * control moved last. Only Confirm writes the choice into imageView's background; Cancel
         * or a back press leaves it unchanged.
         */
        fun showColorPicker(context: Context, color: Int, imageView: ImageView) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)

            val colorPickerDialog = Dialog(context, R.style.DialogTheme)
            colorPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            colorPickerDialog.setContentView(R.layout.dialog_color_picker)
            Helpers.Factory.applyDialogWindowFlags(colorPickerDialog)
            colorPickerDialog.setCancelable(true)

            val root = colorPickerDialog.findViewById<ViewGroup>(R.id.constraint_layout)
            val dir = Helpers.Factory
            dir.setRtlLayoutRecursively(root)

            val colorView = colorPickerDialog.findViewById<ImageView>(R.id.img_color)
            // Captured and updated by every listener below, so the last control touched wins; it
            // starts at color, so confirming without touching anything writes the same colour
            // back.
            var selectedColor = color

            colorPickerDialog.findViewById<Button>(R.id.btn_confirm)
                .setOnClickListener {
                    imageView.setBackgroundColor(selectedColor)
                    colorPickerDialog.dismiss()
                }
            colorPickerDialog.findViewById<Button>(R.id.btn_cancel)
                .setOnClickListener { colorPickerDialog.dismiss() }

            val alphaBar = colorPickerDialog.findViewById<GradientSeekBar>(R.id.gradientSeekBar1)
            // Moving either bar replaces the choice with that bar's blended colour, so a wheel
            // pick followed by a bar move confirms the bar's colour, not the wheel's.
            alphaBar.colorChangeListener = { _, barColor ->
                selectedColor = barColor
                colorView.setBackgroundColor(barColor)
            }

            val brightnessBar = colorPickerDialog.findViewById<GradientSeekBar>(R.id.gradientSeekBar2)
            brightnessBar.colorChangeListener = { _, barColor ->
                selectedColor = barColor
                colorView.setBackgroundColor(barColor)
            }

            val wheel = colorPickerDialog.findViewById<ColorWheel>(R.id.colorWheel)
            // The wheel is seeded before its listener is attached in the block below, so setting
            // this starting value does not run that listener or re-base the bars a second time.
            wheel.rgb = color
            alphaBar.setColors(color, Color.BLACK)
            brightnessBar.setColors(color, Color.WHITE)
            colorView.setBackgroundColor(color)

            // Picking on the wheel re-bases both gradient bars on the new colour
            wheel.colorChangeListener = { rgb ->
                selectedColor = rgb
                alphaBar.setColors(rgb, Color.BLACK)
                brightnessBar.setColors(rgb, Color.WHITE)
                colorView.setBackgroundColor(rgb)
            }

            colorPickerDialog.show()
        }

        /**
         * Four cells: label, decimal edit field, colour swatch, and then either a check box ticked
         * when hide is false or, when hide is null, a blank label that keeps the fourth position.
         */
        fun createFloatSwatchRow(
            context: Context, text: String, value: Float, color: Int, hide: Boolean?
        ): TableRow {
            val innerPadding = 4
            val row = TableRow(context)
            val params = TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, dpToPx(8), 0, 0)
            row.layoutParams = params
            row.gravity = Gravity.CENTER
            val padding = dpToPx(innerPadding)
            row.setPadding(padding, padding, padding, padding)
            row.addView(createLabel(context, text))
            row.addView(createEditField(context, value.toString(), true))
            row.addView(createColorSwatch(context, color))
            if (hide != null) row.addView(createCheckBox(context, !hide))
            else row.addView(createLabel(context, ""))
            return row
        }

        /**
         * Only three cells: label, colour swatch and one blank filler, with the same 8dp top
         * margin and 4dp padding as the other rows.
         */
        fun createColorRow(context: Context, text: String, color: Int): TableRow {
            val innerPadding = 4
            val margin = 8
            val row = TableRow(context)
            val params = TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, dpToPx(margin), 0, 0)
            row.layoutParams = params
            row.gravity = Gravity.CENTER
            val padding = dpToPx(innerPadding)
            row.setPadding(padding, padding, padding, padding)
            row.addView(createLabel(context, text))
            row.addView(createColorSwatch(context, color))
            row.addView(createLabel(context, ""))
            return row
        }

        /**
         * isFloat defaults to false, so a value of 20.0f shows as 20 and only digits are accepted;
         * two blank labels pad the row to four cells.
         */
        fun createFloatRow(
            context: Context, text: String, value: Float,
            isFloat: Boolean = false
        ): TableRow {
            val innerPadding = 4
            val row = TableRow(context)
            val params = TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, dpToPx(8), 0, 0)
            row.layoutParams = params
            row.gravity = Gravity.CENTER
            val padding = dpToPx(innerPadding)
            row.setPadding(padding, padding, padding, padding)
            row.addView(createLabel(context, text))
            row.addView(createEditField(context, value.toString(), isFloat))
            row.addView(createLabel(context, ""))
            row.addView(createLabel(context, ""))
            return row
        }

        /**
         * Free-text row whose field is built inline: unlike createEditField, it keeps
         * TYPE_CLASS_TEXT, bounds its width between 100dp and 160dp, does not select all on focus,
         * and shows value exactly as given.
         */
        fun createTextRow(context: Context, text: String, value: String): TableRow {
            val innerPadding = 4
            val textWidth = 100
            val maxWidth = 160
            val row = TableRow(context)
            val params = TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, dpToPx(8), 0, 0)
            row.layoutParams = params
            row.gravity = Gravity.CENTER
            val padding = dpToPx(innerPadding)
            row.setPadding(padding, padding, padding, padding)
            row.addView(createLabel(context, text))

            val e = EditText(context)
            val e_params = TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            e_params.setMargins(dpToPx(12), 0, 0, 0)
            e.layoutParams = e_params
            e.gravity = Gravity.CENTER
            e.setTextColor(ContextCompat.getColor(context, R.color.newUILabelPrimary))
            e.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            e.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                floor(e.textSize.toDouble()).toFloat()
            )
            e.setText(value)
            e.inputType = InputType.TYPE_CLASS_TEXT
            e.minWidth = dpToPx(textWidth)
            e.maxWidth = dpToPx(maxWidth)
            e.setBackgroundResource(R.drawable.bg_edit_border_newui)
            row.addView(e)
            row.addView(createLabel(context, ""))
            return row
        }

        // Compact spinner over a plain list of names
        private fun createSpinner(context: Context, initialIndex: Int, names: Array<String>): Spinner {
            val e = Spinner(context)
            val params = TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(dpToPx(12), 0, 0, 0)
            e.minimumWidth = dpToPx(80)
            e.layoutParams = params
            e.gravity = Gravity.CENTER
            e.setBackgroundResource(R.drawable.bg_spinner_compact_newui)

            val adapter = StringSpinnerAdapter(context, names)
            e.adapter = adapter
            // The adapter is attached before setSelection so that initialIndex refers to its
            // items; the index is zero-based into names.
            e.setSelection(initialIndex)
            return e
        }

        /**
         * value is the zero-based position in array that the spinner selects at the start; two
         * blank labels pad the row to four cells.
         */
        fun createSpinnerRow(
            context: Context, text: String, value: Int, array: Array<String>
        ): TableRow {
            val innerPadding = 4
            val margin = 8
                val row = TableRow(context)
                val params = TableRow.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, dpToPx(margin), 0, 0)
                row.layoutParams = params
                row.gravity = Gravity.CENTER
                val padding = dpToPx(innerPadding)
                row.setPadding(padding, padding, padding, padding)
                row.addView(createLabel(context, text))
                row.addView(createSpinner(context, value, array))
                row.addView(createLabel(context, ""))
                row.addView(createLabel(context, ""))
                return row
        }

        /**
         * Label, spinner, check box and a blank filler; the check box receives !enable, so it
         * starts ticked when enable is false.
         */
        fun createSpinnerCheckRow(
            context: Context,
            text: String,
            value: Int,
            array: Array<String>,
            enable: Boolean
        ): TableRow {
            val innerPadding = 4
            val margin = 8
            val row = TableRow(context)
            val params = TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, dpToPx(margin), 0, 0)
            row.layoutParams = params

            row.gravity = Gravity.CENTER
            val padding = dpToPx(innerPadding)
            row.setPadding(padding, padding, padding, padding)

            row.addView(createLabel(context, text))
            row.addView(createSpinner(context, value, array))
            row.addView(createCheckBox(context, !enable))
            row.addView(createLabel(context, ""))

            return row
        }

        // Row with a label and a centred check box that can be disabled.
        fun createCheckRow(
            context: Context, text: String, enable: Boolean, disableView: Boolean = false
        ): TableRow {
                // Shares its 8dp size with the other rows' margins, but here it is used only for
                // the check box's own left margin and padding.
                val margin = 8
                val row = TableRow(context)
                val params = TableRow.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Unlike the other rows, there is no top margin, only 2dp of bottom padding, so
                // consecutive check rows sit close together.
                row.layoutParams = params

                row.gravity = Gravity.CENTER
                row.setPadding(0, 0, 0, dpToPx(2))

                row.addView(createLabel(context, text))

                // The box sits in its own frame at 26x18dp, centred, with the same size and
                // centring rules as a colour swatch.
                val e = RelativeLayout(context)
                val cb = CheckBox(context)
                val cbParams = RelativeLayout.LayoutParams(
                    dpToPx(26), dpToPx(18)
                )
                cbParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                cbParams.setMargins(dpToPx(margin), 0, 0, 0)
                cb.setLayoutParams(cbParams)
                cb.setPadding(dpToPx(margin), 0, 0, 0)
                // disableView wins over enable: with enable true and disableView true, the box
                // starts unticked and cannot be changed.
                cb.isChecked = enable && !disableView
                cb.isEnabled = !disableView
                e.addView(cb)
                row.addView(e)

                row.addView(createLabel(context, ""))
                return row
        }

        // Line row: thickness spinner and color swatch
        fun createLineStyleRow(
            context: Context,
            text: String,
            value: Float,
            lineColor: Int,
            hide: Boolean?,
            isLeft: Boolean,
        ): TableRow {
            val innerPadding = 4
            val margin = 8
            val row = TableRow(context)
            val params = TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, dpToPx(margin), 0, 0)
            row.layoutParams = params

            row.gravity = Gravity.CENTER
            val padding = dpToPx(innerPadding)
            row.setPadding(padding, padding, padding, padding)

            row.addView(createLabel(context, text))

            // Five thickness choices; the labels "1" to "5" are paired by index with the five
            // icons in types.
            val lineType = arrayOf("1", "2", "3", "4", "5")
            val types = arrayOf(
                R.drawable.newic_line_thickness_1,
                R.drawable.newic_line_thickness_2,
                R.drawable.newic_line_thickness_3,
                R.drawable.newic_line_thickness_4,
                R.drawable.newic_line_thickness_5
            )

            val e = Spinner(context)
            val e_params = TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            e_params.setMargins(dpToPx(12), 0, 0, 0)
            e.minimumWidth = dpToPx(80)
            e.layoutParams = e_params
            e.gravity = Gravity.CENTER
            e.setBackgroundResource(R.drawable.bg_spinner_compact_newui)

            val adapter = IconSpinnerAdapter(context, lineType, types)
            e.adapter = adapter
            // value is truncated to an Int and used as a zero-based index, so 2.0f and 2.9f both
            // select the third entry, labelled "3".
            e.setSelection(value.toInt())
            row.addView(e)

            // With isLeft, the swatch is inserted at index 1, giving label, swatch, spinner;
            // otherwise it is appended, giving label, spinner, swatch.
            if (!isLeft) row.addView(createColorSwatch(context, lineColor))
            else row.addView(createColorSwatch(context, lineColor), 1)

            // The check box starts ticked when hide is false; a null hide puts a blank label in
            // the last cell instead.
            if (hide != null) row.addView(createCheckBox(context, !hide))
            else row.addView(createLabel(context, ""))
            return row
        }

        /**
         * Places the colour swatch between the label and the thickness spinner.
         */
        fun createLeftLineRow(
            context: Context, text: String, value: Float, lineColor: Int,
            hide: Boolean?
        ): TableRow {
            val isLeft = true
            return createLineStyleRow(context, text, value, lineColor, hide, isLeft)
        }

        /**
         * Places the colour swatch after the thickness spinner.
         */
        fun createRightLineRow(
            context: Context, text: String, value: Float, lineColor: Int,
            hide: Boolean?
        ): TableRow {
            val isLeft = false
            return createLineStyleRow(context, text, value, lineColor, hide, isLeft)
        }

        /**
         * Passes isLeft false, so it builds the same row as createRightLineRow.
         */
        fun createLineRow(
            context: Context, text: String, value: Float, lineColor: Int,
            hide: Boolean?
        ): TableRow {
            val isLeft = false
            return createLineStyleRow(context, text, value, lineColor, hide, isLeft)
        }

        // Convert price index [0..3] to textual names
        fun getOhlcName(price: Int): String {
            val names = arrayOf("open", "high", "low", "close")
            // An index of 3 gives "close"; any index outside 0..3 throws
            // ArrayIndexOutOfBoundsException.
            return names[price]
        }

        /**
         * Uses a 32dp top margin instead of the usual 8dp and no padding; the field accepts signed
         * decimals, and the check box gets enable as is, so it starts ticked when enable is true.
         */
        fun createFloatCheckRow(
            context: Context, text: String, value: Float, enable: Boolean
        ): TableRow {
            val outerTopMargin = 32

            val row = TableRow(context)
            val params = TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, dpToPx(outerTopMargin), 0, 0)
            row.layoutParams = params
            row.gravity = Gravity.CENTER
            row.addView(createLabel(context, text))
            row.addView(createEditField(context, value.toString(), true))
            row.addView(createCheckBox(context, enable))
            row.addView(createLabel(context, ""))
            return row
        }
    }
}
