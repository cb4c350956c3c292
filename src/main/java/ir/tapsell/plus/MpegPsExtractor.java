/*
 * Extracts elementary streams from an MPEG program stream over repeated read calls. For inputs of
 * known length, read first estimates the duration by peeking the tail and head of the stream for
 * pack clock values. When it needs another position, it sets seekPosition and returns 1. It then
 * publishes a seek map once, and after that parses one pack header, system header or PES packet
 * per call, routing PES payloads to per-stream readers keyed by stream id. init must run before
 * read, and seek resets timestamp state so reading can resume elsewhere.
 */
package ir.tapsell.plus;

import android.util.SparseArray;

import java.io.IOException;
import java.util.List;

public final class MpegPsExtractor implements Extractor {
    private static final int MPEG_PROGRAM_END_CODE = 441;
    private static final int MPEG_PROGRAM_STREAM_PACK = 442;
    private static final int MPEG_SYSTEM_HEADER = 443;
    private static final int PES_START_CODE_PREFIX = 1;
    private static final int PRIVATE_STREAM_1 = 189;
    /**
     * Once set, no new stream readers are created, and endTracks has already been called on the
     * output.
     */
    public boolean foundAllTracks;
    public boolean hasAudioTracks;
    public boolean hasVideoTracks;
    /**
     * Holds the input position at which the most recent stream reader was created, not a clock
     * value, and sets the cutoff for track discovery.
     */
    public long firstScrValue;
    /**
     * Built only when a duration was found, and null otherwise.
     */
    public BigEndianIntReader timestampSeeker;
    public DataSink output;
    /**
     * Guards that the seek map is sent to the output only once.
     */
    public boolean outputConstructed;
    /**
     * This one adjuster is shared by every PayloadTrack.
     */
    public final ScrTimestampAdjuster timestampAdjuster;
    public final ByteBuffer2 psPacketBuffer;
    /**
     * Keyed by the PES stream id, which is the low byte of the start code.
     */
    public final SparseArray trackPayloadReaders;
    /**
     * Carries the duration scan's progress from one read call to the next.
     */
    public final PsDurationScanner psScanner;

    public MpegPsExtractor() {
        ScrTimestampAdjuster adjuster = new ScrTimestampAdjuster(0L);
        this.timestampAdjuster = adjuster;
        this.psPacketBuffer = new ByteBuffer2(4096);
        this.trackPayloadReaders = new SparseArray<>();
        this.psScanner = new PsDurationScanner(0);
    }

