package ir.tapsell.plus;

/**
 * Single-method source of an EventEncoder for callers that need one on demand.
 */
public interface EncoderProvider {
    EventEncoder getEncoder();
}
