/*
 * Splits an MPEG-2 transport stream into 188-byte packets and hands each packet's payload to the
 * reader registered for its packet id. Registration starts with a PAT reader on id 0 plus whatever
 * readers the factory supplies. sniff checks for five sync bytes spaced one packet apart. read is
 * a state machine the caller invokes repeatedly; it returns 0 to be called again, 1 after filling
 * seekPosition, -1 at end of input, or the pending seek's result. Once started is set and the
 * length is known, read locates the first and last PCR to compute a duration, publishes a seek
 * map, then restarts parsing from position 0.
 */
package ir.tapsell.plus;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Extracts data from the MPEG-2 TS container format.
 */
public final class TsExtractor implements Extractor {

    public final TsPayloadReaderFactory payloadReaderFactory;
    public final int mode;
    public final TimestampAdjusterFactory timestampAdjusterFactory;
    /**
     * Holds up to 50 packets; position and limit mark the unread window.
     */
    public final ByteBuffer2 packetBuffer;
    public final SparseBooleanArray seenPids;
    /**
     * Packets on these pids are withheld from their readers until started is set.
     */
    public final SparseBooleanArray discontinuityPids;
    public final SparseArray<TsPayloadReader> tsPayloadReaders; // Indexed by pid
    /**
     * Last continuity counter seen per pid, used to drop repeated packets and reset readers on
     * gaps.
     */
    public final SparseIntArray continuityCounters;
    public final PcrSeeker pcrSeeker;
    public final List<TimestampAdjuster> timestampAdjusters;
    /**
     * Ensures the seek map is published only once.
     */
    public boolean seekMapSent;
    /**
     * Set when started first becomes true during a read with a known length; the next read then
     * rewinds to position 0.
     */
    public boolean pendingResync;
    public boolean started;
    public DataSink extractorOutput;
    public int pcrPid;
    /**
     * Created only when a duration was found; it stays null otherwise, and both read and seek
     * check for null.
     */
    public BigEndianIntReader seeker;

    @Deprecated
    public TsExtractor() {
        // Defaults: flags 1 and mode 1, so init uses the given output without wrapping; the
        // default adjuster factory and reader factory; an adjuster built with 0; and 112800 search
        // bytes.
        this(1, 1, TimestampAdjusterFactory.DEFAULT, new TimestampAdjuster(0L), new DefaultTsPayloadReaderFactory(0), 112800);
    }

    public TsExtractor(
            int flags,
            int mode,
            TimestampAdjusterFactory timestampAdjusterFactory,
            TimestampAdjuster firstTimestampAdjuster,
            TsPayloadReaderFactory payloadReaderFactory,
            int timestampSearchBytes) {
        this.payloadReaderFactory = payloadReaderFactory;
        this.mode = mode;
        this.timestampAdjusterFactory = timestampAdjusterFactory;
        // A single adjuster; Collections.singletonList is immutable, so no adjuster can be added
        // later.
        timestampAdjusters = Collections.singletonList(firstTimestampAdjuster);

        // 9400 bytes is room for 50 packets of 188 bytes.
        packetBuffer = new ByteBuffer2(new byte[9400], 0);
        seenPids = new SparseBooleanArray();
        discontinuityPids = new SparseBooleanArray();
        tsPayloadReaders = new SparseArray<>();
        continuityCounters = new SparseIntArray();
        pcrSeeker = new PcrSeeker(1);
        extractorOutput = DataSink.DUMMY_OUTPUT;
        // -1 means no PCR pid is known yet; read treats any value of 0 or less as unknown.
        pcrPid = -1;
        seenPids.clear();
        tsPayloadReaders.clear();
        // Factory readers are copied in first, so the PAT reader put afterwards owns pid 0 even if
        // the factory supplied one.
        SparseArray<TsPayloadReader> initialPayloadReaders = payloadReaderFactory.createPayloadReaders();
        for (int i = 0; i < initialPayloadReaders.size(); i++) {
            tsPayloadReaders.put(initialPayloadReaders.keyAt(i), initialPayloadReaders.valueAt(i));
        }
        tsPayloadReaders.put(0, new PatPayloadReader(new LockedCache(this)));
    }

