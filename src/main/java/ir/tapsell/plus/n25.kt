package ir.tapsell.plus

/** One precision tier of VariablePrecisionSlider: its label c, the hold time a (ms) after which it starts, and the speed b of a drag. */
class n25(val c: String, val a: Long, val b: Float)
