/*
 * Abstract holder exposing seven distinct component types through getters; subclasses decide how
 * each is supplied, and both constructors store nothing.
 */
package ir.tapsell.plus;

public abstract class ComponentSet {
    public ComponentSet() {}

    public abstract FirstComponent getFirstComponent();

    public abstract SecondComponent getSecondComponent();

    public abstract ThirdComponent getThirdComponent();

    public abstract FourthComponent getFourthComponent();

    public abstract FifthComponent getFifthComponent();

    public abstract SixthComponent getSixthComponent();

    public abstract SeventhComponent getSeventhComponent();

    public ComponentSet(int i) {}
}
