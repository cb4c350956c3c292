/*
 * Checked IOException subtype that carries only a message string.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class ConfigException extends IOException {

    public ConfigException(String errorMessage) {
        super(errorMessage);
    }
}
