/*
 * Abstract base that requires four handler getters. Both constructors pass 0 to ComponentSet, and
 * the int argument is ignored.
 */
package ir.tapsell.plus;

public abstract class DataSourceBase extends ComponentSet {
    public DataSourceBase() {
        super(0);
    }

    public abstract PrimaryHandler getPrimaryHandler();
    public abstract OverlayEventForwarder getSecondaryHandler();
    public abstract TertiaryHandler getTertiaryHandler();
    public abstract QuaternaryHandler getQuaternaryHandler();

    public DataSourceBase(int unused) {
        super(0);
    }
}
