/*
 * An action whose JSON form is produced by the given codec from the held request data.
 */
package ir.tapsell.plus;

import org.json.JSONException;

public final class JsonRequestAction extends BaseAction {

    public final JsonCodec codec;

    public final JsonRequestData request;

    public JsonRequestAction(JsonCodec codec, JsonRequestData request) {
        super(0);
        this.codec = codec;
        this.request = request;
    }

    @Override // ir.tapsell.plus.BaseAction
    public final String toJson() throws JSONException {
        // JSONException from the codec propagates to the caller.
        return this.codec.toJsonRequest(this.request);
    }
}
