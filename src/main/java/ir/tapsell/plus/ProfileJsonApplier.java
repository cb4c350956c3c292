/*
 * Transformer that merges a JSONObject into the data of a fixed Profile and returns that same
 * Profile. The result of apply is therefore the changed target itself, not a new object, and
 * repeated calls accumulate into it.
 */
package ir.tapsell.plus;

import org.json.JSONObject;

public final class ProfileJsonApplier implements Transformer2 {

    public final Profile target;

    public ProfileJsonApplier(Profile profile) {
        this.target = profile;
    }

    @Override
    public final Object apply(Object json) {
        Profile p = this.target;
        JSONObject jsonObject = (JSONObject) json;
        ProfileJsonParser.applyJson(p.data, jsonObject);
        return p;
    }
}
