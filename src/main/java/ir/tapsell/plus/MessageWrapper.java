/*
 * Subclass of AbstractBuilder2 wrapping a GeneratedMessage2; it adds no members of its own.
 */
package ir.tapsell.plus;

public final class MessageWrapper extends AbstractBuilder2 implements ConfigSource2 {


    public MessageWrapper(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }
}
