/*
 * Empty abstract base class marked with PlatformMarker; it declares no members of its own.
 */
package ir.tapsell.plus;

@PlatformMarker
public abstract class AbstractHolder {
}
