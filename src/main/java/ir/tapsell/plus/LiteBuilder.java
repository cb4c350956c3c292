/*
 * Builder over a GeneratedMessage2 that adds nothing beyond passing the message to
 * AbstractBuilder2.
 */
package ir.tapsell.plus;

public final class LiteBuilder extends AbstractBuilder2 implements ConfigSource2 {
    public LiteBuilder(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }
}