    @Override
    public final void seek(long startPosition, long returnTimeUs) {
        ScrTimestampAdjuster timestampAdjuster = this.timestampAdjuster;
        // -9223372036854775807L (Long.MIN_VALUE + 1) is the "no value" marker used throughout this
        // class. The adjuster is reset when it has no offset yet, or when its first sample
        // timestamp is known, nonzero and different from the target. A first timestamp of 0 keeps
        // the current offset.
        if (timestampAdjuster.getOffsetUs() != -9223372036854775807L) {
            long currentTimestamp = timestampAdjuster.getFirstSampleTimestampUs();
            if (currentTimestamp != -9223372036854775807L && currentTimestamp != 0L && currentTimestamp != returnTimeUs) {
                timestampAdjuster.reset(returnTimeUs);
            }
        } else {
            timestampAdjuster.reset(returnTimeUs);
        }
        Seeker timestampSeeker2 = this.timestampSeeker;
        if (timestampSeeker2 != null) {
            timestampSeeker2.setSeekTarget(returnTimeUs);
        }
        // Clearing timestampInitialized lets the DTS branch in read run again for each track's
        // next timestamped packet.
        for (int i = 0; i < this.trackPayloadReaders.size(); i++) {
            PayloadTrack payloadTrack = (PayloadTrack) this.trackPayloadReaders.valueAt(i);
            payloadTrack.timestampInitialized = false;
            payloadTrack.reader.seek();
        }
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // init must have supplied the output, which read uses below.
        Assertions.b(this.output);
        long inputLength = input.getLength();
        long scr = -9223372036854775807L;
        PsDurationScanner durationScanner = this.psScanner;
        // Scanning runs only when the length is known and stops once finished. Each step returns 0
        // or 1 so the next call continues from the flags set here.
        if (inputLength != -1L && !durationScanner.finished) {
            boolean startScrRead = durationScanner.startScrRead;
            ByteBuffer2 scanBuffer = durationScanner.buffer;
            if (!startScrRead) {
                // Look for the last pack header in the final bytes of the stream.
                long streamLength = input.getLength();
                // At most the last 20000 bytes are scanned. A 50000-byte stream gives a limit of
                // 20000 at position 30000, and a 12000-byte stream gives 12000 at position 0.
                int limit = (int) Math.min(20000L, streamLength);
                long scrPosition = streamLength - limit;
                // Asks the caller to move there and returns 1, so the next call re-enters this
                // branch at the right position.
                if (input.getPosition() != scrPosition) {
                    seekPosition.position = scrPosition;
                    return 1;
                }
                scanBuffer.reset(limit);
                input.resetPeekPosition();
                input.peekFully(scanBuffer.data, 0, limit);
                int startOfBuffer = scanBuffer.position;
                // Scanning backward from the last full 4-byte window makes the pack header nearest
                // the end win. A header whose clock reads as the marker is passed over.
                for (int i = scanBuffer.limit - 4; i >= startOfBuffer; i--) {
                    if (PsDurationScanner.peekInt(i, scanBuffer.data) == MPEG_PROGRAM_STREAM_PACK) {
                        scanBuffer.setPosition(i + 4);
                        long startScr = PsDurationScanner.readScr(scanBuffer);
                        if (startScr != -9223372036854775807L) {
                            scr = startScr;
                            break;
                        }
                    }
                }
                // The result is stored even when no clock was found, and the flag moves the next
                // call on to the head scan.
                durationScanner.startScr = scr;
                durationScanner.startScrRead = true;
                return 0;
            }
            // With no clock at the tail the duration stays unknown, so scanning finishes and the
            // buffer is pointed at ImageUtils.PADDING.
            if (durationScanner.startScr == -9223372036854775807L) {
                byte[] padding = ImageUtils.PADDING;
                int length = padding.length;
                scanBuffer.setData(padding, 0);
                durationScanner.finished = true;
                input.resetPeekPosition();
                return 0;
            }
            if (!durationScanner.endScrRead) {
                // Look for the first pack header at the start of the stream.
                int limit = (int) Math.min(20000L, input.getLength());
                if (input.getPosition() != 0L) {
                    seekPosition.position = 0L;
                    return 1;
                }
                scanBuffer.reset(limit);
                input.resetPeekPosition();
                input.peekFully(scanBuffer.data, 0, limit);
                int i = scanBuffer.position;
                int endOfBuffer = scanBuffer.limit;
                long endScr;
                while (true) {
                    // The loop stops when fewer than 4 bytes remain. With 20000 bytes from
                    // position 0, the last index checked is 19996.
                    if (i >= endOfBuffer - 3) {
                        endScr = -9223372036854775807L;
                        break;
                    }
                    if (PsDurationScanner.peekInt(i, scanBuffer.data) == MPEG_PROGRAM_STREAM_PACK) {
                        scanBuffer.setPosition(i + 4);
                        endScr = PsDurationScanner.readScr(scanBuffer);
                        if (endScr != -9223372036854775807L) {
                            break;
                        }
                    }
                    i++;
                }
                durationScanner.endScr = endScr;
                durationScanner.endScrRead = true;
                return 0;
            }
            long endScr = durationScanner.endScr;
            if (endScr == -9223372036854775807L) {
                byte[] padding = ImageUtils.PADDING;
                int length = padding.length;
                scanBuffer.setData(padding, 0);
                durationScanner.finished = true;
                input.resetPeekPosition();
                return 0;
            }
            ScrTimestampAdjuster psDurationAdjuster = durationScanner.timestampAdjuster;
            long adjustedEndScr = psDurationAdjuster.adjustTimestamp(endScr);
            // The head value is adjusted first and the tail value second, with
            // adjustLaterTimestamp. The duration is the tail result minus the head result.
            durationScanner.durationUs = psDurationAdjuster.adjustLaterTimestamp(durationScanner.startScr) - adjustedEndScr;
            byte[] padding = ImageUtils.PADDING;
            int length = padding.length;
            scanBuffer.setData(padding, 0);
            durationScanner.finished = true;
            input.resetPeekPosition();
            return 0;
        }
        // The seek map is published on the first call after scanning ends, or on the first call at
        // all when the length is unknown.
        if (!this.outputConstructed) {
            this.outputConstructed = true;
            long durationUs = durationScanner.durationUs;
            if (durationUs != -9223372036854775807L) {
                // A known duration gets a seeker built from the scanner's adjuster and
                // inputLength, while an unknown one gets an unseekable map carrying the marker
                // duration.
                BigEndianIntReader seeker = this.timestampSeeker = new BigEndianIntReader(new SeekMapProvider(0), new PsDurationProvider(durationScanner.timestampAdjuster), durationUs, 0L, durationUs + 1L, 0L, inputLength, 188L, 1000);
                this.output.seekMap(seeker.seekMap);
            } else {
                this.output.seekMap(new UnseekableSeekMap(durationUs, 0L));
            }
        }
        Seeker timestampSeeker2 = this.timestampSeeker;
        // While the seeker is seeking, it handles reads in place of packet parsing.
        if (timestampSeeker2 != null && timestampSeeker2.isSeeking()) {
            return timestampSeeker2.read(input, seekPosition);
        }
        input.resetPeekPosition();
        long inputAvailableBytes;
        // An unknown length (-1) reads on, while a known length needs at least 4 bytes left for a
        // start code, otherwise read returns -1.
        if (inputLength != -1L) {
            inputAvailableBytes = inputLength - input.getPeekPosition();
        } else {
            inputAvailableBytes = -1L;
        }
        if (inputAvailableBytes == -1L || inputAvailableBytes >= 4L) {
            ByteBuffer2 packetBuffer = this.psPacketBuffer;
            if (input.readFullyAllowEof(packetBuffer.data, 0, 4, true)) {
                packetBuffer.setPosition(0);
                int startCodeOrType = packetBuffer.readInt();
                // A program end code falls through to return -1.
                if (startCodeOrType != MPEG_PROGRAM_END_CODE) {
                    if (startCodeOrType == MPEG_PROGRAM_STREAM_PACK) {
                        // The low 3 bits of peeked byte 9 are added to 14 and that many bytes are
                        // skipped, so byte 9 = 0xFA skips 16.
                        input.peekFully(packetBuffer.data, 0, 10);
                        packetBuffer.setPosition(9);
                        input.skipFully((packetBuffer.readUnsignedByte() & 7) + 14);
                        return 0;
                    }
                    if (startCodeOrType == MPEG_SYSTEM_HEADER) {
                        // A 2-byte length plus 6 is skipped, so 0x0012 skips 24.
                        input.peekFully(packetBuffer.data, 0, 2);
                        packetBuffer.setPosition(0);
                        input.skipFully(packetBuffer.readUnsignedShort() + 6);
                        return 0;
                    }
                    // Anything without the 00 00 01 prefix is skipped one byte at a time until a
                    // start code lines up.
                    if ((startCodeOrType >> 8) != PES_START_CODE_PREFIX) {
                        input.skipFully(1);
                        return 0;
                    }
                    int nextElementaryStreamId = startCodeOrType & 255;
                    SparseArray trackPayloadReaders = this.trackPayloadReaders;
                    PayloadTrack payloadTrack = (PayloadTrack) trackPayloadReaders.get(nextElementaryStreamId);
                    if (!this.foundAllTracks) {
                        if (payloadTrack == null) {
                            ElementaryStreamReader elementaryStreamReader = null;
                            // Id 0xBD gets PesAudioReader, ids whose top three bits are 110 (0xC0
                            // to 0xDF) get Ac3Reader, and 0xE0 to 0xEF get VideoReader. For
                            // example, 0xC1 & 0xE0 = 0xC0 selects Ac3Reader, and other ids get no
                            // reader.
                            if (nextElementaryStreamId == PRIVATE_STREAM_1) {
                                elementaryStreamReader = new PesAudioReader(null, 0);
                                this.hasAudioTracks = true;
                                this.firstScrValue = input.getPosition();
                            } else if ((startCodeOrType & 224) == 192) {
                                elementaryStreamReader = new Ac3Reader(null, 0);
                                this.hasAudioTracks = true;
                                this.firstScrValue = input.getPosition();
                            } else if ((startCodeOrType & 240) == 224) {
                                elementaryStreamReader = new VideoReader(null);
                                this.hasVideoTracks = true;
                                this.firstScrValue = input.getPosition();
                            }
                            if (elementaryStreamReader != null) {
                                IdGenerator idGenerator = new IdGenerator(Integer.MIN_VALUE, nextElementaryStreamId, 256);
                                elementaryStreamReader.createTracks(this.output, idGenerator);
                                payloadTrack = new PayloadTrack(elementaryStreamReader, this.timestampAdjuster);
                                trackPayloadReaders.put(nextElementaryStreamId, payloadTrack);
                            }
                        }
                        // Discovery ends once the position passes 8192 bytes beyond the last
                        // reader creation when both audio and video were seen, or 1048576
                        // otherwise. Video and audio with the last creation at 3000 give a cutoff
                        // of 11192.
                        long foundAllTracksBytes = this.hasAudioTracks && this.hasVideoTracks ? this.firstScrValue + 8192L : 1048576L;
                        if (input.getPosition() > foundAllTracksBytes) {
                            this.foundAllTracks = true;
                            this.output.endTracks();
                        }
                    }
                    input.peekFully(packetBuffer.data, 0, 2);
                    packetBuffer.setPosition(0);
                    // The packet length plus 6 covers the start code and length bytes, so 2040
                    // gives 2046. Streams without a reader are skipped whole.
                    int payloadSize = packetBuffer.readUnsignedShort() + 6;
                    if (payloadTrack == null) {
                        input.skipFully(payloadSize);
                        return 0;
                    }
                    packetBuffer.reset(payloadSize);
                    input.readFully(packetBuffer.data, 0, payloadSize);
                    // Position 6 is just past the start code and length.
                    packetBuffer.setPosition(6);
                    ParsableBitArray psPayloadReaderWithOscClock = payloadTrack.bits;
                    // Of these three bytes, the first is skipped, the next holds the PTS and DTS
                    // flags in its top two bits, and the last gives the header data length.
                    packetBuffer.readBytes(psPayloadReaderWithOscClock.data, 0, 3);
                    psPayloadReaderWithOscClock.setPosition(0);
                    psPayloadReaderWithOscClock.skipBits(8);
                    payloadTrack.ptsFlag = psPayloadReaderWithOscClock.readBit();
                    payloadTrack.dtsFlag = psPayloadReaderWithOscClock.readBit();
                    psPayloadReaderWithOscClock.skipBits(6);
                    int headerDataLength = psPayloadReaderWithOscClock.readBits(8);
                    // The header data is copied into the bit array so timestamps can be read from
                    // bit 0, which leaves packetBuffer at the payload start.
                    packetBuffer.readBytes(psPayloadReaderWithOscClock.data, 0, headerDataLength);
                    psPayloadReaderWithOscClock.setPosition(0);
                    long pts;
                    if (payloadTrack.ptsFlag) {
                        // The 33-bit PTS is rebuilt as high << 30 | middle << 15 | low from fields
                        // separated by single marker bits.
                        psPayloadReaderWithOscClock.skipBits(4);
                        long ptsTimestampHigh = psPayloadReaderWithOscClock.readBits(3);
                        psPayloadReaderWithOscClock.skipBits(1);
                        int ptsTimestampMiddle = psPayloadReaderWithOscClock.readBits(15) << 15;
                        psPayloadReaderWithOscClock.skipBits(1);
                        long ptsTimestampLow = psPayloadReaderWithOscClock.readBits(15);
                        psPayloadReaderWithOscClock.skipBits(1);
                        boolean timestampInitialized = payloadTrack.timestampInitialized;
                        ScrTimestampAdjuster ptsTimestampAdjuster = payloadTrack.timestampAdjuster;
                        // The DTS is read only for a track's first timestamped packet since
                        // creation or a seek, and it goes to the shared adjuster before the PTS.
                        // The high bits are widened to long before the 30-bit shift, since a value
                        // of 2 or more would overflow an int.
                        if (!timestampInitialized && payloadTrack.dtsFlag) {
                            psPayloadReaderWithOscClock.skipBits(4);
                            int dtsTimestampHigh = psPayloadReaderWithOscClock.readBits(3);
                            psPayloadReaderWithOscClock.skipBits(1);
                            int dtsTimestampMiddle = psPayloadReaderWithOscClock.readBits(15) << 15;
                            psPayloadReaderWithOscClock.skipBits(1);
                            int dtsTimestampLow = psPayloadReaderWithOscClock.readBits(15);
                            psPayloadReaderWithOscClock.skipBits(1);
                            ptsTimestampAdjuster.adjustTimestamp(dtsTimestampMiddle | (long) dtsTimestampHigh << 30 | dtsTimestampLow);
                            payloadTrack.timestampInitialized = true;
                        }
                        pts = ptsTimestampAdjuster.adjustTimestamp(ptsTimestampHigh << 30 | ptsTimestampMiddle | ptsTimestampLow);
                    } else {
                        // A packet without a PTS is handed on with timestamp 0.
                        pts = 0L;
                    }
                    ElementaryStreamReader reader = payloadTrack.reader;
                    reader.startPacket(pts, 4);
                    reader.consume(packetBuffer);
                    reader.packetFinished(false);
                    // Restores the limit to the full array after reset(payloadSize) narrowed it.
                    packetBuffer.limit = packetBuffer.data.length;
                    return 0;
                }
            }
        }
        // Reached at clean end of input, at a program end code, or with fewer than 4 bytes left.
        return -1;
    }

