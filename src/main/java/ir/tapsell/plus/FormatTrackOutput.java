/*
 * Writes each incoming buffer as one timed sample to a single output track. The constructor sets a
 * format whose type is the given string. init binds the timestamp source and creates the track,
 * and it must run before consume, whose null check on the source fails otherwise. consume skips
 * buffers until both the last time and the offset are known, and it sends the format again
 * whenever the offset changes.
 */
package ir.tapsell.plus;

public final class FormatTrackOutput implements PayloadReader {
    public ResponseMessage format;
    public TimestampSource output;
    public SampleOutput trackOutput;

    public FormatTrackOutput(String str) {
        ResponseMessageBuilder builder = new ResponseMessageBuilder();
        builder.setType(str);
        this.format = new ResponseMessage(builder);
    }

    @Override // ir.tapsell.plus.PayloadReader
    public final void init(TimestampSource timestampSource, OutputFactory outputFactory, IdGenerator idGenerator) {
        this.output = timestampSource;
        // A new id is generated and confirmed before idGenerator.id is read for the track.
        idGenerator.generateNewId2();
        idGenerator.ensureGenerated();
        this.trackOutput = outputFactory.track(idGenerator.id, 5);
        this.trackOutput.setFormat(this.format);
    }

    @Override // ir.tapsell.plus.PayloadReader
    public final void consume(ParsableBuffer buffer) {
        Preconditions4.checkNotNull(this.output);
        int i = ImageUtils.version;
        long e = this.output.getLastTime();
        long f = this.output.getOffset();
        // The value -9223372036854775807 marks a time as unset; while either time is unset, the
        // buffer is left unread and nothing is written.
        if (e != -9223372036854775807L && f != -9223372036854775807L) {
            ResponseMessage responseMessage = this.format;
            // The format is rebuilt only when the offset changes. If offset 0 becomes 5000, the
            // format is copied with offset 5000 and set on the track; an equal offset reuses the
            // current format.
            if (f != responseMessage.offset) {
                ResponseMessageBuilder builder = new ResponseMessageBuilder(responseMessage);
                builder.offset = f;
                this.format = new ResponseMessage(builder);
                this.trackOutput.setFormat(this.format);
            }
            int r = buffer.bytesLeft();
            this.trackOutput.writeData(buffer, r);
            // The sample gets time e and size r, the byte count just written, so writeData must
            // come first.
            this.trackOutput.writeMetadata(e, 1, r, 0, null);
        }
    }
}
