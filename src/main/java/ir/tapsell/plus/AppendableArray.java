package ir.tapsell.plus;

import java.util.Arrays;

/**
 * Пошаренный массив, который может автомагически копировать в себя данные,
 * если их становится слишком много
 */
public abstract class AppendableArray extends ElementBuilder {
    /** Признак того, что массив был "застарен" */
    
    public boolean shared;

    /** Массив */
    
    public Object[] elements;

    /** Количество заполненных ячеек */
    
    public int size;

    @IgnorableReturn
    public final AppendableArray append(Object element) {
        // Calling getClass() throws NullPointerException on a null element, so a null is rejected
        // before the array or size change.
        element.getClass();
        int capacity = this.size + 1;
        if (this.elements.length < capacity) {
            int newCapacity = this.elements.length;
            // растём примерно в полтора раза
            int growth = newCapacity + (newCapacity >> 1) + 1;
            if (growth < capacity) {
                growth = Integer.highestOneBit(this.size) + Integer.highestOneBit(this.size);
            }
            // A sum that overflowed is negative, so it is clamped to Integer.MAX_VALUE.
            newCapacity = growth < 0 ? Integer.MAX_VALUE : growth;
            this.elements = Arrays.copyOf(this.elements, newCapacity);
            this.shared = false;
        } else if (this.shared) {
            // A shared array is cloned before the first write, so other holders never see this
            // append.
            this.elements = (Object[]) this.elements.clone();
            this.shared = false;
        }
        this.elements[this.size++] = element;
        return this;
    }

    {
        this.elements = new Object[4];
        this.size = 0;
    }
}