    @Override
    public final List getSniffFailureDetails() {
        SequenceIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
        return ArraySequence.EMPTY;
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // The first 14 bytes must be a pack start code followed by the fixed marker bits of an
        // MPEG-2 pack header, with & 255 treating bytes as unsigned.
        byte[] scratch = new byte[14];
        // Any ExtractorInput other than DefaultPeekableInput makes this cast throw.
        DefaultPeekableInput peekableInput = (DefaultPeekableInput) input;
        peekableInput.readFullyAllowEof(scratch, 0, 14, false);
        if (((scratch[0] & 255) << 24 | (scratch[1] & 255) << 16 | (scratch[2] & 255) << 8 | scratch[3] & 255) != MPEG_PROGRAM_STREAM_PACK || (scratch[4] & 196) != 68 || (scratch[6] & 4) != 4 || (scratch[8] & 4) != 4 || (scratch[9] & 1) != 1 || (scratch[12] & 3) != 3) {
            return false;
        }
        // Skips the count held in the low 3 bits of byte 13, then requires the next three bytes to
        // form the 00 00 01 prefix.
        peekableInput.skipFullyAllowEof(scratch[13] & 7, false);
        peekableInput.readFullyAllowEof(scratch, 0, 3, false);
        return ((scratch[0] & 255) << 16 | (scratch[1] & 255) << 8 | scratch[2] & 255) == 1;
    }

    @Override
    public final void init(DataSink output2) {
        this.output = output2;
    }
}
