/*
 * Finds seek positions in data read through ExtractorInput; type, fixed by the constructor used,
 * decides how the shared fields are read. Type 1 scans for frames whose two-byte sync word equals
 * value and places the target time between two consecutive frames. Type 2 scans 188-byte packets
 * for timestamps passed through a TimeAdjuster. Type 3 keeps value as a cursor into a time-keyed
 * SparseArray, and type 0 collects exceptions. seekPoints answers with a SeekMap result: found,
 * underestimated, overestimated or no timestamp.
 */
package ir.tapsell.plus

import android.util.SparseArray
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Path

class ExtractorSeeker : SeekableSource {

    /**
     * Meaning depends on type: the sync word for type 1, the number passed to readTimestamp for
     * type 2, a cursor for type 3, and an error count for type 0.
     */
    var value: Int = 0
    var backingField: Any? = null
    val type: Int
    val errors: Any

    /**
     * The SeekPosition receives the frame position found by FrameHeaders.checkFrame.
     */
    constructor(flacStreamInfo: FlacStreamInfo, value: Int) {
        this.type = 1
        this.errors = flacStreamInfo
        this.value = value
        this.backingField = SeekPosition(0)
    }

    /**
     * The ByteBuffer2 is reused as scratch space by every scan.
     */
    constructor(value: Int, adjuster: TimeAdjuster) {
        this.type = 2
        this.value = value
        this.errors = adjuster
        this.backingField = ByteBuffer2()
    }

    constructor(indexOwner: IndexOwner) {
        this.type = 3
        this.errors = SparseArray<Any>()
        this.backingField = indexOwner
        // A value of -1 means no lookup has happened yet.
        this.value = -1
    }

    constructor() {
        this.type = 0
        this.errors = ArrayList<Exception>()
    }

    private fun resetBuffer() {}

    fun addError(e: Exception) {
        // Every error is counted, but at most 64 are kept.
        this.value++
        val arrayList = this.errors as ArrayList<Exception>
        if (arrayList.size < 64) {
            var error = e
            val path = this.backingField as Path?
            if (path != null) {
                FileSystemExceptions.prepare()
                error = FileSystemExceptions.create(path.toString()).initCause(e) as FileSystemException
            }
            arrayList.add(error)
        }
    }

    /**
     * Returns the entry with the largest key not above timeUs, or the first entry if timeUs is
     * below every key. The cursor is kept between calls, so nearby queries walk only a few steps.
     * Example: with keys 0, 1000 and 2000, the cursor at 0 and timeUs 1500, it moves forward to 1
     * and stops because 2000 is above 1500. The entry for 1000 is returned.
     */
    fun valueForTime(timeUs: Int): Any {
        if (this.value == -1) {
            this.value = 0
        }
        val sparseArray = this.errors as SparseArray<Any>
        while (true) {
            val i = this.value
            if (i <= 0 || timeUs >= sparseArray.keyAt(i)) {
                break
            }
            this.value--
        }
        while (this.value < sparseArray.size() - 1 && timeUs >= sparseArray.keyAt(this.value + 1)) {
            this.value++
        }
        return sparseArray.valueAt(this.value)
    }

    @Throws(IOException::class)
    fun findSyncPosition(input: ExtractorInput): Long {
        val seekPosition = this.backingField as SeekPosition
        val flacStreamInfo = this.errors as FlacStreamInfo
        while (true) {
            val posPeek = input.peekPosition
            // The scan stops within 6 bytes of the end.
            if (posPeek >= input.length - 6) {
                break
            }
            val posPeek2 = input.peekPosition
            val byteArray = ByteArray(2)
            input.peekFully(byteArray, 0, 2)
            if ((((byteArray[0].toInt() and 255) shl 8) or (byteArray[1].toInt() and 255))
                != this.value
            ) {
                input.resetPeekPosition()
                // The read position advances to the peek position, then one more byte at the
                // bottom of the loop. This leaves the scan one byte further on.
                input.skipFully((posPeek2 - input.position).toInt())
            } else {
                val byteBuffer2 = ByteBuffer2(16)
                System.arraycopy(byteArray, 0, byteBuffer2.data, 0, 2)
                // Up to 14 more bytes are peeked after the two sync bytes. limitTo keeps only what
                // was actually read near the end of input.
                byteBuffer2.limitTo(ExtractorReads.peekUpTo(input, byteBuffer2.data, 2, 14))
                input.resetPeekPosition()
                input.skipFully((posPeek2 - input.position).toInt())
                if (FrameHeaders.checkFrame(byteBuffer2, flacStreamInfo, this.value, seekPosition)) {
                    break
                }
            }
            input.skipFully(1)
        }
        if (input.peekPosition < input.length - 6) {
            return seekPosition.position
        }
        // When no frame is found, the input is consumed to the end and the stream's total sample
        // count is returned.
        input.skipFully((input.length - input.peekPosition).toInt())
        return flacStreamInfo.totalSamples
    }

