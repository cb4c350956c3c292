/*
 * Builder bound to the given GeneratedMessage2 through its base class; it adds no behavior of its
 * own.
 */
package ir.tapsell.plus;

public final class ProtoMessageBuilder extends AbstractBuilder2 implements ConfigSource2 {
    public ProtoMessageBuilder(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }
}
