package ir.lorritor.bourse

import android.os.Handler
import android.os.Looper
import ir.tapsell.plus.ChannelProtocolListener
import ir.tapsell.plus.c61
import ir.tapsell.plus.o43

/**
 * The app's pub/sub streaming hub (written from its callers). The streaming server itself is not
 * part of this program: [Subscriber.client] is set once a stream connection exists (MainActivity
 * hands it over once the user and the settings are loaded), and until then subscriptions are only
 * kept and frames go nowhere. Screens subscribe instrument tags with an [o43] listener; the live
 * room (ChatChannelManager) sends binary frames to a channel and hears back through
 * [channelListener]. The client hands what arrives to [Subscriber.deliver] and [Subscriber.receive]
 * on the main thread.
 */
object BourseHub {

    interface Client {
        fun publish(topic: String, payload: ByteArray)

        /** Tells the server that this device opens ("open", its host), joins, leaves or closes a live room's channel. */
        fun member(channel: String, action: String) {}
    }

    class Subscriber {
        var client: Client? = null

        /** Tag to its listeners; a tag subscribed without a listener is held with none. */
        val subscriptions = java.util.concurrent.ConcurrentHashMap<String, ArrayList<o43>>()

        /** A live room channel's counts as the server last told them: members now, seconds open, most at once, all who joined. */
        private val counts = HashMap<String, IntArray>()
        private val main = Handler(Looper.getMainLooper())

        fun subscribe(tags: List<String>, listener: o43?, useWs: Boolean) {
            for (tag in tags) {
                val listeners = subscriptions.getOrPut(tag) { ArrayList() }
                if (listener != null && !listeners.contains(listener)) listeners.add(listener)
            }
        }

        fun unsubscribe(tags: List<String>, listener: o43?, useWs: Boolean) {
            for (tag in tags) {
                val listeners = subscriptions[tag] ?: continue
                if (listener != null) listeners.remove(listener)
                if (listener == null || listeners.isEmpty()) subscriptions.remove(tag)
            }
        }

        fun send(channel: String?, frame: ByteArray) {
            if (channel != null) client?.publish(channel, frame)
        }

        /** Joining answers through [channelListener] on the main thread: it succeeds only while connected. */
        fun join(channel: String) {
            subscriptions.getOrPut(channel) { ArrayList() }
            client?.member(channel, "join")
            main.post { channelListener?.onConnectionResult(client != null, channel) }
        }

        fun leave(channel: String) {
            subscriptions.remove(channel)
            counts.remove(channel)
            client?.member(channel, "leave")
        }

        /** The host closes its channel: the counts known of it (its seconds, the most members at once, all who joined). */
        fun destroyChannel(channel: String) {
            subscriptions.remove(channel)
            client?.member(channel, "close")
            val known = counts.remove(channel) ?: IntArray(4)
            channelListener?.onChannelClosed(channel, known[1], known[2], known[3])
        }

        /** The host opens its live room's channel; it answers through [channelListener] as [join] does. */
        fun notifyChannel(channel: String) {
            subscriptions.getOrPut(channel) { ArrayList() }
            client?.member(channel, "open")
            main.post { channelListener?.onConnectionResult(client != null, channel) }
        }

        /** The counts of a channel held here (as [counts]); a change of its members is reported. */
        fun count(channel: String, known: IntArray) {
            if (!subscriptions.containsKey(channel)) return
            val before = counts.put(channel, known)
            if (before == null || before[0] != known[0]) channelListener?.onMemberCountChanged(known[0], channel)
        }

        /** An update of a subscribed tag reaches every listener held (a screen hands its listener with its first tag only). */
        fun deliver(data: c61) {
            if (subscriptions.containsKey(data.a())) subscriptions.values.flatten().distinct().forEach { it.onData(data) }
        }

        /** A frame of a channel joined or opened here. */
        fun receive(channel: String, frame: ByteArray) {
            if (subscriptions.containsKey(channel)) channelListener?.onDataReceived(frame, channel)
        }
    }

    @JvmField
    val subscriber = Subscriber()

    @JvmField
    var channelListener: ChannelProtocolListener? = null

    fun subscribeToTags(tags: List<String>, listener: o43?, unsubscribe: Boolean = false) {
        if (unsubscribe) subscriber.unsubscribe(tags, listener, true) else subscriber.subscribe(tags, listener, true)
    }

    fun subscribeTagsWithListener(tags: List<String>, listener: o43, connectToHubIfConnected: Boolean) {
        subscriber.subscribe(tags, listener, connectToHubIfConnected)
    }

    fun subscribeCloseTag(tag: String, listener: o43?) {
        subscriber.subscribe(listOf(tag), listener, false)
    }

    fun subscribePriceTag(tag: String, listener: o43?) {
        subscriber.subscribe(listOf(tag), listener, true)
    }

    fun unsubscribeTags(
        tags: List<String>,
        listener: o43?,
        closes: Boolean = false,
        prices: Boolean = false,
        orders: Boolean = false,
        useWs: Boolean = false
    ) {
        subscriber.unsubscribe(tags, listener, useWs)
    }
}
