/*
 * Marks an ad load as requested, loaded or failed.
 */
package ir.tapsell.plus;

public enum AdLoadState {
    AD_REQUESTED,
    AD_LOADED,
    AD_LOAD_FAILED
}
