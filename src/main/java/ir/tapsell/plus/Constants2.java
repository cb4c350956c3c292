/*
 * Empty final class; it declares no fields, constructors or methods.
 */
package ir.tapsell.plus;

public final class Constants2 {
}
