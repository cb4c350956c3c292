/*
 * Empty annotation type, itself marked with SdkInternal, declaring no members.
 */
package ir.tapsell.plus;

@SdkInternal
public @interface KeepMarker {
}
