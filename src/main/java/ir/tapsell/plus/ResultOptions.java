/*
 * Parcelable contract exposing a primary result, a secondary result and two boolean flags.
 */
package ir.tapsell.plus;

public interface ResultOptions extends Parcelable2
{
    PrimaryResult getPrimary();
    
    SecondaryResult getSecondary();
    
    boolean isActive();
    
    boolean isEnabled();
}
