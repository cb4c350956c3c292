/*
 * Value provider that adds a single int getter to BaseValueProvider.
 */
package ir.tapsell.plus;

public interface ValueProvider2 extends BaseValueProvider {

  int getValue();
}