    @Throws(IOException::class)
    override fun seekPoints(input: ExtractorInput, timeUs: Long): SeekMap {
        if (this.type == 1) {
            val position = input.position
            // Two consecutive sync points bracket timeUs. The skip of at least 6 bytes, or
            // minFrameSize if larger, keeps the second search from finding the first frame again.
            val syncPosition = findSyncPosition(input)
            val peekPosition = input.peekPosition
            input.skipFully(
                Math.max(
                    6,
                    (this.errors as FlacStreamInfo).minFrameSize
                )
            )
            val syncPosition2 = findSyncPosition(input)
            val peekPosition2 = input.peekPosition
            if (syncPosition <= timeUs && syncPosition2 > timeUs) {
                return SeekMap.targetFound(peekPosition)
            }
            return if (syncPosition2 <= timeUs) {
                SeekMap.underestimated(syncPosition2, peekPosition2)
            } else SeekMap.overestimated(syncPosition, position)
        }
        val position = input.position
        // At most 112800 bytes are examined per call. For example, with 1000 bytes left, only 1000
        // bytes are read.
        val bytesToRead = Math.min(112800L, input.length - position).toInt()
        val byteBuffer = this.backingField as ByteBuffer2
        byteBuffer.reset(bytesToRead)
        input.peekFully(byteBuffer.data, 0, bytesToRead)
        val limit = byteBuffer.limit
        // -9223372036854775807L marks a missing timestamp
        var lastPacketEnd = -1L
        var lastTimestamp = -9223372036854775807L
        var lastPacketStart = -1L
        while (byteBuffer.bytesLeft() >= 188) {
            val packetStart = TsPackets.findSyncPosition(byteBuffer.data, byteBuffer.offset, limit)
            val packetEnd = packetStart + 188
            if (packetEnd > limit) {
                break
            }
            val timestamp = TsPackets.readTimestamp(byteBuffer, packetStart, this.value)
            if (timestamp != -9223372036854775807L) {
                val adjusted = (this.errors as TimeAdjuster).adjust(timestamp)
                // An overshoot on the first timestamp means the whole window lies past the target.
                // Otherwise, the previous timestamped packet, which was at least 100000 below the
                // target, is the answer.
                if (adjusted > timeUs) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return SeekMap.overestimated(adjusted, position)
                    }
                    return SeekMap.targetFound(position + lastPacketStart)
                }
                lastPacketStart = packetStart.toLong()
                // A timestamp less than 100000 below timeUs is close enough. For example, with
                // timeUs 500000 and adjusted 450000, this packet is the target.
                if (100000L + adjusted > timeUs) {
                    return SeekMap.targetFound(position + lastPacketStart)
                }
                lastTimestamp = adjusted
            }
            byteBuffer.setPosition(packetEnd)
            lastPacketEnd = packetEnd.toLong()
        }
        // When every timestamp was below the target, the answer is the last one together with the
        // end of the last whole packet.
        return if (lastTimestamp != -9223372036854775807L) {
            SeekMap.underestimated(lastTimestamp, position + lastPacketEnd)
        } else SeekMap.NO_TIMESTAMP
    }

    override fun release() {
        // Type 1 holds no buffer to clear.
        if (this.type == 1) {
            return
        }
        val bArr = ImageUtils.EMPTY_BYTES
        (this.backingField as ByteBuffer2).reset(bArr, 0)
    }
}
