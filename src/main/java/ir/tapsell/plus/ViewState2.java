/*
 * Holds a view, its optional WebView2 tracker, its AdRenderer and its NativeAdImage callbacks. All
 * are set once in the constructor and exposed through getters. createSetWrapper uses none of them.
 */
package ir.tapsell.plus;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.Set;

public class ViewState2 {
    public final View view;

    @Nullable
    public final WebView2 tracker;
    public final AdRenderer renderer;
    public final NativeAdImage callbacks;

    public ViewState2(View view, @Nullable WebView2 tracker, AdRenderer renderer, NativeAdImage nativeAdImage) {
        super();
        this.view = view;
        this.tracker = tracker;
        this.renderer = renderer;
        this.callbacks = nativeAdImage;

    }

    public final View getView() {
        return view;
    }

    /**
     * Can return null, so callers must check before use.
     */
    @Nullable
    public final WebView2 getTracker() {
        return tracker;
    }

    public final AdRenderer getRenderer() {
        return renderer;
    }


    /**
     * Wraps the given set in a new EventSetDispatcher, with 0 as the second argument, on each
     * call.
     */
    public EventSetDispatcher createSetWrapper(Set set) {
        return new EventSetDispatcher(set, 0);
    }

    public final NativeAdImage getCallbacks(){
        return callbacks;
    }
}
