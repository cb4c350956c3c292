/*
 * Immutable entry that pairs a source class and a resource class with a Glide ResourceTranscoder;
 * note the constructor takes the source class before the resource class.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class TranscoderEntry {
    public final Class<?> resourceType;
    public final Class<?> sourceType;
    public final ResourceTranscoder<?, ?> transcoder;

    public TranscoderEntry(Class sourceType, Class resourceType, ResourceTranscoder transcoder) {
        this.sourceType = sourceType;
        this.resourceType = resourceType;
        this.transcoder = transcoder;
    }
}
