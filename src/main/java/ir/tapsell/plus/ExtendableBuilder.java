/*
 * Builder over a GeneratedMessage2 whose setExtension applies a ByteSource to the built
 * ConfigMessage and returns this for chaining.
 */
package ir.tapsell.plus;

public final class ExtendableBuilder extends AbstractBuilder2 implements ConfigSource2 {
    public final ExtendableBuilder setExtension(ByteSource byteSource) {
        // copyOnWrite() has to run before applyExtension touches this.instance.
        copyOnWrite();
        ConfigMessage.applyExtension((ConfigMessage) this.instance, byteSource);
        return this;
    }

    public ExtendableBuilder(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }
}
