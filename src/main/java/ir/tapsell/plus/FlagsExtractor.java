/*
 * Function that takes a JSONObject and returns its "flags" array, or null when that key is missing
 * or does not hold an array.
 */
package ir.tapsell.plus;

import java.util.function.Function;

import org.json.JSONObject;

public final class FlagsExtractor implements Function {
    public FlagsExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((JSONObject) obj).optJSONArray("flags");
    }

    public FlagsExtractor(int i) {
    }
}
