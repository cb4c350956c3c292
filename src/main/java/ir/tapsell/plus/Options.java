/*
 * Declares an options type with an empty constructor and a six-argument constructor whose body is
 * empty.
 */
package ir.tapsell.plus;

public final class Options {
    public Options(int networkTimeoutMillis, int retentionThresholdMillis, int logging, boolean encryptAutomaticMetadata, boolean makeAutomaticMetadataPseudonymous, int minimumSendInterval) {}

    public Options() {}

}
