/*
 * Declares four no-argument boolean queries that a native ad implementation answers.
 */
package ir.tapsell.plus;

public interface NativeAdFlags {

    boolean hasImpressionRecording();

    boolean hasVideoContent();

    boolean hasCustomImage();

    boolean hasClickHandling();
}
