/*
 * Tracks one track's sample position through a fragment's runs and writes each sample's encryption
 * data to a SampleSink. The constructor sets the sink's format from the track and resets all
 * counters. advance moves the position and steps through the run table, and getFlags reports flags
 * for the current position. currentBlock picks the active encryption box, and encode writes the
 * header byte, the IV and any subsample table for it. Which table position indexes depends on
 * active: the track's own flag table while inactive, the fragment run's per-sample arrays while
 * active.
 */
package ir.tapsell.plus;

/**
 * Encapsulates a Track Encoder, storing buffers and packetization logic.
 */
public final class BlockEncoder {
    public final FragmentRun state;
    public final ByteBuffer2 prefixBuffer;
    public final ByteBuffer2 headerBuffer;
    public final ByteBuffer2 payloadBuffer;
    public final SampleSink output;
    public TrackSamples model;
    public SampleDefaults header;

    /**
     * Index of the current sample; it is read against model.flags while inactive and against the
     * fragment run's arrays while active.
     */
    public int position;
    /**
     * repeatIndex selects an entry of state.runSampleCounts and repeatCount counts samples taken
     * from that entry; advance keeps the two in step.
     */
    public int repeatIndex;
    public int repeatCount;
    public int counter;
    public boolean active;

    public BlockEncoder(SampleSink output, TrackSamples model, SampleDefaults header) {
        this.output = output;
        this.model = model;
        this.header = header;
        this.state = new FragmentRun();
        this.prefixBuffer = new ByteBuffer2();
        // One-byte buffer that carries the header byte written before each IV.
        this.headerBuffer = new ByteBuffer2(1);
        this.payloadBuffer = new ByteBuffer2();
        this.model = model;
        this.header = header;

        // The sink's format is set once here from the track; replacing model later does not update
        // it.
        output.setFormat(model.track.format);
        reset();
    }

    public final int getFlags() {
        int flags = 0;
        // While inactive, flags come straight from the track table; while active, only a sync flag
        // of 1 is reported.
        if (!active) {
            flags = model.flags[this.position];
        } else if (state.syncFlags[this.position]) {
            flags = 1;
        }

        // Bit 0x40000000 is OR-ed onto either source whenever an encrypted box applies to this
        // sample.
        if (currentBlock() != null) {
            flags |= 0x40000000;
        }
        return flags;
    }

