/*
 * Declares what a native ad view host exposes: ad JSON and config, its views and container, asset,
 * image and tracker maps, a video controller and key-based view lookup, plus click and touch
 * handling.
 */
package ir.tapsell.plus;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface NativeAdViewHost extends View.OnClickListener, View.OnTouchListener {

    JSONObject getAdJson();

    JSONObject getAdConfigJson();

    String getAdType();

    ContextWrapper2 getMediaView();

    View getAdView();

    FrameLayout getContainer();

    Map getAssets();

    Map getImages();

    Map getTrackers();

    void notifyVisibilityChanged(String key, View view, boolean visible);

    WrappedObject getVideoController();

    View getViewByKey(String key);
}
