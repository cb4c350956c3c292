/*
 * Declares an empty final class marked with the SdkInternal annotation.
 */
package ir.tapsell.plus;

@SdkInternal
public final class AnnotatedHolder
{
}