    public final int encode(int cryptByteBlock, int cryptByteOffset) {
        EncryptionBox cencSampleEncryptionBlock = currentBlock();
        if (cencSampleEncryptionBlock == null) {
            return 0;
        }

        int sampleSize;
        ByteBuffer2 scratch;
        // A per-sample IV is taken from the fragment's encryption data; otherwise the box's
        // default IV is copied into payloadBuffer and its length is used as the size.
        if (cencSampleEncryptionBlock.ivSize != 0) {
            scratch = this.state.encryptionData;
            sampleSize = cencSampleEncryptionBlock.ivSize;
        } else {
            byte[] data = cencSampleEncryptionBlock.defaultIv;

            int unused = ImageUtils.level;

            sampleSize = data.length;
            scratch = this.payloadBuffer;
            scratch.setData(data, sampleSize);
        }

        FragmentRun state = this.state;
        int position = this.position;
        // A sample counts as encrypted when it has its own subsample data, or when a nonzero
        // cryptByteOffset forces a synthesized table.
        boolean hasSubsampleEncryptionBlock =
                state.definesEncryptionData && state.hasSubsampleData[position];
        boolean isEncrypted =
                hasSubsampleEncryptionBlock || cryptByteOffset != 0;

        // The high bit flags subsample data and the low seven bits hold the IV size, so the size
        // must fit in seven bits; e.g. an 8-byte IV on an encrypted sample gives 0x88.
        this.headerBuffer.data[0] =
                (byte) ((isEncrypted ? 1 << 7 : 0) | sampleSize);
        headerBuffer.setPosition(0);
        this.output.writeData(this.headerBuffer, 1, 1);
        this.output.writeData(scratch, sampleSize, 1);

        // Without encryption data only the header byte and the IV are written, e.g. 1 + 8 = 9
        // bytes.
        if (!isEncrypted) {
            return sampleSize + 1;
        }
        int encryptionDataSize;
        if (!hasSubsampleEncryptionBlock) {
            // Builds a single-entry table: a count of 1, a 16-bit value whose low byte is
            // cryptByteOffset (the cast keeps only its low 8 bits), then cryptByteBlock as four
            // big-endian bytes.
            encryptionDataSize = 8;
            this.prefixBuffer.resetSize(encryptionDataSize);
            byte[] data = this.prefixBuffer.data;
            data[0] = 0;
            data[1] = 1;
            data[2] = 0;
            data[3] = (byte) (cryptByteOffset);
            data[4] = (byte) (cryptByteBlock >> 24 & 0xff);
            data[5] = (byte) (cryptByteBlock >> 16 & 0xff);
            data[6] = (byte) (cryptByteBlock >> 8 & 0xff);
            data[7] = (byte) (cryptByteBlock & 0xff);
            this.output.writeData(this.prefixBuffer, encryptionDataSize, 1);
            return sampleSize + 1 + encryptionDataSize;
        } else {
            ByteBuffer2 subsampleData = this.state.encryptionData;
            // Reads the entry count, then steps back two bytes so the copied table includes the
            // count itself.
            int subsampleCount = subsampleData.readUnsignedShort();
            subsampleData.skip(-2);

            // Two count bytes plus six per entry; e.g. 3 entries give 20 bytes, and with an 8-byte
            // IV encode returns 1 + 8 + 20 = 29.
            encryptionDataSize = 2 + 6 * subsampleCount;
            // A nonzero offset is added to the first entry's 16-bit value in a copy held in
            // prefixBuffer, and that copy is written instead; e.g. a stored 100 plus an offset of
            // 16 becomes 116.
            if (cryptByteOffset != 0) {
                this.prefixBuffer.resetSize(encryptionDataSize);
                byte[] data = this.prefixBuffer.data;
                subsampleData.readBytes(data, 0, encryptionDataSize);
                int clearDataSize = (data[2] & 0xFF) << 8 | (data[3] & 0xFF);
                clearDataSize += cryptByteOffset;
                data[2] = (byte) ((clearDataSize >> 8) & 0xFF);
                data[3] = (byte) (clearDataSize & 0xFF);
                subsampleData = this.prefixBuffer;
            }
            this.output.writeData(subsampleData, encryptionDataSize, 1);
            return sampleSize + 1 + encryptionDataSize;
        }
    }

    public final EncryptionBox currentBlock() {
        if (!this.active) {
            return null;
        }

        EncryptionBox cencSampleEncryptionBlock = this.state.encryptionBox;

        SampleDefaults trackHeader = this.state.header;
        int unused = ImageUtils.level;
        int trackHeaderIndex = trackHeader.descriptionIndex;
        // A box set on the fragment takes priority; otherwise the track's box at the description
        // index taken from state.header is used.
        cencSampleEncryptionBlock = cencSampleEncryptionBlock != null
                ? cencSampleEncryptionBlock : this.model.track.encryptionBoxes[trackHeaderIndex];


        // A box whose encrypted flag is false is treated the same as having no box.
        if (cencSampleEncryptionBlock != null && cencSampleEncryptionBlock.encrypted) {
            return cencSampleEncryptionBlock;
        }
        return null;
    }

    /**
     * Clears the fragment run's counters and encryption fields and marks the encoder inactive, so
     * getFlags falls back to the track table.
     */
    public final void reset() {
        this.state.runCount = 0;
        this.state.nextTime = 0;
        this.state.hasNextTime = false;
        this.state.definesEncryptionData = false;
        this.state.sampleEncryptionDataNeedsFill = false;
        this.state.encryptionBox = null;
        this.position = 0;
        this.repeatIndex = 0;
        this.repeatCount = 0;
        this.counter = 0;
        this.active = false;
    }


    /**
     * Returns true while samples remain in the current run; e.g. with runSampleCounts[0] = 3,
     * three calls return true, true, false and leave repeatIndex at 1. When inactive, only
     * position moves and the result is always false.
     */
    public final boolean advance() {
        position++;
        if (!active) {
            return false;
        }
        repeatCount++;
        if (repeatCount == state.runSampleCounts[repeatIndex]) {
            repeatIndex++;
            repeatCount = 0;
            return false;
        }
        return true;
    }
}
