package ir.tapsell.plus

class DoubleBuffer(size: Int) : PrimitiveArrayBuilder<DoubleArray>(size) {
  val values: DoubleArray = DoubleArray(size)
  override fun sizeOf(array: DoubleArray): Int {
    return array.size
  }

  fun add(value: Double) {
    // Throws ArrayIndexOutOfBoundsException once more than size values are added.
    values[position++] = value
  }

  fun toDoubleArray() : DoubleArray{
    val result = DoubleArray(this.size())
    this.toArray(values, result)
    return result
  }
}
