package ir.tapsell.plus

import java.util.zip.Inflater

/**
 * Returns a source that decompresses `this` using [inflater].
 */
fun Source.inflaterSource(inflater: Inflater = Inflater()) = InflaterSource(this, inflater)
