package ir.tapsell.plus

/**
 * Block that collects [upstream] through a [ForwardingCollector] into the given collector
 * and throws once the collection returns.
 */
fun collectFlow(upstream: SourceFlow): suspend (ValueCollector) -> Unit = { collector ->
    val counter = Holders.Counter(0)
    upstream.collect(ForwardingCollector(counter, collector))
    throw CollectEndedException(0)
}
