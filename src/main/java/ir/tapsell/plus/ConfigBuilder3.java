/*
 * Abstract builder: subclasses chain name and size setters, each returning a builder, then produce
 * a Config from build().
 */
package ir.tapsell.plus;

public abstract class ConfigBuilder3 {
    public ConfigBuilder3() {
    }

    public abstract Config build();

    public abstract ConfigBuilder3 withName(String name);

    public abstract ConfigBuilder3 withSize(int size);

    public ConfigBuilder3(int i) {
    }
}