    @Override
    public final void init(DataSink output) {
        // Mode 0 wraps the output in a TimestampOutputWrapper built with the adjuster factory; any
        // other mode writes straight to the given output.
        extractorOutput = mode == 0 ? new TimestampOutputWrapper(output, timestampAdjusterFactory) : output;
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        byte[] buffer = packetBuffer.data;
        BufferedInput bufferedInput = (BufferedInput) input;
        // Fills the first 940 bytes of the packet buffer, which is five packets' worth.
        bufferedInput.readFullyAllowEof(buffer, 0, 940, false);
        // The stream matches if five consecutive packets start with the sync byte.
        for (int startPosCandidate = 0; startPosCandidate < 188; startPosCandidate++) {
            boolean checked = true;
            for (int i = 0; i < 5; i++) {
                // Tests the same offset in each of the five packets, 71 being the sync byte. For
                // example, candidate 3 checks bytes 3, 191, 379, 567 and 755; the last candidate,
                // 187, reaches byte 939, the final byte read.
                if (buffer[i * 188 + startPosCandidate] != 71) {
                    checked = false;
                    break;
                }
            }
            if (checked) {
                // Moves past the bytes before the first aligned sync byte, so later reading starts
                // on a packet boundary.
                bufferedInput.advancePeek(startPosCandidate, false);
                return true;
            }
        }
        // No offset within the first packet has five aligned sync bytes.
        return false;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // -1 means the length is unknown; the duration search and the resync are then skipped.
        long inputLength = input.getLength();

        if (started) {
            PcrSeeker pcrSeeker = this.pcrSeeker;
            // The duration search runs only while durationRead is false and the length is known.
            // Each stage returns after one step, so the caller re-enters read for the next stage.
            if (inputLength != -1L && !pcrSeeker.durationRead) {
                int pcrPid = this.pcrPid;
                // With no usable PCR pid, neither scan can run, so control goes straight to
                // handleInFilePcrSearch.
                if (pcrPid <= 0) {
                    pcrSeeker.handleInFilePcrSearch(input);
                    return 0;
                }
                ByteBuffer2 searchBuffer = pcrSeeker.buffer;
                if (!pcrSeeker.lastPcrRead) {
                    // Search the end of the input backwards for the last PCR value.
                    long length = input.getLength();
                    // Searches at most the last 112800 bytes (600 packets); a shorter input is
                    // searched whole, starting at position 0.
                    int bytesToSearch = (int) Math.min(112800L, length);
                    long searchStartPosition = length - bytesToSearch;
                    // Returning 1 asks the caller to seek to searchStartPosition and call read
                    // again; the scan runs only once the input sits there.
                    if (input.getPosition() != searchStartPosition) {
                        seekPosition.position = searchStartPosition;
                        return 1;
                    }

                    searchBuffer.reset(bytesToSearch);
                    input.resetPeekPosition();
                    input.peekFully(searchBuffer.data, 0, bytesToSearch);
                    int bufferStart = searchBuffer.position;
                    int bufferEnd = searchBuffer.limit;
                    // -9223372036854775807 marks "no PCR found" and is kept if the scan finds
                    // none.
                    long lastPcrValue = -9223372036854775807L;
                    // Scans backward from the last full packet start, so the first PCR found is
                    // the last one in the searched range.
                    for (int searchPosition = bufferEnd - 188; searchPosition >= bufferStart; searchPosition--) {
                        byte[] data = searchBuffer.data;
                        // A packet start needs five consecutive sync bytes among the packets around it.
                        int syncByteCount = 0;
                        boolean isPacketStart = false;
                        // Checks nine positions, from four packets before to four packets after.
                        // Five sync bytes in a row within that span confirm a boundary, and any
                        // gap or out-of-range position restarts the count.
                        for (int packetOffset = -4; packetOffset <= 4; packetOffset++) {
                            int checkPosition = packetOffset * 188 + searchPosition;
                            if (checkPosition < bufferStart || checkPosition >= bufferEnd || data[checkPosition] != 71) {
                                syncByteCount = 0;
                            } else if (++syncByteCount == 5) {
                                isPacketStart = true;
                                break;
                            }
                        }
                        if (isPacketStart) {
                            // A packet with no PCR for pcrPid yields the marker value, so the scan
                            // keeps moving backward.
                            long pcrValue = TsUtil.readPcrFromPacket(searchBuffer, searchPosition, pcrPid);
                            if (pcrValue != -9223372036854775807L) {
                                lastPcrValue = pcrValue;
                                break;
                            }
                        }
                    }
                    pcrSeeker.lastPcrValue = lastPcrValue;
                    pcrSeeker.lastPcrRead = true;
                    // Returns 0 so the next call proceeds to the forward search.
                    return 0;
                }
                // No PCR in the tail, so no duration can be computed.
                if (pcrSeeker.lastPcrValue == -9223372036854775807L) {
                    pcrSeeker.handleInFilePcrSearch(input);
                    return 0;
                }
                if (!pcrSeeker.firstPcrRead) {
                    // Search the start of the input forwards for the first PCR value.
                    int bytesToSearch = (int) Math.min(112800L, input.getLength());
                    if (input.getPosition() != 0L) {
                        seekPosition.position = 0L;
                        return 1;
                    }

                    searchBuffer.reset(bytesToSearch);
                    input.resetPeekPosition();
                    input.peekFully(searchBuffer.data, 0, bytesToSearch);
                    int bufferEnd = searchBuffer.limit;
                    long firstPcrValue = -9223372036854775807L;
                    for (int searchPosition = searchBuffer.position; searchPosition < bufferEnd; searchPosition++) {
                        // Unlike the backward scan, any byte equal to 71 is tried as a packet
                        // start without checking its neighbours.
                        if (searchBuffer.data[searchPosition] == 71) {
                            long pcrValue = TsUtil.readPcrFromPacket(searchBuffer, searchPosition, pcrPid);
                            if (pcrValue != -9223372036854775807L) {
                                firstPcrValue = pcrValue;
                                break;
                            }
                        }
                    }
                    pcrSeeker.firstPcrValue = firstPcrValue;
                    pcrSeeker.firstPcrRead = true;
                    return 0;
                }
                long firstPcrValue = pcrSeeker.firstPcrValue;
                if (firstPcrValue == -9223372036854775807L) {
                    pcrSeeker.handleInFilePcrSearch(input);
                    return 0;
                }
                TimestampAdjuster pcrTimestampAdjuster = pcrSeeker.timestampAdjuster;
                long firstTimestamp = pcrTimestampAdjuster.adjustTsTimestamp(firstPcrValue);
                // The duration is the difference between the last PCR, adjusted with
                // adjustNextTsTimestamp, and the first PCR, adjusted with adjustTsTimestamp.
                pcrSeeker.durationUs = pcrTimestampAdjuster.adjustNextTsTimestamp(pcrSeeker.lastPcrValue) - firstTimestamp;
                pcrSeeker.handleInFilePcrSearch(input);
                return 0;
            }

            // Reached after the duration search has finished, or immediately when the length is
            // unknown; the seek map is sent once.
            if (!seekMapSent) {
                seekMapSent = true;
                long durationUs = pcrSeeker.durationUs;
                if (durationUs != -9223372036854775807L) {
                    // With a known duration, a seeker is built over byte positions 0 to
                    // inputLength. It receives the duration, 188 and 940 (one and five packet
                    // lengths), and its seek map is published; otherwise a ConstantSeekMap
                    // carrying the unset duration is sent.
                    seeker = new BigEndianIntReader(
                            new DurationReader(0),
                            new ExtractorSeeker(pcrPid, pcrSeeker.timestampAdjuster),
                            durationUs,
                            0L,
                            durationUs + 1L,
                            0L,
                            inputLength,
                            188L,
                            940);
                    extractorOutput.seekMap(seeker.seekMap);
                } else {
                    extractorOutput.seekMap(new ConstantSeekMap(durationUs, 0L));
                }
            }

            // seek(0, 0) clears buffers, counters and reader state; the caller is then asked to
            // move the input back to 0 so parsing restarts from the beginning.
            if (pendingResync) {
                pendingResync = false;
                seek(0L, 0L);
                if (input.getPosition() != 0L) {
                    seekPosition.position = 0L;
                    return 1;
                }
            }

            // While the seeker has a seek in progress, its result replaces normal packet parsing.
            if (seeker != null && seeker.isSeeking()) {
                return seeker.handlePendingSeek(input, seekPosition);
            }
        }

        ByteBuffer2 tsPacketBuffer = this.packetBuffer;
        byte[] data = tsPacketBuffer.data;
        if (9400 - tsPacketBuffer.position < 188) {
            // Fewer than a packet's worth of bytes remain, so move the unread bytes to the start.
            int remaining = tsPacketBuffer.bytesLeft();
            if (remaining > 0) {
                System.arraycopy(data, tsPacketBuffer.position, data, 0, remaining);
            }
            tsPacketBuffer.reset(data, remaining);
        }

        // Keeps reading until at least one full packet is buffered, since input.read may return
        // fewer bytes than requested.
        while (tsPacketBuffer.bytesLeft() < 188) {
            int limit = tsPacketBuffer.limit;
            int bytesRead = input.read(data, limit, 9400 - limit);

            // At end of input, each section reader with pending data is given an empty buffer with
            // flag 1 before -1 is returned.
            if (bytesRead == -1) {
                for (int i = 0; i < tsPayloadReaders.size(); i++) {
                    TsPayloadReader payloadReader = tsPayloadReaders.valueAt(i);
                    if (payloadReader instanceof SectionReader) {
                        SectionReader sectionReader = ((SectionReader) payloadReader);
                        if (sectionReader.hasPending(false)) {
                            sectionReader.consume(new ByteBuffer2(), 1);
                        }
                    }
                }
                return -1;
            }
            tsPacketBuffer.setLimit(limit + bytesRead);
        }

        // Realigns to the next sync byte, dropping bytes between packets.
        int syncBytePosition = TsUtil.findSyncBytePosition(tsPacketBuffer.data, tsPacketBuffer.position, tsPacketBuffer.limit);
        tsPacketBuffer.setPosition(syncBytePosition);

        int endOfPacket = syncBytePosition + 188;
        int limit = tsPacketBuffer.limit;

        // The packet is not fully buffered yet; the next call reads more.
        if (endOfPacket > limit) {
            return 0;
        }

        // Reads the four header bytes in the layout the masks assume. Bit 23 is the error flag and
        // bit 22 payload start; bits 8 to 20 hold the 13-bit pid; 0x20 and 0x10 are the adaptation
        // and payload flags; bits 0 to 3 hold the continuity counter.
        int header = tsPacketBuffer.readInt();

        if ((header & 0x800000) != 0) { // transport_error_indicator
            // There are uncorrectable errors in this packet.
            tsPacketBuffer.setPosition(endOfPacket);
            return 0;
        }

        int payloadUnitStartIndicator = (header & 0x400000) != 0 ? 1 : 0; // payload_unit_start_indicator
        boolean hasAdaptationField = (header & 0x20) != 0; // adaptation_field_control
        // Packets with no payload, or on a pid with no registered reader, are skipped whole.
        TsPayloadReader payloadReader = (header & 0x10) != 0 ? tsPayloadReaders.get((header >> 8) & 0x1FFF) : null;

        if (payloadReader == null) {
            tsPacketBuffer.setPosition(endOfPacket);
            return 0;
        }
        int continuityCounter = header & 0xF;
        // Defaults to counter − 1, so the first packet on a pid looks continuous. For example,
        // counter 0 defaults to −1, and (−1 + 1) & 0xF is 0.
        int previousCounter = continuityCounters.get((header >> 8) & 0x1FFF, continuityCounter - 1);
        continuityCounters.put((header >> 8) & 0x1FFF, continuityCounter);

        if (previousCounter == continuityCounter) {
            // Repeated packet.
            tsPacketBuffer.setPosition(endOfPacket);
            return 0;
        } else if (continuityCounter != ((previousCounter + 1) & 0xf)) {
            // Discontinuity found.
            payloadReader.reset();
        }
        if (hasAdaptationField) {
            int adaptationFieldLength = tsPacketBuffer.readUnsignedByte();
            // random_access_indicator
            if (adaptationFieldLength > 0) {
                // Sets value 2 in the flags passed to consume, next to 1 for payload start; a
                // packet with both gives 3.
                payloadUnitStartIndicator |=
                        (tsPacketBuffer.readUnsignedByte() & 0x40) != 0 ? 2 : 0;
                // The flags byte already read is part of the field, so one less byte is skipped.
                tsPacketBuffer.skipBytes(adaptationFieldLength - 1);
            }
        }

        boolean wasStarted = started;
        // Before started is set, pids flagged in discontinuityPids are withheld from their
        // readers.
        if (wasStarted || !discontinuityPids.get((header >> 8) & 0x1FFF, false)) {
            // Narrows the limit to this packet so the reader cannot read into the next one, then
            // restores it.
            tsPacketBuffer.setLimit(endOfPacket);
            payloadReader.consume(tsPacketBuffer, payloadUnitStartIndicator);
            tsPacketBuffer.setLimit(limit);
        }
        // Detects the switch to started during this packet and schedules the rewind.
        if (!wasStarted && started && inputLength != -1L) {
            pendingResync = true;
        }
        // Always moves past the packet, however much the reader consumed.
        tsPacketBuffer.setPosition(endOfPacket);
        return 0;
    }

