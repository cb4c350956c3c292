/*
 * Three color scheme choices: darker, lighter, or no preference.
 */
package ir.tapsell.plus;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum ColorSchemePreference {
    DARKER,
    LIGHTER,
    NO_PREFERENCE
}
