package ir.tapsell.plus

import java.util.zip.Inflater
import okio.InflaterSource
import okio.Source

/**
 * Returns a source that decompresses `this` using [inflater].
 */
fun Source.inflaterSource(inflater: Inflater = Inflater()) = InflaterSource(this, inflater)
