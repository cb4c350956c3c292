/*
 * A value type that pairs an Android Context with an optional HermeticFileOverrides. Equality,
 * hashing and the string form cover both fields. The context must be non-null, because equals,
 * hashCode and toString all call methods on it directly.
 */
package ir.tapsell.plus;

import android.content.Context;

/** A data class holding a context and optional hermetic file overrides. */
public final class FlagsContext {
    public final Context context;
    public final HermeticFileOverrides hermeticFileOverrides;

    public FlagsContext(Context context, HermeticFileOverrides hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FlagsContext) {
            FlagsContext other = (FlagsContext) o;
            Context otherContext = other.context;
            if (this.context.equals(otherContext)) {
                HermeticFileOverrides otherOverrides = other.hermeticFileOverrides;
                HermeticFileOverrides overrides = this.hermeticFileOverrides;
                // A null overrides field matches only another null one; otherwise the two
                // overrides are compared with equals.
                if (overrides == null ? otherOverrides == null : overrides.equals(otherOverrides)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the context hash with a fixed constant and multiplier, then XORs in the overrides
        // hash, using 0 for null, so objects that are equal hash alike.
        int h = (context.hashCode() ^ 0xf4243) * 1000003;
        HermeticFileOverrides overrides = this.hermeticFileOverrides;
        return h ^ (overrides == null ? 0 : overrides.hashCode());
    }

    @Override
    public final String toString() {
        // String.valueOf prints null for absent overrides instead of throwing.
        return StringUtil.concat("FlagsContext{context=", context.toString(), ", hermeticFileOverrides=", String.valueOf(hermeticFileOverrides), "}");
    }
}
