/*
 * Serializes KmsAeadKeyParameters by building a message with the KmsAeadKey type URL, the
 * parameters' kmsKey encoded as a KmsAeadKeyFormat byte string, and an output prefix derived from
 * the parameters' variant.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class KmsAeadKeyFactory implements PrimitiveFactory2 {
    public KmsAeadKeyFactory() {
    }

    @Override // ir.tapsell.plus.PrimitiveFactory2
    public final SerializedParameters serialize(KeyParameters keyParameters) throws GeneralSecurityException {
        // Only KmsAeadKeyParameters are accepted; any other KeyParameters type throws
        // ClassCastException here.
        KmsAeadKeyParameters parameters = (KmsAeadKeyParameters) keyParameters;
        SerializerEntry parametersEntry = KmsAeadKeySerialization.parametersEntry;
        TradeStatusMessageBuilder builder = TradeStatusMessage.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey");
        KmsAeadKeyFormatBuilder formatBuilder = KmsAeadKeyFormat.newBuilder();
        formatBuilder.setKmsKey(parameters.kmsKey);
        builder.setValue(((KmsAeadKeyFormat) formatBuilder.build()).toByteString());
        builder.setOutputPrefix(KmsAeadKeySerialization.toOutputPrefix(parameters.variant));
        return ProtoSerializedParameters.create((TradeStatusMessage) builder.build());
    }

    public KmsAeadKeyFactory(int i) {
    }
}
