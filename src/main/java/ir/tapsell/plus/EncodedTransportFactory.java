/*
 * Hands out EncodedTransport instances, but only for encodings in a fixed set. Every transport it
 * builds shares the same encoder and transformer factories. Any other encoding is refused.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class EncodedTransportFactory implements ByteModelRegistry {
    public final Set supportedEncodings;
    public final EventKey2 encoderFactory;
    public final TransportSink transformerFactory;

    public EncodedTransportFactory(Set set, EventKey2 eventKey2, TransportSink transportSink) {
        this.supportedEncodings = set;
        this.encoderFactory = eventKey2;
        this.transformerFactory = transportSink;
    }

    @Override
    public final EventTransport getTransport(String name, Class payloadType, TransportEncoding encoding, PayloadTransformer transformer) {
        // An unsupported encoding throws IllegalArgumentException, and its message lists the
        // supported set.
        if (this.supportedEncodings.contains(encoding)) {
            return new EncodedTransport(this.encoderFactory, name, encoding, transformer, this.transformerFactory);
        }
        String message = String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.supportedEncodings);
        throw new IllegalArgumentException(message);
    }

    @Override
    public final EventTransport getDefaultTransport(String name, Class payloadType, PayloadTransformer transformer) {
        // The default transport requests the "proto" encoding, so it throws too if "proto" is not
        // in the supported set.
        return getTransport(name, payloadType, new TransportEncoding("proto"), transformer);
    }
}
