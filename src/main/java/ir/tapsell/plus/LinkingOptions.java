/*
 * Holds a mode that defaults to 1, plus an optional limit and name.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class LinkingOptions {

    public int mode = 1;

    @Nullable
    public Integer limit;

    @Nullable
    public String name;
}
