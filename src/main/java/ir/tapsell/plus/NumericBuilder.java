/*
 * Builder contract that sets an int value and returns a builder for chaining.
 */
package ir.tapsell.plus;

public interface NumericBuilder extends ProtoList {
    NumericBuilder withValue(int i);
}
