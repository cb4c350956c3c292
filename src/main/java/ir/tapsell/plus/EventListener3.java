package ir.tapsell.plus;

import androidx.annotation.NonNull;

/**
 * Listener for events.
 */
@SdkInternal
public interface EventListener3<T extends ListenerEvent> {
    /**
     * Handles an event.
     *
     * @param event event
     */
    @SdkInternal
    void onEvent(@NonNull T event);
}
