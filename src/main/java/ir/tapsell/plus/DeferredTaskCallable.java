/*
 * Finishes mobile ads initialization as a Callable. It completes the owner's initialization future
 * with true, marks the response builder initialized, then dispatches the builder's state and
 * returns null.
 */
package ir.tapsell.plus;

import java.util.concurrent.Callable;

public final class DeferredTaskCallable implements Callable {
    public final MobileAdsInitializer owner;
    public final AdResponseBuilder task;

    public  DeferredTaskCallable(MobileAdsInitializer mobileAdsInitializer, AdResponseBuilder responseBuilder) {
        this.owner = mobileAdsInitializer;
        this.task = responseBuilder;
    }

    @Override  
    public final Object call() {
        MobileAdsInitializer mobileAdsInitializer = this.owner;
        AdResponseBuilder responseBuilder = this.task;
        mobileAdsInitializer.initializationFuture.complete(Boolean.TRUE);
        // The flag is set before getState is read, so the dispatched state is taken after
        // initialization is marked.
        responseBuilder.setInitialized(true);
        mobileAdsInitializer.dispatcher.dispatch(responseBuilder.getState());
        return null;
    }
}
