/*
 * A table header view that shows a label and a sort icon, and passes taps on to a listener without
 * changing its own sort state. The owner picks the order, then calls updateSortIcon and resetSort
 * on each header with the active field. Only the matching header switches its icon, and every
 * other header goes back to the neutral icon.
 */
package ir.lorritor.bourse

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import ir.lorritor.bourse.databinding.TableHeaderSortableComponentBinding

class TableHeaderSortableComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var binding: TableHeaderSortableComponentBinding? = TableHeaderSortableComponentBinding.inflate(LayoutInflater.from(context), this, true)
    private var sortDown: Boolean = false
    private var sortUp: Boolean = false
    private var sortChangeListener: SortChangeListener? = null
    /**
     * Replaced in init by the XML field attribute, or by defaultField (0) when that attribute is
     * absent.
     */
    private var field: Int = -1

    interface SortChangeListener {
        fun onSortChanged(sortField: Int, sortDown: Boolean, sortUp: Boolean)
    }

    companion object {
        const val defaultField = 0
    }

    fun getSortDown(): Boolean {
        return sortDown
    }

    fun getSortUp(): Boolean {
        return sortUp
    }

    /**
     * A direction of 0 means descending, and any other value means ascending. Headers whose field
     * differs ignore the call.
     */
    fun updateSortIcon(field: Int, direction: Int) {
        if (this.field != field) return
        if (direction == 0) {
            sortDown = true
            sortUp = false
            getBinding().imgSort.setImageResource(R.drawable.newic_header_sort_down)
        } else {
            sortUp = true
            sortDown = false
            getBinding().imgSort.setImageResource(R.drawable.newic_header_sort_up)
        }
    }

    /**
     * Clears only headers whose field differs from the given one, so calling it on all headers
     * with the active field leaves that header's icon in place.
     */
    fun resetSort(field: Int) {
        if (this.field != field) {
            sortDown = false
            sortUp = false
            getBinding().imgSort.setImageResource(R.drawable.newic_header_sort)
        }
    }

    fun getField(): Int {
        return field
    }

    fun setField(field: Int) {
        this.field = field
    }

    fun getBinding(): TableHeaderSortableComponentBinding {
        return binding!!
    }

    fun getText(): String {
        return getBinding().txtHeader.text.toString()
    }

    fun setText(text: String) {
        getBinding().txtHeader.text = text
    }

    fun getSortChangeListener(): SortChangeListener? {
        return sortChangeListener
    }

    fun setSortChangeListener(listener: SortChangeListener?) {
        sortChangeListener = listener
    }

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TableHeaderSortableComponent, defStyleAttr, 0)
        val headerText: String? = typedArray.getString(R.styleable.TableHeaderSortableComponent_text)
        field = typedArray.getInt(R.styleable.TableHeaderSortableComponent_field, defaultField)
        typedArray.recycle()
        getBinding().txtHeader.text = headerText
        // Sets 12sp, then floors the converted pixel size. For example, 12sp at a scale of 1.65
        // gives 19.8px, which becomes 19px.
        getBinding().txtHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // Round the resulting pixel size down to a whole pixel
        getBinding().txtHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.floor(getBinding().txtHeader.textSize.toDouble()).toFloat())
        // A tap asks for descending unless the header is already descending. So the order goes
        // neutral, then down, then up, then down again, but only once updateSortIcon is called
        // back.
        getBinding().container.setOnClickListener {
            if (sortDown) {
                sortChangeListener?.onSortChanged(field, false, true)
            } else {
                sortChangeListener?.onSortChanged(field, true, false)
            }
        }
    }
}
