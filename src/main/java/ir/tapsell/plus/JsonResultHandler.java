/*
 * Turns a JSON response into a future of one of its arrays. apply first registers a completed
 * future of the engine manager with the processor's tracker. It then throws unless the success
 * flag is true, and otherwise returns a completed future of an array read from the nested "json"
 * object.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultHandler implements AsyncTransform {

    public final JsonProcessor processor;
    public final JavascriptEngineManager source;

    public JsonResultHandler(JsonProcessor processor, JavascriptEngineManager source) {
        this.processor = processor;
        this.source = source;
    }

    @Override
    public final ListenableFuture apply(Object jsonObject) throws JsonProcessingException, JSONException {
        JSONObject json = (JSONObject)jsonObject;
        ListenableFuture future = FutureUtils.immediateFuture(source);
        processor.futureTracker.track(future);
        // optBoolean gives false for a missing key, so a response without the flag also fails,
        // after the tracking above has already run.
        if (!json.optBoolean("success")) {
            throw new JsonProcessingException("process json failed", 0);
        }
        return FutureUtils.immediateFuture(json.getJSONObject("json").getJSONArray(""));
    }
}
