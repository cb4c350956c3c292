/*
 * Checked exception with no message; the int constructor ignores its argument.
 */
package ir.tapsell.plus;

public final class ConfigException2 extends Exception {
    public ConfigException2(int i) {
        this();
    }

    public ConfigException2() {
    }
}
