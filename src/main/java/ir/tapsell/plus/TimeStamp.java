/*
 * Message view that exposes a seconds count and a nanos part.
 */
package ir.tapsell.plus;

public interface TimeStamp extends MessageOrBuilder {
    int getNanos();
    long getSeconds();
}
