package ir.tapsell.plus

/** One precision tier of VariablePrecisionSlider: its label, the hold time minHoldMillis after which it starts, and the speed of a drag. */
class PrecisionTier(val label: String, val minHoldMillis: Long, val speed: Float)
