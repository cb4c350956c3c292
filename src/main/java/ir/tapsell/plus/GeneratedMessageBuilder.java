/*
 * Builder for a LiteMessage that adds nothing beyond its AbstractBuilder2 base.
 */
package ir.tapsell.plus;

public final class GeneratedMessageBuilder extends AbstractBuilder2 implements ByteReader {
    public GeneratedMessageBuilder(LiteMessage message) {
        super(message);
    }
}
