/*
 * Turns the "custom_assets" array of a JSON object into a future list of CustomAsset values. Each
 * array entry becomes one future: a string asset completes at once, an image asset waits on the
 * image loader, and an entry that is not an object or has an unknown type becomes NULL_FUTURE. The
 * futures are combined in array order, and the combined list goes through NonNullFilter on the
 * executor.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CustomAssetsLoader {
    public final Executor executor;
    public final AdWebViewConfig imageLoader;

    public CustomAssetsLoader(Executor executor, AdWebViewConfig imageLoader) {
        this.executor = executor;
        this.imageLoader = imageLoader;
    }

    public final ListenableFuture loadCustomAssets(JSONObject jSONObject, String str) {
        // optJSONArray returns null when the key is missing or does not hold an array, and that
        // case yields an already completed empty list.
        JSONArray jsonArrayOptJSONArray = jSONObject.optJSONArray("custom_assets");
        if (jsonArrayOptJSONArray == null) {
            return FutureUtils.immediateFuture(Collections.EMPTY_LIST);
        }
        ArrayList list = new ArrayList();
        int length = jsonArrayOptJSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject assetJson = jsonArrayOptJSONArray.optJSONObject(i);
            ListenableFuture asset;
            if (assetJson == null) {
                asset = ImmediateFutures.NULL_FUTURE;
            } else {
                String strOptString = assetJson.optString("name");
                if (strOptString == null) {
                    asset = ImmediateFutures.NULL_FUTURE;
                } else {
                    String strOptString2 = assetJson.optString("type");
                    if ("string".equals(strOptString2)) {
                        asset = FutureUtils.immediateFuture(new CustomAsset(strOptString, assetJson.optString("string_value")));
                    } else if ("image".equals(strOptString2)) {
                        // The executor runs the mapping from the loaded AdImage to a CustomAsset
                        // that keeps this entry's name.
                        asset = FutureUtils.transform(this.imageLoader.loadImage(assetJson, "image_value"), (Transformer2<AdImage, CustomAsset>) image -> new CustomAsset(strOptString, image), this.executor);
                    } else {
                        asset = ImmediateFutures.NULL_FUTURE;
                    }
                }
            }
            // One future is added per array index, placeholders included, so list position k
            // matches array position k.
            list.add(asset);
        }
        return FutureUtils.transform(FutureUtils.combine(list), new NonNullFilter(0), this.executor);
    }
}
