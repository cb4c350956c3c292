/*
 * Package-private holder for one final ExtractorFactoryBase reference.
 */
package ir.tapsell.plus;

final class FactoryHolder {
    public final ExtractorFactoryBase value;

    public FactoryHolder(ExtractorFactoryBase value) {
        this.value = value;
    }
}
