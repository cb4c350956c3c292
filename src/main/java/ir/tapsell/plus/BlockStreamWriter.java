/*
 * Turns a stream of fixed-size sample blocks into timed samples on a SampleOutput. The constructor
 * checks the block layout and sizes a buffer of about a tenth of a second. It then builds the
 * output format once. setSample publishes a seek map and that format. setDuration moves the start
 * time and clears the counters. Each consume call fills the buffer from the input and writes
 * metadata only for whole blocks. Any partial block stays pending for the next call.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.math.RoundingMode;

public final class BlockStreamWriter implements SampleWriter {
    public final DataSink output;
    public final SampleOutput trackOutput;
    public final BlockFormat format;
    public final Dimensions encoder;
    public final int bufferSize;
    public long startTime;
    public long blocksWritten;
    public int pendingBytes;

    public BlockStreamWriter(
            DataSink output, SampleOutput trackOutput, BlockFormat format, String mimeType, int maxPendingPlaybackEvents) throws MalformedDataException {
        this.output = output;
        this.trackOutput = trackOutput;
        this.format = format;
        // A block holds one sample for every channel, so 16 bits with 2 channels gives 4 bytes;
        // any other declared size is rejected.
        int expectedBlockSize = format.bitsPerSample * format.channelCount / 8;
        if (format.blockSize != expectedBlockSize) {
            throw MalformedDataException.create(
                    "Expected block size: " + expectedBlockSize + "; got: " + format.blockSize, null);
        }
        int bytesPerSecond = format.sampleRate * expectedBlockSize;
        int totalBitrate = bytesPerSecond * 8;
        // At 44100 Hz with 4-byte blocks this is max(4, 176400 / 10) = 17640 bytes; the max keeps
        // at least one whole block for very low rates.
        bufferSize = Math.max(expectedBlockSize, bytesPerSecond / 10);
        FormatBuilder formatBuilder = new FormatBuilder();
        formatBuilder.setSampleMimeType(mimeType);
        formatBuilder.averageBitrate = totalBitrate;
        formatBuilder.peakBitrate = totalBitrate;
        formatBuilder.maxInputSize = bufferSize;
        formatBuilder.channelCount = format.channelCount;
        formatBuilder.sampleRate = format.sampleRate;
        // The constructor's last argument is passed through unchanged as the PCM encoding.
        formatBuilder.pcmEncoding = maxPendingPlaybackEvents;
        encoder = new Dimensions(formatBuilder);
    }

    /** Resets the writer so that output starts again at the given time. */
    @Override
    public final void setDuration(long sampleOffsetUs) {
        startTime = sampleOffsetUs;
        pendingBytes = 0;
        blocksWritten = 0;
    }

    @Override
    public final void setSample(int trackCount, long trackType) {
        BlockSeekMap position = new BlockSeekMap(format, 1, trackCount, trackType);
        output.setSeekMap(position);
        trackOutput.setFormat(encoder);
    }

    /** Consumes data from the {@link SourceInput}. */
    @Override
    public final boolean consume(SourceInput input, long bytesLeft) throws IOException {
        // Stops when the buffer is full or the input is used up, so one call never buffers more
        // than bufferSize bytes.
        while (bytesLeft > 0 && pendingBytes < bufferSize) {
            int bytesToWrite = (int) Math.min(bufferSize - pendingBytes, bytesLeft);
            int numBytesWritten = trackOutput.writeSampleData(input, bytesToWrite, true);
            // -1 marks the end of the input
            if (numBytesWritten == -1) {
                bytesLeft = 0;
            } else {
                pendingBytes += numBytesWritten;
                bytesLeft -= numBytesWritten;
            }
        }
        int pendingFrames = pendingBytes / format.blockSize;
        if (pendingFrames > 0) {
            // The time comes from whole blocks already written: at 44100 Hz, 44100 written blocks
            // add exactly 1000000 µs, and FLOOR rounds any fraction down.
            long timeUs =
                    startTime
                            + ImageUtils.scaleLargeValue(blocksWritten, 1000000L, format.sampleRate, RoundingMode.FLOOR);
            int size = pendingFrames * format.blockSize;
            // Trailing bytes that do not make a whole block: 17642 pending bytes with 4-byte
            // blocks emit 17640 and leave 2.
            int offset = pendingBytes - size;
            trackOutput.writeSampleMetadata(timeUs, 1, size, offset, null);
            blocksWritten += pendingFrames;
            pendingBytes = offset;
        }
        // Returns true only once the requested byte count, or the input itself, is exhausted; a
        // false result means the buffer filled first.
        return bytesLeft <= 0;
    }
}
