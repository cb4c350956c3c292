/*
 * A packet of type 4 holding a list of MsrTrack records followed by a list of MsrField records. It
 * can be parsed from bytes or built from lists, and toBytes writes it back in the same layout. The
 * layout is one count byte, the tracks, one count byte, then the fields, and size() must match
 * exactly what toBytes writes.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MsrRecords extends Packet {
    /**
     * Equals fields.length and must stay within 0..255, because it is written as a single byte.
     */
    public final int fieldCount;
    public final MsrField[] fields;
    public final int trackCount;
    public final MsrTrack[] tracks;

    /**
     * data must hold a complete record from offset, or reads past its end throw
     * ArrayIndexOutOfBoundsException.
     */
    public MsrRecords(byte[] data, int offset) {
        super(4);
        // Masking with 255 reads the count as unsigned, so byte 0xFF gives 255 tracks, not -1.
        this.trackCount = data[offset] & 255;
        this.tracks = new MsrTrack[trackCount];
        int position = offset + 1;
        for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
            MsrTrack[] trackArray = this.tracks;
            trackArray[trackIndex] = new MsrTrack(data, position);
            // The cursor advances by each track's size(), which must equal the bytes the track
            // actually consumed, or every later read shifts.
            position += this.tracks[trackIndex].size();
        }
        // The field count byte sits directly after the last track, and the first field starts one
        // byte later.
        int fieldPosition = position + 1;
        this.fieldCount = data[position] & 255;
        this.fields = new MsrField[fieldCount];
        for (int fieldIndex = 0; fieldIndex < this.fieldCount; fieldIndex++) {
            MsrField[] fieldArray = this.fields;
            fieldArray[fieldIndex] = new MsrField(data, fieldPosition);
            fieldPosition += this.fields[fieldIndex].size();
        }
    }

    @Override
    public final byte[] toBytes() {
        // toBytes always writes from index 0, whatever offset the record was parsed from.
        byte[] bytes = new byte[size()];
        int fieldIndex = 0;
        bytes[0] = (byte) this.trackCount;
        int position = 1;
        for (int trackIndex = 0; trackIndex < this.trackCount; trackIndex++) {
            // writeTo returns the index just past what it wrote, and that index feeds the next
            // call.
            position = this.tracks[trackIndex].writeTo(position, bytes);
        }
        int fieldPosition = position + 1;
        bytes[position] = (byte) this.fieldCount;
        while (true) {
            int count = this.fieldCount;
            if (fieldIndex >= count) {
                return bytes;
            }
            fieldPosition = this.fields[fieldIndex].writeTo(fieldPosition, bytes);
            fieldIndex++;
        }
    }

    @Override
    public final int size() {
        // The 2 covers the two count bytes: one track of 5 bytes and two fields of 3 bytes gives
        // 2+5+6 = 13.
        int total = 2;
        for (MsrTrack track : this.tracks) {
            total += track.size();
        }
        for (MsrField field : this.fields) {
            total += field.size();
        }
        return total;
    }

    public final MsrField[] getFields() {
        return this.fields;
    }

    public final MsrTrack[] getTracks() {
        return this.tracks;
    }

    @Override
    public final String toString() {
        return "MSRs{TC=" + this.trackCount + ", Ts=" + Arrays.toString(this.tracks) + ", FC=" + this.fieldCount + ", Fs=" + Arrays.toString(this.fields) + '}';
    }

    /**
     * Builds from lists by copying references into the arrays, and the counts follow the list
     * sizes.
     */
    public MsrRecords(List<MsrTrack> trackList, ArrayList<MsrField> fieldList) {
        super(4);
        this.trackCount = trackList.size();
        this.tracks = new MsrTrack[this.trackCount];
        for (int trackIndex = 0; trackIndex < this.trackCount; trackIndex++) {
            this.tracks[trackIndex] = trackList.get(trackIndex);
        }
        this.fieldCount = fieldList.size();
        this.fields = new MsrField[this.fieldCount];
        for (int fieldIndex = 0; fieldIndex < this.fieldCount; fieldIndex++) {
            this.fields[fieldIndex] = fieldList.get(fieldIndex);
        }
    }
}
