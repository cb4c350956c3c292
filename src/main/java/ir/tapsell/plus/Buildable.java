/*
 * A Serializable type whose instances produce a BuildResult on demand.
 */
package ir.tapsell.plus;

import java.io.Serializable;

public interface Buildable extends Serializable {
    BuildResult build();
}
