/*
 * Adds no behaviour of its own; it builds on a GeneratedMessage2 through AbstractBuilder2 and
 * declares itself a ConfigSource2.
 */
package ir.tapsell.plus;

public final class SchemaDescriptor extends AbstractBuilder2 implements ConfigSource2 {
    public SchemaDescriptor(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }
}
