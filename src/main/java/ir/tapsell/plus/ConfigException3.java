/*
 * Checked exception that carries only a message string and no cause.
 */
package ir.tapsell.plus;

public final class ConfigException3 extends Exception {
    public ConfigException3(String str) {
        super(str);
    }
}
