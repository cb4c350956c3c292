/*
 * Builder for a LiteMessage that adds nothing beyond its AbstractBuilder2 base.
 */
package ir.tapsell.plus;

public final class ProtoBuilderV2 extends AbstractBuilder2 implements ByteReader {
    public ProtoBuilderV2(LiteMessage message) {
        super(message);
    }
}
