/*
 * Holds the values of a FLAC stream info block: block and frame size limits, sample rate, channel
 * count, bit depth and total samples, plus an optional seek table and metadata. One constructor
 * parses these from raw bytes, and the other takes them directly. Either way, sampleRateCode and
 * bitsPerSampleCode are derived from the rate and the depth. The with... methods return new
 * instances instead of changing this one, merging any new metadata onto what is already held.
 * createFormat turns the values into a format description for an "audio/flac" track.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzbd;

import java.util.Collections;
import java.util.List;

public final class FlacStreamInfo {
    public final int channels;
    public final int maxBlockSize;
    public final int maxFrameSize;
    public final zzbd metadata;
    public final int minBlockSize;
    public final int minFrameSize;
    @Nullable
    public final SeekTable seekTable;
    public final int sampleRate;
    public final int sampleRateCode;
    public final long totalSamples;
    public final int bitsPerSample;
    public final int bitsPerSampleCode;

    /**
     * Reads 144 bits (18 bytes) starting at byte offset, which becomes a bit position through
     * offset * 8. The fields come in this order and width: 16, 16, 24, 24, 20, 3, 5 and 36 bits.
     */
    public FlacStreamInfo(byte[] data, int offset) {
        BitReader reader = new BitReader(data, data.length);
        reader.setPosition(offset * 8);
        this.minBlockSize = reader.readBits(16);
        this.maxBlockSize = reader.readBits(16);
        this.minFrameSize = reader.readBits(24);
        this.maxFrameSize = reader.readBits(24);
        this.sampleRate = reader.readBits(20);
        this.sampleRateCode = toSampleRateCode(this.sampleRate);
        // Channel count and bit depth are stored minus one. A channel field of 1 gives 2 channels,
        // and a depth field of 15 gives 16 bits.
        this.channels = reader.readBits(3) + 1;
        this.bitsPerSample = reader.readBits(5) + 1;
        this.bitsPerSampleCode = toBitsCode(this.bitsPerSample);
        this.totalSamples = reader.readLong(36);
        // A parsed instance starts with no seek table and no metadata; withSeekTable,
        // withVorbisComments and withPictures add them to new copies.
        this.seekTable = null;
        this.metadata = null;
    }

    /**
     * Maps bit depths 8, 12, 16, 20 and 24 to their codes; any other depth, for example 32, gives
     * -1.
     */
    public static int toBitsCode(int bits) {
        if (bits == 8) {
            return 1;
        }
        if (bits == 12) {
            return 2;
        }
        if (bits == 16) {
            return 4;
        }
        if (bits == 20) {
            return 5;
        }
        if (bits != 24) {
            return -1;
        }
        return 6;
    }

    /**
     * Only the eleven rates listed get a code; any other rate, for example 11025, gives -1.
     */
    public static int toSampleRateCode(int rate) {
        if (rate == 8000) {
            return 4;
        }
        if (rate == 16000) {
            return 5;
        }
        if (rate == 22050) {
            return 6;
        }
        if (rate == 24000) {
            return 7;
        }
        if (rate == 32000) {
            return 8;
        }
        if (rate == 44100) {
            return 9;
        }
        if (rate == 48000) {
            return 10;
        }
        if (rate == 88200) {
            return 1;
        }
        if (rate == 96000) {
            return 11;
        }
        if (rate == 176400) {
            return 2;
        }
        if (rate != 192000) {
            return -1;
        }
        return 3;
    }

    /**
     * Example: 441000 samples at 44100 Hz give 441000 * 1000000 / 44100 = 10,000,000 µs. A total
     * of 0 means the length is unknown, and the constant below is returned instead.
     */
    public final long getDurationUs() {
        long samples = this.totalSamples;
        if (samples == 0) {
            return -9223372036854775807L;
        }
        return (samples * 1000000) / ((long) this.sampleRate);
    }

    public final long timeUsToSample(long timeUs) {
        // Example: at 44100 Hz, 2,000,000 µs gives sample 88200, clamped to the range 0 to
        // totalSamples - 1. With a total of 0, the upper bound is -1 and the result is 0.
        return Math.max(0, Math.min((((long) this.sampleRate) * timeUs) / 1000000, this.totalSamples - 1));
    }

    public final FlacStreamInfo withVorbisComments(List list) {
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, this.seekTable, mergeMetadata(new zzbd(list)));
    }

    public final FlacStreamInfo withSeekTable(@Nullable SeekTable seekTable) {
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, seekTable, this.metadata);
    }

    /**
     * With no existing metadata, the extra value is returned as is, and it may be null. Otherwise
     * the result is whatever the existing metadata's d returns for it.
     */
    @Nullable
    public final zzbd mergeMetadata(@Nullable zzbd extraMetadata) {
        zzbd current = this.metadata;
        return current == null ? extraMetadata : current.d(extraMetadata);
    }

    public FlacStreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channels, int bitsPerSample, long totalSamples, SeekTable seekTable, zzbd metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.sampleRateCode = toSampleRateCode(sampleRate);
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.bitsPerSampleCode = toBitsCode(bitsPerSample);
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    public final FlacStreamInfo withPictures(List list) {
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, this.seekTable, mergeMetadata(MetadataParser.parse(list)));
    }

    public final ResponseMessage createFormat(byte[] data, @Nullable zzbd extraMetadata) {
        // Overwrites index 4 of the caller's array with 0x80, so the array needs at least 5 bytes.
        // That same array then becomes the initialization data, so the caller's copy is changed
        // too.
        data[4] = Byte.MIN_VALUE;
        FormatBuilder formatBuilder = new FormatBuilder();
        formatBuilder.setSampleMimeType("audio/flac");
        int maxInputSize = this.maxFrameSize;
        // A max frame size of 0 or below becomes -1 in the builder.
        if (maxInputSize <= 0) {
            maxInputSize = -1;
        }
        formatBuilder.maxInputSize = maxInputSize;
        formatBuilder.channelCount = this.channels;
        formatBuilder.sampleRate = this.sampleRate;
        formatBuilder.pcmEncoding = ImageUtils.pcmEncodingForBits(this.bitsPerSample);
        formatBuilder.initializationData = Collections.singletonList(data);
        formatBuilder.metadata = mergeMetadata(extraMetadata);
        return new ResponseMessage(formatBuilder);
    }
}
