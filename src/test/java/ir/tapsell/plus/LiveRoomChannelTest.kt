package ir.tapsell.plus

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ir.lorritor.bourse.BourseHub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live room's channel: the host relays and keeps numbered messages, flagged users are dropped. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomChannelTest {
    private val sent = ArrayList<Pair<String, ByteArray>>()
    private val texts = ArrayList<ParsedRequestInfo>()

    private val ui = object : ChannelUiCallbacks {
        override fun onChannelActionSuccess(isStreamer: Boolean) {}
        override fun onChannelDestroyed(duration: Int, maxUser: Int, uniqueUser: Int) {}
        override fun onControlData(command: Int, value: ChannelPayload) {}
        override fun onVoiceData(voice: ByteArray?) {}
        override fun onCountChange(count: Int) {}
        override fun onTextData(text: ParsedRequestInfo) { texts.add(text) }
    }

    @After
    fun stop() {
        BourseHub.subscriber.client = null
        BourseHub.channelListener = null
    }

    private fun host(): ChatChannelManager {
        BourseHub.subscriber.client = object : BourseHub.Client {
            override fun publish(topic: String, payload: ByteArray) { sent.add(topic to payload) }
        }
        val room = ChatChannelManager(ApplicationProvider.getApplicationContext(), ui)
        BourseHub.subscriber.join("room1")
        return room
    }

    @Test
    fun theHostRelaysAndNumbersCommentsAndDropsFlaggedUsers() {
        val room = host()
        assertTrue(room.isSendMode)
        room.onDataReceived(ProtocolFrame.coded(6, ParsedRequestInfo("u1", "hello", null, "Ali", 0)), "room1")
        room.onDataReceived(ProtocolFrame.coded(6, ParsedRequestInfo("u2", "second", null, "Sara", 0)), "room1")
        assertEquals(listOf(0, 1), texts.map { it.type })
        assertEquals(2, sent.size)
        assertEquals("room1", sent[0].first)
        assertEquals("second", ProtocolFrame(sent[1].second).message.url)

        assertFalse(room.toggleFlag("u1", 3))
        room.onDataReceived(ProtocolFrame.coded(6, ParsedRequestInfo("u1", "again", null, "Ali", 0)), "room1")
        assertEquals(2, room.messageCount)
        assertEquals(listOf("second"), room.getRecentMessages(1).map { it.url })
    }

    @Test
    fun aViewerJoinsOnlyWhenNamedAndClosesByLeaving() {
        BourseHub.subscriber.client = object : BourseHub.Client {
            override fun publish(topic: String, payload: ByteArray) { sent.add(topic to payload) }
        }
        val room = ChatChannelManager(ApplicationProvider.getApplicationContext(), ui)
        room.startVoice("room2")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(room.isSendMode)
        assertEquals("room2", room.channelName)
        room.closeChannel()
        room.onConnectionResult(true, "other")
        assertEquals("room2", room.channelName)
    }

    @Test
    fun aFileNameIsTheLastSegmentOfItsUrl() {
        assertEquals("report.pdf", FileUtils.getFileName("https://cdn.example.ir/files/2024/report.pdf"))
        assertEquals("c.png", FileUtils.getFileName("a/b/c.png"))
    }
}
