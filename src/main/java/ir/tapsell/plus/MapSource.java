/*
 * Supplies three maps, named primary, secondary and tertiary, to whatever consumes them.
 */
package ir.tapsell.plus;

import java.util.Map;

public interface MapSource {
    Map getPrimary();

    Map getSecondary();

    Map getTertiary();
}
