/*
 * Keeps sample bytes in a linked chain of pooled memory blocks addressed by absolute stream
 * positions. A writer grows the chain through ensureWritable, and readSegmentData pulls one sample
 * out. It parses optional encryption and size headers and copies payload across block boundaries
 * with copyToArray and copyToBuffer. discardUpTo hands consumed blocks back to the pool. head,
 * readSegment and writeSegment all start on one empty node at position 0 and move forward along
 * the same list.
 */
package ir.tapsell.plus;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class ByteSegmentBuffer {
    /**
     * Absolute write position; ensureWritable measures free space from here to the write segment's
     * end.
     */
    public long position;
    public final BlockPool pool;
    public final ByteBuffer2 scratch;
    public SegmentNode head;
    public SegmentNode readSegment;
    public SegmentNode writeSegment;

    public ByteSegmentBuffer(BlockPool pool) {
        this.pool = pool;
        this.scratch = new ByteBuffer2(32);
        SegmentNode emptySegment = new SegmentNode(0L);
        this.head = emptySegment;
        this.readSegment = emptySegment;
        this.writeSegment = emptySegment;
    }

    // Attaches a block to the write segment if it has none; returns how much of the request fits in it.
    public final int ensureWritable(int writeLength) {
        SegmentNode current = this.writeSegment;
        // Only a node without a block gets one; a fresh empty node starting at this node's end is
        // linked after it for the next allocation.
        if (current.allocation == null) {
            MemoryBlock data = this.pool.allocate();
            SegmentNode newSegment = new SegmentNode(this.writeSegment.endPosition);
            current.allocation = data;
            current.next = newSegment;
        }
        // Space left before the segment's end caps the result; e.g. end 4096, position 4000 and a
        // request of 500 return 96.
        long remainingCapacity = this.writeSegment.endPosition - this.position;
        return Math.min(writeLength, (int) remainingCapacity);
    }

    /**
     * Copies numBytes from absolute position srcPos into dst, crossing into following segments as
     * needed, and returns the segment where copying stopped so a following read can start from it.
     */
    public static SegmentNode copyToBuffer(SegmentNode segment, long srcPos, ByteBuffer dst, int numBytes) {
        // Skips forward to the segment holding srcPos; the position must lie within the linked
        // chain, or next runs out as null.
        while (srcPos >= segment.endPosition) {
            segment = (SegmentNode) segment.next;
        }
        int bytesRead = numBytes;
        while (bytesRead > 0) {
            // Each pass copies only up to the segment's end. Example: segments [0,100) and
            // [100,200), srcPos 90, 30 bytes: 10 bytes come from the first, then 20 from offset 0
            // of the second.
            int bytesToRead = Math.min(bytesRead, (int) (segment.endPosition - srcPos));
            byte[] segData = ((MemoryBlock) segment.allocation).data;
            long offset = srcPos - segment.startPosition;
            int dataLimit = ((MemoryBlock) segment.allocation).offset;
            dst.put(segData, (int) offset, bytesToRead);
            bytesRead -= bytesToRead;
            srcPos += bytesToRead;
            if (srcPos == segment.endPosition) {
                segment = (SegmentNode) segment.next;
            }
        }
        return segment;
    }

    public static SegmentNode copyToArray(SegmentNode segment, long srcPos, byte[] dst, int numBytes) {
        while (srcPos >= segment.endPosition) {
            segment = (SegmentNode) segment.next;
        }
        int bytesRead = numBytes;
        while (bytesRead > 0) {
            int bytesToRead = Math.min(bytesRead, (int) (segment.endPosition - srcPos));
            byte[] segData = ((MemoryBlock) segment.allocation).data;
            long offset = srcPos - segment.startPosition;
            int dataLimit = ((MemoryBlock) segment.allocation).offset;
            // numBytes - bytesRead is how much has been copied so far, so chunks land back to back
            // from index 0.
            System.arraycopy(segData, (int) offset, dst, numBytes - bytesRead, bytesToRead);
            bytesRead -= bytesToRead;
            srcPos += bytesToRead;
            if (srcPos == segment.endPosition) {
                segment = (SegmentNode) segment.next;
            }
        }
        return segment;
    }

    /**
     * Reads one sample of segmentInfo.count bytes, starting at absolute position
     * segmentInfo.timestamp, into input. Any encryption header and size prefix announced by the
     * input's flags are consumed first. segmentInfo is moved past each header, so it ends up
     * describing only payload.
     */
    public static SegmentNode readSegmentData(SegmentNode segment, SampleBuffer input, SampleExtrasHolder segmentInfo, ByteBuffer2 scratch) {
        long position = segmentInfo.timestamp;
        // With this flag the sample begins with a signal byte: its top bit marks per-subsample
        // encryption and its low seven bits give the IV length.
        if (input.hasFlag(1073741824)) {
            scratch.reset(1);
            segment = copyToArray(segment, position, scratch.data, 1);
            position++;
            byte signalByte = scratch.data[0];
            boolean subsampleEncryption = (signalByte & 128) != 0;
            int ivSize = signalByte & Byte.MAX_VALUE;
            byte[] iv = input.cryptoInfo.iv;
            // The IV array is reused when present; zeroing it first means an IV shorter than the
            // array is padded with zeros after the copied bytes.
            if (iv == null) {
                input.cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(iv, (byte) 0);
            }
            segment = copyToArray(segment, position, input.cryptoInfo.iv, ivSize);
            position += ivSize;
            int subsampleCount = 1;
            if (subsampleEncryption) {
                scratch.reset(2);
                segment = copyToArray(segment, position, scratch.data, 2);
                position += 2;
                subsampleCount = scratch.readUnsignedShort();
            }
            int[] clearDataSizes = input.cryptoInfo.numBytesOfClearData;
            // Existing size arrays are reused only when they are long enough for subsampleCount
            // entries.
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = input.cryptoInfo.numBytesOfEncryptedData;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }
            if (subsampleEncryption) {
                // Each subsample entry is 6 bytes: a 2-byte clear length followed by a 4-byte
                // encrypted length.
                int subsampleDataLength = subsampleCount * 6;
                scratch.reset(subsampleDataLength);
                segment = copyToArray(segment, position, scratch.data, subsampleDataLength);
                position += subsampleDataLength;
                scratch.setPosition(0);
                for (int i = 0; i < subsampleCount; i++) {
                    clearDataSizes[i] = scratch.readUnsignedShort();
                    encryptedDataSizes[i] = scratch.readInt();
                }
            } else {
                // Without subsamples everything after the header is encrypted. Example: IV length
                // 8 and count 1000 give a 9-byte header and 991 encrypted bytes.
                clearDataSizes[0] = 0;
                encryptedDataSizes[0] = segmentInfo.count - ((int) (position - segmentInfo.timestamp));
            }
            CryptoData cryptoData = (CryptoData) segmentInfo.value;
            int apiLevel = PlatformInfo.apiLevel;
            input.cryptoInfo.setCryptoInfo(subsampleCount, clearDataSizes, encryptedDataSizes, cryptoData.encryptionKey, input.cryptoInfo.iv, cryptoData.mode, cryptoData.clearBlocks, cryptoData.encryptedBlocks);
            int bytesRead = (int) (position - segmentInfo.timestamp);
            segmentInfo.timestamp += bytesRead;
            segmentInfo.count -= bytesRead;
        }
        // This flag adds a 4-byte size prefix that splits the rest into main data and supplemental
        // data. Example: count 120 and size 100 leave 116 after the prefix, so 100 bytes go to
        // data and 16 to supplementalData.
        if (input.hasFlag(268435456)) {
            scratch.reset(4);
            SegmentNode segment2 = copyToArray(segment, segmentInfo.timestamp, scratch.data, 4);
            int sampleSize = scratch.readInt();
            segmentInfo.timestamp += 4;
            segmentInfo.count -= 4;
            input.ensureCapacity(sampleSize);
            SegmentNode segment3 = copyToBuffer(segment2, segmentInfo.timestamp, input.data, sampleSize);
            segmentInfo.timestamp += sampleSize;
            int remaining = segmentInfo.count - sampleSize;
            segmentInfo.count = remaining;
            // The supplemental buffer is reallocated only when missing or too small; otherwise it
            // is cleared and reused.
            if (input.supplementalData == null || input.supplementalData.capacity() < remaining) {
                input.supplementalData = ByteBuffer.allocate(remaining);
            } else {
                ((Buffer) input.supplementalData).clear();
            }
            return copyToBuffer(segment3, segmentInfo.timestamp, input.supplementalData, segmentInfo.count);
        }
        input.ensureCapacity(segmentInfo.count);
        return copyToBuffer(segment, segmentInfo.timestamp, input.data, segmentInfo.count);
    }

    /**
     * Releases to the pool each head block lying entirely before absoluteOffset; -1 means nothing
     * to discard. Example: segments ending at 100 and 200 with offset 150 free only the first.
     */
    public final void discardUpTo(long absoluteOffset) {
        if (absoluteOffset == -1) {
            return;
        }
        while (absoluteOffset >= this.head.endPosition) {
            this.pool.release((MemoryBlock) this.head.allocation);
            SegmentNode released = this.head;
            released.allocation = null;
            this.head = (SegmentNode) released.next;
            released.next = null;
        }
        // Keeps the read cursor off a node that was just released.
        if (this.readSegment.startPosition < this.head.startPosition) {
            this.readSegment = this.head;
        }
    }
}
