/*
 * Read access to a timestamp split into whole seconds and nanoseconds.
 */
package ir.tapsell.plus;

public interface TimestampOrBuilder extends MessageOrBuilder {
    int getNanos();

    long getSeconds();
}