    @Override
    public final void seek(long position, long timeUs) {
        List<TimestampAdjuster> timestampAdjusters = this.timestampAdjusters;
        int adjustersCount = timestampAdjusters.size();
        for (int i = 0; i < adjustersCount; i++) {
            TimestampAdjuster timestampAdjuster = timestampAdjusters.get(i);
            // An adjuster that has never seen a sample is always reset. One that has is left alone
            // when its last timestamp is unset, 0 or already timeUs; for example, seeking to 5000
            // while its last timestamp is 3000 resets it to 5000.
            if (timestampAdjuster.getFirstSampleTimestamp() != -9223372036854775807L) {
                long lastSampleTimestamp = timestampAdjuster.getLastSampleTimestamp();
                if (lastSampleTimestamp == -9223372036854775807L || lastSampleTimestamp == 0L
                        || lastSampleTimestamp == timeUs) {
                    continue;
                }
            }
            timestampAdjuster.reset(timeUs);
        }
        // A seek to time 0, like the rewind from read, starts no seeker seek.
        if (timeUs != 0L && seeker != null) {
            seeker.startSeek(timeUs);
        }
        // Drops buffered bytes and continuity history, then resets every payload reader so the
        // next packet is parsed fresh.
        packetBuffer.reset(0);
        continuityCounters.clear();
        for (int i = 0; i < tsPayloadReaders.size(); i++) {
            tsPayloadReaders.valueAt(i).reset();
        }
    }

    @Override
    public final List getSniffFailureDetails() {
        ListIteratorBase emptyIterator = ImmutableListBase.EMPTY_ITERATOR;
        // Always an empty list; this extractor reports no sniff failure details.
        return RegularList.EMPTY;
    }

    @Override
    public final Extractor getExtractor() {
        return this;
    }
}
