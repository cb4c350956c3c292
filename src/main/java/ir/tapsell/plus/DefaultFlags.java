/*
 * Holds a single shared Boolean constant whose value is false.
 */
package ir.tapsell.plus;

public final class DefaultFlags {
  public static final Boolean defaultFlag = Boolean.FALSE;
}
