/*
 * Extracts BMP images by handing every extractor call to one ImageHeaderExtractor set up with the
 * BMP signature, a two-byte signature length and the "image/bmp" MIME type. The class itself keeps
 * no state and returns itself as its extractor.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.util.List;

public final class BmpExtractor implements ContainerExtractor {
    // 16973 is 0x424D, the two-byte "BM" file signature.
    public final ImageHeaderExtractor bmpExtractor = new ImageHeaderExtractor(16973, 2, "image/bmp");

    @Override
    public final void seek(long position, long timeUs) {
        this.bmpExtractor.seek(position, timeUs);
    }

    @Override
    public final int read(ContainerInput input, ReadPosition seekPosition) throws IOException {
        return this.bmpExtractor.read(input, seekPosition);
    }

    @Override
    public final boolean sniff(ContainerInput input) throws IOException {
        return this.bmpExtractor.sniff(input);
    }

    @Override
    public final void init(ContainerOutput output) {
        this.bmpExtractor.init(output);
    }

    @Override
    public final ContainerExtractor getExtractor() {
        return this;
    }

    /**
     * Returns an empty list, so no sniffed formats are reported.
     */
    @Override
    public final List getSniffedFormats() {
        SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
        return ArraySeq.EMPTY;
    }
}
