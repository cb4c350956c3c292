package ir.lorritor.bourse

/**
 * The app's pub/sub streaming hub (written from its callers). So far it holds only what the
 * ads reward report calls: the subscriber's client, set once a stream connection exists, and
 * its publish of a payload to a topic.
 */
object BourseHub {

    interface Client {
        fun publish(topic: String, payload: ByteArray)
    }

    class Subscriber {
        var client: Client? = null
    }

    @JvmField
    val subscriber = Subscriber()
}
